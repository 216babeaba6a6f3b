/*
 * Merchant bills. The bill list queries take a DTO and return POs, except the bill-receipt read,
 * which returns DTOs. Amounts are read per bill code and written back through a DTO, and separate
 * updates cover non-null fields, the record by id, receipt data and amounts. Customer receipt
 * lists, their sums and the customer report also live here and take the receipt DTO.
 */
package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillPO;

import java.util.List;

/**
 * 商家账单 Mapper
 */
public interface ArMerchantBillPOMapper {
    List<ArMerchantBillPO> queryArMerchantBillList(ArMerchantBillDTO query);

    List<ArMerchantBillPO> queryUnRelateMerchantBillList(ArMerchantBillDTO query);

    List<ArMerchantBillDTO> queryArBillReceiptList(ArMerchantBillDTO query);

    ArMerchantBillDTO selectArMerchantBillAmountByBillCode(ArMerchantBillDTO query);

    int insert(ArMerchantBillPO record);

    int updateByPrimaryKeySelective(ArMerchantBillPO record);

    int updateArMerchantBillById(ArMerchantBillPO record);

    int updateArMerchantBillReceipt(ArMerchantBillPO record);

    int updateArMerchantBillAmount(ArMerchantBillDTO record);

    List<ArMerchantReceiptDTO> queryCustomerReceiptList(ArMerchantReceiptDTO query);

    List<ArMerchantReceiptDTO> queryCustomerReceiptSumList(ArMerchantReceiptDTO query);

    List<ArMerchantReceiptDTO> queryArCustomerReport(ArMerchantReceiptDTO query);
}
