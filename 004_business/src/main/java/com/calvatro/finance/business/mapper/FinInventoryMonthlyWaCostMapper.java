/*
 * Generic base mapper for FinInventoryMonthlyWaCostPO rows, keyed by Long, with no additions.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.FinInventoryMonthlyWaCostPO;

public interface FinInventoryMonthlyWaCostMapper extends BaseJdbcMapper<FinInventoryMonthlyWaCostPO, Long> {

}
