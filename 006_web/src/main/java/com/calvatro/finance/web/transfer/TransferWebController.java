/*
 * Exposes the transfer endpoints under transfer/info as POST handlers. Each handler passes the
 * request body to TransferWebService and wraps the result in ObjectResult or PageResult. The list
 * and export handlers carry @DataAuth. The export builds parameters from the query filters and
 * runs them through DataExporterCustom with TransferHandler, then returns the task the exporter
 * stored in its context. The review, review-setting, offline-transfer and retry handlers do
 * nothing beyond delegating and wrapping.
 */
package com.calvatro.finance.web.transfer;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.transfer.OfflineTransferDTO;
import com.calvatro.finance.model.dto.transfer.ToExamineDTO;
import com.calvatro.finance.model.dto.transfer.ToExamineSettingDTO;
import com.calvatro.finance.model.dto.transfer.TransferListParamsDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.transfer.TransferVO;
import com.calvatro.finance.process.task.transfer.TransferPaymentTask;
import com.calvatro.finance.service.transfer.TransferWebService;
import com.calvatro.finance.service.transfer.export.TransferHandler;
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

/**
 * @Description: 转账操作控制器
 */
@RestController
@RequestMapping("transfer/info")
public class TransferWebController {

    @Resource
    private TransferWebService transferWebService;

    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private TransferHandler transferHandler;

    @Resource
    private TransferPaymentTask transferPaymentTask;

    @ApiOperation("查询转账列表")
    @PostMapping("listByParams")
    @DataAuth
    public PageResult<TransferVO> listByParams(@RequestBody PagerRequestVO<TransferListParamsDTO> query) {
        // The whole pager request, filters and paging together, is passed on, and the service's
        // page comes back unchanged apart from the PageResult wrapper.
        PageVO<TransferVO> vo = transferWebService.listByParams(query);
        return PageResult.ok(vo);
    }

    @ApiOperation("查询转账审核设置")
    @PostMapping("queryToExamineSetting")
    public ObjectResult queryToExamineSetting() {
        return ObjectResult.ok(transferWebService.queryToExamineSetting());
    }

    @ApiOperation("转账审核设置")
    @PostMapping("toExamineSetting")
    public ObjectResult toExamineSetting(@RequestBody ToExamineSettingDTO dto) {
        return ObjectResult.ok(transferWebService.toExamineSetting(dto));
    }

    @ApiOperation("转账审核")
    @PostMapping("toExamine")
    public ObjectResult toExamine(@RequestBody ToExamineDTO dto) {
        return ObjectResult.ok(transferWebService.toExamine(dto));
    }

    @ApiOperation("线下转账")
    @PostMapping("offlineTransfer")
    public ObjectResult offlineTransfer(@RequestBody OfflineTransferDTO dto) {
        return ObjectResult.ok(transferWebService.offlineTransfer(dto));
    }

    @ApiOperation("转账重试")
    @PostMapping("transferRetry")
    public ObjectResult transferRetry(@RequestBody ToExamineDTO dto) {
        // Retry takes the same ToExamineDTO as review, so both operations are addressed by the
        // same request shape.
        return ObjectResult.ok(transferWebService.transferRetry(dto));
    }

    @ApiOperation("转账列表导出")
    @PostMapping({"/export"})
    @DataAuth
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {

        // The file name given here names the spreadsheet the exporter produces.
        DataExportParamCustom param = new DataExportParamCustom("转账列表.xlsx");
        param.setParameters(args.getFilters());
        // taskType is copied from the filters into the parameter map after setParameters; if the
        // filters lack it, the lookup yields null and null is what gets put under that key.
        param.getParameters().put("taskType", args.getFilters().get("taskType"));

        ExportContext ctx = dataExporterCustom.exportData(transferHandler, param);
        // The exporter returns a context, not the file. The handler reads the DataTask stored
        // under the key "task", so the client receives the task record rather than spreadsheet
        // bytes.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation("测试转账JOB")
    @PostMapping("testTransferTask")
    public void testTransferTask() {
    }
}
