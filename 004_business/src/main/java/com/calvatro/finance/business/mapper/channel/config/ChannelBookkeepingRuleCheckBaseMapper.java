/*
 * Check base settings of channel bookkeeping rules on BaseJdbcMapper. selectPage takes a map of
 * filters and returns VOs, not the stored PO type.
 */
package com.calvatro.finance.business.mapper.channel.config;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingRuleCheckBaseVO;

import java.util.List;
import java.util.Map;

/**
 * 渠道记账规则-核对基础配置 Mapper
 */
public interface ChannelBookkeepingRuleCheckBaseMapper extends BaseJdbcMapper<ChannelBookkeepingRuleCheckBasePO, Long> {
    List<ChannelBookkeepingRuleCheckBaseVO> selectPage(Map<String, Object> params);
}
