/*
 * Declares access to cashier payment rows: insert, primary-key update and delete, a batch insert,
 * and two list queries that both filter by and return CapCashierPaymentDTO.
 */
package com.calvatro.finance.business.mapper.cap.cashier;

import com.calvatro.finance.model.dto.cap.cashier.CapCashierPaymentDTO;
import com.calvatro.finance.model.po.cap.cashier.CapCashierPaymentPO;

import java.util.List;

public interface CapCashierPaymentMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CapCashierPaymentPO record);

    int insertSelective(CapCashierPaymentPO record);

    List<CapCashierPaymentDTO> selectCapCashierPaymentList(CapCashierPaymentDTO searchDto);

    List<CapCashierPaymentDTO> queryList(CapCashierPaymentDTO dto);

    /**
     * Returns nothing, so callers get no row count from the batch insert.
     */
    void batchInsert(List<CapCashierPaymentPO> orderList);

    int updateByPrimaryKeySelective(CapCashierPaymentPO record);

    int updateByPrimaryKey(CapCashierPaymentPO record);
}
