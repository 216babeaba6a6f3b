/*
 * Declares the database operations for purchase return order rows keyed by Long id. It mirrors the
 * receive order mapper, with no base interface and a Map-filtered list query.
 */
package com.calvatro.finance.business.mapper.chk.purchase;

import com.calvatro.finance.model.po.chk.purchase.PurchaseReturnOrderJobPO;

import java.util.List;
import java.util.Map;

/**
 * 采购管理-采购退货单 Mapper 接口
 * </p>
 */
public interface PurchaseReturnOrderJobMapper  {

    int deleteByPrimaryKey(Long id);

    int insert(PurchaseReturnOrderJobPO record);

    int insertSelective(PurchaseReturnOrderJobPO record);

    PurchaseReturnOrderJobPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PurchaseReturnOrderJobPO record);

    /**
     * Returns void while the other writes return int, so no row count reaches the caller.
     */
    void updateByPrimaryKey(PurchaseReturnOrderJobPO record);

    /**
     * Map keys are plain Strings and are not checked at compile time.
     */
    List<PurchaseReturnOrderJobPO> selectPurchaseReturnOrderList(Map<String, Object> map);
}
