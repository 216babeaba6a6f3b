/*
 * Serves three POST endpoints for difference classification codes: a paged list, a save, and an
 * unpaged list of every code. Each endpoint passes its work to the injected service and wraps the
 * result in the project's response types. Saves are validated here first, so the service only
 * receives a DTO that has an id, a non-blank classification name and a responsible department.
 */
package com.calvatro.finance.web.b2c;

import cn.hutool.core.lang.Assert;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.DiffClassifyCodeDTO;
import com.calvatro.finance.model.vo.b2c.CheckDiffClassifyCodeVO;
import com.calvatro.finance.service.b2c.CheckDiffClassifyCodeService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 分类统计码区controller
 */
@RestController
@RequestMapping(value = "checkDiffClassifyCode")
public class CheckDiffClassifyCodeController {


    @Resource
    private CheckDiffClassifyCodeService checkDiffClassifyCodeService;

    @ApiOperation(value = "分类统计列表查询")
    @PostMapping(value = "list")
    public PageResult<CheckDiffClassifyCodeVO> list(@RequestBody PageQueryArgs args) {
        PageVO<CheckDiffClassifyCodeVO> list = checkDiffClassifyCodeService.queryList(args);
        // PageResult.ok wraps the service's PageVO as it is; paging and filtering come only from
        // the PageQueryArgs body.
        return PageResult.ok(list);
    }

    @ApiOperation(value = "分类统计列表查询")
    @PostMapping(value = "save")
    public Object save(@RequestBody DiffClassifyCodeDTO diffClassifyCodeDTO) {
        // Validation runs before the save, so a failed Hutool assertion throws
        // IllegalArgumentException and the service is never called.
        validateDiffClassifyCodeDTO(diffClassifyCodeDTO);
        checkDiffClassifyCodeService.saveDiffClassifyCode(diffClassifyCodeDTO);
        // The endpoint returns true whenever the service call comes back; save failures reach the
        // caller only as exceptions.
        return ObjectResult.ok(true);
    }

    private void validateDiffClassifyCodeDTO(DiffClassifyCodeDTO diffClassifyCodeDTO) {
        Assert.notNull(diffClassifyCodeDTO,"保存入参为空");
        Assert.notNull(diffClassifyCodeDTO.getId(),"Id为空");
        // notBlank also rejects empty and whitespace-only names, while the id and department
        // checks reject only null.
        Assert.notBlank(diffClassifyCodeDTO.getClassifyName(),"差异分类名称为空");
        Assert.notNull(diffClassifyCodeDTO.getResponsibleDepartment(),"责任部门为空");
    }


    @ApiOperation(value = "分类统计列表查询")
    @PostMapping(value = "queryAllCheckDiffClassifyCode")
    public ObjectResult<List<CheckDiffClassifyCodeVO>> queryAllCheckDiffClassifyCode() {
        // Unlike list, no paging arguments are taken, so every code the service returns goes back
        // in one response.
        List<CheckDiffClassifyCodeVO> list = checkDiffClassifyCodeService.queryAllCheckDiffClassifyCode();
        return ObjectResult.ok(list);
    }

}
