/*
 * Runs as a scheduled job that turns third-party platform bill data for one settlement day into
 * business data in stages. doExecute reads an optional thirdSettlementDate (yyyy-MM-dd) from the
 * JSON parameter, defaulting to the day before now, and calls three steps in order: dismantle
 * splits bill batches into item rows through the per-channel process services, transfer hands each
 * item to its channel service to write business data, then match runs. Each step re-queries its
 * rows by state and attempt count, and writes the outcome back to each row, which moves rows out
 * of the filter between rounds. The batch, item and business bill services do all reads and
 * writes; press sums a day's business bills into one row per order.
 */
package com.calvatro.finance.process.task.retail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.context.UserContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.common.DateUtil;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.enums.retail.DismantleStatusEnum;
import com.calvatro.finance.model.po.retail.FinThirdOriginBillItemPO;
import com.calvatro.finance.model.po.retail.RetailThirdBusinessBillPO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillBatchVO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.model.vo.retail.RetailThirdBusinessBillVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.retail.FinThirdOriginBillBatchService;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;
import com.calvatro.finance.service.retail.FinThirdPlatformBillProcessService;
import com.calvatro.finance.service.retail.RetailThirdBusinessBillService;
import com.calvatro.project.support.base.db.Q;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateUtils;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 三方账单转换定时任务
 * @Description :转换后变成业务数据。
 **/
@JobHandler(value = "finThirdOriginBillTransferTask")
@Service
public class FinThirdOriginBillTransferTask extends FinanceBaseJob {

    private static final transient Logger log = LogUtils.getLogger(FinThirdOriginBillTransferTask.class);
    /**
     * Caps attempts: the dismantle and transfer filters keep only rows whose dismantleCount or
     * syncCount is below 3, and each failed attempt raises that count by one, so a row that keeps
     * failing is tried at most three times.
     */
    private static final int MAX_RETRY_TIMES = 3;
    // 一次2000条数据
    private static final int PAGE_SIZE= 2000;

    @Resource
    FinThirdPlatformBillProcessService meituanThirdOriginBillProcessService;
    @Resource
    FinThirdPlatformBillProcessService eleFinThirdOriginBillProcessService;
    @Resource
    FinThirdPlatformBillProcessService jdFinThirdOriginBillProcessService;
    @Autowired
    FinThirdOriginBillBatchService finThirdOriginBillBatchService;

    @Autowired
    FinThirdOriginBillItemService finThirdOriginBillItemService;

    @Autowired
    RetailThirdBusinessBillService retailThirdBusinessBillService;



    /**
     * The order matters: dismantle first writes the item rows that transfer reads later in the
     * same run, and match comes last. A parameter that parses to null is replaced by an empty
     * object, so every step falls back to the previous day.
     */
    @Override
    protected void doExecute(String param) throws Exception {
        logger.info("三方原始数据转换为业务数据定时任务 开始");
        long start1 = System.currentTimeMillis();
        JSONObject json = JSON.parseObject(param);
        if (json == null) {
            json = new JSONObject();
        }
        logger.info("三方原始明批次据拆解为原始明细数据 开始");
        dismantle(json);
        logger.info("三方原始明批次据拆解为原始明细数据 结束 耗时：{}ms", System.currentTimeMillis() - start1);
        logger.info("三方原始明细数据转换为业务数据 开始");
        long start2 = System.currentTimeMillis();
        transfer(json);
        logger.info("三方原始数据转换为业务数据定时任务 结束 耗时:{}ms", System.currentTimeMillis() - start2);
        logger.info("三方业务数据数据匹配 开始");
        long start4 = System.currentTimeMillis();
        match(json);
        logger.info("三方业务数据数据匹配 结束 耗时：{}ms", System.currentTimeMillis() - start4);
    }



    // 原始明细转成业务数据。
    private void transfer(JSONObject jsonParam) {
        // A blank or missing thirdSettlementDate keeps the default of now minus one day; otherwise
        // the string is parsed as yyyy-MM-dd. The query then spans that day from dayStart to
        // dayEnd.
        String thirdSettlementDate = (String) jsonParam.get("thirdSettlementDate");
        Date thirdSettlementDateCurrent = DateUtils.addDays(new Date(),-1);
        if (!StringUtil.isBlank(thirdSettlementDate)) {
            thirdSettlementDateCurrent = FinDateUtils.getDateByStrAndFormat(thirdSettlementDate,"yyyy-MM-dd");
        }
        // currentSize is reset each round, so an empty result ends the loop, and only a full page
        // of PAGE_SIZE rows starts another round.
        int currentSize = 0;
        int page = 1;
        do {
            currentSize = 0;
            QueryParam q = new Q().gte("thirdSettlementDate", DateUtil.dayStart(thirdSettlementDateCurrent))
                    .lte("thirdSettlementDate", DateUtil.dayEnd(thirdSettlementDateCurrent))
                    // 只查转换状态为 初始 或者 失败
                    .in("syncStatus", Lists.newArrayList(0, 2))
                    // 且转换次数小于规定最大次数
                    .lt("syncCount", MAX_RETRY_TIMES)
                    .eq("isDeleted", 0);
            // Always reads the first page. Later rounds still make progress because doTransfer
            // raises every processed row's syncCount by one and rewrites its syncStatus, so a row
            // can be returned by this query at most three times before syncCount reaches
            // MAX_RETRY_TIMES.
            PageVO<FinThirdOriginBillItemVO> dataList = finThirdOriginBillItemService.listPage(q,1,PAGE_SIZE);
            if (dataList != null && dataList.getList() != null && !dataList.getList().isEmpty()) {
                List<FinThirdOriginBillItemVO> list = dataList.getList();
                currentSize = list.size();
                Result result = doTransfer(list);
                logger.info("transfer 执行第{}次，源数据：{}条，转换成功:{},转换失败:{}",page, currentSize,result.getSucc(),result.getFail());
            }
            // page only numbers the log lines; the query does not use it.
            page++;
            // 结果小于PAGE_SIZE是循环结束条件
        } while (currentSize >= PAGE_SIZE);
    }

    // 拆解原始明批次数据为原始明细数据。
    private void dismantle(JSONObject jsonParam) {
        // Same date resolution as transfer: the parameter string if not blank, else the previous
        // day, filtered here on billDate instead of thirdSettlementDate.
        String thirdSettlementDate = (String) jsonParam.get("thirdSettlementDate");
        Date thirdSettlementDateCurrent = DateUtils.addDays(new Date(),-1);
        if (!StringUtil.isBlank(thirdSettlementDate)) {
            thirdSettlementDateCurrent = FinDateUtils.getDateByStrAndFormat(thirdSettlementDate,"yyyy-MM-dd");
        }

        int currentSize = 0;
        int page = 1;
        Long maxId = 0L;
        Date targetDate = DateUtils.addDays(new Date(), -1);
        // Each round reads the next page by id, after the last batch of the round before, so a
        // batch left in the filter (split here, or of a channel not split here) is read once per
        // run. A failed batch raises dismantleCount, so once the count reaches MAX_RETRY_TIMES
        // the batch no longer matches the filter.
        do {
            currentSize = 0;
            QueryParam q = new Q().gte("billDate", DateUtil.dayStart(thirdSettlementDateCurrent))
                    .lte("billDate", DateUtil.dayEnd(thirdSettlementDateCurrent))
                    // 只查转换状态为 初始 或者 失败的
                    .in("dismantleStatus", Lists.newArrayList(0, 2))
                    // 且转换次数小于规定最大次数
                    .lt("dismantleCount", MAX_RETRY_TIMES)
                    .gt("id", maxId)
                    .eq("isDeleted", 0)
                    .asc("id");
            PageVO<FinThirdOriginBillBatchVO> dataList = finThirdOriginBillBatchService.listPage(q,0,PAGE_SIZE);
            if (dataList!=null && dataList.getList()!=null && !dataList.getList().isEmpty()) {
                List<FinThirdOriginBillBatchVO> list = dataList.getList();
                currentSize = list.size();
                // Because the query sorts by ascending id, the last element holds the largest id
                // in the page, and the next round starts strictly after it.
                maxId = list.get(list.size() - 1).getId();
                Result result = doDismantle(list);
                logger.info("dismantle 执行第{}次，源数据：{}条，拆解成功:{},拆解失败:{}",page, currentSize,result.getSucc(),result.getFail());
            }
            page++;
            // 结果小于PAGE_SIZE是循环结束条件
        } while (currentSize>=PAGE_SIZE);
    }

    // 三方业务数据挤压。
    private void press(JSONObject jsonParam) {
        // Resolves the day like the other steps and loads, in one unpaged query, the business
        // bills of that day that are not yet pressed, have originStatus 1 and have gone through
        // charge conversion (chargeStatus 1).
        String thirdSettlementDate = (String) jsonParam.get("thirdSettlementDate");
        Date thirdSettlementDateCurrent = DateUtils.addDays(new Date(),-1);
        if (!StringUtil.isBlank(thirdSettlementDate)) {
            thirdSettlementDateCurrent = FinDateUtils.getDateByStrAndFormat(thirdSettlementDate,"yyyy-MM-dd");
        }
        Date targetDate = DateUtils.addDays(new Date(), -1);
        QueryParam q = new Q().gte("thirdSettlementDate", DateUtil.dayStart(thirdSettlementDateCurrent))
                .lte("thirdSettlementDate", DateUtil.dayEnd(thirdSettlementDateCurrent))
                .in("pressStatus", Lists.newArrayList(0))
                .eq("originStatus", 1)
                // 要费用转换之后的才能去 挤压
                .eq("chargeStatus",1)
                .eq("isDeleted", 0);
        List<RetailThirdBusinessBillVO> list = retailThirdBusinessBillService.list(q);
        // 规则：一个订单对应一张挤压单，多笔费用 商品，活动 然后入库。
        if (list!=null && !list.isEmpty()) {
            // Bills are grouped by channel and outside order code; for example channel code X with
            // order 123 gives the key "X_123", and each key yields one summed row.
            Map<String, List<RetailThirdBusinessBillVO>> groups = list.stream().collect(Collectors.groupingBy(x -> x.getChannelCode() + "_" + x.getOutOrderCode()));
            for (Map.Entry<String, List<RetailThirdBusinessBillVO>> group : groups.entrySet()) {
                List<RetailThirdBusinessBillVO> retailThirdBusinessBillVOS = group.getValue();
                BigDecimal productAmountResult = BigDecimal.ZERO;
                BigDecimal merchantActivityAmountResult = BigDecimal.ZERO;
                BigDecimal serviceAmountResult = BigDecimal.ZERO;
                BigDecimal freightResult = BigDecimal.ZERO;
                BigDecimal prescribeAmountResult = BigDecimal.ZERO;
                BigDecimal packageAmountResult = BigDecimal.ZERO;
                BigDecimal otherAmountResult = BigDecimal.ZERO;
                BigDecimal settlementAmountResult = BigDecimal.ZERO;
                BigDecimal chargeAmountResult = BigDecimal.ZERO;
                // 也可以获取一份原始订单对象属性，因为大部分属性相同。
                RetailThirdBusinessBillVO originOne = null;
                // Each group has at least one element, so originOne ends as its last bill and is
                // never null below. BigDecimal.add throws on a null amount, which stops the whole
                // method before that group is saved.
                for (RetailThirdBusinessBillVO retailThirdBusinessBillVO : retailThirdBusinessBillVOS) {
                    originOne = retailThirdBusinessBillVO;
                    // 商品
                    productAmountResult = productAmountResult.add(retailThirdBusinessBillVO.getProductAmount());
                    // 商家活动
                    merchantActivityAmountResult = merchantActivityAmountResult.add(retailThirdBusinessBillVO.getMerchantActivityAmount());
                    // 服务
                    serviceAmountResult = serviceAmountResult.add(retailThirdBusinessBillVO.getServiceAmount());
                    // 基础运费
                    freightResult = freightResult.add(retailThirdBusinessBillVO.getFreight());
                    // 处方
                    prescribeAmountResult = prescribeAmountResult.add(retailThirdBusinessBillVO.getPrescribeAmount());
                    // 包装
                    packageAmountResult = packageAmountResult.add(retailThirdBusinessBillVO.getPackageAmount());
                    // 其他
                    otherAmountResult = otherAmountResult.add(retailThirdBusinessBillVO.getOtherAmount());
                    // 结算
                    settlementAmountResult = settlementAmountResult.add(retailThirdBusinessBillVO.getSettlementAmount());
                    // 收费
                    chargeAmountResult = chargeAmountResult.add(retailThirdBusinessBillVO.getChargeAmount());
                }

                RetailThirdBusinessBillPO retailThirdBusinessBillPOPress = new RetailThirdBusinessBillPO();
                retailThirdBusinessBillPOPress.setRefOriginId(0L);
                // 挤压单，不包括单号，用时间+渠道+单号替代。
                retailThirdBusinessBillPOPress.setSerialNumber(FinDateUtils.format(originOne.getThirdSettlementDate(), "yyyyMMdd") + "_" + group.getKey());
                retailThirdBusinessBillPOPress.setChannelCode(originOne.getChannelCode());
                retailThirdBusinessBillPOPress.setChannelName(ChannelCodeEnum.getName(originOne.getChannelCode()));
                retailThirdBusinessBillPOPress.setOutOrderCode(originOne.getOutOrderCode());
                // 用之前 订单来源(1=三方原始账单,2=第三方挤压单,3=调账正单,4=冲账反单)
                retailThirdBusinessBillPOPress.setOrderType(1);
                retailThirdBusinessBillPOPress.setThirdSettlementDate(originOne.getThirdSettlementDate());
                retailThirdBusinessBillPOPress.setProductAmount(productAmountResult);
                retailThirdBusinessBillPOPress.setMerchantActivityAmount(merchantActivityAmountResult);
                retailThirdBusinessBillPOPress.setServiceAmount(serviceAmountResult);
                retailThirdBusinessBillPOPress.setFreight(freightResult);
                retailThirdBusinessBillPOPress.setPrescribeAmount(prescribeAmountResult);
                retailThirdBusinessBillPOPress.setPackageAmount(packageAmountResult);
                retailThirdBusinessBillPOPress.setOtherAmount(otherAmountResult);
                retailThirdBusinessBillPOPress.setSettlementAmount(settlementAmountResult);
                // 结算状态 0待结算、1已结算
                retailThirdBusinessBillPOPress.setSettlementStatus(0);
                // The summed row itself gets originStatus 0 and pressStatus 1, so it does not
                // match the originStatus 1, pressStatus 0 filter this method starts from.
                retailThirdBusinessBillPOPress.setOriginStatus(0);
                // 挤压状态 0 否 ，1是
                retailThirdBusinessBillPOPress.setPressStatus(1);
                retailThirdBusinessBillPOPress.setPressTime(new Date());
                // 设置 对账状态 0 否，1 是
                retailThirdBusinessBillPOPress.setMatchStatus(0);
                // 设置结算状态  是否结算 0 否 ，1 是
                retailThirdBusinessBillPOPress.setSettlementStatus(0);
                // 设置对账状态 0否，1是
                retailThirdBusinessBillPOPress.setMatchStatus(0);
                retailThirdBusinessBillPOPress.setChargeStatus(1);
                retailThirdBusinessBillPOPress.setChargeRule(originOne.getChargeRule());
                retailThirdBusinessBillPOPress.setChargeTime(originOne.getChargeTime());
                retailThirdBusinessBillPOPress.setChargeAmount(chargeAmountResult);
                retailThirdBusinessBillPOPress.setRemark(null);
                retailThirdBusinessBillPOPress.setCompanyId(SystemContext.getCompanyId());
                retailThirdBusinessBillPOPress.setIsDeleted(0);
                retailThirdBusinessBillPOPress.setCreateUserid(null);
                retailThirdBusinessBillPOPress.setCreateUsername(null);
                retailThirdBusinessBillPOPress.setCreateTime(new Date());
                retailThirdBusinessBillPOPress.setServerIp(UserContext.getServerIp());
                retailThirdBusinessBillPOPress.setUpdateUserid(null);
                retailThirdBusinessBillPOPress.setUpdateUsername(null);
                retailThirdBusinessBillPOPress.setUpdateTime(new Date());
                // The new row's id is needed first so that every bill in the group can point to it
                // through pressBillId.
                Long pressId = retailThirdBusinessBillService.addWithTx(retailThirdBusinessBillPOPress);
                retailThirdBusinessBillVOS.forEach(x -> {
                    x.setPressBillId(pressId);
                    x.setPressStatus(((byte)1));
                    x.setPressTime(new Date());
                });
                // Writes back each bill in the group by id, naming pressBillId together with
                // pressStatus and pressTime, which moves those bills out of the pressStatus 0
                // filter.
                retailThirdBusinessBillService.batchUpdateFieldsByIdWithTx(retailThirdBusinessBillVOS,"pressBillId",new String[]{"pressStatus","pressTime"});
            }
        }
    }

    // 三方业务数据匹配。
    private void match(JSONObject jsonParam) {
        // Resolves the day like the other steps and builds the filter for unpressed,
        // charge-converted origin bills of that day; the query is not run here.
        String thirdSettlementDate = (String) jsonParam.get("thirdSettlementDate");
        Date thirdSettlementDateCurrent = DateUtils.addDays(new Date(),-1);
        if (!StringUtil.isBlank(thirdSettlementDate)) {
            thirdSettlementDateCurrent = FinDateUtils.getDateByStrAndFormat(thirdSettlementDate,"yyyy-MM-dd");
        }
        QueryParam q = new Q().gte("thirdSettlementDate", DateUtil.dayStart(thirdSettlementDateCurrent))
                .lte("thirdSettlementDate", DateUtil.dayEnd(thirdSettlementDateCurrent))
                .in("pressStatus", Lists.newArrayList(0))
                .eq("originStatus", 1)
                // 要费用转换之后的才能去 挤压,费用转换之后才点金额。才能进行对账。
                .eq("chargeStatus",1)
                .eq("isDeleted", 0);
    }





    // 处理返回结果
    class Result {
        // 成功条数
        private int succ;
        // 失败条数
        private int fail;

        /**
         * Holds the per-call success and failure counts returned by doDismantle and doTransfer;
         * the paging loops only log them.
         */
        public Result(int succ, int fail) {
            this.succ = succ;
            this.fail = fail;
        }

        public int getSucc() {
            return succ;
        }

        public void setSucc(int succ) {
            this.succ = succ;
        }

        public int getFail() {
            return fail;
        }

        public void setFail(int fail) {
            this.fail = fail;
        }
    }

    /**
     * Splits each batch on its own inside a try block, so one failing batch is recorded and
     * counted as a failure while the rest of the page goes on.
     */
    private Result doDismantle(List<FinThirdOriginBillBatchVO> list) {
        int succCnt = 0;
        int failCnt = 0;
        for (FinThirdOriginBillBatchVO batchVO : list) {
            try {
                Integer dismantleCount = batchVO.getDismantleCount();
                List<FinThirdOriginBillItemPO> finThirdOriginBillItemPOS = null;
                // The query already keeps only batches with dismantleCount below MAX_RETRY_TIMES,
                // so this skip applies only to a count above it on a row read some other way.
                // Reading the count as an int throws if it is null, which sends the batch to the
                // catch block.
                if (dismantleCount > MAX_RETRY_TIMES) {
                    logger.info("doDismantle 次数超过最大次数:{}",MAX_RETRY_TIMES);
                    continue;
                }
                String channelCode = batchVO.getChannelCode();
                // 交给不同的渠道处理。
                if (ChannelCodeEnum.JD_O2O.getCode().equals(channelCode)) {
                    finThirdOriginBillItemPOS = jdFinThirdOriginBillProcessService.doDismantle(batchVO);
                }
                if (ChannelCodeEnum.ELE_O2O.getCode().equals(channelCode)) {
                    finThirdOriginBillItemPOS = eleFinThirdOriginBillProcessService.doDismantle(batchVO);
                }
                // The item service saves the items keyed by their third-party unique code and also
                // updates the batch itself in one transactional call; the batch's own dismantle
                // status is set only there.
                finThirdOriginBillItemService.saveOrUpdateByThirdUniqueCodeAndUpdateBatchWithTx(finThirdOriginBillItemPOS, batchVO);
                succCnt++;
            } catch (Exception e) {
                logger.error("doDismantle error", e);
                // A failure raises dismantleCount by one and marks the batch as failed, so it is
                // read again in a later run until the count reaches MAX_RETRY_TIMES.
                batchVO.setDismantleCount(batchVO.getDismantleCount() + 1);
                batchVO.setDismantleStatus(DismantleStatusEnum.DISMANTLE_FAIL.getKey());
                String message = e.getMessage();
                if (!StringUtils.isEmpty(message)) {
                    // The message is cut to at most 200 characters so it fits the reason field; an
                    // empty message leaves the previous reason in place.
                    batchVO.setDismantleFailReason(StringUtil.subStringIfTooLong(message, 200, ""));
                }
                finThirdOriginBillBatchService.updateWithTx(batchVO);
                failCnt++;
            }
        }
        Result result = new Result(succCnt, failCnt);
        return result;
    }

    /**
     * Converts each item on its own, as doDismantle does with batches. Every item that reaches
     * either update gets syncCount raised by one, whether it succeeds or fails.
     */
    private Result doTransfer(List<FinThirdOriginBillItemVO> list) {
        int succCnt = 0;
        int failCnt = 0;
        for (FinThirdOriginBillItemVO item : list) {
            try {
                Integer syncCount = item.getSyncCount();
                // Items above MAX_RETRY_TIMES skip the channel call but still fall through to the
                // success write below; the transfer query never returns them, since it keeps only
                // syncCount below 3.
                if (syncCount > MAX_RETRY_TIMES) {
                    logger.info("doTransfer 次数超过最大次数:{} data:{}",MAX_RETRY_TIMES,item.getOriginData());
                } else {
                    String channelCode = item.getChannelCode();
                    // 交给不同的渠道处理。
                    if (ChannelCodeEnum.MEI_TUAN_O2O.getCode().equals(channelCode)) {
                        meituanThirdOriginBillProcessService.doSyncBussinessData(item);
                    }
                    if (ChannelCodeEnum.ELE_O2O.getCode().equals(channelCode)) {
                        eleFinThirdOriginBillProcessService.doSyncBussinessData(item);
                    }
                    if (ChannelCodeEnum.JD_O2O.getCode().equals(channelCode)) {
                        jdFinThirdOriginBillProcessService.doSyncBussinessData(item);
                    }
                }

                // 处理完成，成功状态
                item.setSyncCount(item.getSyncCount()+1);
                // The item's sync status reuses the success key of DismantleStatusEnum, and the
                // update time is refreshed with it.
                item.setSyncStatus(DismantleStatusEnum.DISMANTLE_SUCC.getKey());
                item.setUpdateTime(new Date());
                finThirdOriginBillItemService.updateWithTx(item);
                succCnt++;
            } catch (Exception e) {
                // When the channel call or the update throws, the row is written back with a fail
                // syncStatus and a raised syncCount, and counts toward fail.
                logger.error("doTransfer error", e);
                String message = e.getMessage();
                if (!StringUtils.isEmpty(message)) {
                }
                // This write happens after a failure; if the update itself throws here, the
                // exception leaves the loop and the rest of the page is not processed.
                item.setSyncCount(item.getSyncCount()+1);
                item.setSyncStatus(DismantleStatusEnum.DISMANTLE_FAIL.getKey());
                item.setUpdateTime(new Date());
                finThirdOriginBillItemService.updateWithTx(item);
                failCnt++;
            }
        }
        Result result = new Result(succCnt, failCnt);
        return result;
    }
}
