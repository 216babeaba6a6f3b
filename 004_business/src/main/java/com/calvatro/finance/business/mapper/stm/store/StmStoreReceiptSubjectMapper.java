/*
 * Maintains the subject rows of a store settlement-period day report, with
 * StmStoreReceiptSubjectPO as the row type throughout. It offers single-row insert, select, update
 * and delete by id, plus a batch insert. It also selects by condition or by day report and subject
 * code, and deletes either by day report or by a key list passed in StmStoreReceiptSubjectDTO.
 */
package com.calvatro.finance.business.mapper.stm.store;

import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptSubjectDTO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;

import java.util.List;

/********************************************************************************************************  
 * 说明：门店结算期日结报A的统计科目  
 ********************************************************************************************************/ 
public interface StmStoreReceiptSubjectMapper {
	
	public void deleteBySettlementDayReportId(StmStoreReceiptSubjectPO po);
	
    public int deleteByPrimaryKey(Long id);

    public int insert(StmStoreReceiptSubjectPO record);
    
    /**
     * Returns void, so unlike insert it gives the caller no int result to check.
     */
    public void batchInsert(List<StmStoreReceiptSubjectPO> poList);

    public int insertSelective(StmStoreReceiptSubjectPO record);

    public StmStoreReceiptSubjectPO selectByPrimaryKey(Long id);

    public int updateByPrimaryKeySelective(StmStoreReceiptSubjectPO record);

    public int updateByPrimaryKey(StmStoreReceiptSubjectPO record);

    public void updatePayAmountBySettlementDayReportIdWithSubjectCode(StmStoreReceiptSubjectPO storeSettlementPayDetailsDOForUpdate);

	public List<StmStoreReceiptSubjectPO> selectBySettlementDayReportIdWithSubjectCode(StmStoreReceiptSubjectPO storeReceiptSubjectPO);

	public List<StmStoreReceiptSubjectPO> selectByCondition(StmStoreReceiptSubjectPO record);
	
	public void deleteByPrimaryKeyList(StmStoreReceiptSubjectDTO stmStoreReceiptSubjectDTO);

	/**
	 * The return type is a boxed Long, so it can be null; unboxing it into a long without a null
	 * check throws NullPointerException.
	 */
	public Long selectSubjectAmountBySettlementDayReportIdAndSubjectCode(StmStoreReceiptSubjectPO po);
}
