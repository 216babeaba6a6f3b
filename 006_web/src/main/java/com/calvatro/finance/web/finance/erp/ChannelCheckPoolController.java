/*
 * Exposes HTTP POST endpoints that page through channel check-pool records and start Excel exports
 * of them. Each export builds a DataExportParamCustom from the request filters and a fixed file
 * name. It hands that param with a handler bean to DataExporterCustom.exportData and returns the
 * DataTask found under the "task" key of the resulting ExportContext, not the file contents. The
 * four difference exports share channelCheckPoolHandler and differ only in file name and row
 * class. /export alone uses channelCheckAgreementHandler, sets no row class, and passes taskType
 * through the parameter map instead of setTaskType.
 */
package com.calvatro.finance.web.finance.erp;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolAmountFalseExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolErpUnilateralExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolRefundUnilateralExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
import com.calvatro.finance.service.channel.ChannelCheckPoolService;
import com.calvatro.finance.service.channel.export.ChannelCheckPoolHandler;
import com.calvatro.finance.service.channel.export.agreement.ChannelAgreementHandler;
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
import org.springframework.web.bind.annotation.RestController;

@Api(value = "核对一致列表")
@RequestMapping("ChannelCheckPool")
@RestController
public class ChannelCheckPoolController {
    @Resource
    private ChannelCheckPoolService channelCheckPoolService;

    /**
     * Handler used only by /export; every other export in this controller goes through
     * channelCheckPoolHandler.
     */
    @Resource
    private ChannelAgreementHandler channelCheckAgreementHandler;

    @Resource
    private DataExporterCustom dataExporterCustom;

    /**
     * Shared by the four exports that set a row class, so at this layer the row class, file name
     * and task type on each param are all that tell their outputs apart.
     */
    @Resource
    private ChannelCheckPoolHandler channelCheckPoolHandler;

    @ApiOperation(value = "查询核对一致列表")
    @PostMapping("/checkConsistencyList")
    @DataAuth
    public PageResult<ChannelCheckPoolVO> queryDifferenceOrderList(@RequestBody PageQueryArgs args) {


        // Filters, paging and any client sorts are passed on unchanged; unlike the snapshot list,
        // no server-side sort is imposed here.
        PageVO<ChannelCheckPoolVO> objectPageVO = channelCheckPoolService.listPage(args);
        return PageResult.ok(objectPageVO);
    }

    @ApiOperation(value = "导出")
    @PostMapping("/export")
    @DataAuth
    public ObjectResult<DataTask> exportNew(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The string becomes the export's file name.
        DataExportParamCustom<Object> param = new DataExportParamCustom("核对一致列表导出.xlsx");
        param.setParameters(args.getFilters());
        // taskType is written into the parameter map under its own key rather than through
        // setTaskType; if the filters lack it, null is stored, and a null filter map makes this
        // line throw NullPointerException.
        param.getParameters().put("taskType", args.getFilters().get("taskType"));

        // Exceptions from exportData propagate out of the method, which declares throws Exception.
        ExportContext ctx = dataExporterCustom.exportData(channelCheckAgreementHandler, param);
        // Only the task entry of the context reaches the caller; a missing entry yields null, and
        // an entry of another type throws ClassCastException.
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "金额不符差异导出")
    @PostMapping("/channelCheckPoolAmountFalseExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckPoolAmountFalseExportNew(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParamCustom<Object> param = new DataExportParamCustom("金额不符差异导出.xlsx");
        param.setParameters(args.getFilters());
        // A taskType sent as a non-string value throws ClassCastException here; an absent key sets
        // null.
        param.setTaskType((String) args.getFilters().get("taskType"));
        // Only this row class and the file name separate this export from the ERP-unilateral,
        // refund-unilateral and agreement exports below, which reuse the same handler.
        param.setClassType(ChannelCheckPoolAmountFalseExcelVO.class);

        ExportContext ctx = dataExporterCustom.exportData(channelCheckPoolHandler, param);
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);

    }

    /**
     * ERP单边差异导出
     */
    @ApiOperation(value = "ERP单边差异导出")
    @PostMapping("/channelCheckPoolErpUnilateralExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckPoolErpUnilateralExportNew(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same steps as the amount-mismatch export, with its own file name and row class.
        DataExportParamCustom<Object> param = new DataExportParamCustom("ERP单边差异导出.xlsx");
        param.setParameters(args.getFilters());
        param.setTaskType((String) args.getFilters().get("taskType"));
        param.setClassType(ChannelCheckPoolErpUnilateralExcelVO.class);

        ExportContext ctx = dataExporterCustom.exportData(channelCheckPoolHandler, param);
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);
    }


    /**
     * 回款单边差异导出
     */
    @ApiOperation(value = "回款单边差异导出")
    @PostMapping("/actualPayBillRefundUnilateralExport")
    @DataAuth
    public ObjectResult<DataTask> actualPayBillRefundUnilateralExportNewNotOrderCode(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        DataExportParamCustom<Object> param = new DataExportParamCustom("回款单边差异导出.xlsx");
        param.setParameters(args.getFilters());
        // Row class is set before taskType here, the reverse of the two exports above; each call
        // sets a separate value on the param.
        param.setClassType(ChannelCheckPoolRefundUnilateralExcelVO.class);
        param.setTaskType((String) args.getFilters().get("taskType"));

        ExportContext ctx = dataExporterCustom.exportData(channelCheckPoolHandler, param);
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);
    }


    /**
     * Despite its mapping name, this writes ChannelCheckAgreementExcelVO rows through
     * channelCheckPoolHandler, not the channelCheckAgreementHandler used by /export.
     */
    @ApiOperation(value = "核对一致列表导出")
    @PostMapping("/checkDifferenceListCheckAgreementListExport")
    @DataAuth
    public ObjectResult<DataTask> checkDifferenceListCheckAgreementListExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {

        DataExportParamCustom<Object> param = new DataExportParamCustom("差异核对一致.xlsx");
        param.setParameters(args.getFilters());
        param.setClassType(ChannelCheckAgreementExcelVO.class);
        param.setTaskType((String) args.getFilters().get("taskType"));

        ExportContext ctx = dataExporterCustom.exportData(channelCheckPoolHandler, param);
        // As in the other exports, a context without a task entry returns a null task inside the
        // result.
        DataTask t = (DataTask) ctx.get("task");

        return ObjectResult.ok(t);
    }


}
