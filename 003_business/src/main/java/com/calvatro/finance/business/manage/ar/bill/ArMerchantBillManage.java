/*
 * Declares the merchant bill operations: creating a bill from a DTO or from an invoice id, paged
 * and plain list queries (including unrelated bills and bill receipts), confirm, audit, delete,
 * reset and save actions, and an amount update.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface ArMerchantBillManage {

    /**
     * Only this creation method returns the bill; every other method that changes state is void.
     */
    ArMerchantBillDTO createArMerchantBillWithTx(ArMerchantBillDTO billDTO) throws Exception;

    PageResult<ArMerchantBillDTO> pageQueryArMerchantBillList(ArMerchantBillDTO queryDTO) throws Exception;

    PageResult<ArMerchantBillDTO> pageQueryUnRelateMerchantBillList(ArMerchantBillDTO queryDTO) throws Exception;

    List<ArMerchantBillDTO> queryArMerchantBillList(ArMerchantBillDTO queryDTO) throws Exception;

    List<ArMerchantBillDTO> queryArBillReceiptList(ArMerchantBillDTO queryDTO) throws Exception;

    void confirmArMerchantBillWithTx(ArMerchantBillDTO billDTO) throws Exception;

    void auditArMerchantBillWithTx(ArMerchantBillDTO billDTO) throws Exception;

    void deleteArMerchantBillWithTx(ArMerchantBillDTO billDTO) throws Exception;

    void resetArMerchantBillWithTx(ArMerchantBillDTO billDTO) throws Exception;

    void saveMerchantBillWithTx(ArMerchantBillDTO billDTO) throws Exception;
    
    void updateArMerchantBillAmountWithTx(ArMerchantBillDTO billDTO) throws Exception;
    
    void createBillByInvoiceWithTx(Long invoiceId) throws Exception;
}
