/*
 * Handles channel reconciliation rules under channel/check/rule with a paged rule list, the detail
 * of one rule by id, and a combined add-or-update. Reads and writes go straight to the rule
 * service. Before any write, the payload is checked against a set of named fields.
 */
package com.calvatro.finance.web.channel;

import com.google.common.collect.Lists;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelCheckRuleDTO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;
import com.calvatro.finance.service.channel.ChannelCheckRuleService;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.finance.web.util.ObjectUtil;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 渠道对账规则表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("channel/check/rule")
public class ChannelCheckRuleController extends BaseAction {
    @Resource
    private ChannelCheckRuleService channelCheckRuleService;

    @ApiOperation(value = "渠道对账规则列表")
    @PostMapping("list")
    @DataAuth
    public PageResult<ChannelCheckRuleDTO> list(@RequestBody PageQueryArgs args) {
        PageVO<ChannelCheckRuleDTO> list = this.channelCheckRuleService.queryList(args);
        return PageResult.ok(list);
    }

    @ApiOperation(value = "渠道对账规则详情")
    @GetMapping("getChannelRuleDetails")
    public ObjectResult getChannelRuleDetails(@RequestParam Long ruleId) {
        ChannelCheckRuleDetailVO channelRuleDetails = this.channelCheckRuleService.getChannelRuleDetails(ruleId);
        return ObjectResult.ok(channelRuleDetails);
    }

    @ApiOperation(value = "添加或更新渠道对账规则")
    @PostMapping("addOrUpdateChannelRuleDetails")
    public Result addOrUpdate(@RequestBody ChannelCheckRuleDetailVO channelCheckRuleDetailVO) {
        // The five fields are passed by name as strings, so the compiler will not flag them if the
        // VO's fields are renamed. ObjectUtils.isEmpty treats a null or "" result as empty. Any
        // other result rejects the request with the visible message 配置为空, and nothing is saved.
        String fieldIsNULL = ObjectUtil.allFieldIsNULL(channelCheckRuleDetailVO, Lists.newArrayList("channelCode", "status","accountPeriod","erpFlag","ruleDetails"));
        if (!ObjectUtils.isEmpty(fieldIsNULL)) {
            throw new VisibleException("配置为空");
        }
        // The service decides whether the rule is added or updated. Result.OK is returned only if
        // this call finishes without throwing.
        this.channelCheckRuleService.addOrUpdateWithTx(channelCheckRuleDetailVO);
        return Result.OK;
    }

}
