/*
 * Reads and updates store sale settlement day report rows. Most methods take
 * StmStoreSaleSettlementDTO as the filter or update input and return StmStoreSaleSettlementPO
 * rows. Two report reads instead return category and pay DTOs, built from the same filter type.
 * Besides key-based insert, select, update and delete, there are plain, paged and payment-audit
 * list queries. Two int count queries take the same DTO type as those list queries.
 */
package com.calvatro.finance.business.mapper.stm.store;

import com.calvatro.finance.model.dto.stm.store.StmStoreSaleDayReportCategoryDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreSaleDayReportPayDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreSaleSettlementDTO;
import com.calvatro.finance.model.po.stm.store.StmStoreSaleSettlementPO;

import java.util.List;

/********************************************************************************************************  
 * 说明：门店销售结算期日结报A  
 ********************************************************************************************************/ 
public interface StmStoreSaleSettlementMapper {
	
    public int deleteByPrimaryKey(Long id);

    public int insert(StmStoreSaleSettlementPO record);

    public int insertSelective(StmStoreSaleSettlementPO record);

    public StmStoreSaleSettlementPO selectByPrimaryKey(Long id);

    public int updateByPrimaryKeySelective(StmStoreSaleSettlementPO record);

    public int updateByPrimaryKey(StmStoreSaleSettlementPO record);

	public List<StmStoreSaleSettlementPO> selectByCondition(
			StmStoreSaleSettlementDTO stmStoreSaleSettlementDTO);

	public List<StmStoreSaleSettlementPO> selectByPageCondition(
			StmStoreSaleSettlementDTO stmStoreSaleSettlementDTO);

	public void updateByCondition(
			StmStoreSaleSettlementDTO stmSaleSettlementDTO);
	
	public List<StmStoreSaleSettlementPO> selectDayReportByPageCondition(
			StmStoreSaleSettlementDTO stmPaymentAuditDTO);

    /**
     * Returns the count as a plain int and takes the same DTO type as the paged list queries, so
     * one filter object can drive both a page and its total.
     */
    public int queryCountByCondition(StmStoreSaleSettlementDTO stmPaymentAuditDTO);
    
    public int queryPaymentAuditCountByCondition(StmStoreSaleSettlementDTO stmPaymentAuditDTO);

    public List<StmStoreSaleDayReportCategoryDTO> selectSaleDayReportCategoryByCondition(StmStoreSaleSettlementDTO stmStoreSaleSettlementDTO);
    
    public List<StmStoreSaleDayReportPayDTO> selectSaleDayReportPayByCondition(StmStoreSaleSettlementDTO stmStoreSaleSettlementDTO);

	public void updateExcessiveAmountBySaleDayReportId(StmStoreSaleSettlementDTO stmStoreSaleSettlementDTOForUpdate);

	/**
	 * Takes the DTO as a filter, whereas its write-side partner updatePaymentAmountByDaReport
	 * takes a PO row.
	 */
	public List<StmStoreSaleSettlementPO> queryPaymentAuditListByDayReport(StmStoreSaleSettlementDTO inputDTO);

	public void updatePaymentAmountByDaReport(StmStoreSaleSettlementPO saleDayReportPO);

	public List<StmStoreSaleSettlementPO> getDayReportByPageCondition(StmStoreSaleSettlementDTO stmStoreSaleSettlementDTO);

    /**
     * Returns a single PO rather than a list.
     */
    StmStoreSaleSettlementPO selectSellProxyAmount(StmStoreSaleSettlementDTO stmStoreSaleSettlementDTO);
}
