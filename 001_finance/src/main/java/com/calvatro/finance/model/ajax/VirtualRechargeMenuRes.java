/*
 * One recharge package offered for virtual currency. It holds the package code and name, the price
 * paid, the amount of virtual currency credited and a bonus amount, plus a sort value for display
 * order. The class stores these as given and computes no totals.
 */
package com.calvatro.finance.model.ajax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @Description: 虚拟币充值套餐信息
 **/
@ApiModel
public class VirtualRechargeMenuRes {

    @ApiModelProperty("套餐编码")
    private String offerCode;

    @ApiModelProperty("套餐名称")
    private String offerName;

    @ApiModelProperty("支付金额")
    private BigDecimal payAmt;

    /**
     * Recharge and bonus amounts are kept apart. For example, a package crediting 100 with a bonus
     * of 10 stores 100 here and 10 in giveVirtualAmt, and any sum is left to callers.
     */
    @ApiModelProperty("充值虚拟币数量")
    private BigDecimal rechargeVirtualAmt;

    @ApiModelProperty("赠送虚拟币数量")
    private BigDecimal giveVirtualAmt;

    /**
     * Declared without a private modifier, so code in the same package can read or write it
     * directly, bypassing the accessors.
     */
    @ApiModelProperty("套餐排序值")
    Integer offerSort;

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public BigDecimal getRechargeVirtualAmt() {
        return rechargeVirtualAmt;
    }

    public void setRechargeVirtualAmt(BigDecimal rechargeVirtualAmt) {
        this.rechargeVirtualAmt = rechargeVirtualAmt;
    }

    public BigDecimal getGiveVirtualAmt() {
        return giveVirtualAmt;
    }

    public void setGiveVirtualAmt(BigDecimal giveVirtualAmt) {
        this.giveVirtualAmt = giveVirtualAmt;
    }

    public Integer getOfferSort() {
        return offerSort;
    }

    public void setOfferSort(Integer offerSort) {
        this.offerSort = offerSort;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }
}
