/*
 * Pulls a day's bill detail lines through ChkPaymentOrderManage.wxPaySatement for one or more
 * dates and stores them with WxBillingDetailsService. doExecute turns the job parameter into a
 * sequence of dates and passes each one to queryAllWxPaySatementInfo. That method builds a "Basic"
 * bill request, fetches the lines and batch-inserts them when any come back. A failure on one date
 * is logged and does not stop the dates after it.
 */
package com.calvatro.finance.process.task.chk;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.bill.ActualPayFlowManage;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManage;
import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.vo.PopBillVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.service.fin.WxBillingDetailsService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.StringUtils;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;
import com.xxl.job.core.util.DateUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@JobHandler("chkWXFileTask")
@Service("chkWXFileTask")
public class ChkWXFileTask extends FinanceBaseJob {

	private static final transient Logger log = LogUtils.getLogger(ChkPaymentOrderTask.class);
	@Resource
	private ChkPaymentOrderManage orderReceiptManage;
	@Resource
	private WxBillingDetailsService wxBillingDetailsService;
	@Resource
	private ActualPayFlowManage billManage;

	/**
	 * param is parsed by StringUtils.stringToMap, and a range is used only when both the "date"
	 * and "day" keys are present; otherwise yesterday is pulled. With day=3 the dates pulled are
	 * date, date minus one and date minus two, in that order, while day=0 pulls date alone. A
	 * negative day or an unparseable date returns without pulling, and a non-numeric day throws
	 * NumberFormatException out of this method.
	 */
	@Override
	public void doExecute(String param) {
		log.info("chkWXFileTask ----> param：{}", param);
		XxlJobLogger.log("chkWXFileTask ----> param：{}", param);
		Map<String, Object> paramsMap = StringUtils.stringToMap(param);
		if (paramsMap.containsKey("date") && paramsMap.containsKey("day")) {
			String paramDate = paramsMap.get("date").toString();
			Date startDate = DateUtils.strToDate(paramDate);
			if (null == startDate) {
				return;
			}
			Integer day = Integer.parseInt(paramsMap.get("day").toString());
			if(day<0){
				return;
			}
			if (day == 0) {
				String date = DateUtil.formatDate(DateUtils.addNDays(startDate, day));
				queryAllWxPaySatementInfo(date);
				return;
			}
			for (int i = 0; i < day; i++) {
				String date = DateUtil.formatDate(DateUtils.addNDays(startDate, -i));
				queryAllWxPaySatementInfo(date);
			}
		} else {
			String date = DateUtil.formatDate(DateUtils.addNDays(new Date(), -1));
			queryAllWxPaySatementInfo(date);
		}
		// Reached only on paths that pull, since the early returns above skip this log.
		logger.info("chkWXFileTask 结束 ............");
		XxlJobLogger.log(" chkWXFileTask 结束 ............");
	}


	/**
	 * Exceptions are caught per date so the loop in doExecute keeps going. Nothing is inserted
	 * when the fetch returns null or an empty list.
	 */
	private void queryAllWxPaySatementInfo(String date) {
		try {
			log.info("queryAllWxPaySatementInfo ----> param：{}", date);
			XxlJobLogger.log("queryAllWxPaySatementInfo ----> param：{}", date);
			PopBillVO popBillVO = new PopBillVO();
			popBillVO.setBillDate(date);
			popBillVO.setBillType("Basic");
			log.info(" queryAllWxPaySatementInfo: {}", JsonUtils.objectToJsonString(popBillVO));
			XxlJobLogger.log("queryAllWxPaySatementInfo: {}", JsonUtils.objectToJsonString(popBillVO));
			List<WxBillingDetailsPO> wxBillingDetailsPOList = orderReceiptManage.wxPaySatement(popBillVO);
			if (CollectionUtil.isNotEmpty(wxBillingDetailsPOList)) {
				//新增数据
				wxBillingDetailsService.batchAddWithTx(wxBillingDetailsPOList);
			}else {
				log.info("ChkWXFileTask ----> 今日无账单 示例平台");
				XxlJobLogger.log("ChkWXFileTask ----> 今日无账单 示例平台");
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error("拉取示例平台微信流水出现异常: {}  , {}", e.getMessage());
			XxlJobLogger.log("拉取示例平台流水出现异常: {} ,{} ", e.getMessage());
		}

	}
	/**
	 * Runs doExecute directly with the given parameter string, using the same date rules as a
	 * scheduled run.
	 */
	public void testJob(String param) {
		doExecute(param);
	}

}
