/*
 * Works out the month before the given calendar time, sends that month's start and end to the
 * distributor pay report manager in one save call, and logs and rethrows any failure. The instance
 * holds no per-run state other than the injected manager.
 */
package com.calvatro.finance.process.task.rep;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.report.ditributor.DistributorPayReportManage;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives each injection point its own instance, and Lazy(false) keeps it from being
 * lazily created.
 */
@Component("reportTask")
@Scope("prototype")
@Lazy(false)
@Deprecated
public class RepDistributorTask {
	
	private static final transient Logger log = LogUtils.getLogger(RepDistributorTask.class);

	private static int currentPage = 1;
	private static int startItem = 0;
	private static int itemsPerPage = 1000;

	@Resource(name = "distributorPayReportManage")
	private DistributorPayReportManage distributorPayReportManage;

	
	public void executeTask(Calendar cal) throws Exception{
		// 初始化参数
        Map<String, Object> dateMap = new HashMap<String, Object>();
        // The window depends only on the month that getLastMonth returns for cal's time. Any day
        // within cal's month therefore gives the same startDate and endDate.
        Date lastMonth = FinDateUtils.getLastMonth(cal.getTime());
        Date startDate = FinDateUtils.getStartTimeOfMonth(lastMonth);
        Date endDate = FinDateUtils.getEndTimeOfMonth(lastMonth);
        dateMap.put("startDate", startDate);
        dateMap.put("endDate", endDate);
        // "month" holds cal's own time, not lastMonth, so it is not inside the startDate to
        // endDate window it travels with.
        dateMap.put("month", cal.getTime());
        try{
			// 统计
			this.distributorPayReportManage.saveDistributorPayPeriodWithTx(dateMap);
        }catch(Exception e){
            // The exception is logged and rethrown, so the caller can tell a failed run
            // from a successful one.
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            throw e;
        }
	}
}
