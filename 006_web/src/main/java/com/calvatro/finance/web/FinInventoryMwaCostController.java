/*
 * Serves paged and summary queries over inventory cost records and two Excel downloads built from
 * the same data. Each export turns every request parameter into a query filter and sets companyId
 * from SystemContext. It then fetches one page of at most 65535 rows and streams an SXSSFWorkbook
 * to the response. getTotalHeadMap supplies the column titles. The two exports differ in the
 * service method called, the page number, the file name, and whether the date and document columns
 * are included.
 */
package com.calvatro.finance.web;

import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.FinInventoryMwaCostService;
import com.calvatro.finance.model.vo.FinInventoryMwaCostVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api
@RequestMapping("finInventoryMwaCostController")
@RestController
public class FinInventoryMwaCostController extends com.calvatro.project.support.base.controller.BaseController {

    /**
     * Injected by name. It supplies both the detail rows and the summary rows.
     */
    @Resource
    private FinInventoryMwaCostService service;

    private final static transient Logger log = LogUtils.getLogger(FinInventoryMwaCostController.class);

    /**
     * 描述：分页查询
     */
    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping(value = "/listFinInventoryMwaCostPage")
    public PageResult<FinInventoryMwaCostVO> listFinInventoryMwaCostPage(@RequestBody PageQueryArgs args) {
        // Detail rows. args is forwarded as received, so paging and filters are up to the caller.
        PageVO<FinInventoryMwaCostVO> vo = service.listFinInventoryMwaCostPage(args);
        return PageResult.ok(vo);
    }

    /**
     * 描述：分页查询
     */
    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping(value = "/listSummaryFinInventoryMwaCostPage")
    public PageResult<FinInventoryMwaCostVO> listSummaryFinInventoryMwaCostPage(@RequestBody PageQueryArgs args) {
        // Same request shape as the detail query, but the service returns summary rows.
        PageVO<FinInventoryMwaCostVO> vo = service.listSummaryFinInventoryMwaCostPage(args);
        return PageResult.ok(vo);
    }

    /**
     * 汇总统计信息
     */
    @ApiOperation(value = "汇总统计信息")
    @PostMapping(value = "/querySummary")
    public ObjectResult<FinInventoryMwaCostVO> querySummary(@RequestBody PageQueryArgs args) {
        // Returns one VO of totals for the given filters. The paging fields in args are passed on
        // along with the filters.
        return ObjectResult.ok(service.querySummary(args));
    }

    /**
     * 导出明细列表
     */
    @RequestMapping(value = "exportFinInventoryMwaCostList", method = {RequestMethod.POST, RequestMethod.GET})
    public void exportFinInventoryMwaCostList(HttpServletResponse response, HttpServletRequest request) {
        // Declared outside the try so the finally block can close them.
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            // The stream is obtained before the query runs, so close() in finally applies even if
            // the query fails.
            out = response.getOutputStream();
            PageQueryArgs args = new PageQueryArgs();
            Map<String, Object> queryMap = Maps.newHashMap();
            Enumeration<String> names = request.getParameterNames();
            while (names.hasMoreElements()) {
                String key = names.nextElement();
                // getParameter returns only the first value of a repeated parameter. Every filter
                // value is stored as a String.
                String value = request.getParameter(key);
                queryMap.put(key, value);
            }
            // Set after the parameter loop so it overrides any companyId the client sent. When
            // SystemContext has no company, a client-supplied companyId is kept.
            if (SystemContext.getCompanyId() != null) {
                queryMap.put("companyId", SystemContext.getCompanyId());
            }
            args.setFilters(queryMap);
            // Page 1 with a limit of 65535 makes the export one page, so at most 65535 rows are
            // requested.
            args.setPage(1);
            args.setLimit(65535);
            PageVO<FinInventoryMwaCostVO> pageVO = service.listFinInventoryMwaCostPage(args);

            // Headers are set only after the query succeeds and before anything is written, so a
            // query failure leaves them unsent.
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("库存成本异动", "UTF-8") + ".xlsx");
            //设置标题栏
            LinkedHashMap<String, String> headMap = getTotalHeadMap(false, queryMap);
            workbook = ExcelExportUtils.getWorkbook1(headMap, pageVO.getList());
            // Exceptions are logged and not rethrown. A failure before the response is committed
            // is answered with status 500; a later one leaves the client with whatever part was
            // already sent.
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            // Once the response is committed, reset() is not allowed by the servlet API, so the
            // 500 status is set only before that point.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            if (workbook != null) {
                // An SXSSFWorkbook keeps its streamed rows in temporary files. dispose() removes
                // them whether or not the write succeeded.
                workbook.dispose();
            }
            // Closing has its own try, so a close failure is logged and does not hide the outcome
            // of the export.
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
     * 导出汇总列表
     */
    @RequestMapping(value = "exportFinInventoryMwaCostSummaryList", method = {RequestMethod.POST, RequestMethod.GET})
    public void exportFinInventoryMwaCostSummaryList(HttpServletResponse response, HttpServletRequest request) {
        // Same flow and error handling as the detail export. Only the service call, page number,
        // file name and header set differ.
        OutputStream out = null;
        SXSSFWorkbook workbook = null;
        try {
            out = response.getOutputStream();
            PageQueryArgs args = new PageQueryArgs();
            Map<String, Object> queryMap = Maps.newHashMap();
            Enumeration<String> names = request.getParameterNames();
            while (names.hasMoreElements()) {
                String key = names.nextElement();
                String value = request.getParameter(key);
                queryMap.put(key, value);
            }
            if (SystemContext.getCompanyId() != null) {
                queryMap.put("companyId", SystemContext.getCompanyId());
            }
            args.setFilters(queryMap);
            // Asks for page 0, where the detail export asks for page 1, with the same 65535-row
            // limit.
            args.setPage(0);
            args.setLimit(65535);
            PageVO<FinInventoryMwaCostVO> pageVO = service.listSummaryFinInventoryMwaCostPage(args);

            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode("库存成本", "UTF-8") + ".xlsx");
            //设置标题栏
            LinkedHashMap<String, String> headMap = getTotalHeadMap(true, queryMap);
            // getTotalHeadMap is called with true here, so the date and document columns are left
            // out.
            workbook = ExcelExportUtils.getWorkbook1(headMap, pageVO.getList());
            workbook.write(out);
            out.flush();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            if (workbook != null) {
                workbook.dispose();
            }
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
     * 导出标题字段，isSummary 为 true 时不含单据明细列
     */
    private LinkedHashMap<String, String> getTotalHeadMap(boolean isSummary, Map<String, Object> filters) {
        // A LinkedHashMap keeps insertion order, so the titles come out in the order they are put.
        LinkedHashMap<String, String> headMap = new LinkedHashMap();
        // The merchant column appears only when no merchantId filter exists. A merchantId
        // parameter that is present but empty is a non-null String, so it also drops the column.
        if (filters.get("merchantId") == null) {
            headMap.put("merchantName", "商家名称");
        }
        headMap.put("mpCode", "商品编码");
        headMap.put("mpName", "商品名称");

        // Only detail exports get the trade date, document type and source document code columns.
        if (!isSummary) {
            headMap.put("tradeTimeStr", "日期");
            headMap.put("billTypeStr", "单据名称");
            headMap.put("billCode", "来源单号");
        }

        // Four groups follow, in order: opening, period in, period out and closing. Each group has
        // quantity, unit price and amount.
        headMap.put("openNum", "期初结存数量");
        headMap.put("openCostWithoutTaxUnitBcAmt", "期初结存单价");
        headMap.put("openWithoutTaxBcAmt", "期初结存金额");

        headMap.put("inNum", "本期入库数量");
        headMap.put("inCostWithoutTaxUnitBcAmt", "本期入库单价");
        headMap.put("inWithoutTaxBcAmt", "本期入库金额");

        headMap.put("outNum", "本期出库数量");
        headMap.put("outCostWithoutTaxUnitBcAmt", "本期出库单价");
        headMap.put("outWithoutTaxBcAmt", "本期出库金额");

        headMap.put("endNum", "期末结存数量");
        headMap.put("endCostWithoutTaxUnitBcAmt", "期末结存单价");
        headMap.put("endWithoutTaxBcAmt", "期末结存金额");

        // For example, a detail export without merchantId yields 1 + 2 + 3 + 12 = 18 columns, and
        // a summary export with merchantId yields 2 + 12 = 14.
        return headMap;
    }

}
