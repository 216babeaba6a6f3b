/*
 * Supplier payment headers: a filtered list and a lookup by payment code both give DTOs, while
 * single-row insert, update and delete take a PO or the row id.
 */
package com.calvatro.finance.business.mapper.ap.payment;

import com.calvatro.finance.model.dto.ap.payment.ApSupplierPaymentDTO;
import com.calvatro.finance.model.po.ap.payment.ApSupplierPaymentPO;

import java.util.List;

/**
 * 供应商付款单 Mapper
 */
public interface ApSupplierPaymentPOMapper {
    List<ApSupplierPaymentDTO> selectApSupplierPaymentList(ApSupplierPaymentDTO query);

    ApSupplierPaymentDTO selectByCode(String paymentCode);

    int insertApSupplierPayment(ApSupplierPaymentPO record);

    int updateApSupplierPayment(ApSupplierPaymentPO record);

    int deleteApSupplierPayment(Long id);
}
