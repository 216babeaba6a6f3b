package com.calvatro.finance.business.manage.stm.merchant;

import java.util.List;
import java.util.Map;

/**
 *
 * 商家结算相关处理
 *
 */
public interface MerchantSettle  {

    /**
     * 商家订单结算
     */
    public <T> void merchantSettle(T obj) throws Exception;

    /**
     * 更新结算相关属性
     * @param obj
     * @param <T>
     * @throws Exception
     */
    public <T> void updateSettleData(T obj) throws Exception;

    /**
     * 根据条件 获取待结算 Merchant
     * @param obj
     * @param <T>
     * @return
     */
    public <T> Map getSettleMerchant(T obj) throws Exception;


    /**
     * Implementations cast the query object to their own DTO type, so passing any other type fails
     * at runtime with a cast error.
     */
    public <T>List getUnSettleDetailData(T queryObj)throws Exception ;

    /**
     * 结算
     * @param obj
     * @param <T>
     * @throws Exception
     */
    <T> void createMerchantStatement(T obj) throws Exception;
}
