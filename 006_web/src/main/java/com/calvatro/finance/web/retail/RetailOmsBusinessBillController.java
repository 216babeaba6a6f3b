/*
 * Exposes business bill endpoints under "retailOmsBusinessBill". It offers a paged list sorted on
 * createTime, an asynchronous O2O operation bill export through DataExporter, and batch charging
 * of origin bills through RetailInstructionsService.
 */
package com.calvatro.finance.web.retail;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.vo.retail.RetailOmsBusinessBillVO;
import com.calvatro.finance.model.vo.retail.RetailOmsOriginBillVO;
import com.calvatro.finance.service.retail.RetailInstructionsService;
import com.calvatro.finance.service.retail.RetailOmsBusinessBillService;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailPlatformOperationBillExportHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("retailOmsBusinessBill")
@RestController
public class RetailOmsBusinessBillController  extends BaseController {

    @Autowired
    private RetailOmsBusinessBillService retailOmsBusinessBillService;

    @Resource
    private RetailOmsOriginBillService retailOmsOriginBillService;

    @Resource
    private RetailInstructionsService retailInstructionsService;

    @Resource
    private DataExporter dataExporter;

    @Resource
    private RetailPlatformOperationBillExportHandler retailPlatformOperationBillExportHandler;

    @PostMapping("/listPage")
    public PageResult<RetailOmsBusinessBillVO> listPage(@RequestBody PageQueryArgs args) {
        // Any sorts the client sends are discarded and replaced by this single createTime sort, so
        // the service always pages in the same order.
        args.setSorts(Lists.newArrayList(new Sort("createTime",false)));
        PageVO<RetailOmsBusinessBillVO> vo = retailOmsBusinessBillService.listPage(args);
        return PageResult.ok(vo);
    }
    @ApiOperation(value = "O2O平台代运营账单-导出")
    @PostMapping(value = "/exportO2O")
    @ResponseBody
    public ObjectResult<DataTask> exportO2O(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The name given here is the file name of the generated workbook. The client's filters are
        // passed to the export handler unchanged.
        DataExportParam param = new DataExportParam("O2O平台代运营账单导出.xlsx");
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporter.exportData(retailPlatformOperationBillExportHandler, param);
        // The export runs as a DataTask that is taken from the context under "task"; the endpoint
        // returns that task instead of the file.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "批量计费")
    @PostMapping(value = "/batchBill")
    @ResponseBody
    public void batchBill(@RequestBody List<Long> ids) {
        List<RetailOmsOriginBillVO> list =retailOmsOriginBillService.list(new QueryParam().in("id",ids).in("chargeStatus", Arrays.asList(TaskStatusEnum.TODO.getKey(), TaskStatusEnum.FAIL.getKey())));
        retailInstructionsService.OmsCharge(list);

}}
