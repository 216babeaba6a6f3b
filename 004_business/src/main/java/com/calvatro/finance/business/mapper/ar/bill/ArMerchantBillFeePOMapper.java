package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillFeeDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillFeePO;

import java.util.List;

/**
 * 商家账单与费用单关联 Mapper
 */
public interface ArMerchantBillFeePOMapper {
    List<ArMerchantBillFeeDTO> queryArMerchantBillFees(ArMerchantBillFeeDTO query);

    // The PO's non-null fields are the filter.
    List<ArMerchantBillFeePO> queryList(ArMerchantBillFeePO query);

    int batchInsert(List<ArMerchantBillFeePO> list);

    // Deletes the rows of the PO's bill code whose ids the PO lists.
    int batchDelete(ArMerchantBillFeePO param);

    int deleteArMerchantBillFeeByBillCode(ArMerchantBillFeePO param);
}
