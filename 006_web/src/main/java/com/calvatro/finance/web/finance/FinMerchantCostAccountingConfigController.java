/*
 * Exposes REST endpoints under finMerchantCostAccountingConfig for merchant cost-accounting
 * configuration records: paging, listing, fetching, adding, updating and deleting them, plus a
 * lookup of an inventory log id for a merchant. Each handler is a thin pass-through. It runs the
 * inherited BaseController checks on the request, passes the arguments to the injected service,
 * and wraps the answer in PageResult, ListResult, ObjectResult or the shared Result.OK. Writes go
 * to the service methods named WithTx, and add and update bodies are also bean-validated through
 * @Valid before the handler body runs.
 */
package com.calvatro.finance.web.finance;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.fin.FinMerchantCostAccountingConfigService;
import com.calvatro.finance.model.dto.fin.FinMerchantCostAccountingConfigDTO;
import com.calvatro.finance.model.vo.fin.FinMerchantCostAccountingConfigVO;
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

/**
 * 商户成本核算方式配置表
 */
@Api(value = "商户成本核算方式配置")
@RequestMapping("finMerchantCostAccountingConfig")
@RestController
public class FinMerchantCostAccountingConfigController extends BaseController {

    /**
     * Single service that every endpoint delegates to; the controller itself holds no other state.
     */
    @Resource
    private FinMerchantCostAccountingConfigService service;

    /**
     * 分页查询
     */
    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/listPage")
    public PageResult<FinMerchantCostAccountingConfigVO> listPage(@RequestBody PageQueryArgs args) {
        // Filters and paging come from the PageQueryArgs body untouched, and the service's PageVO
        // is wrapped as it is.
        PageVO<FinMerchantCostAccountingConfigVO> vo = service.listPage(args);
        return PageResult.ok(vo);
    }

    /**
     * 列表查询
     */
    @ApiOperation(value = "列表查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/list")
    public ListResult<FinMerchantCostAccountingConfigVO> list(@RequestBody QueryArgs args) {
        // Same filter shape as listPage but without paging, so the service returns the whole
        // matching list in one response.
        List<FinMerchantCostAccountingConfigVO> vo = service.list(args);
        return ListResult.ok(vo);
    }

    /**
     * 单个查询
     */
    @ApiOperation("查询")
    @GetMapping("/get")
    public ObjectResult<FinMerchantCostAccountingConfigVO> getById(@RequestParam("id") Long id) {
        // The id comes from a required query parameter rather than a body, unlike the other
        // lookups here.
        return ObjectResult.ok(service.getById(id));
    }

    /**
     * 单个查询
     */
    @ApiOperation("查询")
    @PostMapping("/getInfo")
    public ObjectResult<FinMerchantCostAccountingConfigVO> getInfo(@RequestBody FinMerchantCostAccountingConfigDTO u) {
        notNull(u);
        // getInfo looks a record up by merchant rather than by id, so merchantId is the field
        // required here while id is not.
        fieldNotNull(u, "merchantId");
        return ObjectResult.ok(service.getInfo(u));
    }

    /**
     * 判断是否存在实体库存流水
     */
    @ApiOperation("判断是否存在实体库存流水")
    @PostMapping("/getInventoryLogId")
    public ObjectResult<Long> getInventoryLogId(@RequestBody FinMerchantCostAccountingConfigDTO u) throws Exception {
        notNull(u);
        // Same merchantId requirement as getInfo; the service answers with a Long id wrapped in
        // ObjectResult.
        fieldNotNull(u, "merchantId");
        return ObjectResult.ok(service.getInventoryLogId(u));
    }

    /**
     * 添加
     */
    @ApiOperation("添加")
    @PostMapping("/add")
    public Result add(@RequestBody @Valid FinMerchantCostAccountingConfigDTO u) throws Exception {
        notNull(u);
        // Only the body itself is checked here; rules on its fields rely on @Valid on the DTO.
        service.addCostAccountingConfigWithTx(u);
        return Result.OK;
    }


    /**
     * 修改
     */
    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid FinMerchantCostAccountingConfigDTO u) throws Exception {
        notNull(u);
        // Update needs the id of the record to change, which add does not ask for.
        fieldNotNull(u, "id");
        service.updateWithTx(u);
        return Result.OK;
    }

    /**
     * 删除
     */
    @ApiOperation("删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        notNull(ids);
        // The whole id array from the body is handed to the service's batch delete in one call.
        service.deletesWithTx(ids);
        return Result.OK;
    }

}
