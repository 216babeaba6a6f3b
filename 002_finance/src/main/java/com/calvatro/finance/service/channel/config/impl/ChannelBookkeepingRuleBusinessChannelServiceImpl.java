/*
 * Maintains the business-type rows of a bookkeeping rule, grouped by rule id, rule type and
 * channel payment type. A save replaces one whole group: it checks for duplicates, deletes the
 * group's rows, inserts one row per business type in the DTO, then asks
 * ChannelBookkeepingRuleService to refresh the parent rule's update time. Both read methods first
 * find the rule whose channel code matches and whose rule type is RuleListConfig.CHANNEL. They
 * then read that rule's rows of type PaymentBaseConfig.BASE, either grouped by payment type or as
 * one payment type's update time.
 */
package com.calvatro.finance.service.channel.config.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleBusinessChannelMapper;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleMapper;
import com.calvatro.finance.model.dto.channel.BusinessTypeDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleBusinessChannelDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleBusinessChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingRuleBusinessChannelServiceImpl extends OdyEntityService<ChannelBookkeepingRuleBusinessChannelPO, ChannelBookkeepingRuleBusinessChannelPO, PageQueryArgs, QueryArgs, ChannelBookkeepingRuleBusinessChannelMapper> implements ChannelBookkeepingRuleBusinessChannelService {

    /**
     * Handed to the base service through getMapper for its generic operations, and also used
     * directly by the two read methods below.
     */
    @Resource
    private ChannelBookkeepingRuleBusinessChannelMapper channelBookkeepingRuleBusinessChannelMapper;

    @Override
    protected ChannelBookkeepingRuleBusinessChannelMapper getMapper() {
        return channelBookkeepingRuleBusinessChannelMapper;
    }
    /**
     * Used only to refresh the parent rule's update time after this service changes its rows.
     */
    @Resource
    ChannelBookkeepingRuleService channelBookkeepingRuleService;
    /**
     * Reads the parent rule record; the read methods need its id to find the rows this service
     * owns.
     */
    @Resource
    private ChannelBookkeepingRuleMapper channelBookkeepingRuleMapper;
    @Override
    public void addOrUpdateWithTx(ChannelBookkeepingRuleBusinessChannelDTO dto) {
        // Runs only when editFlag equals the ABNORMAL key. It rejects the save if the same rule,
        // rule type and payment type already has a row whose isDeleted equals that same key. Any
        // other flag skips this check, so an existing group can be saved again over itself.
        if (FinCommonEnum.ABNORMAL.getKey().equals(dto.getEditFlag())) {
            // 校验
            boolean exists = this.exists(new Q()
                    .eq("ruleId", dto.getRuleId())
                    .eq("ruleType", dto.getRuleType())
                    .eq("channelPaymentType", dto.getChannelPaymentType())
                    .eq("isDeleted", FinCommonEnum.ABNORMAL.getKey())
            );
            if (exists) {
                logger.warn("款项类型不允许重复配置！");
                throw new VisibleException("款项类型不允许重复配置！");
            }
        }
        // 校验
        boolean exists = this.exists(new Q()
                .eq("ruleId", dto.getRuleId())
                .eq("ruleType", dto.getRuleType())
                .neq("channelPaymentType", dto.getChannelPaymentType())
                .in("businessTypeEnum", dto.getBusinessTypeList().stream().map(BusinessTypeDTO::getBusinessTypeEnum).collect(Collectors.toList()))
        );
        if (exists) {
            logger.warn("业务类型不允许重复配置！");
            throw new VisibleException("业务类型不允许重复配置！");
        }
        // 先删除操作
        this.deletesWithTx(new WhereParam()
                .eq("ruleId", dto.getRuleId())
                .eq("ruleType", dto.getRuleType())
                .eq("channelPaymentType", dto.getChannelPaymentType())
        );
        // 添加操作
        List<ChannelBookkeepingRuleBusinessChannelPO> list = dto.getBusinessTypeList().stream().map(one -> {
            // The id is null so the store can assign it. Rule-level fields come from the DTO and
            // business-type fields come from each list element. An empty list builds no rows, so
            // the group ends up with no rows after the delete.
            return new ChannelBookkeepingRuleBusinessChannelPO(null, dto.getRuleId(), dto.getRuleType(), one.getBusinessTypeEnum(), one.getBusinessType(), dto.getChannelPaymentType(), dto.getChannelPaymentTypeName());
        }).collect(Collectors.toList());
        this.batchAddWithTx(list);
        //更新时间
        channelBookkeepingRuleService.updateTime(dto.getRuleId());
    }

    @Override
    public void deleteWithTx(ChannelBookkeepingRuleBusinessChannelDTO dto) {
        // Removes the group for this rule, rule type and payment type, limited to rows whose
        // isDeleted equals the ABNORMAL key. The parent rule's time is then refreshed as in a
        // save.
        this.deletesWithTx(new WhereParam()
                .eq("ruleId", dto.getRuleId())
                .eq("ruleType", dto.getRuleType())
                .eq("channelPaymentType", dto.getChannelPaymentType())
                .eq("isDeleted", FinCommonEnum.ABNORMAL.getKey())
        );
        //更新时间
        channelBookkeepingRuleService.updateTime(dto.getRuleId());
    }

    @Override
    public Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> getChannelPaymentTypeCfgs(String channelCode) {
        // 通过查询当前业务渠道编码的设置记录并且是业务类型记录
        QueryParam param = new Q();
        param.eq("channelCode", channelCode);
        param.eq("ruleType", BaseConfigEnum.RuleListConfig.CHANNEL);
        // Expects at most one channel-level rule per channel code, because get returns a single
        // record.
        ChannelBookkeepingRulePO ruleEntity = channelBookkeepingRuleMapper.get(param);
        List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS = new ArrayList<>();
        // When no rule is found the list stays empty, so callers get an empty map, not null.
        if(ObjectUtil.isNotEmpty(ruleEntity)) {
            QueryParam queryParam = new Q();
            queryParam.eq("ruleId", ruleEntity.getId());
            queryParam.eq("ruleType", BaseConfigEnum.PaymentBaseConfig.BASE);
            businessChannelPOS = channelBookkeepingRuleBusinessChannelMapper.list(queryParam);
        }
        // Keys the map by channelPaymentType, so each payment type maps to its business-type rows.
        // Collectors.groupingBy throws on a row whose payment type is null.
        return businessChannelPOS.stream().collect(Collectors.groupingBy(ChannelBookkeepingRuleBusinessChannelPO::getChannelPaymentType));
    }

    @Override
    public Date getChannelPaymentTypeCfgsUpdateTime(String channelCode, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        QueryParam param = new Q();
        param.eq("channelCode", channelCode);
        param.eq("ruleType", BaseConfigEnum.RuleListConfig.CHANNEL);
        ChannelBookkeepingRulePO ruleEntity = channelBookkeepingRuleMapper.get(param);
        if(ObjectUtil.isNotEmpty(ruleEntity)) {
            QueryParam queryParam = new Q();
            queryParam.eq("ruleId", ruleEntity.getId());
            queryParam.eq("ruleType", BaseConfigEnum.PaymentBaseConfig.BASE);
            // Narrows the lookup to one payment type through the enum's value, so get returns that
            // group's single row.
            queryParam.eq("channelPaymentType", channelPaymentTypeEnum.getValue());
            ChannelBookkeepingRuleBusinessChannelPO po = channelBookkeepingRuleBusinessChannelMapper.get(queryParam);
            if (ObjectUtil.isNotEmpty(po)) {
                return po.getUpdateTime();
            }
        }
        // Returns null when the channel has no rule or the rule has no row for that payment type,
        // so callers must handle null.
        return null;
    }
}
