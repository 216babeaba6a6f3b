/*
 * Exposes POST endpoints under platformAccountBookkeepingRule that page, edit and copy platform
 * bookkeeping rules, list company base rules, list, edit and delete channel-store check
 * parameters, and push the current rule configuration onto platform bookkeeping data. Each handler
 * takes a JSON body, passes it to one injected service or chain handler, and wraps the return
 * value in a result object. The controller holds only those injected collaborators, and the writes
 * go through service methods whose names end in WithTx.
 */
package com.calvatro.finance.web.platform.config;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.PlatformAccountBookkeepingRuleDTO;
import com.calvatro.finance.model.dto.channel.PlatformChannelStoreCheckRuleDTO;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.po.channel.config.PlatformAccountBookkeepingRulePO;
import com.calvatro.finance.model.po.channel.config.PlatformChannelStoreCheckRulePO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.chain.settlement.PlatformBookkeepingCompleteCheckInfoChainHandler;
import com.calvatro.finance.service.channel.config.CompanyBookkeepingBaseRuleService;
import com.calvatro.finance.service.platform.config.PlatformAccountBookkeepingRuleService;
import com.calvatro.finance.service.platform.config.PlatformChannelStoreCheckRuleService;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 平台款项核对配置 视图层
 * 登账简单粗暴规则配置 {@see PlatformAccountBookkeepingRulePO}
 * 清分快速校验参数配置 {@see PlatformChannelStoreCheckRulePO}
 */
@RestController
@RequestMapping("platformAccountBookkeepingRule")
public class PlatformAccountBookkeepingRuleController {

    /**
     * Backs the rule/list, rule/edit and rule/copy endpoints for the simple platform bookkeeping
     * rules.
     */
    @Resource
    PlatformAccountBookkeepingRuleService platformAccountBookkeepingRuleService;
    /**
     * Backs the three rule/channelStoreConfig endpoints that maintain the check parameters.
     */
    @Resource
    PlatformChannelStoreCheckRuleService platformChannelStoreCheckRuleService;

    /**
     * Used only by the company/rule/list endpoint.
     */
    @Resource
    CompanyBookkeepingBaseRuleService companyBookkeepingBaseRuleService;
    /**
     * Used only by refreshPlatformBookkeepingData to write rule configuration onto existing
     * bookkeeping data.
     */
    @Resource
    PlatformBookkeepingCompleteCheckInfoChainHandler platformBookkeepingCompleteCheckInfoChainHandler;

    @PostMapping("rule/list")
    public PageResult<PlatformAccountBookkeepingRulePO> queryRuleList(@RequestBody PageQueryArgs args){
        // Whatever sorts the client sent are discarded and replaced by a single sort on updateTime
        // with flag false, so the server fixes the page order.
        args.setSorts(Lists.newArrayList(new Sort("updateTime", false)));
        PageVO<PlatformAccountBookkeepingRulePO> list = platformAccountBookkeepingRuleService.queryList(args);
        return PageResult.ok(list);
    }

    @PostMapping("rule/edit")
    public Result edit(@RequestBody PlatformAccountBookkeepingRuleDTO dto) {
        // Whether the DTO becomes a new rule or updates an existing one is decided inside the
        // service; this endpoint answers OK unless that call throws.
        platformAccountBookkeepingRuleService.addOrUpdateWithTx(dto);
        return Result.OK;
    }

    @PostMapping("rule/copy")
    public Result copy(@RequestBody PlatformAccountBookkeepingRuleDTO dto) {
        platformAccountBookkeepingRuleService.copyPlatformConfigWithTx(dto);
        return Result.OK;
    }

    // 公司的复杂配置规则
    @PostMapping("company/rule/list")
    public ListResult<CompanyBookkeepingBaseRulePO> queryCompanyRuleList(@RequestBody PageQueryArgs args) {
        // The request carries paging arguments, but the result is wrapped as a plain list, so the
        // caller gets no total count.
        List<CompanyBookkeepingBaseRulePO> list = companyBookkeepingBaseRuleService.queryList(args);
        return ListResult.ok(list);
    }

    /******** 清分校验参数配置 ********/

    @MethodLog
    @PostMapping("rule/channelStoreConfig/list")
    public ListResult<PlatformChannelStoreCheckRulePO> ruleChannelStoreConfigList(@RequestBody QueryArgs args) {
        // As in rule/list, client sorts are overwritten, here by one sort on id with flag false.
        args.setSorts(Lists.newArrayList(new Sort("id", false)));
        return ListResult.ok(platformChannelStoreCheckRuleService.list(args));
    }
    @MethodLog
    @PostMapping("rule/channelStoreConfig/edit")
    public Result ruleChannelStoreConfigEdit(@RequestBody PlatformChannelStoreCheckRuleDTO dto) {
        platformChannelStoreCheckRuleService.addOrUpdateWithTx(dto);
        return Result.OK;
    }
    @MethodLog
    @PostMapping("rule/channelStoreConfig/delete")
    public Result ruleChannelStoreConfigDelete(@RequestBody PlatformChannelStoreCheckRuleDTO dto) {
        // Deletion takes the whole DTO rather than a bare id, and the service reads what it needs
        // from it.
        platformChannelStoreCheckRuleService.deleteWithTx(dto);
        return Result.OK;
    }

    /**
     * 将规则配置更新到平台账单数据
     */
    @MethodLog
    @PostMapping("rule/platform/updateRuleCfg")
    public Result refreshPlatformBookkeepingData(@RequestBody PlatformSettlementParamDTO platformSettlementParamDTO) {
        // The update runs synchronously inside this request, so the response is only sent after
        // the chain handler returns.
        platformBookkeepingCompleteCheckInfoChainHandler.updateRuleCfgToBookkeeping(platformSettlementParamDTO);
        return Result.OK;
    }

}
