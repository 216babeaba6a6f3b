/*
 * Serves the channel reconciliation difference statistics screens with POST endpoints under
 * channel/check/diff: a paged list, a count-and-amount summary, a paged snapshot detail and six
 * Excel exports. Query endpoints pass the request to the statistics or snapshot service and wrap
 * the page or object in a result. Each export builds a DataExportParamCustom from the request
 * filters, a file name, a row class and a task type. It runs that through the shared exporter with
 * one of two injected handlers and returns the DataTask the exporter stores in its context under
 * "task".
 */
package com.calvatro.finance.web.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsActUnilateralExcelDetailVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsActUnilateralExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsAmountDiffExcelDetailVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsAmountDiffExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsDTO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsErpUnilateralExcelDetailVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsErpUnilateralExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;
import com.calvatro.finance.service.channel.ChannelCheckDiffStatisticsService;
import com.calvatro.finance.service.channel.ChannelCheckPoolSnapshotService;
import com.calvatro.finance.service.channel.export.snapshot.roll.ChannelRollSnapshotStatisticsDetailHandler;
import com.calvatro.finance.service.channel.export.snapshot.roll.ChannelRollSnapshotStatisticsHandler;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 渠道对账差异信息统计表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("channel/check/diff")
public class ChannelCheckDiffStatisticsController extends BaseAction {

    @Resource
    private ChannelCheckDiffStatisticsService channelCheckDiffStatisticsService;
    @Resource
    private ChannelCheckPoolSnapshotService channelCheckPoolSnapshotService;
    @Resource
    private DataExporterCustom dataExporterCustom;
    /**
     * Injected by bean name, not by field name, so the field can be renamed but a bean named
     * channelRollSnapshotStatisticsHandler must exist. All three summary exports go through this
     * one handler.
     */
    @Resource(name = "channelRollSnapshotStatisticsHandler")
    private ChannelRollSnapshotStatisticsHandler channelCheckDiffStatisticsHandler;
    /**
     * Also looked up by bean name. The three detail exports share this handler, just as the
     * summary exports share the one above.
     */
    @Resource(name = "channelRollSnapshotStatisticsDetailHandler")
    private ChannelRollSnapshotStatisticsDetailHandler channelCheckDiffStatisticsDetailHandler;


    @ApiOperation(value = "分页查询")
    @PostMapping("/listPage")
    @DataAuth
    public PageResult<ChannelCheckDiffStatisticsVO> listPage(@RequestBody PageQueryArgs args) {
        // The service receives args unchanged, and the controller adds no filter of its own.
        PageVO<ChannelCheckDiffStatisticsVO> vo = this.channelCheckDiffStatisticsService.queryList(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "数量金额统计")
    @PostMapping("/numberCount")
    public ObjectResult<Map> numberCount(@RequestBody PageQueryArgs args) {
        // Only these five filter keys are read, and the paging fields of args are not used. A
        // missing key leaves the matching DTO field null. A value of the wrong type fails its cast
        // with ClassCastException, for example checkStatus sent as the string "1".
        Map<String, Object> filter = args.getFilters();
        ChannelCheckDiffStatisticsDTO vo=new ChannelCheckDiffStatisticsDTO();
        vo.setDiffCode(((String) filter.get("diffCode")));
        vo.setCheckStatus(((Integer) filter.get("checkStatus")));
        vo.setChannelCode(((String) filter.get("channelCode")));
        vo.setBillMonthStart(((String) filter.get("billMonthStart")));
        vo.setBillMonthEnd(((String) filter.get("billMonthEnd")));
        return ObjectResult.ok(channelCheckDiffStatisticsService.numberCount(vo));
    }

    @ApiOperation(value = "详情查询")
    @PostMapping("/diffDetail")
    @DataAuth
    public PageResult<ChannelCheckPoolSnapshotVO> diffDetail(@RequestBody PageQueryArgs args) {
        // Unlike numberCount, the whole args object, paging included, goes to the snapshot
        // service.
        PageVO<ChannelCheckPoolSnapshotVO> vo = this.channelCheckPoolSnapshotService.diffDetail(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "金额不符")
    @PostMapping("/channelCheckDiffStatisticsAmountDiffExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsAmountDiffExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Both keys must be present, because a missing key makes get return null and toString then
        // throws NullPointerException before any export starts. The values are used only to build
        // the file name, and the full filter map still reaches the handler through setParameters.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        // The file name is the store, the month and a fixed suffix joined by hyphens, so storeName
        // S and billMonth M give S-M-金额不符差异原因统计.xlsx.
        DataExportParamCustom<Object> param = new DataExportParamCustom(storeName+"-"+billMonth+"-金额不符差异原因统计.xlsx");
        // The row class and the task type are the only settings that differ from the other two
        // summary exports, which use the same handler, so these two values select the
        // amount-mismatch variant.
        param.setClassType(ChannelCheckDiffStatisticsAmountDiffExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType("channelCheckDiffStatisticsAmountDiffExport");
        ExportContext ctx =dataExporterCustom.exportData(channelCheckDiffStatisticsHandler,param);
        // The client gets the DataTask stored under "task" in the returned context, not the file
        // itself. If the entry is absent the result is ok with a null task, and if it has another
        // type the cast throws ClassCastException.
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "回款单边")
    @PostMapping("/channelCheckDiffStatisticsActUnilateralExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsActUnilateralExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same steps as the amount-mismatch export. Only the file suffix, the row class and the
        // task type differ.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        DataExportParamCustom<Object> param = new DataExportParamCustom(storeName+"-"+billMonth+"-回款单边差异原因统计.xlsx");
        param.setClassType(ChannelCheckDiffStatisticsActUnilateralExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType("channelCheckDiffStatisticsActUnilateralExport");
        ExportContext ctx =dataExporterCustom.exportData(channelCheckDiffStatisticsHandler,param);
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "ERP单边导出")
    @PostMapping("/channelCheckDiffStatisticsErpUnilateralExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsErpUnilateralExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same steps again, with the ERP unilateral suffix, row class and task type.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        DataExportParamCustom<Object> param = new DataExportParamCustom(storeName+"-"+billMonth+"-ERP单边差异原因统计.xlsx");
        param.setClassType(ChannelCheckDiffStatisticsErpUnilateralExcelVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType("channelCheckDiffStatisticsErpUnilateralExport");
        ExportContext ctx =dataExporterCustom.exportData(channelCheckDiffStatisticsHandler,param);
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "金额不符详情")
    @PostMapping("/channelCheckDiffStatisticsAmountDiffDetailExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsAmountDiffDetailExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // diffRemark is required as well, with the same NullPointerException when it is absent. It
        // becomes the last part of the file name, so S, M and remark R give S-M-金额不符-R.xlsx.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        String diffRemark = args.getFilters().get("diffRemark").toString();
        String fileName = storeName+"-"+billMonth+"-金额不符-"+diffRemark+".xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom(fileName);
        param.setClassType(ChannelCheckDiffStatisticsAmountDiffExcelDetailVO.class);
        param.setParameters(args.getFilters());
        // Detail task types drop the channel prefix that the summary task types carry, so copy
        // each string exactly instead of deriving it from the path.
        param.setTaskType("checkDiffStatisticsAmountDiffDetailExport");
        // Detail exports go through the detail handler, not the summary handler used above.
        ExportContext ctx =dataExporterCustom.exportData(channelCheckDiffStatisticsDetailHandler,param);
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "回款单边详情")
    @PostMapping("/channelCheckDiffStatisticsActUnilateralDetailExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsActUnilateralDetailExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same flow as the amount-mismatch detail export, with 回款单边 in the file name and its own
        // row class and task type.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        String diffRemark = args.getFilters().get("diffRemark").toString();
        String fileName = storeName+"-"+billMonth+"-回款单边-"+diffRemark+".xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom(fileName);
        param.setClassType(ChannelCheckDiffStatisticsActUnilateralExcelDetailVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType("checkDiffStatisticsActUnilateralDetailExport");
        ExportContext ctx =dataExporterCustom.exportData(channelCheckDiffStatisticsDetailHandler,param);
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "ERP单边导出详情")
    @PostMapping("/channelCheckDiffStatisticsErpUnilateralDetailExport")
    @DataAuth
    public ObjectResult<DataTask> channelCheckDiffStatisticsErpUnilateralDetailExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Same detail flow for ERP unilateral differences, so S, M and R give S-M-ERP单边-R.xlsx.
        String billMonth = args.getFilters().get("billMonth").toString();
        String storeName = args.getFilters().get("storeName").toString();
        String diffRemark = args.getFilters().get("diffRemark").toString();
        String fileName = storeName+"-"+billMonth+"-ERP单边-"+diffRemark+".xlsx";
        DataExportParamCustom<Object> param = new DataExportParamCustom(fileName);
        param.setClassType(ChannelCheckDiffStatisticsErpUnilateralExcelDetailVO.class);
        param.setParameters(args.getFilters());
        param.setTaskType("checkDiffStatisticsErpUnilateralDetailExport");
        ExportContext ctx =dataExporterCustom.exportData(channelCheckDiffStatisticsDetailHandler,param);
        DataTask t=(DataTask)ctx.get("task");
        return ObjectResult.ok(t);
    }
}
