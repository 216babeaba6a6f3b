/*
 * Backs the finance report with a paged detail query run directly through
 * SoFinancialStatementsMapper and an export that dispatches to an injected handler through
 * DataExporter. Both endpoints apply the same rule to the order-creation window. An explicit range
 * may span at most 93 whole days and may not end a full day before it starts. A missing bound
 * makes both bounds default to a window ending one day ago. The query counts matches first and
 * only fetches rows, using a row offset computed from the page number, when the count is positive.
 */
package com.calvatro.finance.web.finance;

import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.manage.fin.exportHandler.ChannelCollectExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.FinanceCollectExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.FinanceDetailExportHandler;
import com.calvatro.finance.business.mapper.fin.so.SoFinancialStatementsMapper;
import com.calvatro.finance.model.dto.fin.SoFinancialStatementsDTO;
import com.calvatro.finance.model.vo.fin.SoFinancialStatementsVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.util.date.DateUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 财务报表接口
 */
@Api(value = "财务报表")
@RequestMapping("financeDetail")
@RestController
public class FinanceDetailController extends BaseController {
    @Resource
    private DataExporter dataExporter;
    @Resource
    private FinanceDetailExportHandler financeDetailExportHandler;
    @Resource
    private FinanceCollectExportHandler financeCollectExportHandler;
    @Resource
    private ChannelCollectExportHandler channelCollectExportHandler;
    /**
     * The detail query bypasses any service and calls this mapper directly for both the count and
     * the page of rows.
     */
    @Resource
    private SoFinancialStatementsMapper financeMapper;

    @ApiOperation(value = "查询数据", notes = "查询财务数据")
    @PostMapping(value = "/queryFinanceDetail")
    public PageResult<SoFinancialStatementsDTO> queryFinanceDetail(@RequestBody SoFinancialStatementsVO soFinancialStatementsVO) {
        //对入参做基础校验、设置默认值
        if (soFinancialStatementsVO.getStartOrderCreateTime() != null && soFinancialStatementsVO.getEndOrderCreateTime() != null) {
            // The millisecond difference is divided by 86,400,000 and truncated to whole days. A
            // window of 93 days and 20 hours gives 93 and passes, and 94 days is rejected. An end
            // a few hours before the start truncates to 0 and is accepted.
            int days = (int) ((soFinancialStatementsVO.getEndOrderCreateTime().getTime() - soFinancialStatementsVO.getStartOrderCreateTime().getTime()) / (1000 * 60 * 60 * 24));
            if (days < 0) {
                throw new OdyBusinessException("160266");
            }
            if (days > 93) {
                throw new OdyBusinessException("794001");
            }
        }
        // Runs when either bound is missing and then overwrites both, so a lone start or end from
        // the caller is discarded.
        if (soFinancialStatementsVO.getStartOrderCreateTime() == null || soFinancialStatementsVO.getEndOrderCreateTime() == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = new GregorianCalendar();
            Calendar cal1 = Calendar.getInstance();
            calendar.setTime(new Date());
            cal1.set(Calendar.HOUR_OF_DAY, 0);
            cal1.set(Calendar.MINUTE, 0);
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);
            // The end becomes now minus one day and the start fourteen days before that, and both
            // keep the current time of day.
            calendar.add(Calendar.DATE, -1);
            soFinancialStatementsVO.setEndOrderCreateTime(calendar.getTime());
            calendar.add(Calendar.DATE, -14);
            soFinancialStatementsVO.setStartOrderCreateTime(calendar.getTime());
        }
        if (soFinancialStatementsVO.getItemsPerPage() == null || soFinancialStatementsVO.getCurrentPage() == null) {
            throw new OdyBusinessException("160266");
        } else {
            PageResult<SoFinancialStatementsDTO> res = new PageResult<>();
            Long resCount = financeMapper.queryFinanceDetailCount(soFinancialStatementsVO);
            // With no matching rows the PageResult goes back without total or data, and the row
            // query is skipped.
            if (resCount < 1) {
                return res;
            }
            Integer currentPage = soFinancialStatementsVO.getCurrentPage();
            // The VO's currentPage field is reused to carry the row offset for the mapper. Page 3
            // with 20 items per page becomes 40, and page 1, 0 or a negative page becomes 0.
            if (currentPage > 1) {
                currentPage = (currentPage - 1) * soFinancialStatementsVO.getItemsPerPage();
            } else {
                currentPage = 0;
            }
            soFinancialStatementsVO.setCurrentPage(currentPage);
            List<SoFinancialStatementsDTO> resList = financeMapper.queryFinanceDetail(soFinancialStatementsVO);
            res.setTotal(resCount);
            res.setData(resList);
            return res;
        }
    }

    /**
     * exportType 为 1 时导出业务明细报表，否则导出汇总报表
     */
    @ApiOperation(value = "导出", notes = "导出财务报表")
    @PostMapping("/exportDocument")
    public ObjectResult<DataTask> exportDocument(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // exportType is mandatory because it picks between the detail and summary handlers further
        // down.
        if (args.getFilters() == null || !args.getFilters().containsKey("exportType")) {
            throw new OdyBusinessException("160266");
        }
        Map<String, Object> filters = args.getFilters();
        // Here the dates are strings in the filter map and are parsed with DateUtils before the
        // same whole-day span check used by queryFinanceDetail.
        if (filters.containsKey("startOrderCreateTime") && filters.get("startOrderCreateTime") != "" &&
                filters.containsKey("endOrderCreateTime") && filters.get("endOrderCreateTime") != "") {
            Date startDate = DateUtils.str2Date(filters.get("startOrderCreateTime").toString());
            Date endDate = DateUtils.str2Date(filters.get("endOrderCreateTime").toString());
            int days = (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
            if (days < 0) {
                throw new OdyBusinessException("160266");
            }
            if (days > 93) {
                throw new OdyBusinessException("794001");
            }
        }
        // Defaults are written back into the caller's filter map as yyyy-MM-dd strings, so the
        // handler receives the filled-in window through the export parameters.
        if (!filters.containsKey("startOrderCreateTime") || filters.get("startOrderCreateTime") == "" ||
                !filters.containsKey("endOrderCreateTime") || filters.get("endOrderCreateTime") == "") {
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, -1);
            String endOrderCreateTime = DateUtils.date2Str(calendar.getTime(), "yyyy-MM-dd");
            calendar.add(Calendar.DATE, -14);
            String startOrderCreateTime = DateUtils.date2Str(calendar.getTime(), "yyyy-MM-dd");
            filters.put("endOrderCreateTime", endOrderCreateTime);
            filters.put("startOrderCreateTime", startOrderCreateTime);
        }
        // The filter value is cast straight to Integer, so exportType has to arrive as a JSON
        // number.
        Integer exportType = (Integer) filters.get("exportType");
        //渠道的单独区分，分开导出
        String channelName = "";
        // A channel name is taken only when sysSource is also present, and it then prefixes the
        // file name so per-channel exports carry distinct names.
        if (filters.containsKey("sysSource") && filters.get("sysSource") != "" && filters.containsKey("channelName")) {
            channelName = (String) args.getFilters().get("channelName");
        }
        DataExportParam param = null;
        Map<String, Object> resMap = new HashMap<>();
        ExportContext ctx = null;
        // Type 1 produces the detail report, named as the channel prefix, then 业务明细报表_, then a
        // yyyyMMddHHmmss timestamp.
        if (exportType.equals(1)) {
            String name = channelName + "业务明细报表_" + DateUtils.date2Str(new Date(), "yyyyMMddHHmmss") + ".xlsx";
            param = new DataExportParam(name);
            param.setParameters(filters);
            ctx = dataExporter.exportData(financeDetailExportHandler, param);
        } else {
            // A summary export without a channel is named 总汇总报表_ plus a timestamp, while channel
            // "A" gives a name starting A汇总报表_.
            if ("".equals(channelName)) {
                channelName = "总汇总报表_";
            } else {
                channelName = channelName + "汇总报表_";
            }
            String name = channelName + DateUtils.date2Str(new Date(), "yyyyMMddHHmmss") + ".xlsx";
            param = new DataExportParam(name);
            param.setParameters(filters);
            ctx = dataExporter.exportData(channelCollectExportHandler, param);
        }
        // The DataTask is read from the exporter's context under the "task" key and returned in
        // place of any file content.
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }
}
