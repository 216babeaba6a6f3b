/*
 * Exposes REST endpoints under accountCycleConfig and passes each request to one of two injected
 * services. The config service handles paging, lookup by id, generation, saving and deletion,
 * while the detail service supplies the flat list. Each handler wraps the service result in the
 * project's result types. Only the list endpoint reshapes data: it copies each detail into a
 * second view type and adds the end day. Add and update call the same save method, so update
 * differs only in requiring an id.
 */
package com.calvatro.finance.web.account.cycle;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.cycle.AccountCycleConfigService;
import com.calvatro.finance.business.manage.cycle.AccountCycleDetailService;
import com.calvatro.finance.model.dto.account.cycle.AccountCycleDetailDTO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleConfigVO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleDetail2VO;
import com.calvatro.finance.model.vo.account.cycle.AccountCycleDetailVO;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api
@RequestMapping("accountCycleConfig")
@RestController
public class AccountCycleConfigController extends BaseController {

    @Resource
    private AccountCycleConfigService service;

    @Resource
    private AccountCycleDetailService detailService;

    @ApiOperation(value = "分页查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/listPage")
    public PageResult<AccountCycleConfigVO> listPage(@RequestBody PageQueryArgs args) {
        PageVO<AccountCycleConfigVO> vo = service.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "列表查询", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/list")
    public ListResult<AccountCycleDetail2VO> list(@RequestBody QueryArgs args) {
        // The order is fixed here (newest year first, then period and quarter ascending within a
        // year), so any sorts the request carried are replaced and the client cannot change the
        // ordering.
        Sort sort = Sort.desc("year");
        Sort sort1 = Sort.asc("period");
        Sort sort2 = Sort.asc("quarter");
        args.setSorts(Lists.newArrayList(sort,sort1,sort2));
        List<AccountCycleDetailVO> voList = detailService.list(args);
        List<AccountCycleDetail2VO> vo2List = new ArrayList<>();
        for (AccountCycleDetailVO vo : voList) {
            AccountCycleDetail2VO vo2 = new AccountCycleDetail2VO();
            // copyProperties copies every property that has the same name and a compatible type on
            // both classes, so fields shared by the two view types carry over without being listed
            // here.
            BeanUtils.copyProperties(vo, vo2);
            // endDay is the number DateUtils.getDayNum returns for endDate, stored as text. If
            // that call returns null, toString throws and the whole list request fails rather than
            // skipping the row.
            vo2.setEndDay(DateUtils.getDayNum(vo.getEndDate()).toString());
            vo2List.add(vo2);
        }
        return ListResult.ok(vo2List);
    }

    @ApiOperation(value = "生成列表", notes = "{\"filters\":{\"key1\":value1, \"key2\":value2}}")
    @PostMapping("/generate")
    public ListResult<AccountCycleDetailVO> generate(@RequestBody AccountCycleDetailDTO dto) {
        // Generation returns the resulting detail rows directly to the client, and this handler
        // does not save them.
        List<AccountCycleDetailVO> list = service.generate(dto);
        return ListResult.ok(list);
    }

    @ApiOperation("查询")
    @GetMapping("/get")
    public ObjectResult<AccountCycleConfigVO> getById(@RequestParam("id") Long id) {
        return ObjectResult.ok(service.getById(id));
    }

    @ApiOperation("添加")
    @PostMapping("/add")
    public Result add(@RequestBody @Valid AccountCycleDetailDTO u) throws Exception {
        notNull(u);
        service.addOrUpdateAccountCycleConfigWithTx(u);
        return Result.OK;
    }

    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid AccountCycleDetailDTO u) throws Exception {
        notNull(u);
        // An id is the only thing separating update from add, since both pass the DTO to the same
        // add-or-update service method.
        fieldNotNull(u, "id");
        service.addOrUpdateAccountCycleConfigWithTx(u);
        return Result.OK;
    }

    @ApiOperation("删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        // The ids come as a bare JSON array in the body, and all of them are handed to the service
        // in a single call.
        notNull(ids);
        service.deletesWithTx(ids);
        return Result.OK;
    }

}
