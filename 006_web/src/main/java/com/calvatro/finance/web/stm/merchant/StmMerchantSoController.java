/*
 * Serves the HTTP endpoints for merchant sales settlement: paged JSON queries over settlement
 * statements, settled orders and order items, two confirmation actions, and Excel downloads. Each
 * query endpoint hands its PagerRequestVO to one of two injected manage beans and wraps the
 * returned PageResult with successReturnObject. The export endpoints take a URL-encoded JSON
 * filter in the queryContent parameter, run the same manage queries for a fixed first page of
 * 10000 rows, take column headers from ExcelExportUtils or a built-in fallback map, and stream an
 * .xlsx to the response. The two detail exports first load matching statements, then add one sheet
 * per statement to a single workbook, each sheet headed by a block of summary lines.
 */
package com.calvatro.finance.web.stm.merchant;

import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinSaasUtils;
import com.calvatro.finance.business.manage.stm.merchant.StmMerchantSoManage;
import com.calvatro.finance.business.manage.stm.merchant.StmMerchantSoStatementManage;
import com.calvatro.finance.model.dto.stm.so.StmMerchantSoStatementDTO;
import com.calvatro.finance.model.dto.stm.so.StmSaleOrderDTO;
import com.calvatro.finance.model.dto.stm.so.StmSaleOrderItemDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description 商家销售结算单Controller
 */
@Controller
@RequestMapping("stmSaleOrder")
public class StmMerchantSoController extends BaseAction {

    /**
     * Used by the catch blocks of the query, confirm and single-table export methods; the two
     * detail exports fetch a logger from LogUtils with the instance instead.
     */
    private static final transient Logger log = LogUtils.getLogger(StmMerchantSoController.class);

    /**
     * Serves the order-level and item-level queries, both for the JSON list endpoints and for
     * every export.
     */
    @Resource
    private StmMerchantSoManage stmMerchantSoManage;
    /**
     * Serves statement listing and both confirmation transactions; the detail exports also use it
     * to find the statements that each become a sheet.
     */
    @Resource
    private StmMerchantSoStatementManage stmMerchantSoStatementManage;


    /**
     * 按条件查询商家销售结算单
     *
     * @param pageRequestVO
     */
    @PostMapping("queryStatementOrderList")
    @ResponseBody
    public Object queryStatementOrderList(@RequestBody PagerRequestVO<StmMerchantSoStatementDTO> pageRequestVO) {
        if (!FinSaasUtils.isOperationPlatform()) {
        }

        // Any exception, whatever its type, is logged twice (exception factory and logger) and
        // reduced to the fixed system-error text, so the caller never sees the cause.
        try {
            // The posted wrapper goes to the manage bean unchanged, so page number, page size and
            // filter fields are exactly what the client sent.
            PageResult<StmMerchantSoStatementDTO> pageResult = stmMerchantSoStatementManage.queryStatementList(pageRequestVO);
            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 按条件查询商家结算订单
     *
     * @param pageRequestVO
     */
    @PostMapping("queryStmSaleOrderList")
    @ResponseBody
    public Object queryStmSaleOrderList(@RequestBody PagerRequestVO<StmSaleOrderDTO> pageRequestVO) {
        if (!FinSaasUtils.isOperationPlatform()) {
        }
        try {
            // Same pattern as the statement list: pass-through query, generic failure text on any
            // exception.
            PageResult<StmSaleOrderDTO> result = stmMerchantSoManage.queryStmSaleOrderList(pageRequestVO);
            return successReturnObject(result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 按条件查询商家结算订单的商家结算明细
     */
    @PostMapping("queryStmSaleOrderItemList")
    @ResponseBody
    public Object queryStmSaleOrderItemList(@RequestBody PagerRequestVO<StmSaleOrderItemDTO> pageRequestVO) {
        // A missing body or missing filter object is rejected up front with a message key instead
        // of reaching the query.
        if (pageRequestVO == null || pageRequestVO.getObj() == null) {
            return failReturnObject("query.parameter.missing");
        }

        if (!FinSaasUtils.isOperationPlatform()) {
        }

        // This endpoint has no try/catch, so an exception from the query is not turned into
        // failReturnObject here and propagates out of the controller.
        PageResult<StmSaleOrderItemDTO> pageResult = stmMerchantSoManage.queryStmSaleOrderItemList(pageRequestVO);
        return successReturnObject(pageResult);

    }


    /**
     * 平台, 确认商家销售结算单
     *
     * @param requestDTO
     */
    @PostMapping("confirmStatementOrderForBack")
    @ResponseBody
    public Object confirmStatementOrderForBack(@RequestBody StmMerchantSoStatementDTO requestDTO) {

        try {
            // The manage method name marks it as the transactional step; this controller only
            // reports its outcome.
            stmMerchantSoStatementManage.confirmStatementForBackWithTx(requestDTO);
            return successReturnObject();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Unlike the merchant confirm, the exception message is appended to the generic text,
            // so the caller sees the detail of any failure.
            return failReturnObject("系统异常" + e.getMessage());
        }
    }

    /**
     * 商家, 确认商家销售结算单
     *
     * @param requestDTO
     */
    @PostMapping("confirmStatementOrderForMerchant")
    @ResponseBody
    public Object confirmStatementOrderForMerchant(@RequestBody StmMerchantSoStatementDTO requestDTO) {

        try {
            stmMerchantSoStatementManage.confirmStatementForMerchantWithTx(requestDTO);
            return successReturnObject();
        } catch (FinanceException e) {
            // FinanceException is caught ahead of Exception so its own message goes back to the
            // caller as-is and is not written to the error log; Java would reject the reverse
            // order as unreachable.
            OdyExceptionFactory.log(e);
            return failReturnObject(e.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Every other exception is logged in full and hidden behind the fixed system-error
            // text.
            return failReturnObject("系统异常");
        }
    }

    /**
     * 导出商家销售结算订单列表
     */
    @GetMapping("exportStmSaleOrderList")
    @ResponseBody
    public void exportStmSaleOrderList(HttpServletResponse response,
                                       @RequestParam("queryContent") String queryContent) {
        // Declared outside the try so the finally block can close the stream whether the export
        // succeeds or fails.
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            // queryContent is URL-decoded as UTF-8 and then mapped from JSON onto the filter DTO;
            // malformed input throws into the catch below and ends as a 500 if nothing has been
            // sent yet.
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            StmSaleOrderDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, StmSaleOrderDTO.class);
            if (!FinSaasUtils.isOperationPlatform()) {
            }
            PagerRequestVO<StmSaleOrderDTO> pageRequestVO = new PagerRequestVO<StmSaleOrderDTO>();
            // 一次性最多导出10000条数据
            pageRequestVO.setCurrentPage(1);
            // With page 1 and size 10000, a filter matching 12500 orders yields a file holding the
            // first 10000 only; later pages are never requested.
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            PageResult<StmSaleOrderDTO> result = stmMerchantSoManage.queryStmSaleOrderList(pageRequestVO);
            //设置响应头说明输出的是文件
            response.setContentType("application/vnd.ms-Excel");
            // Uses the filename* form (charset, language tag, percent-encoded value) so the
            // Chinese file name survives in the header; headers are set before any bytes are
            // written, so they still take effect.
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("商家结算订单", "UTF-8") + ".xlsx");
            //设置Excel标题
            HashMap<String, String> headMap = null;
            // A header map configured under this key wins; the hard-coded map is only a fallback.
            // Keys pair a numeric prefix with a DTO property, e.g. '5|orderAmount' labels that
            // field '订单金额'; HashMap iteration order is unspecified, so the put sequence itself
            // does not fix column order.
            headMap = ExcelExportUtils.getExportHeadMap("stmSaleOrderExport");
            if (headMap == null) {
                headMap = new HashMap<String, String>();
                headMap.put("0|orderCode", "订单编号");
                headMap.put("1|parentOrderCode", "父订单号");
                headMap.put("2|returnCode", "售后单号");
                headMap.put("3|merchantCode", "商家编码");
                headMap.put("4|merchantName", "商家名称");
                headMap.put("5|orderAmount", "订单金额");
                headMap.put("6|orderDeliveryAmount", "订单运费金额");
                headMap.put("7|settleAmount", "订单结算金额");
                headMap.put("8|orderCreateTime", "订单创建时间");
                headMap.put("9|orderPayTime", "订单支付时间");
                headMap.put("10|orderCompleteTime", "订单完成时间");
                headMap.put("11|orderCancelTime", "订单取消时间");
                headMap.put("12|orderStatusText", "订单状态");
                headMap.put("13|settleStatusText", "结算状态");
                headMap.put("14|settleCode", "账单编号");
                headMap.put("15|remark", "备注");
            }
            // SXSSFWorkbook is POI's streaming workbook, which keeps a window of rows in memory
            // and spills the rest to temporary files; dispose in the inner finally deletes those
            // files even when write fails.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Headers can be cleared and a 500 set only while nothing has reached the client; once
            // the response is committed the client gets a cut-off download and the error is only
            // logged.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                if (out != null) {
                    // A failure while closing is logged and swallowed, so it cannot replace the
                    // outcome of the export itself.
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                log.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 导出商家销售结算单
     */
    @GetMapping("exportStatementOrderList")
    @ResponseBody
    public void exportStatementOrderList(HttpServletResponse response,
                                         @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            StmMerchantSoStatementDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, StmMerchantSoStatementDTO.class);
            if (!FinSaasUtils.isOperationPlatform()) {
            }
            PagerRequestVO<StmMerchantSoStatementDTO> pageRequestVO = new PagerRequestVO<StmMerchantSoStatementDTO>();
            // 一次性最多导出10000条数据
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // Same statement query as queryStatementOrderList, so the file mirrors that list,
            // capped at the first 10000 rows.
            PageResult<StmMerchantSoStatementDTO> pageResult = stmMerchantSoStatementManage.queryStatementList(pageRequestVO);
            //设置响应头说明输出的是文件
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("商家销售结算单", "UTF-8") + ".xlsx");
            //设置Excel标题
            HashMap<String, String> headMap = null;
            // A configured map under this key overrides the seven-column fallback below.
            headMap = ExcelExportUtils.getExportHeadMap("statementOrderListExport");
            if (headMap == null) {
                headMap = new HashMap<String, String>();
                headMap.put("0|settleCode", "账单编号");
                headMap.put("1|merchantCode", "商家编码");
                headMap.put("2|merchantName", "商家名称");
                headMap.put("3|settleDate", "账单生成日期");
                headMap.put("4|settleAmount", "结算金额");
                headMap.put("5|merchantConfirmStatusText", "商家确认状态");
                headMap.put("6|platformConfirmStatusText", "平台确认状态");
            }
            // Writing, disposal and error handling follow the order-list export exactly.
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
     * 导出商家结算订单明细列表
     */
    @GetMapping("exportStmSaleOrderItemList")
    @ResponseBody
    public void exportStmSaleOrderItemList(HttpServletResponse response,
                                           @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            StmSaleOrderItemDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, StmSaleOrderItemDTO.class);
            if (!FinSaasUtils.isOperationPlatform()) {
            }
            PagerRequestVO<StmSaleOrderItemDTO> pageRequestVO = new PagerRequestVO<StmSaleOrderItemDTO>();
            // 一次性最多导出10000条数据
            pageRequestVO.setCurrentPage(1);
            pageRequestVO.setItemsPerPage(10000);
            pageRequestVO.setObj(requestDTO);
            // Same item query as queryStmSaleOrderItemList; unlike that endpoint, a missing filter
            // is not checked here, and any resulting exception lands in the catch below.
            PageResult<StmSaleOrderItemDTO> pageResult = stmMerchantSoManage.queryStmSaleOrderItemList(pageRequestVO);
            //设置响应头说明输出的是文件
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("商家销售结算单明细", "UTF-8") + ".xlsx");
            //设置Excel标题
            HashMap<String, String> headMap = null;
            // Fallback has 21 columns, from order type through settle code, covering unit prices,
            // quantity, goods amount, adjustment and service fee.
            headMap = ExcelExportUtils.getExportHeadMap("stmSaleOrderItemExport");
            if (headMap == null) {
                headMap = new HashMap<String, String>();
                headMap.put("0|orderTypeText", "订单类型");
                headMap.put("1|orderCode", "订单编号");
                headMap.put("2|returnCode", "售后单号");
                headMap.put("3|brandName", "品牌名称");
                headMap.put("4|merchantCode", "商家编码");
                headMap.put("5|merchantName", "商家名称");
                headMap.put("6|mpCode", "商品编号");
                headMap.put("7|mpName", "商品名称");
                headMap.put("8|promotionSettleAmount", "促销结算单价");
                headMap.put("9|productSettleAmount", "正常结算单价");
                headMap.put("10|settleCount", "商品数量");
                headMap.put("11|settleGoodsAmount", "货款");
                headMap.put("12|platformAdjustmentAmount", "调差金额");
                headMap.put("13|platformServiceAmount", "平台服务费");
                headMap.put("14|settleAmount", "结算金额");
                headMap.put("15|orderPayTime", "订单支付时间");
                headMap.put("16|orderDeliveryTime", "订单发货时间");
                headMap.put("17|orderCompleteTime", "订单完成时间");
                headMap.put("18|orderStatusText", "订单状态");
                headMap.put("19|settleStatusText", "结算状态");
                headMap.put("20|settleCode", "账单编号");
            }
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
     * 导出商家结算订单详情
     */
    @GetMapping("exportStatementOrderDetail")
    @ResponseBody
    public void exportStatementOrderDetail(HttpServletResponse response,
                                           @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        // Declared outside the try because each statement's pass hands the current workbook to
        // getWorkbook and keeps the one it returns; the finally then disposes whatever workbook
        // exists at the end.
        SXSSFWorkbook workbook = null;
        try {
            out = response.getOutputStream();
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            // The decoded order filter does double duty: its settleCode selects the statements,
            // and the whole DTO is reused as the order filter for every sheet.
            StmSaleOrderDTO requestOrderDTO = JsonUtils.JsonStringToObject(requestStr, StmSaleOrderDTO.class);
            PagerRequestVO<StmMerchantSoStatementDTO> statementPagerRequestVO = new PagerRequestVO<StmMerchantSoStatementDTO>();
            StmMerchantSoStatementDTO requestStatementDTO = new StmMerchantSoStatementDTO();
            requestStatementDTO.setSettleCode(requestOrderDTO.getSettleCode());
            statementPagerRequestVO.setCurrentPage(1);
            statementPagerRequestVO.setItemsPerPage(10000);
            if (!FinSaasUtils.isOperationPlatform()) {
            }

            statementPagerRequestVO.setObj(requestStatementDTO);
            //文件名样式：商家销售结算单-订单明细xxxx_xx_xx_xx_xx_xx.xlsx
            String fileName = "商家销售结算单-订单明细" + DateUtil.getFormatCurrentTime("yyyy_MM_dd_hh_mm_ss");
            //设置响应头说明输出的是文件
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(fileName, "UTF-8") + ".xlsx");

            // Statements are loaded after the headers are set; each returned statement becomes one
            // sheet, in list order, up to 10000 statements.
            PageResult<StmMerchantSoStatementDTO> pageResult = stmMerchantSoStatementManage.queryStatementList(statementPagerRequestVO);
            List<StmMerchantSoStatementDTO> statementList = pageResult.getListObj();
            if (CollectionUtils.isNotEmpty(statementList)){
                // 前面加数字区别开sheet顺序
                int flag = 0;
                for (StmMerchantSoStatementDTO statementDTO : statementList) {
                    // flag is 1 on the first pass, so the third statement for merchant 'A' with
                    // settle code S3 gets the sheet name '3A(S3)'.
                    flag++;
                    List<String> topList = new ArrayList<String>();
                    //商家名称, 结算金额
                    String merchantName = StringUtil.isBlank(statementDTO.getMerchantName()) ? "" : statementDTO.getMerchantName();
                    BigDecimal settleAmount = statementDTO.getSettleAmount() == null ? new BigDecimal(0.00) : statementDTO.getSettleAmount();
                    BigDecimal settleOrderAmount = statementDTO.getSettleOrderAmount() == null ? new BigDecimal(0.00) : statementDTO.getSettleOrderAmount();
                    BigDecimal settleReturnOrderAmount = statementDTO.getSettleReturnOrderAmount() == null ? new BigDecimal(0.00) : statementDTO.getSettleReturnOrderAmount();
                    // A fresh formatter per statement; the date prints as day only, and a null
                    // settle date leaves the value after the label empty.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String settleDateStr = "";
                    if (statementDTO.getSettleDate() != null) {
                        settleDateStr = sdf.format(statementDTO.getSettleDate());
                    }
                    String remark = StringUtil.isBlank(statementDTO.getRemark()) ? "" : statementDTO.getRemark();
                    // These ten 'label:value' lines are passed as topList, the summary block for
                    // this statement's sheet.
                    topList.add("账单编号:" + statementDTO.getSettleCode());
                    topList.add("账单生成日期:" + settleDateStr);
                    topList.add("商家编码:" + statementDTO.getMerchantCode());
                    topList.add("商家名称:" + merchantName);
                    topList.add("账单结算金额:" + settleAmount);
                    topList.add("订单结算金额:" + settleOrderAmount);
                    topList.add("售后单结算金额:" + settleReturnOrderAmount);
                    topList.add("商家确认状态:" + statementDTO.getMerchantConfirmStatusText());
                    topList.add("平台确认状态:" + statementDTO.getPlatformConfirmStatusText());
                    topList.add("备注:" + remark);
                    //"序号+商家名称(账单号)"作为sheet名称
                    String sheetName = flag + merchantName + "(" + statementDTO.getSettleCode() + ")";
                    PagerRequestVO<StmSaleOrderDTO> orderPagerRequestDTO = new PagerRequestVO<StmSaleOrderDTO>();
                    orderPagerRequestDTO.setCurrentPage(1);
                    orderPagerRequestDTO.setItemsPerPage(10000);
                    // The same requestOrderDTO object is changed on every pass: this overwrites
                    // the previous statement's settle code, so each sheet's query is limited to
                    // its own statement while keeping the client's other filters.
                    requestOrderDTO.setSettleCode(statementDTO.getSettleCode());
                    orderPagerRequestDTO.setObj(requestOrderDTO);
                    // Each statement's orders are also capped at page 1 of 10000 rows.
                    PageResult<StmSaleOrderDTO> result = stmMerchantSoManage.queryStmSaleOrderList(orderPagerRequestDTO);
                    //设置Excel标题
                    HashMap<String,String> headMap = null;
                    // A configured map under this key wins over the 16-column fallback, which adds
                    // order type to the order-list columns.
                    headMap = ExcelExportUtils.getExportHeadMap("statementOrderDetail");
                    if ( headMap == null){
                        headMap = new HashMap<String,String>();
                        headMap.put("0|orderTypeText","订单类型");
                        headMap.put("1|orderCode","订单编号");
                        headMap.put("2|parentOrderCode","父订单号");
                        headMap.put("3|returnCode","售后单号");
                        headMap.put("4|merchantCode","商家编码");
                        headMap.put("5|merchantName","商家名称");
                        headMap.put("6|orderAmount","订单金额");
                        headMap.put("7|orderDeliveryAmount","订单运费金额");
                        headMap.put("8|settleAmount","订单结算金额");
                        headMap.put("9|orderCreateTime","订单创建时间");
                        headMap.put("10|orderPayTime","订单支付时间");
                        headMap.put("11|orderCompleteTime","订单完成时间");
                        headMap.put("12|orderCancelTime","订单取消时间");
                        headMap.put("13|orderStatusText","订单状态");
                        headMap.put("14|settleStatusText","结算状态");
                        headMap.put("15|remark","备注");
                    }
                    // On the first pass workbook is still null; the returned workbook is passed
                    // back in on the next pass and is the one finally written.
                    workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj(), topList, workbook, sheetName);
                }
            }
            // When no statement matches, the loop never runs and workbook stays null, so a new
            // workbook with one blank sheet is written and the download is still an .xlsx.
            if (workbook == null) {
                workbook = new SXSSFWorkbook();
                workbook.createSheet();
            }
            // Write is not wrapped in its own finally here; disposal sits in the outer finally so
            // it also covers failures inside the loop.
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // As in the other exports, a 500 replaces the response only while nothing has been
            // committed.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // Null when the failure came before any sheet was built, so there is nothing to
            // dispose.
            if (workbook != null) {
                workbook.dispose();
            }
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
     * 导出商家结算订单详情的商家结算明细
     */
    @GetMapping("exportStatementGoodsDetail")
    @ResponseBody
    public void exportStatementGoodsDetail(HttpServletResponse response,
                                           @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            out = response.getOutputStream();
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            // As in the order detail export, the item filter's settleCode selects the statements
            // and the same DTO filters the items of every sheet.
            StmSaleOrderItemDTO requestGoodsDTO = JsonUtils.JsonStringToObject(requestStr, StmSaleOrderItemDTO.class);
            PagerRequestVO<StmMerchantSoStatementDTO> statementPagerRequestVO = new PagerRequestVO<StmMerchantSoStatementDTO>();
            StmMerchantSoStatementDTO requestStatementDTO = new StmMerchantSoStatementDTO();
            requestStatementDTO.setSettleCode(requestGoodsDTO.getSettleCode());
            statementPagerRequestVO.setCurrentPage(1);
            statementPagerRequestVO.setItemsPerPage(10000);
            if (!FinSaasUtils.isOperationPlatform()) {
            }
            statementPagerRequestVO.setObj(requestStatementDTO);
            //文件名样式：商家销售结算单-商品明细xxxx_xx_xx_xx_xx_xx.xlsx
            String fileName = "商家销售结算单-商品明细" + DateUtil.getFormatCurrentTime("yyyy_MM_dd_hh_mm_ss");
            //设置响应头说明输出的是文件
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(fileName, "UTF-8") + ".xlsx");

            // One sheet per returned statement, numbered and named the same way as in the order
            // detail export.
            PageResult<StmMerchantSoStatementDTO> statementPageResult = stmMerchantSoStatementManage.queryStatementList(statementPagerRequestVO);
            List<StmMerchantSoStatementDTO> statementList = statementPageResult.getListObj();
            if (CollectionUtils.isNotEmpty(statementList)){
                // 前面加数字区别开sheet顺序
                int flag = 0;
                for (StmMerchantSoStatementDTO statementDTO : statementList) {
                    flag++;
                    List<String> topList = new ArrayList<String>();
                    //商家名称, 结算金额
                    String merchantName = StringUtil.isBlank(statementDTO.getMerchantName()) ? "" : statementDTO.getMerchantName();
                    // Null amounts fall back to zero so the summary lines always show a number.
                    BigDecimal settleAmount = statementDTO.getSettleAmount() == null ? new BigDecimal(0.00) : statementDTO.getSettleAmount();
                    BigDecimal settleOrderAmount = statementDTO.getSettleOrderAmount() == null ? new BigDecimal(0.00) : statementDTO.getSettleOrderAmount();
                    BigDecimal settleReturnOrderAmount = statementDTO.getSettleReturnOrderAmount() == null ? new BigDecimal(0.00) : statementDTO.getSettleReturnOrderAmount();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String settleDateStr = "";
                    if (statementDTO.getSettleDate() != null) {
                        settleDateStr = sdf.format(statementDTO.getSettleDate());
                    }
                    String remark = StringUtil.isBlank(statementDTO.getRemark()) ? "" : statementDTO.getRemark();
                    topList.add("账单编号:" + statementDTO.getSettleCode());
                    topList.add("账单生成日期:" + settleDateStr);
                    topList.add("商家编码:" + statementDTO.getMerchantCode());
                    topList.add("商家名称:" + merchantName);
                    topList.add("账单结算金额:" + settleAmount);
                    topList.add("订单结算金额:" + settleOrderAmount);
                    topList.add("售后单结算金额:" + settleReturnOrderAmount);
                    topList.add("商家确认状态:" + statementDTO.getMerchantConfirmStatusText());
                    topList.add("平台确认状态:" + statementDTO.getPlatformConfirmStatusText());
                    topList.add("备注:" + remark);
                    //"序号+商家名称(账单号)"作为sheet名称
                    String sheetName = flag + merchantName + "(" + statementDTO.getSettleCode() + ")";
                    PagerRequestVO<StmSaleOrderItemDTO> goodsPagerRequestDTO = new PagerRequestVO<StmSaleOrderItemDTO>();
                    goodsPagerRequestDTO.setCurrentPage(1);
                    goodsPagerRequestDTO.setItemsPerPage(10000);
                    // Overwrites the settle code left by the previous pass, so each sheet's item
                    // query covers only the current statement.
                    requestGoodsDTO.setSettleCode(statementDTO.getSettleCode());
                    goodsPagerRequestDTO.setObj(requestGoodsDTO);
                    // Items for each statement are capped at page 1 of 10000 rows.
                    PageResult<StmSaleOrderItemDTO> pageResult = stmMerchantSoManage.queryStmSaleOrderItemList(goodsPagerRequestDTO);
                    //设置Excel标题
                    HashMap<String, String> headMap = null;
                    // Fallback columns differ from the item-list export: product id, category code
                    // and name, and sale amount in place of the price and fee breakdown.
                    headMap = ExcelExportUtils.getExportHeadMap("statementGoodsDetail");
                    if (headMap == null) {
                        headMap = new HashMap<String, String>();
                        headMap.put("0|orderTypeText", "订单类型");
                        headMap.put("1|orderCode", "订单编号");
                        headMap.put("2|returnCode", "售后单号");
                        headMap.put("3|mpId", "商品编号");
                        headMap.put("4|mpName", "商品名称");
                        headMap.put("5|categoryCode", "类目编码");
                        headMap.put("6|categoryName", "类目名称");
                        headMap.put("7|saleAmount", "商品销售金额");
                        headMap.put("8|settleCount", "商品销售数量");
                        headMap.put("9|settleAmount", "商品结算金额");
                    }
                    // Carries the workbook from pass to pass as in the order detail export.
                    workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj(), topList, workbook, sheetName);
                }
            }
            // No statements means no sheets were built, so a one-sheet empty workbook is written
            // instead.
            if (workbook == null) {
                workbook = new SXSSFWorkbook();
                workbook.createSheet();
            }
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // Deletes the streaming workbook's temporary files whether the export succeeded or
            // failed.
            if (workbook != null) {
                workbook.dispose();
            }
            // A close failure is logged and swallowed so it cannot hide the export's own result.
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

}
