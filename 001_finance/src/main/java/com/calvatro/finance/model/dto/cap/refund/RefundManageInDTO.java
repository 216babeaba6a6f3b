/*
 * Carries a refund request as a mutable, serializable bean. It holds order identifiers, BigDecimal
 * amounts, merchant, store, channel and user details, refund identifiers, reason and sub-status.
 * It also holds lists of RefundManageDetailInDTO and CapRefundConfigDTO. Each field starts null
 * and is set and read only through its getter and setter. The class does no validation, no
 * arithmetic between its amounts and no copying of the lists it is given.
 */
package com.calvatro.finance.model.dto.cap.refund;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RefundManageInDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * orderCode, supOrderCode and outOrderCode are three separate Strings; none is derived from
     * another here.
     */
    private String supOrderCode;

    /**
     * refundSupAmount, payAmount and payCouponAmount are independent BigDecimal values. Nothing
     * here relates them, so a refund larger than payAmount is stored as given.
     */
    private BigDecimal refundSupAmount;

    /**
     * Null until set; compare with equals, not ==.
     */
    private Integer refundType;

    /**
     * Held by reference, and null stays distinct from an empty list; callers reading it must
     * handle both.
     */
    private List<RefundManageDetailInDTO> refundManageDetailInDTOs;

    /**
     * source and env are free-form Strings; the class restricts neither to a fixed set of values.
     */
    private String source;

    private String env;

    private BigDecimal payAmount;

    private Long merchantId;

    private String merchantName;

    private String merchantCode;

    private String merchantType;

    private String mobile;

    private Long userId;

    private Integer orderPromotionType;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private String channelCode;

    private String channelName;

    /**
     * Kept as the caller's list instance, so later changes the caller makes to that list show
     * through this getter.
     */
    private List<CapRefundConfigDTO> autoRefundConfigList;

    private String currencyCode;

    /**
     * The name is kept as spelled, and by JavaBeans naming the property derived from
     * getRefundBtachNo and setRefundBtachNo is refundBtachNo.
     */
    private String refundBtachNo;

    /**
     * refundApplyNo and refundId are separate Strings, and neither is filled from the other.
     */
    private String refundApplyNo;

    private String refundId;

    /**
     * An Integer that starts null; it is set independently of refundType, and the two are not
     * checked against each other.
     */
    private Integer refundSubStatus;

    private String refundReason;

    private String refundMsg;

    private BigDecimal payCouponAmount;

    /**
     * companyType and merchantType are Strings, while refundType and refundSubStatus are Integers,
     * so comparisons need the matching type.
     */
    private String companyType;

    private String aftersaleCode;

    private String offlinePaySerial;

    private String outOrderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSupOrderCode() {
        return supOrderCode;
    }

    public void setSupOrderCode(String supOrderCode) {
        this.supOrderCode = supOrderCode;
    }

    public BigDecimal getRefundSupAmount() {
        return refundSupAmount;
    }

    public void setRefundSupAmount(BigDecimal refundSupAmount) {
        this.refundSupAmount = refundSupAmount;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }

    public List<RefundManageDetailInDTO> getRefundManageDetailInDTOs() {
        return refundManageDetailInDTOs;
    }

    public void setRefundManageDetailInDTOs(List<RefundManageDetailInDTO> refundManageDetailInDTOs) {
        this.refundManageDetailInDTOs = refundManageDetailInDTOs;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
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

    public List<CapRefundConfigDTO> getAutoRefundConfigList() {
        return autoRefundConfigList;
    }

    public void setAutoRefundConfigList(List<CapRefundConfigDTO> autoRefundConfigList) {
        this.autoRefundConfigList = autoRefundConfigList;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getRefundBtachNo() {
        return refundBtachNo;
    }

    public void setRefundBtachNo(String refundBtachNo) {
        this.refundBtachNo = refundBtachNo;
    }

    public String getRefundApplyNo() {
        return refundApplyNo;
    }

    public void setRefundApplyNo(String refundApplyNo) {
        this.refundApplyNo = refundApplyNo;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public Integer getRefundSubStatus() {
        return refundSubStatus;
    }

    public void setRefundSubStatus(Integer refundSubStatus) {
        this.refundSubStatus = refundSubStatus;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundMsg() {
        return refundMsg;
    }

    public void setRefundMsg(String refundMsg) {
        this.refundMsg = refundMsg;
    }

    public BigDecimal getPayCouponAmount() {
        return payCouponAmount;
    }

    public void setPayCouponAmount(BigDecimal payCouponAmount) {
        this.payCouponAmount = payCouponAmount;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getAftersaleCode() {
        return aftersaleCode;
    }

    public void setAftersaleCode(String aftersaleCode) {
        this.aftersaleCode = aftersaleCode;
    }

    public String getOfflinePaySerial() {
        return offlinePaySerial;
    }

    public void setOfflinePaySerial(String offlinePaySerial) {
        this.offlinePaySerial = offlinePaySerial;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }
}
