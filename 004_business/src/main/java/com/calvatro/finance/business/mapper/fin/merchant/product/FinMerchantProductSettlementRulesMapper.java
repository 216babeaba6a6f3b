/*
 * Declares the mapper for FinMerchantProductSettlementRulesPO, taking all its operations from
 * BaseJdbcMapper and BaseMapper, both typed with that PO and Long.
 */
package com.calvatro.finance.business.mapper.fin.merchant.product;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementRulesPO;

public interface FinMerchantProductSettlementRulesMapper extends BaseJdbcMapper<FinMerchantProductSettlementRulesPO,Long>, BaseMapper<FinMerchantProductSettlementRulesPO,Long> {
}
