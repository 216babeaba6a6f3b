/*
 * Serves a user account log query as JSON and three Excel exports of the same log data. All four
 * endpoints send their filter DTO through CapUserAccountLogManage.queryUserAccountLogList, and
 * each clears merchantId when FinSaasUtils reports a merchant platform. Each export reads a
 * URL-decoded JSON filter, stamps the company ID from SystemContext, and fetches one page of up to
 * 10000 rows. It then builds a streaming workbook from a column header map and writes it straight
 * to the servlet output stream.
 */
package com.calvatro.finance.web.account;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinSaasUtils;
import com.calvatro.finance.business.manage.account.user.CapUserAccountLogManage;
import com.calvatro.finance.model.dto.account.user.CapUserAccountLogDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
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
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "userAccountInfoLogAction")
public class UserAccountLogAction extends BaseAction {

    /**
     * Used by the query endpoint, while the export methods look up a logger per call via
     * LogUtils.getLogger(this).
     */
    private final static transient Logger log = LogUtils.getLogger(UserAccountLogAction.class);

    @Resource(name = "capUserAccountLogManage")
    private CapUserAccountLogManage capUserAccountLogManage;

    /**
     * Returns the paged result wrapped by successReturnObject, or a failReturnObject message on
     * missing input or any exception.
     */
    @PostMapping("queryUserAccountLogList")
    @ResponseBody
    public Object queryUserAccountLogList(@RequestBody PagerRequestVO<CapUserAccountLogDTO> requestVO) {
        try {
            // The body, its filter object and both paging fields must all be present, so a request
            // with no currentPage is rejected before it reaches the manage layer.
            if (requestVO == null || requestVO.getObj() == null || requestVO.getCurrentPage() == null || requestVO.getItemsPerPage() == null) {
                return failReturnObject("query.parameter.missing");
            }
            CapUserAccountLogDTO queryDTO = requestVO.getObj();
            // On a merchant platform the client-supplied merchantId is dropped rather than passed
            // on as a filter.
            if (FinSaasUtils.isMerchantPlatform()) {
                queryDTO.setMerchantId(null);
            }
            return successReturnObject(capUserAccountLogManage.queryUserAccountLogList(requestVO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
            return failReturnObject("系统异常");
        }
    }

    /**
     * Returns void and writes the file body directly to the response, so the client receives
     * either xlsx bytes or, on early failure, an empty 500.
     */
    @GetMapping(value = "exportAccountLogList")
    @ResponseBody
    public void exportAccountDetails(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        // Declared outside the try so the finally block can close whatever stream was obtained,
        // even when parsing or the query fails.
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            // If parsing yields null, the next line throws and the catch block handles it like any
            // other failure.
            CapUserAccountLogDTO queryDTO = JsonUtils.JsonStringToObject(requestStr, CapUserAccountLogDTO.class);
            // Unlike the JSON query endpoint, exports take the company ID from the server-side
            // context and ignore any value in the submitted JSON.
            queryDTO.setCompanyId(SystemContext.getCompanyId());
            if (FinSaasUtils.isMerchantPlatform()) {
                queryDTO.setMerchantId(null);
            }
            PagerRequestVO<CapUserAccountLogDTO> requestVO = new PagerRequestVO();
            requestVO.setCurrentPage(1);
            // Only the first page is requested, so a filter matching 12000 rows exports at most
            // the first 10000.
            requestVO.setItemsPerPage(10000);
            requestVO.setObj(queryDTO);
            PagerResponseVO<CapUserAccountLogDTO> resultVO = capUserAccountLogManage.queryUserAccountLogList(requestVO);
            response.setContentType("application/vnd.ms-Excel");
            // The file name is URL-encoded so the header value stays ASCII, and the .xlsx suffix
            // is appended after encoding so it stays literal.
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("会员账户流水列表", "UTF-8") + ".xlsx");
            // Each key has a number before the bar and a name after it, and the value is the
            // header text. HashMap keeps no insertion order, so only that number can carry a
            // column position.
            Map<String, String> headMap = new HashMap<>();
            headMap.put("0|transTime", "交易时间");
            headMap.put("1|businessTypeText", "交易类型");
            headMap.put("2|sourceOrderCode", "业务单据编号");
            headMap.put("3|sourceOrderTypeText", "业务单据类型");
            headMap.put("4|transAmountText", "交易金额");
            headMap.put("5|remark", "备注");
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, resultVO.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                // dispose runs even when write fails, so the temporary files behind the streaming
                // workbook are removed in both cases.
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Once bytes have reached the client the status can no longer change. Before that,
            // reset discards the headers already set (content type, attachment name) so the error
            // does not arrive labelled as a spreadsheet.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // A failure to close is only logged, so it cannot mask an earlier exception or turn a
            // completed download into an error.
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
     * Same flow as the export above, differing only in the file name and an eleven-column layout
     * that adds ID, user and balance fields.
     */
    @GetMapping(value = "exportAccountLogsList")
    @ResponseBody
    public void exportAccountLogsList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            CapUserAccountLogDTO capUserAccountLogQueryDTO = JsonUtils.JsonStringToObject(requestStr, CapUserAccountLogDTO.class);
            capUserAccountLogQueryDTO.setCompanyId(SystemContext.getCompanyId());
            if (FinSaasUtils.isMerchantPlatform()) {
                capUserAccountLogQueryDTO.setMerchantId(null);
            }
            PagerRequestVO<CapUserAccountLogDTO> requestVO = new PagerRequestVO();
            requestVO.setCurrentPage(1);
            // The same 10000-row ceiling applies here, since only page 1 is fetched.
            requestVO.setItemsPerPage(10000);
            requestVO.setObj(capUserAccountLogQueryDTO);
            PagerResponseVO<CapUserAccountLogDTO> resultVO = capUserAccountLogManage.queryUserAccountLogList(requestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("会员账户收支明细", "UTF-8") + ".xlsx");
            Map<String, String> headMap = new HashMap<>();
            // The prefixes run from 0 to 10, so a new column needs the next unused number to avoid
            // colliding with an existing key.
            headMap.put("0|id", "流水号");
            headMap.put("1|userId", "会员ID");
            headMap.put("2|loginName", "登录账号");
            headMap.put("3|createTime", "创建时间");
            headMap.put("4|businessTypeText", "交易类型");
            headMap.put("5|currencyCode", "结算币种");
            headMap.put("6|operationAmount", "交易金额");
            headMap.put("7|sourceOrderTypeText", "原始单据类型");
            headMap.put("8|sourceOrderCode", "原始单据编号");
            headMap.put("9|afterAmount", "账户余额");
            headMap.put("10|remark", "备注");
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, resultVO.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(), e);
            // Same committed-response check as the other exports: the 500 status is set only while
            // nothing has been sent.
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
     * Same flow again with a seven-column frozen-log layout. The filter goes unchanged to the same
     * manage method, so any narrowing to frozen entries must come from the submitted JSON.
     */
    @GetMapping("exportAccountFrozenLogList")
    @ResponseBody
    public void exportAccountFrozenLogList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            CapUserAccountLogDTO capUserAccountLogQueryDTO = JsonUtils.JsonStringToObject(requestStr, CapUserAccountLogDTO.class);
            capUserAccountLogQueryDTO.setCompanyId(SystemContext.getCompanyId());
            if (FinSaasUtils.isMerchantPlatform()) {
                capUserAccountLogQueryDTO.setMerchantId(null);
            }
            PagerRequestVO<CapUserAccountLogDTO> requestVO = new PagerRequestVO();
            requestVO.setCurrentPage(1);
            // One page of 10000 rows, as in the other exports.
            requestVO.setItemsPerPage(10000);
            requestVO.setObj(capUserAccountLogQueryDTO);
            PagerResponseVO<CapUserAccountLogDTO> resultVO = capUserAccountLogManage.queryUserAccountLogList(requestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode("会员账户冻结流水列表", "UTF-8") + ".xlsx");
            Map<String, String> headMap = new HashMap<>();
            // The amount column here reads operationAmount, like the eleven-column export, while
            // the first export uses transAmountText.
            headMap.put("0|transTime", "交易时间");
            headMap.put("1|businessTypeText", "交易类型");
            headMap.put("2|operationAmount", "金额");
            headMap.put("3|sourceOrderTypeText", "单据类型");
            headMap.put("4|sourceOrderCode", "单据编码");
            headMap.put("5|createTime", "创建时间");
            headMap.put("6|remark", "备注");
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, resultVO.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                // Frees the streaming workbook's temporary storage before the outer finally closes
                // the response stream.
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
                // out stays null only if getOutputStream itself failed, in which case there is
                // nothing to close.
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
