/*
 * Merchant bill discounts, read as DTO lists; new rows go in as a PO, while the update by id takes
 * a DTO, so that DTO has to carry the row id.
 */
package com.calvatro.finance.business.mapper.ar.bill;

import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDiscountDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillDiscountPO;

import java.util.List;

/**
 * 商家账单折扣 Mapper
 */
public interface ArMerchantBillDiscountMapper {
    List<ArMerchantBillDiscountDTO> queryArMerchantBillDiscountList(ArMerchantBillDiscountDTO query);

    int insert(ArMerchantBillDiscountPO record);

    int updateArMerchantBillDiscountById(ArMerchantBillDiscountDTO record);
}
