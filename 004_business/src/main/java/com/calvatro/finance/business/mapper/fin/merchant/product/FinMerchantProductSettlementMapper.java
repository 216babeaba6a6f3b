/*
 * Declares the mapper for FinMerchantProductSettlementPO. It inherits from BaseJdbcMapper and
 * BaseMapper, and adds a locking statement driven by a DTO plus single-record lookups by order
 * code, origin order code and cycle year.
 */
package com.calvatro.finance.business.mapper.fin.merchant.product;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementPO;

public interface FinMerchantProductSettlementMapper extends BaseJdbcMapper<FinMerchantProductSettlementPO, Long>, BaseMapper<FinMerchantProductSettlementPO, Long> {

    /**
     * 通过主表加锁防并发
     *
     * @param dto
     * @return
     */
    int lockBeforeCycleSameSettlementProductType(FinMerchantProductSettlementDTO dto);

    /**
     * 从正向订单中获取结算商品结算单
     * @param orderCode
     * @return
     */
    FinMerchantProductSettlementPO getSoSettlementDataFromItem(String orderCode);
	

	/**
     * 从退货订单中获取正向订单的内容，用以更新内容（因退货单没有结算商品关联关系）
     * @param orderCode
     * @return
     */
    FinMerchantProductSettlementPO getReturnSettlementDataFromItem(String orderCode);
    /*
    originOrderCode 获取结算商品
     */
    FinMerchantProductSettlementPO getRefundSettlementDataFromItem(String originOrderCode);

    /**
     * cycleYear is a primitive int; with a single-object result, MyBatis returns null when no row
     * matches and throws when more than one does.
     */
    FinMerchantProductSettlementPO getSettlementDataByCycleYear(int cycleYear);
}
