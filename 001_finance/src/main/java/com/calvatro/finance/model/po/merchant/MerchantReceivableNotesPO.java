/*
 * Holds one merchant receivable record as a plain mutable bean: private fields with a public
 * getter and setter each, no constructor logic and no checks, on top of the fields inherited from
 * BasePO. Values enter only through the setters and leave only through the getters, so whatever a
 * caller or mapper sets is what later readers see, including null. Every field is a reference
 * type, so each one starts as null, and a caller cannot tell an unset amount or code from one set
 * to null.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table merchant_receivable_notes; the audit columns come from BasePO.
 */
public class MerchantReceivableNotesPO extends BasePO implements Serializable {

    /**
     * Fixed at 1 so Java serialization keeps matching streams written before a compatible change.
     * Changing it makes those streams fail to deserialize with InvalidClassException. Adding a
     * field alone keeps them readable, with the new field left null.
     */
    private static final long serialVersionUID = 1L;

    private String refundVoucher;

    private String orderCode;

    private String merchantNo;

    private String channelName;

    /**
     * Integer codes such as this one, payMethod, orderType and chargeStatus are not checked
     * against any range here. Unboxing one that is still null into an int throws
     * NullPointerException.
     */
    private Integer orderBusinessType;

    private Integer payMethod;

    private Integer orderType;

    private String outOrderCode;

    private String outReturnCode;

    private String thirdReturnOrderCode;

    /**
     * Stored and returned as the same Date instance, so a caller that mutates the Date it passed
     * in or got back changes this record too; chargeTime behaves the same way.
     */
    private Date billDate;

    private Long merchantId;

    private String merchantName;

    private String channelCode;

    private Long refId;

    /**
     * Money values are BigDecimal and keep whatever scale they were given. BigDecimal.equals
     * counts scale, so 10.0 and 10.00 are unequal under equals while compareTo returns 0 for them,
     * which matters when matching these amounts against others.
     */
    private BigDecimal originFreightTotalAmount;

    private BigDecimal payAmount;

    private Integer chargeStatus;

    private Date chargeTime;

    private BigDecimal thirdShareAmount;

    private BigDecimal originProductTotalAmount;

    private BigDecimal couponDiscountAmount;

    private BigDecimal freightDiscountAmount;

    private String returnCode;

    /**
     * The three insurance amounts are independent fields; nothing in this class adds them up or
     * ties them to payAmount, so any total has to be computed by the caller.
     */
    private BigDecimal medicalInsurancePayAmount;

    private BigDecimal insuranceClaimsAmount;

    private BigDecimal personalMedicalInsuranceAmount;

    private String paymentNo;

    public String getRefundVoucher() {
        return refundVoucher;
    }

    public void setRefundVoucher(String refundVoucher) {
        this.refundVoucher = refundVoucher;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getOrderBusinessType() {
        return orderBusinessType;
    }

    public void setOrderBusinessType(Integer orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public String getThirdReturnOrderCode() {
        return thirdReturnOrderCode;
    }

    public void setThirdReturnOrderCode(String thirdReturnOrderCode) {
        this.thirdReturnOrderCode = thirdReturnOrderCode;
    }

    /**
     * Hands back the stored reference rather than a copy, so reading or formatting it is harmless
     * but calling setTime on the result alters this record.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public BigDecimal getOriginFreightTotalAmount() {
        return originFreightTotalAmount;
    }

    public void setOriginFreightTotalAmount(BigDecimal originFreightTotalAmount) {
        this.originFreightTotalAmount = originFreightTotalAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    /**
     * Accepts null and negative values alike, and applies no arithmetic or rounding on the way in.
     */
    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(Integer chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public Date getChargeTime() {
        return chargeTime;
    }

    /**
     * Like setBillDate, keeps the caller's Date object itself, so reusing one Date across several
     * records makes them share the same time.
     */
    public void setChargeTime(Date chargeTime) {
        this.chargeTime = chargeTime;
    }

    public BigDecimal getThirdShareAmount() {
        return thirdShareAmount;
    }

    public void setThirdShareAmount(BigDecimal thirdShareAmount) {
        this.thirdShareAmount = thirdShareAmount;
    }

    public BigDecimal getOriginProductTotalAmount() {
        return originProductTotalAmount;
    }

    public void setOriginProductTotalAmount(BigDecimal originProductTotalAmount) {
        this.originProductTotalAmount = originProductTotalAmount;
    }

    public BigDecimal getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    public void setCouponDiscountAmount(BigDecimal couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    public BigDecimal getFreightDiscountAmount() {
        return freightDiscountAmount;
    }

    public void setFreightDiscountAmount(BigDecimal freightDiscountAmount) {
        this.freightDiscountAmount = freightDiscountAmount;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public BigDecimal getMedicalInsurancePayAmount() {
        return medicalInsurancePayAmount;
    }

    public void setMedicalInsurancePayAmount(BigDecimal medicalInsurancePayAmount) {
        this.medicalInsurancePayAmount = medicalInsurancePayAmount;
    }

    public BigDecimal getInsuranceClaimsAmount() {
        return insuranceClaimsAmount;
    }

    public void setInsuranceClaimsAmount(BigDecimal insuranceClaimsAmount) {
        this.insuranceClaimsAmount = insuranceClaimsAmount;
    }

    public BigDecimal getPersonalMedicalInsuranceAmount() {
        return personalMedicalInsuranceAmount;
    }

    public void setPersonalMedicalInsuranceAmount(BigDecimal personalMedicalInsuranceAmount) {
        this.personalMedicalInsuranceAmount = personalMedicalInsuranceAmount;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    /**
     * paymentNo, refundVoucher and the order and return codes are plain Strings with no trimming
     * or format check, so leading or trailing spaces set here stay in the value.
     */
    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}
