/*
 * Exposes POST endpoints to page, list, read, add, update and delete contract category–brand
 * relations. Each endpoint either passes query args straight to the service or checks the DTO and
 * then calls a service method. notNull and fieldNotNull come from the project-level BaseController
 * named in the extends clause, not from the BaseController in this package. Writes go through the
 * service's WithTx methods and return Result.OK once the service returns.
 */
package com.calvatro.finance.web;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.ContractCategoryBrandRelationService;
import com.calvatro.finance.model.dto.ContractCategoryBrandRelationDTO;
import com.calvatro.finance.model.vo.ContractCategoryBrandRelationVO;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**  
 * Description：合同类目品牌关联表
 */
@Api("合同类目品牌关联表")
@RequestMapping("contractCategoryBrandRelation")
@RestController
public class ContractCategoryBrandRelationController extends com.calvatro.project.support.base.controller.BaseController {

    @Resource
    private ContractCategoryBrandRelationService service;

    /**
     * 描述：分页查询合同类目品牌关联表
     */
    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping(value = "/listPage")
    public PageResult<ContractCategoryBrandRelationVO> listPage(@RequestBody PageQueryArgs args) {
        // The page and filters in args are passed on unchanged. PageResult.ok wraps the returned
        // page.
        PageVO<ContractCategoryBrandRelationVO> vo = service.listPage(args);
        return PageResult.ok(vo);
    }

    /**
     * 描述：查询合同类目品牌关联表列表
     */
    @ApiOperation(value = "列表查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/list")
    public ListResult<ContractCategoryBrandRelationVO> list(@RequestBody QueryArgs args) {
        // Unlike listPage, this returns the matching rows without paging.
        List<ContractCategoryBrandRelationVO> vo = service.list(args);
        return ListResult.ok(vo);
    }

    /**
     * 描述：查询合同类目品牌关联表
     */
    @ApiOperation("查询")
    @PostMapping("/get")
    public ObjectResult<ContractCategoryBrandRelationVO> get(@RequestBody ContractCategoryBrandRelationDTO u) {
        // Only id must be present, and only the id is forwarded to the service.
        notNull(u);
        fieldNotNull(u, "id");
        return ObjectResult.ok(service.getById(u.getId()));
    }

    /**
     * 描述：添加合同类目品牌关联表
     */
    @ApiOperation("添加")
    @PostMapping("/add")
    public Result add(@RequestBody ContractCategoryBrandRelationDTO u) throws Exception {
        // Adding requires contractId, discountRate and both the category and brand lists.
        notNull(u);

        fieldNotNull(u, "contractId");

        fieldNotNull(u, "discountRate");

        fieldNotNull(u, "categoryList");

        fieldNotNull(u, "brandList");

        service.addContractCategoryBrandRelationWithTx(u);
        return Result.OK;
    }

    /**
     * 描述：更新合同类目品牌关联表
     */
    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody ContractCategoryBrandRelationDTO u) throws Exception {
        // Updating requires id, contractId and discountRate. The category and brand lists are not
        // required here.
        notNull(u);
        fieldNotNull(u, "id");

        fieldNotNull(u, "contractId");

        fieldNotNull(u, "discountRate");

        service.updateContractCategoryBrandRelationWithTx(u);
        return Result.OK;
    }


    /**
     * 描述：删除合同类目品牌关联表
     */
    @ApiOperation("删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody ContractCategoryBrandRelationDTO u) throws Exception {
        fieldNotNull(u, "id");
        fieldNotNull(u, "contractId");
        // The whole DTO is passed to the service, so both id and contractId reach it.
        service.deleteContractCategoryBrandRelationWithTx(u);
        return Result.OK;
    }

}
