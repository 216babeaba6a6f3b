/*
 * Serves the customer sales reconciliation screens as a Spring MVC controller: paged list queries,
 * paged and unpaged item queries, merchant pass or no-pass confirmation, item amount sums and an
 * Excel export of the order list. Every JSON endpoint hands its request body to
 * ChkCustomerSoManage and wraps the outcome with BaseAction's successReturnObject or
 * failReturnObject. Any exception is logged and turned into a failure object whose text is a
 * FinExceptionEnum name, a colon and the exception message. The list query and the export fill the
 * session's merchant ids into the request before calling the manage layer, and the confirmations
 * stamp the current user and time first.
 */
package com.calvatro.finance.web.chk.customer;

import com.calvatro.common.utils.date.DateFormat;
import com.calvatro.common.utils.date.DateUtils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.chk.customer.ChkCustomerSoManage;
import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoDTO;
import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoItemDTO;
import com.calvatro.finance.model.enums.CustomerTypeEnum;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoItemPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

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
 * 客户销售对账
 */
@Controller
@RequestMapping("/chkCustomerSo")
public class ChkCustomerSoAction extends BaseAction {

	private static final transient Logger log = LogUtils.getLogger(ChkCustomerSoAction.class);

	@Autowired
	private ChkCustomerSoManage chkCustomerSoManage;


	/**
	 * 查询客户销售对账单列表
	 */
    @PostMapping("queryChkCustomerSoList")
    @ResponseBody
    public Object queryChkCustomerSoList(@RequestBody PagerRequestVO<ChkCustomerSoDTO> pageRequestVO){

		try{
        	// 商家业务数据权限
			List<Long> authMerchantIds = SessionHelper.getMerchantIds();

			// This overwrites any merchantIds the client sent, so results stay within the
			// session's merchants; a body without obj throws here and the catch below returns the
			// ERR_CHK_01 failure.
			pageRequestVO.getObj().setMerchantIds(authMerchantIds);
			// 按模糊查询对账订单列表
			PageResult<ChkCustomerSoDTO> result = chkCustomerSoManage.queryChkCustomerSoList(pageRequestVO);
			return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_CHK_01.getName()+":"+e.getMessage());
        }
    }

	/**
	 * 分页查询对账单明细
	 * @param pageRequestVO pageRequestVO
	 * @return Object
	 */
	@PostMapping("queryChkCustomerSoItemList")
	@ResponseBody
	public Object queryChkCustomerSoItemList(@RequestBody PagerRequestVO<ChkCustomerSoItemPO> pageRequestVO) {
		// A missing body or missing obj returns the message key at once, before the manage layer
		// is called.
		if (pageRequestVO == null || pageRequestVO.getObj() == null) {
			return failReturnObject("query.parameter.missing" );
		}
		try {
			// 查询对账单明细列表
			PageResult<ChkCustomerSoItemPO> pageResult = chkCustomerSoManage.queryChkCustomerSoItemList(pageRequestVO);
			return successReturnObject(pageResult);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject(FinExceptionEnum.ERR_CHK_02.getName() + ":" + e.getMessage());
		}
	}

	/**
	 * 不分页查询对账单明细
	 * @param quer quer
	 * @return Object
	 */
	@PostMapping("queryChkCustomerSoItemListWithoutPage")
	@ResponseBody
	public Object queryChkCustomerSoItemList(@RequestBody ChkCustomerSoItemPO quer) {
		// This overload is mapped to its own path and needs chkCustomerSoId, so it only ever lists
		// the items of one reconciliation order.
		if (quer == null || quer.getChkCustomerSoId() == null) {
			return failReturnObject("query.parameter.missing" );
		}
		try {
			// 查询对账单明细列表
			List<ChkCustomerSoItemPO> pageResult = chkCustomerSoManage.queryChkCustomerSoItemList(quer);
			return successReturnObject(pageResult);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject(FinExceptionEnum.ERR_CHK_02.getName() + ":" + e.getMessage());
		}
	}

	/**
	 * 商家对账不通过
	 * @param requestDTO requestDTO
	 * @return Object
	 */
	@PostMapping("confirmChkCustomerSoNoPass")
	@ResponseBody
    public Object confirmChkCustomerSoNoPass(@RequestBody ChkCustomerSoDTO requestDTO) {
        try {
            // The user comes from the thread's UserContainer; if it is null, getUsername throws
            // and the catch returns the ERR_CHK_03 failure.
            UserInfo userCache = UserContainer.getUserInfo();
            // 当前用户
            requestDTO.setChkMerchantUsername(userCache.getUsername());
            // The confirmation time is the server's clock at the moment of the request, not a
            // value from the client.
            requestDTO.setChkMerchantTime(new Date());
            // 商家对账不通过
            chkCustomerSoManage.batchUpdateChkConfirmNoPassWithTx(requestDTO);
			return successReturnObject();
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject(FinExceptionEnum.ERR_CHK_03.getName()+":"+e.getMessage());
		}

	}

	/**
	 * 商家对账通过
	 * @param requestDTO requestDTO
	 * @return Object
	 */
	@PostMapping("confirmChkCustomerSoPass")
	@ResponseBody
    public Object confirmChkCustomerSoPass(@RequestBody ChkCustomerSoDTO requestDTO) {
        try {
            // Same stamping as the no-pass endpoint; only the manage method called afterwards
            // differs.
            UserInfo userCache = UserContainer.getUserInfo();
            // 当前用户
            requestDTO.setChkMerchantUsername(userCache.getUsername());
            requestDTO.setChkMerchantTime(new Date());
            // 商家对账通过
            chkCustomerSoManage.batchUpdateChkConfirmPassWithTx(requestDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
            return failReturnObject(FinExceptionEnum.ERR_CHK_03.getName() + ":" + e.getMessage());
        }
	}

	/**
	 * 统计商家对账订单的明细的金额
	 * @param requestDTO requestDTO
	 * @return Object
	 */
	@PostMapping("sumChkCustomerItemsAmt")
	@ResponseBody
	public Object sumChkCustomerItemsAmt(@RequestBody ChkCustomerSoItemDTO requestDTO) {
		try {
			ChkCustomerSoItemDTO result = chkCustomerSoManage.sumChkCustomerSoItemAmt(requestDTO);
			return successReturnObject(result);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return failReturnObject(FinExceptionEnum.ERR_CHK_04.getName() + ":" + e.getMessage());
		}
	}

	/**
	 * 导出对账订单
	 * @param response response
	 * @param queryContent queryContent
	 */
	@GetMapping("/exportChkCustomerSoList")
	@ResponseBody
	public void exportChkCustomerSoList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
		// Declared outside the try so the finally block can close it, even if a later step fails.
		OutputStream out = null;
		try {
			out = response.getOutputStream();
			// queryContent is URL-encoded JSON for a ChkCustomerSoDTO; it is decoded as UTF-8 and
			// then parsed.
			String requestStr = URLDecoder.decode(queryContent, "UTF-8");
			ChkCustomerSoDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, ChkCustomerSoDTO.class);
			PagerRequestVO<ChkCustomerSoDTO> pageRequestVO = new PagerRequestVO<>();
			pageRequestVO.setCurrentPage(1);
			// One page of 10000 rows is requested, so the file holds at most the first 10000
			// matching orders.
			pageRequestVO.setItemsPerPage(10000);
			pageRequestVO.setObj(requestDTO);

			List<Long> authMerchantIds = null;
			// Only a logged-in user gets the session merchant filter; otherwise authMerchantIds
			// stays null and the DTO's merchantIds are used as sent.
			if (UserContainer.isLogin()) {
				// 商家业务数据权限
				authMerchantIds = SessionHelper.getMerchantIds();
				pageRequestVO.getObj().setMerchantIds(authMerchantIds);
			}

			// 按模糊查询对账订单列表
			PageResult<ChkCustomerSoDTO> result = chkCustomerSoManage.queryChkCustomerSoList(pageRequestVO);
			// 设置导出文件类型
			response.setContentType("application/vnd.ms-Excel");
			// The customer type is compared as a string with CustomerType_7's finance platform
			// type; a match picks the inter-merchant file name, and any other or null type picks
			// the key-account name.
			if (requestDTO.getCustomerType() != null && Objects.equals(requestDTO.getCustomerType().toString(),CustomerTypeEnum.CustomerType_7.getFinancePlatformCustomerType())) {
				// filename* carries the URL-encoded name with a charset and language tag, so
				// browsers can show the Chinese file name.
				response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("商家间销售对账", "UTF-8") + ".xlsx");
			} else {
				response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("大客户销售对账", "UTF-8") + ".xlsx");
			}
			List<ChkCustomerSoDTO> listObj = result.getListObj();
			HashMap<String, String> headMap = null;
			// A LinkedHashMap keeps the columns in the order they are put below.
			headMap = new LinkedHashMap<>();
			// The merchant name column is added only when the session grants two or more
			// merchants; with one, none or no login it is left out.
			if (CollectionUtils.isNotEmpty(authMerchantIds) && authMerchantIds.size() > 1) {
				headMap.put("merchantName", "商家名称");
			}
			headMap.put("storeName", "店铺名称");
			headMap.put("chkOrderCode", "对账单号");
			headMap.put("customerTypeText", "客户类型");
			headMap.put("customerName", "客户名称");
			headMap.put("refOrderTypeText", "单据类型");
			headMap.put("orderCreateTime", "来源单日期");
			headMap.put("refOrderCode", "来源单号");
			headMap.put("saleCurrencyCode", "币别");
			headMap.put("exchangeRate", "汇率");
			headMap.put("settleOrderAmount", "应收金额");
			headMap.put("orderCreateTimeStr", "应收日期");
			headMap.put("orderReceiptDate", "到期日期");
			headMap.put("chkStatusText", "商家对账状态");
			headMap.put("settleStatusText", "结算状态");
			headMap.put("settleCode", "结算单号");
			headMap.put("chkMerchantTime", "商家对账时间");
			headMap.put("chkMerchantUsername", "商家对账人");
			headMap.put("invoiceStatusText", "开票状态");
			// The callback writes orderCreateTime, orderDeliveryTime and orderReceiptDate as
			// DateFormat.Date strings when the value is a Date and returns true; for null values,
			// other fields or non-Date values it returns false.
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, listObj, (field, value, cell) -> {
				if (value != null) {
					if (("orderCreateTime".equals(field)
							|| "orderDeliveryTime".equals(field)
							|| "orderReceiptDate".equals(field)) && value instanceof Date) {
						cell.setCellValue(DateUtils.convertDate2String((Date) value, DateFormat.Date));
						return true;
					}
				}
				return false;
			});
			// dispose runs even when writing fails, releasing the temporary files that
			// SXSSFWorkbook keeps on disk.
			try {
				workbook.write(out);
				out.flush();
			} finally {
				workbook.dispose();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			// Status and headers can only be replaced before the response is committed; once bytes
			// have reached the client, it keeps a partial file with no error status.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}finally {
			try {
				// out is still null if getOutputStream itself threw.
				if(out != null){
					out.close();
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				log.error(e.getMessage(), e);
			}
		}
	}

}
