/*
 * Holds one so_orderpay_fllow row as plain mutable fields, each with a getter and setter, adding
 * no checks, defaults or derived values beyond what BasePO supplies.
 */
package com.calvatro.finance.model.po.fin;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table so_orderpay_fllow; columns as in its sibling SoOrderpayFllowVO; the audit columns come from BasePO.
 */
public class SoOrderpayFllowPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L so Java serialization uses this value instead of one computed from the class
     * shape, which keeps streams written before a field is added readable, with the new field left
     * null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the same name and type recur in FinSoItem, FinSoRebate and FinSoShareAmount.
     */
    private String orderCode;

    private Integer paymentChannel;

    /**
     * paymentNo and outPaymentNo are plain Strings kept exactly as passed, with no trimming,
     * format or uniqueness check here.
     */
    private String paymentNo;

    /**
     * Stored as given with no scale or sign check; compare amounts with compareTo, not equals,
     * since equals treats 10.0 and 10.00 as different.
     */
    private BigDecimal amount;

    /**
     * Kept apart from amount; no method here adds the two or subtracts one from the other.
     */
    private BigDecimal promotionAmount;

    /**
     * Boxed, so it is null when unset; unboxing it into a long without a null check throws
     * NullPointerException.
     */
    private Long installmentId;

    /**
     * type and fllowType are two separate Integer codes, each set on its own; neither setter
     * checks its value against any list.
     */
    private Integer type;

    private String fllowRemark;

    private Integer fllowType;

    private String currencyCode;

    private String remitName;

    private String remark;

    private String collectionAccount;

    private String photoPath;

    /**
     * setPayTime keeps the caller's Date object itself, not a copy, and getPayTime hands out that
     * same object, so changing the Date afterwards also changes the value held here.
     */
    private Date payTime;

    private Long accountId;

    private Integer orderPaymentSource;

    private String outPaymentNo;

    /**
     * Held apart from amount; nothing in this class converts between the two using currencyCode.
     */
    private BigDecimal originalAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public Long getInstallmentId() {
        return installmentId;
    }

    public void setInstallmentId(Long installmentId) {
        this.installmentId = installmentId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getFllowRemark() {
        return fllowRemark;
    }

    public void setFllowRemark(String fllowRemark) {
        this.fllowRemark = fllowRemark;
    }

    public Integer getFllowType() {
        return fllowType;
    }

    public void setFllowType(Integer fllowType) {
        this.fllowType = fllowType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getRemitName() {
        return remitName;
    }

    public void setRemitName(String remitName) {
        this.remitName = remitName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCollectionAccount() {
        return collectionAccount;
    }

    public void setCollectionAccount(String collectionAccount) {
        this.collectionAccount = collectionAccount;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getOrderPaymentSource() {
        return orderPaymentSource;
    }

    public void setOrderPaymentSource(Integer orderPaymentSource) {
        this.orderPaymentSource = orderPaymentSource;
    }

    public String getOutPaymentNo() {
        return outPaymentNo;
    }

    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }
}
