/*
 * CRUD endpoints for reconciliation results under "reconciliationResult", each delegating to
 * ReconciliationResultService. Reads go through listPage and getById. Writes go through the
 * service's WithTx methods after BaseController's null checks. Add and update also pass the DTO
 * through bean validation (@Valid) before the method body runs.
 */
package com.calvatro.finance.web.finance;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.fin.ReconciliationResultService;
import com.calvatro.finance.model.dto.fin.ReconciliationResultDTO;
import com.calvatro.finance.model.vo.fin.ReconciliationResultVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.impt.DataImporter;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description="reconciliation_result")
@RequestMapping("reconciliationResult")
@RestController
public class ReconciliationResultAction extends BaseController {

    @Resource
    private ReconciliationResultService service;

    @Resource
    private DataImporter dataImporter;

    @Resource
    private DataExporter dataExporter;

    @ApiOperation(value = "分页查询", notes="filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<ReconciliationResultVO> listPage(@RequestBody PageQueryArgs args){
        // The filters in args follow the key/value or key/list form given in the operation notes;
        // the service returns the page, and PageResult.ok wraps it unchanged.
        PageVO<ReconciliationResultVO> vo = service.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "查询")
    @GetMapping("/getById")
    public ObjectResult<ReconciliationResultVO> getById(@RequestParam("id") Long id){
        return ObjectResult.ok(service.getById(id));
    }

    @ApiOperation(value = "添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid ReconciliationResultDTO u) throws Exception {
        // Checks the body itself, while @Valid has already checked the DTO's annotated fields; the
        // service's addWithTx returns the new id.
        notNull(u);
        return ObjectResult.ok(service.addWithTx(u));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid ReconciliationResultDTO u) throws Exception {
        notNull(u);
        // An update must name its row, so a body without an id is rejected here before the service
        // is called.
        fieldNotNull(u, "id");
        service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value = "删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        // The body is a JSON array of ids, all handed to the service in one deletesWithTx call.
        notNull(ids);
        service.deletesWithTx(ids);
        return Result.OK;
    }
}
