package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.channel.PlatformChannelStoreCheckRuleDTO;
import com.calvatro.finance.model.po.channel.config.PlatformChannelStoreCheckRulePO;

/**
 * 平台渠道店铺核对规则 Mapper
 */
public interface PlatformChannelStoreCheckRuleMapper extends BaseJdbcMapper<PlatformChannelStoreCheckRulePO, Long> {
    // Matching rows other than the DTO's own id; 0 when there is none.
    Integer queryExist(PlatformChannelStoreCheckRuleDTO dto);
}
