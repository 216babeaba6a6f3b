/*
 * Serves paged listing and export of received business documents under "retailOmsOriginBill". The
 * list replaces client sorts with a receiveTime sort, and the export hands the client's filters to
 * RetailOmsOriginBillExportHandler through DataExporter, returning the DataTask.
 */
package com.calvatro.finance.web.retail;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.vo.RetailOrderCheckPoolVO;
import com.calvatro.finance.service.retail.RetailOmsOriginBillService;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailOmsOriginBillExportHandler;
import com.calvatro.finance.web.BaseController;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("retailOmsOriginBill")
@RestController
public class RetailOmsOriginBillController extends BaseController {
    @Resource
    private DataExporter dataExporter;

    @Resource
    private RetailOmsOriginBillService retailOmsOriginBillService;

    @Resource
    private RetailOmsOriginBillExportHandler retailOmsOriginBillExportHandler;

    @PostMapping("/listPage")
    public PageResult<RetailOrderCheckPoolVO> listPage(@RequestBody PageQueryArgs args) {
        // Replaces whatever sorts the request carried, so clients cannot change the order of this
        // list.
        args.setSorts(Lists.newArrayList(new Sort("receiveTime",false)));
        PageVO<RetailOrderCheckPoolVO> vo = retailOmsOriginBillService.listPage(args);
        return PageResult.ok(vo);
    }
    @ApiOperation(value = "业务单据收单明细-导出")
    @PostMapping(value = "/export")
    @ResponseBody
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The string is the generated file's name. The client's filters are copied into the export
        // parameters as they stand, and no sort or default is added here.
        DataExportParam param = new DataExportParam("业务单据收单明细导出.xlsx");
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporter.exportData(retailOmsOriginBillExportHandler, param);
        // The file is produced under the returned DataTask, which is read from the export context
        // under the key "task".
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

}
