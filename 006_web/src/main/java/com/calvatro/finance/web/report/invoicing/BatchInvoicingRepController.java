/*
 * Serves the batch inventory movement report over HTTP. It offers paged JSON queries for the
 * summary and detail tables, their total counts, a grand-total row, and two Excel downloads. Every
 * JSON endpoint checks the pager request, delegates to the injected RepBatchInvoicingManage, and
 * wraps the outcome with BaseAction's success or failure helpers. The count and sum endpoints
 * first look in FinCacheUtils under an MD5 key built from the class name, the method name and the
 * filter DTO as JSON, and call the manage layer only on a miss. The export endpoints parse a JSON
 * filter from a query parameter, fetch one large page, lay out columns with getTotalHeadMap, and
 * stream an SXSSF workbook to the response.
 */
package com.calvatro.finance.web.report.invoicing;

import com.calvatro.common.utils.MD5Support;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.invoicing.RepBatchInvoicingManage;
import com.calvatro.finance.model.dto.report.invoicing.RepBatchInvoicingDayDTO;
import com.calvatro.finance.model.enums.StatisticOprEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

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
 * Mapped under the batchInvoicingRep path. The POST handlers return a wrapped object written as
 * the response body, while the GET export handlers return nothing and write spreadsheet bytes
 * straight to the servlet output stream.
 */
@Controller
@RequestMapping("batchInvoicingRep")
public class BatchInvoicingRepController extends BaseAction {

	private static final Logger logger = LogUtils.getLogger(BatchInvoicingRepController.class);
	
	/**
	 * Resolved by the bean name repBatchInvoicingManage; every list, count, sum and export query
	 * in this controller goes through it.
	 */
	@Resource(name = "repBatchInvoicingManage")
	private RepBatchInvoicingManage batchInvoicingManage;
	
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;
	

	/**
	 * 批次进销存汇总表
	 */
	@PostMapping(value ="queryBatchInvoicingTotalList")
	@ResponseBody
	public Object queryBatchInvoicingTotalList(@RequestBody PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) {
		UserContainer.getUserInfo();
		// Rejects the request before any query when the pager, its filter object, the page number
		// or the page size is absent. The same check guards every JSON endpoint here, so a client
		// must send all four.
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
			return failReturnObject("query.parameter.missing");
		}
		RepBatchInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
		try {
			// The whole pager is handed down, so paging happens in the manage layer, which returns
			// the rows and paging info together in one PageResult.
			PageResult<RepBatchInvoicingDayDTO> pageResult = batchInvoicingManage.selectBatchInvoicingTotalList(pagerRequestVO);
			return successReturnObject(pageResult);
		} catch (FinanceException e) {
			// A FinanceException's own message is passed back to the caller, while any other
			// exception is logged the same way but answered only with the generic system-error
			// text.
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(),e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * 批次进销存汇总表--总数统计
	 */
	@PostMapping(value ="countTotalBatchInvoicing")
	@ResponseBody
	public Object countTotalBatchInvoicing(@RequestBody PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) {
		UserContainer.getUserInfo();
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
			return failReturnObject("query.parameter.missing");
		}
		RepBatchInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
		try {
			
			// The key starts with the simple class name plus the running method's name, taken from
			// element 1 of the stack trace (element 0 is getStackTrace itself). Each endpoint
			// therefore gets its own key space even for an identical filter.
			StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());	//拼装缓存key
			// Only the filter DTO is appended, not currentPage or itemsPerPage, so requests that
			// differ only in paging map to the same key and share one cached result.
			cacheKeyBuf.append(JSonUtils.toJsonString(requestDTO));
			
			// Hashing gives a fixed-length key however long the JSON is; e.g.
			// "BatchInvoicingRepController" + "countTotalBatchInvoicing" + the filter JSON becomes
			// a single MD5 string.
			String cacheKey = MD5Support.MD5(cacheKeyBuf.toString());										//MD5
	        // The cached object is cast back to a PageResult; the method name in the key keeps
	        // this entry apart from the totals DTO that sumBatchInvoicing caches for the same
	        // filter.
	        PageResult<RepBatchInvoicingDayDTO> pageResult = (PageResult<RepBatchInvoicingDayDTO>) FinCacheUtils.getCache(cacheKey);
	        // On a miss the manage layer is queried and the answer stored with 30 as its lifetime
	        // argument. On a hit the stored result is returned without querying, so newer data can
	        // stay unseen while the entry lives.
	        if (pageResult == null) {
	        	pageResult = batchInvoicingManage.countBatchInvoicingTotalList(pagerRequestVO);
	        	FinCacheUtils.addCache(cacheKey, pageResult, 30);
			}
	        
			return successReturnObject(pageResult);
		} catch (FinanceException e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(),e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * 批次进销存明细表 
	 */
	@PostMapping(value ="queryBatchInvoicingDetailList")
	@ResponseBody
	public Object queryBatchInvoicingDetailList(@RequestBody PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) {
		UserContainer.getUserInfo();
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
			return failReturnObject("query.parameter.missing");
		}
		RepBatchInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
		try {
			// Same validation and error mapping as the summary query; only the manage call
			// differs.
			PageResult<RepBatchInvoicingDayDTO> pageResult = batchInvoicingManage.selectBatchInvoicingDetailList(pagerRequestVO);
			return successReturnObject(pageResult);
		} catch (FinanceException e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(),e);
			return failReturnObject("系统异常");
		}
	}

	/**
	 * 批次进销存汇总表--明细表总数统计 
	 */
	@PostMapping(value ="countBatchInvoicingDetailList")
	@ResponseBody
	public Object countBatchInvoicingDetailList(@RequestBody PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) {
		UserContainer.getUserInfo();
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null || pagerRequestVO.getCurrentPage() == null || pagerRequestVO.getItemsPerPage() == null) {
			return failReturnObject("query.parameter.missing");
		}
		RepBatchInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
		try {
			
			// Key built exactly as in countTotalBatchInvoicing; only the method-name part changes,
			// which keeps the two count results apart for the same filter.
			StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());	//拼装缓存key
			cacheKeyBuf.append(JSonUtils.toJsonString(requestDTO));
			
			String cacheKey = MD5Support.MD5(cacheKeyBuf.toString());										//MD5
	        PageResult<RepBatchInvoicingDayDTO> pageResult = (PageResult<RepBatchInvoicingDayDTO>) FinCacheUtils.getCache(cacheKey);
	        if (pageResult == null) {
	        	// Miss path: the detail count is computed once and cached under the key, with the
	        	// same lifetime argument as the summary count.
	        	pageResult = batchInvoicingManage.countBatchInvoicingDetailList(pagerRequestVO);
	        	FinCacheUtils.addCache(cacheKey, pageResult, 30);
			}
	        
			return successReturnObject(pageResult);
		} catch (FinanceException e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(),e);
			return failReturnObject("系统异常");
		}
	}
	
	

	/**
	 * 批次进销存合计 
	 */
	@PostMapping(value ="sumBatchInvoicing")
	@ResponseBody
	public Object sumBatchInvoicing(@RequestBody PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO) {
		RepBatchInvoicingDayDTO keyResult = null;
		UserContainer.getUserInfo();
		// The page fields are still required here, even though only the filter DTO is passed to
		// the manage layer below.
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null
				|| pagerRequestVO.getCurrentPage() == null
				|| pagerRequestVO.getItemsPerPage() == null) {
			return failReturnObject("query.parameter.missing");
		}
		RepBatchInvoicingDayDTO requestDTO = pagerRequestVO.getObj();
		try {
			
			// Uses the same key recipe as the count endpoints, with sumBatchInvoicing as the
			// method-name part.
			StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());	//拼装缓存key
			cacheKeyBuf.append(JSonUtils.toJsonString(requestDTO));
			
			String cacheKey = MD5Support.MD5(cacheKeyBuf.toString());										//MD5
			// This entry holds a single totals DTO rather than a PageResult, which is why the cast
			// differs from the count endpoints.
			RepBatchInvoicingDayDTO batchInvoicingDayDTO = (RepBatchInvoicingDayDTO) FinCacheUtils.getCache(cacheKey);
	        if (batchInvoicingDayDTO == null) {
	        	// Passes only the filter DTO, not the pager, to the manage layer's sum.
	        	batchInvoicingDayDTO = batchInvoicingManage.sumBatchInvoicing(requestDTO);
	        	FinCacheUtils.addCache(cacheKey, batchInvoicingDayDTO, 30);
			}
	        
			return successReturnObject(batchInvoicingDayDTO);
		} catch (FinanceException e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			return failReturnObject(e.getMessage());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(),e);
			return failReturnObject("系统异常");
		}
	}
	
	
	/**
	 * @Description: 导出报表【批次进销存汇总表】
	 * @param response
	 */
	@GetMapping(value = "exportBatchInvoicingTotalList")
	@ResponseBody
	public void exportBatchInvoicingTotalList(HttpServletResponse response, @RequestParam(value="queryContent") String queryContent) {
		
		// Declared outside the try so the finally block can close it whether the export succeeded
		// or failed.
		OutputStream out = null;
		try {
			out = response.getOutputStream();
			// The parameter carries URL-encoded JSON. It is decoded as UTF-8 and then parsed into
			// the filter DTO, and a malformed escape sequence throws into the catch block, which
			// answers with 500.
			String requestStr = URLDecoder.decode(queryContent, "UTF-8");
			RepBatchInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepBatchInvoicingDayDTO.class);
			// Marks the filter as an export before the query runs, so the manage layer receives
			// this flag along with the filter.
			requestDTO.setIsExport(true);
			
			PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<RepBatchInvoicingDayDTO>();
			// Requests page 1 with 65535 items per page, so a single call fetches the rows for the
			// file instead of following the client's screen paging.
			pagerRequestVO.setCurrentPage(1);
			pagerRequestVO.setItemsPerPage(65535);
			pagerRequestVO.setObj(requestDTO);
			PageResult<RepBatchInvoicingDayDTO> pageResult = batchInvoicingManage.selectBatchInvoicingTotalList(pagerRequestVO);
			// Sets the spreadsheet content type. The Chinese file name set next is URL-encoded
			// because header values must be plain ASCII, and the .xlsx suffix is appended
			// unencoded.
			response.setContentType("application/vnd.ms-Excel");
			//excel电子表格文件名称自定义
			response.setHeader("content-disposition",
					"attachment;filename=" + URLEncoder.encode("批次进销存汇总表", "UTF-8") + ".xlsx");
			/**
			 * 动态表头
			 * 组装报表字段命和列头名称
			 */
			Map<String,String> headMap = getTotalHeadMap(requestDTO, false);
			// Passing false to getTotalHeadMap gives the summary layout. The map's keys name DTO
			// fields and its values are column titles, so the map's order becomes the sheet's
			// column order.
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
			try {
				// SXSSF keeps only a window of rows in memory and spills the rest to temporary
				// files; dispose in the finally block deletes those files even when write fails.
				workbook.write(out);
			} finally {
				workbook.dispose();
			}
			// Flushes the workbook bytes to the client before the stream is closed in the finally
			// block.
			out.flush();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			// If nothing has reached the client yet, reset drops the spreadsheet headers and any
			// buffered bytes, so the client gets a bare 500 instead of a broken file. Once the
			// response is committed, the error can only be logged.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				// Closing runs on both paths; a close failure is only logged because the response
				// outcome is already fixed by then.
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * @Description: 导出报表【批次进销存明细表】
	 * @param response
	 */
	@GetMapping(value = "exportBatchInvoicingDetailList")
	@ResponseBody
	public void exportBatchInvoicingDetailList(HttpServletResponse response, @RequestParam(value="queryContent") String queryContent) {
		
		OutputStream out = null;
		try {
			out = response.getOutputStream();
			String requestStr = URLDecoder.decode(queryContent, "UTF-8");
			RepBatchInvoicingDayDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, RepBatchInvoicingDayDTO.class);
			
			PagerRequestVO<RepBatchInvoicingDayDTO> pagerRequestVO = new PagerRequestVO<RepBatchInvoicingDayDTO>();
			pagerRequestVO.setCurrentPage(1);
			pagerRequestVO.setItemsPerPage(65535);
			pagerRequestVO.setObj(requestDTO);
			PageResult<RepBatchInvoicingDayDTO> pageResult = batchInvoicingManage.selectBatchInvoicingDetailList(pagerRequestVO);
			response.setContentType("application/vnd.ms-Excel");
			//excel电子表格文件名称自定义
			response.setHeader("content-disposition",
					"attachment;filename=" + URLEncoder.encode("批次进销存明细表", "UTF-8") + ".xlsx");
			/**
			 * 动态表头
			 * 组装报表字段命和列头名称
			 */
			Map<String,String> headMap = getTotalHeadMap(requestDTO, true);
			// Passing true to getTotalHeadMap adds the trade-date and purchase-batch columns that
			// only the detail layout has. Streaming, cleanup and error handling then match the
			// summary export.
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
			try {
				workbook.write(out);
			} finally {
				workbook.dispose();
			}
			out.flush();
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
	}

    /**
     * Builds the ordered column map for both exports. Keys are DTO field names and values are
     * header labels, and the LinkedHashMap keeps insertion order, which becomes left-to-right
     * column order. A fresh map is made per call, so concurrent exports share no column state.
     */
    private LinkedHashMap<String, String> getTotalHeadMap(RepBatchInvoicingDayDTO requestDTO, boolean isDetail) {
    	LinkedHashMap<String,String> hashMap = new LinkedHashMap<>();
        hashMap.put("merchantName","商家名称");
        hashMap.put("warehouseName","仓库名称");
        hashMap.put("warehouseCode","仓库编码");
        // Detail exports insert the trade date right after the warehouse code, and further down
        // the purchase batch number after the barcode; the summary layout has neither.
        if (isDetail) {
        	hashMap.put("reportDateStr","交易日期");
		}
        hashMap.put("mpCode","商品编码");
        hashMap.put("mpName","商品名称");
        hashMap.put("mpSpec","商品规格");
        hashMap.put("mpMeasureUnit","主计量单位");
        hashMap.put("mpBarcode","商品条码");
        if (isDetail) {
        	hashMap.put("batchInventoryNo","采购入库批号");
		}
        /**
         * 统计方式：数量、价格(含税)、价格(不含税)
         */
        if (requestDTO.getIsPartExport()) {
        	// equals is called on the request's value, so statisticType must be non-null. A value
        	// matching none of the three codes leaves only the fixed warehouse and product
        	// columns.
        	if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITH_TAX.getCode())) {
        		// baseCurrency true picks base-currency fields. False switches most amount fields
        		// to their Fc variants under the same header labels.
        		if (requestDTO.getBaseCurrency()) {
		        	// Example: a detail export with WITH_TAX, base currency and the closing amount
		        	// shown yields the 10 fixed columns plus these 20, 30 in all. Setting
		        	// notShowEndAmount drops it to 29.
		        	hashMap.put("beginAmountWithTax","期初金额");
	            	hashMap.put("qciAmountWithTax","库存初始化金额");
	            	hashMap.put("purchaseReceiveAmountWithTaxJx","经销采购金额");
	            	hashMap.put("purchaseReceiveAmountWithTaxDx","代销采购金额");
	            	hashMap.put("purchaseReturnAmountWithTaxJx","经销退货金额");
	            	hashMap.put("purchaseReturnAmountWithTaxDx","代销退货金额");
	            	hashMap.put("elseAmountWithTax","杂项入库金额");
	            	hashMap.put("elseOutstockAmountWithTax","杂项出库金额");
	            	hashMap.put("inventoryGainsAmountWithTax","盘盈金额");
	            	hashMap.put("inventoryLossesAmountWithTax","盘亏金额");
	            	hashMap.put("transferReceiveAmountWithTax","拨入金额");
	            	hashMap.put("transferReturnAmountWithTax","拨出金额");
	            	hashMap.put("adjustAmountWithTax","库存数量调整金额");
	            	hashMap.put("saaAmountWithTax","库存金额调整");
	            	hashMap.put("recipientsAmountWithTax","领用金额");
	            	hashMap.put("saleAmountWithTax","销售金额");
	            	// notShowEndAmount is unboxed as well. True omits the closing-amount column,
	            	// and the columns after it keep their relative order.
	            	if (!requestDTO.getNotShowEndAmount()) {
		            	hashMap.put("endAmountWithTax","期末金额");
					}
	            	hashMap.put("saleCostWithTax","销售成本");
	            	hashMap.put("grossAmount","毛利");
	            	hashMap.put("grossRateStr","毛利率%");
				}else {
					hashMap.put("beginAmountWithTax","期初金额");
	            	hashMap.put("qciAmountWithFcTax","库存初始化金额");
	            	hashMap.put("purchaseReceiveAmountWithFcTaxJx","经销采购金额");
	            	hashMap.put("purchaseReceiveAmountWithFcTaxDx","代销采购金额");
	            	hashMap.put("purchaseReturnAmountWithFcTaxJx","经销退货金额");
	            	hashMap.put("purchaseReturnAmountWithFcTaxDx","代销退货金额");
	            	hashMap.put("elseAmountWithFcTax","杂项入库金额");
	            	hashMap.put("elseOutstockAmountWithFcTax","杂项出库金额");
	            	hashMap.put("inventoryGainsAmountWithFcTax","盘盈金额");
	            	hashMap.put("inventoryLossesAmountWithFcTax","盘亏金额");
	            	hashMap.put("transferReceiveAmountWithFcTax","拨入金额");
	            	hashMap.put("transferReturnAmountWithFcTax","拨出金额");
	            	hashMap.put("adjustAmountWithFcTax","库存数量调整金额");
	            	hashMap.put("saaAmountWithFcTax","库存金额调整");
	            	hashMap.put("recipientsAmountWithFcTax","领用金额");
	            	hashMap.put("saleAmountWithFcTax","销售金额");
	            	if (!requestDTO.getNotShowEndAmount()) {
		            	hashMap.put("endAmountWithTax","期末金额");
					}
	            	hashMap.put("saleCostWithFcTax","销售成本");
	            	hashMap.put("grossAmount","毛利");
	            	hashMap.put("grossRateStr","毛利率%");
				}
            } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.WITHOUT_TAX.getCode())) {
        		if (requestDTO.getBaseCurrency()) {
		        	hashMap.put("beginAmountWithoutTax","期初金额");
	            	hashMap.put("qciAmountWithoutTax","库存初始化金额");
	            	hashMap.put("purchaseReceiveAmountWithoutTaxJx","经销采购金额");
	            	hashMap.put("purchaseReceiveAmountWithoutTaxDx","代销采购金额");
	            	hashMap.put("purchaseReturnAmountWithoutTaxJx","经销退货金额");
	            	hashMap.put("purchaseReturnAmountWithoutTaxDx","代销退货金额");
	            	hashMap.put("elseAmountWithoutTax","杂项入库金额");
	            	hashMap.put("elseOutstockAmountWithoutTax","杂项出库金额");
	            	hashMap.put("inventoryGainsAmountWithoutTax","盘盈金额");
	            	hashMap.put("inventoryLossesAmountWithoutTax","盘亏金额");
	            	hashMap.put("transferReceiveAmountWithoutTax","拨入金额");
	            	hashMap.put("transferReturnAmountWithoutTax","拨出金额");
	            	hashMap.put("adjustAmountWithoutTax","库存数量调整金额");
	            	hashMap.put("saaAmountWithoutTax","库存金额调整");
	            	hashMap.put("recipientsAmountWithoutTax","领用金额");
	            	hashMap.put("saleAmountWithoutTax","销售金额");
	            	if (!requestDTO.getNotShowEndAmount()) {
		            	hashMap.put("endAmountWithoutTax","期末金额");
					}
	            	hashMap.put("saleCostWithoutTax","销售成本");
				}else {
					hashMap.put("beginAmountWithoutTax","期初金额");
	            	hashMap.put("qciAmountWithoutFcTax","库存初始化金额");
	            	hashMap.put("purchaseReceiveAmountWithoutFcTaxJx","经销采购金额");
	            	hashMap.put("purchaseReceiveAmountWithoutFcTaxDx","代销采购金额");
	            	hashMap.put("purchaseReturnAmountWithoutFcTaxJx","经销退货金额");
	            	hashMap.put("purchaseReturnAmountWithoutFcTaxDx","代销退货金额");
	            	hashMap.put("elseAmountWithoutFcTax","杂项入库金额");
	            	hashMap.put("elseOutstockAmountWithoutFcTax","杂项出库金额");
	            	hashMap.put("inventoryGainsAmountWithoutFcTax","盘盈金额");
	            	hashMap.put("inventoryLossesAmountWithoutFcTax","盘亏金额");
	            	hashMap.put("transferReceiveAmountWithoutFcTax","拨入金额");
	            	hashMap.put("transferReturnAmountWithoutFcTax","拨出金额");
	            	hashMap.put("adjustAmountWithoutFcTax","库存数量调整金额");
	            	hashMap.put("saaAmountWithoutFcTax","库存金额调整");
	            	hashMap.put("recipientsAmountWithoutFcTax","领用金额");
	            	hashMap.put("saleAmountWithoutFcTax","销售金额");
	            	if (!requestDTO.getNotShowEndAmount()) {
		            	hashMap.put("endAmountWithoutTax","期末金额");
					}
	            	hashMap.put("saleCostWithoutFcTax","销售成本");
				}
            } else if (requestDTO.getStatisticType().equals(StatisticOprEnum.CONUT.getCode())) {
            	hashMap.put("beginCount","期初数量");
            	hashMap.put("qciCount","库存初始化数量");
            	hashMap.put("purchaseReceiveCountJx","经销采购数量");
            	hashMap.put("purchaseReceiveCountDx","代销采购数量");
            	hashMap.put("purchaseReturnCountJx","经销退货数量");
            	hashMap.put("purchaseReturnCountDx","代销退货数量");
            	hashMap.put("elseCount","杂项入库数量");
            	hashMap.put("elseOutstockCount","杂项出库数量");
            	hashMap.put("inventoryGainsCount","盘盈数量");
            	hashMap.put("inventoryLossesCount","盘亏数量");
            	hashMap.put("transferReceiveCount","拨入数量");
            	hashMap.put("transferReturnCount","拨出数量");
            	hashMap.put("adjustCount","库存调整数量");
            	hashMap.put("recipientsCount","领用数量");
            	hashMap.put("saleAmountCountJx","销售数量");
            	if (!requestDTO.getNotShowEndAmount()) {
	            	hashMap.put("endCount","期末数量");
				}
			}
		} else {
        	// The full layout reads none of statisticType, baseCurrency or notShowEndAmount. It
        	// lists each movement as a quantity followed by its amounts, labelled 含税/未税
        	// (with/without tax) and 本币/外币 (base/foreign currency).
        	hashMap.put("beginCount","期初数量");
        	hashMap.put("beginAmountWithTax","期初金额(含税)");
        	hashMap.put("beginAmountWithoutTax","期初金额(未税)");
        	hashMap.put("qciCount","库存初始化数量");
        	hashMap.put("qciAmountWithTax","库存初始化金额(含税-本币)");
        	hashMap.put("qciAmountWithoutTax","库存初始化金额(未税-本币)");
        	hashMap.put("qciAmountWithFcTax","库存初始化金额(含税-外币)");
        	hashMap.put("qciAmountWithoutFcTax","库存初始化金额(未税-外币)");
        	hashMap.put("purchaseReceiveCountJx","经销采购数量");
        	hashMap.put("purchaseReceiveCountDx","代销采购数量");
        	hashMap.put("purchaseReceiveAmountWithTaxJx","经销采购金额(含税-本币)");
        	hashMap.put("purchaseReceiveAmountWithTaxDx","代销采购金额(含税-本币)");
        	hashMap.put("purchaseReceiveAmountWithoutTaxJx","经销采购金额(未税-本币)");
        	hashMap.put("purchaseReceiveAmountWithoutTaxDx","代销采购金额(未税-本币)");
        	hashMap.put("purchaseReceiveAmountWithFcTaxJx","经销采购金额(含税-外币)");
        	hashMap.put("purchaseReceiveAmountWithFcTaxDx","代销采购金额(含税-外币)");
        	hashMap.put("purchaseReceiveAmountWithoutFcTaxJx","经销采购金额(未税-外币)");
        	hashMap.put("purchaseReceiveAmountWithoutFcTaxDx","代销采购金额(未税-外币)");
        	hashMap.put("purchaseReturnCountJx","经销退货数量");
        	hashMap.put("purchaseReturnCountDx","代销退货数量");
        	hashMap.put("purchaseReturnAmountWithTaxJx","经销退货金额(含税-本币)");
        	hashMap.put("purchaseReturnAmountWithTaxDx","代销退货金额(含税-本币)");
        	hashMap.put("purchaseReturnAmountWithoutTaxJx","经销退货金额(未税-本币)");
        	hashMap.put("purchaseReturnAmountWithoutTaxDx","代销退货金额(未税-本币)");
        	hashMap.put("purchaseReturnAmountWithFcTaxJx","经销退货金额(含税-外币)");
        	hashMap.put("purchaseReturnAmountWithFcTaxDx","代销退货金额(含税-外币)");
        	hashMap.put("purchaseReturnAmountWithoutFcTaxJx","经销退货金额(未税-外币)");
        	hashMap.put("purchaseReturnAmountWithoutFcTaxDx","代销退货金额(未税-外币)");
        	hashMap.put("elseCount","杂项入库数量");
        	hashMap.put("elseAmountWithTax","杂项入库金额(含税-本币)");
        	hashMap.put("elseAmountWithoutTax","杂项入库金额(未税-本币)");
        	hashMap.put("elseAmountWithFcTax","杂项入库金额(含税-外币)");
        	hashMap.put("elseAmountWithoutFcTax","杂项入库金额(未税-外币)");
        	hashMap.put("elseOutstockCount","杂项出库数量");
        	hashMap.put("elseOutstockAmountWithTax","杂项出库金额(含税-本币))");
        	hashMap.put("elseOutstockAmountWithoutTax","杂项出库金额(未税-本币)");
        	hashMap.put("elseOutstockAmountWithFcTax","杂项出库金额(含税-外币))");
        	hashMap.put("elseOutstockAmountWithoutFcTax","杂项出库金额(未税-外币)");
        	hashMap.put("inventoryGainsCount","盘盈数量");
        	hashMap.put("inventoryGainsAmountWithTax","盘盈金额(含税-本币)");
        	hashMap.put("inventoryGainsAmountWithoutTax","盘盈金额(未税-本币)");
        	hashMap.put("inventoryGainsAmountWithFcTax","盘盈金额(含税-外币)");
        	hashMap.put("inventoryGainsAmountWithoutFcTax","盘盈金额(未税-外币)");
        	hashMap.put("inventoryLossesCount","盘亏数量");
        	hashMap.put("inventoryLossesAmountWithTax","盘亏金额(含税-本币)");
        	hashMap.put("inventoryLossesAmountWithoutTax","盘亏金额(未税-本币)");
        	hashMap.put("inventoryLossesAmountWithFcTax","盘亏金额(含税-外币)");
        	hashMap.put("inventoryLossesAmountWithoutFcTax","盘亏金额(未税-外币)");
        	hashMap.put("transferReceiveCount","拨入数量");
        	hashMap.put("transferReceiveAmountWithTax","拨入金额(含税-本币)");
        	hashMap.put("transferReceiveAmountWithoutTax","拨入金额(未税-本币)");
        	hashMap.put("transferReceiveAmountWithFcTax","拨入金额(含税-外币)");
        	hashMap.put("transferReceiveAmountWithoutFcTax","拨入金额(未税-外币)");
        	hashMap.put("transferReturnCount","拨出数量");
        	hashMap.put("transferReturnAmountWithTax","拨出金额(含税-本币)");
        	hashMap.put("transferReturnAmountWithoutTax","拨出金额(未税-本币)");
        	hashMap.put("transferReturnAmountWithFcTax","拨出金额(含税-外币)");
        	hashMap.put("transferReturnAmountWithoutFcTax","拨出金额(未税-外币)");
        	hashMap.put("adjustCount","库存调整数量");
        	hashMap.put("adjustAmountWithTax","库存调整数量金额(含税-本币)");
        	hashMap.put("adjustAmountWithoutTax","库存调整数量金额(未税-本币)");
        	hashMap.put("adjustAmountWithFcTax","库存调整数量金额(含税-外币)");
        	hashMap.put("adjustAmountWithoutFcTax","库存调整数量金额(未税-外币)");
        	hashMap.put("saaAmountWithTax","库存金额调整(含税-本币)");
        	hashMap.put("saaAmountWithoutTax","库存金额调整(未税-本币)");
        	hashMap.put("saaAmountWithFcTax","库存金额调整(含税-外币)");
        	hashMap.put("saaAmountWithoutFcTax","库存金额调整(未税-外币)");
        	hashMap.put("recipientsCount","领用数量");
        	hashMap.put("recipientsAmountWithTax","领用金额(含税-本币)");
        	hashMap.put("recipientsAmountWithoutTax","领用金额(未税-本币)");
        	hashMap.put("recipientsAmountWithFcTax","领用金额(含税-外币)");
        	hashMap.put("recipientsAmountWithoutFcTax","领用金额(未税-外币)");
        	hashMap.put("saleAmountCount","销售数量");
        	hashMap.put("saleAmountWithTax","销售金额(含税-本币)");
        	hashMap.put("saleAmountWithoutTax","销售金额(未税-本币)");
        	hashMap.put("saleAmountWithFcTax","销售金额(含税-外币)");
        	hashMap.put("saleAmountWithoutFcTax","销售金额(未税-外币)");
        	// Closing quantity and amounts come after all movement groups, and sales cost, gross
        	// profit and gross rate end the sheet.
        	hashMap.put("endCount","期末数量");
        	hashMap.put("endAmountWithTax","期末金额(含税)");
        	hashMap.put("endAmountWithoutTax","期末金额(未税)");
        	hashMap.put("saleCostWithTax","销售成本(含税-本币)");
        	hashMap.put("saleCostWithoutTax","销售成本(未税-本币)");
        	hashMap.put("saleCostWithFcTax","销售成本(含税-外币)");
        	hashMap.put("saleCostWithoutFcTax","销售成本(未税-外币)");
        	hashMap.put("grossAmount","毛利");
        	hashMap.put("grossRateStr","毛利率%");
		}
        // The caller hands this map straight to ExcelExportUtils together with the page rows, so
        // any key added here must match a field on the row DTO.
        return hashMap;
    }


}
