/*
 * Stores the per-store rows of a supplier settlement, with single and batch insert, batch update,
 * deletion by settlement code or by id list, and a list query filtered by DTO. Its code-based
 * delete takes the same settlement code string as the relation mapper's delete.
 */
package com.calvatro.finance.business.mapper.stm.supplier;

import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementStoreDTO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementStorePO;

import java.util.List;

public interface StmSupplierSettlementStoreMapper {

	int insert(StmSupplierSettlementStorePO po);

	int batchInsert(List<StmSupplierSettlementStorePO> list);

    int batchUpdate(List<StmSupplierSettlementStorePO> list);

    int deleteStmSupplierSettlementStoreByCode(String settlementCode);

	int deleteStmSupplierSettlementStoreByIds(List<Long> ids);

    List<StmSupplierSettlementStorePO> queryStmSupplierSettlementStoreList(StmSupplierSettlementStoreDTO dto);
}
