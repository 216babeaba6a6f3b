/*
 * Handles contract product prices through four pieces: a draft area keyed by a generated uuid,
 * batch saving of price lines, a paged list limited to the user's merchants, and an Excel export
 * of that list. A client calls getUuid first. saveContractProductPrice then puts its draft DTO
 * into FinCacheUtils under that uuid, and getContractProductPrice reads it back, so the uuid is
 * the only link between these calls. The list and export endpoints both use
 * selectContractProductListWithPage. The export requests a fixed first page of 10000 items,
 * applies the session's merchant ids and streams the rows as an .xlsx built with SXSSFWorkbook.
 */
package com.calvatro.finance.web.customer.productprice;

import com.calvatro.common.utils.date.DateFormat;
import com.calvatro.common.utils.date.DateUtils;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.customer.ContractManage;
import com.calvatro.finance.business.manage.customer.price.ContractProductPriceManage;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PageResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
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

@Controller
@RequestMapping("/contractProductPrice")
public class ContactProductPriceAction  extends BaseAction {

	/**
	 * Logs the create and list failures; export logs through LogUtils.getLogger(this) instead.
	 */
	private static final transient Logger log = LogUtils
			.getLogger(ContactProductPriceAction.class);

	@Autowired
	ContractProductPriceManage contractProductPriceManage;
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;
	@Autowired
	private ContractManage contractManage;

	@PostMapping("/getUuid")
	@ResponseBody
	public Object getUuid() {
		try {
			// The id from DBAspect.getUUID is returned as a string, ready to serve as the cache
			// key for the save and get calls below.
			String uuid = String.valueOf(DBAspect.getUUID());
			return returnSuccess(uuid);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return returnFail(e.getMessage());
		}
	}

	@PostMapping("/saveContractProductPrice")
	@ResponseBody
	public Object  saveContractProductPrice(@RequestBody ContractProductPriceDTO queryDTO){

		// A draft needs both a uuid as its cache key and a contract code; otherwise it is rejected
		// before the cache is touched.
		if (queryDTO== null||StringUtils.isBlank(queryDTO.getUuid())||StringUtils.isBlank(queryDTO.getContractCode())){
			return returnFail("参数缺失");
		}
		// Only the cache is written here; the manage layer is not called.
		FinCacheUtils.putCache(queryDTO.getUuid(), queryDTO);
		return returnSuccess();
	}

	@PostMapping("/getContractProductPrice")
	@ResponseBody
	public Object  getContractProductPrice(@RequestBody ContractProductPriceDTO queryDTO){

		if (queryDTO== null||StringUtils.isBlank(queryDTO.getUuid())){
			return returnFail("参数缺失");
		}
		// The cast relies on saveContractProductPrice having stored a ContractProductPriceDTO
		// under this key.
		ContractProductPriceDTO resultDTO =(ContractProductPriceDTO) FinCacheUtils.getCache(queryDTO.getUuid());
		return returnSuccess(resultDTO);
	}

	/**
	 * 新建合同-明细编辑保存
	 */
	@PostMapping("/createContractProductPrice")
	@ResponseBody
	public Object createContractProductPrice( @RequestBody List<ContractProductPriceDTO> contractProductPriceList){

		if (CollectionUtils.isEmpty(contractProductPriceList)){
			return returnFail("参数缺失");
		}
		try {
			// The whole list goes to one saveContractProductPriceWithTx call.
			contractProductPriceManage.saveContractProductPriceWithTx(contractProductPriceList);
			return returnSuccess();
		}catch(FinanceException e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage());
			return returnFail(e.getMessage());
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return returnFail("系统异常", e.getMessage());
		}
	}

	@PostMapping("/selectContractProductPriceList")
	@ResponseBody
	public Object selectContractProductPriceList( @RequestBody ContractProductPriceDTO dto){
		try {
			// When a user is logged in, the query is limited to the merchant ids in the session;
			// otherwise the merchantIds sent in the DTO are kept.
			if (UserContainer.isLogin()){
				List<Long> authMerchantIds = SessionHelper.getMerchantIds();
				dto.setMerchantIds(authMerchantIds);
			}
			// The expiry upper bound is parsed and rewritten through FinDateUtils.getEndTime and
			// transferDateTimeStr, so the query does not get the caller's string as sent.
			if (StringUtils.isNotBlank(dto.getEndExpireTime())){
				dto.setEndExpireTime(FinDateUtils.transferDateTimeStr(FinDateUtils.getEndTime(DateUtils.parseDate(dto.getEndExpireTime()))));
			}
			return returnSuccess(contractProductPriceManage.selectContractProductListWithPage(dto));
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			return returnFail("系统异常", e.getMessage());
		}
	}

	@GetMapping(value="export")
	@ResponseBody
	public void export(HttpServletResponse response,@RequestParam(value = "queryParams") String queryParams) {
		OutputStream out = null;

		try {
			out = response.getOutputStream();
			// queryParams carries the search DTO as URL-encoded JSON in a GET parameter, so it is
			// decoded first and then parsed.
			String  requestStr= URLDecoder.decode(queryParams);
			ContractProductPriceDTO requestVo = JsonUtils.JsonStringToObject(requestStr, ContractProductPriceDTO.class);
			PageResponseVO<ContractProductPriceDTO> pageResult = null;
			// The export always asks for page 1 with 10000 items per page, so rows beyond that
			// page are not in the file.
			requestVo.setCurrentPage(1);
			requestVo.setItemsPerPage(10000);
			// Merchant ids are taken from the session here without the isLogin check used by the
			// list endpoint.
			List<Long> authMerchantIds = SessionHelper.getMerchantIds();
			requestVo.setMerchantIds(authMerchantIds);
			pageResult = contractProductPriceManage.selectContractProductListWithPage(requestVo);
			// The headers are set before anything is written to out, because a servlet response
			// cannot change its headers once the body has started.
			response.setContentType("application/vnd.ms-Excel");
			response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("销售合同商品价格管理列表", "UTF-8") + ".xlsx");

			// The LinkedHashMap keeps insertion order, so the sheet's columns follow these puts.
			// The keys are the field names that the cell callback receives, and the values are the
			// header text.
			Map headMap = new LinkedHashMap<>();
			headMap.put("merchantCode", "商家编码");
			headMap.put("merchantName", "商家名称");
			headMap.put("mpCode", "商品编码");
			headMap.put("mpBarcode", "商品条码");
			headMap.put("mpName", "商品名称");
			headMap.put("mpSpec", "商品规格");
			headMap.put("categoryName", "商品类目");
			headMap.put("mpMeasurementUnit", "计量单位");
			headMap.put("effectiveTime", "生效日期");
			headMap.put("expireTime", "失效日期");
			headMap.put("currencyCode", "币种");
			headMap.put("saleWithTaxUnitAmt", "含税进价");
			headMap.put("saleTaxRate", "进项税率");
			headMap.put("contractCode", "合同编码");
			headMap.put("remark", "备注");

			// The callback writes Date values of effectiveTime and expireTime as date-only text
			// and returns true. For any other field, or for a null or non-Date value, it returns
			// false and leaves the cell untouched.
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj(), (field, value, cell) -> {
				if (value != null) {
					if ("effectiveTime".equals(field) || "expireTime".equals(field)) {
						if (value instanceof Date) {
							cell.setCellValue(DateUtils.convertDate2String((Date)value, DateFormat.Date));
							return true;
						}
					}
				}
				return false;
			});
			try {
				workbook.write(out);
				out.flush();
			} finally {
				workbook.dispose();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LogUtils.getLogger(this).error(e.getMessage(), e);
			// A 500 status can only be set while nothing has been sent. Once the response is
			// committed, the error is only logged.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				// out is still null if getOutputStream itself threw, so it is closed only when it
				// was obtained.
				if (out != null) {
					out.close();
				}
			} catch (IOException e1) {
				OdyExceptionFactory.log(e1);
				LogUtils.getLogger(this).error(e1.getMessage(), e1);
			}

		}
	}
}
