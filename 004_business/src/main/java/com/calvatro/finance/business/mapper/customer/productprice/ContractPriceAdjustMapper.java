/*
 * Declares persistence for price-adjustment order headers, including lookup by order code and a
 * statement that applies an order to contract product prices.
 */
package com.calvatro.finance.business.mapper.customer.productprice;

import com.calvatro.finance.model.po.customer.productprice.ContractPriceAdjustPO;

import java.util.List;

public interface ContractPriceAdjustMapper {

    /**
     * 根据ID删除
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 新增
     */
    Long insert(ContractPriceAdjustPO priceAdjust);

    /**
     * 根据ID进行更新
     */
    int updateContractPriceAdjustById(ContractPriceAdjustPO priceAdjust);

    /**
     * 查询变价单列表
     */
    List<ContractPriceAdjustPO> queryContractPriceAdjustList(ContractPriceAdjustPO priceAdjust);

    /**
     * Returns void, so no affected-row count reaches the caller; the order's fields supply every
     * parameter.
     */
    void updateContractProductPriceByAdjustOrder(ContractPriceAdjustPO adjust);

    /**
     * 根据变价单号获取变价单信息
     */
    ContractPriceAdjustPO selectContractPriceAdjustByCode(String adjustOrder);
}
