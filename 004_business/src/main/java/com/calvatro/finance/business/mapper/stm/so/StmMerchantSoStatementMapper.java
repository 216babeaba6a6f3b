/*
 * Declares insert, lookup, list and update on merchant statement records; insert takes the PO
 * while the updates and list query use StmMerchantSoStatementDTO.
 */
package com.calvatro.finance.business.mapper.stm.so;

import com.calvatro.finance.model.dto.stm.so.StmMerchantSoStatementDTO;
import com.calvatro.finance.model.po.stm.so.StmMerchantSoStatementPO;

import java.util.List;

public interface StmMerchantSoStatementMapper {

	int insert(StmMerchantSoStatementPO stmMerchantSoStatementPO);

	/**
	 * Takes a bare Long id and returns a single DTO, not a list.
	 */
	StmMerchantSoStatementDTO selectStatementOrderById(Long stmStatementId);

	int updateStatementOrderById(StmMerchantSoStatementDTO newStatement);

	List<StmMerchantSoStatementDTO> selectStatementOrderList(StmMerchantSoStatementDTO stmMerchantSoStatementDTO);

	/**
	 * 更新已结算金额和未结算金额
	 * @param newStatement
	 */
	void updateSettleAmount(StmMerchantSoStatementDTO newStatement);

	/**
	 * 更新订单结算信息
	 * @param newStatement
	 */
	void updateSettleAmountForCreate(StmMerchantSoStatementDTO newStatement);
}
