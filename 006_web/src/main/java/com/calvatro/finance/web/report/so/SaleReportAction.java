/*
 * Spring MVC controller that serves sale and return reports as paged JSON and streams the same
 * reports as .xlsx downloads. Each query endpoint checks the paging fields and stamps the caller's
 * company id from SystemContext. It then delegates to SaleReportManage and either wraps the
 * PageResult or, when the export flag is set, returns it bare. Most export endpoints call those
 * query methods in-process with page 1, 10000 items and the export flag set. They cast the bare
 * result and build an SXSSFWorkbook from a column map. The merchant reconciliation export goes to
 * SaleReportManage directly, one query per merchant id.
 */
package com.calvatro.finance.web.report.so;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.so.SaleReportManage;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.report.so.OrderReturnReportDTO;
import com.calvatro.finance.model.dto.report.so.OrderSaleReportDTO;
import com.calvatro.finance.model.dto.report.so.ProductReturnReportDTO;
import com.calvatro.finance.model.dto.report.so.ProductSaleReportDTO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * All handlers answer under the saleReport prefix; the JSON handlers wrap results with the
 * BaseAction success/fail helpers, while export handlers write to the servlet response and return
 * nothing.
 */
@Controller
@RequestMapping("saleReport")
public class SaleReportAction extends BaseAction {

	/**
	 * Class-level logger used by the JSON handlers; the export handlers fetch a logger per call
	 * through LogUtils.getLogger(this) instead.
	 */
	private static final transient Logger log = LogUtils.getLogger(SaleReportAction.class); // 日志

	/**
	 * Resolved by bean name, so a bean registered as "SaleReportManage" must exist for this
	 * controller to start.
	 */
	@Resource(name = "SaleReportManage")
	private SaleReportManage saleReportManage;
	/**
	 * Used only by exportMerchantSettleReport, to look up each requested merchant before its
	 * reconciliation rows are queried.
	 */
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;


	/**
	 * "商品销售明细报表查询"
	 * 
	 * @param reportDTO
	 * @return
	 */
	@PostMapping("queryProductSaleDetailReportList")
	@ResponseBody
	public Object queryProductSaleDetailReportList(@RequestBody ProductSaleReportDTO reportDTO) {
		// Every failure, including a paging check failure, comes back as a failure object rather
		// than an HTTP error status, so callers must inspect the body.
		try {
			// 对象空验证
			if (reportDTO == null || (reportDTO.getItemsPerPage() == null || reportDTO.getCurrentPage() == null)) {
				// Both itemsPerPage and currentPage are required; a body missing either is
				// rejected before any user or company lookup.
				return failReturnObject("参数异常");
			}

			// The return value is unused; if this call throws, the catch below turns it into the
			// generic system-error response.
			UserContainer.getUserInfo();
			// Overwrites any companyId sent in the body, so the query is always scoped to the
			// company of the current request context.
			reportDTO.setCompanyId(SystemContext.getCompanyId());

			PageResult<ProductSaleReportDTO> pagerResponseVO = saleReportManage.queryProductSaleReportList(reportDTO);
			// Checking for null first keeps equals from ever being called on a missing flag; an
			// export flag equal to IS_EXPORT_YES returns the bare PageResult, any other value or
			// none returns the wrapped form.
			if (reportDTO.getExport() != null && CommonConst.IS_EXPORT_YES.equals(reportDTO.getExport())) {
				return pagerResponseVO;
			} else {
				return successReturnObject(pagerResponseVO);
			}
		} catch (Exception e) {
			// The exception is reported twice, through the exception factory and the class logger,
			// before the generic system-error response is built.
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * "商品销售明细报表查询分页"
	 * 
	 * @param reportDTO
	 * @return
	 */
	@PostMapping("countProductSaleDetailReportPage")
	@ResponseBody
	public Object countProductSaleDetailReportPage(@RequestBody ProductSaleReportDTO reportDTO) {
		// Unlike the list queries, this counting handler ignores the export flag and always wraps
		// its PageResult in the success form.
		try {
			// 对象空验证
			if (reportDTO == null || (reportDTO.getItemsPerPage() == null || reportDTO.getCurrentPage() == null)) {
				return failReturnObject("参数异常");
			}

			UserContainer.getUserInfo();
			reportDTO.setCompanyId(SystemContext.getCompanyId());

			PageResult<ProductSaleReportDTO> pagerResponseVO = saleReportManage.countProductSaleReportPage(reportDTO);
			return successReturnObject(pagerResponseVO);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * "订单销售报表查询"
	 * 
	 * @param reportDTO
	 * @return
	 */
	@PostMapping("queryOrderSaleReportList")
	@ResponseBody
	public Object queryOrderSaleReportList(@RequestBody OrderSaleReportDTO reportDTO) {
		// Same validate, scope, query and flag-dependent wrapping sequence as the product sale
		// query, but for per-order sale rows.
		try {
			// 对象空验证
			if (reportDTO == null || (reportDTO.getItemsPerPage() == null || reportDTO.getCurrentPage() == null)) {
				return failReturnObject("参数异常");
			}

			UserContainer.getUserInfo();
			reportDTO.setCompanyId(SystemContext.getCompanyId());

			PageResult<OrderSaleReportDTO> pagerResponseVO = saleReportManage.queryOrderSaleReportList(reportDTO);// 搜索
			if (reportDTO.getExport() != null && CommonConst.IS_EXPORT_YES.equals(reportDTO.getExport())) {
				return pagerResponseVO;
			} else {
				return successReturnObject(pagerResponseVO);
			}

		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * "订单销售分页"
	 * 
	 * @param reportDTO
	 * @return
	 */
	@PostMapping("countOrderSaleReportPage")
	@ResponseBody
	public Object countOrderSaleReportPage(@RequestBody OrderSaleReportDTO reportDTO) {
		try {
			// 对象空验证
			if (reportDTO == null || (reportDTO.getItemsPerPage() == null || reportDTO.getCurrentPage() == null)) {
				return failReturnObject("参数异常");
			}

			UserContainer.getUserInfo();
			reportDTO.setCompanyId(SystemContext.getCompanyId());

			// Count results for the order sale report, always wrapped; no export branch exists
			// here.
			PageResult<OrderSaleReportDTO> pagerResponseVO = saleReportManage.countOrderSaleReportPage(reportDTO);

			return successReturnObject(pagerResponseVO);

		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * "订单销售汇总报表"
	 * 
	 * @param reportDTO
	 * @return
	 */
	@PostMapping("queryOrderSaleTotalReportList")
	@ResponseBody
	public Object queryOrderSaleTotalReportList(@RequestBody OrderSaleReportDTO reportDTO) {
		// Summary variant of the order sale report; it shares OrderSaleReportDTO with the detail
		// query but calls the summary method on the manager.
		try {
			// 对象空验证
			if (reportDTO == null || (reportDTO.getItemsPerPage() == null || reportDTO.getCurrentPage() == null)) {
				return failReturnObject("参数异常");
			}

			UserContainer.getUserInfo();
			reportDTO.setCompanyId(SystemContext.getCompanyId());

			// exportOrderSaleTotalReport depends on the bare-PageResult branch below, so changing
			// this return shape breaks that export's cast.
			PageResult<OrderSaleReportDTO> pagerResponseVO = saleReportManage
					.queryOrderSaleTotalReportList(reportDTO);// 搜索
			if (reportDTO.getExport() != null && CommonConst.IS_EXPORT_YES.equals(reportDTO.getExport())) {
				return pagerResponseVO;
			} else {
				return successReturnObject(pagerResponseVO);
			}

		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * "商品退货明细查询"
	 * 
	 * @param reportDTO
	 * @return
	 */
	@PostMapping("queryProductReturnReportList")
	@ResponseBody
	public Object queryProductReturnReportList(@RequestBody ProductReturnReportDTO reportDTO) {
		// Product-level return rows; exportProductReturnReport relies on the bare result this
		// returns when the export flag is set.
		try {
			// 对象空验证
			if (reportDTO == null || (reportDTO.getItemsPerPage() == null || reportDTO.getCurrentPage() == null)) {
				return failReturnObject("参数异常");
			}

			UserContainer.getUserInfo();
			reportDTO.setCompanyId(SystemContext.getCompanyId());

			PageResult<ProductReturnReportDTO> pagerResponseVO = saleReportManage.queryProductReturnReportList(reportDTO);
			if (reportDTO.getExport() != null && CommonConst.IS_EXPORT_YES.equals(reportDTO.getExport())) {
				return pagerResponseVO;
			} else {
				return successReturnObject(pagerResponseVO);
			}

		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * "订单退货明细查询"
	 * 
	 * @param reportDTO
	 * @return
	 */
	@PostMapping("queryOrderReturnReportList")
	@ResponseBody
	public Object queryOrderReturnReportList(@RequestBody OrderReturnReportDTO reportDTO) {
		// Order-level return rows; exportOrderReturnReport relies on the bare result this returns
		// when the export flag is set.
		try {
			// 对象空验证
			if (reportDTO == null || (reportDTO.getItemsPerPage() == null || reportDTO.getCurrentPage() == null)) {
				return failReturnObject("参数异常");
			}

			UserContainer.getUserInfo();
			reportDTO.setCompanyId(SystemContext.getCompanyId());

			PageResult<OrderReturnReportDTO> pagerResponseVO = saleReportManage.queryOrderReturnReportList(reportDTO); // 搜索
			if (reportDTO.getExport() != null && CommonConst.IS_EXPORT_YES.equals(reportDTO.getExport())) {
				return pagerResponseVO;
			} else {
				return successReturnObject(pagerResponseVO);
			}

		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * Used from every export catch block. reset clears buffered body and headers, such as the
	 * spreadsheet content type and filename, before the 500 status is set. Once the response is
	 * committed, reset would throw IllegalStateException, so a committed response is left as is
	 * and the client keeps whatever bytes already went out.
	 */
	private void sendExportError(HttpServletResponse response) {
		if (!response.isCommitted()) {
			response.reset();
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	// 导出 start
	/**
	 * "商品销售明细报表查询导出"
	 * 
	 * @param response
	 * @param queryContent
	 */
	@GetMapping("exportProductSaleDetailReport")
	@ResponseBody
	public void exportProductSaleDetailReport(HttpServletResponse response,@RequestParam("queryContent") String queryContent) {

		// Both resources are declared outside the try so the finally block can dispose the
		// workbook and close the stream on success and failure alike.
		OutputStream out = null;
		SXSSFWorkbook workbook = null;
		try {
			// Obtaining the stream first means later failures can still close it in the finally
			// block.
			out = response.getOutputStream();
			// The query arrives as URL-encoded JSON in a GET parameter; the one-argument decode
			// uses the platform default charset.
			String requestStr = URLDecoder.decode(queryContent);
			// If parsing yields null, the next setter call throws and the catch sends the error
			// status.
			ProductSaleReportDTO reportDTO = JsonUtils.JsonStringToObject(requestStr, ProductSaleReportDTO.class);
			reportDTO.setCompanyId(SystemContext.getCompanyId());
			// Page 1 with 10000 items per page is fixed here, and both values being non-null also
			// lets the query method's paging check pass.
			reportDTO.setCurrentPage(1);
			reportDTO.setItemsPerPage(10000);
			reportDTO.setExport(CommonConst.IS_EXPORT_YES);
			// This cast relies on the export flag set just above. With IS_EXPORT_YES, the query
			// method hands back the bare PageResult instead of the successReturnObject wrapper. If
			// the query answers with its failure object instead, the cast throws, and the catch
			// block below logs it and sends an error status, so the client receives no
			// spreadsheet.
			PageResult<ProductSaleReportDTO> pageResult = (PageResult<ProductSaleReportDTO>) queryProductSaleDetailReportList(reportDTO);

			// The header and filename are set before any workbook bytes are written, since they
			// cannot change once the response is committed.
			response.setContentType("application/vnd.ms-Excel");
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			// URLEncoder turns the Chinese title into percent-encoded bytes so the header stays
			// ASCII; the suffix is a 14-digit timestamp from year down to second, keeping repeated
			// downloads distinct.
			response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("商品销售明细报表导出" + dateFormat.format(date), "UTF-8") + ".xlsx");

			Map<String, String> headMap = null;

			// A configured column map for this export name takes priority; the hardcoded map below
			// is used only when none is returned.
			headMap = ExcelExportUtils.getExportHeadMap("exportProductSaleDetailReport");
			if(headMap == null){
				// Each key joins a number and a DTO property name with a bar, and each value is
				// the column title; a HashMap keeps no insertion order, so the numeric prefix is
				// the only ordering information these entries carry.
				headMap = new HashMap<String, String>();
				headMap.put("0|parentOrderCode", "父单号");
				headMap.put("1|orderCode", "子单号");
				headMap.put("2|outOrderCode", "第三方交易流水号");
				headMap.put("3|merchantCode", "供应商编码");
				headMap.put("4|merchantName", "供应商名称");
				headMap.put("5|orderLogisticsTime", "发货时间");
				headMap.put("6|deliveryCompanyName", "配送商名称");
				headMap.put("7|packageCode", "配送单号");
				headMap.put("8|createUsername", "下单账号");
				headMap.put("9|soCreateTime", "下单时间");
				headMap.put("10|orderStatusText", "订单状态");
				headMap.put("11|orderChannelText", "订单来源");
				headMap.put("12|goodReceiverName", "收货人姓名");
				headMap.put("13|goodReceiverMobile", "收货人手机");
				headMap.put("14|goodReceiverProvince", "省");
				headMap.put("15|goodReceiverCity", "市");
				headMap.put("16|goodReceiverArea", "区");
				headMap.put("17|goodReceiverAddress", "收货人地址");
				headMap.put("18|merchantProductName", "商品名称");
				headMap.put("19|merchantProductCode", "商品编码");
				headMap.put("20|thirdMerchantProductCode", "商品第三方编码");
				headMap.put("21|brandName", "品牌名称");
				headMap.put("22|orderBusinessTypeText", "销售类型");
				headMap.put("23|standard", "规格属性");
				headMap.put("24|productPriceMarket", "零售单价");
				headMap.put("25|productPriceSettle", "成本单价");
				headMap.put("26|productPriceSale", "销售单价");
				headMap.put("27|merchantProductNum", "购买数量");
				headMap.put("28|merchantBuyAmount", "购买金额");
				headMap.put("29|merchantCostAmount", "成本金额");
				headMap.put("30|serviceAmount", "服务费");
				headMap.put("31|pointsUsedMoney", "积分抵扣金额");
				headMap.put("32|orderPaidByCoupon", "优惠券抵扣金额");
				headMap.put("33|orderPromotionDiscount", "参与促销活动优惠金额");
				headMap.put("34|orderPromotionDiscountInfo", "参与促销活动信息");
				headMap.put("35|orderFreeFlagText", "免单");
				headMap.put("36|orderDeliveryFeeAccounting", "运费金额");
				headMap.put("37|orderAmount", "订单总金额");
				headMap.put("38|orderActualAmount", "订单购买金额");
				headMap.put("39|orderPaymentFirstTime", "首次付款时间");
				headMap.put("40|orderPaymentFirstChannelText", "首次付款支付方式");
				headMap.put("41|orderPaymentFirstGatewayText", "首次付款支付类型");
				headMap.put("42|orderPaymentFirstAmount", "首次付款金额");
				headMap.put("43|orderPaymentSecondTime", "尾款付款时间");
				headMap.put("44|orderPaymentSecondChannelText", "尾款支付方式");
				headMap.put("45|orderPaymentSecondGatewayText", "尾款支付类型");
				headMap.put("46|orderPaymentSecondAmount", "尾款支付金额");
				headMap.put("47|orderCompleteDate", "订单完成时间");
				headMap.put("48|orderPaymentStatusText", "支付状态");
				headMap.put("49|orderRemarkUser", "买家备注");
				headMap.put("50|orderRemarkMerchant2user", "商家给用户备注");
				headMap.put("51|orderRemarkMerchant", "商家备注");
				headMap.put("52|aftersalesFlagText", "是否发生售后");
				headMap.put("53|orderCsCancelReason", "订单取消原因");
				headMap.put("54|orderCancelDate", "取消时间");
			}
			// getListObj of the bare PageResult supplies the rows; the header map decides which
			// properties become columns.
			workbook = ExcelExportUtils.getWorkbook(headMap,
					pageResult.getListObj());
			// Writing the whole workbook to the stream is the point where the response is
			// committed; an error after this cannot be turned into a clean 500.
			workbook.write(out);
			out.flush();
			out.close();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			// By now the content type and filename headers may already be set; sendExportError
			// resets them if nothing has been committed yet.
			sendExportError(response);
		} finally {
			// SXSSFWorkbook keeps streamed rows in temporary files, and dispose removes them; it
			// runs on both success and failure.
			if (workbook != null) {
				workbook.dispose();
			}
			// The stream may already be closed by the try block; this close covers the exception
			// path, and an IOException here is logged instead of propagated.
			try {
				if (out != null) {
					out.close();
					out = null;
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}
	}

	/**
	 * "订单销售报表查询导出"
	 * 
	 * @param response
	 * @param queryContent
	 */
	@GetMapping("exportOrderSaleReport")
	@ResponseBody
	public void exportOrderSaleReport(HttpServletResponse response,@RequestParam("queryContent") String queryContent) {

		// Follows the same decode, parse, fixed paging, in-process query, header and workbook
		// sequence as the product sale export, with order-level columns.
		OutputStream out = null;
		SXSSFWorkbook workbook = null;
		try {
			out = response.getOutputStream();

			String requestStr = URLDecoder.decode(queryContent);
			OrderSaleReportDTO saleReportDTO = JsonUtils.JsonStringToObject(requestStr, OrderSaleReportDTO.class);
			saleReportDTO.setCompanyId(SystemContext.getCompanyId());
			saleReportDTO.setCurrentPage(1);
			saleReportDTO.setItemsPerPage(10000);
			saleReportDTO.setExport(CommonConst.IS_EXPORT_YES);
			// Goes through queryOrderSaleReportList rather than the manager, so the company
			// scoping and the paging check are applied a second time.
			PageResult<OrderSaleReportDTO> pageResult = (PageResult<OrderSaleReportDTO>) queryOrderSaleReportList(saleReportDTO);

			response.setContentType("application/vnd.ms-Excel");
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("订单销售报表" + dateFormat.format(date), "UTF-8") + ".xlsx");

			Map<String, String> headMap = null;

			// The export name passed here selects the configured column set; it must match what
			// ExcelExportUtils holds for this report.
			headMap = ExcelExportUtils.getExportHeadMap("exportOrderSaleReport");
			if(headMap == null){
				headMap = new HashMap<String, String>();
				headMap.put("0|orderThirdChannelText", "订单渠道");
				headMap.put("1|orderCode", "订单号");
				headMap.put("2|orderStatusText", "订单状态");
				headMap.put("3|userId", "下单会员账号");
				headMap.put("4|userEnterpriseCode", "企业编码");
				headMap.put("5|userEnterpriseLevel", "企业等级");
				headMap.put("6|userEnterpriseName", "企业名称");
				headMap.put("7|soCreateTime", "下单时间");
				headMap.put("8|orderPaymentConfirmDate", "付款时间");
				headMap.put("9|sumProductItemAmount", "商品总额");
				headMap.put("10|preferentialAmount", "商品优惠金额");
				headMap.put("11|saleAmount", "商品销售额");
				headMap.put("12|orderDeliveryFee", "运费金额");
				headMap.put("13|settleAmount", "商品成本");
				headMap.put("14|deliverySettleAmount", "物流成本");
				headMap.put("15|grossProfit", "订单商品毛利");
			}

			workbook = ExcelExportUtils.getWorkbook(headMap,
					pageResult.getListObj());
			workbook.write(out);
			out.flush();
			out.close();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			sendExportError(response);
		} finally {
			if (workbook != null) {
				workbook.dispose();
			}
			try {
				if (out != null) {
					out.close();
					out = null;
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}

	}

	/**
	 * "订单销售汇总报表查询导出"
	 * 
	 * @param response
	 * @param queryContent
	 */
	@GetMapping("exportOrderSaleTotalReport")
	@ResponseBody
	public void exportOrderSaleTotalReport(HttpServletResponse response,@RequestParam("queryContent") String queryContent) {

		// Exports the summary report through queryOrderSaleTotalReportList with the same fixed
		// paging and export flag as the other in-process exports.
		OutputStream out = null;
		SXSSFWorkbook workbook = null;
		try {
			out = response.getOutputStream();

			String requestStr = URLDecoder.decode(queryContent);
			OrderSaleReportDTO saleReportDTO = JsonUtils.JsonStringToObject(requestStr, OrderSaleReportDTO.class);
			saleReportDTO.setCompanyId(SystemContext.getCompanyId());
			saleReportDTO.setCurrentPage(1);
			saleReportDTO.setItemsPerPage(10000);
			saleReportDTO.setExport(CommonConst.IS_EXPORT_YES);
			// A failure inside queryOrderSaleTotalReportList returns a failure object, not a
			// PageResult, so this cast throws and the catch sends the error status.
			PageResult<OrderSaleReportDTO> pageResult = (PageResult<OrderSaleReportDTO>) queryOrderSaleTotalReportList(saleReportDTO);

			response.setContentType("application/vnd.ms-Excel");
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("商品销售汇总报表" + dateFormat.format(date), "UTF-8") + ".xlsx");

			Map<String, String> headMap = null;
			// The default columns include tax-rate and with/without-tax amounts, which the summary
			// DTO rows are expected to carry.
			headMap = ExcelExportUtils.getExportHeadMap("exportOrderSaleTotalReport");
			if(headMap == null){
				headMap = new HashMap<String, String>();
				headMap.put("0|merchantCode", "商家编码");
				headMap.put("1|merchantName", "商家名称");
				headMap.put("2|merchantProductCode", "商品编码");
				headMap.put("3|thirdMerchantProductCode", "商品第三方编码");
				headMap.put("4|orderBusinessTypeText", "销售类型");
				headMap.put("5|merchantProductName", "商品名称");
				headMap.put("6|productPriceSale", "销售单价");
				headMap.put("7|productPriceSettle", "成本单价");
				headMap.put("8|merchantProductNum", "发货数量");
				headMap.put("9|returnProductItemNum", "回收数量");
				headMap.put("10|addedValueTaxRate", "税率");
				headMap.put("11|merchantSaleAmount", "销售金额");
				headMap.put("12|merchantSaleAmountWithoutTax", "不含税销售金额");
				headMap.put("13|saleAddedValueTax", "销售增值税");
				headMap.put("14|merchantCostAmount", "成本金额");
				headMap.put("15|merchantCostAmountWithoutTax", "不含税成本金额");
				headMap.put("16|costAddedValueTax", "成本增值税");
			}

			workbook = ExcelExportUtils.getWorkbook(headMap,
					pageResult.getListObj());
			workbook.write(out);
			out.flush();
			out.close();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			sendExportError(response);
		} finally {
			if (workbook != null) {
				workbook.dispose();
			}
			try {
				if (out != null) {
					out.close();
					out = null;
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}

	}
	
	
	/**
	 * "供应商对账报表查询导出"
	 * 
	 * @param response
	 * @param queryContent
	 */
	@GetMapping("exportMerchantSettleReport")
	@ResponseBody
	public void exportMerchantSettleReport(HttpServletResponse response,@RequestParam("queryContent") String queryContent) {

		// Builds one spreadsheet for one or more merchants, querying the manager directly per
		// merchant instead of going through a query handler.
		OutputStream out = null;
		SXSSFWorkbook workbook = null;
		// Rows accumulate across all merchant ids in the loop, so the final workbook holds every
		// merchant's rows in request order.
		List<OrderSaleReportDTO> rows = new ArrayList<OrderSaleReportDTO>();
		// Reassigned inside the loop on each merchant lookup; this initial instance is never read.
		MerchantGetMerchantInfoByIdResponse merchantDTO = new MerchantGetMerchantInfoByIdResponse();
		try {
			out = response.getOutputStream();

			String requestStr = URLDecoder.decode(queryContent);
			OrderSaleReportDTO saleReportDTO = JsonUtils.JsonStringToObject(requestStr, OrderSaleReportDTO.class);
			saleReportDTO.setCompanyId(SystemContext.getCompanyId());
			saleReportDTO.setCurrentPage(1);
			saleReportDTO.setItemsPerPage(10000);
			saleReportDTO.setExport(CommonConst.IS_EXPORT_YES);
			
			// A null or empty merchantIds list skips the loop, leaves workbook null and ends in
			// the 400 branch below.
			if (CollectionUtils.isNotEmpty(saleReportDTO.getMerchantIds())) {
				for (Long merchantId : saleReportDTO.getMerchantIds()) {
					// The same DTO is reused for every merchant, so only merchantId differs
					// between iterations; the company, paging and export values set above stay
					// fixed.
					saleReportDTO.setMerchantId(merchantId);
					merchantDTO = merchantServiceFacade.queryMerchantById(merchantId);
					if (merchantDTO == null) {
						failReturnObject("商家信息获取异常");
					} else {
						saleReportDTO.setMerchantId(merchantId);
					}
					// Each merchant is queried separately at page 1 with up to 10000 items, so the
					// limit applies per merchant rather than to the whole file.
					PageResult<OrderSaleReportDTO> pageResult = saleReportManage.queryOrderSaleReconciliationReportList(saleReportDTO);
					response.setContentType("application/vnd.ms-Excel");
					Date date = new Date();
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
					// Content type and filename are set again on every iteration; the value from
					// the last merchant is the one sent.
					response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("供应商对账报表" + dateFormat.format(date), "UTF-8") + ".xlsx");

					Map<String, String> headMap = null;

					headMap = ExcelExportUtils.getExportHeadMap("exportMerchantSettleReport");
					if(headMap == null){
						headMap = new HashMap<String, String>();
						headMap.put("0|orderCode", "蓝海子单号");
						headMap.put("1|merchantProductName", "商品名称");
						headMap.put("2|merchantProductCode", "商品编号");
						headMap.put("3|merchantProductNum", "销售数量");
						headMap.put("4|merchantSaleAmount", "销售金额");
						headMap.put("5|merchantCostAmount", "成本金额");
						headMap.put("6|serviceAmount", "服务费");
						headMap.put("7|otherAmount", "其他");
					}

					// A null row list from the manager adds nothing rather than failing the whole
					// export.
					if (pageResult.getListObj() != null) {
						rows.addAll(pageResult.getListObj());
					}
					// Each iteration rebuilds the workbook from all rows so far, so the previous
					// one is disposed first to remove its temporary files. Example: merchantIds
					// [7, 9] build one workbook from merchant 7's rows, then dispose it and build
					// another from the rows of both.
					if (workbook != null) {
						workbook.dispose();
					}
					workbook = ExcelExportUtils.getWorkbook(headMap,
							rows);
				}
			}

			// A workbook is built on every loop pass, so null here means the loop never ran.
			// sendError is used because no spreadsheet bytes have been written yet; the finally
			// block still closes the stream.
			if (workbook == null) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}
			// Only the workbook from the last iteration is written, and it already contains the
			// rows of every merchant.
			workbook.write(out);
			out.flush();
			out.close();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			sendExportError(response);
		} finally {
			if (workbook != null) {
				workbook.dispose();
			}
			try {
				if (out != null) {
					out.close();
					out = null;
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}

	}
	
	/**
	 * "商品退货明细查询导出"
	 * 
	 * @param response
	 * @param queryContent
	 */
	@GetMapping("exportProductReturnReport")
	@ResponseBody
	public void exportProductReturnReport(HttpServletResponse response,@RequestParam("queryContent") String queryContent) {

		// Same in-process export flow as the others, driven by queryProductReturnReportList and
		// ProductReturnReportDTO.
		OutputStream out = null;
		SXSSFWorkbook workbook = null;
		try {
			out = response.getOutputStream();
			String requestStr = URLDecoder.decode(queryContent);
			ProductReturnReportDTO reportDTO = JsonUtils.JsonStringToObject(requestStr, ProductReturnReportDTO.class);
			reportDTO.setCompanyId(SystemContext.getCompanyId());
			reportDTO.setCurrentPage(1);
			reportDTO.setItemsPerPage(10000);
			reportDTO.setExport(CommonConst.IS_EXPORT_YES);
			// The generic type in this cast is erased at runtime, so only the PageResult class is
			// checked; the rows themselves are what queryProductReturnReportList produced.
			PageResult<OrderSaleReportDTO> pageResult = (PageResult<OrderSaleReportDTO>) queryProductReturnReportList(reportDTO);

			response.setContentType("application/vnd.ms-Excel");
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("商品退货明细报表" + dateFormat.format(date), "UTF-8") + ".xlsx");

			Map<String, String> headMap = null;

			headMap = ExcelExportUtils.getExportHeadMap("exportProductReturnReport");
			// Default columns cover order and after-sale codes, product data, request and refund
			// times, and the refunded quantity and amount.
			if(headMap == null){
				headMap = new HashMap<String, String>();
				headMap.put("0|orderCode", "订单号");
				headMap.put("1|afterOrderCode", "售后单号");
				headMap.put("2|userId", "下单会员账号");
				headMap.put("3|merchantProductCode", "商品编码");
				headMap.put("4|merchantProductName", "商品名称");
				headMap.put("5|categoryName", "商品类目");
				headMap.put("6|merchantProductTypeText", "商品类型");
				headMap.put("7|returnCreateTime", "申请退款时间");
				headMap.put("8|refundTime", "退款完成时间");
				headMap.put("9|merchantProductNum", "退款数量");
				headMap.put("10|actualReturnAmount", "退款金额");
			}

			workbook = ExcelExportUtils.getWorkbook(headMap,
					pageResult.getListObj());
			workbook.write(out);
			out.flush();
			out.close();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			sendExportError(response);
		} finally {
			if (workbook != null) {
				workbook.dispose();
			}
			try {
				if (out != null) {
					out.close();
					out = null;
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}

	}
	
	/**
	 * "订单退货明细查询导出"
	 * 
	 * @param response
	 * @param queryContent
	 */
	@GetMapping("exportOrderReturnReport")
	@ResponseBody
	public void exportOrderReturnReport(HttpServletResponse response,@RequestParam("queryContent") String queryContent) {

		// Order-level return export; same flow and cleanup as the product return export, driven by
		// queryOrderReturnReportList.
		OutputStream out = null;
		SXSSFWorkbook workbook = null;
		try {
			out = response.getOutputStream();
			String requestStr = URLDecoder.decode(queryContent);
			OrderReturnReportDTO reportDTO = JsonUtils.JsonStringToObject(requestStr, OrderReturnReportDTO.class);
			reportDTO.setCompanyId(SystemContext.getCompanyId());
			reportDTO.setCurrentPage(1);
			reportDTO.setItemsPerPage(10000);
			reportDTO.setExport(CommonConst.IS_EXPORT_YES);
			// If queryOrderReturnReportList caught an exception, it returned its failure object,
			// so this cast fails and the response becomes a 500 when still uncommitted.
			PageResult<OrderReturnReportDTO> pageResult = (PageResult<OrderReturnReportDTO>) queryOrderReturnReportList(reportDTO);

			response.setContentType("application/vnd.ms-Excel");
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("订单退货明细报表" + dateFormat.format(date), "UTF-8") + ".xlsx");

			
			Map<String, String> headMap = null;
			headMap = ExcelExportUtils.getExportHeadMap("exportOrderReturnReport");
			// Default columns keep the refunded goods amount and the refunded freight amount as
			// separate columns.
			if(headMap == null){
				headMap = new HashMap<String, String>();
				headMap.put("0|orderCode", "订单编号");
				headMap.put("1|afterOrderCode", "售后单号");
				headMap.put("2|returnTypeText", "退款类型");
				headMap.put("3|userId", "下单会员账号");
				headMap.put("4|returnCreateTime", "申请退款时间");
				headMap.put("5|refundTime", "退款完成时间");
				headMap.put("6|actualReturnAmount", "退货款金额");
				headMap.put("7|freight", "退运费金额");
			}

			workbook = ExcelExportUtils.getWorkbook(headMap,
					pageResult.getListObj());
			workbook.write(out);
			out.flush();
			out.close();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			sendExportError(response);
		} finally {
			if (workbook != null) {
				workbook.dispose();
			}
			try {
				if (out != null) {
					out.close();
					out = null;
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}

	}
	



}
