package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckChannelPO;

/**
 * 渠道记账规则-核对渠道 Mapper
 */
public interface ChannelBookkeepingRuleCheckChannelMapper extends BaseJdbcMapper<ChannelBookkeepingRuleCheckChannelPO, Long> {
}
