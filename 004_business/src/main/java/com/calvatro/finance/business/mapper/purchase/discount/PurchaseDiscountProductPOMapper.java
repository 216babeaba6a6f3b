/*
 * Declares the persistence calls for discount product rows: a filtered DTO query, single and batch
 * deletes, batch update and save over lists of POs, and insert, select and update calls by primary
 * key.
 */
package com.calvatro.finance.business.mapper.purchase.discount;

import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountProductDTO;
import com.calvatro.finance.model.po.purchase.discount.PurchaseDiscountProductPO;

import java.util.List;

public interface PurchaseDiscountProductPOMapper {

    List<PurchaseDiscountProductDTO> queryDiscountProductByParam(PurchaseDiscountProductDTO param);

    /**
     * Takes the id as a String, while batchDeleteDiscountProduct takes a list of Long ids.
     */
    int deleteDiscountProduct(String id);
    int batchDeleteDiscountProduct(List<Long> ids);
    /**
     * Batch update and batch save each take a whole list of POs in one call and return a single
     * int.
     */
    int batchUpdateDiscountProduct(List<PurchaseDiscountProductPO> list);
    int batchSaveDiscountProduct(List<PurchaseDiscountProductPO> list);

    int insert(PurchaseDiscountProductPO record);

    int insertSelective(PurchaseDiscountProductPO record);

    PurchaseDiscountProductPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PurchaseDiscountProductPO record);

    int updateByPrimaryKey(PurchaseDiscountProductPO record);
}
