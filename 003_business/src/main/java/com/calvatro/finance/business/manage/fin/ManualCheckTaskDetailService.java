/*
 * Declares the manual reconciliation task detail service on the generic base service keyed by
 * Long. Five list queries each have an Integer count method that takes the same argument: order
 * details, roll-in order details, flowing water details, error records and no-order records. The
 * summation methods return a ManualCheckTaskSummationVO or a ReconciliationVueVO, and the two
 * begin methods take a ManualCheckTaskVO.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.finance.model.dto.fin.TaskRequestDTO;
import com.calvatro.finance.model.po.fin.ManualCheckTaskDetailPO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.fin.ManualChangeTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskSummationVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.finance.model.vo.fin.RollOutTaskDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * <p>
 * 手工对账任务明细 服务类
 * </p>
 *
 */
public interface ManualCheckTaskDetailService extends IBaseService<Long, ManualCheckTaskDetailPO,IEntity,ManualCheckTaskDetailVO, PageQueryArgs, QueryArgs> {
    /**
     * 查询账户（商家）订单明细
     * @param dto
     * @return
     */
    List<ReconciliationVueVO> queryOrderDetail(TaskRequestDTO dto);

    /**
     * Takes the same TaskRequestDTO as queryOrderDetail but returns an Integer instead of the
     * rows.
     */
    Integer queryOrderDetailCount(TaskRequestDTO dto);

    /**
     * 查询转入账户（商家）订单明细
     * @param dto
     * @return
     */
    List<ReconciliationVueVO> queryRollInOrderDetail(TaskRequestDTO dto);

    /**
     * Takes the same TaskRequestDTO as queryRollInOrderDetail and returns an Integer instead of
     * the rows.
     */
    Integer queryRollInOrderDetailCount(TaskRequestDTO dto);

    /**
     * 查询对账流水信息详情
     * @param dto
     * @return
     */
    List<ReconciliationFileVO> queryFlowingWaterDetail(TaskRequestDTO dto);

    /**
     * Takes the same TaskRequestDTO as queryFlowingWaterDetail and returns an Integer instead of
     * ReconciliationFileVO rows.
     */
    Integer queryFlowingWaterDetailCount(TaskRequestDTO dto);

    /**
     * Returns a primitive long, so unlike the Long-returning getNormalCountWithTx it cannot report
     * an absent result as null.
     */
    long beginCheckTaskDetails(ManualCheckTaskVO manualCheckTaskVO);

    /**
     * 查询手工对账+认领+调整任务汇总信息
     * @param reconciliationTaskId
     * @return
     */
    ManualCheckTaskSummationVO queryManualCheckTaskSummation(Long reconciliationTaskId);

    /**
     * Takes a ManualCheckTaskDetailVO, unlike the TaskRequestDTO-based counts above, and has no
     * list method of the same name.
     */
    Integer queryManualCheckTaskCount(ManualCheckTaskDetailVO taskDetailVO);

    /**
     * 查询账单进的账信息累计
     * @param reconciliationTaskId
     * @return
     */
    ManualCheckTaskSummationVO getBillAmount(Long reconciliationTaskId);

    /**
     * 查询订单信息汇总
     * @param findDTO
     * @return
     */
    ReconciliationVueVO queryOrderSummation(ManualCheckTaskDetailVO findDTO);

    /**
     * 查询转入账户(商家)的订单信息汇总
     * @param findDTO
     * @return
     */
    ReconciliationVueVO queryRollInOrderSummation(ManualCheckTaskDetailVO findDTO);

    /**
     * 获取非【退款成功】状态的数据个数
     * @param taskRequestDTO
     * @return
     */
    Long getNormalCountWithTx(TaskRequestDTO taskRequestDTO);

    /**
     * 查询订单异常列表
     * @param taskDetailVO
     * @return
     */
    List<ReconciliationVueVO> queryManualCheckErrorRecord(ManualCheckTaskDetailVO taskDetailVO);

    /**
     * Takes the same ManualCheckTaskDetailVO as queryManualCheckErrorRecord and returns an
     * Integer.
     */
    Integer queryManualCheckErrorRecordCount(ManualCheckTaskDetailVO taskDetailVO);

    /**
     * 查询账单无订单列表
     * @param taskDetailVO
     * @return
     */
    List<ReconciliationFileVO> queryManualNoneOrderRecord(ManualCheckTaskDetailVO taskDetailVO);

    /**
     * Takes the same ManualCheckTaskDetailVO as queryManualNoneOrderRecord and returns an Integer.
     */
    Integer queryManualNoneOrderRecordCount(ManualCheckTaskDetailVO taskDetailVO);

    /**
     * 查询记账失败的数据
     * @param taskId
     * @param recordTaskIds
     * @return
     */
    List<ManualCheckTaskDetailPO> queryDerailPO(Long taskId, List<String> recordTaskIds);

    /**
     * 查询通道走账任务明细
     * @param findTaskDetailDTO
     * @return
     */
    List<ManualCheckTaskDetailVO> queryRollOutTaskDetailList(RollOutTaskDetailVO findTaskDetailDTO);

    /**
     * Returns the same element type as queryRollOutTaskDetailList but filters by a
     * ManualChangeTaskDetailVO instead of a RollOutTaskDetailVO.
     */
    List<ManualCheckTaskDetailVO> queryHandleTaskDetailList(ManualChangeTaskDetailVO manualChangeTaskDetailVO);

    /**
     * 按渠道和账期对比统一对账文件（含融担对账文件）与对账单
     * @param manualCheckTaskVO
     */
    void beginCheckReconciliationFile(ManualCheckTaskVO manualCheckTaskVO);
}
