package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;

/**
 * 渠道记账规则-业务渠道 Mapper
 */
public interface ChannelBookkeepingRuleBusinessChannelMapper extends BaseJdbcMapper<ChannelBookkeepingRuleBusinessChannelPO, Long> {
}
