package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;

/**
 * 渠道记账规则-收款基础配置 Mapper
 */
public interface ChannelBookkeepingRulePaymentBaseMapper extends BaseJdbcMapper<ChannelBookkeepingRulePaymentBasePO, Long> {
}
