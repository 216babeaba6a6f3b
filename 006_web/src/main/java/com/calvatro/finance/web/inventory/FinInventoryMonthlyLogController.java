/*
 * Exposes HTTP endpoints over FinInventoryMonthlyLog records, and each handler passes its request
 * straight to FinInventoryMonthlyLogService and wraps the return in one of the project's result
 * types. Paged and unpaged lists take filter arguments in a JSON body, and a single record is
 * fetched by id. Add, update and delete first run the inherited BaseController checks, then call
 * the service's WithTx methods. The controller keeps no state of its own beyond the injected
 * service.
 */
package com.calvatro.finance.web.inventory;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.FinInventoryMonthlyLogService;
import com.calvatro.finance.model.dto.FinInventoryMonthlyLogDTO;
import com.calvatro.finance.model.vo.FinInventoryMonthlyLogVO;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "月加权运行日志表")
@RequestMapping("finInventoryMonthlyLog")
@RestController
public class FinInventoryMonthlyLogController extends BaseController {

	/**
	 * The single collaborator; every endpoint below delegates to it.
	 */
	@Resource
	private FinInventoryMonthlyLogService service;

	@ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
	@PostMapping("/listPage")
	public PageResult<FinInventoryMonthlyLogVO> listPage(@RequestBody PageQueryArgs args) {
		// The paging and filter arguments go to the service unchanged, and the whole PageVO is
		// handed to PageResult.ok.
		PageVO<FinInventoryMonthlyLogVO> page = service.listPage(args);
		return PageResult.ok(page);
	}

    @ApiOperation(value = "列表查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/list")
    public ListResult<FinInventoryMonthlyLogVO> list(@RequestBody QueryArgs args) {
        List<FinInventoryMonthlyLogVO> list = service.list(args);
        return ListResult.ok(list);
    }

	@ApiOperation(value = "查询")
	@GetMapping("/get")
	public ObjectResult<FinInventoryMonthlyLogVO> getById(@RequestParam("id") Long id) {
		// The id is a required query parameter, and the service result is wrapped as returned.
		return ObjectResult.ok(service.getById(id));
	}

	@ApiOperation(value = "添加")
	@PostMapping("/add")
	public ObjectResult<Long> add(@RequestBody @Valid FinInventoryMonthlyLogDTO dto) throws Exception {
		// The inherited null check runs after bean validation of the body and before the
		// transactional add, whose returned Long is sent back to the caller.
		notNull(dto);
		return ObjectResult.ok(service.addWithTx(dto));
	}

	@ApiOperation(value = "修改")
	@PostMapping("/update")
	public Result update(@RequestBody @Valid FinInventoryMonthlyLogDTO dto) throws Exception {
		notNull(dto);
		// An update also requires the id field to pass the inherited check, because the record to
		// change is found through it.
		fieldNotNull(dto, "id");
		service.updateWithTx(dto);
		return Result.OK;
	}

	@ApiOperation(value = "删除")
	@PostMapping("/delete")
	public Result delete(@RequestBody Long[] ids) throws Exception {
		// The body is a bare JSON array of ids, which is passed whole to a single transactional
		// delete call.
		notNull(ids);
		service.deletesWithTx(ids);
		return Result.OK;
	}
}
