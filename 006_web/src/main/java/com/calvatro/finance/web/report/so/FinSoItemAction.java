/*
 * Serves HTTP endpoints under finSoItem to page, fetch, add, update, delete and export FinSoItemVO
 * rows through FinSoItemService. Each row also links to a parent FinSoVO that is found by order
 * code. Lookup by id loads the item first, then uses its order code to fetch the parent and attach
 * it. A separate endpoint returns that parent directly from an order code. Export mirrors the
 * order controller: the query goes under "args" into the exporter's parameters, and the reply is
 * the DataTask the exporter stores under "task".
 */
package com.calvatro.finance.web.report.so;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.report.so.FinSoItemExportHandler;
import com.calvatro.finance.business.manage.report.so.FinSoItemService;
import com.calvatro.finance.model.dto.report.FinSoItemDTO;
import com.calvatro.finance.model.vo.report.so.FinSoItemVO;
import com.calvatro.finance.model.vo.report.so.FinSoVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.util.date.DateUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "销售订单明细")
@RequestMapping("finSoItem")
@RestController
public class FinSoItemAction extends BaseController {

    /**
     * Injected by the container; supplies item paging, lookup, transactional add, update and
     * delete, and the parent-order lookup by order code.
     */
    @Resource
    private FinSoItemService service;
    @Resource
    private DataExporter dataExporter;
    @Resource
    private FinSoItemExportHandler exportHandler;

    @ApiOperation(value = "分页查询", notes = "{filters:{\"key1\":value1, \"key2\":[value2]},sort:[{field:\"createTime\",asc:false}],page:1,limit:10}")
    @PostMapping("/listPage")
    public PageResult<FinSoItemVO> listPage(@RequestBody PageQueryArgs args) {
        // The paging arguments pass to the service untouched, and its page is wrapped as-is.
        PageVO<FinSoItemVO> vo = service.listFinSoItemPage(args);
        return PageResult.ok(vo);
    }


    @ApiOperation(value = "查询")
    @GetMapping("/getById")
    public ObjectResult<FinSoItemVO> getById(@RequestParam("id") Long id) {
        FinSoItemVO vo = service.getById(id);
        // The order code is read from the item just loaded, so this costs two service calls. The
        // parent order is attached to the same VO before it is returned.
        vo.setFinSo(service.getFinSo(vo.getOrderCode()));
        return ObjectResult.ok(vo);
    }

    @ApiOperation(value = "查询原始订单表")
    @GetMapping("/getFinSo")
    public ObjectResult<FinSoVO> getFinSo(@RequestParam("orderCode") String orderCode) {
        // Needs only the order code, so a client holding an item can fetch its parent without
        // reloading the item.
        return ObjectResult.ok(service.getFinSo(orderCode));
    }

    @ApiOperation("添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid FinSoItemDTO u) throws Exception {
        // Because of @Valid, Spring runs bean validation on the DTO before this method is entered.
        // A DTO that fails validation never reaches the service.
        notNull(u);
        return ObjectResult.ok(service.addWithTx(u));
    }

    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid FinSoItemDTO u) throws Exception {
        notNull(u);
        // Update differs from add in checking the "id" field, since the service needs to know
        // which row to change.
        fieldNotNull(u,"id");
        service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value = "删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        // The inherited notNull check runs before the transactional delete, and Result.OK follows
        // only if deletesWithTx returns without throwing.
        notNull(ids);
        service.deletesWithTx(ids);
        return Result.OK;
    }

    @ApiOperation(value = "导出")
    @PostMapping("/exportData")
    public ObjectResult<DataTask> exportData(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The file name gets the same fourteen-digit timestamp as the order export; only the
        // prefix before the underscore differs.
        DataExportParam param = new DataExportParam("销售订单明细_" + DateUtils.date2Str(new Date(), "yyyyMMddHHmmss") + ".xlsx");
        Map<String, Object> maps = new HashMap<>();
        // 查询条件
        maps.put("args", args);
        param.setParameters(maps);
        ExportContext ctx = dataExporter.exportData(exportHandler, param);
        // The exporter's context is read under "task" and cast to DataTask. That task object, not
        // the file, is what the client gets back.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }
}
