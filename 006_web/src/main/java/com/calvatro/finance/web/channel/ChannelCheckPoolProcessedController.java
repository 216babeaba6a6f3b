/*
 * Exposes the processed-differences screen under channel/processed with one paged list query and
 * three Excel exports. The list binds the body to a typed PagerRequestVO of
 * ProcessedDifferencesDTO and hands it to the processed-pool service. Each export passes the raw
 * request filters, a fixed file name, a row class and a task type to the shared exporter with the
 * single processed handler. It then returns the DataTask found under "task" in the export context.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ProcessedDifferencesDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolProcessedVO;
import com.calvatro.finance.model.vo.channel.ChannelProcessedDifferencesAmountDiffExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelProcessedDifferencesDffCkUnilateralActualExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelprocessedDifferencesErpUnilateralExcelVO;
import com.calvatro.finance.service.channel.ChannelCheckPoolProcessedService;
import com.calvatro.finance.service.channel.export.processed.ChannelCheckProcessedHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("channel/processed")
public class ChannelCheckPoolProcessedController {

    @Resource
    private ChannelCheckPoolProcessedService channelCheckPoolProcessedService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    /**
     * Looked up by the bean name channelCheckProcessedHandler. All three exports use this handler,
     * so only the row class and the task type tell them apart.
     */
    @Resource(name = "channelCheckProcessedHandler")
    private ChannelCheckProcessedHandler channelCheckPoolProcessedHandler;

    @PostMapping("listPoolByParams")
    @DataAuth
    public PageResult<ChannelCheckPoolProcessedVO> listPoolByParams(@RequestBody PagerRequestVO<ProcessedDifferencesDTO> query) {
        // The request body is bound straight into the DTO page wrapper and passed to the service
        // unchanged.
        PageVO<ChannelCheckPoolProcessedVO> vo =  this.channelCheckPoolProcessedService.queryList(query);
        return PageResult.ok(vo);
    }
    @ApiOperation(value = "金额不符差异")
    @PostMapping("/processedDifferencesAmountDiffExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsAmountDiffExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The file name is fixed and no filter is read here, so the export starts with whatever
        // filters the client sends. Those filters reach the handler only through setParameters.
        DataExportParamCustom<Object> param = new DataExportParamCustom("已处理差异-金额不符差异.xlsx");
        param.setClassType(ChannelProcessedDifferencesAmountDiffExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType("processedDifferencesAmountDiffExport");
        ExportContext ctx =dataExporterCustom.exportData(channelCheckPoolProcessedHandler,param);
        // Only the DataTask from the context is returned, and no file content is written to the
        // response.
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * The Java method name does not match this endpoint. Clients reach it through the
     * processedDifferencesErpUnilateralExport path, and it uses the ERP unilateral row class and
     * task type.
     */
    @ApiOperation(value = "ERP单边差异")
    @PostMapping("/processedDifferencesErpUnilateralExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsActUnilateralExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParamCustom<Object> param = new DataExportParamCustom("已处理差异-ERP单边差异.xlsx");
        param.setClassType(ChannelprocessedDifferencesErpUnilateralExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType("processedDifferencesErpUnilateralExport");
        ExportContext ctx =dataExporterCustom.exportData(channelCheckPoolProcessedHandler,param);
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * This method's name also does not match its endpoint. It serves the
     * processedDifferencesDffCkUnilateralActualExport path with the 回款单边 row class and task type.
     */
    @ApiOperation(value = "回款单边差异")
    @PostMapping("/processedDifferencesDffCkUnilateralActualExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsErpUnilateralExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParamCustom<Object> param = new DataExportParamCustom("已处理差异-回款单边差异.xlsx");
        param.setClassType(ChannelProcessedDifferencesDffCkUnilateralActualExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType("processedDifferencesDffCkUnilateralActualExport");
        ExportContext ctx =dataExporterCustom.exportData(channelCheckPoolProcessedHandler,param);
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }
}
