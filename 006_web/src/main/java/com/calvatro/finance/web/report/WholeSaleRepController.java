/*
 * Serves the wholesale sales report over HTTP: two JSON POST endpoints return a page of report
 * rows or their totals, and four GET endpoints stream Excel workbooks. Both queries pass through
 * wholesaleParams, which pages through the store service to collect the ids of stores of type "1",
 * puts them on the filter DTO with the caller's paging, and adjusts the start and end dates. The
 * exports decode a URL-encoded JSON request, mark it as an export, and call queryWholesaleReport
 * in-process so that it returns the bare PageResult instead of the success wrapper. Each export
 * then maps rows to columns through a header map and writes a streamed workbook to the response.
 * Failures are answered with a 500 status while the response is still uncommitted.
 */
package com.calvatro.finance.web.report;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;
import com.calvatro.finance.business.manage.report.so.WholesaleReportManage;
import com.calvatro.finance.model.dto.report.statement.WholesaleReportDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.ar.receipt.ReceipContorller;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 批发销售报表
 */
@Controller
@RequestMapping("statement")
public class WholeSaleRepController extends BaseAction {

    /**
     * Runs the row query and the totals query on the filter DTO that wholesaleParams prepares.
     */
    @Resource
    private WholesaleReportManage wholesaleReportManage;

    /**
     * Source of the store ids. wholesaleParams calls it once per page of 200 on every request, so
     * each report call makes at least one store-service call before the report query runs.
     */
    @Autowired
    private MerchantStoreServiceFacade merchantStoreServiceFacade;

    /**
     * Returns report rows. When the DTO's export flag is 1, the bare PageResult is returned so the
     * export methods can cast it. Any other value, including null, gets the successReturnObject
     * wrapper. Any exception is logged and ends in a generic failure object.
     */
    @PostMapping("/queryWholesaleReport")
    @ResponseBody
    public Object queryWholesaleReport(@RequestBody PagerRequestVO<WholesaleReportDTO> pagerRequestVO) {
        Map<String, Object> map = null;
        UserInfo userInfo = UserContainer.getUserInfo();
        // The session check comes before wholesaleParams, so an expired session never triggers the
        // store lookup.
        if (userInfo == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            WholesaleReportDTO wholesaleReportDTO = wholesaleParams(pagerRequestVO);
            PageResult<WholesaleReportDTO> pageResult = wholesaleReportManage.queryWholesaleReport(wholesaleReportDTO);
            // Checking for null before comparing with 1 keeps Integer unboxing from throwing when
            // a JSON caller leaves export out.
            if (wholesaleReportDTO.getExport() != null && wholesaleReportDTO.getExport() == 1) {
                return pageResult;
            }
            map = successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(WholeSaleRepController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }

    /**
     * Returns one DTO of totals for the same filter. The paging that wholesaleParams copies in
     * travels along, but the result is a single object, not a page.
     */
    @PostMapping("/sumWholesaleReport")
    @ResponseBody
    public Object sumWholesaleReport(@RequestBody PagerRequestVO<WholesaleReportDTO> pagerRequestVO) {
        Map<String, Object> map = null;
        UserInfo userInfo = UserContainer.getUserInfo();
        if (userInfo == null) {
            return returnFail(FinExceptionEnum.SESSION_TIMEOUT);
        }
        try {
            WholesaleReportDTO wholesaleReportDTO = wholesaleReportManage.sumWholesaleReport(wholesaleParams(pagerRequestVO));
            map = successReturnObject(wholesaleReportDTO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(WholeSaleRepController.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
        return map;
    }

    /**
     * Builds the filter from the request body. It takes the client's obj, replaces its
     * merchantStoreList with every store id found, copies paging from the outer request and
     * replaces both dates. The obj is changed in place and returned, so the caller's DTO and the
     * result are the same object.
     */
    private WholesaleReportDTO wholesaleParams(PagerRequestVO<WholesaleReportDTO> pagerRequestVO) throws Exception {
        WholesaleReportDTO wholesaleReportDTO = pagerRequestVO.getObj();
        StoreQueryStoreOrgPageByParamsRequest storeDTO = new StoreQueryStoreOrgPageByParamsRequest();
        // Stores are read in pages of 200 until a page comes back short, so every store reaches
        // the list.
        storeDTO.setItemsPerPage(200);
        storeDTO.setStoreType("1");
        List<Long> subMerchantIdList = new ArrayList<>();
        int currentPage = 1;
        PageResponse<StoreQueryStoreOrgPageByParamsResponse> pageResult;
        // Worked example: with 450 stores the pages hold 200, 200 and 50, and the 50 is below 200,
        // so the loop stops after page 3. With exactly 400 stores, page 3 is requested, comes back
        // empty, and the break ends the loop.
        do {
            storeDTO.setCurrentPage(currentPage++);
            pageResult = merchantStoreServiceFacade.queryStorePage(storeDTO);
            // A null or empty page ends paging at once, which also keeps the while condition from
            // reading the list of a null response.
            if (pageResult == null || CollectionUtils.isEmpty(pageResult.getListObj())) {
                break;
            }
            for (StoreQueryStoreOrgPageByParamsResponse dto : pageResult.getListObj()) {
                subMerchantIdList.add(dto.getStoreId());
            }
        } while (pageResult.getListObj().size() >= 200);
        // With no stores returned, merchantStoreList is set to an empty list.
        wholesaleReportDTO.setMerchantStoreList(subMerchantIdList);
        // Paging comes from the outer request, not from obj, so any paging values inside obj are
        // overwritten. The exports rely on this to force page 1 with 65535 rows.
        wholesaleReportDTO.setCurrentPage(pagerRequestVO.getCurrentPage());
        wholesaleReportDTO.setItemsPerPage(pagerRequestVO.getItemsPerPage());
        wholesaleReportDTO.setStartDate(FinDateUtils.getStartTimeOfDay(wholesaleReportDTO.getStartDate()));
        wholesaleReportDTO.setEndDate(FinDateUtils.getEndTimeOfDay(wholesaleReportDTO.getEndDate()));
        return wholesaleReportDTO;
    }

    /**
     * Only an uncommitted response is reset: under the servlet API, reset() on a committed
     * response throws IllegalStateException, and the status can no longer change. Reset drops the
     * headers and buffered bytes set by setResponseHeader, so the client sees a bare 500 rather
     * than a file header with no workbook.
     */
    private void sendExportError(HttpServletResponse response) {
        if (!response.isCommitted()) {
            response.reset();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * 批发销售报表(供应商)导出
     */
    @GetMapping("/exportSupplierWholesaleReport")
    @ResponseBody
    public void exportSupplierWholesaleReport(@RequestParam("queryContent") String queryContent, HttpServletResponse response) {
        OutputStream outputStream = null;
        try {
            // queryContent carries the whole PagerRequestVO as URL-encoded JSON. It is decoded,
            // then parsed with the raw class, which gives obj no element type. The inner obj is
            // therefore turned back into a string and parsed again as WholesaleReportDTO.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO request = JsonUtils.JsonStringToObject(requestStr, PagerRequestVO.class);
            WholesaleReportDTO dto = JsonUtils.JsonStringToObject(request.getObj().toString(), WholesaleReportDTO.class);
            // Setting export to 1 makes queryWholesaleReport hand back the bare PageResult that
            // the cast below needs.
            dto.setExport(1);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // The stream and file name are set before the query runs. A later failure after the
            // response is committed leaves the client with only part of a workbook.
            outputStream = setResponseHeader(response, "批发销售报表（供应商）" + dateFormat.format(new Date()));
            // 执行具体的查询方法
            PagerRequestVO<WholesaleReportDTO> page = new PagerRequestVO<>();
            page.setCurrentPage(1);
            // A single page of 65535 rows is requested and no further page is fetched, so rows
            // past that count do not reach the file. These values replace any paging the client
            // sent, because wholesaleParams copies paging from this outer object.
            page.setItemsPerPage(65535);
            page.setObj(dto);

            // This call goes through the same session check and store lookup as the JSON endpoint.
            PageResult<WholesaleReportDTO> pageResult = (PageResult<WholesaleReportDTO>) queryWholesaleReport(page);
            List<WholesaleReportDTO> dataList = pageResult.getListObj();
            // A HashMap keeps no insertion order, so the numeric prefix in each key is the only
            // ordering information passed to ExcelExportUtils. "3|costWithoutTaxAmount" and
            // "7|costWithoutTaxAmount" are distinct keys, so both entries survive and point at the
            // same field.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("0|supplierCode", "供应商编号");
            headMap.put("1|supplierName", "供应商名称");
            headMap.put("2|costWithTaxAmount", "成本含税（入库）");
            headMap.put("3|costWithoutTaxAmount", "成本不含税（入库）");
            headMap.put("4|costRateAmount", "进项税");
            headMap.put("5|saleAmountWithTax", "销售收入含税");
            headMap.put("6|saleAmountWithoutTax", "销售收入不含税");
            headMap.put("7|costWithoutTaxAmount", "销售成本不含税");

            // When getWorkbook returns null, nothing is written and the client gets the headers
            // with an empty body. dispose() runs in finally because a streaming SXSSF workbook
            // keeps flushed rows in temporary files that only dispose removes, and this must
            // happen even when write fails.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, dataList);
            if (workbook != null) {
                try {
                    workbook.write(outputStream);
                } finally {
                    workbook.dispose();
                }
            }
            if (outputStream != null) {
                outputStream.flush();
            }
        } catch (Exception e) {
            // Failures are logged and, while the response is not yet committed, answered with an
            // error status.
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(), e);
            sendExportError(response);
        } finally {
            // The stream is closed on every path, including after sendExportError. A failing close
            // is only logged, since by then the response may already have been sent.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }
    /**
     * 批发销售报表(税率)导出
     */
    @GetMapping("/exportRateWholesaleReport")
    @ResponseBody
    public void exportRateWholesaleReport(@RequestParam("queryContent") String queryContent, HttpServletResponse response) {
        OutputStream outputStream = null;
        try {
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO request = JsonUtils.JsonStringToObject(requestStr, PagerRequestVO.class);
            WholesaleReportDTO dto = JsonUtils.JsonStringToObject(request.getObj().toString(), WholesaleReportDTO.class);
            dto.setExport(1);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // Same flow as the supplier export: headers first, one page of up to 65535 rows, and
            // errors logged and answered with an error status.
            outputStream = setResponseHeader(response, "批发销售报表（税率）" + dateFormat.format(new Date()));
            // 执行具体的查询方法
            PagerRequestVO<WholesaleReportDTO> page = new PagerRequestVO<>();
            page.setCurrentPage(1);
            page.setItemsPerPage(65535);
            page.setObj(dto);

            // As in the supplier export, the cast holds only because export was set to 1 on dto
            // above.
            PageResult<WholesaleReportDTO> pageResult = (PageResult<WholesaleReportDTO>) queryWholesaleReport(page);
            List<WholesaleReportDTO> dataList = pageResult.getListObj();
            // The rate export leads with saleTaxRate and has no supplier columns. Keys 2 and 6
            // both read costWithoutTaxAmount, as in the supplier export.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("0|saleTaxRate", "税率（%）");
            headMap.put("1|costWithTaxAmount", "成本含税（入库）");
            headMap.put("2|costWithoutTaxAmount", "成本不含税（入库）");
            headMap.put("3|costRateAmount", "进项税");
            headMap.put("4|saleAmountWithTax", "销售收入含税");
            headMap.put("5|saleAmountWithoutTax", "销售收入不含税");
            headMap.put("6|costWithoutTaxAmount", "销售成本不含税");

            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, dataList);
            if (workbook != null) {
                try {
                    workbook.write(outputStream);
                } finally {
                    workbook.dispose();
                }
            }
            if (outputStream != null) {
                outputStream.flush();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(), e);
            sendExportError(response);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }
    /**
     * 批发销售报表(客户)导出
     */
    @GetMapping("/exportCustomerWholesaleReport")
    @ResponseBody
    public void exportCustomerWholesaleReport(@RequestParam("queryContent") String queryContent, HttpServletResponse response) {
        OutputStream outputStream = null;
        try {
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO request = JsonUtils.JsonStringToObject(requestStr, PagerRequestVO.class);
            WholesaleReportDTO dto = JsonUtils.JsonStringToObject(request.getObj().toString(), WholesaleReportDTO.class);
            dto.setExport(1);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // Same flow as the supplier export: headers first, one page of up to 65535 rows, and
            // errors logged and answered with an error status.
            outputStream = setResponseHeader(response, "批发销售报表（客户）" + dateFormat.format(new Date()));
            // 执行具体的查询方法
            PagerRequestVO<WholesaleReportDTO> page = new PagerRequestVO<>();
            page.setCurrentPage(1);
            page.setItemsPerPage(65535);
            page.setObj(dto);

            // The cast relies on the export flag set on dto above, as in the other exports.
            PageResult<WholesaleReportDTO> pageResult = (PageResult<WholesaleReportDTO>) queryWholesaleReport(page);
            List<WholesaleReportDTO> dataList = pageResult.getListObj();
            // The customer export names five distinct fields, so unlike the supplier and rate
            // exports, no field is repeated under two columns.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("0|targetCode", "客户编号");
            headMap.put("1|targetName", "客户名称");
            headMap.put("2|saleAmountWithTax", "销售收入含税");
            headMap.put("3|saleAmountWithoutTax", "销售收入不含税");
            headMap.put("4|costWithoutTaxAmount", "销售成本不含税");

            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, dataList);
            if (workbook != null) {
                try {
                    workbook.write(outputStream);
                } finally {
                    workbook.dispose();
                }
            }
            if (outputStream != null) {
                outputStream.flush();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(), e);
            sendExportError(response);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }
    /**
     * 批发销售报表(成本)导出
     */
    @GetMapping("/exportSupplierCostWholesaleReport")
    @ResponseBody
    public void exportSupplierCostWholesaleReport(@RequestParam("queryContent") String queryContent, HttpServletResponse response) {
        OutputStream outputStream = null;
        try {
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO request = JsonUtils.JsonStringToObject(requestStr, PagerRequestVO.class);
            WholesaleReportDTO dto = JsonUtils.JsonStringToObject(request.getObj().toString(), WholesaleReportDTO.class);
            dto.setExport(1);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // Same flow as the supplier export: headers first, one page of up to 65535 rows, and
            // errors logged and answered with an error status.
            outputStream = setResponseHeader(response, "批发销售报表（成本）" + dateFormat.format(new Date()));
            // 执行具体的查询方法
            PagerRequestVO<WholesaleReportDTO> page = new PagerRequestVO<>();
            page.setCurrentPage(1);
            page.setItemsPerPage(65535);
            page.setObj(dto);

            // The cast again relies on export being 1, and any failure here is answered through
            // sendExportError.
            PageResult<WholesaleReportDTO> pageResult = (PageResult<WholesaleReportDTO>) queryWholesaleReport(page);
            List<WholesaleReportDTO> dataList = pageResult.getListObj();
            // The cost export keeps the first five supplier-export columns and leaves out the
            // three sales columns.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("0|supplierCode", "供应商编号");
            headMap.put("1|supplierName", "供应商名称");
            headMap.put("2|costWithTaxAmount", "成本含税（入库）");
            headMap.put("3|costWithoutTaxAmount", "成本不含税（入库）");
            headMap.put("4|costRateAmount", "进项税");

            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, dataList);
            if (workbook != null) {
                try {
                    workbook.write(outputStream);
                } finally {
                    workbook.dispose();
                }
            }
            if (outputStream != null) {
                outputStream.flush();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(ReceipContorller.class).error(e.getMessage(), e);
            sendExportError(response);
        } finally {
            try {
                // The close follows the same rule as in the other exports: it is attempted on
                // every path, and a close failure is logged without changing the response.
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }

}
