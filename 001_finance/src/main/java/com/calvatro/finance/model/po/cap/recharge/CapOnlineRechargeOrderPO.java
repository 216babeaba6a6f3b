/*
 * Holds one online recharge order row as a mutable bean whose getters and setters store and return
 * values unchanged. Unlike the offline recharge classes, it keeps a single BigDecimal amount with
 * one currency code, plus a status, a pay type and a pay serial. It has no attachment or audit
 * fields.
 */
package com.calvatro.finance.model.po.cap.recharge;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_online_recharge_order; the audit columns come from BasePO.
 */
public class CapOnlineRechargeOrderPO extends BasePO implements Serializable {

    /**
     * The fixed UID lets Java serialization read older streams after fields are added, leaving the
     * new fields null.
     */
    private static final long serialVersionUID = 1L;

    private String rechargeCode;

    /**
     * BigDecimal equals is scale-sensitive: 10.0 and 10.00 differ under equals, but compareTo
     * returns 0.
     */
    private BigDecimal rechargeAmount;

    /**
     * Free-form String, unlike the Integer payType. No value set here is checked.
     */
    private String rechargeSourcePlatform;

    private Integer payType;

    private Date payTime;

    /**
     * Integer status with no transition rules here. Any value, including null, can be set at any
     * time.
     */
    private Integer rechargeStatus;

    /**
     * rechargeAccountId and rechargeAccountType are set separately. Nothing here checks that they
     * agree.
     */
    private Long rechargeAccountId;

    private String rechargeCurrencyCode;

    private Integer rechargeAccountType;

    private Long applicantId;

    private String applicantName;

    private Integer applicantType;

    private String paySerial;

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public BigDecimal getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(BigDecimal rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRechargeSourcePlatform() {
        return rechargeSourcePlatform;
    }

    public void setRechargeSourcePlatform(String rechargeSourcePlatform) {
        this.rechargeSourcePlatform = rechargeSourcePlatform;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    /**
     * Returns the stored Date object, so mutating the result changes this order's payTime.
     */
    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Integer getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(Integer rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public Long getRechargeAccountId() {
        return rechargeAccountId;
    }

    public void setRechargeAccountId(Long rechargeAccountId) {
        this.rechargeAccountId = rechargeAccountId;
    }

    public String getRechargeCurrencyCode() {
        return rechargeCurrencyCode;
    }

    public void setRechargeCurrencyCode(String rechargeCurrencyCode) {
        this.rechargeCurrencyCode = rechargeCurrencyCode;
    }

    public Integer getRechargeAccountType() {
        return rechargeAccountType;
    }

    public void setRechargeAccountType(Integer rechargeAccountType) {
        this.rechargeAccountType = rechargeAccountType;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public Integer getApplicantType() {
        return applicantType;
    }

    public void setApplicantType(Integer applicantType) {
        this.applicantType = applicantType;
    }

    public String getPaySerial() {
        return paySerial;
    }

    public void setPaySerial(String paySerial) {
        this.paySerial = paySerial;
    }
}
