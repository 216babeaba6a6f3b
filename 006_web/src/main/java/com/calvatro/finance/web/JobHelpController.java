/*
 * Exposes manual HTTP triggers for three finance batch jobs: merchant order settlement, inventory
 * batch handling over a recent window, and rebuilding supplier daily reports for a date range.
 * Each handler works out its own dates, calls one injected job bean, and turns the outcome into a
 * success or failure object from BaseAction. The exception text is appended to the failure
 * message. Nothing is kept between requests beyond the injected beans.
 */
package com.calvatro.finance.web;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.stm.merchant.MerchantSettle;
import com.calvatro.finance.process.task.inventory.BatchInventoryDealTask;
import com.calvatro.finance.process.task.rep.RepSupplierInvocingJob;
import com.calvatro.finance.process.task.stm.StmMerchantSoTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("jobHelp")
@Deprecated
public class JobHelpController extends BaseAction {

    private final static transient Logger log = LogUtils.getLogger(JobHelpController.class);

    @Resource(name = "stmMerchantSoTask")
    private StmMerchantSoTask stmMerchantSoTask;

    @Resource(name = "mechantSoSettle")
    private MerchantSettle mechantSoSettle;

    @Resource(name = "batchInventoryDealTask")
    private BatchInventoryDealTask batchInventoryDealTask;

    @Resource(name = "supplierRepJob")
    private RepSupplierInvocingJob supplierRepJob;

    @RequestMapping(value = "/excuteStmMerchantSoTask", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public Object excuteStmMerchantSoTask() {
        try {
            // Builds the settlement cutoff as midnight at the start of the next day. Zeroing hour,
            // minute, second and millisecond gives today's 00:00:00.000, and adding one day moves
            // it forward, so a call at 15:30 passes 00:00:00.000 of the following day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            mechantSoSettle.merchantSettle(calendar.getTime());

            return successReturnObject("商家订单对账完成");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);

            return failReturnObject("系统异常"+e.getMessage());
        }
    }


    @RequestMapping(value = "/batchInventoryDeal", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public Object batchInventoryDeal() {
        try {
            log.error("batchInventoryDeal scheduling->{}" + new Date());
            // The window runs from 60 days before now up to now, and both ends go through
            // FinDateUtils.getStartTime before reaching the task.
            Calendar dealAllStartTime = Calendar.getInstance();
            dealAllStartTime.add(Calendar.DATE,-60);
            Calendar dealAllEndTime = Calendar.getInstance();
            batchInventoryDealTask.batchInventoryDeal(FinDateUtils.getStartTime(dealAllStartTime.getTime()), FinDateUtils.getStartTime(dealAllEndTime.getTime()));

            return successReturnObject("仓库库存历史数据批次处理完成");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);

            return failReturnObject("系统异常"+e.getMessage());
        }
    }


    /**
     * 供应商日报表
     * @param startExecuteDate
     * @param endExecuteDate
     * @return
     */
    @GetMapping("/supplierRepJob")
    @ResponseBody
    public Object supplierRepJob(@RequestParam String startExecuteDate, @RequestParam String endExecuteDate){
        Map<String, Object> map = null;
        try {
            // When either date is empty this block is skipped, and the method returns the
            // still-null map.
            if (StringUtils.isNotEmpty(startExecuteDate) && StringUtils.isNotEmpty(endExecuteDate)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if(startExecuteDate.equals(null) || endExecuteDate.equals(null)){
                    return failReturnObject("非法参数");
                }
                // Both ends are parsed as yyyy-MM-dd. A string that does not match makes parse
                // throw, which lands in the catch and yields a failure response.
                Date startDayTime   = FinDateUtils.getStartTimeOfDay(sdf.parse(startExecuteDate));
                Date endDayTime     = FinDateUtils.getStartTimeOfDay(sdf.parse(endExecuteDate));
                List<String> dateList     = FinDateUtils.setDateSpaceStr(startDayTime, endDayTime, 1, "yyyy-MM-dd");
                // The range is capped at 40 day strings, and a larger range is rejected without
                // running any day.
                if(dateList.size()<=40){
                    // The message embeds Date.toString of both ends, not the yyyy-MM-dd input.
                    String result = "更新" + startDayTime + "-" + endDayTime + "供应商日报表！";
                    String executeDate = "";
                    // Days run one at a time in list order. An exception partway through leaves
                    // earlier days already rebuilt and skips the rest.
                    for (String executeDateTemp : dateList) {
                        executeDate = executeDateTemp;
                        supplierRepJob.manualFixedByDay(executeDate);
                    }
                    return map = successReturnObject(result);
                }else{
                    return failReturnObject("非法参数");
                }
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(JobHelpController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常"+e.getMessage());
        }
        return map;
    }
}
