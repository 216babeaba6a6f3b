/*
 * Serves the top-level bookkeeping rules: a paged list marked with @DataAuth, creation, copying of
 * store configuration, and a refresh that applies rule configuration to bookkeeping data. Each
 * endpoint delegates either to ChannelBookkeepingRuleService or, for the refresh, to
 * ChannelBookkeepingCompleteCheckInfoChainHandler, and wraps what comes back in a result object.
 */
package com.calvatro.finance.web.channel.config;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.chain.settlement.ChannelBookkeepingCompleteCheckInfoChainHandler;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 记账 规则
 */
@RestController
@RequestMapping("channelBookkeepingRule")
public class ChannelBookkeepingRuleController {


    @Resource
    ChannelBookkeepingRuleService channelBookkeepingRuleService;

    @Resource
    ChannelBookkeepingMapper channelBookkeepingMapper;

    @Resource
    ChannelBookkeepingCompleteCheckInfoChainHandler channelBookkeepingCompleteCheckInfoChainHandler;

    /**
     * 分页查询记账规则列表
     */
    @MethodLog
    @PostMapping("rule/list")
    @DataAuth
    public PageResult<ChannelBookkeepingRulePO> queryRuleList(@RequestBody PageQueryArgs args) {
        // The service returns a PageVO, which PageResult.ok wraps as it is.
        PageVO<ChannelBookkeepingRulePO> list = channelBookkeepingRuleService.queryList(args);
        return PageResult.ok(list);
    }

    /**
     * 新增记账规则配置
     */
    @MethodLog
    @PostMapping("rule/add")
    public Object addRuleConfig(@RequestBody ChannelBookkeepingRuleDTO dto) {

        // The value returned by addRuleListConfigWithTx goes back to the caller inside the OK
        // result.
        return ObjectResult.ok(channelBookkeepingRuleService.addRuleListConfigWithTx(dto));
    }

    /**
     * 配置 规则Copy
     */
    @MethodLog
    @PostMapping("rule/store/copy")
    public Object ruleConfigCopy(@RequestBody ChannelBookkeepingRuleDTO dto) {
        // The copy runs in the service's WithTx method, and its return value becomes the response
        // payload.
        return ObjectResult.ok(channelBookkeepingRuleService.copyStoreConfigWithTx(dto));
    }


    @PostMapping(value = "/rule/store/updateRuleCfg")
    @MethodLog
    public Result refreshChannelBookkeepingData(@RequestBody ChannelSettlementParamDTO channelSettlementParamDTO) {
        // The settlement parameter DTO goes unchanged to the handler's updateRuleCfgToBookkeeping,
        // and the endpoint replies OK once that call returns.
        channelBookkeepingCompleteCheckInfoChainHandler.updateRuleCfgToBookkeeping(channelSettlementParamDTO);
        return Result.OK;
    }

}
