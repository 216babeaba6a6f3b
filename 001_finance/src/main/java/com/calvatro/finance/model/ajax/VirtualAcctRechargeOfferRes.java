/*
 * Response listing the virtual currency recharge packages together with a single exchange rate
 * held alongside the whole list.
 */
package com.calvatro.finance.model.ajax;

import java.util.List;

/**
 * @Description: 虚拟币充值响应信息
 **/
public class VirtualAcctRechargeOfferRes {

    /**
     * 汇率
     */
    private Integer exchangeRate;

    /**
     * 套餐信息
     */
    private List<VirtualRechargeMenuRes> offers;

    /**
     * Returns the whole-number rate, or null if it was never set; an Integer cannot carry a
     * fractional rate.
     */
    public Integer getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(Integer exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public List<VirtualRechargeMenuRes> getOffers() {
        return offers;
    }

    public void setOffers(List<VirtualRechargeMenuRes> offers) {
        this.offers = offers;
    }
}
