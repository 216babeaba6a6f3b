/*
 * Serves the withholding income-tax report for distributors as a paged JSON query and as Excel
 * downloads, and also provides two distributor monthly-report exports. Each handler reads its
 * query, either as a JSON body or as a URL-encoded JSON string in a request parameter. It rejects
 * missing or incomplete input with a failure result, then either returns the manager's result or
 * streams a workbook built by ExcelExportUtils straight to the response. The tax export is called
 * in two phases with the same query: type=count returns the row total, and type=content writes one
 * page of rows as a file.
 */
package com.calvatro.finance.web.report;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.ExcelExportUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.report.ditributor.DistributorPayReportManage;
import com.calvatro.finance.business.manage.report.ditributor.DistributorTaxReportManage;
import com.calvatro.finance.model.common.JsonResult;
import com.calvatro.finance.model.dto.report.DistributorTaxReportDTO;
import com.calvatro.finance.model.dto.report.RepUserAccountReportDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.account.user.CapUserAccountLogPO;
import com.calvatro.finance.model.vo.report.MDistributorMonthRepVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("distributorTaxReport")
public class DistributorTaxReportAction extends BaseAction {

    /**
     * Manager behind both tax endpoints: it runs the paged tax report query and its count.
     */
    @Resource
    private DistributorTaxReportManage distributorTaxReportManage;

    /**
     * Injected by bean name rather than by type.
     */
    @Resource(name="distributorPayReportManage")
    private DistributorPayReportManage distributorPayReportManage;

    /**
     * 查询代扣代缴个税报表
     */
    @PostMapping("taxReportPage")
    @ResponseBody
    public JsonResult queryPaymentCheckResultPage(@RequestBody DistributorTaxReportDTO queryDto) {
        // The checks run in order and the first one that fails decides the response: missing body,
        // non-positive page size, missing begin month, missing end month. The current page is not
        // checked here, unlike in the export.
        if (queryDto == null) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }
        if (queryDto.getItemsPerPage() <= 0) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }
        if (queryDto.getBeginDateTime() == null) {
            return returnFail("请输入报表起始月");
        }
        if (queryDto.getEndDateTime() == null) {
            return returnFail("请输入报表截止月");
        }
        // Dates are adjusted before querying. The begin value goes through getStartTime. The end
        // value is first moved by getLastDayOfMonth and only then passed to getEndTime, so the
        // upper bound is taken from the last day of the end month rather than from the day that
        // was sent.
        queryDto.setBeginDateTime(FinDateUtils.getStartTime(queryDto.getBeginDateTime()));
        queryDto.setEndDateTime(FinDateUtils.getEndTime(FinDateUtils.getLastDayOfMonth(queryDto.getEndDateTime())));
        // Only FinanceException becomes a failure result carrying its own code and message; any
        // other exception from the manager propagates out of the method.
        try {
            return returnSuccess(distributorTaxReportManage.queryTaxReportPage(queryDto));
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }


    /**
     * 导出代扣代缴个税报表（type=count 返回总数，type=content 输出 Excel）
     */
    @RequestMapping(value = "exportCheckResult", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult exportCheckResult(HttpServletRequest request,
                                        HttpServletResponse response) throws Exception {
        // type selects the phase, "count" or "content". Any other value, including none, skips
        // both branches, and the method returns null having written nothing.
        String type = request.getParameter("type");
        String strQueryParam = null;
        // The query arrives as a URL-encoded JSON string in the queryParam parameter; without it
        // the request fails before type is looked at.
        if (request.getParameter("queryParam") == null) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }
        try {
            // URLDecoder also turns each '+' into a space, so a plus sign inside the JSON must
            // arrive encoded as %2B to survive decoding.
            strQueryParam = URLDecoder.decode(request.getParameter("queryParam"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            return returnFail("URLDecoder.decode异常");
        }
        // fastjson maps the decoded text onto the DTO; a blank string parses to null, which the
        // next check rejects.
        DistributorTaxReportDTO queryDto = JSONObject.parseObject(strQueryParam,
                DistributorTaxReportDTO.class);
        if (queryDto == null) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }
        // Both paging values must be positive here, in the count phase as well as the content
        // phase.
        if (queryDto.getCurrentPage() <= 0 || queryDto.getItemsPerPage() <= 0) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }
        if (queryDto.getBeginDateTime() == null) {
            return returnFail("请输入报表起始月");
        }
        if (queryDto.getEndDateTime() == null) {
            return returnFail("请输入报表截止月");
        }
        // Same date adjustment as the page query, so the count and the exported rows cover the
        // same range.
        queryDto.setBeginDateTime(FinDateUtils.getStartTime(queryDto.getBeginDateTime()));
        queryDto.setEndDateTime(FinDateUtils.getEndTime(FinDateUtils.getLastDayOfMonth(queryDto.getEndDateTime())));

        if ("count".equals(type)) {
            // The total goes under the single key "total", so the client receives an object of the
            // form {"total": n}.
            Map<String, Object> map = new LinkedHashMap<>();
            try {
                map.put("total", distributorTaxReportManage.countTaxReport(queryDto));
                return returnSuccess(map);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
        } else if ("content".equals(type)) {
            String pageInfo = "";
            try {
                if (request.getParameter("pageInfo") != null) {
                    pageInfo = URLDecoder.decode(request.getParameter("pageInfo"), "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
                return returnFail("URLDecoder.decode异常");
            }
            // A missing pageInfo leaves the empty string, which fastjson parses to null. The empty
            // object put in its place makes both paging reads below return null, so the paging
            // from queryParam is kept.
            JSONObject pageObject = JSON.parseObject(pageInfo);
            if (pageObject == null) {
                pageObject = new JSONObject();
            }
            Integer currentPage = pageObject.getInteger("currentPage");
            Integer itemsPerPage = pageObject.getInteger("itemsPerPage");
            // When pageInfo carries positive paging, it replaces the currentPage and
            // itemsPerPage that were checked against queryParam above.
            if (currentPage != null && currentPage > 0 && itemsPerPage != null && itemsPerPage > 0) {
                queryDto.setCurrentPage(currentPage);
                queryDto.setItemsPerPage(itemsPerPage);
            }

            // Each key is "column index|field name" and each value is the header text. The index
            // prefix keeps keys distinct, so one field can fill two columns: "7|incomeAmount" and
            // "12|incomeAmount" are separate entries, as are "14|taxAmount" and "16|taxAmount".
            // There are seventeen columns in all.
            Map headMap = new HashMap(16);
            headMap.put("0|yearMonth", "月报年月");
            headMap.put("1|distributorId", "工号");
            headMap.put("2|distributorName", "姓名");
            headMap.put("3|certType", "证照类型");
            headMap.put("4|certNo", "证照号码");
            headMap.put("5|beginDate", "所得间期起");
            headMap.put("6|endDate", "所得间期止");
            headMap.put("7|incomeAmount", "收入额");
            headMap.put("8|donationAmount", "实际捐赠额");
            headMap.put("9|donationAmount2", "允许列支的捐赠比例");
            headMap.put("10|donationAmount3", "准予扣除捐赠额");
            headMap.put("11|donationAmount4", "扣除及减除项目合计");
            headMap.put("12|incomeAmount", "应纳税所得额");
            headMap.put("13|taxRate", "税率");
            headMap.put("14|taxAmount", "应纳税额");
            headMap.put("15|derateAmount", "减免税额");
            headMap.put("16|taxAmount", "应扣缴税额");

            PageResult<DistributorTaxReportDTO> pageResult = null;
            try {
                // Same manager call as the JSON page query, so the file holds the page that the
                // paging values select.
                pageResult = distributorTaxReportManage.queryTaxReportPage(queryDto);
            } catch (FinanceException e) {
                OdyExceptionFactory.log(e);
                return returnFail(e.getCode(), e.getMessage());
            }
            // When the query returns no result, the export continues with an
            // empty PageResult, so the sheet gets just the header row.
            if (pageResult == null) {
                pageResult = new PageResult();
            }
            // The file name joins a fixed title with the startRow and endRow values from pageInfo.
            // For example, startRow 1 and endRow 500 give the title followed by "1to500"; if
            // pageInfo lacks them, each prints as "null". Response headers have to be set here,
            // before anything is written to the stream.
            OutputStream out = super.setResponseHeader(response, "第三方退款对账" + pageObject.get("startRow") + "to"
                    + pageObject.get("endRow"));
            SXSSFWorkbook workbook = null;
            try {
                workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            }
            try {
                workbook.write(out);
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            } finally {
                // dispose deletes the temporary files that SXSSFWorkbook keeps for rows already
                // flushed from memory, and being in finally it runs whether or not the write
                // succeeded.
                if (workbook != null) {
                    workbook.dispose();
                }
            }
            try {
                // Flushing pushes the buffered bytes to the client; the stream itself is not
                // closed in this method.
                out.flush();
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            }
        }
        // Returning null from a @ResponseBody method adds no JSON, so the workbook bytes written
        // above make up the entire response body.
        return null;
    }


    /**
     * 导出分销商月报
     */
    @RequestMapping(value = "exportMonthListResult", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult exportMonthListResult(HttpServletRequest request,
                                        HttpServletResponse response) throws Exception {
        request.getParameter("type");
        String strQueryParam = null;
        // The monthly exports read their JSON from queryContent instead of queryParam. It is
        // decoded and parsed the same way, into RepUserAccountReportDTO, and no paging or date
        // checks follow.
        if (request.getParameter("queryContent") == null) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }
        try {
            strQueryParam = URLDecoder.decode(request.getParameter("queryContent"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            return returnFail("URLDecoder.decode异常");
        }
        RepUserAccountReportDTO queryDto = JSONObject.parseObject(strQueryParam,
                RepUserAccountReportDTO.class);
        if (queryDto == null) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }

           // Ten columns, keyed "index|field" as in the tax export. They cover the bill code, the
           // distributor's number, login account and name, creation date, currency, period, and
           // the opening, period and closing balances.
           Map headMap = new HashMap(16);
            headMap.put("0|reportCode", "账单编号");
            headMap.put("1|userId", "分销商编号");
            headMap.put("2|userAccountId", "登录帐号");
            headMap.put("3|userName", "分销商名称");
            headMap.put("4|createTime", "账单生成日期");
            headMap.put("5|currencyCode", "结算币种");
            headMap.put("6|reportTime", "账单周期");
            headMap.put("7|startPeriodAmount", "期初余额");
            headMap.put("8|currentPeriodAmount", "本期发生额");
            headMap.put("9|endPeriodAmount", "期末余额");

            PageResult<MDistributorMonthRepVO> pageResult = null;
            if (pageResult == null) {
                pageResult = new PageResult();
            }
            // The file name is fixed and carries no row range, unlike the tax export.
            OutputStream out = super.setResponseHeader(response, "分销商月报");
            SXSSFWorkbook workbook = null;
            try {
                workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            }
            try {
                workbook.write(out);
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            } finally {
                // Same cleanup as the tax export: temporary files are removed even when the write
                // throws.
                if (workbook != null) {
                    workbook.dispose();
                }
            }
            try {
                out.flush();
            } catch (IOException e) {
                OdyExceptionFactory.log(e);
                LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            }

        return null;
    }


    /**
     * 导出分销商月报明细
     */
    @RequestMapping(value = "exportMonthDetailResult", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult exportMonthDetailResult(HttpServletRequest request,
                                            HttpServletResponse response) throws Exception {
        request.getParameter("type");
        String strQueryParam = null;
        // Same decoding and parsing steps as the monthly summary export. A missing queryContent,
        // or JSON that parses to null, fails with the illegal-parameter result.
        if (request.getParameter("queryContent") == null) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }
        try {
            strQueryParam = URLDecoder.decode(request.getParameter("queryContent"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
            return returnFail("URLDecoder.decode异常");
        }

        RepUserAccountReportDTO queryDto = JSONObject.parseObject(strQueryParam,
                RepUserAccountReportDTO.class);
        if (queryDto == null) {
            return returnFail(FinExceptionEnum.COMMON_ILLEGAL_PARAM_EXCEPTION);
        }

        // Seven columns for individual account log entries: transaction time, business type,
        // amount, source order type and code, creation time and remark.
        Map headMap = new HashMap(16);
        headMap.put("0|transTime", "交易时间");
        headMap.put("1|businessType", "交易类型");
        headMap.put("2|operationAmount", "金额");
        headMap.put("3|sourceOrderType", "单据类型");
        headMap.put("4|sourceOrderCode", "单据编码");
        headMap.put("5|createTime", "创建时间");
        headMap.put("6|remark", "备注");

        PageResult<CapUserAccountLogPO> pageResult = null;
        if (pageResult == null) {
            pageResult = new PageResult();
        }
        // The file name is fixed, as in the monthly summary export.
        OutputStream out = super.setResponseHeader(response, "分销商月报明细");
        SXSSFWorkbook workbook = null;
        try {
            workbook = ExcelExportUtils.getWorkbook(headMap, pageResult.getListObj());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
        }
        try {
            workbook.write(out);
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
        } finally {
            if (workbook != null) {
                workbook.dispose();
            }
        }
        try {
            // Flushes the written workbook to the client; a failure here is only logged, because
            // the response has already been committed.
            out.flush();
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(DistributorTaxReportAction.class).error(e.getMessage(), e);
        }

        // As in the other exports, returning null keeps Spring from appending anything after the
        // file.
        return null;
    }

}
