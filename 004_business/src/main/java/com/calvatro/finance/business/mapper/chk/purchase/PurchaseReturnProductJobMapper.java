/*
 * Declares the database operations for purchase return outbound product rows keyed by Long id.
 * Beside the id-based insert, select and update methods, a list query takes a
 * PurchaseReturnProductDTO from the opms client model and returns job POs. It extends no base
 * mapper interface.
 */
package com.calvatro.finance.business.mapper.chk.purchase;

import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReturnProductJobPO;

import java.util.List;

/**
 * 采购退货出库 Mapper接口
 * </p>
 */
public interface PurchaseReturnProductJobMapper {

    int deleteByPrimaryKey(Long id);

    int insert(PurchaseReturnProductJobPO record);

    int insertSelective(PurchaseReturnProductJobPO record);

    PurchaseReturnProductJobPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PurchaseReturnProductJobPO record);

    /**
     * Returns int, like the other writes in this interface.
     */
    int updateByPrimaryKey(PurchaseReturnProductJobPO record);

    /**
     * 采购退货出库 商品明细按发货时间查询
     * @param purchaseSaleDeliveryListDTO
     * @return
     */
    List<PurchaseReturnProductJobPO> selectPurchaseReturnProductList(
            PurchaseReturnProductDTO purchaseSaleDeliveryListDTO);
}
