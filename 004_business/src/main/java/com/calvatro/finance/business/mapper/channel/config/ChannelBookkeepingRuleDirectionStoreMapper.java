package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleDirectionStorePO;

/**
 * 渠道记账规则-指定店铺 Mapper
 */
public interface ChannelBookkeepingRuleDirectionStoreMapper extends BaseJdbcMapper<ChannelBookkeepingRuleDirectionStorePO, Long> {
}
