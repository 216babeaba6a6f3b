package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.FinOuserSysChannelPO;

/**
 * 系统渠道 Mapper
 */
public interface FinOuserSysChannelMapper extends BaseJdbcMapper<FinOuserSysChannelPO, Long> {
}
