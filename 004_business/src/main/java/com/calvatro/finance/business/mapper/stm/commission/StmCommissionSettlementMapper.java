/*
 * Declares list, insert and update on StmCommissionSettlementPO records, with one update keyed by
 * primary key and one by clear code, both returning int.
 */
package com.calvatro.finance.business.mapper.stm.commission;

import com.calvatro.finance.model.po.stm.commission.StmCommissionSettlementPO;

import java.util.List;

public interface StmCommissionSettlementMapper {

	List<StmCommissionSettlementPO> querySettlementList(StmCommissionSettlementPO stmCommissionSettlementPO);

	int insert(StmCommissionSettlementPO stmCommissionSettlementPO);

	int updateByPrimaryKeySelective(StmCommissionSettlementPO stmCommissionSettlementPO);

	int updateByClearCode(StmCommissionSettlementPO stmCommissionSettlementPO);
}
