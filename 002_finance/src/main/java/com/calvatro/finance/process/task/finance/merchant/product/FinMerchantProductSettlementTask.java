/*
 * Scheduled job entry point registered as finMerchantProductSettlementTask. It logs the raw
 * parameter, has the handler parse it and then generate the settlement, and writes messages to
 * both the application log and the job log. initDTOByParameters must precede doTask because doTask
 * uses the DTO that the first call stores.
 */
package com.calvatro.finance.process.task.finance.merchant.product;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 供应商按销售商品结算单
 *
 */
@JobHandler("finMerchantProductSettlementTask")
@Service
public class FinMerchantProductSettlementTask extends FinanceBaseJob{
    private static final transient Logger log = LogUtils.getLogger(FinMerchantProductSettlementTask.class);

    @Resource
    private FinMerchantProductSettlementHandler handler;

    @Override
    protected void doExecute(String param) throws Exception {
        log.info("FinMerchantProductSettlementTask ----> param：{}", JSONObject.toJSON(param));
        XxlJobLogger.log("FinMerchantProductSettlementTask ----> param：{}", JSONObject.toJSON(param));
        Long beginTime = System.currentTimeMillis();
        // Any exception, including a parameter error from initDTOByParameters, is logged with the
        // elapsed milliseconds and not rethrown, so the method returns normally and the end
        // messages are still written.
        try {
            handler.initDTOByParameters(param);
            handler.doTask();
        } catch (Exception e) {
            XxlJobLogger.log(" ............FinMerchantProductSettlementTask error,耗时:{} ............", System.currentTimeMillis() - beginTime);
            logger.error("FinMerchantProductSettlementTask doExecute exception", e);
        }
        logger.info("FinMerchantProductSettlementTask end ............");
        XxlJobLogger.log("FinMerchantProductSettlementTask end ............");
    }


}
