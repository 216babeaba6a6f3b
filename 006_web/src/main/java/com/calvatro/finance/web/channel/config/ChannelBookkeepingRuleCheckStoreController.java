/*
 * Serves store-level bookkeeping rule configuration in two groups: direction-store payment rules
 * and check-store business rules. Each group has list, edit and delete endpoints that delegate to
 * that group's service. Lists replace the requested sorts with an id sort before querying. Writes
 * return a fixed OK result after the service call returns, so failures show only as exceptions.
 */
package com.calvatro.finance.web.channel.config;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleCheckStoreDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleDirectionStoreDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleDirectionStorePO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckStoreService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleDirectionStoreService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.QueryArgs;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 店铺 记账 规则配置
 */
@RestController
@RequestMapping("storeAccountingRuleConfig")
public class ChannelBookkeepingRuleCheckStoreController {


    @Resource
    ChannelBookkeepingRuleDirectionStoreService channelBookkeepingRuleDirectionStoreService;

    @Resource
    ChannelBookkeepingRuleCheckStoreService channelBookkeepingRuleCheckStoreService;

    @Resource
    ChannelBookkeepingRuleService channelBookkeepingRuleService;


    @MethodLog
    @PostMapping("rule/store/payment/list")
    public ListResult<ChannelBookkeepingRuleDirectionStorePO> ruleConfigStoreList(@RequestBody QueryArgs args) {
        // Setting a fresh sort list drops any sorts the caller sent, so the rows come back in the
        // id sort order.
        args.setSorts(Lists.newArrayList(
                new Sort("id", false)
        ));
        return ListResult.ok(channelBookkeepingRuleDirectionStoreService.list(args));
    }

    @MethodLog
    @PostMapping("rule/store/payment/edit")
    public Result ruleConfigStorePaymentUpdate(@RequestBody ChannelBookkeepingRuleDirectionStoreDTO dto) {
        // addOrUpdateWithTx handles both creating and updating, so this single endpoint serves
        // both.
        channelBookkeepingRuleDirectionStoreService.addOrUpdateWithTx(dto);
        return Result.OK;
    }


    @MethodLog
    @PostMapping("rule/store/payment/delete")
    public Result ruleConfigStorePaymentDelete(@RequestBody ChannelBookkeepingRuleDirectionStoreDTO dto) {
        // The whole DTO is passed for deletion rather than just an id, leaving the service to pick
        // the row.
        channelBookkeepingRuleDirectionStoreService.deleteWithTx(dto);
        return Result.OK;
    }

    @MethodLog
    @PostMapping("rule/store/businessCheck/list")
    public ListResult<ChannelBookkeepingRuleCheckStorePO> ruleConfigStoreCheckList(@RequestBody QueryArgs args) {

        // Check-store rules get the same id sort replacement as payment rules before querying,
        // while the request's filters are kept.
        args.setSorts(Lists.newArrayList(
                new Sort("id", false)
        ));
        return ListResult.ok(channelBookkeepingRuleCheckStoreService.list(args));
    }


    @MethodLog
    @PostMapping("rule/store/businessCheck/edit")
    public Result ruleConfigStoreCheckUpdate(@RequestBody ChannelBookkeepingRuleCheckStoreDTO dto) {

        // The service receives the posted DTO unchanged, and any failure surfaces as an exception
        // rather than a non-OK result.
        channelBookkeepingRuleCheckStoreService.addOrUpdateWithTx(dto);
        return Result.OK;
    }


    @MethodLog
    @PostMapping("rule/store/businessCheck/delete")
    public Result ruleConfigStoreCheckDelete(@RequestBody ChannelBookkeepingRuleCheckStoreDTO dto) {
        // Like the payment group, deletion hands the full DTO to the service.
        channelBookkeepingRuleCheckStoreService.deleteWithTx(dto);
        return Result.OK;
    }
}
