package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;

/**
 * 渠道记账规则-核对店铺 Mapper
 */
public interface ChannelBookkeepingRuleCheckStoreMapper extends BaseJdbcMapper<ChannelBookkeepingRuleCheckStorePO, Long> {
}
