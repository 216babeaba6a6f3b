/*
 * Serves the b2c store reconciliation rule endpoints under "settingStoreRule": saving a store
 * rule, a paged list, and one rule's detail by id. Each method passes its input to the injected
 * SettingStoreRuleService and wraps the result in ObjectResult or PageResult. Only the service
 * reference is held, so the calls are independent of one another.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.SettingStoreRuleDTO;
import com.calvatro.finance.model.vo.b2c.SettingStoreRuleVO;
import com.calvatro.finance.service.b2c.SettingStoreRuleService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.query.PageQueryArgs;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * b2c渠道对账-店铺规则
 */
@RestController
@RequestMapping("settingStoreRule")
public class SettingStoreRuleController {

    @Resource
    private SettingStoreRuleService settingStoreRuleService;

    /**
     * Unlike the check-rule controller, this declares no checked exceptions, so only unchecked
     * failures from the service can escape, and they go to Spring's error handling.
     */
    @PostMapping("save")
    public Object save(@RequestBody SettingStoreRuleDTO settingStoreRuleDTO) {
        settingStoreRuleService.saveSettingStoreRule(settingStoreRuleDTO);
        return ObjectResult.ok(true);
    }

    @ApiOperation(value = "渠道对账规则列表")
    @PostMapping("list")
    public PageResult<SettingStoreRuleVO> list(@RequestBody PageQueryArgs args) {
        // Filtering and paging are decided by PageQueryArgs alone; nothing is scoped here.
        PageVO<SettingStoreRuleVO> list = settingStoreRuleService.queryList(args);
        return PageResult.ok(list);
    }

    @ApiOperation(value = "渠道对账规则列表")
    @PostMapping("detail/{ruleId}")
    public Object detail(@PathVariable("ruleId") Long ruleId) {
        // A null id throws IllegalArgumentException before the service lookup.
        Assert.notNull(ruleId, "规则id不能为空");
        SettingStoreRuleVO ruleVO = settingStoreRuleService.getDetail(ruleId);
        return ObjectResult.ok(ruleVO);
    }
}
