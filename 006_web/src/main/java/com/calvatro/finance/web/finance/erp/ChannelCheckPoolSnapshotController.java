/*
 * Serves the check-pool snapshot screens: a paged list with a server-fixed sort, and eight Excel
 * export endpoints in two groups of four. The difference-reconciliation group under the /diffCk
 * mappings hands its params to channelDiffHandler, and the current-period group hands them to
 * channelSnapshotCurrentDetailHandler. Within a group only the row class and a file-name suffix
 * change. Every export reads billMonth and storeName from the filters to build the file name. It
 * then sets the row class, the filters and taskType on a DataExportParamCustom, calls
 * DataExporterCustom.exportData, and returns the DataTask stored under "task" in the returned
 * ExportContext.
 */
package com.calvatro.finance.web.finance.erp;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotActUnilateralExcel;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotAmountDiffExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotAmountFalsetExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotBillConsistentExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotErpUnilateralExcel;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotErpUnilateralExportExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotRefundUnilateralExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotService;
import com.calvatro.finance.service.channel.export.diff.ChannelDiffHandler;
import com.calvatro.finance.service.channel.export.snapshot.current.ChannelCurrentSnapshotStatisticsDetailHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "channelCheckPoolSnapshot")
@RequestMapping("channelCheckPoolSnapshot")
@RestController
public class ChannelCheckPoolSnapshotController {
    @Resource
    private ChannelCheckPoolSnapshotService channelCheckPoolSnapshotService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    /**
     * Backs the four current-period exports below the second divider; none of the difference
     * exports use it.
     */
    @Resource
    private ChannelCurrentSnapshotStatisticsDetailHandler channelSnapshotCurrentDetailHandler;

    /**
     * Backs the four difference exports, whose mappings start with /diffCk.
     */
    @Resource
    private ChannelDiffHandler channelDiffHandler;

    /****************************************差异明细*****************************************/
    @ApiOperation(value = "电商erp回款差异对账详情列表")
    @PostMapping("/list")
    @DataAuth
    public PageResult<ChannelCheckPoolSnapshotVO> list(@RequestBody PageQueryArgs args) {
        // Whatever sorts the client sent are discarded and replaced with a single Sort on id with
        // false as its second argument, so page order is set by the server rather than the
        // request.
        args.setSorts(Lists.newArrayList(new Sort("id", false)));
        // Filters and paging still come from the request body.
        PageVO<ChannelCheckPoolSnapshotVO> objectPageVO = channelCheckPoolSnapshotService.listPage(args);
        return PageResult.ok(objectPageVO);
    }

    @ApiOperation(value = "对账一致导出")
    @PostMapping("/diffCkAgreement")
    @ResponseBody
    @DataAuth
    public ObjectResult<DataTask> diffCkAgreementExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // billMonth and storeName are required: a missing key makes get return null and toString
        // throw NullPointerException before any export starts. Non-string values are accepted and
        // rendered through their own toString.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        // Example: storeName S1 and billMonth M1 give S1-M1-差异对账-对账一致.xlsx; both values are
        // inserted exactly as sent, with no trimming.
        String fileName = storeName + "-" + billMonth + "-差异对账-对账一致.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // The row class is what separates this from the other three difference exports, which
        // share channelDiffHandler.
        param.setClassType(ChannelCheckPoolSnapshotBillConsistentExcelVO.class);
        param.setParameters(args.getFilters());
        // A taskType that is not a String throws ClassCastException; an absent one sets null.
        param.setTaskType((String) args.getFilters().get("taskType"));

        // Exceptions from the exporter propagate out, since the method declares throws Exception.
        ExportContext ctx = dataExporterCustom.exportData(channelDiffHandler, param);
        // A context without a task entry gives null, which is still wrapped in an ok result.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    /**
     * Same steps as the agreement export; only the file-name suffix and row class differ.
     */
    @ApiOperation(value = "金额不符导出")
    @PostMapping("/diffCkAmountDiff")
    @DataAuth
    public ObjectResult<DataTask> export2(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        String fileName = storeName + "-" + billMonth + "-差异对账-金额不符.xlsx";
        // Declared without a type argument, unlike the agreement export; the setter calls that
        // follow are the same.
        DataExportParamCustom param = new DataExportParamCustom(fileName);
        // Row class for the amount-mismatch sheet of the difference group; the current-period
        // amount export uses ChannelCheckPoolSnapshotAmountDiffExcelVO instead.
        param.setClassType(ChannelCheckPoolSnapshotAmountFalsetExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));

        ExportContext ctx = dataExporterCustom.exportData(channelDiffHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "回款单边导出")
    @PostMapping("/diffCkUnilateralActual")
    @DataAuth
    public ObjectResult<DataTask> export3(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        // Example: S1 and M1 give S1-M1-差异对账-回款单边.xlsx.
        String fileName = storeName + "-" + billMonth + "-差异对账-回款单边.xlsx";
        DataExportParamCustom param = new DataExportParamCustom(fileName);
        // The refund-unilateral rows for this group; the current-period counterpart uses
        // ChannelCheckPoolSnapshotActUnilateralExcel.
        param.setClassType(ChannelCheckPoolSnapshotRefundUnilateralExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));

        ExportContext ctx = dataExporterCustom.exportData(channelDiffHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "ERP单边导出")
    @PostMapping("/diffCkUnilateralErp")
    @DataAuth
    public ObjectResult<DataTask> export4New(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        String fileName = storeName + "-" + billMonth + "-差异对账-ERP单边.xlsx";
        DataExportParamCustom param = new DataExportParamCustom(fileName);
        // Uses ChannelCheckPoolSnapshotErpUnilateralExportExcelVO, whereas the current-period ERP
        // export uses ChannelCheckPoolSnapshotErpUnilateralExcel.
        param.setClassType(ChannelCheckPoolSnapshotErpUnilateralExportExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));

        // Last of the four exports routed to channelDiffHandler.
        ExportContext ctx = dataExporterCustom.exportData(channelDiffHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }


    /****************************************当期对账-统计详情*****************************************/
    @ApiOperation(value = "一致导出")
    @PostMapping("/exportCurrentAgreement")
    @DataAuth
    public ObjectResult<DataTask> exportCurrentAgreement(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same required billMonth and storeName as the difference exports; a missing value throws
        // NullPointerException here.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        // Current-period names use 当期对账 where the difference group uses 差异对账, e.g.
        // S1-M1-当期对账-对账一致.xlsx, which keeps the two groups' file names distinct for the same store
        // and month.
        String fileName = storeName + "-" + billMonth + "-当期对账-对账一致.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // Row class for the current-period agreement sheet, distinct from
        // ChannelCheckPoolSnapshotBillConsistentExcelVO used by the difference agreement export.
        param.setClassType(ChannelCheckPoolSnapshotExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));

        // Current-period exports go to channelSnapshotCurrentDetailHandler instead of
        // channelDiffHandler; the param is built the same way.
        ExportContext ctx = dataExporterCustom.exportData(channelSnapshotCurrentDetailHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "金额不符")
    @PostMapping("/ChannelSnapshotAmountDiffExport")
    @DataAuth
    public ObjectResult<DataTask> ChannelSnapshotAmountDiffExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same filter requirements and file-name pattern as the current-period agreement export,
        // with the 金额不符 suffix.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        String fileName = storeName + "-" + billMonth + "-当期对账-金额不符.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // This row class is what marks the request as the amount-mismatch sheet when it reaches
        // the shared handler.
        param.setClassType(ChannelCheckPoolSnapshotAmountDiffExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));

        ExportContext ctx = dataExporterCustom.exportData(channelSnapshotCurrentDetailHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "回款单边")
    @PostMapping("/channelCheckPoolSnapshotActUnilateralExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckPoolSnapshotActUnilateralExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same filter requirements and file-name pattern, with the 回款单边 suffix.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        String fileName = storeName + "-" + billMonth + "-当期对账-回款单边.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // Row class for the current-period refund-unilateral sheet.
        param.setClassType(ChannelCheckPoolSnapshotActUnilateralExcel.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));

        ExportContext ctx = dataExporterCustom.exportData(channelSnapshotCurrentDetailHandler, param);
        // A missing task entry yields a null task in the result, as in the other exports.
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "ERP单边导出")
    @PostMapping("/channelCheckPoolSnapshotErpUnilateralExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckPoolSnapshotErpUnilateralExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same filter requirements and file-name pattern, with the ERP单边 suffix.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        String fileName = storeName + "-" + billMonth + "-当期对账-ERP单边.xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
        // Row class for the current-period ERP-unilateral sheet, the fourth variant routed to
        // channelSnapshotCurrentDetailHandler.
        param.setClassType(ChannelCheckPoolSnapshotErpUnilateralExcel.class);
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));

        // Exceptions from the exporter propagate to the caller, as in the other exports.
        ExportContext ctx = dataExporterCustom.exportData(channelSnapshotCurrentDetailHandler, param);
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);

    }

}
