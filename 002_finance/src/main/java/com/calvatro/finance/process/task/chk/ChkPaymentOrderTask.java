/*
 * Runs a scheduled reconciliation job for the current company. It first works out which recent
 * days lack stored payment records or gateway bill records. It then pulls those days from the
 * remote pay service page by page and stores only the rows not already present. Finally it runs
 * the payment and refund checks over what is stored. The completeness check must run first because
 * its result decides which dates are fetched, and both pulls must finish before the two checks in
 * ChkPaymentOrderResultManage run. Fetch failures are counted per date and retried after a pause
 * until the retry limit is reached.
 */
package com.calvatro.finance.process.task.chk;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.facade.facade.OpayServiceFacade;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderManage;
import com.calvatro.finance.business.manage.chk.payment.ChkPaymentOrderResultManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.chk.payment.ChkPaymentOrderResultDTO;
import com.calvatro.finance.model.enums.OpayGateWayEnum;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderBillPO;
import com.calvatro.finance.model.po.chk.payment.ChkPaymentOrderPO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import ody.soa.SoaSdkException;
import ody.soa.opay.request.PayAccountGetPayAccountBillsRequest;
import ody.soa.opay.request.PayAccountGetPayInfoByParamsRequest;
import ody.soa.opay.response.PayAccountGetPayAccountBillsResponse;
import ody.soa.opay.response.PayAccountGetPayInfoByParamsResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@JobHandler("chkPaymentOrderTask")
@Service
public class ChkPaymentOrderTask extends FinanceBaseJob {
	private static final transient Logger log = LogUtils.getLogger(ChkPaymentOrderTask.class);

	@Resource(name = "orderReceiptManage")
	private ChkPaymentOrderManage orderReceiptManage;
	@Resource
	private ChkPaymentOrderResultManage paymentCheckResultManage;
	@Autowired
	private OpayServiceFacade opayServiceFacade;

	/**
	 * Pause in milliseconds (six seconds) before a failed page is requested again.
	 */
	private long WAIT_TIME = 6000L;
	public static final int ALIPAY = 1;
	public static final int WXPAY = 2;
	public static final int CHINAPAY = 3;
	public static final int SWIFTPASS_WX = 5;
	public static final int YICARDPAY = 6;
	/**
	 * param is ignored, and every step uses SystemContext.getCompanyId(). If any step throws, the
	 * exception is logged and swallowed here, so the later steps are skipped and doExecute still
	 * returns normally.
	 */
	@Override
	protected void doExecute(String param) throws Exception {
		try {
			/** 校验数据完整性*/
			List<String> payOrderDateList = checkDataForCompleteness("payOrder", SystemContext.getCompanyId(), -1);
			List<String> paySatementAiPayDateList = checkDataForCompleteness("payStatement", SystemContext.getCompanyId(), 1);
			List<String> paySatementWxPayDateList = checkDataForCompleteness("payStatement", SystemContext.getCompanyId(), 9);
			List<String> paySatementChinaPayDateList = checkDataForCompleteness("payStatement", SystemContext.getCompanyId(), 6);
			List<String> paySatementSwiftPassPayDateList = checkDataForCompleteness("payStatement", SystemContext.getCompanyId(), 20);
			List<String> paySatementYicardPayDateList = checkDataForCompleteness("payStatement", SystemContext.getCompanyId(), 101);
			
			
			//获取失败，最大重试次数
			Integer taskRedoMaxTime = 3;
			
			/** 拉取opay平台的支付数据和支付账单数据*/
			getPayOrderInfo(payOrderDateList, SystemContext.getCompanyId(), taskRedoMaxTime);
			// billType (second argument) is sent to the remote service as the request gateway.
			// payType (third argument) is written onto each stored bill and is also what the
			// completeness check above filters by, so each pair must stay matched as here.
			getPayStatementInfo(paySatementAiPayDateList, SystemContext.getCompanyId(), 1,1, taskRedoMaxTime);
			getPayStatementInfo(paySatementWxPayDateList, SystemContext.getCompanyId(), 2,9, taskRedoMaxTime);
			getPayStatementInfo(paySatementChinaPayDateList, SystemContext.getCompanyId(), 3,6, taskRedoMaxTime);
			getPayStatementInfo(paySatementSwiftPassPayDateList, SystemContext.getCompanyId(), 5,20, taskRedoMaxTime);
			getPayStatementInfo(paySatementYicardPayDateList, SystemContext.getCompanyId(), 6,101, taskRedoMaxTime);
			
			/**对一拉取的数据进行核对*/
			ChkPaymentOrderResultDTO resultQueryDTO = new ChkPaymentOrderResultDTO();
			resultQueryDTO.setCompanyId(SystemContext.getCompanyId());
			// The query DTO carries only the company id. Payment checking runs before refund
			// checking, each in its own call.
			paymentCheckResultManage.paymentCheckWithTx(resultQueryDTO);
			paymentCheckResultManage.refundPaymentCheckWithTx(resultQueryDTO);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
		}
		
	}
	/**
	 * 校验数据完整性
	 * @return
	 */
	public List<String> checkDataForCompleteness(String keyType,Long companyId,int paymentGateway) {
		// Returns yyyy-MM-dd date strings that should be pulled. For each i from 0 to 6 it takes
		// midnight of today minus i days, queries for one stored row whose sync time falls in that
		// day, and adds the date if none is found. Example: run on the 10th, payStatement checks
		// the 10th down to the 4th, while payOrder checks the 9th down to the 3rd. Yesterday and
		// the day before are appended at the end in every case, so at least two dates come back.
		List<String> resultList = new ArrayList<String>();
		Calendar c;
		try {
			for (int i = 0; i < 7; i++) {
				c = Calendar.getInstance();
				c.add(Calendar.DAY_OF_YEAR, -1*i);
				c.set(Calendar.HOUR_OF_DAY, 0);
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
				c.set(Calendar.MILLISECOND, 0);
				if("payOrder".equals(keyType)){
					// Moves the payOrder window one day earlier, so i=0 means yesterday rather
					// than today.
					c.add(Calendar.DAY_OF_YEAR, -1);
				}
				Date startTime =c.getTime();
				// The window ends one day minus one second after the start, at 23:59:59 of the
				// same day.
				c.add(Calendar.DAY_OF_YEAR, 1);
				c.add(Calendar.SECOND, -1);
				Date endTime =c.getTime();
				if("payStatement".equals(keyType)){
					ChkPaymentOrderBillPO payStatement = new ChkPaymentOrderBillPO();
					payStatement.setCompanyId(companyId);
					// A limit of one row from offset zero is enough, because only emptiness is
					// tested.
					payStatement.setLimitClauseCount(1l);
					payStatement.setLimitClauseStart(0l);
					payStatement.setSynTimeStart(startTime);
					payStatement.setSynTimeEnd(endTime);
					payStatement.setPaymentGateway(paymentGateway);
					List list  = orderReceiptManage.queryBillList(payStatement);
				 	if (CollectionUtils.isEmpty(list) ) {
				 		resultList.add(FinDateUtils.getStrByDateAndFormat(startTime, "yyyy-MM-dd"));
				 	}
				}else if("payOrder".equals(keyType)){
					ChkPaymentOrderPO orderReceiptDetail = new ChkPaymentOrderPO();
					orderReceiptDetail.setCompanyId(companyId);
					orderReceiptDetail.setLimitClauseCount(1l);
					orderReceiptDetail.setLimitClauseStart(0l);
					orderReceiptDetail.setSynTimeStart(startTime);
					orderReceiptDetail.setSynTimeEnd(endTime);
					List list  = orderReceiptManage.queryPaymentOrderList(orderReceiptDetail);
					if (CollectionUtils.isEmpty(list) ) {
						resultList.add(FinDateUtils.getStrByDateAndFormat(startTime, "yyyy-MM-dd"));
					}
				}
				
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			// On a failure, the dates found so far are kept and a fallback date is added: today
			// for payStatement, yesterday for payOrder. Only the date part is formatted, so the
			// time of day does not matter.
			c = Calendar.getInstance();
			if("payOrder".equals(keyType)){
				c.add(Calendar.DAY_OF_YEAR, -1);
			}
			resultList.add(FinDateUtils.getStrByDateAndFormat(c.getTime(),"yyyy-MM-dd"));
			log.error("checkDataForCompleteness:" + e.getMessage(), e);
		}
		
		// Yesterday and the day before are pulled again on every run. The contains() checks keep
		// them from being listed twice when the loop already found them missing.
		c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -1);
		String date1 = FinDateUtils.getStrByDateAndFormat(c.getTime(), "yyyy-MM-dd");
		if(!resultList.contains(date1)){
			resultList.add(date1);
		}
		c.add(Calendar.DAY_OF_YEAR, -1);
		String date2 = FinDateUtils.getStrByDateAndFormat(c.getTime(), "yyyy-MM-dd");
		if(!resultList.contains(date2)){
			resultList.add(date2);
		}
		
		return resultList;
	}
	/**
	 * 拉取支付数据
	 * @param dateStrList
	 * @param companyId
	 */
	public void getPayOrderInfo(List<String> dateStrList,Long companyId,int redoTimes) {
		// For each date, fetches pay records for that day in pages of 1000 starting at page 1.
		// Each record is turned into a ChkPaymentOrderPO and each page is inserted as one batch. A
		// date ends when a page comes back empty or when errTimes reaches redoTimes. With
		// redoTimes 3, three failures on one date abandon its remaining pages and move to the next
		// date. errTimes resets for each date.
		Date date;
		Calendar c;
		Date startTime;
		Date endTime;
		AtomicInteger pageIndex;
		int errTimes;

		outter:for (String dateStr : dateStrList) {
			//开始获取数据
			date = FinDateUtils.getDateByStrAndFormat(dateStr,"yyyy-MM-dd");
			c = Calendar.getInstance();
			c.setTime(date);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			startTime =c.getTime();
			c.add(Calendar.DAY_OF_YEAR, 1);
			c.add(Calendar.SECOND, -1);
			endTime =c.getTime();
			pageIndex = new AtomicInteger(1);
			
			
			//循环分页拉取数据
			errTimes = 0;
			// The only exits from this loop are the continue statements to the next date,
			// triggered by an empty page or by the error limit.
			while (true) {
				try {
					//任务失败最大重试次数
					if(errTimes >= redoTimes){
						continue outter;
					}
					//获取支付支付数据
					PayAccountGetPayInfoByParamsRequest payDetailInDTO = new PayAccountGetPayInfoByParamsRequest();
					// getAndIncrement sends the current page number and advances the counter. The
					// catch blocks step it back so the same page is requested again.
					payDetailInDTO.setCurrentPage(pageIndex.getAndIncrement());
					payDetailInDTO.setItemsPerPage(1000);
					payDetailInDTO.setStartTime(startTime);
					payDetailInDTO.setEndTime(endTime);
					payDetailInDTO.setCompanyId(companyId);
					try {
						PageResponse<PayAccountGetPayInfoByParamsResponse> outputDTO = opayServiceFacade.getPayInfoByParams(payDetailInDTO);
						
						List<PayAccountGetPayInfoByParamsResponse> payDetailOutList = outputDTO.getListObj();
						//若获取出来的支付信息为空
						if (CollectionUtils.isEmpty(payDetailOutList)) {
							continue outter;
						}
						List<ChkPaymentOrderPO> orderReceiptDetailList = new ArrayList<ChkPaymentOrderPO>();
						for (PayAccountGetPayInfoByParamsResponse payDetailOutDTO : payDetailOutList) {
							try {
								// Records without an order code or trade number are skipped and do
								// not count as errors.
								if (StringUtils.isEmpty(payDetailOutDTO.getOrderCode()) || StringUtils.isEmpty(payDetailOutDTO.getNo())) {
									continue;
								}
								ChkPaymentOrderPO orderReceiptDetail = new ChkPaymentOrderPO();
								orderReceiptDetail.setOrderCode(payDetailOutDTO.getOrderCode());
								//查询此支付流水外部回执是否已经存在于数据库中，如果存在则舍弃
								ChkPaymentOrderPO orderReceiptDetailQuery = new ChkPaymentOrderPO();
								orderReceiptDetailQuery.setTransNo(payDetailOutDTO.getNo());
								// A record whose trade number is already stored as transNo is
								// dropped, so re-pulling a date inserts only new rows.
								List<ChkPaymentOrderPO> result = orderReceiptManage.queryPaymentOrderList(orderReceiptDetailQuery);
								if(!CollectionUtils.isEmpty(result)){
									continue ;
								}
								orderReceiptDetail.setPayTime(payDetailOutDTO.getRechargeTime());
								if (payDetailOutDTO.getPaymentGateway() != null) {
									// The gateway code is mapped through OpayGateWayEnum. If the
									// mapping yields an empty string, the raw gateway number is
									// stored unchanged.
									String payType = OpayGateWayEnum.getPayTypeByGateWay(String.valueOf(payDetailOutDTO.getPaymentGateway()));
									orderReceiptDetail.setPaymentGateway(StringUtils.isEmpty(payType) ? payDetailOutDTO.getPaymentGateway() : Integer.valueOf(payType));
								}
								orderReceiptDetail.setMerchantId(payDetailOutDTO.getMerchantId());
								orderReceiptDetail.setPaymentTradeNo(payDetailOutDTO.getNo());
								orderReceiptDetail.setTransNo(payDetailOutDTO.getNo());
								orderReceiptDetail.setPayAmount(FinNumUtils.toDBLong(payDetailOutDTO.getMoney()));
								orderReceiptDetail.setReconcStatus(0);
								orderReceiptDetail.setSynTime(payDetailOutDTO.getCreateTime());
								orderReceiptDetail.setCompanyId(companyId);
								orderReceiptDetail.setIsDeleted(CommonConst.ZERO);
								orderReceiptDetail.setPaymentOrderCode(payDetailOutDTO.getOrderCodeInner());
								//交易类型为收款
								orderReceiptDetail.setOrderType(1);
								//默认交易类型普通交易
								if (orderReceiptDetail.getTradeType() == null ) {
									//普通交易
									orderReceiptDetail.setTradeType(1);
								}
								//默认交易体系C端交易
								if (orderReceiptDetail.getTradeSystem() == null ) {
									//默认C交易
									orderReceiptDetail.setTradeSystem("1");
								}
								orderReceiptDetailList.add(orderReceiptDetail);
								
							} catch (Exception e) {
								OdyExceptionFactory.log(e);
								// A failing record adds to errTimes but does not cause the page to
								// be retried. The page's other records are still inserted below.
								errTimes++;
								log.error("getPayOrderInfo getPayInfoByParams fail code=" + payDetailOutDTO.getOrderCode(), e);
								
							}
						
						}
						// The page is inserted in one call. The list can be empty when every
						// record was skipped or already stored.
						orderReceiptManage.insertPaymentOrderWithTx(orderReceiptDetailList);
					} catch (SoaSdkException e) {
						OdyExceptionFactory.log(e);
						errTimes++;
						// Steps the page counter back so the page that failed is fetched again on
						// the next pass.
						pageIndex.getAndDecrement();
						log.error("getPayOrderInfo getPayInfoByParams fail code="+e.getCode()+" errorMsg="+e.getMessage());
						
					}
				} catch (Exception e) {
					// Any other exception, for example from the batch insert, also re-requests the
					// same page after a WAIT_TIME pause. Rows already stored from that page are
					// filtered out by the transNo check.
					OdyExceptionFactory.log(e);
					errTimes++;
					pageIndex.getAndDecrement();
					log.error("getPayOrderInfo exception:" + e.getMessage(), e);
					try {
						Thread.sleep(WAIT_TIME);
					} catch (InterruptedException e1) {
						OdyExceptionFactory.log(e1);
					}
					log.error(e.getMessage(), e);
				}
			}
		}
	}
	/**
	 * 拉取支付账单
	 * @param dateStrList
	 * @param companyId
	 */
	public void getPayStatementInfo(List<String> dateStrList,Long companyId,int billType,int payType,int redoTimes) {

		// Uses the same paging and retry scheme as getPayOrderInfo, but for gateway bill lines of
		// one gateway. Each new bill is inserted on its own rather than once per page. The day
		// window comes from FinDateUtils.getStartTime and getEndTime instead of a local Calendar.
		Date date;
		Date startTime;
		Date endTime;
		AtomicInteger pageIndex;
		int errTimes;
		ChkPaymentOrderBillPO payStatement;

		outter:for (String dateStr : dateStrList) {
			//开始获取数据
			date = FinDateUtils.getDateByStrAndFormat(dateStr,"yyyy-MM-dd");
			startTime =FinDateUtils.getStartTime(date);
			endTime =FinDateUtils.getEndTime(date);
			pageIndex = new AtomicInteger(1);
			
			//循环分页拉取数据
			errTimes = 0;
			// payStatement is kept across records so the error log below can show the last bill
			// that was being built.
			payStatement = null;
			while (true) {
				try {
					//任务失败最大重试次数
					if(errTimes >= redoTimes){
						continue outter;
					}
					//获取账单数据
				    PayAccountGetPayAccountBillsRequest payAccountInDTO = new PayAccountGetPayAccountBillsRequest();
				    payAccountInDTO.setCompanyId(companyId);
					payAccountInDTO.setCurrentPage(pageIndex.getAndIncrement());
					payAccountInDTO.setItemsPerPage(1000);
					payAccountInDTO.setStartTime(startTime);
					payAccountInDTO.setEndTime(endTime);
					payAccountInDTO.setGateway(billType);
					payAccountInDTO.setCompanyId(companyId);
					try {
						PageResponse<PayAccountGetPayAccountBillsResponse> outputDTO = opayServiceFacade.getPayAccountBills(payAccountInDTO);
						List<PayAccountGetPayAccountBillsResponse> payDetailOutList = outputDTO.getListObj();
						//若获取出来的账单信息为空
						if (CollectionUtils.isEmpty(payDetailOutList)) {
							continue outter;
						}
						for (PayAccountGetPayAccountBillsResponse payAccountOutDTO : payDetailOutList) {
							try {
								if (StringUtils.isEmpty(payAccountOutDTO.getTradeNo())) {
									continue;
								}
								//查询此账单是否已经存在于数据库中，如果存在则舍弃
								ChkPaymentOrderBillPO payStatementQuery  = new ChkPaymentOrderBillPO();
								// A bill counts as already stored when a row with the same trade
								// number and transaction type exists. For transaction type 2 the
								// refund number must also match, so several refunds sharing one
								// trade number are each kept.
								payStatementQuery.setTransactionNo(payAccountOutDTO.getTradeNo());
								payStatementQuery.setTransactionType(payAccountOutDTO.getTransactionType());
								if(payAccountOutDTO.getTransactionType()==null){
									// The whole response is logged as JSON to identify which
									// gateway sent a bill without a transaction type.
									LogUtils.getLogger(ChkPaymentOrderTask.class).error("transaction type is null>"+payType+">"+ JSONObject.toJSONString(payAccountOutDTO));
								}
								if (payAccountOutDTO.getTransactionType() == 2) {
									//退款流水是,查询退款单号外部订单编码进行过滤
									payStatementQuery.setPayResqNo(payAccountOutDTO.getRefundNo());
								}
								List<ChkPaymentOrderBillPO> result = orderReceiptManage.queryBillList(payStatementQuery);
								if(CollectionUtils.isNotEmpty(result)){
									//为了逻辑不走下一步
									continue ;
								}
								List<ChkPaymentOrderBillPO> payStatementList = new ArrayList<ChkPaymentOrderBillPO>();
								payStatement  = new ChkPaymentOrderBillPO();
								
								payStatement.setTransactionType(payAccountOutDTO.getTransactionType());
								payStatement.setPaymentOrderCode(payAccountOutDTO.getMerchantOutOrderNo());
								payStatement.setTransactionNo(payAccountOutDTO.getTradeNo());
								// The trade number fills both transactionNo and orderCodeInner.
								payStatement.setOrderCodeInner(payAccountOutDTO.getTradeNo());
								payStatement.setPayResqNo(payAccountOutDTO.getRefundNo());
								payStatement.setBillDate(payAccountOutDTO.getBillDate());
								payStatement.setPayTime(payAccountOutDTO.getTransDate());
								payStatement.setPayAmount(FinNumUtils.toDBLong(payAccountOutDTO.getAmount()));
								payStatement.setReconcStatus(0);
								payStatement.setSynTime(payAccountOutDTO.getCreateTime());
								payStatement.setCompanyId(companyId);
								payStatement.setPaymentGateway(payType);
								payStatement.setMerchantId(payAccountOutDTO.getMerchantId());
								payStatement.setIsDeleted(CommonConst.ZERO);
								payStatementList.add(payStatement);
								// Inserting each bill separately means a failed insert loses only
								// that bill and adds one to errTimes.
								orderReceiptManage.insertPaymentBillWithTx(payStatementList);
							} catch (Exception e) {
								OdyExceptionFactory.log(e);
								errTimes++;
								log.error("getPayStatementInfo getPayInfoByParams fail code=" + JSONObject.toJSONString(payStatement)+" errorMsg="+e.getMessage(),e);

							}
						}
					} catch (SoaSdkException e) {
						OdyExceptionFactory.log(e);
						 errTimes++;
						 // Waits before the page counter is stepped back and the same page is
						 // retried.
						 Thread.sleep(WAIT_TIME);
						 pageIndex.getAndDecrement();
						 log.error("getPayStatementInfo getPayInfoByParams fail code=" + e.getCode()+" errorMsg="+e.getMessage());

					}
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					errTimes++;
					log.error("getPayStatementInfo exception:" + e.getMessage(), e);
					pageIndex.getAndDecrement();
					try {
						Thread.sleep(WAIT_TIME);
					} catch (InterruptedException e1) {
						OdyExceptionFactory.log(e1);
						log.error(e.getMessage(), e);
					}
				}
			}
		}
	}

}
