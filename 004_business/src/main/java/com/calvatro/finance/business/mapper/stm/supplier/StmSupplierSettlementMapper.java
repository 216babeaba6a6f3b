/*
 * Writes and lists supplier settlement rows. Insert and the two single-row updates take
 * StmSupplierSettlementPO. The list query takes and returns StmSupplierSettlementDTO, and the
 * status update accepts a whole list of DTOs in one call.
 */
package com.calvatro.finance.business.mapper.stm.supplier;

import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementDTO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementPO;

import java.util.List;

public interface StmSupplierSettlementMapper {

	int insert(StmSupplierSettlementPO po);

	List<StmSupplierSettlementDTO> queryStmSupplierSettlementList(StmSupplierSettlementDTO dto);

    int updateStmSupplierSettlementByCode(StmSupplierSettlementPO po);

	int updateAmount(StmSupplierSettlementPO po);

	int updateStmSupplierSettlementStatus(List<StmSupplierSettlementDTO> list);
}
