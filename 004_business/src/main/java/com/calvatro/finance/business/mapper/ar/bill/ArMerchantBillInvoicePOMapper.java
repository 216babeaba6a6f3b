/*
 * Merchant bill invoices, with the same PO type serving as the query filter and as the row to
 * insert.
 */
package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.finance.model.po.ar.bill.ArMerchantBillInvoicePO;

import java.util.List;

/**
 * 商家账单发票 Mapper
 */
public interface ArMerchantBillInvoicePOMapper {
    List<ArMerchantBillInvoicePO> queryList(ArMerchantBillInvoicePO query);

    int insert(ArMerchantBillInvoicePO record);
}
