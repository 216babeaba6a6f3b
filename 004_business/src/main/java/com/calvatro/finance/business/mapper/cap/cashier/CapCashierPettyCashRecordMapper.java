/*
 * Declares access to petty-cash records: insert, update and delete by primary key, and a list
 * query filtered and returned as CapCashierPettyCashRecordDTO; no select by id is declared.
 */
package com.calvatro.finance.business.mapper.cap.cashier;

import com.calvatro.finance.model.dto.cap.cashier.CapCashierPettyCashRecordDTO;
import com.calvatro.finance.model.po.cap.cashier.CapCashierPettyCashRecordPO;

import java.util.List;

public interface CapCashierPettyCashRecordMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CapCashierPettyCashRecordPO record);

    /**
     * The same DTO type serves as both the filter and the result row.
     */
    List<CapCashierPettyCashRecordDTO> queryCapCashierPettyCashRecordList(CapCashierPettyCashRecordDTO dto);

    int updateByPrimaryKeySelective(CapCashierPettyCashRecordPO record);

    int updateByPrimaryKey(CapCashierPettyCashRecordPO record);
}
