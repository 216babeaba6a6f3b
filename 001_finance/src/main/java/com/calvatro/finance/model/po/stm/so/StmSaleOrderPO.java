/*
 * Carries a sale order's settlement status, code, amount and date alongside its merchant and order
 * identifiers. Each private field has one getter and one setter that read or replace it directly,
 * with no validation or cross-field checks, so every property stays null until set.
 */
package com.calvatro.finance.model.po.stm.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table stm_sale_order; the audit columns come from BasePO.
 */
public class StmSaleOrderPO extends BasePO implements Serializable {

    /**
     * Fixed at 1 so streams written earlier still deserialize after compatible field changes;
     * changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Integer settleStatus;

    private String settleCode;

    /**
     * BigDecimal equality counts scale: 10.0 and 10.00 are not equal under equals, but compareTo
     * returns 0, so compare amounts with compareTo.
     */
    private BigDecimal settleAmount;

    private Date settleDate;

    private Long merchantId;

    private String orderCode;

    private Integer orderType;

    private Integer orderStatus;

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public Date getSettleDate() {
        return settleDate;
    }

    /**
     * Keeps the caller's Date object itself, so mutating that Date afterwards also changes this
     * order's settle date.
     */
    public void setSettleDate(Date settleDate) {
        this.settleDate = settleDate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }
}
