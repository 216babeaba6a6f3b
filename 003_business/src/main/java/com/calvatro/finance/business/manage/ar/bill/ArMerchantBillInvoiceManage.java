/*
 * Declares a single lookup of merchant bill invoice rows that takes a PO as its filter.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.calvatro.finance.model.po.ar.bill.ArMerchantBillInvoicePO;

import java.util.List;

public interface ArMerchantBillInvoiceManage {

    List<ArMerchantBillInvoicePO> queryArMerchantBillInvoices(ArMerchantBillInvoicePO query) throws Exception;
}
