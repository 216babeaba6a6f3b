/*
 * Declares access to cashier payment detail rows: insert, primary-key update and delete, a batch
 * insert, and three queries that take a CapCashierPaymentDetailDTO filter and return DTOs.
 */
package com.calvatro.finance.business.mapper.cap.cashier;

import com.calvatro.finance.model.dto.cap.cashier.CapCashierPaymentDetailDTO;
import com.calvatro.finance.model.po.cap.cashier.CapCashierPaymentDetailPO;

import java.util.List;

public interface CapCashierPaymentDetailMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CapCashierPaymentDetailPO record);

    int insertSelective(CapCashierPaymentDetailPO record);

    /**
     * Returns a list of DTOs, while sumCapCashierPaymentDetailWithTx returns one DTO for the same
     * filter type.
     */
    List<CapCashierPaymentDetailDTO> totalCapCashierPaymentDetailList(CapCashierPaymentDetailDTO dto);

    List<CapCashierPaymentDetailDTO> selectCapCashierPaymentDetailList(CapCashierPaymentDetailDTO dto);

    CapCashierPaymentDetailDTO sumCapCashierPaymentDetailWithTx(CapCashierPaymentDetailDTO dto);

    /**
     * Takes PO records and returns nothing, unlike the query methods, which work in DTOs.
     */
    void batchInsertDetail(List<CapCashierPaymentDetailPO> orderList);

    int updateByPrimaryKeySelective(CapCashierPaymentDetailPO record);

    int updateByPrimaryKey(CapCashierPaymentDetailPO record);
}
