/*
 * Stores the relation rows tied to a supplier settlement. It supports single and batch inserts of
 * StmSupplierSettlementRelationPO, deletion either by a list of ids or by the settlement code
 * string, and a list query filtered by StmSupplierSettlementRelationDTO.
 */
package com.calvatro.finance.business.mapper.stm.supplier;

import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementRelationDTO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementRelationPO;

import java.util.List;

public interface StmSupplierSettlementRelationMapper {

	int insert(StmSupplierSettlementRelationPO po);

	int batchInsert(List<StmSupplierSettlementRelationPO> list);

	int deleteStmSupplierSettlementRelationByIds(List<Long> ids);

	int deleteStmSupplierSettlementRelationByCode(String settlementCode);

	List<StmSupplierSettlementRelationPO> queryStmSupplierSettlementRelationList(StmSupplierSettlementRelationDTO dto);
}
