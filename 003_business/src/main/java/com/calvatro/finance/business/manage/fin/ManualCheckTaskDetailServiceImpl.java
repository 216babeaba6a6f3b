/*
 * Builds and reads the detail rows of manual reconciliation check tasks through MyBatis mappers.
 * Two seeding methods fill a task's detail table when the task is first entered. One turns the
 * reconciliation file ids in the task's time window into rows tied to the task. The other turns
 * financial statement rows into rows marked normal or abnormal by comparing practical and
 * receivable amounts. Both read in offset pages of 2000 and write in batches of 500 until a read
 * comes back empty, while the remaining methods page, count and sum these rows for display.
 */
package com.calvatro.finance.business.manage.fin;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationFileMapper;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskMapper;
import com.calvatro.finance.business.mapper.fin.merchant.FinancialStatementsMapper;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.finance.model.dto.fin.TaskRequestDTO;
import com.calvatro.finance.model.po.fin.ManualCheckTaskDetailPO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.fin.ManualChangeTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskSummationVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.finance.model.vo.fin.RollOutTaskDetailVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring service bean for task detail rows; it inherits generic entity handling from
 * OdyEntityService and gives that base class the detail mapper through getMapper.
 */
@SuppressWarnings("Duplicates")
@Service
public class ManualCheckTaskDetailServiceImpl extends OdyEntityService<ManualCheckTaskDetailPO, ManualCheckTaskDetailVO, PageQueryArgs, QueryArgs, ManualCheckTaskDetailMapper> implements ManualCheckTaskDetailService {

    /**
     * Merchant account number from configuration, set on the task VO before reconciliation file
     * ids are read when the channel code is 210012.
     */
    @Value("${api.pop.miJianKangB2CZfbSource}")
    private String miJianKangB2CZfbSource;

    /**
     * Merchant account number from configuration, set on the task VO before reconciliation file
     * ids are read when the channel code is 210011.
     */
    @Value("${api.pop.miJianKangO2OZfbSource}")
    private String miJianKangO2OZfbSource;
    private static final String MY_B2C = "210012";
    private static final String MY_O2O = "210011";
    /**
     * Number of rows requested per read in both seeding loops.
     */
    private final int BEGIN_TASK_SIZE = 2000;
    /**
     * Detail rows sent per batchAdd call: a list that reaches 500 is inserted and cleared, and any
     * smaller remainder is inserted after the page is processed.
     */
    private final int INSERT_SIZE = 500;

    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;

    @Resource
    private ReconciliationFileMapper reconciliationFileMapper;

    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;

    @Resource
    private FinancialStatementsMapper financialStatementsMapper;

    @Resource
    private ManualCheckTaskMapper manualCheckTaskMapper;



    @Override
    protected ManualCheckTaskDetailMapper getMapper() {
        return manualCheckTaskDetailMapper;
    }

    /**
     * 查询订单明细
     *
     * @param taskRequestDTO
     * @return
     */
    @Override
    public List<ReconciliationVueVO> queryOrderDetail(TaskRequestDTO taskRequestDTO) {
        // The defaults of page 1 and size 10 are written into the caller's DTO, so the caller sees
        // them after the call.
        if (taskRequestDTO.getPage() == null) {
            taskRequestDTO.setPage(1);
        }
        if (taskRequestDTO.getSize() == null) {
            taskRequestDTO.setSize(10);
        }
        List<ReconciliationVueVO> vueVOList = manualCheckTaskDetailMapper.queryOrderDetail(taskRequestDTO);
        return vueVOList;
    }

    /**
     * 查询订单明细数量
     *
     * @param taskRequestDTO
     * @return
     */
    @Override
    public Integer queryOrderDetailCount(TaskRequestDTO taskRequestDTO) {
        // No paging defaults are applied here; the DTO goes to the count query as it is passed.
        return manualCheckTaskDetailMapper.queryOrderDetailCount(taskRequestDTO);
    }

    /**
     * 查询滚结订单明细
     *
     * @param taskRequestDTO
     * @return
     */
    @Override
    public List<ReconciliationVueVO> queryRollInOrderDetail(TaskRequestDTO taskRequestDTO) {
        // Same paging defaults as queryOrderDetail, here for the roll-in order query.
        if (taskRequestDTO.getPage() == null) {
            taskRequestDTO.setPage(1);
        }
        if (taskRequestDTO.getSize() == null) {
            taskRequestDTO.setSize(10);
        }
        List<ReconciliationVueVO> list = manualCheckTaskDetailMapper.queryRollInOrderDetail(taskRequestDTO);
        return list;
    }

    /**
     * 查询滚结订单明细数量
     *
     * @param taskRequestDTO
     * @return
     */
    @Override
    public Integer queryRollInOrderDetailCount(TaskRequestDTO taskRequestDTO) {
        return manualCheckTaskDetailMapper.queryRollInOrderDetailCount(taskRequestDTO);
    }

    /**
     * 查询流水明细
     *
     * @param taskRequestDTO
     * @return
     */
    @Override
    public List<ReconciliationFileVO> queryFlowingWaterDetail(TaskRequestDTO taskRequestDTO) {
        // Same paging defaults as queryOrderDetail, here for the flowing water query.
        if (taskRequestDTO.getPage() == null) {
            taskRequestDTO.setPage(1);
        }
        if (taskRequestDTO.getSize() == null) {
            taskRequestDTO.setSize(10);
        }
        List<ReconciliationFileVO> reconciliationFileVOS = manualCheckTaskDetailMapper.queryFlowingWaterDetail(taskRequestDTO);
        // Null amounts are replaced by zero so both subtractions can run; for example, a user pay
        // amount of 100.00 with an income of 98.50 gives a user pay difference of 1.50, and a
        // commission of 3 with a null pay amount gives a commission difference of 3.
        for (ReconciliationFileVO reconciliationFileVO : reconciliationFileVOS) {
            if (reconciliationFileVO.getUserPayAmount() == null) {
                reconciliationFileVO.setUserPayAmount(BigDecimal.ZERO);
            }
            if (reconciliationFileVO.getIncomeAmount() == null) {
                reconciliationFileVO.setIncomeAmount(BigDecimal.ZERO);
            }
            if (reconciliationFileVO.getPlatformCommission() == null) {
                reconciliationFileVO.setPlatformCommission(BigDecimal.ZERO);
            }
            if (reconciliationFileVO.getPayAmount() == null) {
                reconciliationFileVO.setPayAmount(BigDecimal.ZERO);
            }
            reconciliationFileVO.setUserPayAmountDiff(reconciliationFileVO.getUserPayAmount().subtract(reconciliationFileVO.getIncomeAmount()));
            reconciliationFileVO.setPlatformCommissionDiff(reconciliationFileVO.getPlatformCommission().subtract(reconciliationFileVO.getPayAmount()));
        }
        return reconciliationFileVOS;
    }

    /**
     * 查询流水明细数量
     *
     * @param taskRequestDTO
     * @return
     */
    @Override
    public Integer queryFlowingWaterDetailCount(TaskRequestDTO taskRequestDTO) {
        return manualCheckTaskDetailMapper.queryFlowingWaterDetailCount(taskRequestDTO);
    }

    /**
     * 首次进入任务，根据对账明细记录生成任务明细记录
     *
     * @param manualCheckTaskVO
     */
    @Override
    public void beginCheckReconciliationFile(ManualCheckTaskVO manualCheckTaskVO) {
        // Runs only for TASK_DEFINED tasks that have both a start and an end time; any other task
        // returns without writing rows.
        if (manualCheckTaskVO.getTaskType().equals(ManualTaskEnum.TaskType.TASK_DEFINED.getCode()) && manualCheckTaskVO.getStartTime() != null && manualCheckTaskVO.getEndTime() != null) {
            long sTime = System.currentTimeMillis();
            // The two channel codes decide which configured account number is set on the VO; any
            // other code, or null, leaves the VO's account number as it was.
            if (manualCheckTaskVO.getChannelCode() != null && manualCheckTaskVO.getChannelCode().equals("210012")){
                manualCheckTaskVO.setMerchantAccountNo(miJianKangB2CZfbSource);
            }else if (manualCheckTaskVO.getChannelCode() != null && manualCheckTaskVO.getChannelCode().equals("210011")){
                manualCheckTaskVO.setMerchantAccountNo(miJianKangO2OZfbSource);
            }
            // page is a row offset, not a page number: it starts at 0, grows by the number of ids
            // each read returns, and is stored on the VO that getIdByTimePage receives.
            int page = 0, number = 0;
            manualCheckTaskVO.setPage(page);
            manualCheckTaskVO.setSize(BEGIN_TASK_SIZE);
            do {
                long startTime = System.currentTimeMillis();
                List<Long> reconciliationFileIds = reconciliationFileMapper.getIdByTimePage(manualCheckTaskVO);
                number = reconciliationFileIds.size();
                long s = (System.currentTimeMillis() - startTime) / 1000;
                logger.info("beginCheckReconciliationFile getIdByTimePage 查询耗时：{} 秒  size:{}", s,number);
                if (CollectionUtil.isNotEmpty(reconciliationFileIds)) {
                    List<ManualCheckTaskDetailPO> insertPoList = new ArrayList<>();
                    for (Long id : reconciliationFileIds) {
                        ManualCheckTaskDetailPO detailPO = new ManualCheckTaskDetailPO();
                        detailPO.setTaskId(manualCheckTaskVO.getId());//任务id
                        detailPO.setCheckDetailRecordId(id);
                        detailPO.setDiffType(2);//只存在对账记录，无订单
                        detailPO.setOrderCheckStatus(1);//1无异常 2异常
                        detailPO.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode());
                        detailPO.setCompanyId(CommonConstant.COMPANY_ID);
                        insertPoList.add(detailPO);
                        // Flushing at exactly 500 keeps every insert the same size; a full read of
                        // 2000 ids makes four inserts of 500, and the remainder block below then
                        // has nothing to insert.
                        if (insertPoList.size() == INSERT_SIZE) {
                            manualCheckTaskDetailMapper.batchAdd(new BatchInsertParam(insertPoList));
                            insertPoList.clear();
                        }
                    }
                    if (insertPoList.size() > 0) {
                        manualCheckTaskDetailMapper.batchAdd(new BatchInsertParam(insertPoList));
                        insertPoList.clear();
                    }
                }
                // Example: reads of 2000, 2000 and 730 ids move the offset to 2000, 4000 and 4730;
                // the next read returns 0 ids, which ends the loop, and the caller's VO keeps page
                // 4730 and size 2000.
                page += number;
                manualCheckTaskVO.setPage(page);
                reconciliationFileIds.clear();
            } while (number > 0);
            long s = (System.currentTimeMillis() - sTime) / 1000;
            logger.info("beginCheckReconciliationFile 总耗时：{}   处理记录行数：{}", s,number);
        }
    }

    /**
     * 首次进入任务，根据财务订单表生成任务明细
     * <p>
     * 实际实收与预期应收相等标记为无异常，否则标记为异常
     *
     * @param manualCheckTaskVO
     * @return 处理的记录总数
     */
    @Override
    public long beginCheckTaskDetails(ManualCheckTaskVO manualCheckTaskVO) {
        // page is the offset passed to selectTaskDetailInfo together with a size of 2000; after
        // the loop it equals the total number of rows read, and that total is the return value.
        int page = 0, number = 0;
        long sTime = System.currentTimeMillis();
        do {
            List<ManualCheckTaskDetailPO> insertPoList = new ArrayList<>();
            long startTime = System.currentTimeMillis();
            List<ManualCheckTaskDetailPO> manualCheckTaskDetailPOS = financialStatementsMapper.selectTaskDetailInfo(manualCheckTaskVO, page, BEGIN_TASK_SIZE);
            number = manualCheckTaskDetailPOS.size();
            long s = (System.currentTimeMillis() - startTime) / 1000;
            logger.info("beginCheckTaskDetails selectTaskDetailInfo 查询耗时：{} 秒  size:{}", s,number);
            for (ManualCheckTaskDetailPO manualCheckTaskDetailPO : manualCheckTaskDetailPOS) {
                // Null amounts count as zero so compareTo can run; compareTo ignores scale, so
                // 10.0 against 10.00 counts as equal and gives a normal row.
                if (manualCheckTaskDetailPO.getPracticalAmount() == null) {
                    manualCheckTaskDetailPO.setPracticalAmount(BigDecimal.ZERO);
                }
                if (manualCheckTaskDetailPO.getReceivableAmount() == null) {
                    manualCheckTaskDetailPO.setReceivableAmount(BigDecimal.ZERO);
                }
                // Equal amounts mark the row normal and clear its operator and diff types; unequal
                // amounts set the TASK_DEFINED code as the check status and OPERATOR_TYPE_1 as
                // both operator type and diff type.
                if (manualCheckTaskDetailPO.getPracticalAmount().compareTo(manualCheckTaskDetailPO.getReceivableAmount()) == 0) {
                    manualCheckTaskDetailPO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_NORMOL.getCode());
                    manualCheckTaskDetailPO.setOperatorType(null);
                    manualCheckTaskDetailPO.setDiffType(null);
                } else {
                    manualCheckTaskDetailPO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DEFINED.getCode());
                    manualCheckTaskDetailPO.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode());
                    manualCheckTaskDetailPO.setDiffType(ManualTaskEnum.TaskType.OPERATOR_TYPE_1.getCode());
                }
                // The row objects returned by the statements mapper are inserted themselves, with
                // only these status fields changed.
                insertPoList.add(manualCheckTaskDetailPO);
                // Same 500-row batching as in beginCheckReconciliationFile.
                if (insertPoList.size() == INSERT_SIZE) {
                    manualCheckTaskDetailMapper.batchAdd(new BatchInsertParam(insertPoList));
                    insertPoList.clear();
                }
            }
            if (insertPoList.size() > 0) {
                manualCheckTaskDetailMapper.batchAdd(new BatchInsertParam(insertPoList));
                insertPoList.clear();
            }
            // Example: reads of 2000, 2000 and 750 rows give offsets 2000, 4000 and 4750; the
            // empty fourth read ends the loop, and 4750 is returned.
            page += number;
            manualCheckTaskDetailPOS.clear();
        } while (number > 0);
        long s = (System.currentTimeMillis() - sTime) / 1000;
        logger.info("beginCheckTaskDetails 总耗时：{}   处理记录行数：{}", s,number);
        return page;
    }

    @Override
    public ManualCheckTaskSummationVO queryManualCheckTaskSummation(Long taskId) {
        ManualCheckTaskSummationVO vo = new ManualCheckTaskSummationVO();
        Long normalOrderCount = 0l;
        Long abnormalOrderCount = 0l;
        Long abnormalBillCount = 0l;
        Long rollInAbnormalOrderCount = 0l;
        List<ManualCheckTaskDetailVO> detailVOList = manualCheckTaskDetailMapper.queryManualCheckTaskSummationList(taskId);
        // An empty or null list leaves all four counts at zero.
        if (CollectionUtils.isNotEmpty(detailVOList)) {
            // Abnormal rows with no roll-in task id are counted as order or bill anomalies
            // according to their diff type. An abnormal diff-type-1 row with a roll-in task id
            // goes to the roll-in counter instead. An abnormal diff-type-2 row with a roll-in task
            // id matches none of the three anomaly counters.
            for (ManualCheckTaskDetailVO manualCheckTaskDetailVO : detailVOList) {
                //无异常数量
                if (ManualTaskEnum.TaskType.TASK_DETAIL_NORMOL.getCode().equals(manualCheckTaskDetailVO.getOrderCheckStatus())) {
                    normalOrderCount++;
                }
                //订单异常数量
                if (ManualTaskEnum.DiffType.DIFF_TYPE_1.getCode().equals(manualCheckTaskDetailVO.getDiffType())
                        && ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode().equals(manualCheckTaskDetailVO.getOrderCheckStatus())
                        && null == manualCheckTaskDetailVO.getRollInTaskId()) {
                    abnormalOrderCount++;
                }
                //账单异常数量
                if (ManualTaskEnum.DiffType.DIFF_TYPE_2.getCode().equals(manualCheckTaskDetailVO.getDiffType())
                        && ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode().equals(manualCheckTaskDetailVO.getOrderCheckStatus())
                        && null == manualCheckTaskDetailVO.getRollInTaskId()) {
                    abnormalBillCount++;
                }
                //滚结订单异常数量
                if (ManualTaskEnum.DiffType.DIFF_TYPE_1.getCode().equals(manualCheckTaskDetailVO.getDiffType())
                        && ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode().equals(manualCheckTaskDetailVO.getOrderCheckStatus())
                        && null != manualCheckTaskDetailVO.getRollInTaskId()) {
                    rollInAbnormalOrderCount++;
                }
            }
        }

        vo.setNormalOrderCount(normalOrderCount);
        vo.setAbnormalOrderCount(abnormalOrderCount);
        vo.setAbnormalBillCount(abnormalBillCount);
        vo.setRollInAbnormalOrderCount(rollInAbnormalOrderCount);
        return vo;
    }

    /**
     * 查询任务明细数量
     *
     * @return
     */
    @Override
    public Integer queryManualCheckTaskCount(ManualCheckTaskDetailVO manualCheckTaskDetailVO) {
        return manualCheckTaskDetailMapper.queryManualCheckTaskCount(manualCheckTaskDetailVO);
    }

    @Override
    public ManualCheckTaskSummationVO getBillAmount(Long taskId) {
        return manualCheckTaskDetailMapper.getAbnormalBillPaidAmount(taskId);
    }

    @Override
    public ReconciliationVueVO queryOrderSummation(ManualCheckTaskDetailVO manualCheckTaskDetailVO) {
        return manualCheckTaskDetailMapper.queryOrderSummation(manualCheckTaskDetailVO);
    }

    @Override
    public ReconciliationVueVO queryRollInOrderSummation(ManualCheckTaskDetailVO manualCheckTaskDetailVO) {
        return manualCheckTaskDetailMapper.queryRollInOrderSummation(manualCheckTaskDetailVO);
    }

    @Override
    public Long getNormalCountWithTx(TaskRequestDTO taskRequestDTO) {
        Long count = manualCheckTaskDetailMapper.getNormalCountWithTx(taskRequestDTO);
        return count;
    }

    @Override
    public List<ReconciliationVueVO> queryManualCheckErrorRecord(ManualCheckTaskDetailVO vo) {
        return manualCheckTaskDetailMapper.queryManualCheckErrorRecord(vo);
    }

    @Override
    public Integer queryManualCheckErrorRecordCount(ManualCheckTaskDetailVO vo) {
        return manualCheckTaskDetailMapper.queryManualCheckErrorRecordCount(vo);
    }

    @Override
    public List<ReconciliationFileVO> queryManualNoneOrderRecord(ManualCheckTaskDetailVO vo) {
        List<ReconciliationFileVO> reconciliationFileVOS = manualCheckTaskDetailMapper.queryManualNoneOrderRecord(vo);
        // Same zero-filling and difference computation as queryFlowingWaterDetail, here for the
        // no-order records; the VO reaches the mapper without paging defaults.
        for (ReconciliationFileVO reconciliationFileVO : reconciliationFileVOS) {
            if (reconciliationFileVO.getUserPayAmount() == null) {
                reconciliationFileVO.setUserPayAmount(BigDecimal.ZERO);
            }
            if (reconciliationFileVO.getIncomeAmount() == null) {
                reconciliationFileVO.setIncomeAmount(BigDecimal.ZERO);
            }
            if (reconciliationFileVO.getPlatformCommission() == null) {
                reconciliationFileVO.setPlatformCommission(BigDecimal.ZERO);
            }
            if (reconciliationFileVO.getPayAmount() == null) {
                reconciliationFileVO.setPayAmount(BigDecimal.ZERO);
            }
            reconciliationFileVO.setUserPayAmountDiff(reconciliationFileVO.getUserPayAmount().subtract(reconciliationFileVO.getIncomeAmount()));
            reconciliationFileVO.setPlatformCommissionDiff(reconciliationFileVO.getPlatformCommission().subtract(reconciliationFileVO.getPayAmount()));
        }
        return reconciliationFileVOS;
    }

    @Override
    public Integer queryManualNoneOrderRecordCount(ManualCheckTaskDetailVO vo) {
        return manualCheckTaskDetailMapper.queryManualNoneOrderRecordCount(vo);
    }

    @Override
    public List<ManualCheckTaskDetailPO> queryDerailPO(Long taskId, List<String> zfbStreamNos) {
        // Looks up the task's detail rows for the given stream numbers; both arguments go to the
        // mapper unchanged.
        return manualCheckTaskDetailMapper.queryDerailPO(taskId, zfbStreamNos);
    }

    /**
     * These list queries pass their filter VO to the mapper unchanged and return its rows as they
     * are.
     */
    @Override
    public List<ManualCheckTaskDetailVO> queryRollOutTaskDetailList(RollOutTaskDetailVO rollOutTaskDetailVO) {
        return manualCheckTaskDetailMapper.queryRollOutTaskDetailList(rollOutTaskDetailVO);
    }

    @Override
    public List<ManualCheckTaskDetailVO> queryHandleTaskDetailList(ManualChangeTaskDetailVO manualChangeTaskDetailVO) {
        return manualCheckTaskDetailMapper.queryHandleTaskDetailList(manualChangeTaskDetailVO);
    }
}
