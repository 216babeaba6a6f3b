package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.PlatformAccountBookkeepingRulePO;

/**
 * 平台账户记账规则 Mapper
 */
public interface PlatformAccountBookkeepingRuleMapper extends BaseJdbcMapper<PlatformAccountBookkeepingRulePO, Long> {
}
