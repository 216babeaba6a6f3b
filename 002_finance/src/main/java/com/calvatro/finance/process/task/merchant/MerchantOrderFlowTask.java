/*
 * Pulls merchant payment statements (a WeChat basic bill, then Alipay signcustomer and basic
 * bills) for one or more dates through ChkPaymentOrderManage, as a scheduled job. doExecute reads
 * the source and the date range from the job parameter and formats each date as a string. For each
 * date it calls queryAllWxPayStatementInfo and then payStatementInfo. Each helper catches and logs
 * its own exceptions, so a failed pull does not stop the other helper or the remaining dates. Each
 * pull passes 0L and the merchant flow type along with the date and the source.
 */
package com.calvatro.finance.process.task.merchant;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.bill.ActualPayFlowManage;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManage;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManageImpl;
import com.calvatro.finance.model.constant.retail.RetailConst;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.StringUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;
import com.xxl.job.core.util.DateUtil;

import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 门店流水定时任务
 * parameter={"date":"2020-04-20","day":2,"source":"..."} 从指定日期起向前拉取 day 天（day 为 0 时只拉取指定日期）
 * 不同时传 date 和 day 时拉取前一天
 */
@Service("merchantOrderFlowTask")
@JobHandler("merchantOrderFlowTask")
public class MerchantOrderFlowTask extends FinanceBaseJob {

    private final static transient Logger log = LogUtils.getLogger(MerchantOrderFlowTask.class);

    /**
     * Every statement pull in this class goes through this field.
     */
    @Resource
    private ChkPaymentOrderManage orderReceiptManage;
    @Resource
    private ChkPaymentOrderManageImpl chkPaymentOrderManage;
    @Resource
    private ActualPayFlowManage billManage;

    /**
     * This placeholder has no default, so the property must be defined or injection fails at
     * startup.
     */
    @Value("${api.pop.zhiyaoyunZfbSource}")
    private String zhiyaoyunZfbSource;

    @Override
    protected void doExecute(String param) throws Exception {
        log.info("merchantOrderFlowTask ----> param：{}", param);
        XxlJobLogger.log("merchantOrderFlowTask ----> param：{}", param);
        Map<String, Object> paramsMap = StringUtils.stringToMap(param);
        Object sourceParam = paramsMap.get("source");
        // A missing source becomes an empty string. Only the date/day branch replaces it with the
        // configured source, so the yesterday branch passes it on empty.
        String source = sourceParam == null ? "" : sourceParam.toString();
        if (paramsMap.containsKey("date") && paramsMap.containsKey("day")) {
            String paramDate = paramsMap.get("date").toString();
            if (source.isEmpty()) {
                source = zhiyaoyunZfbSource;
            }
            Date startDate = DateUtils.strToDate(paramDate);
            // An unparseable date ends the job silently, with nothing pulled.
            if (null == startDate) {
                return;
            }
            int day = Integer.parseInt(paramsMap.get("day").toString());
            // A negative day ends the job the same way.
            if (day < 0) {
                return;
            }
            // Adding 0 days keeps the given date, so only that date is pulled.
            if (day == 0) {
                String date =  DateUtil.formatDate(DateUtils.addNDays(startDate,day));
                queryAllWxPayStatementInfo(date, source);
                payStatementInfo(date,source);
                return;
            }
            // Pulls run backwards from the given date, which is included. For example, 2020-04-20
            // with day 3 pulls 04-20, 04-19 and 04-18.
            for (int i = 0; i < day; i++) {
                String date =  DateUtil.formatDate(DateUtils.addNDays(startDate,-i));
                queryAllWxPayStatementInfo(date, source);
                payStatementInfo(date,source);
            }
        } else {
            // With no date/day pair, only yesterday relative to the current clock is pulled.
            String date = DateUtil.formatDate(DateUtils.addNDays(new Date(),-1));
            queryAllWxPayStatementInfo(date, source);
            payStatementInfo(date,source);
        }
        logger.info("merchantOrderFlowTask 结束 ............");
        XxlJobLogger.log(" merchantOrderFlowTask 结束 ............");
    }

    /**
     * Builds a bill request for the date with bill type Basic and hands it to wxPayStatement. Any
     * exception is logged here and not rethrown, so payStatementInfo still runs for the same date.
     */
    private void queryAllWxPayStatementInfo(String date,String source) {
        try {
            log.info("queryAllWxPayStatementInfo ----> param：{}", date);
            XxlJobLogger.log("queryAllWxPayStatementInfo ----> param：{}", date);
            //微信对账单
            PopBillVO popBillVO = new PopBillVO();
            popBillVO.setBillDate(date);
            popBillVO.setBillType("Basic");
            log.info(" queryAllWxPayStatementInfo: {}", JsonUtils.objectToJsonString(popBillVO));
            XxlJobLogger.log("queryAllWxPayStatementInfo: {}",JsonUtils.objectToJsonString(popBillVO));
            orderReceiptManage.wxPayStatement(popBillVO, source, 0L, RetailConst.FLOW_TYPE_MERCHANT);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("拉取智药云微信流水出现异常: {}", e.getMessage());
            XxlJobLogger.log("拉取智药云流水出现异常: {} ,{} ", e.getMessage());
        }
    }

    /**
     * Makes two Alipay pulls with one request object: first an emergency signcustomer bill, then a
     * non-emergency Basic bill. Both sit in one try, so if the first throws, the second is
     * skipped, while later dates still run.
     */
    private void payStatementInfo(String date,String source) {
        try {
            log.info("queryAllZfbPayStatementInfo ----> param：{}", date);
            XxlJobLogger.log("queryAllZfbPayStatementInfo ----> param：{}", date);
            //支付宝对账单
            PopBillVO vo = new PopBillVO();
            vo.setBillDate(date);
            vo.setEmergency(true);
            vo.setBillType("signcustomer");
            log.info("chkMayiFileTask ----> queryAllZfbPayStatementInfoL: {}", JsonUtils.objectToJsonString(vo));
            XxlJobLogger.log("chkMayiFileTask ----> queryAllZfbPayStatementInfoL: {}",JsonUtils.objectToJsonString(vo));
            orderReceiptManage.queryAllZfbPayStatementInfo(vo, source, 0L, RetailConst.FLOW_TYPE_MERCHANT);
            // The same object is changed after the first call rather than rebuilt, so both fields
            // must be reset here for the second pull.
            vo.setEmergency(false);
            vo.setBillType("Basic");
            log.info("chkMayiFileTask ---->queryAllWxPayStatementInfo: {}", JsonUtils.objectToJsonString(vo));
            XxlJobLogger.log("chkMayiFileTask ---->queryAllWxPayStatementInfo: {}",JsonUtils.objectToJsonString(vo));
            orderReceiptManage.queryAllZfbPayStatementInfo(vo, source, 0L, RetailConst.FLOW_TYPE_MERCHANT);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("拉取流水出现异常: {}", e.getMessage());
            XxlJobLogger.log("拉取流水出现异常: {} ,{} ", e.getMessage());
        }
    }
}
