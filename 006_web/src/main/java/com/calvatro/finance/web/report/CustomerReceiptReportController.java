/*
 * Serves three accounts-receivable report queries for the current company, plus an Excel download
 * for each. Each query endpoint rejects a request that has no logged-in user. It then overwrites
 * the company id with the one from SystemContext and asks ArMerchantReceiptManage for a page. It
 * returns the raw PageResult when export is 1, or a wrapped success object otherwise. Each export
 * endpoint decodes a JSON query from the queryContent parameter and forces export mode with page 1
 * and up to 65535 rows. It then calls the matching query method in-process and streams the rows as
 * a POI SXSSF workbook whose columns come from a header map.
 */
package com.calvatro.finance.web.report;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.ar.receipt.ArMerchantReceiptManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.ar.receipt.ReceipContorller;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("receiptReport")
public class CustomerReceiptReportController extends BaseAction {

	/**
	 * The bean is injected by name, so a bean named arMerchantReceiptManage must exist for this
	 * controller to be wired.
	 */
	@Resource(name = "arMerchantReceiptManage")
	private ArMerchantReceiptManage arMerchantReceiptManage;

	/**
	 * Returns the detail list of receivable bills and their receipts; any company id sent in the
	 * body is replaced before the query runs.
	 */
	@PostMapping("/queryCustomerReceiptList")
	@ResponseBody
	public Object queryCustomerReceiptList(@RequestBody ArMerchantReceiptDTO queryData) {
		// Checked before the try block, so a missing session gets the SESSION_TIMEOUT failure
		// rather than the generic system error.
		if (UserContainer.getUserInfo() == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		try {
			queryData.setCompanyId(SystemContext.getCompanyId());
			PageResult<ArMerchantReceiptDTO> pageResult = arMerchantReceiptManage.queryCustomerReceiptList(queryData);
			// getExport is null-checked first because comparing an absent boxed value with 1 would
			// throw on unboxing. Export callers need the bare PageResult to cast, while web
			// callers get the success wrapper.
			if (queryData.getExport() != null && queryData.getExport() == 1) {
				return pageResult;
			}
			return successReturnObject(pageResult);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * Same flow as the detail query, but asks the manage layer for the summed list used by the
	 * summary export.
	 */
	@PostMapping("/queryCustomerReceiptSumList")
	@ResponseBody
	public Object queryCustomerReceiptSumList(@RequestBody ArMerchantReceiptDTO queryData) {
		if (UserContainer.getUserInfo() == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		try {
			queryData.setCompanyId(SystemContext.getCompanyId());
			PageResult<ArMerchantReceiptDTO> pageResult = arMerchantReceiptManage.queryCustomerReceiptSumList(queryData);
			if (queryData.getExport() != null && queryData.getExport() == 1) {
				return pageResult;
			}
			return successReturnObject(pageResult);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * Same flow again, for the receivable balance report whose overdue buckets are exported below.
	 */
	@PostMapping("/queryArCustomerReport")
	@ResponseBody
	public Object queryArCustomerReport(@RequestBody ArMerchantReceiptDTO queryData){
		if (UserContainer.getUserInfo() == null) {
			return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
		}
		try {
			queryData.setCompanyId(SystemContext.getCompanyId());
			PageResult<ArMerchantReceiptDTO> pageResult = arMerchantReceiptManage.queryArCustomerReport(queryData);
			if (queryData.getExport() != null && queryData.getExport() == 1) {
				return pageResult;
			}
			return successReturnObject(pageResult);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * 导出应收账款报表
	 */
	@GetMapping("/exportArCustomerReport")
	@ResponseBody
	public void exportArCustomerReport(@RequestParam("queryContent") String queryContent,
									   HttpServletResponse response) {
		// Stays null until setResponseHeader returns the response stream, so the finally block
		// closes it only once it was obtained.
		OutputStream outputStream = null;
		try {
			// The parameter carries URL-encoded JSON, which is decoded as UTF-8 before being
			// parsed into the query DTO.
			String requestStr = URLDecoder.decode(queryContent,"UTF-8");
			ArMerchantReceiptDTO request = JsonUtils.JsonStringToObject(requestStr, ArMerchantReceiptDTO.class);
			// These three settings make the call below return a single page of up to 65535 rows as
			// a bare PageResult, whatever paging the client sent.
			request.setExport(1);
			request.setItemsPerPage(65535);
			request.setCurrentPage(CommonConst.ONE);
			// A new formatter per call avoids sharing a SimpleDateFormat, which is not
			// thread-safe, between requests.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// The download name is the report title followed by a 14-digit yyyyMMddHHmmss
			// timestamp. Headers go through the BaseAction helper before any body bytes are
			// written.
			outputStream = this.setResponseHeader(response,"应收账款报表"+sdf.format(new Date()));
			// The cast holds only because export was set to 1 above, which makes the query return
			// the PageResult itself rather than a wrapped success object.
			PageResult<ArMerchantReceiptDTO> pageResult = (PageResult<ArMerchantReceiptDTO>) this.queryArCustomerReport(request);
			List<ArMerchantReceiptDTO> dataList = pageResult.getListObj();
			// 数据封装
			// 客户编码、客户名称、客户类别、已结金额、应收余额、已到账期未结金额、未到账期未结金额、已过期金额分段、预收余额
			Map<String, String> headMap = new HashMap<>();
			// Each key joins a column number and a DTO field name with a pipe, and each value is
			// the header text. HashMap keeps no insertion order, so column order can come only
			// from the key, not from the order of these put calls.
			headMap.put("0|customerCode", "客户编码");
			headMap.put("1|customerName", "客户名称");
			headMap.put("2|partyType", "客户类别");
			headMap.put("3|receivedAmount", "已结金额");
			headMap.put("4|balance", "应收余额");
			headMap.put("5|shouldPayUnreceivedAmount", "已到账期未结金额");
			headMap.put("6|undueDateUnreceivedAmount", "未到账期未结金额");
			// The five amount fields hold overdue sums split by days past due: 1-30, 31-60, 61-90,
			// 91-180 and over 180.
			headMap.put("7|amount1", "已过期1-30天");
			headMap.put("8|amount2", "已过期31-60天");
			headMap.put("9|amount3", "已过期61-90天");
			headMap.put("10|amount4","已过期91-180天");
			headMap.put("11|amount5", "已过期大于180天");
			headMap.put("12|advanceBalance", "预收余额");
			SXSSFWorkbook workBook =
					ExcelExportUtils.getWorkbook(headMap, dataList);
			// When the helper returns no workbook, nothing is written and only the flush and close
			// below run.
			if (workBook != null) {
				try {
					workBook.write(outputStream);
				} finally {
					// dispose runs even if write throws, releasing the temporary files SXSSF keeps
					// for rows flushed out of memory.
					workBook.dispose();
				}
			}
			if (outputStream != null) {
				outputStream.flush();
			}
		} catch (Exception e) {
			// Failures are logged and, while nothing has been sent yet, answered with status 500.
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(), e);
			// reset clears headers and buffered content and is allowed only before the response is
			// committed, so it is guarded. Once bytes have reached the client, the partial
			// download stays as sent.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				// Closing in finally releases the stream on every path. A close failure is only
				// logged because the response can no longer be changed.
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}
	}

	/**
	 * Same export steps as the receivable report, here feeding the detail query and writing nine
	 * receipt columns.
	 */
	@GetMapping("/exportCustomerReceiptList")
	@ResponseBody
	public void exportCustomerReceiptList(@RequestParam("queryContent") String queryContent,
										   HttpServletResponse response) {
		OutputStream outputStream = null;
		try {
			String requestStr = URLDecoder.decode(queryContent,"UTF-8");
			ArMerchantReceiptDTO request = JsonUtils.JsonStringToObject(requestStr, ArMerchantReceiptDTO.class);
			request.setExport(1);
			request.setItemsPerPage(65535);
			request.setCurrentPage(CommonConst.ONE);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			outputStream = this.setResponseHeader(response,"客户收款报表"+sdf.format(new Date()));
			// As above, this cast depends on export being 1 so that queryCustomerReceiptList
			// returns its PageResult unwrapped.
			PageResult<ArMerchantReceiptDTO> pageResult = (PageResult<ArMerchantReceiptDTO>) this.queryCustomerReceiptList(request);
			List<ArMerchantReceiptDTO> dataList = pageResult.getListObj();
			// 数据封装
			// 应收单号、客户名称、应收单日期、应收金额、收款类型、收款金额、收款时间、未收款金额、制单人
			Map<String, String> headMap = new HashMap<>();
			headMap.put("0|billCode", "应收单号");
			headMap.put("1|partyName", "客户名称");
			headMap.put("2|planReceiptTime", "应收单日期");
			headMap.put("3|receivableAmount", "应收金额");
			headMap.put("4|payChannel", "收款类型");
			headMap.put("5|receivedAmount", "收款金额");
			headMap.put("6|receivedTime", "收款时间");
			headMap.put("7|unReceivedAmount", "未收款金额");
			headMap.put("8|createUsername", "制单人");
			SXSSFWorkbook workBook =
					ExcelExportUtils.getWorkbook(headMap, dataList);
			if (workBook != null) {
				try {
					workBook.write(outputStream);
				} finally {
					workBook.dispose();
				}
			}
			if (outputStream != null) {
				outputStream.flush();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(), e);
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}
	}

	/**
	 * Same export steps for the summary query, with eight columns that add an adjustment amount
	 * and a wholesale bill code.
	 */
	@GetMapping("/exportCustomerReceiptSumList")
	@ResponseBody
	public void exportCustomerReceiptSumList(@RequestParam("queryContent") String queryContent,
										  HttpServletResponse response) {
		OutputStream outputStream = null;
		try {
			String requestStr = URLDecoder.decode(queryContent,"UTF-8");
			ArMerchantReceiptDTO request = JsonUtils.JsonStringToObject(requestStr, ArMerchantReceiptDTO.class);
			request.setExport(1);
			request.setItemsPerPage(65535);
			request.setCurrentPage(CommonConst.ONE);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			outputStream = this.setResponseHeader(response,"客户收款报表"+sdf.format(new Date()));
			PageResult<ArMerchantReceiptDTO> pageResult = (PageResult<ArMerchantReceiptDTO>) this.queryCustomerReceiptSumList(request);
			List<ArMerchantReceiptDTO> dataList = pageResult.getListObj();
			// 数据封装
			//  应收单号、客户名称、应收单日期、应收金额、调差金额、收款金额、未收款金额、批发单号
			Map<String, String> headMap = new HashMap<>();
			headMap.put("0|billCode", "应收单号");
			headMap.put("1|partyName", "客户名称");
			headMap.put("2|planReceiptTime", "应收单日期");
			headMap.put("3|receivableAmount", "应收金额");
			headMap.put("4|adjustmentAmount", "调差金额");
			headMap.put("5|receivedAmount", "收款金额");
			headMap.put("6|unReceivedAmount", "未收款金额");
			headMap.put("7|wholesaleCode", "批发单号");
			SXSSFWorkbook workBook =
					ExcelExportUtils.getWorkbook(headMap, dataList);
			if (workBook != null) {
				try {
					workBook.write(outputStream);
				} finally {
					workBook.dispose();
				}
			}
			if (outputStream != null) {
				outputStream.flush();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(), e);
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}
	}



}
