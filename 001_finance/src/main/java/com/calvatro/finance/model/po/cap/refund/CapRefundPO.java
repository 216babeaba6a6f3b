/*
 * Carries one refund record as a mutable bean. It holds the merchant, store and channel
 * identifiers, the order, supplier-order and aftersale codes, three Long amounts, an Integer
 * status and type, and an apply time. Every accessor reads or writes its field directly, with no
 * validation, defaulting or derived value. Whatever a caller sets is exactly what is stored and
 * returned.
 */
package com.calvatro.finance.model.po.cap.refund;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table cap_refund; the audit columns come from BasePO.
 */
public class CapRefundPO extends BasePO implements Serializable {

    /**
     * Fixed at 1 so that adding or removing fields keeps older serialized instances readable.
     * Under Java serialization, a field absent from the stream is left null here and a removed one
     * is ignored.
     */
    private static final long serialVersionUID = 1L;

    private Long entityId;

    /**
     * Amounts in this class are Long, while the channel bill and flow classes use BigDecimal.
     * Nothing here fixes a unit or scale, so any conversion between them must choose one
     * explicitly.
     */
    private Long refundSupAmount;

    private Long payCouponAmount;

    /**
     * Status and type are stored as raw Integer codes with no range check. Unboxing a null one
     * into an int throws NullPointerException.
     */
    private Integer refundSupStatus;

    /**
     * The Date is held by reference: the getter returns and the setter keeps the same mutable
     * object, so changing that object afterwards changes this record too.
     */
    private Date refundApplyTime;

    private Long payAmount;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private String currencyCode;

    private String env;

    private String channelCode;

    private String channelName;

    private String supOrderCode;

    private String orderCode;

    private String aftersaleCode;

    private Integer refundType;

    public Long getEntityId() {
        return entityId;
    }

    /**
     * Like every setter here, this accepts null and simply clears the field; no identifier is
     * required to be present.
     */
    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Long getRefundSupAmount() {
        return refundSupAmount;
    }

    public void setRefundSupAmount(Long refundSupAmount) {
        this.refundSupAmount = refundSupAmount;
    }

    public Long getPayCouponAmount() {
        return payCouponAmount;
    }

    public void setPayCouponAmount(Long payCouponAmount) {
        this.payCouponAmount = payCouponAmount;
    }

    public Integer getRefundSupStatus() {
        return refundSupStatus;
    }

    public void setRefundSupStatus(Integer refundSupStatus) {
        this.refundSupStatus = refundSupStatus;
    }

    public Date getRefundApplyTime() {
        return refundApplyTime;
    }

    public void setRefundApplyTime(Date refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getSupOrderCode() {
        return supOrderCode;
    }

    public void setSupOrderCode(String supOrderCode) {
        this.supOrderCode = supOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAftersaleCode() {
        return aftersaleCode;
    }

    public void setAftersaleCode(String aftersaleCode) {
        this.aftersaleCode = aftersaleCode;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }
}
