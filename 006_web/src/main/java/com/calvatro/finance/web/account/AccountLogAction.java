/*
 * Serves the account operation log to the web layer: one endpoint returns a paged query result as
 * JSON, and three endpoints stream the same query as an .xlsx download. The exports share one
 * flow: decode the URL-encoded JSON filter, force page 1 with 10000 rows, and query
 * AccountOprLogManage. Each then picks column headers from configuration under its own key, or
 * falls back to a built-in map, and writes a streaming POI workbook straight to the response. They
 * differ only in the configuration key and the fallback columns.
 */
package com.calvatro.finance.web.account;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.manage.account.distributor.AccountInfoManage;
import com.calvatro.finance.business.manage.account.distributor.AccountOprLogManage;
import com.calvatro.finance.model.constant.BusinessConst;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.account.AccountOprLogManageVO;
import com.calvatro.finance.web.BaseAction;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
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

@Controller
@RequestMapping("accountOprLog")
public class AccountLogAction extends BaseAction {

    @Resource(name = "accountOprLogManage")
    private AccountOprLogManage accountOprLogManage;

    @Resource(name = "accountInfoManage")
    private AccountInfoManage accountInfoManage;

    @PostMapping("/queryAccountOprLogList")
    @ResponseBody
    public Object queryAccountOprLogList(@RequestBody PagerRequestVO<AccountOprLogManageVO> requestVO) {
        Map<String, Object> map = null;
        // Passes the paging request straight to the manager and wraps the page in a success
        // object. Any exception is logged and answered with a generic failure that does not
        // include the exception text.
        try {
            PagerResponseVO<AccountOprLogManageVO> pagerResponseVO = accountOprLogManage.queryAccountOprLogList(requestVO);
            return map = successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(AccountLogAction.class).error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * excel导出
     *
     * @param response
     * @param queryContent 查询参数取日志
     */
    @GetMapping("accountOprLogExport")
    @ResponseBody
    public void accountOprLogExport(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // out is declared outside the try so the finally block can close it even when a later step
        // throws. It stays null only if getOutputStream itself fails.
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            // queryContent is decoded once more as UTF-8 and then parsed as JSON into the filter.
            // URLDecoder turns any '+' into a space, so a literal plus must reach this method as
            // %2B.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO<AccountOprLogManageVO> pagerRequestVO = new PagerRequestVO<>();
            // Only page 1 at 10000 items per page is requested, so one file holds at most the
            // first 10000 rows the manager returns for the filter.
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(10000);
            AccountOprLogManageVO requestVO = JsonUtils.JsonStringToObject(requestStr, AccountOprLogManageVO.class);
            pagerRequestVO.setObj(requestVO);

            PagerResponseVO<AccountOprLogManageVO> result = accountOprLogManage.queryAccountOprLogList(pagerRequestVO);
            // Headers are set only after the query succeeds. A query failure therefore leaves
            // nothing committed, and the catch can still reset the response to a bare 500. The
            // filename uses the filename* form with the URL-encoded export name plus .xlsx.
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(BusinessConst.ACCOUNT_OPR_LOG_EXPORT_NAME, "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
//            获取配置的导出字段
            headMap = ExcelExportUtils.getExportHeadMap("memberOprLogExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                // Each key is a column index and a row field name joined by '|', mapped to the
                // column title. HashMap keeps no order, so the index prefix is the only position
                // information the map carries.
                headMap.put("0|refNo", "来源单据号");
                headMap.put("1|orderTypeText", "来源单据类型");
                headMap.put("2|outerTransTypeText", "交易类型");
                headMap.put("3|entityId", "消费商编码");
                headMap.put("4|entityName", "消费商名称");
                headMap.put("5|operDirectTypeText", "收支类型");
                headMap.put("6|balanceTypeText", "余额类型");
                headMap.put("7|operAmount", "交易金额");
                headMap.put("8|operAfterAmount", "交易后余额");
                headMap.put("9|transTimeStr", "交易时间");
                headMap.put("10|remark", "备注");
            }

            // SXSSFWorkbook keeps a window of rows in memory and spills the rest to temporary
            // files. dispose in the inner finally deletes those files whether or not the write
            // succeeds.
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Once bytes have been flushed, the status and headers are already sent, so a failure
            // mid-write cannot become a 500 and the client gets a truncated file. Before that
            // point, reset drops the attachment headers and the partial buffer.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // Closing has its own try, so an IOException on close is logged rather than thrown out
            // of the handler after the workbook was written.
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
     * excel导出
     *
     * @param response
     * @param queryContent 查询参数取日志
     */
    @GetMapping("accountOprLogBalanceExport")
    @ResponseBody
    public void accountOprLogBalanceExport(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO<AccountOprLogManageVO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(10000);
            AccountOprLogManageVO requestVO = JsonUtils.JsonStringToObject(requestStr, AccountOprLogManageVO.class);
            pagerRequestVO.setObj(requestVO);

            PagerResponseVO<AccountOprLogManageVO> result = accountOprLogManage.queryAccountOprLogList(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(BusinessConst.ACCOUNT_OPR_LOG_EXPORT_NAME, "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
//            获取配置的导出字段
            headMap = ExcelExportUtils.getExportHeadMap("memberBalanceDetailExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                // The fallback has nine columns, indexed 0 to 8, leads with transaction time and
                // member code, and leaves out the entity name that the operation-log export
                // includes.
                headMap.put("0|transTimeStr", "交易时间");
                headMap.put("1|entityId", "会员编码");
                headMap.put("2|operDirectTypeText", "收支类型");
                headMap.put("3|operAmount", "交易金额");
                headMap.put("4|operAfterAmount", "交易后余额");
                headMap.put("5|orderTypeText", "来源单据类型");
                headMap.put("6|outerTransTypeText", "交易类型");
                headMap.put("7|refNo", "来源单据号");
                headMap.put("8|remark", "备注");
            }

            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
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
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }

    /**
     * excel导出
     *
     * @param response
     * @param queryContent 查询参数取日志
     */
    @GetMapping("accountOprLogFrozenExport")
    @ResponseBody
    public void accountOprLogFrozenExport(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO<AccountOprLogManageVO> pagerRequestVO = new PagerRequestVO<>();
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(10000);
            AccountOprLogManageVO requestVO = JsonUtils.JsonStringToObject(requestStr, AccountOprLogManageVO.class);
            pagerRequestVO.setObj(requestVO);

            PagerResponseVO<AccountOprLogManageVO> result = accountOprLogManage.queryAccountOprLogList(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(BusinessConst.ACCOUNT_OPR_LOG_EXPORT_NAME, "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
//            获取配置的导出字段
            headMap = ExcelExportUtils.getExportHeadMap("memberFrozenDetailExport");
            if (headMap == null) {
                headMap = new HashMap<>();
                headMap.put("0|transTimeStr", "交易时间");
                headMap.put("1|entityId", "会员编码");
                headMap.put("2|operDirectTypeText", "收支类型");
                headMap.put("3|operAmount", "冻结交易金额");
                headMap.put("4|operAfterAmount", "冻结余额");
                headMap.put("5|outerTransTypeText", "交易类型");
                headMap.put("6|orderTypeText", "来源单据类型");
                headMap.put("7|refNo", "来源单据号");
                headMap.put("8|remark", "备注");
            }

            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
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
                LogUtils.getLogger(this).error(e.getMessage(), e);
            }
        }
    }
}
