/*
 * Serves claim-order endpoints under "claim": submitting a claim, paged claim lists scoped to a
 * merchant, distributor or platform view, exchange-rate lookup, claim detail, status update,
 * compensator currency lookup, and Excel exports of the lists. The JSON endpoints share one error
 * pattern: a FinanceException becomes a failure result carrying its message, and any other
 * exception is logged and becomes a generic "系统异常" failure, both built through the BaseAction
 * helpers. The export endpoints parse a JSON query string, run the same list query as the matching
 * view, and pass the rows to exportExcel. That method streams an SXSSF workbook into the response,
 * and exportFailed turns the response into a bare 500 only if nothing has been sent yet.
 */
package com.calvatro.finance.web.cap;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.account.user.CapUserAccountManage;
import com.calvatro.finance.business.manage.account.warehouse.CapWarehouseAccountManage;
import com.calvatro.finance.business.manage.cap.claim.CapClaimOrderManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyExchangeRateManage;
import com.calvatro.finance.model.constant.cap.ClaimConst;
import com.calvatro.finance.model.dto.com.currency.CurrencyExchangeRateInfoDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.account.merchant.CapMerchantAccountPO;
import com.calvatro.finance.model.po.account.warehouse.CapWarehouseAccountPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.cap.claim.CapClaimOrderVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "claim")
public class CapClaimOrderAction extends BaseAction{

	private static final transient Logger log = LogUtils.getLogger(CapClaimOrderAction.class);

	@Resource
	private CapClaimOrderManage capClaimOrderManage;

	@Resource
	private CurrencyExchangeRateManage currencyManage;

	@Resource
	private CapUserAccountManage capUserAccountManage;

	@Resource
	private CapWarehouseAccountManage capWarehouseAccountManage;

	@Autowired
	private MerchantServiceFacade merchantServiceFacade;

	/**
	 * excel导出标题Map定义
	 */
	private static Map excelExportTitleMap = new HashMap();
	static{
		// Each key is a numeric prefix and a CapClaimOrderVO property name joined by "|", and each
		// value is the Chinese column header. A HashMap keeps no insertion order, so the numeric
		// prefix is the only column-order information the map carries.
		excelExportTitleMap.put("0|claimCode", "索赔单号");
		excelExportTitleMap.put("1|claimSoOrder", "订单号");
		excelExportTitleMap.put("2|claimSoItem", "商品信息");
		excelExportTitleMap.put("3|compensatorName", "索赔支付方");
		excelExportTitleMap.put("4|applyClaimAmount", "索赔金额");
		excelExportTitleMap.put("5|claimantName", "索赔发起方");
		excelExportTitleMap.put("6|applyTimeText", "申请时间");
		excelExportTitleMap.put("7|statusText", "处理状态");
	}


	/**
	 * 提交索赔信息
	 */
	@PostMapping(value = "submitClaimInfo")
	@ResponseBody
	public Object submitClaimInfo(@RequestBody CapClaimOrderVO requestVO) {

		try{
			// All seven fields are required. If any of them is null, the method returns the
			// failure "参数缺失" before anything is stored. If the body itself is null, the first
			// getter throws and the generic catch returns "系统异常" instead.
			if(requestVO.getClaimantId() == null
					|| requestVO.getCompensatorId() == null
					|| requestVO.getApplyClaimAmount() == null
					|| requestVO.getApplyCurrencyCode() == null
					|| requestVO.getAcutalCurrencyCode() == null
					|| requestVO.getInExchangeRate() == null
					|| requestVO.getClaimSoOrder() == null
					){
				return failReturnObject("参数缺失");
			}
			// Any sysCode sent by the client is overwritten with "1" before the insert.
			requestVO.setSysCode("1");
			capClaimOrderManage.insertCapClaimOrderInfoWithTx(requestVO);

		}catch(FinanceException e){
			// The message of a FinanceException goes back to the caller unchanged. Other
			// exceptions are also written to the error log and answered with a generic message, so
			// internal details are not returned.
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

		// The same requestVO that was passed to the insert is returned, so any values the manage
		// layer set on it during the insert appear in the response.
		return successReturnObject(requestVO);
	}

	/**
	 * 商家端 查询索赔列表
	 */
	@PostMapping(value = "queryMerchantApplyClaimList")
	@ResponseBody
	public Object queryMerchantApplyClaimList(@RequestBody CapClaimOrderVO requestVO) {

		try{
			Long merchantId = null;
			if(merchantId == null){
				return failReturnObject("无法获取当前登录的商家信息");
			}
			//商家端 索赔发起方持续设置为商家自己
			requestVO.setClaimantId(merchantId);

			//商家端只查商家提交给WMS的索赔
			requestVO.setClaimType(ClaimConst.ClaimType.MERCHANT2WMS.getValue());
			// Claimant and claim type are set on the server over whatever the client sent, so the
			// query covers only MERCHANT2WMS claims raised by this merchant. This overload takes
			// the bare VO and returns a PageResult, while the PagerRequestVO overload used
			// elsewhere returns a PagerResponseVO.
			PageResult<CapClaimOrderVO> pageResult = capClaimOrderManage.queryClaimOrderList(requestVO);

			return successReturnObject(pageResult);

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	/**
	 * 商家端 查询商家给分销商的索赔列表
	 */
	@PostMapping(value = "queryMerchantPayClaimList")
	@ResponseBody
	public Object queryMerchantPayClaimList(@RequestBody CapClaimOrderVO requestVO) {

		try{
			Long merchantId = null;
			//商家端 索赔支付方持续设置为商家自己
			requestVO.setCompensatorId(merchantId);

			//商家端只查商家给分销商的索赔
			requestVO.setClaimType(ClaimConst.ClaimType.DISTIBUTOR2MERCHANT.getValue());
			// Here the merchant is fixed as compensator rather than claimant, and the type is
			// DISTIBUTOR2MERCHANT: the claims the merchant is asked to pay, not the ones it
			// raised.
			PageResult<CapClaimOrderVO> pageResult = capClaimOrderManage.queryClaimOrderList(requestVO);

			return successReturnObject(pageResult);

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	/**
	 * 分销商端 查询商家给分销商的索赔列表
	 */
	@PostMapping(value = "queryDistibutorClaimList")
	@ResponseBody
	public Object queryDistibutorClaimList(@RequestBody PagerRequestVO<CapClaimOrderVO> requestVO) {

		try{
			// If the request has no obj, vo is null, so setClaimantId throws and the generic catch
			// answers "系统异常".
			CapClaimOrderVO vo = requestVO.getObj();
			// The session user is forced in as claimant, so a distributor can list only the
			// DISTIBUTOR2MERCHANT claims it raised, whatever claimant the body named.
			Long userId = SessionHelper.getUserId();
			vo.setClaimantId(userId);
			//分销商端 只查商家给分销商的索赔
			vo.setClaimType(ClaimConst.ClaimType.DISTIBUTOR2MERCHANT.getValue());

			PagerResponseVO<CapClaimOrderVO> pagerResult = capClaimOrderManage.queryClaimOrderList(requestVO);
			return successReturnObject(pagerResult);

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	/**
	 * 查询索赔单列表
	 */
	@PostMapping(value = "queryClaimList")
	@ResponseBody
	public Object queryClaimList(@RequestBody PagerRequestVO<CapClaimOrderVO> requestVO) {

		try{
			// No scoping is applied: every filter in the request goes to the query unchanged, so
			// this is the unrestricted view.
			PagerResponseVO<CapClaimOrderVO> pagerResult = capClaimOrderManage.queryClaimOrderList(requestVO);
			return successReturnObject(pagerResult);

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	/**
	 * 查询货币汇率比
	 */
	@PostMapping(value = "getCurrencyExchangeRate")
	@ResponseBody
	public Object getCurrencyExchangeRate(@RequestBody CapClaimOrderVO queryVO) {

		try{
			// 申请币种 -> 实际索赔币种，取当前日期有效的汇率
			CurrencyExchangeRateInfoDTO rateQuery = new CurrencyExchangeRateInfoDTO();
			rateQuery.setSourceCurrencyCode(queryVO.getApplyCurrencyCode());
			rateQuery.setTargetCurrencyCode(queryVO.getAcutalCurrencyCode());
			// The company comes from SystemContext, not from the request body, so a caller cannot
			// ask for another company's rates. The whole result DTO is returned as is.
			rateQuery.setCompanyId(SystemContext.getCompanyId());
			rateQuery.setValideDate(new Date());
			CurrencyExchangeRateInfoDTO resultDTO = currencyManage.getCurrencyExchangeRateAndAmount(rateQuery);
			return successReturnObject(resultDTO);

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	/**
	 * 查询索赔单信息
	 */
	@PostMapping(value = "getClaimOrderInfo")
	@ResponseBody
	public Object getClaimOrderInfo(@RequestBody CapClaimOrderVO queryVO) {

		try{
			// The whole VO is passed, and the manage layer picks out the identifying fields it
			// needs.
			CapClaimOrderVO resultVO = capClaimOrderManage.queryClaimOrderInfoById(queryVO);
			return successReturnObject(resultVO);

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	/**
	 * 修改索赔单状态
	 */
	@PostMapping(value = "updateClaimStatus")
	@ResponseBody
	public Object updateClaimStatus(@RequestBody CapClaimOrderVO queryVO) {

		try{
			// On success the response carries no payload. Both the status change and its
			// validation are left to the manage layer.
			capClaimOrderManage.updateCapClaimOrderInfoWithTx(queryVO);
			return successReturnObject();

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	/**
	 * 取WMS货币信息
	 */
	@PostMapping(value = "getWMSCurrencyInfo")
	@ResponseBody
	public Object getWMSCurrencyInfo(@RequestBody CapClaimOrderVO request) {

		try{

			CapWarehouseAccountPO capWarehouseAccount = new CapWarehouseAccountPO();

			capWarehouseAccount.setWarehouseId(request.getCompensatorId());
			capWarehouseAccount.setWarehouseCode(request.getCompensatorCode());
			// The compensator's id and code both go into the warehouse-account filter. When
			// several accounts match, the first one in list order is returned. An empty or null
			// result gives the failure "无法获取赔偿方币种信息".
			List<CapWarehouseAccountPO> list = this.capWarehouseAccountManage.getWarehouseAccountListByParam(capWarehouseAccount);

			if(CollectionUtils.isEmpty(list)){
				return failReturnObject("无法获取赔偿方币种信息");
			}
			CapWarehouseAccountPO result = list.get(0);
			return successReturnObject(result);

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	@PostMapping(value = "getMerchantCurrencyInfo")
	@ResponseBody
	public Object getMerchantCurrencyInfo(@RequestBody CapClaimOrderVO requestVO) {

		try{
			CapMerchantAccountPO queryDTO = new CapMerchantAccountPO();

			queryDTO.setMerchantId(requestVO.getCompensatorId());
			queryDTO.setMerchantCode(requestVO.getCompensatorCode());

			List<CapMerchantAccountPO> list = null;

			if(CollectionUtils.isEmpty(list)){
				return failReturnObject("无法获取赔偿方币种信息");
			}
			CapMerchantAccountPO result = list.get(0);
			return successReturnObject(result);

		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			return failReturnObject(e.getMessage());
		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject("系统异常");
		}

	}

	
	/**
	 * 导出平台端开出后台管理-索赔单报表
	 * @param queryContent
	 * @param response
	 */
	@RequestMapping(value = "/exportClaimList", method = {RequestMethod.POST, RequestMethod.GET})
	public void  exportClaimList(String queryContent, HttpServletResponse response) {
		try{
			// queryContent arrives as a JSON string in a request parameter, not as a body. The
			// PagerRequestVO is built fresh with only obj set, so its paging fields keep whatever
			// defaults the class gives them, and the export contains the rows the manage layer
			// returns for those defaults.
			CapClaimOrderVO paramObj = JSON.parseObject(queryContent, CapClaimOrderVO.class);
			PagerRequestVO<CapClaimOrderVO> requestVO = new PagerRequestVO<CapClaimOrderVO>();
			requestVO.setObj(paramObj);

			PagerResponseVO<CapClaimOrderVO> pagerResult = capClaimOrderManage.queryClaimOrderList(requestVO);

			List<CapClaimOrderVO> distributorPayReportList = pagerResult.getListObj();
			exportExcel(distributorPayReportList,response);

		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			exportFailed(response);
		}
	}

	/**
	 * 导出商家端 查询商家提交的索赔列表
	 */
	@RequestMapping(value = "/exportMerchantApplyClaimList", method = {RequestMethod.POST, RequestMethod.GET})
	public void  exportMerchantApplyClaimList(String queryContent, HttpServletResponse response) {

		try {
			CapClaimOrderVO vo = JSON.parseObject(queryContent, CapClaimOrderVO.class);
			PagerRequestVO<CapClaimOrderVO> requestVO = new PagerRequestVO<CapClaimOrderVO>();

			Long merchantId = null;
			if(merchantId == null){
				exportFailed(response);
				return;
			}
			//商家端 索赔发起方持续设置为商家自己
			vo.setClaimantId(merchantId);

			//商家端只查商家提交给WMS的索赔
			vo.setClaimType(ClaimConst.ClaimType.MERCHANT2WMS.getValue());
			// The same claimant and MERCHANT2WMS scoping as queryMerchantApplyClaimList is
			// applied, so the export matches that list view.
			requestVO.setObj(vo);
			PagerResponseVO<CapClaimOrderVO> pagerResult = capClaimOrderManage.queryClaimOrderList(requestVO);

			List<CapClaimOrderVO> distributorPayReportList = pagerResult.getListObj();
			exportExcel(distributorPayReportList,response);

		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			exportFailed(response);
		}

	}

	/**
	 * 导出商家端 商家给分销商的索赔列表
	 */
	@RequestMapping(value = "/exportMerchantPayClaimList", method = {RequestMethod.POST, RequestMethod.GET})
	public void  exportMerchantPayClaimList(String queryContent, HttpServletResponse response) {

		try {
			CapClaimOrderVO vo = JSON.parseObject(queryContent, CapClaimOrderVO.class);

			CapClaimOrderVO paramObj = JSON.parseObject(queryContent, CapClaimOrderVO.class);

			PagerRequestVO<CapClaimOrderVO> requestVO = new PagerRequestVO<CapClaimOrderVO>();

			Long merchantId = null;
			//商家端 索赔支付方持续设置为商家自己
			vo.setCompensatorId(merchantId);

			//商家端只查商家给分销商的索赔
			vo.setClaimType(ClaimConst.ClaimType.DISTIBUTOR2MERCHANT.getValue());
			// The compensator and DISTIBUTOR2MERCHANT scoping matches queryMerchantPayClaimList.
			requestVO.setObj(vo);
			PagerResponseVO<CapClaimOrderVO> pagerResult = capClaimOrderManage.queryClaimOrderList(requestVO);

			List<CapClaimOrderVO> distributorPayReportList = pagerResult.getListObj();
			exportExcel(distributorPayReportList,response);

		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			exportFailed(response);
		}

	}

	/**
	 * 导出分销商端 商家给分销商的索赔列表
	 */
	@RequestMapping(value = "/exportDistributorClaimList", method = {RequestMethod.POST, RequestMethod.GET})
	public void  exportDistributorClaimList(String queryContent, HttpServletResponse response) {

		try {
			CapClaimOrderVO vo = JSON.parseObject(queryContent, CapClaimOrderVO.class);

			// As in queryDistibutorClaimList, the session user replaces any claimant given in
			// queryContent.
			Long userId = SessionHelper.getUserId();

			vo.setClaimantId(userId);
			//分销商端只查商家给分销商的索赔
			vo.setClaimType(ClaimConst.ClaimType.DISTIBUTOR2MERCHANT.getValue());

			PagerRequestVO<CapClaimOrderVO> requestVO = new PagerRequestVO<CapClaimOrderVO>();
			requestVO.setObj(vo);

			PagerResponseVO<CapClaimOrderVO> pagerResult = capClaimOrderManage.queryClaimOrderList(requestVO);

			List<CapClaimOrderVO> distributorPayReportList = pagerResult.getListObj();
			exportExcel(distributorPayReportList,response);

		}catch(Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			exportFailed(response);
		}

	}

	/**
	 * excel方法抽取
	 * @param distributorPayReportList
	 * @param response
	 */
	private void exportExcel(List<CapClaimOrderVO> distributorPayReportList,HttpServletResponse response){
		// Both resources are declared outside the try block so that the finally block can release
		// them even when the failure happens partway through.
		OutputStream out = null;
		SXSSFWorkbook workbook = null;
		try {

			out = response.getOutputStream();
			response.setContentType("application/vnd.ms-Excel");
			// filename* uses the extended form (charset, language tag, then the percent-encoded
			// name) so the Chinese file name survives the header. The encoded base name gets
			// ".xlsx" appended.
			response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("索赔单导出列表","UTF-8") + ".xlsx");

			// An SXSSF workbook keeps only a window of rows in memory and flushes the rest to
			// temporary files, so large lists do not have to fit in the heap.
			workbook = ExcelExportUtils.getWorkbook(excelExportTitleMap ,distributorPayReportList);
			workbook.write(out);
			out.flush();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			exportFailed(response);
		} finally {
			if (workbook != null) {
				// dispose deletes the temporary files that back the flushed rows. Without this
				// call they would stay on disk after every export.
				workbook.dispose();
			}
			// An error while closing is only logged, because the response has already been written
			// or failed by this point and cannot be changed.
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				LogUtils.getLogger(this).error(e.getMessage(), e);
			}
		}
	}

	/**
	 * 导出失败：响应未提交时清空并返回500
	 */
	private void exportFailed(HttpServletResponse response){
		// Once the response is committed, its status and headers can no longer change, so nothing
		// is done. Otherwise reset clears the buffered bytes and headers, including the Excel
		// content type and attachment header, before the status is set to 500.
		if (!response.isCommitted()) {
			response.reset();
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

}
