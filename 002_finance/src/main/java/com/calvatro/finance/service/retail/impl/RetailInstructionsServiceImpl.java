/*
 * Drives the retail reconciliation jobs: charge calculation for OMS and third-party bills, an
 * asynchronous check run and an asynchronous settlement run, each handed off to the retail
 * services injected below. The two async entry points set the company id on SystemContext, record
 * a task row with status DOING, run the work, then mark the task SUCCESS or FAIL. The check run
 * goes in a fixed order: third-party bills into the check pool, then imported amount statistics,
 * then returned-order import batches. Those batches are paged 1000 detail rows at a time, and
 * their check status is written back in two batch updates.
 */
package com.calvatro.finance.service.retail.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.retail.RetailImportBatchMapper;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.RetailInputTypeEnum;
import com.calvatro.finance.model.enums.retail.RetailTaskTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;
import com.calvatro.finance.model.vo.RetailImportBatchVO;
import com.calvatro.finance.model.vo.RetailImportReturnedOrderDetailVO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.model.vo.retail.RetailOmsOriginBillVO;
import com.calvatro.finance.service.retail.RetailImportBatchService;
import com.calvatro.finance.service.retail.RetailImportReturnedOrderDetailService;
import com.calvatro.finance.service.retail.RetailImportThirdAmountStatisticService;
import com.calvatro.finance.service.retail.RetailInstructionsService;
import com.calvatro.finance.service.retail.RetailOmsBusinessBillService;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.service.retail.RetailOrderCheckPoolService;
import com.calvatro.finance.service.retail.RetailTaskService;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;
import com.calvatro.finance.service.retail.RetailThirdExpressionService;
import com.calvatro.project.support.base.db.Q;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.finance.request.RetailCheckRequest;
import ody.soa.finance.request.RetailSettlementRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.skywalking.apm.toolkit.trace.Trace;
import org.slf4j.Logger;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class RetailInstructionsServiceImpl implements RetailInstructionsService {
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private RetailOmsBusinessBillService retailOmsBusinessBillService;

    @Resource
    private RetailOmsOriginBillService retailOmsOriginBillService;

    @Resource
    private RetailThirdBusinessBillService retailThirdBusinessBillService;

    @Resource
    private RetailOrderCheckPoolService retailOrderCheckPoolService;

    @Resource
    private RetailImportReturnedOrderDetailService retailImportReturnedOrderDetailService;

    @Resource
    private RetailImportThirdAmountStatisticService retailImportThirdAmountStatisticService;

    @Resource
    private RetailTaskService retailTaskService;

    /**
     * Used only for the two batch status updates in check; reads of the same batches go through
     * retailImportBatchService.
     */
    @Resource
    private RetailImportBatchMapper retailImportBatchMapper;

    @Resource
    private RetailImportBatchService retailImportBatchService;

    @Resource
    private RetailThirdExpressionService retailThirdExpressionService;


    @Override
    public void OmsCharge(List<RetailOmsOriginBillVO> retailOmsOriginBillVOS) {
        //收费
        retailOmsOriginBillService.batchMatchCharge(retailOmsOriginBillVOS);
    }

    @Override
    public List<RetailThirdBusinessBillPO> thirdCharge(List<FinThirdOriginBillItemVO> thirdOriginBillItemVOs) {
        // Loads the available expressions for every code in ChannelCodeEnum and groups them by
        // channel code, so the bill service can take each item's channel rules from the map; a
        // channel with no available expression has no key.
        List<RetailThirdExpressionPO> retailThirdExpressionPOS = retailThirdExpressionService.listChannelAvailable(ChannelCodeEnum.getAllCode());
        Map<String, List<RetailThirdExpressionPO>> channelThirdExpressionMap = retailThirdExpressionPOS.stream().collect(Collectors.groupingBy(RetailThirdExpressionPO::getChannelCode, Collectors.toList()));
        return retailThirdBusinessBillService.thirdCharge(thirdOriginBillItemVOs, channelThirdExpressionMap);
    }

    @Override
    @Async
    @Trace
    public void asyncCheck(RetailCheckRequest retailCheckRequest) {
        // Set before anything else so the task row and every query that follows see the request's
        // company id.
        SystemContext.setCompanyId(retailCheckRequest.getCompanyId());
        String thirdOperator = retailCheckRequest.getThirdOperator();
        List<String> batchNos = retailCheckRequest.getBatchNos();
        // The task row is created as DOING before the work starts, and its id is kept to close it
        // out. The batch numbers are stored as one comma-joined string, e.g. [B1, B2] becomes
        // "B1,B2".
        Long checkTaskId = retailTaskService.initRetailTask("", 0L, StringUtils.joinWith(",", batchNos), thirdOperator, RetailTaskTypeEnum.RETURN_CHECK.getKey(), TaskStatusEnum.DOING.getKey(), new Date(),"");
        logger.info("开始核对:{}", JSONObject.toJSON(batchNos));
        try {
            check(batchNos);
        } catch (Exception e) {
            logger.error("核对异常:{}", e.getMessage());
            // On any failure the task is marked FAIL and the exception is rethrown wrapped, so it
            // still reaches the async executor; SUCCESS is written only when check returns
            // normally.
            retailTaskService.updateRetailTaskStatusByIds(new Long[]{checkTaskId}, TaskStatusEnum.FAIL.getKey(), new Date());
            throw new RuntimeException(e);
        }
        logger.info("结束核对");
        Date end = new Date();
        retailTaskService.updateRetailTaskStatus(checkTaskId, TaskStatusEnum.SUCCESS.getKey(), end);
    }

    /**
     * Runs three check stages in order. An exception from the first two stages, or from the
     * queries and updates around the per-batch loop, propagates to asyncCheck and fails the task.
     * A failure inside one batch's page is caught and recorded on that batch only.
     */
    private void check(List<String> batchNos){
        logger.info("check,{}",JSONObject.toJSONString(batchNos));
        logger.info("核对");
        retailThirdBusinessBillService.thirdCheckIntoPool();
        logger.info("核对结束");

        logger.info("费用导入核对");
        retailImportThirdAmountStatisticService.checkAndAddAmount();
        logger.info("费用导入核对结束");


        logger.info("回款核对");
        QueryParam toCheckQueryParam = new Q().selects("id", "batchNo", "checkStatus")
                .in("batchNo", batchNos).eq("checkStatus", TaskStatusEnum.TODO.getKey())
                .eq("inputType", RetailInputTypeEnum.RETURN_ORDER_IMPORT.getKey());
        toCheckQueryParam.asc("id");
        List<RetailImportBatchVO> retailImportBatchVoList = retailImportBatchService.list(toCheckQueryParam);
        // When no batch matches, the stage ends without any status update.
        if(CollectionUtils.isEmpty(retailImportBatchVoList)){
            logger.info("回款核对结束，无需处理数据");
            return;
        }
        Date begin  = new Date();
        // All selected batches are marked DOING with one shared start time and written in a single
        // batch update keyed by id before any detail row is checked.
        retailImportBatchVoList.stream().forEach(retailImportBatchVO -> {
            retailImportBatchVO.setCheckStatus(TaskStatusEnum.DOING.getKey());
            retailImportBatchVO.setCheckStartTime(begin);
            retailImportBatchVO.setUpdateTime(begin);

        });
        BatchUpdateParam batchBeginUpdateParam = new BatchUpdateParam<>(retailImportBatchVoList).
                withUpdateFields("checkStatus", "checkStartTime", "updateUserid", "updateUsername", "updateTime").eqField("id");
        retailImportBatchMapper.batchUpdate(batchBeginUpdateParam);

        for (RetailImportBatchVO retailImportBatchVO : retailImportBatchVoList) {
            logger.info("batchNo :{}" ,retailImportBatchVO.getBatchNo());
            // Detail rows are read 1000 per page, and the loop goes on while a page comes back
            // full. E.g. 2500 rows give pages of 1000, 1000 and 500, and the third page ends the
            // loop. Exactly 2000 rows need a third, empty read, which breaks without changing the
            // status set by page 2.
            int currentSize = 0;
            int pageIndex = 1;
            do{
                // Reset before each read so that an empty page, or an exception before the size is
                // taken, ends the loop.
                currentSize = 0;
                try {
                    QueryParam queryParam = new Q().eq("batchNo",retailImportBatchVO.getBatchNo());
                    List<RetailImportReturnedOrderDetailVO> retailImportReturnedOrderDetailVOS = retailImportReturnedOrderDetailService.listPage(queryParam, pageIndex, 1000).getList();
                    pageIndex++;
                    if (CollectionUtil.isEmpty(retailImportReturnedOrderDetailVOS)) {
                        // pageIndex is already incremented, so 2 here means the very first page
                        // was empty: a batch with no detail rows is marked SUCCESS instead of
                        // staying DOING.
                        if (pageIndex == 2) {
                            Date end  = new Date();
                            retailImportBatchVO.setCheckStatus(TaskStatusEnum.SUCCESS.getKey());
                            retailImportBatchVO.setCheckEndTime(end);
                            retailImportBatchVO.setUpdateTime(end);
                        }
                        break;
                    }
                    currentSize = retailImportReturnedOrderDetailVOS.size();
                    //分批回款核对
                    retailImportReturnedOrderDetailService.check(retailImportReturnedOrderDetailVOS);
                    //处理回款核对单
                    Date end  = new Date();
                    // Each page overwrites the status, so the value written back is the one set by
                    // the last page processed.
                    retailImportBatchVO.setCheckStatus(TaskStatusEnum.SUCCESS.getKey());
                    retailImportBatchVO.setCheckEndTime(end);
                    retailImportBatchVO.setUpdateTime(end);
                }catch (Exception e){
                    logger.error("check Exception",e);
                    Date end  = new Date();
                    // The exception is swallowed so the other batches still run; this batch gets
                    // FAIL with an end time.
                    retailImportBatchVO.setCheckStatus(TaskStatusEnum.FAIL.getKey());
                    retailImportBatchVO.setCheckEndTime(end);
                    retailImportBatchVO.setUpdateTime(end);
                }

            }while(currentSize==1000);
        }
        // The second batch update writes the final status and end time of every selected batch,
        // taken from the in-memory objects set during the loop.
        BatchUpdateParam batchEndUpdateParam = new BatchUpdateParam<>(retailImportBatchVoList).
                withUpdateFields("checkStatus", "checkEndTime", "updateUserid", "updateUsername", "updateTime").eqField("id");
        retailImportBatchMapper.batchUpdate(batchEndUpdateParam);
        logger.info("回款核对结束");
    }



    @Override
    @Async
    @Trace
    public void asyncSettlement(RetailSettlementRequest retailSettlementRequest, String taskCode) {
        SystemContext.setCompanyId(retailSettlementRequest.getCompanyId());
        // The settlement month, turned into a string with String.valueOf, is stored where the
        // check task stores its batch numbers. The caller's taskCode goes both to the task row and
        // to settlement.
        Long settlementTaskId = retailTaskService.initRetailTask(taskCode, 0L, String.valueOf(retailSettlementRequest.getSettlementMoth()),
                retailSettlementRequest.getThirdOperator(), RetailTaskTypeEnum.SETTLEMENT.getKey(), TaskStatusEnum.DOING.getKey(), new Date(),"");
        try {
            logger.info("开始结算");
            retailOrderCheckPoolService.settlement(retailSettlementRequest.getSettlementMoth(), retailSettlementRequest.getThirdOperator(),taskCode);
            logger.info("结算结束");
        } catch (Exception e) {
            logger.error("结算异常:{}", e.getMessage());
            // Same close-out as asyncCheck: FAIL and rethrow on error, SUCCESS only after
            // settlement returns.
            retailTaskService.updateRetailTaskStatusByIds(new Long[]{settlementTaskId}, TaskStatusEnum.FAIL.getKey(), new Date());
            throw new RuntimeException(e);
        }
        retailTaskService.updateRetailTaskStatus(settlementTaskId, TaskStatusEnum.SUCCESS.getKey(), new Date());

    }

    /**
     * Runs only the pool-entry step of the check stage, with no task record; any exception is
     * logged and not rethrown, so callers never see a failure.
     */
    @Override
    public void omsThirdMatchAndIntoPool() {
        try {
            retailThirdBusinessBillService.thirdCheckIntoPool();
        } catch (Exception e) {
            logger.error("omsThirdMatchAndIntoPool error", e);
        }
    }
}
