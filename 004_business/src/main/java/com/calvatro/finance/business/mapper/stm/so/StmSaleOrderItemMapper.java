/*
 * Declares insert, update by id and two list queries on sale order items; the writes take the PO
 * while the queries return StmSaleOrderItemDTO.
 */
package com.calvatro.finance.business.mapper.stm.so;

import com.calvatro.finance.model.dto.stm.so.StmSaleOrderDTO;
import com.calvatro.finance.model.dto.stm.so.StmSaleOrderItemDTO;
import com.calvatro.finance.model.po.stm.so.StmSaleOrderItemPO;

import java.util.List;

public interface StmSaleOrderItemMapper {

	int insertStmSaleOrderItem(StmSaleOrderItemPO stmSaleOrderItemPO);

	int updateStmSaleOrderItemById(StmSaleOrderItemPO stmSaleOrderItemPO);

	List<StmSaleOrderItemDTO> selectStmSaleOrderItemsList(StmSaleOrderItemDTO stmSaleOrderItemDTO);

	/**
	 * Filters items with the order-level StmSaleOrderDTO rather than an item DTO.
	 */
	List<StmSaleOrderItemDTO> selectOrderItemByStatementOrder(StmSaleOrderDTO stmSaleOrderDTO);
}
