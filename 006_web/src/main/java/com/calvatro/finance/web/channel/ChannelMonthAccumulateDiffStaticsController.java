/*
 * Provides store billing-period difference statistics under store/accumulate/statics: a paged
 * list, an amount summary and an Excel export. The list and the summary both pass the posted
 * PagerRequestVO to ChannelMonthAccumulateDiffStaticsService. The export wraps the DTO in
 * DataExportParamCustom and runs it through ChannelMonthAccumulateDiffStaticsExportHandler. It
 * returns the DataTask from the resulting context.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelMonthAccumulateDiffStaticsDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.service.channel.ChannelMonthAccumulateDiffStaticsService;
import com.calvatro.finance.service.channel.export.ChannelImportActualFlowExportHandler;
import com.calvatro.finance.service.channel.export.ChannelMonthAccumulateDiffStaticsExportHandler;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("store/accumulate/statics")
public class ChannelMonthAccumulateDiffStaticsController
{
    @Resource
    ChannelMonthAccumulateDiffStaticsService channelMonthAccumulateDiffStaticsService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private ChannelImportActualFlowExportHandler channelImportActualFlowExportHandler;
    @Resource
    private ChannelMonthAccumulateDiffStaticsExportHandler channelMonthAccumulateDiffStaticsExportHandler;

    @ApiOperation("店铺账期差异统计列表")
    @PostMapping("list")
    @DataAuth
    public Object list(@RequestBody PagerRequestVO<ChannelMonthAccumulateDiffStaticsDTO> condition)
    {
        // Paged rows are wrapped in ListResult, whereas the count endpoint returns an
        // ObjectResult.
        return ListResult.ok(channelMonthAccumulateDiffStaticsService.queryListPage(condition));
    }

    @ApiOperation("店铺账期差异统计数据")
    @PostMapping("count")
    @DataAuth
    public Object amountCount(@RequestBody PagerRequestVO<ChannelMonthAccumulateDiffStaticsDTO> condition)
    {
        // Takes the full pager request, not just the filter DTO, and returns the service's amount
        // totals.
        return ObjectResult.ok(channelMonthAccumulateDiffStaticsService.amountCount(condition));
    }


    /**
     * 店铺账期差异统计导出
     *
     * @param dto
     * @return
     * @throws Exception
     */
    @ApiOperation("店铺账期差异统计导出")
    @PostMapping("export")
    @DataAuth
    public ObjectResult<DataTask> storeExport(@RequestBody ChannelMonthAccumulateDiffStaticsDTO dto) throws Exception
    {
        String fileName = "店铺账期差异统计导出.xlsx";
        // Unlike the import-flow export, this one sets no row class or task type; only the file
        // name and query data go to the handler.
        DataExportParamCustom<ChannelMonthAccumulateDiffStaticsDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(dto);
        ExportContext ctx = dataExporterCustom.exportData(channelMonthAccumulateDiffStaticsExportHandler, param);
        // The exporter puts the created DataTask in the context under "task", and that task is
        // what the caller receives.
        DataTask t = (DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }
}
