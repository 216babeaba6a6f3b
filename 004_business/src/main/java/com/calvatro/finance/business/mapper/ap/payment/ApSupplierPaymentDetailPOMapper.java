/*
 * Holds the detail lines of supplier payments. It offers a filtered read, a read of the lines of
 * other payments over the same bills, and list-based insert and update. Delete takes row ids, so
 * callers pass ids rather than POs.
 */
package com.calvatro.finance.business.mapper.ap.payment;

import com.calvatro.finance.model.dto.ap.payment.ApSupplierPaymentDetailDTO;
import com.calvatro.finance.model.po.ap.payment.ApSupplierPaymentDetailPO;

import java.util.List;

/**
 * 供应商付款单明细 Mapper
 */
public interface ApSupplierPaymentDetailPOMapper {
    List<ApSupplierPaymentDetailDTO> selectApSupplierPaymentDetail(ApSupplierPaymentDetailDTO query);

    // Details of other payments that already hold the same bills.
    List<ApSupplierPaymentDetailDTO> queryExistsApSupplierPaymentDetail(ApSupplierPaymentDetailDTO query);

    int batchInsert(List<ApSupplierPaymentDetailPO> list);

    int batchUpdate(List<ApSupplierPaymentDetailPO> list);

    int batchDelete(List<Long> ids);
}
