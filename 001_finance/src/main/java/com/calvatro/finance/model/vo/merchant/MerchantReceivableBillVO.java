/*
 * Carries one merchant receivable bill row as a plain mutable bean: order and return codes, the
 * merchant and channel it belongs to, its check state and times, and a set of money amounts. Each
 * getter returns the field as stored and each setter overwrites it with no check, so every field
 * is null until set and null is accepted. No amount is derived from another inside this class.
 * Fields such as merchantReceivableAmount hold whatever the caller put there, and keeping them
 * consistent with the other amounts is left to that code.
 */
package com.calvatro.finance.model.vo.merchant;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseVO, so an instance also carries whatever state that base class declares, in addition
 * to the fields below.
 */
public class MerchantReceivableBillVO extends BaseVO {
    private Long refNotesId;
    private String orderCode;
    private String outOrderCode;
    /**
     * The return codes sit beside the order codes, and nothing here requires either pair, so a row
     * may carry order codes, return codes, both or neither.
     */
    private String returnCode;
    private String outReturnCode;
    private Date billDate;
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    /**
     * payMethod, checkStatus, orderBusinessType and orderType are boxed Integer codes whose
     * allowed values are not checked here; unboxing one that is still null into an int throws
     * NullPointerException.
     */
    private Integer payMethod;
    private String channelCode;
    private String channelName;
    /**
     * The amounts are BigDecimal, so equals also compares scale: 1.0 and 1.00 are not equal. Use
     * compareTo to compare amounts, and add or subtract to combine them without floating point
     * rounding.
     */
    private BigDecimal thirdShareAmount;
    private BigDecimal userPaymentReceivableAmount;
    private Integer checkStatus;
    private BigDecimal payAmount;
    private BigDecimal originProductTotalAmount;
    private BigDecimal originFreightTotalAmount;
    private BigDecimal couponDiscountAmount;
    private BigDecimal freightDiscountAmount;
    private BigDecimal medicalInsurePayAmount;
    private BigDecimal personMedicalInsureAmount;
    private BigDecimal insureClaimsAmount;
    /**
     * Set on its own and never recomputed here: setting couponDiscountAmount or payAmount
     * afterwards leaves this value as it was.
     */
    private BigDecimal merchantReceivableAmount;
    private Integer orderBusinessType;
    private Integer orderType;
    /**
     * checkTime and checkAgreementTime are independent and may each be null; nothing here orders
     * one before the other.
     */
    private Date checkTime;
    private Date checkAgreementTime;

    public Long getRefNotesId() {
        return refNotesId;
    }

    public void setRefNotesId(Long refNotesId) {
        this.refNotesId = refNotesId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    /**
     * Returns the same mutable Date instance that was set, so calling setTime on the result also
     * changes this bill's date.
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

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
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

    public BigDecimal getThirdShareAmount() {
        return thirdShareAmount;
    }

    public void setThirdShareAmount(BigDecimal thirdShareAmount) {
        this.thirdShareAmount = thirdShareAmount;
    }

    public BigDecimal getUserPaymentReceivableAmount() {
        return userPaymentReceivableAmount;
    }

    public void setUserPaymentReceivableAmount(BigDecimal userPaymentReceivableAmount) {
        this.userPaymentReceivableAmount = userPaymentReceivableAmount;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getOriginProductTotalAmount() {
        return originProductTotalAmount;
    }

    public void setOriginProductTotalAmount(BigDecimal originProductTotalAmount) {
        this.originProductTotalAmount = originProductTotalAmount;
    }

    public BigDecimal getOriginFreightTotalAmount() {
        return originFreightTotalAmount;
    }

    public void setOriginFreightTotalAmount(BigDecimal originFreightTotalAmount) {
        this.originFreightTotalAmount = originFreightTotalAmount;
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

    public BigDecimal getMedicalInsurePayAmount() {
        return medicalInsurePayAmount;
    }

    public void setMedicalInsurePayAmount(BigDecimal medicalInsurePayAmount) {
        this.medicalInsurePayAmount = medicalInsurePayAmount;
    }

    public BigDecimal getPersonMedicalInsureAmount() {
        return personMedicalInsureAmount;
    }

    public void setPersonMedicalInsureAmount(BigDecimal personMedicalInsureAmount) {
        this.personMedicalInsureAmount = personMedicalInsureAmount;
    }

    public BigDecimal getInsureClaimsAmount() {
        return insureClaimsAmount;
    }

    public void setInsureClaimsAmount(BigDecimal insureClaimsAmount) {
        this.insureClaimsAmount = insureClaimsAmount;
    }

    public BigDecimal getMerchantReceivableAmount() {
        return merchantReceivableAmount;
    }

    public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount) {
        this.merchantReceivableAmount = merchantReceivableAmount;
    }

    public Integer getOrderBusinessType() {
        return orderBusinessType;
    }

    public void setOrderBusinessType(Integer orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(Date checkAgreementTime) {
        this.checkAgreementTime = checkAgreementTime;
    }
}
