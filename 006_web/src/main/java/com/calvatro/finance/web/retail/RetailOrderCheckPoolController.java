/*
 * Serves the order check pool endpoints under "retailOrderCheckPool". The paged list is sorted on
 * billDate and restricted to NOT_SETTLED rows. The two exports run through DataExporter: one uses
 * the handler for bills whose check matched, the other the handler for one-sided orders, and each
 * returns its DataTask.
 */
package com.calvatro.finance.web.retail;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.vo.RetailOrderCheckPoolVO;
import com.calvatro.finance.service.retail.RetailOrderCheckPoolService;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailCheckAgreementExportHandler;
import com.calvatro.finance.service.retail.impl.exportInterface.RetailCheckOneWayExportHandler;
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

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("retailOrderCheckPool")
@RestController
public class RetailOrderCheckPoolController extends BaseController {

    @Resource
    private DataExporter dataExporter;

    @Resource
    private RetailOrderCheckPoolService retailOrderCheckPoolService;

    @Resource
    private RetailCheckAgreementExportHandler retailCheckAgreementExportHandler;

    @Resource
    private RetailCheckOneWayExportHandler retailCheckOneWayExportHandler;

    @PostMapping("/listPage")
    public PageResult<RetailOrderCheckPoolVO> listPage(@RequestBody PageQueryArgs args) {
        // Discards any client sorts in favour of a single billDate sort.
        args.setSorts(Lists.newArrayList(new Sort("billDate",false)));
        // The filters map is changed in place. If getFilters returns null, the put below throws
        // NullPointerException, and any settlementStatus the client sent is overwritten.
        Map<String, Object> filters = args.getFilters();
        //默认查询未结算的数据
        filters.put("settlementStatus", RetailSettlementStatusEnum.NOT_SETTLED.getKey());
        PageVO<RetailOrderCheckPoolVO> vo = retailOrderCheckPoolService.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "导出-核对一致待结算账单")
    @PostMapping(value = "/export")
    @ResponseBody
    public ObjectResult<DataTask> export(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Unlike listPage, this export adds no settlementStatus filter, so the rows are limited
        // only by the filters the client sends.
        DataExportParam param = new DataExportParam("核对一致待结算账单.xlsx");
        param.setParameters(args.getFilters());
        // The agreement handler builds the workbook. The endpoint only starts the task and returns
        // it from the "task" entry of the context.
        ExportContext ctx = dataExporter.exportData(retailCheckAgreementExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "导出-核对单边订单列表")
    @PostMapping(value = "/exportOneWay")
    @ResponseBody
    public ObjectResult<DataTask> exportOneWay(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Gets the same filter pass-through as the other export but uses the one-way handler, so
        // the two exports differ only in handler and file name.
        DataExportParam param = new DataExportParam("核对单边订单列表.xlsx");
        param.setParameters(args.getFilters());
        ExportContext ctx = dataExporter.exportData(retailCheckOneWayExportHandler, param);
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

}
