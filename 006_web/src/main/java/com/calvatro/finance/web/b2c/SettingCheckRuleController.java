/*
 * Serves the b2c channel reconciliation rule endpoints under "settingCheckRule": saving a rule, a
 * paged rule list, and one rule's detail by id. Each method passes its input straight to the
 * injected SettingCheckRuleService and wraps the result in the project's ObjectResult or
 * PageResult. The controller keeps no state beyond that service reference, so the endpoints can be
 * called in any order.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.SettingCheckRuleDTO;
import com.calvatro.finance.model.vo.b2c.SettingCheckRuleVO;
import com.calvatro.finance.service.b2c.SettingCheckRuleService;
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
 * b2c渠道对账规则
 */
@RestController
@RequestMapping("settingCheckRule")
public class SettingCheckRuleController {

    @Resource
    private SettingCheckRuleService settingCheckRuleService;

    /**
     * Returns ok(true) once the service call returns; the method declares throws Exception, so any
     * failure propagates to Spring's error handling instead of becoming a failure result here.
     */
    @PostMapping("save")
    public Object save(@RequestBody SettingCheckRuleDTO settingCheckRuleDTO)throws Exception {
        settingCheckRuleService.saveSettingCheckRule(settingCheckRuleDTO);
        return ObjectResult.ok(true);
    }

    @ApiOperation(value = "渠道对账规则列表")
    @PostMapping("list")
    public PageResult<SettingCheckRuleVO> list(@RequestBody PageQueryArgs args) {
        // Paging and filters come entirely from PageQueryArgs, and PageResult.ok wraps the
        // service's PageVO.
        PageVO<SettingCheckRuleVO> list = settingCheckRuleService.queryList(args);
        return PageResult.ok(list);
    }

    @ApiOperation(value = "渠道对账规则列表")
    @PostMapping("detail/{ruleId}")
    public Object detail(@PathVariable("ruleId") Long ruleId) {
        // A null id makes Assert.notNull throw IllegalArgumentException with the message "rule id
        // must not be empty", so the service is never called.
        Assert.notNull(ruleId, "规则id不能为空");
        SettingCheckRuleVO ruleVO = settingCheckRuleService.getDetail(ruleId);
        return ObjectResult.ok(ruleVO);
    }
}
