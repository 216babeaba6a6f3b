/*
 * Serves channel-level bookkeeping rule configuration through two groups of endpoints:
 * business-channel payment rules and check-channel rules. Each group lists, saves and deletes by
 * delegating to its own service. List calls replace the requested sorts with an id sort, and write
 * calls return a fixed OK result. Saving goes through addOrUpdateWithTx, so one endpoint covers
 * both insert and update.
 */
package com.calvatro.finance.web.channel.config;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleBusinessChannelDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleCheckChannelDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckChannelPO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.project.model.vo.ListResult;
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
 * 渠道 记账 规则配置
 */
@RestController
@RequestMapping("channelAccountingRuleConfig")
public class ChannelBookkeepingRuleCheckChannelController {


    @Resource
    ChannelBookkeepingRuleBusinessChannelService channelBookkeepingRuleBusinessChannelService;

    @Resource
    ChannelBookkeepingRuleCheckChannelService channelBookkeepingRuleCheckChannelService;

    @Resource
    ChannelBookkeepingRuleService channelBookkeepingRuleService;


    @MethodLog
    @PostMapping("rule/channel/payment/list")
    public ListResult<ChannelBookkeepingRuleBusinessChannelPO> ruleConfigChannelList(@RequestBody PageQueryArgs args) {

        // The sort list is replaced with one id sort, so any sorts in the request are discarded
        // before the query runs.
        args.setSorts(Lists.newArrayList(
                new Sort("id",false)
        ));
        List<ChannelBookkeepingRuleBusinessChannelPO> list = channelBookkeepingRuleBusinessChannelService.list(args);
        return ListResult.ok(list);
    }
    
    @MethodLog
    @PostMapping("rule/channel/payment/edit")
    public Result ruleConfigChannelPaymentUpdate(@RequestBody ChannelBookkeepingRuleBusinessChannelDTO dto) {

        channelBookkeepingRuleBusinessChannelService.addOrUpdateWithTx(dto);
        return Result.OK;
    }


    @MethodLog
    @PostMapping("rule/channel/payment/delete")
    public Result ruleConfigChannelPaymentDelete(@RequestBody ChannelBookkeepingRuleBusinessChannelDTO dto) {
        // The full DTO, not only an id, is passed to the service, which decides how the row to
        // delete is identified.
        channelBookkeepingRuleBusinessChannelService.deleteWithTx(dto);
        return Result.OK;
    }


    @MethodLog
    @PostMapping("rule/channel/businessCheck/list")
    public ListResult<ChannelBookkeepingRuleCheckChannelPO> ruleConfigChannelCheckList(@RequestBody QueryArgs args) {

        // The same id sort replacement as the payment list is applied here, while the request's
        // filters still reach the check-channel service.
        args.setSorts(Lists.newArrayList(
                new Sort("id",false)
        ));
        return ListResult.ok(channelBookkeepingRuleCheckChannelService.list(args));
    }


    @MethodLog
    @PostMapping("rule/channel/businessCheck/edit")
    public Object ruleConfigChannelCheckAdd(@RequestBody ChannelBookkeepingRuleCheckChannelDTO dto) {

        channelBookkeepingRuleCheckChannelService.addOrUpdateWithTx(dto);
        return Result.OK;
    }


    @MethodLog
    @PostMapping("rule/channel/businessCheck/delete")
    public Result ruleConfigChannelCheckDelete(@RequestBody ChannelBookkeepingRuleCheckChannelDTO dto) {
        // As with payment rules, the whole DTO goes to the service for deletion.
        channelBookkeepingRuleCheckChannelService.deleteWithTx(dto);
        return Result.OK;
    }
}
