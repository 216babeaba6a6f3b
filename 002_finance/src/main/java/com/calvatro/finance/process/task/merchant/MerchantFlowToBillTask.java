/*
 * Turns merchant actual-pay flow into bills, one whole day at a time, as a scheduled job.
 * doExecute parses the job parameter into a map and builds a parameter DTO that carries the
 * configured merchant's info. It then sets a start-of-day to end-of-day window on that DTO and
 * calls generateMerchantActualPayBill once for each day. The same DTO object is reused for every
 * day, and only its window is overwritten before each call.
 */
package com.calvatro.finance.process.task.merchant;

import cn.hutool.core.date.DateUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.merchant.MerchantActualPayBillService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.StringUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 门店实际流水 正向同步定时任务
 * parameter={"date":"2020-04-20","day":2} 从指定日期起向前跑 day 天（day 为 0 时只跑指定日期）
 * 不同时传 date 和 day 时跑前一天
 */
@Service("merchantFlowToBillTask")
@JobHandler("merchantFlowToBillTask")
public class MerchantFlowToBillTask extends FinanceBaseJob {

    private final static transient Logger log = LogUtils.getLogger(MerchantFlowToBillTask.class);

    @Resource
    private MerchantActualPayBillService merchantActualPayBillService;

    @Resource
    private MerchantBaseHandler merchantBaseHandler;

    /**
     * The text after the colon is used only when the property is absent.
     */
    @Value("${api.myy.myyMerchantCode:HDNEKQ}")
    private String merchantCode;

    @Override
    protected void doExecute(String param) throws Exception {
        log.info("MerchantFlowToBillTask ----> param：{}", param);
        XxlJobLogger.log("merchantOrderFlowTask ----> param：{}", param);
        Map<String, Object> paramsMap = StringUtils.stringToMap(param);
        MerchantBaseDataTaskParamDTO vo = new MerchantBaseDataTaskParamDTO();
        // The bills carry the configured merchant's number, name and channel, as in merchantBaseTask.
        vo.setMerchantCode(merchantCode);
        merchantBaseHandler.buildMerchantInfo(vo);
        // Both keys must be present; if only one of them is given, the else branch runs and bills
        // yesterday instead.
        if (paramsMap.containsKey("date") && paramsMap.containsKey("day")) {
            String paramDate = paramsMap.get("date").toString();
            Date startDate = DateUtils.strToDate(paramDate);
            // A date that cannot be parsed ends the job silently, with no bill and no end-of-job
            // log.
            if (null == startDate) {
                return;
            }
            // A non-integer day throws NumberFormatException, which leaves doExecute.
            int day = Integer.parseInt(paramsMap.get("day").toString());
            // A negative day also ends the job silently.
            if (day < 0) {
                return;
            }
            // Offsetting by 0 keeps the given date, so exactly one window is billed.
            if (day == 0) {
                vo.setStartDate(DateUtil.beginOfDay(DateUtil.offsetDay(startDate, day)));
                vo.setEndDate(DateUtil.endOfDay(DateUtil.offsetDay(startDate, day)));
                merchantActualPayBillService.generateMerchantActualPayBill(vo);
                return;
            }
            // The loop counts backwards from the given date and includes it. For example, date
            // 2020-04-20 with day 2 bills 04-20 (i=0) and then 04-19 (i=1).
            for (int i = 0; i < day; i++) {
                //跑 day 天前数据
                vo.setStartDate(DateUtil.beginOfDay(DateUtil.offsetDay(startDate, -i)));
                vo.setEndDate(DateUtil.endOfDay(DateUtil.offsetDay(startDate, -i)));
                merchantActualPayBillService.generateMerchantActualPayBill(vo);
            }
        } else {
            // Here yesterday is measured from the current clock, covering the whole previous day.
            vo.setStartDate(DateUtil.beginOfDay(DateUtil.offsetDay(new Date(), -1)));
            vo.setEndDate(DateUtil.endOfDay(DateUtil.offsetDay(new Date(), -1)));
            merchantActualPayBillService.generateMerchantActualPayBill(vo);
        }
        logger.info("MerchantFlowToBillTask 结束 ............");
        XxlJobLogger.log(" MerchantFlowToBillTask 结束 ............");
    }
}
