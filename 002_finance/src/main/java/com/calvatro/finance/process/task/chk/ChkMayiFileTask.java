/*
 * Scheduled job that pulls Alipay emergency statements and WeChat basic statements for one or more
 * bill dates. doExecute parses the parameter string into date, day and an optional source, then
 * works out the dates to pull. It calls paySatementInfo once per date, and each call requests the
 * Alipay file first and then the WeChat file, using one shared PopBillVO. If the parameter does
 * not contain both date and day, only yesterday is pulled.
 */
package com.calvatro.finance.process.task.chk;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManage;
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
import org.springframework.stereotype.Service;

/**
 * 支付宝微信付款文件
 *
 */
@JobHandler("chkMayiFileTask")
@Service("chkMayiFileTask")
public class ChkMayiFileTask extends FinanceBaseJob {

	private static final transient Logger log = LogUtils.getLogger(ChkPaymentOrderTask.class);

    @Resource(name = "orderReceiptManage")
    private ChkPaymentOrderManage orderReceiptManage;

	@Override
	public void doExecute(String param) {
		log.info("chkMayiFileTask ----> param：{}", param);
		XxlJobLogger.log("chkMayiFileTask ----> param：{}", param);
		Map<String, Object> paramsMap = StringUtils.stringToMap(param);
		// Both keys must be present. If either is missing, the yesterday default below runs with a
		// null source.
		if (paramsMap.containsKey("date") && paramsMap.containsKey("day")) {
			String paramDate = paramsMap.get("date").toString();
			Date startDate = DateUtils.strToDate(paramDate);
			// An unparsable start date ends the job quietly without pulling anything.
			if (null == startDate) {
				return;
			}

			// A non-numeric day lets parseInt throw out of doExecute. A negative day ends the job
			// without pulling anything.
			Integer day = Integer.parseInt(paramsMap.get("day").toString());
			if (day < 0) {
				return;
			}
			//渠道source
			String source = "";
			if (paramsMap.containsKey("source")) {
				source = paramsMap.get("source").toString();
			}

			// A day value of 0 pulls the start date itself, because it adds zero days.
			if (day == 0) {
				String date = DateUtil.formatDate(DateUtils.addNDays(startDate, day));
				paySatementInfo(date, source);
				return;
			}
			//循环拉取 day 天的账单
			for (int i = 0; i < day; i++) {
				// Counts backwards and includes the start date. For example, day 3 pulls the start
				// date and then the two days before it, latest first.
				String date = DateUtil.formatDate(DateUtils.addNDays(startDate, -i));
				paySatementInfo(date, source);
			}
		} else {
			//默认拉取账单昨天
			String date = DateUtil.formatDate(DateUtils.addNDays(new Date(), -1));
			paySatementInfo(date, null);
		}
		logger.info("chkMayiFileTask 结束 ............");
		XxlJobLogger.log(" chkMayiFileTask 结束 ............");
	}


	//拉取流水
	private void paySatementInfo(String date, String source) {
		// Failures are caught and logged per date, so one failing date does not stop the loop over
		// later dates. If the Alipay call throws, the WeChat pull for that date is skipped.
		try {
			log.info("queryAllZfbPaySatementInfo ----> param：{}", date);
			XxlJobLogger.log("queryAllZfbPaySatementInfo ----> param：{}", date);
			//拉取支付宝 应急单
			PopBillVO vo = new PopBillVO();
			vo.setBillDate(date);
			vo.setEmergency(true);
			vo.setBillType("signcustomer");
			log.info("chkMayiFileTask ----> queryAllZfbPaySatementInfoL: {}", JsonUtils.objectToJsonString(vo));
			XxlJobLogger.log("chkMayiFileTask ----> queryAllZfbPaySatementInfoL: {}", JsonUtils.objectToJsonString(vo));
			orderReceiptManage.queryAllZfbPaySatementInfo(vo, source);


			//拉取微信 明细
			vo.setEmergency(false);
			vo.setBillType("Basic");

			log.info("chkMayiFileTask ---->queryAllWxPaySatementInfo: {}", JsonUtils.objectToJsonString(vo));
			XxlJobLogger.log("chkMayiFileTask ---->queryAllWxPaySatementInfo: {}", JsonUtils.objectToJsonString(vo));
			orderReceiptManage.queryAllWxPaySatementInfo(vo, source);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("拉取流水出现异常: {}  , {}", e.getMessage());
			XxlJobLogger.log("拉取流水出现异常: {} ,{} ", e.getMessage());
		}
	}


   /**
    * Runs doExecute directly with the given parameter string, outside the scheduler.
    */
   public void testJob(String param){
        doExecute(param);
   }
}
