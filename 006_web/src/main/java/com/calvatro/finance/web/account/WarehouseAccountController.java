/*
 * Serves warehouse account screens: POST endpoints take a JSON body and return paged account,
 * fund-log and statement data, and GET endpoints export the same queries as xlsx downloads.
 * Account queries go through CapWarehouseAccountManage, log queries through
 * CapWarehouseAccountLogManage, and statement queries through WarehouseAccountManage. Every
 * endpoint except queryAccountReportById overwrites the request's company id with
 * SystemContext.getCompanyId(). The statement-detail query and export limit the log query to the
 * calendar month of reportTime. Each export decodes a URL-encoded JSON query, fetches page 1 with
 * 10000 rows, and streams an SXSSF workbook; on failure it answers 500 only if nothing has been
 * sent yet.
 */
package com.calvatro.finance.web.account;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.account.warehouse.CapWarehouseAccountLogManage;
import com.calvatro.finance.business.manage.account.warehouse.CapWarehouseAccountManage;
import com.calvatro.finance.business.manage.report.cap.WarehouseAccountManage;
import com.calvatro.finance.model.dto.account.warehouse.CapWarehouseAccountDTO;
import com.calvatro.finance.model.dto.account.warehouse.CapWarehouseAccountLogDTO;
import com.calvatro.finance.model.dto.report.RepWarehouseAccountReportDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 仓库账户控制器
 */
@Controller
@RequestMapping("warehouseAccountController")
public class WarehouseAccountController extends BaseAction {

    /**
     * Only the JSON endpoints use this static logger; the export methods log through
     * LogUtils.getLogger(this) instead.
     */
    private static final transient org.slf4j.Logger log = LogUtils.getLogger(WarehouseAccountController.class);

    /**
     * Backs the account list query and its export; it returns a PagerResponseVO, not the
     * PageResult the other two managers return.
     */
    @Resource
    private CapWarehouseAccountManage capWarehouseAccountManage;

    /**
     * Backs the plain log list, the month-limited statement detail, and both matching exports.
     */
    @Resource
    private CapWarehouseAccountLogManage capWarehouseAccountLogManage;

    /**
     * Report manager behind the statement list, the single-statement lookup and the statement
     * export; the field name does not match its type name.
     */
    @Resource
    private WarehouseAccountManage warehouseAccountReportManage;

    /**
     * 查询账户列表
     *
     * @param capWarehouseAccountDTO 查询参数
     * @return 列表
     */
    @PostMapping("queryAccountList")
    @ResponseBody
    public Object queryAccountList(@RequestBody CapWarehouseAccountDTO capWarehouseAccountDTO) {
        // FinanceException is caught first so its own message reaches the caller; any other
        // exception is logged with its stack trace and replaced by the generic message.
        try {
            // 追加公司查询参数
            capWarehouseAccountDTO.setCompanyId(SystemContext.getCompanyId());
            PagerResponseVO<CapWarehouseAccountDTO> pagerResponseVO = capWarehouseAccountManage.getWarehouseAccountPageListByParam(capWarehouseAccountDTO);
            return successReturnObject(pagerResponseVO);
        } catch (FinanceException fe) {
            OdyExceptionFactory.log(fe);
            return failReturnObject(fe.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询仓库资金流水列表
     *
     * @param capWarehouseAccountLogDTO 查询条件
     * @return 列表
     */
    @PostMapping("queryAccountLogList")
    @ResponseBody
    public Object queryAccountLogList(@RequestBody CapWarehouseAccountLogDTO capWarehouseAccountLogDTO) {
        // Unlike queryAccountList, there is no FinanceException branch, so a business error here
        // also returns only the generic message.
        try {
            // 追加公司查询参数
            capWarehouseAccountLogDTO.setCompanyId(SystemContext.getCompanyId());
            // Paging and filters come from the body unchanged, apart from the company id set
            // above.
            PageResult<CapWarehouseAccountLogDTO> pageResult = capWarehouseAccountLogManage.selectWarehouseAccountLogPageListByParam(capWarehouseAccountLogDTO);
            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询仓库对账单列表
     *
     * @return 列表
     */
    @PostMapping("queryAccountReportList")
    @ResponseBody
    public Object queryAccountReportList(@RequestBody RepWarehouseAccountReportDTO requestDTO) {
        // The company id from SystemContext overwrites any value in the body.
        try {
            // 追加公司查询参数
            requestDTO.setCompanyId(SystemContext.getCompanyId());
            // Any FinanceException from the manager falls into the generic catch below and its
            // message is not returned.
            PageResult<RepWarehouseAccountReportDTO> pageResult = warehouseAccountReportManage.queryWarehouseAccountReportList(requestDTO);
            return successReturnObject(pageResult);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询仓库对账单详情
     *
     * @param requestDTO 查询条件
     * @return 详情
     */
    @PostMapping("queryAccountReportById")
    @ResponseBody
    public Object queryAccountReportById(@RequestBody RepWarehouseAccountReportDTO requestDTO) {
        // No company id is set, so the lookup depends only on what the body carries.
        try {
            RepWarehouseAccountReportDTO accountReportDTO = warehouseAccountReportManage.queryWarehouseAccountReportById(requestDTO);
            return successReturnObject(accountReportDTO);
        } catch (FinanceException fe) {
            OdyExceptionFactory.log(fe);
            return failReturnObject(fe.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 查询仓库对账流水详情
     *
     * @param capWarehouseAccountLogDTO 查询条件
     * @return 详情
     */
    @PostMapping("queryAccountReportDetail")
    @ResponseBody
    public Object queryAccountReportDetail(@RequestBody CapWarehouseAccountLogDTO capWarehouseAccountLogDTO) {
        try {
            // 追加公司查询参数
            capWarehouseAccountLogDTO.setCompanyId(SystemContext.getCompanyId());
            // 设置账单周期
            capWarehouseAccountLogDTO.setCreateTimeBegin(FinDateUtils.getStartTimeOfMonth(capWarehouseAccountLogDTO.getReportTime()));
            // Both bounds come from the same reportTime, so the window covers one whole month; for
            // example, a reportTime in March gives the start and end of March.
            capWarehouseAccountLogDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfMonth(capWarehouseAccountLogDTO.getReportTime()));
            // Same manager call as queryAccountLogList; the only difference is the month window
            // set above, so a statement's detail is its log rows for that billing month.
            PageResult<CapWarehouseAccountLogDTO> accountReportDTO = capWarehouseAccountLogManage.selectWarehouseAccountLogPageListByParam(capWarehouseAccountLogDTO);
            return successReturnObject(accountReportDTO);
        } catch (FinanceException fe) {
            OdyExceptionFactory.log(fe);
            return failReturnObject(fe.getMessage());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * 导出 仓库账户列表
     *
     * @param response
     * @param queryContent 查询条件
     */
    @GetMapping("exportAccountList")
    @ResponseBody
    public void exportAccountList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Declared outside the try so the finally block can close the stream whatever step fails.
        OutputStream out = null;
        try {
            // 导出数据 查询条件
            out = response.getOutputStream();
            // The container has already decoded the query parameter once. This second pass turns
            // '+' into a space and throws on a stray '%', so a JSON value containing either
            // survives only if the client encoded it twice. A decode or parse failure is logged
            // and answered with status 500.
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            // If decoding or parsing fails, nothing has been written yet, so the catch below can
            // still turn the response into a 500.
            CapWarehouseAccountDTO capWarehouseAccountDTO = JsonUtils.JsonStringToObject(requestStr, CapWarehouseAccountDTO.class);
            // 追加公司查询参数
            capWarehouseAccountDTO.setCompanyId(SystemContext.getCompanyId());
            // 清除分页信息
            capWarehouseAccountDTO.setCurrentPage(1);
            // One page of 10000 rows is requested, so if 12,000 accounts match, only the first
            // 10,000 reach the file.
            capWarehouseAccountDTO.setItemsPerPage(10000);
            PagerResponseVO<CapWarehouseAccountDTO> pagerResponseVO = capWarehouseAccountManage.getWarehouseAccountPageListByParam(capWarehouseAccountDTO);
            // Content type and download headers are set only after the query succeeds; an earlier
            // failure leaves the response unchanged.
            response.setContentType("application/vnd.ms-Excel");
            // The Chinese file name is URL-encoded so the header holds only percent-escaped UTF-8
            // bytes; the ".xlsx" suffix is appended unencoded.
            response.setHeader("content-disposition", "attachment;filename=" + java.net.URLEncoder.encode("仓库账户列表", "UTF-8") + ".xlsx");
            // Each key is a number and a row property name joined by "|", and each value is the
            // column header; a HashMap keeps no insertion order, so the put order below carries no
            // meaning.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("0|warehouseCode", "仓库编号");
            headMap.put("1|warehouseName", "仓库名称");
            headMap.put("2|companyName", "公司名称");
            headMap.put("3|currencyCode", "结算币种");
            headMap.put("4|availableBalance", "账户余额");
            // The workbook is built from the returned page's row list.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pagerResponseVO.getListObj());
            // The inner finally calls dispose, which deletes the temporary files SXSSF writes rows
            // to, even if writing fails; the write error still reaches the outer catch.
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Once bytes have gone out, status and headers can no longer change and the client
            // keeps a truncated file; before that, reset drops the attachment headers so the
            // client gets a bare 500.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // A failure while closing is only logged, because the response has already been
            // produced or marked failed.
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
     * 导出 仓库流水列表
     *
     * @param response
     * @param queryContent 查询条件
     */
    @GetMapping("exportAccountLogList")
    @ResponseBody
    public void exportAccountLogList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Same flow as exportAccountList, applied to the fund-log query without a month window.
        OutputStream out = null;
        try {
            // 导出数据 查询条件
            out = response.getOutputStream();
            // Like the account export, this decodes a parameter the container has already decoded
            // once.
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            CapWarehouseAccountLogDTO capWarehouseAccountLogDTO = JsonUtils.JsonStringToObject(requestStr, CapWarehouseAccountLogDTO.class);
            // 追加公司查询参数
            capWarehouseAccountLogDTO.setCompanyId(SystemContext.getCompanyId());
            // 清除分页信息
            capWarehouseAccountLogDTO.setCurrentPage(1);
            // The 10000-row cap applies here as well; extra matching log rows are left out of the
            // file.
            capWarehouseAccountLogDTO.setItemsPerPage(10000);
            // Uses the same manager call as queryAccountLogList, so the file matches that list's
            // filters.
            PageResult<CapWarehouseAccountLogDTO> pageResult = capWarehouseAccountLogManage.selectWarehouseAccountLogPageListByParam(capWarehouseAccountLogDTO);
            response.setContentType("application/vnd.ms-Excel");
            // Only the download name differs from the other exports.
            response.setHeader("content-disposition", "attachment;filename=" + java.net.URLEncoder.encode("仓库资金流水列表", "UTF-8") + ".xlsx");
            // The columns are the same as in exportWarehouseReportDetailList but defined
            // separately, so changing one list leaves the other unchanged.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("0|idText", "流水号");
            headMap.put("1|warehouseCode", "仓库编码");
            headMap.put("2|warehouseName", "仓库名称");
            headMap.put("3|companyName", "公司名称");
            headMap.put("4|transTime", "交易时间");
            headMap.put("5|businessTypeText", "交易类型");
            headMap.put("6|currencyCode", "结算币种");
            headMap.put("7|operationAmountText", "金额");
            headMap.put("8|sourceOrderTypeText", "单据类型");
            headMap.put("9|sourceOrderCode", "单据编号");
            headMap.put("10|createTime", "创建时间");
            headMap.put("11|remark", "备注");
            // The row objects must expose every property named in the keys above.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Same committed-response check as in the account export.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                if (out != null) {
                    // Closed in finally so the servlet stream is released on both success and
                    // failure.
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }

    /**
     * 导出 仓库账单列表
     *
     * @param response
     * @param queryContent 查询条件
     */
    @GetMapping("exportAccountReportList")
    @ResponseBody
    public void exportAccountReportList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Exports the statement list with the same flow as the other exports.
        OutputStream out = null;
        try {
            // 导出数据 查询条件
            out = response.getOutputStream();
            // Same second URL decode as the other exports.
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            // As in queryAccountReportList, the company id from SystemContext overwrites any
            // value in the decoded JSON.
            RepWarehouseAccountReportDTO requestDTO = JsonUtils.JsonStringToObject(requestStr, RepWarehouseAccountReportDTO.class);
            // 追加公司查询参数
            requestDTO.setCompanyId(SystemContext.getCompanyId());
            // 清除分页信息
            requestDTO.setCurrentPage(1);
            // Capped at 10000 statements, like the other exports.
            requestDTO.setItemsPerPage(10000);
            // Same call as queryAccountReportList, so the file matches what that endpoint pages
            // through.
            PageResult<RepWarehouseAccountReportDTO> pageResult = warehouseAccountReportManage.queryWarehouseAccountReportList(requestDTO);
            response.setContentType("application/vnd.ms-Excel");
            // Download headers are set only after the query succeeds.
            response.setHeader("content-disposition", "attachment;filename=" + java.net.URLEncoder.encode("仓库对账单列表", "UTF-8") + ".xlsx");
            Map<String, String> headMap = new HashMap<>();
            // The statement columns include the opening balance, the period's transaction amount
            // and the closing amount.
            headMap.put("0|reportCode", "账单编号");
            headMap.put("1|warehouseCode", "仓库编码");
            headMap.put("2|warehouseName", "仓库名称");
            headMap.put("3|companyName", "公司名称");
            headMap.put("4|createTimeText", "账单生成日期");
            headMap.put("5|currencyCode", "结算币种");
            headMap.put("6|reportTimeText", "账单周期");
            headMap.put("7|startPeriodAmount", "期初余额");
            headMap.put("8|transAmount", "本期发生额");
            headMap.put("9|endPeriodAmount", "期末金额");
            // The statement rows become the workbook body under the headers above.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // The response is reset and set to 500 only while nothing has been committed.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                // A close failure is logged and does not change the response.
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
     * 导出 仓库账单详情列表
     *
     * @param response
     * @param queryContent 查询条件
     */
    @GetMapping("exportWarehouseReportDetailList")
    @ResponseBody
    public void exportWarehouseReportDetailList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Exports the log rows for one statement's billing month; it matches
        // queryAccountReportDetail but has the 10000-row cap.
        OutputStream out = null;
        try {
            // 导出数据 查询条件
            out = response.getOutputStream();
            // Same second URL decode as the other exports.
            String requestStr = java.net.URLDecoder.decode(queryContent, "UTF-8");
            CapWarehouseAccountLogDTO capWarehouseAccountLogDTO = JsonUtils.JsonStringToObject(requestStr, CapWarehouseAccountLogDTO.class);
            // 追加公司查询参数
            capWarehouseAccountLogDTO.setCompanyId(SystemContext.getCompanyId());
            // 清除分页信息
            capWarehouseAccountLogDTO.setCurrentPage(1);
            // Paging is fixed before the month window is set; these steps do not depend on each
            // other.
            capWarehouseAccountLogDTO.setItemsPerPage(10000);
            // 设置账单周期
            capWarehouseAccountLogDTO.setCreateTimeBegin(FinDateUtils.getStartTimeOfMonth(capWarehouseAccountLogDTO.getReportTime()));
            // The window comes from reportTime in the decoded JSON, so the exported rows cover the
            // same month as the detail view.
            capWarehouseAccountLogDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfMonth(capWarehouseAccountLogDTO.getReportTime()));
            // Same manager call as the detail query, so only the paging differs.
            PageResult<CapWarehouseAccountLogDTO> pageResult = capWarehouseAccountLogManage.selectWarehouseAccountLogPageListByParam(capWarehouseAccountLogDTO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + java.net.URLEncoder.encode("仓库对账单详情列表", "UTF-8") + ".xlsx");
            Map<String, String> headMap = new HashMap<>();
            // The columns match exportAccountLogList.
            headMap.put("0|idText", "流水号");
            headMap.put("1|warehouseCode", "仓库编码");
            headMap.put("2|warehouseName", "仓库名称");
            headMap.put("3|companyName", "公司名称");
            headMap.put("4|transTime", "交易时间");
            headMap.put("5|businessTypeText", "交易类型");
            headMap.put("6|currencyCode", "结算币种");
            headMap.put("7|operationAmountText", "金额");
            headMap.put("8|sourceOrderTypeText", "单据类型");
            headMap.put("9|sourceOrderCode", "单据编号");
            headMap.put("10|createTime", "创建时间");
            headMap.put("11|remark", "备注");
            // The workbook is filled from the month-limited page.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // As in the other exports, a failure after output has started leaves the client with a
            // partial file.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            try {
                // The stream is closed here after either success or failure.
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
