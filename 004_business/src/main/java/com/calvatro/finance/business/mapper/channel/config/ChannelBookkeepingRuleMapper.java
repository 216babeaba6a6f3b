package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePO;

/**
 * 渠道记账规则 Mapper
 */
public interface ChannelBookkeepingRuleMapper extends BaseJdbcMapper<ChannelBookkeepingRulePO, Long> {
}
