/*
 * Reads and writes store receipt detail rows, using StmStoreReceiptDetailPO for rows and
 * StmStoreReceiptDetailDTO mostly as a filter or write input. Besides row lookups, inserts and
 * updates, three summary queries return StmStoreReceiptSubjectPO lists, which is the element type
 * StmStoreReceiptSubjectMapper.batchInsert accepts. Two delete methods remove rows, one by a key
 * list carried in the DTO and one by the day report held in a PO.
 */
package com.calvatro.finance.business.mapper.stm.store;

import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptDetailDTO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptDetailPO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;

import java.util.List;

/********************************************************************************************************  
 * 说明：门店收款明细表  
 ********************************************************************************************************/ 
public interface StmStoreReceiptDetailMapper {

	public StmStoreReceiptDetailPO findPaymentAuditDetailPOById(Long id);

	public List<StmStoreReceiptDetailPO> queryPaymentAuditDetailByDayReport(StmStoreReceiptDetailPO paymentAuditDetailPO);

	/**
	 * Only the id is passed, so whatever amount the row receives is decided by the statement
	 * itself, not supplied by the caller.
	 */
	void updateAuditAmountById(Long id);

	void updatePaymentAuditDetail(StmStoreReceiptDetailDTO stmPaymentAuditDetailDTO);

	void insertPaymentAuditDetail(StmStoreReceiptDetailDTO stmPaymentAuditDetailDTO);

	List<StmStoreReceiptDetailPO> getPaymentInfoFromPosSalePayDetail(StmStoreReceiptDetailDTO stmPaymentAuditDetailDTO);

	List<StmStoreReceiptDetailPO> checkPaymentDetailByReportStoreAndPayType(StmStoreReceiptDetailDTO stmPaymentAuditDetailDTO);

	/**
	 * Takes a list of PO rows, while the single insertPaymentAuditDetail takes a DTO.
	 */
	public void batchInsertPaymentDetail(List<StmStoreReceiptDetailPO> detailPOList);

    List<StmStoreReceiptSubjectPO> getSubjectSummaryInfoByPayType(StmStoreReceiptDetailDTO stmStoreReceiptDetailDTO);

    List<StmStoreReceiptSubjectPO> getSubjectGiveUpCentSummary(StmStoreReceiptDetailDTO stmStoreReceiptDetailDTO);

    List<StmStoreReceiptSubjectPO> getPaymentExcessiveSummary(StmStoreReceiptDetailDTO stmStoreReceiptDetailDTO);

    void deleteByPrimaryKeyList(StmStoreReceiptDetailDTO stmStoreReceiptDetailDTO);

	public void deleteBySettlementDayReportId(StmStoreReceiptDetailPO po);

}
