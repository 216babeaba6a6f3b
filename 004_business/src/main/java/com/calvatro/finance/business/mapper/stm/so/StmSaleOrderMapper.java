/*
 * Declares insert, update and list queries on sale orders; only the insert takes the PO, and the
 * other methods take StmSaleOrderDTO, the queries returning lists of it.
 */
package com.calvatro.finance.business.mapper.stm.so;

import com.calvatro.finance.model.dto.stm.so.StmSaleOrderDTO;
import com.calvatro.finance.model.po.stm.so.StmSaleOrderPO;

import java.util.List;

public interface StmSaleOrderMapper {

	int insertStmSaleOrder(StmSaleOrderPO stmSaleOrderPO);

	int updateStmSaleOrderById(StmSaleOrderDTO stmSaleOrderDTO);


	/**
	 * Shares its parameter type with updateStmSaleOrderById, so one DTO drives both the single-id
	 * and the id-list update.
	 */
	int updateStmSaleOrderByIdList(StmSaleOrderDTO stmSaleOrderDTO);

	List<StmSaleOrderDTO> selectStmSaleOrderList(StmSaleOrderDTO stmSaleOrderDTO);

	List<StmSaleOrderDTO> selectUnSettleMerchant(StmSaleOrderDTO stmSaleOrderDTO);

	List<StmSaleOrderDTO> selectUnSettleSoList(StmSaleOrderDTO stmSaleOrderDTO);

}
