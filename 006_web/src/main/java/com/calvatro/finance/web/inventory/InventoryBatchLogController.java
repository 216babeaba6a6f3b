/*
 * Offers batch inventory change queries, their summed amounts, and Excel exports of the detail and
 * collected views. Each query handler first checks for a logged-in user through UserContainer,
 * then delegates to BatchInventoryManage and wraps the result with the inherited success or fail
 * helpers. The two export handlers take a URL-encoded JSON filter, ask the manager for page 1 with
 * up to 65535 rows, and stream an SXSSF workbook to the servlet response. A fallback column map
 * applies when the shared export utility returns none. Failures in an export are logged and, when
 * possible, turned into a 500 status.
 */
package com.calvatro.finance.web.inventory;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.dto.inventory.InventoryBatchLogDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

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

@Controller
@RequestMapping("inventoryBatch")
public class InventoryBatchLogController extends BaseAction{

	@Autowired
	private BatchInventoryManage batchInventoryManage;

	private static final transient Logger log = LogUtils.getLogger(InventoryBatchLogController.class);

	/**
	 * 库存异动batch分页查询
	 * @param inventoryBatchLogDTO
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/queryInventoryBatchList")
    @ResponseBody
	public Object queryInventoryBatchList(@RequestBody PagerRequestVO<InventoryBatchLogDTO> inventoryBatchLogDTO) throws Exception {
		// When no user is in the container, the call returns the session-timeout failure object
		// and the manager is never reached. The same guard opens every query endpoint here.
		UserInfo userCache = UserContainer.getUserInfo();
		if (userCache == null) {
			return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// The paging wrapper, which includes the filter DTO, goes to the manager unchanged.
		PageResult<InventoryBatchLogDTO> pageResult = batchInventoryManage.queryInventoryBatchList(inventoryBatchLogDTO);
		return successReturnObject(pageResult);
	}

	/**
	 * 统计库存异动金额
	 * @param inventoryBatchLogDTO
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/sumInventoryChangeAmt")
	@ResponseBody
	public Object sumInventoryChangeAmt(@RequestBody InventoryBatchLogDTO inventoryBatchLogDTO) throws Exception {
		UserInfo userCache = UserContainer.getUserInfo();
		if (userCache == null) {
			return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// The sum endpoint takes the bare DTO with no paging and returns one DTO that carries the
		// totals.
		InventoryBatchLogDTO returnObj = batchInventoryManage.sumInventoryChangeAmt(inventoryBatchLogDTO);
		return successReturnObject(returnObj);
	}

	/**
	 * 导出
	 * @param response
	 * @param queryContent
	 * @throws Exception
	 */
	@GetMapping(value = "exportInventoryBatchLog")
	@ResponseBody
	public void exportComSettlePeriodList(HttpServletResponse response,
										  @RequestParam(value = "queryContent") String queryContent) throws Exception {
		OutputStream out = null;
		try {

			// The output stream is fetched inside the try, so the finally block can close it even
			// when a later step fails.
			out = response.getOutputStream();
			// queryContent holds a URL-encoded JSON string, which is decoded as UTF-8 and then
			// parsed into the filter DTO.
			String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
			InventoryBatchLogDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, InventoryBatchLogDTO.class);
			PagerRequestVO<InventoryBatchLogDTO> pagerRequestVO = new PagerRequestVO<>();
			// Export reuses the paged query with one large page, so at most the first 65535
			// matching rows reach the sheet.
			pagerRequestVO.setCurrentPage(1);
			pagerRequestVO.setItemsPerPage(65535);
			pagerRequestVO.setObj(requestDTO);
			PageResult<InventoryBatchLogDTO> pageResult = batchInventoryManage.queryInventoryBatchList(pagerRequestVO);
			response.setContentType("application/vnd.ms-Excel");
			// The file name is URL-encoded so that its non-ASCII text can be carried in the header
			// value, and the .xlsx extension is added afterwards.
			response.setHeader("content-disposition", "attachment;filename=" + java.net.URLEncoder.encode("批次库存异动查询", "UTF-8") + ".xlsx");
			Map<String, String> headMap = new HashMap<String, String>();
			// The utility's map wins whenever it is non-null, and the hard-coded columns are used
			// only when it returns null.
			headMap = ExcelExportUtils.getExportHeadMap("");
			if (headMap == null) {
				headMap = new HashMap<String, String>();
				// Each key puts a numeric prefix and a '|' before a DTO property name, and each
				// value is that column's header title. The prefixes run 0 to 22 in this map.
				headMap.put("0|merchantName","商家名称");
				headMap.put("1|mpCode","商品编码");
				headMap.put("2|mpBarcode","商品条码");
				headMap.put("3|mpName","商品名称");
				headMap.put("4|mpSpec","商品规格");
				headMap.put("5|mpMeasureUnit","库存单位");
				headMap.put("6|batchInventoryNo","批次");
				headMap.put("7|tradeTime","日期");
				headMap.put("8|billTypeText","单据名称");
				headMap.put("9|billCode","来源单号");
				headMap.put("10|businessCodeText","业务类型名称");
				headMap.put("11|beginNum","期初结存-数量");
				headMap.put("12|beginTaxUnitAmt","期初结存-单价");
				headMap.put("13|beginWithoutTaxBcAmt","期初结存-金额");
				headMap.put("14|changeNumIn","本期入库-数量");
				headMap.put("15|costWithoutTaxUnitAmtIn","本期入库-单价");
				headMap.put("16|changeWithoutTaxAmtInSto","本期入库-金额");
				headMap.put("17|changeNumOut","本期出库-数量");
				headMap.put("18|costWithoutTaxUnitAmtOutSto","本期出库-单价");
				headMap.put("19|changeWithoutTaxAmtOutSto","本期出库-金额");
				headMap.put("20|endNum","期末结存-数量");
				headMap.put("21|endTaxUnitAmt","期末结存-单价");
				headMap.put("22|endWithoutTaxBcAmt","期末结存-金额");
			}
			// Rows come from getListObj of the manager's page result and are laid out with the
			// chosen head map.
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
			try {
				workbook.write(out);
				out.flush();
			} finally {
				// dispose runs even when writing fails, so the temporary files that SXSSF uses to
				// buffer rows are removed.
				workbook.dispose();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			// A reset and a 500 status are only possible while nothing has been committed. Once
			// workbook bytes have been flushed, the client gets a truncated file with the original
			// status.
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				// out stays null when getOutputStream itself threw. A close failure is only
				// logged, because the response is already finished by then.
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {
				log.error(e.getMessage(), e);
			}
		}
	}


	/**
	 * 汇总库存异动batch分页查询
	 * @param inventoryBatchLogDTO
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/queryInventoryBatchCollectList")
    @ResponseBody
	public Object queryInventoryBatchCollectList(@RequestBody PagerRequestVO<InventoryBatchLogDTO> inventoryBatchLogDTO) throws Exception {
		UserInfo userCache = UserContainer.getUserInfo();
		if (userCache == null) {
			return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// This is the same paged flow as the detail query, but it calls the manager's
		// collected-list method.
		PageResult<InventoryBatchLogDTO> pageResult = batchInventoryManage.queryInventoryBatchCollectList(inventoryBatchLogDTO);
		return successReturnObject(pageResult);
	}

	@PostMapping("/sumInventoryCollectAmt")
	@ResponseBody
	public Object sumInventoryCollectAmt(@RequestBody InventoryBatchLogDTO inventoryBatchLogDTO) throws Exception {
		UserInfo userCache = UserContainer.getUserInfo();
		if (userCache == null) {
			return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// This returns the totals for the collected view, in contrast to sumInventoryChangeAmt,
		// which returns the detail totals.
		InventoryBatchLogDTO returnObj = batchInventoryManage.sumInventoryCollectAmt(inventoryBatchLogDTO);
		return successReturnObject(returnObj);
	}

	/**
	 * Excel导出
	 * @param response
	 * @param queryContent
	 * @throws Exception
	 */
	@GetMapping(value = "exportInventoryBatchLogCollect")
	@ResponseBody
	public void exportInventoryBatchLogCollect(HttpServletResponse response,
										  @RequestParam(value = "queryContent") String queryContent) throws Exception {
		OutputStream out = null;
		try {

			out = response.getOutputStream();
			String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
			InventoryBatchLogDTO requestDTO = JSonUtils.JsonStringToObject(requestStr, InventoryBatchLogDTO.class);
			PagerRequestVO<InventoryBatchLogDTO> pagerRequestVO = new PagerRequestVO<>();
			pagerRequestVO.setCurrentPage(1);
			pagerRequestVO.setItemsPerPage(65535);
			pagerRequestVO.setObj(requestDTO);
			// This follows the same steps as the detail export, except that the rows come from the
			// collected list.
			PageResult<InventoryBatchLogDTO> pageResult = batchInventoryManage.queryInventoryBatchCollectList(pagerRequestVO);
			response.setContentType("application/vnd.ms-Excel");
			response.setHeader("content-disposition", "attachment;filename=" + java.net.URLEncoder.encode("批次库存查询", "UTF-8") + ".xlsx");
			Map<String, String> headMap = new HashMap<String, String>();
			headMap = ExcelExportUtils.getExportHeadMap("");
			if (headMap == null) {
				headMap = new HashMap<String, String>();
				headMap.put("0|merchantName","商家名称");
				headMap.put("1|mpCode","商品编码");
				headMap.put("2|mpBarcode","商品条码");
				headMap.put("3|mpName","商品名称");
				headMap.put("4|mpSpec","商品规格");
				headMap.put("5|mpMeasureUnit","库存单位");
				headMap.put("6|batchInventoryNo","批次");
				// The collected fallback has a warehouse column and lacks the trade time and bill
				// columns, so it ends at prefix 19 instead of 22.
				headMap.put("7|warehouseName","仓库名称");
				headMap.put("8|beginNum","期初结存-数量");
				headMap.put("9|beginTaxUnitAmt","期初结存-单价");
				headMap.put("10|beginWithoutTaxBcAmt","期初结存-金额");
				headMap.put("11|changeNumIn","本期入库-数量");
				headMap.put("12|costWithoutTaxUnitAmtIn","本期入库-单价");
				headMap.put("13|changeWithoutTaxAmtInSto","本期入库-金额");
				headMap.put("14|changeNumOut","本期出库-数量");
				headMap.put("15|costWithoutTaxUnitAmtOutSto","本期出库-单价");
				headMap.put("16|changeWithoutTaxAmtOutSto","本期出库-金额");
				headMap.put("17|endNum","期末结存-数量");
				headMap.put("18|endTaxUnitAmt","期末结存-单价");
				headMap.put("19|endWithoutTaxBcAmt","期末结存-金额");
			}
			// The collected DTO list fills the same workbook builder, and the write and dispose
			// steps match the detail export.
			SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
			try {
				workbook.write(out);
				out.flush();
			} finally {
				workbook.dispose();
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(), e);
			if (!response.isCommitted()) {
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			try {
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {
				log.error(e.getMessage(), e);
			}
		}
	}

	/**
	 * 批次库存异动查询
	 * @param inventoryBatchLogDTO
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/queryInventoryBatchChange")
    @ResponseBody
	public Object queryInventoryBatchChange(@RequestBody PagerRequestVO<InventoryBatchLogDTO> inventoryBatchLogDTO) throws Exception {
		UserInfo userCache = UserContainer.getUserInfo();
		if (userCache == null) {
			return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// The page goes to the manager's change-list method, which is separate from
		// queryInventoryBatchList.
		PageResult<InventoryBatchLogDTO> pageResult = batchInventoryManage.queryInventoryBatchChangeList(inventoryBatchLogDTO);
		return successReturnObject(pageResult);
	}

	/**
	 * 汇总批次库存异动查询
	 * @param inventoryBatchLogDTO
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/queryInventoryBatchCollectChange")
    @ResponseBody
	public Object queryInventoryBatchCollectChange(@RequestBody PagerRequestVO<InventoryBatchLogDTO> inventoryBatchLogDTO) throws Exception {
		UserInfo userCache = UserContainer.getUserInfo();
		if (userCache == null) {
			return failReturnObject(FinExceptionEnum.SESSION_TIMEOUT);
		}
		// This is the collected counterpart of queryInventoryBatchChange, and it runs behind the
		// same session guard.
		PageResult<InventoryBatchLogDTO> pageResult = batchInventoryManage.queryInventoryBatchCollectChangeList(inventoryBatchLogDTO);
		return successReturnObject(pageResult);
	}
}
