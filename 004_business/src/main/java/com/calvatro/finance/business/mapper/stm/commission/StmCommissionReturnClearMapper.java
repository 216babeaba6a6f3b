/*
 * Declares insert, update and query on StmCommissionReturnClear records; the same type is the
 * filter for queryByParam.
 */
package com.calvatro.finance.business.mapper.stm.commission;

import com.calvatro.finance.model.po.stm.commission.StmCommissionReturnClear;

import java.util.List;

public interface StmCommissionReturnClearMapper {

	int insert(StmCommissionReturnClear stmCommissionReturnClear);

	int updateByPrimaryKeySelective(StmCommissionReturnClear stmCommissionReturnClear);

	List<StmCommissionReturnClear> queryByParam(StmCommissionReturnClear stmCommissionReturnClear);

	/**
	 * Returns void, so unlike updateByPrimaryKeySelective callers get no count back.
	 */
	void updateByOrderCode(StmCommissionReturnClear stmCommissionReturnClear);
}
