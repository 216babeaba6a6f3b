/*
 * Links merchant bills to wholesale sales orders, with the same shape as the bill-fee link mapper:
 * a DTO read, a PO-filtered list, a batch insert, a delete driven by one PO and a delete by bill
 * code.
 */
package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillWholesaleDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillWholesalePO;

import java.util.List;

/**
 * 商家账单与批发销售单关联 Mapper
 */
public interface ArMerchantBillWholesaleMapper {
    List<ArMerchantBillWholesaleDTO> queryWholesales(ArMerchantBillWholesaleDTO query);

    List<ArMerchantBillWholesalePO> queryList(ArMerchantBillWholesalePO query);

    int batchInsert(List<ArMerchantBillWholesalePO> list);

    int batchDelete(ArMerchantBillWholesalePO param);

    int deleteArMerchantBillWholesaleByBillCode(ArMerchantBillWholesalePO param);
}
