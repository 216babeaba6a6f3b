/*
 * Holds one sales return record. The record combines the order code, return code and reason,
 * return and refund status codes, the actual and applied return amounts, the refund time and
 * currency, and user, merchant and store fields. Every field is private and reached only through a
 * getter and setter that store or return it unchanged. Nothing here checks that actualReturnAmount
 * is within applyReturnAmount, or that the two status codes agree.
 */
package com.calvatro.finance.model.po.report.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of table fin_so_return; the audit columns come from BasePO.
 */
public class FinSoReturnPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still reads previously written instances across
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    private Long userId;

    private Long merchantId;

    /**
     * Integer status codes are not interpreted in this class, and both may be null when unset.
     */
    private Integer returnStatus;

    private Integer refundStatus;

    /**
     * BigDecimal keeps amounts exact. A null value means unset, not zero, so check for null before
     * arithmetic.
     */
    private BigDecimal actualReturnAmount;

    private BigDecimal applyReturnAmount;

    private String sysSource;

    private String returnCode;

    private String merchantName;

    private String storeName;

    /**
     * Date is mutable and the getter returns the stored instance. A caller changing the result
     * changes this record's refundTime.
     */
    private Date refundTime;

    /**
     * Stored as given and never applied to the amounts here.
     */
    private String currencyCode;

    private String returnReason;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }
}
