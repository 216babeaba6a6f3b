package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailMerchantSettlementPO;

/**
 * 零售商家结算单 Mapper
 */
public interface RetailMerchantSettlementMapper extends BaseJdbcMapper<RetailMerchantSettlementPO, Long> {
}
