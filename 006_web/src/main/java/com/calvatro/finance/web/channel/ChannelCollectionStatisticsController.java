/*
 * Exposes the e-commerce collection statistics endpoints under channel/collection: a monthly
 * report list with its count and totals, a per-store detail view, and three Excel exports. Query
 * endpoints pass the posted ChannelCollectionStatisticsQueryDTO straight to
 * ChannelMonthReportService or ChannelMonthReportDetailService. All three exports follow one
 * pattern. Each builds a DataExportParamCustom around the DTO, hands it with a handler to
 * DataExporterCustom, and returns the DataTask found in the resulting context under "task".
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelCollectionStatisticsQueryDTO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportDetailCostExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportDetailStoreExcelVO;
import com.calvatro.finance.service.channel.ChannelMonthReportDetailService;
import com.calvatro.finance.service.channel.ChannelMonthReportService;
import com.calvatro.finance.service.channel.export.collection.ChannelCollectionHandler;
import com.calvatro.finance.service.channel.export.collection.ChannelCollectionStatisticsHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("channel/collection")
public class ChannelCollectionStatisticsController
{
    /**
     * Shared exporter for all three export endpoints; it runs the given handler with the parameter
     * and returns an ExportContext.
     */
    @Resource
    private DataExporterCustom dataExporterCustom;
    @Resource
    private ChannelMonthReportDetailService channelMonthReportDetailService;
    /**
     * Handler for both the store and cost detail exports; those two calls differ only in the row
     * class and task type set on the parameter.
     */
    @Resource
    private ChannelCollectionHandler channelCollectionHandler;
    @Autowired
    private ChannelMonthReportService channelMonthReportService;
    @Autowired
    private ChannelCollectionStatisticsHandler channelCollectionStatisticsHandler;


    @ApiOperation("电商收款统计列表")
    @PostMapping("list")
    @DataAuth
    public Object list(@RequestBody ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO)
    {
        // Returns one page of report rows; the matching row count comes from the separate count
        // endpoint, which takes the same DTO.
        return ObjectResult.ok(channelMonthReportService.queryListPage(channelCollectionStatisticsQueryDTO));
    }

    @ApiOperation("电商收款统计列表条数")
    @PostMapping("count")
    @DataAuth
    public Object count(@RequestBody ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO)
    {
        return ObjectResult.ok(channelMonthReportService.queryListPageCount(channelCollectionStatisticsQueryDTO));
    }

    /**
     * 电商收款统计列表合计计算
     * @param channelCollectionStatisticsQueryDTO
     * @return
     */
    @ApiOperation("电商收款统计列表合计计算")
    @PostMapping("/queryListSum")
    @DataAuth
    public ObjectResult<Map> queryListSum(@RequestBody ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO)
    {
        // Totals for the rows selected by the same query filters, returned as a Map.
        return ObjectResult.ok(channelMonthReportService.listSum(channelCollectionStatisticsQueryDTO));
    }

    @ApiOperation("电商收款统计店铺明细列表")
    @PostMapping("detail/list")
    @DataAuth
    public ObjectResult<Map> detailList(@RequestBody ChannelCollectionStatisticsQueryDTO dto)
    {
        // Combines two lookups in one response: "info" holds the report whose code equals the
        // DTO's refCode, and "list" holds the detail rows for the same DTO.
        Map<String, Object> map = new HashMap<>();
        map.put("info", channelMonthReportService.get(new Q().eq("code", dto.getRefCode())));
        map.put("list", channelMonthReportDetailService.queryList(dto));
        return new ObjectResult<>(map);
    }

    @ApiOperation("电商收款统计店铺明细合计")
    @PostMapping("detail/count")
    @DataAuth
    public ObjectResult<Map> detailCount(@RequestBody ChannelCollectionStatisticsQueryDTO dto)
    {
        // Detail totals are wrapped directly in a new ObjectResult, as in detail/list, rather than
        // through ObjectResult.ok.
        return new ObjectResult<>(channelMonthReportDetailService.count(dto));
    }

    /**
     * 电商收款统计店铺明细导出
     *
     * @param dto
     * @return
     * @throws Exception
     */
    @ApiOperation("电商收款统计店铺明细导出")
    @PostMapping("store/export")
    @DataAuth
    public ObjectResult<DataTask> storeExport(@RequestBody ChannelCollectionStatisticsQueryDTO dto) throws Exception
    {
        String fileName = "电商收款统计店铺明细导出.xlsx";
        DataExportParamCustom<ChannelCollectionStatisticsQueryDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(dto);
        // This row class and task type are what separate this export from cost/export, which uses
        // the same handler.
        param.setClassType(ChannelMonthReportDetailStoreExcelVO.class);
        param.setTaskType("channelCollectionStoreExport");
        ExportContext ctx = dataExporterCustom.exportData(channelCollectionHandler, param);
        // The exporter stores the created task in the context under "task"; the cast assumes that
        // entry is a DataTask.
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }
    /**
     * 电商收款统计费项明细导出
     *
     * @param dto
     * @return
     * @throws Exception
     */
    @ApiOperation("电商收款统计费项明细导出")
    @PostMapping("cost/export")
    @DataAuth
    public ObjectResult<DataTask> costExport(@RequestBody ChannelCollectionStatisticsQueryDTO dto) throws Exception
    {
        String fileName = "电商收款统计费项明细导出.xlsx";
        DataExportParamCustom<ChannelCollectionStatisticsQueryDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(dto);
        param.setClassType(ChannelMonthReportDetailCostExcelVO.class);
        // Cost rows use ChannelMonthReportDetailCostExcelVO and the task type
        // channelCollectionCostExport; otherwise this matches store/export step for step.
        param.setTaskType("channelCollectionCostExport");
        ExportContext ctx = dataExporterCustom.exportData(channelCollectionHandler, param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }
    /**
     * 电商收款统计列表导出
     *
     * @return
     * @throws Exception
     */
    @ApiOperation("电商收款统计列表导出")
    @PostMapping("list/export")
    @DataAuth
    public ObjectResult<DataTask> listExport(@RequestBody ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO) throws Exception
    {
        String fileName = "电商收款统计列表导出导出.xlsx";
        DataExportParamCustom<ChannelCollectionStatisticsQueryDTO> param = new DataExportParamCustom<>(fileName);
        // Unlike the two detail exports, this one sets no row class or task type; only the file
        // name and query reach channelCollectionStatisticsHandler.
        param.setQueryData(channelCollectionStatisticsQueryDTO);
        ExportContext ctx = dataExporterCustom.exportData(channelCollectionStatisticsHandler, param);
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

}
