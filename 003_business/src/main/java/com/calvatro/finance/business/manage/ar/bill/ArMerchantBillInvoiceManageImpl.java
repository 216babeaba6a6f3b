/*
 * Looks up merchant bill invoice rows by passing the filter PO to the invoice mapper's queryList
 * and returning that list unchanged.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillInvoicePOMapper;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillInvoicePO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("arMerchantBillInvoiceManage")
public class ArMerchantBillInvoiceManageImpl implements ArMerchantBillInvoiceManage {

    @Autowired
    private ArMerchantBillInvoicePOMapper arMerchantBillInvoiceMapper;

    @Override
    public List<ArMerchantBillInvoicePO> queryArMerchantBillInvoices(ArMerchantBillInvoicePO query) {
        // A null filter throws 060045 before the mapper is reached; a non-null PO with no fields
        // set still goes through.
        if (query == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        return arMerchantBillInvoiceMapper.queryList(query);
    }
}
