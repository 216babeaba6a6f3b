/*
 * Serves four sales reports under /repSoAction: orders, order lines, returns and return lines.
 * Each report is available as a JSON page query and as an Excel download. The query handlers pass
 * the posted paging request to RepSoManage and wrap either the page or the exception text through
 * BaseAction's success and fail helpers. The export handlers rebuild the filter DTO from a
 * URL-encoded JSON string and ask RepSoManage for one page of up to 10000 rows. They then pick
 * column headers and stream an SXSSF workbook into the servlet response.
 */
package com.calvatro.finance.web.report.so;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.report.so.RepSoManage;
import com.calvatro.finance.model.dto.report.so.FinSoDTO;
import com.calvatro.finance.model.dto.report.so.FinSoItemDTO;
import com.calvatro.finance.model.dto.report.so.FinSoReturnDTO;
import com.calvatro.finance.model.dto.report.so.FinSoReturnItemDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.chk.supplier.sale.FinSupplierSoItemAction;
import com.calvatro.page.PageResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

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
 * Handler paths are joined to the class path, so queryRepSoList answers POST
 * /repSoAction/queryRepSoList.
 */
@Controller
@RequestMapping("/repSoAction")
public class RepSoAction extends BaseAction{
    private static final transient Logger log = LogUtils.getLogger(FinSupplierSoItemAction.class);

    /**
     * Source of rows for all eight handlers: the four JSON queries and the four exports call the
     * same four query methods.
     */
    @Autowired
    private RepSoManage repSoManage;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    /**
     * 查询销售订单报表
     *
     * @param pageRequestVO
     * @return
     */
    @PostMapping("queryRepSoList")
    @ResponseBody
    public Object queryRepSoList(@RequestBody PagerRequestVO<FinSoDTO> pageRequestVO){
        try {
            // Page number, page size and filter DTO arrive together in the JSON body and go
            // unchanged to the manage layer, which returns a PageResult.
            PageResult<FinSoDTO> result = repSoManage.queryRepSoList(pageRequestVO);
            return super.successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Failures become a fail payload instead of an HTTP error status, with the fixed 系统异常
            // prefix followed by the exception text; a null message is appended as the word null.
            return super.failReturnObject("系统异常"+e.getMessage());
        }
    }

    /**
     * 查询销售订单明细报表
     *
     * @param pageRequestVO
     * @return
     */
    @PostMapping("queryRepSoItemList")
    @ResponseBody
    public Object queryRepSoItemList(@RequestBody PagerRequestVO<FinSoItemDTO> pageRequestVO){
        try {
            // Same contract as the order query, except that each row is one order line rather than
            // one order.
            PageResult<FinSoItemDTO> result = repSoManage.queryRepSoItemList(pageRequestVO);
            return super.successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return super.failReturnObject("系统异常"+e.getMessage());
        }
    }

    /**
     * 查询销售退货报表
     *
     * @param pageRequestVO
     * @return
     */
    @PostMapping("queryRepSoReturnList")
    @ResponseBody
    public Object queryRepSoReturnList(@RequestBody PagerRequestVO<FinSoReturnDTO> pageRequestVO){
        try {
            // Return headers use the same request/response contract as the two order queries
            // above.
            PageResult<FinSoReturnDTO> result = repSoManage.queryRepSoReturnList(pageRequestVO);
            return super.successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return super.failReturnObject("系统异常"+e.getMessage());
        }
    }

    /**
     * 查询销售退货明细报表
     *
     * @param pageRequestVO
     * @return
     */
    @PostMapping("queryRepSoReturnItemList")
    @ResponseBody
    public Object queryRepSoReturnItemList(@RequestBody PagerRequestVO<FinSoReturnItemDTO> pageRequestVO){
        try {
            // Return lines are paged by the same PagerRequestVO fields as every other query here.
            PageResult<FinSoReturnItemDTO> result = repSoManage.queryRepSoReturnItemList(pageRequestVO);
            return super.successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return super.failReturnObject("系统异常"+e.getMessage());
        }
    }

    /**
     * @param queryContent: 查询条件
     * 导出销售订单报表
     **/
    @GetMapping("exportRepSoList")
    @ResponseBody
    public void exportRepSoList(HttpServletResponse response, @RequestParam("queryContent") String queryContent){
        OutputStream out = null;
        try {
            // Opened first so the finally block can close it on every path that got this far;
            // nothing is written to it until the workbook is built.
            out = response.getOutputStream();
            // The servlet container has already decoded the parameter once, so this second decode
            // only leaves the JSON intact if it was encoded twice. A malformed % sequence throws
            // IllegalArgumentException and ends in the 500 branch.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            FinSoDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, FinSoDTO.class);
            PagerRequestVO<FinSoDTO> pageRequestVO = new PagerRequestVO<>();
            // The export reuses the paged query with a fixed first page of 10000 rows. For
            // example, a filter matching 12500 orders yields only the first 10000, in whatever
            // order the manage layer returns them.
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            PageResult<FinSoDTO> result = repSoManage.queryRepSoList(pageRequestVO);

            // Headers are set only after the query has succeeded, so a failed query leaves the
            // response uncommitted and the catch block can still reset it and send 500.
            response.setContentType("application/vnd.ms-Excel");
            // filename* uses the charset'language'value form, with the Chinese title
            // percent-encoded as UTF-8 and the ASCII .xlsx suffix appended as is. URLEncoder would
            // turn a space into '+', but these fixed titles contain none.
            response.setHeader("content-disposition","attachment;filename*=utf-8'zh_cn'" +
                    URLEncoder.encode("销售订单报表","UTF-8") + ".xlsx");

            HashMap<String, String> headMap = null;
            // A header map registered under repSoExport takes precedence; the built-in columns are
            // used only when the lookup returns null.
            headMap = ExcelExportUtils.getExportHeadMap("repSoExport");
            if (headMap == null) {
                // Each key pairs a column number with a DTO property name separated by '|', and
                // each value is the header caption. HashMap keeps no insertion order, so column
                // order can only be carried by the numeric prefix; a new column here would take
                // 11.
                headMap = new HashMap<>();
                headMap.put("0|orderCode", "订单编号");
                headMap.put("1|orderTypeText", "订单类型");
                headMap.put("2|merchantName", "商家名称");
                headMap.put("3|storeName", "店铺名称");
                headMap.put("4|orderCreateTime", "下单时间");
                headMap.put("5|orderAmount", "订单金额");
                headMap.put("6|userName", "下单用户账号");
                headMap.put("7|orderPaymentStatusText", "支付状态");
                headMap.put("8|orderPaymentTypeText", "支付方式");
                headMap.put("9|orderStatusText", "订单状态");
                headMap.put("10|createTime", "创建时间");
            }
            // The workbook is built from the in-memory row list without touching the response; the
            // response only receives bytes at write.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            // dispose sits in finally so the temporary files SXSSF keeps for flushed rows are
            // removed even when writing to the client fails midway.
            try {
                workbook.write(out);
            } finally {
                workbook.dispose();
            }
            // Pushes any buffered bytes before the finally block closes the stream.
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // After write has sent part of the file, the response is committed and its status can
            // no longer change, so the client only sees a truncated download. Before that point,
            // reset drops the Excel headers set above so the 500 is not sent as an attachment.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                if (out != null) {
                    // A close failure is only logged, since the method returns void and the
                    // response is finished either way.
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * @param queryContent: 查询条件
     * 导出销售订单明细报表
     **/
    @GetMapping("exportRepSoItemList")
    @ResponseBody
    public void exportRepSoItemList(HttpServletResponse response, @RequestParam("queryContent") String queryContent){
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            // The filter is parsed as FinSoItemDTO; the remaining steps match the order export one
            // for one.
            FinSoItemDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, FinSoItemDTO.class);
            PagerRequestVO<FinSoItemDTO> pageRequestVO = new PagerRequestVO<>();
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // The 10000-row cap counts lines, so an order with 30 lines uses 30 of those rows.
            PageResult<FinSoItemDTO> result = repSoManage.queryRepSoItemList(pageRequestVO);

            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition","attachment;filename*=utf-8'zh_cn'" +
                    URLEncoder.encode("销售订单明细报表","UTF-8") + ".xlsx");

            HashMap<String, String> headMap = null;
            // The configuration key is repSoItemExport; the fallback below defines 15 columns
            // numbered 0 to 14.
            headMap = ExcelExportUtils.getExportHeadMap("repSoItemExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                headMap.put("0|storeCode", "店铺编码");
                headMap.put("1|storeName", "店铺名称");
                headMap.put("2|orderCode", "订单编号");
                headMap.put("3|code", "商品编码");
                headMap.put("4|productCname", "商品名称");
                headMap.put("5|orderStatusText", "订单状态");
                headMap.put("6|productItemCurrency", "交易币别");
                headMap.put("7|productPriceOriginal", "销售单价");
                headMap.put("8|productPriceSale", "商品销售价");
                headMap.put("9|productItemNum", "商品购买数量");
                headMap.put("10|productItemAmount", "商品总金额");
                headMap.put("11|standard", "商品规格");
                headMap.put("12|unit", "计量单位");
                headMap.put("13|buyTypeText", "类型");
                headMap.put("14|createTime", "创建时间");
            }
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
            } finally {
                workbook.dispose();
            }
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Same rule as the order export: the status can only be replaced while nothing has
            // been committed.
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
                OdyExceptionFactory.log(e);
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * @param queryContent: 查询条件
     * 导出销售退货报表
     **/
    @GetMapping("exportRepSoReturnList")
    @ResponseBody
    public void exportRepSoReturnList(HttpServletResponse response, @RequestParam("queryContent") String queryContent){
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent);
            // The filter is parsed as FinSoReturnDTO, so the JSON field names must match that
            // class.
            FinSoReturnDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, FinSoReturnDTO.class);
            PagerRequestVO<FinSoReturnDTO> pageRequestVO = new PagerRequestVO<>();
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // The 10000-row cap applies here to return records, one per return code.
            PageResult<FinSoReturnDTO> result = repSoManage.queryRepSoReturnList(pageRequestVO);

            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition","attachment;filename*=utf-8'zh_cn'" +
                    URLEncoder.encode("销售订单退货报表","UTF-8") + ".xlsx");

            HashMap<String, String> headMap = null;
            // The configuration key is repSoReturnExport; the fallback below has 11 columns
            // numbered 0 to 10.
            headMap = ExcelExportUtils.getExportHeadMap("repSoReturnExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                headMap.put("0|orderCode", "订单编号");
                headMap.put("1|returnCode", "退货编码");
                headMap.put("2|merchantName", "商家名称");
                headMap.put("3|storeName", "店铺名称");
                headMap.put("4|returnStatusText", "退货状态");
                headMap.put("5|refundStatusText", "退款状态");
                headMap.put("6|refundTime", "退款时间");
                headMap.put("7|currencyCode", "交易币别");
                headMap.put("8|applyReturnAmount", "用户申请退款金额");
                headMap.put("9|returnReason", "退货原因");
                headMap.put("10|createTime", "创建时间");
            }
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
            } finally {
                workbook.dispose();
            }
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Resetting clears the attachment headers set after the query, so a failure during
            // workbook building still yields a bare 500.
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
                OdyExceptionFactory.log(e);
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * @param queryContent: 查询条件
     * 导出销售退货明细报表
     **/
    @GetMapping("exportRepSoReturnItemList")
    @ResponseBody
    public void exportRepSoReturnIetmList(HttpServletResponse response, @RequestParam("queryContent") String queryContent){
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent);
            // The filter is parsed as FinSoReturnItemDTO; paging, headers and cleanup follow the
            // order export.
            FinSoReturnItemDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, FinSoReturnItemDTO.class);
            PagerRequestVO<FinSoReturnItemDTO> pageRequestVO = new PagerRequestVO<>();
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // One row per returned product line, capped at 10000 like the other exports.
            PageResult<FinSoReturnItemDTO> result = repSoManage.queryRepSoReturnItemList(pageRequestVO);

            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition","attachment;filename*=utf-8'zh_cn'" +
                    URLEncoder.encode("销售订单退货明细报表","UTF-8") + ".xlsx");

            HashMap<String, String> headMap = null;
            // The configuration key is repSoReturnItemExport; the fallback below has 11 columns
            // numbered 0 to 10, with returnId and mpId as raw identifiers.
            headMap = ExcelExportUtils.getExportHeadMap("repSoReturnItemExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                headMap.put("0|storeCode", "店铺编码");
                headMap.put("1|storeName", "店铺名称");
                headMap.put("2|orderCode", "订单编号");
                headMap.put("3|returnId", "退货id");
                headMap.put("4|mpId", "商品id");
                headMap.put("5|productCname", "商品名称");
                headMap.put("6|productPriceSale", "商品销售单价");
                headMap.put("7|productItemNum", "商品购买数量");
                headMap.put("8|productTotalAmount", "商品总金额");
                headMap.put("9|applyReturnAmount", "应退金额");
                headMap.put("10|createTime", "创建时间");
            }
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
            } finally {
                workbook.dispose();
            }
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            if (!response.isCommitted()) {
                response.reset();
                // Reached for query, parsing, encoding and write errors alike; the status is set
                // only while the response is still uncommitted.
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                // Logged through both the exception factory and the class logger, the same as
                // every other error path here.
                log.error(e.getMessage(), e);
            }
        }
    }
}
