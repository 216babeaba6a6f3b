/*
 * Serves third-party settlement bill items under finThirdOriginBillItem through three endpoints.
 * The first is a paged listing whose sort order the controller always sets to createTime. The
 * second is a lookup by id. The third is an export that hands the request filters to the shared
 * DataExporter together with the retail third-business bill export handler. The export endpoint
 * builds no file itself. It returns the DataTask it finds in the exporter's context.
 */
package com.calvatro.finance.web.finance;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.vo.retail.FinThirdOriginBillItemVO;
import com.calvatro.finance.service.retail.FinThirdOriginBillItemService;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailThirdBusinessBillExportHandler;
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

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 第三方商家业务账单导出流水Controller
 **/
@RequestMapping("finThirdOriginBillItem")
@RestController
public class FinThirdOriginBillItemController extends BaseController {
    @Autowired
    private FinThirdOriginBillItemService finThirdOriginBillItemService;
    @Resource
    private DataExporter dataExporter;
    @Resource
    private RetailThirdBusinessBillExportHandler retailThirdBusinessBillExportHandler;

    @PostMapping(value = "/listPage")
    public PageResult<FinThirdOriginBillItemVO> listPage(@RequestBody PageQueryArgs args) {
        // Any sorts sent by the caller are replaced, so the listing is always ordered on
        // createTime, with the false flag passed to Sort as given.
        args.setSorts(Lists.newArrayList(new Sort("createTime", false)));
        PageVO<FinThirdOriginBillItemVO> vo = finThirdOriginBillItemService.listPage(args);
        return PageResult.ok(vo);
    }


    @ApiOperation(value = "导出")
    @PostMapping("/export")
    @ResponseBody
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The export file name is a fixed literal, so every export from this endpoint carries the
        // same name.
        DataExportParam param = new DataExportParam("三方结算流水明细导出.xlsx");
        // Only the filters map is forwarded to the export; other QueryArgs fields and the servlet
        // request and response are not used.
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporter.exportData(retailThirdBusinessBillExportHandler, param);
        // The handler's result is read back from the returned context under the "task" key and
        // cast to DataTask.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @PostMapping(value = "/findById")
    public ObjectResult<FinThirdOriginBillItemVO> getWXDetails1(@RequestBody Long id) throws Exception {
        // The id arrives as the raw JSON body rather than as a field of an object, and the
        // service's VO is returned unchanged.
        FinThirdOriginBillItemVO data = finThirdOriginBillItemService.getById(id);
        return ObjectResult.ok(data);
    }
}
