package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailSettlementTaskPO;

/**
 * 零售结算任务 Mapper
 */
public interface RetailSettlementTaskMapper extends BaseJdbcMapper<RetailSettlementTaskPO, Long> {
}
