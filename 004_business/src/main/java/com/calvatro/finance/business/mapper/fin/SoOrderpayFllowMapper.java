package com.calvatro.finance.business.mapper.fin;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.fin.SoOrderpayFllowPO;

/**
 * 订单支付流水 Mapper
 */
public interface SoOrderpayFllowMapper extends BaseJdbcMapper<SoOrderpayFllowPO, Long> {
}
