/*
 * Declares operations on StmCommissionClearPO records, using the same PO both as a query filter
 * and as the row written.
 */
package com.calvatro.finance.business.mapper.stm.commission;

import com.calvatro.finance.model.po.stm.commission.StmCommissionClearPO;

import java.util.List;

public interface StmCommissionClearMapper {
    List<StmCommissionClearPO> queryCommissionClearList(StmCommissionClearPO stmCommissionClearPO);

	int updateByOrderCode(StmCommissionClearPO stmCommissionClearPO);

	int deleteByPrimaryKey(Long id);

	int insert(StmCommissionClearPO stmCommissionClearPO);

	StmCommissionClearPO selectByPrimaryKey(Long id);

	/**
	 * Returns a single PO for a filter, while select and queryCommissionClearList return lists for
	 * a filter of the same type.
	 */
	StmCommissionClearPO selectOne(StmCommissionClearPO stmCommissionClearPO);

	List<StmCommissionClearPO> select(StmCommissionClearPO stmCommissionClearPO);
}
