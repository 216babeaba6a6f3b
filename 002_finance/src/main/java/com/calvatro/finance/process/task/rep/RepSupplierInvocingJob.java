/*
 * Rebuilds supplier daily invoicing report data one day at a time. There are three entry points:
 * the scheduled previous-day run, a manual repair for a given day, and a loop over every day of
 * last month. Each builds a map holding the day string plus a start/end range running from that
 * day's start to the next day. createDayReportData runs the two manager updates only when
 * DispatchByZk.canRun allows it or the caller asks to ignore that lock. The repair paths also call
 * the mapper's deblock and block methods around or after each day, using the same map.
 */
package com.calvatro.finance.process.task.rep;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.dispatch.client.tools.DispatchByZk;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.report.invoicing.RepSupplierInvoicingManage;
import com.calvatro.finance.business.mapper.rep.RepSupplierInvoicingDPOMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;

@Component
@EnableScheduling
@Service(value = "supplierRepJob")
@Lazy(false)
@Deprecated
public class RepSupplierInvocingJob {
	
	private static final transient Logger log = LogUtils.getLogger(RepSupplierInvocingJob.class);
	private static final int ITEMS_PER_PAGE = 1000;

	@Autowired
	private RepSupplierInvoicingDPOMapper repSupplierInvoicingDMapper;

    @Resource
    private RepSupplierInvoicingManage repSupplierInvoicingManage;


    /**
     * @description 修复供应商日报表任务
     * 
     * @param executeDate yyyy-MM-dd
     * @throws Exception
     */
    public void manualFixedByDay(String executeDate)  throws Exception{
        // A null or empty date makes the call do nothing, including the deblock and block steps.
        if(StringUtils.isNotEmpty(executeDate)){
            Map<String,Object> param = new HashMap<String,Object>();
            Date date = FinDateUtils.getDateByStrAndFormat(executeDate, "yyyy-MM-dd");
            String startDayTime = FinDateUtils.transferDateStr(FinDateUtils.getStartTimeOfDay(date));
            // The end is the next day, so the range spans exactly the one requested day.
            String endDayTime = FinDateUtils.transferDateStr(FinDateUtils.getNextDay(date));

            param.put("previousDay", executeDate);
            param.put("startDate", startDayTime);
            param.put("endDate", endDayTime);
            // Deblock runs before the rebuild. Block runs only if createDayReportData returns
            // normally, because a thrown exception skips it.
            this.repSupplierInvoicingDMapper.deblockSupplierRepJob(param);
            // Passing true runs the update even when DispatchByZk.canRun returns false.
            createDayReportData(executeDate,true);
            
            this.repSupplierInvoicingDMapper.blockSupplierRepJob(param);
        }
    }

    /**
     * @description 自动生成上个月每天的数据
     * 
     * @throws Exception
     */
    public void autoFixedLastMonthData()  throws Exception{
        // One map is reused for every day. Each pass overwrites the same three keys before they
        // are used.
        Map<String,Object> param = new HashMap<String,Object>();
        Date lastMonth = FinDateUtils.getLastMonth();
        Date beginDateOfPreviousMonth = FinDateUtils.getStartTimeOfMonth(lastMonth);
        Date endDateOfPreviousMonth = FinDateUtils.getLastDayOfMonth(lastMonth);
		List<String> dateList = FinDateUtils.setDateSpaceStr(beginDateOfPreviousMonth, endDateOfPreviousMonth, 1,"yyyy-MM-dd");

		String executeDate="";
		for(String executeDateTemp : dateList) {
			executeDate = executeDateTemp;
            Date date = FinDateUtils.getDateByStrAndFormat(executeDate, "yyyy-MM-dd");
            String startDayTime = FinDateUtils.transferDateStr(FinDateUtils.getStartTimeOfDay(date));
            String endDayTime = FinDateUtils.transferDateStr(FinDateUtils.getNextDay(date));

            param.put("previousDay", executeDate);
            param.put("startDate", startDayTime);
            param.put("endDate", endDayTime);
            // Passing false means each day's update is skipped when canRun returns false.
            // blockSupplierRepJob on the next line still runs for that day either way.
            createDayReportData(executeDate,false);
            
            this.repSupplierInvoicingDMapper.blockSupplierRepJob(param);
		}
    }



    /**
     * @description 供应商日报定时任务
     * 
     * @throws Exception
     */
    public void autoCreateDayData() throws Exception{
        // 同步前一天的数据到财务日报表
        String previousDayString = FinDateUtils.previousDayString();
        createDayReportData(previousDayString,false);
    }

    /**
     * Takes a yyyy-MM-dd day, builds its range map, and runs the temp update and then the
     * invoicing update with that same map. Any failure is logged and rethrown as a business
     * exception.
     */
    private void createDayReportData(String executeDate,boolean ignoreDispatchByZkLock) throws Exception {
    	try {
    		String previousDay = "";
            Map<String,Object> param = new HashMap<String,Object>();
            // An empty date leaves the map empty, and previousDay is logged as an empty string.
            // The updates still run with the empty map if they are allowed.
            if(StringUtils.isNotEmpty(executeDate)){
            	previousDay = executeDate;
                Date date = FinDateUtils.getDateByStrAndFormat(executeDate, "yyyy-MM-dd");
                String startDayTime = FinDateUtils.transferDateStr(FinDateUtils.getStartTimeOfDay(date));
                String endDayTime = FinDateUtils.transferDateStr(FinDateUtils.getNextDay(date));

                param.put("previousDay", executeDate);
                param.put("startDate", startDayTime);
                param.put("endDate", endDayTime);
            }
            log.info("供应商日报表[按天汇总]:每天凌晨1点30执行--执行时间："+FinDateUtils.currentTimeString()+" 同步更新上一天"+previousDay+"的数据");
			// canRun is always called, even when ignoreDispatchByZkLock is true. Its key is the
			// "finance" group plus this class's name.
			boolean canRun = DispatchByZk.canRun("finance",this.getClass().getName());
			if(canRun||ignoreDispatchByZkLock){
				this.repSupplierInvoicingManage.updateRepSupplierTempWithTx(param);
				this.repSupplierInvoicingManage.updateRepSupplierInvoicingWithTx(param);
			}
        }catch(Exception e){
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Wraps the cause in a business exception with code "060008", so callers see that type
            // rather than the original one.
            throw OdyExceptionFactory.businessException(e,"060008");
        }
    }


}
