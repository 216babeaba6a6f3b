/*
 * Carries a return and refund record: return and refund status codes with display text, a reason,
 * order and return codes, merchant and store names, a currency code, an applied return amount and
 * timestamps, together with a refund-time range. It contains only fields and accessors, no method
 * touches more than one field, and nothing is checked or filled in when an instance is created.
 */
package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FinSoReturnDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * refundTimeStart and refundTimeEnd are stored as given. Nothing here checks that start
     * precedes end or that refundTime falls between them, and either bound may be null.
     */
    private Date refundTimeStart;

    private Date refundTimeEnd;

    /**
     * returnStatusText is not derived from returnStatus, and refundStatusText is not derived from
     * refundStatus, so each pair must be set together to stay consistent.
     */
    private String returnStatusText;

    private Integer returnStatus;

    private String refundStatusText;

    private Integer refundStatus;

    private String returnReason;

    private Date refundTime;

    /**
     * refundTimeText sits beside refundTime, but nothing converts between them, so updating the
     * Date leaves the text unchanged.
     */
    private String refundTimeText;

    private String orderCode;

    private String returnCode;

    private String merchantName;

    private String storeName;

    private String currencyCode;

    /**
     * BigDecimal equals compares scale as well as value, so 5.0 and 5.00 are unequal under equals
     * but equal under compareTo. currencyCode is a separate field and is not attached to this
     * amount.
     */
    private BigDecimal applyReturnAmount;

    /**
     * createTime, like the other Date fields here, is shared by reference with callers of the
     * getter and setter.
     */
    private Date createTime;

    public Date getRefundTimeStart() {
        return refundTimeStart;
    }

    public void setRefundTimeStart(Date refundTimeStart) {
        this.refundTimeStart = refundTimeStart;
    }

    public Date getRefundTimeEnd() {
        return refundTimeEnd;
    }

    public void setRefundTimeEnd(Date refundTimeEnd) {
        this.refundTimeEnd = refundTimeEnd;
    }

    public String getReturnStatusText() {
        return returnStatusText;
    }

    public void setReturnStatusText(String returnStatusText) {
        this.returnStatusText = returnStatusText;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getRefundStatusText() {
        return refundStatusText;
    }

    public void setRefundStatusText(String refundStatusText) {
        this.refundStatusText = refundStatusText;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundTimeText() {
        return refundTimeText;
    }

    public void setRefundTimeText(String refundTimeText) {
        this.refundTimeText = refundTimeText;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
