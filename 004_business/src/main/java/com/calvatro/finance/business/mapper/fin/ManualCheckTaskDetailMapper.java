/*
 * Detail rows of manual reconciliation tasks, on BaseJdbcMapper. Several list reads come with a
 * Count method for the same parameter, so a screen gets rows and a total from one filter: orders,
 * rolled-in orders, flowing water, error records and records without orders. Other reads give
 * per-task sums and summaries, lines not matched in this task or in others, and detail lists for
 * the roll-out and handle screens.
 */
package com.calvatro.finance.business.mapper.fin;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.fin.TaskRequestDTO;
import com.calvatro.finance.model.po.fin.ManualCheckTaskDetailPO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.fin.ManualChangeTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskSummationVO;
import com.calvatro.finance.model.vo.fin.RollOutTaskDetailVO;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * 手工对账任务明细 Mapper
 */
public interface ManualCheckTaskDetailMapper extends BaseJdbcMapper<ManualCheckTaskDetailPO, Long> {
    List<ReconciliationFileVO> queryManualNone(ManualCheckTaskDetailVO query);

    List<ReconciliationFileVO> queryOtherManualNone(ManualCheckTaskDetailVO query);

    List<ReconciliationVueVO> queryOrderDetail(TaskRequestDTO query);

    Integer queryOrderDetailCount(TaskRequestDTO query);

    List<ReconciliationVueVO> queryRollInOrderDetail(TaskRequestDTO query);

    Integer queryRollInOrderDetailCount(TaskRequestDTO query);

    List<ReconciliationFileVO> queryFlowingWaterDetail(TaskRequestDTO query);

    Integer queryFlowingWaterDetailCount(TaskRequestDTO query);

    /**
     * Returns Long, while the other counts here return Integer.
     */
    Long getNormalCountWithTx(TaskRequestDTO query);

    List<ManualCheckTaskDetailVO> queryManualCheckTaskSummationList(Long taskId);

    Integer queryManualCheckTaskCount(ManualCheckTaskDetailVO query);

    /**
     * Takes only the task id, so the amounts cover the whole task.
     */
    ManualCheckTaskSummationVO getAbnormalBillPaidAmount(Long taskId);

    ReconciliationVueVO queryOrderSummation(ManualCheckTaskDetailVO query);

    ReconciliationVueVO queryRollInOrderSummation(ManualCheckTaskDetailVO query);

    List<ReconciliationVueVO> queryManualCheckErrorRecord(ManualCheckTaskDetailVO query);

    Integer queryManualCheckErrorRecordCount(ManualCheckTaskDetailVO query);

    List<ReconciliationFileVO> queryManualNoneOrderRecord(ManualCheckTaskDetailVO query);

    Integer queryManualNoneOrderRecordCount(ManualCheckTaskDetailVO query);

    List<ManualCheckTaskDetailPO> queryDerailPO(@Param("taskId") Long taskId, @Param("zfbStreamNos") List<String> zfbStreamNos);

    List<ManualCheckTaskDetailVO> queryRollOutTaskDetailList(RollOutTaskDetailVO query);

    List<ManualCheckTaskDetailVO> queryHandleTaskDetailList(ManualChangeTaskDetailVO query);
}
