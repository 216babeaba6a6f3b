/*
 * Declares the persistence calls for purchase discount orders. Lookups return
 * PurchaseDiscountOrderDTO objects, while insert, edit and delete take a PurchaseDiscountOrderPO
 * or an id and return an int.
 */
package com.calvatro.finance.business.mapper.purchase.discount;

import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;
import com.calvatro.finance.model.po.purchase.discount.PurchaseDiscountOrderPO;

import java.util.List;

public interface PurchaseDiscountOrderPOMapper {
    /**
     * The same DTO type is both the filter object and the type of each returned row.
     */
    List<PurchaseDiscountOrderDTO> queryDiscountOrderByParam(PurchaseDiscountOrderDTO param);
    PurchaseDiscountOrderDTO queryDiscountOrderById(Long id);
    int insertDiscountOrder(PurchaseDiscountOrderPO param);
    int editDiscountOrder(PurchaseDiscountOrderPO param);
    int deleteDiscountOrder(Long id);
}
