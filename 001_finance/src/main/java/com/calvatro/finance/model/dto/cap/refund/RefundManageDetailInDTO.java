/*
 * Carries the input for one refund detail: the refund code and apply number, the account type and
 * id the money comes from, the payment number, several amounts, and promotion, company and
 * merchant classifiers. All fields are read and written through plain accessors. There is no
 * validation, no defaults and no arithmetic.
 */
package com.calvatro.finance.model.dto.cap.refund;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class is Serializable but declares no serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value and makes earlier
 * serialized instances unreadable.
 */
public class RefundManageDetailInDTO implements Serializable {
    /** 机构号 */
    private String deviceNo;
    private String refundmentCode;
    /** 退款资金来源 */
    private Integer refundAccountType;
    /** 退款资金id */
    private Long refundAccountId;

    /**
     * Three separate refund-related identifiers live in this class: this one, refundmentCode and
     * refundApplyNo. Each is set on its own, and none is derived from another.
     */
    private String refundPayNo;

    /**
     * 退款金额
     */
    private BigDecimal refundSubAmount;


    /**
     * refundInitAmount and refundSubAmount are independent BigDecimal fields. No relation between
     * them is enforced here, and either may be null.
     */
    private BigDecimal refundInitAmount;

    private Integer orderPromotionType;

    private String companyType;

    private String merchantType;

    private String refundApplyNo;

    /**
     * Coupon amount as a BigDecimal. Like the other amounts, its scale is whatever the caller
     * supplies. BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal payCouponAmount;

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public BigDecimal getRefundInitAmount() {
        return refundInitAmount;
    }

    public void setRefundInitAmount(BigDecimal refundInitAmount) {
        this.refundInitAmount = refundInitAmount;
    }

    public String getRefundPayNo() {
        return refundPayNo;
    }

    public void setRefundPayNo(String refundPayNo) {
        this.refundPayNo = refundPayNo;
    }

    public String getRefundmentCode() {
        return refundmentCode;
    }

    public void setRefundmentCode(String refundmentCode) {
        this.refundmentCode = refundmentCode;
    }

    public Integer getRefundAccountType() {
        return refundAccountType;
    }

    public void setRefundAccountType(Integer refundAccountType) {
        this.refundAccountType = refundAccountType;
    }

    public Long getRefundAccountId() {
        return refundAccountId;
    }

    public void setRefundAccountId(Long refundAccountId) {
        this.refundAccountId = refundAccountId;
    }

    public BigDecimal getRefundSubAmount() {
        return refundSubAmount;
    }

    public void setRefundSubAmount(BigDecimal refundSubAmount) {
        this.refundSubAmount = refundSubAmount;
    }

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
    }

    public String getRefundApplyNo() {
        return refundApplyNo;
    }

    public void setRefundApplyNo(String refundApplyNo) {
        this.refundApplyNo = refundApplyNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public BigDecimal getPayCouponAmount() {
        return payCouponAmount;
    }

    public void setPayCouponAmount(BigDecimal payCouponAmount) {
        this.payCouponAmount = payCouponAmount;
    }
}
