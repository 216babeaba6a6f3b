/*
 * Serves the currency-type screens: a paged list, create, update, delete, enable/disable, and an
 * Excel export, all handed to CurrencyTypeManage. The four write handlers first overwrite the
 * posted DTO's company id with the one from SystemContext, so the client cannot choose the
 * company; the list and the export pass their filters on without it. Every JSON handler catches
 * any exception, records it through OdyExceptionFactory and the logger, and answers with
 * failReturnObject carrying the exception message. The export turns a URL-encoded JSON filter into
 * a one-page query and streams the rows back as an xlsx workbook.
 */
package com.calvatro.finance.web.common.currency;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 币别模块-币别列表
 */
@RestController("currencyTypeController")
@RequestMapping("currencyType")
public class CurrencyTypeController extends BaseAction {

	/**
	 * Shared by all handlers; each failure is written here as well as to OdyExceptionFactory.
	 */
	private static final Logger logger = LogUtils.getLogger(CurrencyTypeController.class);
	
	@Resource(name = "currencyTypeManage")
	private CurrencyTypeManage currencyTypeManage;

	/**
	 * 查询币别列表
	 *
	 * @param pagerRequestVO
	 * @return
	 */
	@PostMapping("queryCurrencyTypeList")
	public Object queryCurrencyTypeList(@RequestBody PagerRequestVO<CurrencyTypeDTO> pagerRequestVO) {
		try {
			// The paging request is forwarded as received; unlike the write handlers, no company
			// id is stamped on it.
			PageResult<CurrencyTypeDTO> currencyTypePageListByParam = currencyTypeManage.getCurrencyTypePageListByParam(pagerRequestVO);
			return successReturnObject(currencyTypePageListByParam);
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			// Returns the raw exception message to the caller, so manage-layer texts appear
			// directly in the response.
			return failReturnObject(e.getMessage());
		}
	}

	/**
	 * 保存币别信息
	 *
	 * @param paymentMethodDTO
	 * @return
	 */
	@PostMapping("saveCurrencyType")
	@ResponseBody
	public Object savePaymentMethod(@RequestBody CurrencyTypeDTO paymentMethodDTO){
		try {
			// Set from the server-side context after binding, so any company id in the request
			// body is replaced before the insert.
			paymentMethodDTO.setCompanyId(SystemContext.getCompanyId());
			currencyTypeManage.insertWithTx(paymentMethodDTO);
			return successReturnObject();
		}catch (Exception e ){
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		}
	}

	/**
	 * 修改币别信息
	 *
	 * @param paymentMethodDTO
	 * @return
	 */
	@PostMapping("updateCurrencyType")
	@ResponseBody
	public Object updateCurrencyType(@RequestBody CurrencyTypeDTO paymentMethodDTO){
		try {
			paymentMethodDTO.setCompanyId(SystemContext.getCompanyId());
			currencyTypeManage.updateWithTx(paymentMethodDTO);
			return successReturnObject();
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		}
	}

	/**
	 * 删除币别信息
	 * @param paymentMethodDTO
	 * @return
	 */
	@PostMapping("delete")
	@ResponseBody
	public Object delete(@RequestBody CurrencyTypeDTO paymentMethodDTO){
		try {
			paymentMethodDTO.setCompanyId(SystemContext.getCompanyId());
			currencyTypeManage.deleteWithTx(paymentMethodDTO);
			return successReturnObject();
		}catch (Exception e ){
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		}
	}

	/**
	 * 启用/禁用币种状态
	 * @param paymentMethodDTO
	 * @return
	 */
	@PostMapping("updateStatus")
	@ResponseBody
	public Object updateStatus(@RequestBody CurrencyTypeDTO paymentMethodDTO){
		try {
			paymentMethodDTO.setCompanyId(SystemContext.getCompanyId());
			currencyTypeManage.updateStatusWithTx(paymentMethodDTO);
			return successReturnObject();
		}catch (Exception e ){
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		}
	}

	/**
	 * 导出币别列表
	 * @param response
	 * @param queryContent
	 */
	@GetMapping("exportCurrencyTypeList")
	@ResponseBody
	public void exportComSettlePeriodList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
		// Declared outside the try so the finally block can close it whichever step fails.
		OutputStream out = null;

		try {
			// 1.查询参数
			out = response.getOutputStream();
			// The JSON filter travels URL-encoded in the query string; it is decoded as UTF-8 and
			// then parsed into a CurrencyTypeDTO.
			String requestStr = URLDecoder.decode(queryContent, "UTF-8");
			CurrencyTypeDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, CurrencyTypeDTO.class);
			PagerRequestVO<CurrencyTypeDTO> pagerRequestVO = new PagerRequestVO<>();

			pagerRequestVO.setCurrentPage(1);
			// Only page 1 with at most 65535 rows is requested, so rows past the first 65535 are
			// not fetched for the export.
			pagerRequestVO.setItemsPerPage(65535);
			pagerRequestVO.setObj(requestDTO);

			PageResult<CurrencyTypeDTO> pageResult = currencyTypeManage.getCurrencyTypePageListByParam(pagerRequestVO);
			response.setContentType("application/vnd.ms-Excel");
			// The Chinese file name is URL-encoded so it can sit in the header; the .xlsx suffix
			// is appended unencoded.
			response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("币别列表", "UTF-8") + ".xlsx");
			Map<String, String> headMap = new HashMap<String, String>();
			headMap = ExcelExportUtils.getExportHeadMap("");
			// Falls back to a built-in column set when getExportHeadMap returns null for the empty
			// key.
			if (headMap == null) {
				headMap = new HashMap<String, String>();
				// Each key joins a sequence number and a CurrencyTypeDTO property name with a bar,
				// and each value is the header caption; fifteen columns, numbered 0 to 14.
				headMap.put("0|currencyName", "币别名称");
				headMap.put("1|currencyEnName", "英文币别名称");
				headMap.put("2|currencyCode", "币别码");
				headMap.put("3|symbol", "币别符号");
				headMap.put("4|isBaseCurrencyText", "本位币");
				headMap.put("5|isSystemText", "系统预设");
				headMap.put("6|currencyStatusText", "启用/禁用");
				headMap.put("7|createTime", "创建时间");
				headMap.put("8|createUsername", "创建人");
				headMap.put("9|updateUsername", "编辑人");
				headMap.put("10|updateTime", "编辑时间");
				headMap.put("11|enableTime", "启用时间");
				headMap.put("12|enableUsername", "启用人");
				headMap.put("13|disableTime", "禁用时间");
				headMap.put("14|disableUsername", "禁用人");

			}
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
			try {
				// dispose runs in finally so the streaming workbook's temporary files are removed
				// even if writing to the response fails.
				workbook.write(out);
			} finally {
				workbook.dispose();
			}
			out.flush();
		} catch (Exception e) {
			// Failures are logged; when nothing has been sent yet, the client gets an error status
			// instead of an empty download.
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(),e);
			if (!response.isCommitted()) {
				// reset also drops the content type and attachment header set above, so the error
				// is not offered as a file download.
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			// Closing gets its own try so a close failure is logged rather than thrown from the
			// handler.
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				OdyExceptionFactory.log(e);
				logger.error(e.getMessage(),e);
			}
		}
	}
}
