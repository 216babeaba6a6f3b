/*
 * Declares the operations on store receipt subject summary rows that are keyed by day report id
 * and subject code. Lookup and amount update by that key back the upsert in
 * StoreReceiptDetailManageImpl, together with batch insert of PO lists. Other members cover
 * recalculation, single and VO batch inserts, update and delete by primary key, conditional
 * queries and amount lookup.
 */
package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptSubjectDTO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;
import com.calvatro.finance.model.vo.stm.store.StmStoreReceiptSubjectVO;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.List;

public interface StoreReceiptSubjectSummaryManage {

    void reCalculateSalePaySubjectBySettlementDayReportIdWithTx(StmStoreReceiptSubjectDTO salePaySubjectDto);

    /**
     * StoreReceiptDetailManageImpl calls this with a PO whose id has already been set from the
     * matched existing row.
     */
    void updatePayAmountBySettlementDayReportIdWithSubjectCodeWithTx(StmStoreReceiptSubjectPO salePaySubjectSummary);

    /**
     * Callers treat an empty result as "not present" and use only the first element's id.
     */
    List<StmStoreReceiptSubjectPO> selectBySettlementDayReportIdWithSubjectCode(StmStoreReceiptSubjectPO salePaySubjectSummary);

    Long insertWithTx(StmStoreReceiptSubjectPO salePaySubjectSummary);

    void batchInsertWithTx(List<StmStoreReceiptSubjectVO> voList) throws InvocationTargetException, IllegalAccessException;

    void batchInsertPOWithTx(List<StmStoreReceiptSubjectPO> poList);

    void updateByPrimaryKeyWithTx(List<StmStoreReceiptSubjectVO> salePaySubjectSummaryVOList) throws InvocationTargetException, IllegalAccessException;

    void deleteByPrimaryKeyListWithTx(StmStoreReceiptSubjectVO salePaySubjectSummaryVO);

    List<StmStoreReceiptSubjectVO> selectByCondition(StmStoreReceiptSubjectPO stmStoreReceiptSubjectPO) throws InvocationTargetException, IllegalAccessException;

    BigDecimal selectSubjectAmountBySettlementDayReportIdAndSubjectCode(StmStoreReceiptSubjectPO po);
}
