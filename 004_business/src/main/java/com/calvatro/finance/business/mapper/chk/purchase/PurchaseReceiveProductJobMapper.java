/*
 * Declares the database operations for purchase receive product rows keyed by Long id. A list
 * query takes a PurchaseReceiveProductDTO from the opms client model as its filter and returns job
 * POs.
 */
package com.calvatro.finance.business.mapper.chk.purchase;

import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReceiveProductJobPO;

import java.util.List;

/**
 * Has no base interface, so the methods below are all it offers.
 */
public interface PurchaseReceiveProductJobMapper  {
    int deleteByPrimaryKey(Long id);

    int insert(PurchaseReceiveProductJobPO record);

    int insertSelective(PurchaseReceiveProductJobPO record);

    PurchaseReceiveProductJobPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PurchaseReceiveProductJobPO record);

    /**
     * Returns int, so unlike its counterpart in the receive order mapper, the caller gets a result
     * count.
     */
    int updateByPrimaryKey(PurchaseReceiveProductJobPO record);

    /**
     * 采购入库商品信息按发货时间查询
     * @param purchaseDetailDTO
     * @return
     */
	List<PurchaseReceiveProductJobPO> selectPurchaseReceiveProductList(
			PurchaseReceiveProductDTO purchaseDetailDTO);
}
