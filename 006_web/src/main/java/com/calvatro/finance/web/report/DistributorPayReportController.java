/*
 * Serves the customer fund report over HTTP. Two JSON endpoints pass a paging request to the
 * injected DistributorPayReportManage, one for monthly detail and one for monthly totals, and wrap
 * the result with BaseAction's success or failure helpers. Two GET export endpoints run those same
 * queries from a URL-encoded JSON filter and stream the rows as an xlsx workbook built by
 * ExcelExportUtils. A last endpoint turns a yyyy-MM parameter into a period and its bounds, and
 * hands them to the manage to save. The manage bean is the only state the endpoints share.
 */
package com.calvatro.finance.web.report;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.report.ditributor.DistributorPayReportManage;
import com.calvatro.finance.model.constant.BusinessConst;
import com.calvatro.finance.model.dto.report.RepDistributorAccountDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 运营报表-客户资金报表
 **/
@Controller
@RequestMapping("distributorPayReport")
public class DistributorPayReportController extends BaseAction {

    private static final transient Logger logger = LogUtils.getLogger(DistributorPayReportController.class);

    /**
     * Injected by bean name, so a bean registered under any other name will not be wired here.
     */
    @Resource(name = "distributorPayReportManage")
    private DistributorPayReportManage distributorPayReportManage;

    /**
     * 查询消费商月度明细
     * @param pagerRequestVO 封装对象
     */
    @PostMapping("/queryDistributorPayMonthDetailList")
    @ResponseBody
    public Object queryDistributorPayMonthDetailList(@RequestBody PagerRequestVO<RepDistributorAccountDTO> pagerRequestVO) {
        Map<String, Object> map = null;
        try {
            // The page number, page size and filter DTO pass through unchanged; paging and
            // filtering happen inside the manage.
            PagerResponseVO<RepDistributorAccountDTO> pagerResponseVO = distributorPayReportManage.queryDistributorPayMonthDetail(pagerRequestVO);
            map = successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            // Any failure, including one from the manage, is logged twice: through
            // OdyExceptionFactory and through the class logger.
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorPayReportController.class).error(e.getMessage(),e);
            // The caller gets a generic failure object with the message 系统异常, not the exception
            // text.
            return failReturnObject("系统异常");
        }
        return map;
    }

    /**
     * 查询消费商月度汇总统计
     * @param requestDTO 封装对象
     */
    @PostMapping("/queryDistributorPayMonthTotalList")
    @ResponseBody
    public Object queryDistributorPayMonthTotalList(@RequestBody PagerRequestVO<RepDistributorAccountDTO> requestDTO) {
        Map<String, Object> map = null;
        try {
            // Same flow as the detail query, but it calls the totals query on the manage.
            PagerResponseVO<RepDistributorAccountDTO> pagerResponseVO = distributorPayReportManage.queryDistributorPayMonthTotal(requestDTO);
            map = successReturnObject(pagerResponseVO);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorPayReportController.class).error(e.getMessage(),e);
            return failReturnObject("系统异常");
        }
        return map;
    }

    /**
     * 导出客户资金月度汇总统计
     * @param response HttpServletResponse
     * @param queryContent RepDistributorAccountDTO
     */
    @GetMapping("/exportDistributorPayMonthTotalList")
    @ResponseBody
    public void exportDistributorPayMonthTotalList(HttpServletResponse response,@RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            // The stream is taken before any work, so the finally block can close it even when
            // parsing or the query fails.
            out = response.getOutputStream();

            // The filter arrives as URL-encoded JSON in one query parameter. It is decoded as
            // UTF-8 here and then parsed into the filter DTO.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO<RepDistributorAccountDTO> pagerRequestVO = new PagerRequestVO();
            // Only page 1 is fetched, at 10000 items per page, so the file holds at most 10000
            // rows. For example, a filter that matches 12000 rows exports only the first 10000 the
            // manage returns.
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(10000);
            RepDistributorAccountDTO requestVO =
                    JSONObject.parseObject(requestStr, RepDistributorAccountDTO.class);
            pagerRequestVO.setObj(requestVO);
            PagerResponseVO<RepDistributorAccountDTO> result = distributorPayReportManage.queryDistributorPayMonthTotal(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            // The filename* form with a UTF-8 percent-encoded name lets the constant's non-ASCII
            // file name reach the browser intact, with .xlsx appended.
            response.setHeader("content-disposition",
                    "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(BusinessConst.DISTRIBUTOR_PAY_MONTH_TAOTAL_EXPORT_NAME, "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
            // Column layout is looked up under an export key first. The hard-coded map below is
            // used only when that lookup returns null.
            headMap = ExcelExportUtils.getExportHeadMap("distributorPayMonthTotalExport");

            // Each key joins a number and a DTO property name with '|', and each value is the
            // column caption. How the two parts are split and ordered is decided by
            // ExcelExportUtils.getWorkbook.
            if(headMap==null){
                headMap = new HashMap<>();
                headMap.put("0|reportDateStr","年月");
                headMap.put("1|startPeriodAmount","期初应付余额");
                headMap.put("2|soReceiveAmount","本期商品佣金");
                headMap.put("3|selfSaleRewardAmount","本期自销奖励");
                headMap.put("4|teamSaleRewardAmount","本期团队奖励");
                headMap.put("5|withdrawApplyAmount","本期佣金提现(含退还)");
                headMap.put("6|payRefundAmount","本期佣金支付退还");
                headMap.put("7|soCancelRefundAmount","本期佣金撤回");
                headMap.put("8|payAmount","本期佣金支付");
                headMap.put("9|representCommissionAmount","本期商品分红");
                headMap.put("10|representRefundCommissionAmount","本期分红撤回");
                headMap.put("11|withdrawTaxAmount","本期代扣个税");
                headMap.put("12|withdrawPoundageAmount","本期提现手续费");
                headMap.put("13|endPeriodAmount","期末应付余额");
            }

            // 获取输出的Excel的工作簿对象
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                // Flushing after the write pushes the whole workbook to the client before the
                // stream is closed in the outer finally.
                workbook.write(out);
                out.flush();
            } finally {
                // For an SXSSF workbook, dispose removes the temporary files it buffers rows in.
                // Doing it in finally frees them even when the write throws.
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(),e);
            // Headers and status can only change before the response is committed. Once workbook
            // bytes have gone out, a failure just leaves the client with a truncated file.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // A failure while closing is only logged, so it cannot hide the outcome of the export
            // itself.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(this).error(e.getMessage(),e);
            }
        } 
    }
    
    /**
     * 导出客户资金月度明细
     * @param response HttpServletResponse
     * @param queryContent RepDistributorAccountDTO
     */
    @GetMapping("/exportDistributorPayMonthDetailList")
    @ResponseBody
    public void exportDistributorPayMonthDetailList(HttpServletResponse response, @RequestParam("queryContent") String queryContent) {
        OutputStream out = null;
        try {
            out = response.getOutputStream();

            // Same decoding and parsing as the totals export. The filter DTO is expected to carry
            // the month and distributor criteria that the detail query reads.
            String requestStr = URLDecoder.decode(queryContent, "UTF-8");
            PagerRequestVO<RepDistributorAccountDTO> pagerRequestVO = new PagerRequestVO();
            pagerRequestVO.setCurrentPage(1);
            pagerRequestVO.setItemsPerPage(10000);
            RepDistributorAccountDTO requestVO =
                    JSONObject.parseObject(requestStr, RepDistributorAccountDTO.class);
            pagerRequestVO.setObj(requestVO);
            // Uses the detail query, so each row is one distributor in one month. That is why this
            // layout adds the distributor ID and name columns.
            PagerResponseVO<RepDistributorAccountDTO> result = distributorPayReportManage.queryDistributorPayMonthDetail(pagerRequestVO);
            response.setContentType("application/vnd.ms-Excel");
            response.setHeader("content-disposition",
                    "attachment;filename*=utf-8'zh_cn'" + URLEncoder.encode(BusinessConst.DISTRIBUTOR_PAY_MONTH_DETAIL_EXPORT_NAME, "UTF-8") + ".xlsx");
            HashMap<String, String> headMap = null;
            headMap = ExcelExportUtils.getExportHeadMap("distributorPayMonthDetailExport");

            // Sixteen default columns: the totals layout shifted right by two, with distributor ID
            // and name inserted after the month.
            if(headMap==null){
                headMap = new HashMap<>();
                headMap.put("0|reportDateStr","年月");
                headMap.put("1|distributorId", "消费商ID");
                headMap.put("2|distributorName", "消费商名称");
                headMap.put("3|startPeriodAmount","期初应付余额");
                headMap.put("4|soReceiveAmount","本期商品佣金");
                headMap.put("5|selfSaleRewardAmount","本期自销奖励");
                headMap.put("6|teamSaleRewardAmount","本期团队奖励");
                headMap.put("7|withdrawApplyAmount","本期佣金提现(含退还)");
                headMap.put("8|payRefundAmount","本期佣金支付退还");
                headMap.put("09|soCancelRefundAmount","本期佣金撤回");
                headMap.put("10|payAmount","本期佣金支付");
                headMap.put("11|representCommissionAmount","本期商品分红");
                headMap.put("12|representRefundCommissionAmount","本期分红撤回");
                headMap.put("13|withdrawTaxAmount","本期代扣个税");
                headMap.put("14|withdrawPoundageAmount","本期提现手续费");
                headMap.put("15|endPeriodAmount","期末应付余额");
            }

            // 获取输出的Excel的工作簿对象
            SXSSFWorkbook workbook = ExcelExportUtils.getWorkbook(headMap, result.getListObj());
            try {
                workbook.write(out);
                out.flush();
            } finally {
                workbook.dispose();
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(this).error(e.getMessage(),e);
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
                LogUtils.getLogger(this).error(e.getMessage(),e);
            }
        }
    }

    @RequestMapping(value = "/excuteDistributorJob", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public Object executeDistributorJob(HttpServletRequest req, HttpServletResponse rep) throws Exception {
        Map<String, Object> dateMap = new HashMap<>();
        Calendar c = Calendar.getInstance();

        // The month comes from the raw request parameter and is checked against FinDateUtils'
        // month format before any date work.
        String month = req.getParameter("month");
        if (!FinDateUtils.matchesMonthFormat(month))
            return failReturnObject("日期输入格式不正确！！");

        Date inputMonth = FinDateUtils.getDateByStrAndFormat(month, "yyyy-MM");
        // If the yyyy-MM parse gives the first day of month M at midnight, zeroing the time and
        // adding 20 days gives day 21 of M at 00:00:00. That value is stored under "month".
        c.setTime(inputMonth);
        c.set(Calendar.HOUR_OF_DAY, 00);
        c.set(Calendar.MINUTE, 00);
        c.set(Calendar.SECOND, 00);
        c.add(Calendar.DAY_OF_MONTH, 20);
        // The saved period covers the month before the input. The start and end come from
        // FinDateUtils' month-boundary helpers applied to that earlier month.
        Date lastMonth = FinDateUtils.getLastMonth(inputMonth);
        Date startDate = FinDateUtils.getStartTimeOfMonth(lastMonth);
        Date endDate = FinDateUtils.getEndTimeOfMonth(lastMonth);

        // The manage reads the keys startDate, endDate and month, so renaming them here breaks the
        // save.
        dateMap.put("startDate", startDate);
        dateMap.put("endDate", endDate);
        dateMap.put("month", c.getTime());


        // The response reports success only after this call returns without throwing.
        distributorPayReportManage.saveDistributorPayPeriodWithTx(dateMap);

        return successReturnObject(true);
    }
}
