/*
 * Exposes BaseJdbcMapper operations for FinStockAmountAdjustOrderPO with a Long type argument and
 * adds nothing.
 */
package com.calvatro.finance.business.mapper.adjust;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.adjust.FinStockAmountAdjustOrderPO;

public interface StockAmountAdjustOrderMapper extends BaseJdbcMapper<FinStockAmountAdjustOrderPO, Long> {

}
