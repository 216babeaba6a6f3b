/*
 * Declares the database operations for purchase receive order rows keyed by Long id. It extends no
 * base mapper, so only the methods declared here are available. The list query takes a Map filter
 * instead of a typed object.
 */
package com.calvatro.finance.business.mapper.chk.purchase;

import com.calvatro.finance.model.po.chk.purchase.PurchaseReceiveOrderJobPO;

import java.util.List;
import java.util.Map;

/**
 * 采购入库-采购单主表 Mapper 接口
 * </p>
 */
public interface PurchaseReceiveOrderJobMapper  {
    int deleteByPrimaryKey(Long id);

    int insert(PurchaseReceiveOrderJobPO record);

    int insertSelective(PurchaseReceiveOrderJobPO record);

    PurchaseReceiveOrderJobPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(PurchaseReceiveOrderJobPO record);

    /**
     * Returns void, unlike the other writes here, so callers get no affected-row count.
     */
    void updateByPrimaryKey(PurchaseReceiveOrderJobPO record);

    /**
     * The filter is a Map with String keys, so key names are not checked at compile time.
     */
    List<PurchaseReceiveOrderJobPO> selectPurchaseReceiveOrderList(Map<String, Object> map);
}
