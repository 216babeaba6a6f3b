package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;

/**
 * Declares no statements of its own; everything comes from BaseJdbcMapper.
 */
public interface FinInventoryMwaCurrentMapper extends BaseJdbcMapper<FinInventoryMwaCurrentPO, Long> {

}
