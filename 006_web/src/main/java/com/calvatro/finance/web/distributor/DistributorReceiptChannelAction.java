/*
 * Exposes create, read, update, delete and paged-list endpoints for distributor receipt channels
 * under distributorReceiptChannel, each delegating to DistributorReceiptChannelManage and wrapping
 * its result. Unlike the two cash-out controllers it extends the project-level BaseController,
 * which supplies notNull and fieldNotNull.
 */
package com.calvatro.finance.web.distributor;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.DistributorReceiptChannelManage;
import com.calvatro.finance.model.dto.DistributorReceiptChannelDTO;
import com.calvatro.finance.model.vo.DistributorReceiptChannelVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api("收款渠道")
@RequestMapping("distributorReceiptChannel")
@RestController
public class DistributorReceiptChannelAction extends BaseController {

    @Resource
    private DistributorReceiptChannelManage service;


    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<DistributorReceiptChannelVO> listPage(@RequestBody PageQueryArgs args) {
        // Filters follow the shape given in the notes, where each key maps to a single value or to
        // an array of values.
        PageVO<DistributorReceiptChannelVO> vo = this.service.listPage(args);
        return PageResult.ok(vo);
    }


    @ApiOperation("查询")
    @GetMapping("/get/{id}")
    public ObjectResult<DistributorReceiptChannelVO> getById(@PathVariable("id") Long id) {
        return ObjectResult.ok(this.service.getById(id));
    }


    @ApiOperation("添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid DistributorReceiptChannelDTO u) throws Exception {
        super.notNull(u);
        return ObjectResult.ok(this.service.addWithTx(u));
    }


    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid DistributorReceiptChannelDTO u) throws Exception {
        super.notNull(u);
        // The id identifies the channel to change, so it is required here but not in add.
        super.fieldNotNull(u, "id");
        this.service.updateWithTx(u);
        return Result.OK;
    }


    @ApiOperation("删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        super.notNull(ids);
        this.service.deletesWithTx(ids);
        return Result.OK;
    }


}
