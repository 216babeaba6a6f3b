/*
 * Declares a data mapper for FinMerchantCostAccountingConfigPO that takes every operation from
 * BaseJdbcMapper, typed with that PO and Long.
 */
package com.calvatro.finance.business.mapper.fin.cost;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.fin.cost.FinMerchantCostAccountingConfigPO;

public interface FinMerchantCostAccountingConfigMapper extends BaseJdbcMapper<FinMerchantCostAccountingConfigPO, Long> {
}
