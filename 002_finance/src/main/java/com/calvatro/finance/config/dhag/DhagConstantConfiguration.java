/*
 * Binds the settings under the dhag.constant prefix into a Spring bean. Spring Boot's
 * ConfigurationProperties binding calls each setter with the matching property, converting the
 * text to Integer where the field is Integer. For example, a property dhag.constant.bill-type set
 * to 2 reaches setBillType as the Integer 2. Other beans read the values through the getters after
 * startup. No field has a default, so a property missing from the settings leaves its field null.
 */
package com.calvatro.finance.config.dhag;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Fixed values of the insurer's monthly claim reconciliation (bank account, bill and claim types),
 * read from the settings under "dhag.constant".
 */
@Component
@ConfigurationProperties(prefix = "dhag.constant")
public class DhagConstantConfiguration {

    /**
     * 保险产品编码
     */
    private String insuranceCode;

    /**
     * 保险责任编码
     */
    private String benefitLiabilityCode;

    /**
     * 账单类型
     */
    private Integer billType;

    /**
     * 账单号
     */
    private String billNumber;

    /**
     * 账单费用类型
     */
    private String billFeeType;

    /**
     * 支付方式
     */
    private Integer paymentType;

    /**
     * 收款银行编码
     */
    private String bankCode;

    /**
     * 收款银行名称
     */
    private String bankName;

    /**
     * 收款银行账号
     */
    private String bankAccountNumber;

    /**
     * 收款账户名
     */
    private String bankAccountHolderName;

    /**
     * 对公对私标识
     */
    private String publicPrivateIndicator;

    /**
     * 社保第三方支付金额
     */
    private String socialSecurityThirdPartyPaymentAmount;

    /**
     * 理赔类型
     */
    private Integer claimType;

    /**
     * 理赔原因
     */
    private String claimReason;

    /**
     * Each getter hands back the bound value as is; an unset property reads as null, not as an
     * empty string.
     */
    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getBenefitLiabilityCode() {
        return benefitLiabilityCode;
    }

    public void setBenefitLiabilityCode(String benefitLiabilityCode) {
        this.benefitLiabilityCode = benefitLiabilityCode;
    }

    /**
     * billType, paymentType and claimType are Integer, so a non-numeric value under these keys
     * fails binding at startup instead of arriving as text.
     */
    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBillFeeType() {
        return billFeeType;
    }

    public void setBillFeeType(String billFeeType) {
        this.billFeeType = billFeeType;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * The bank code, name, account number and holder name describe one receiving account, but each
     * binds on its own; nothing here checks that all four are present or that they belong
     * together.
     */
    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankAccountHolderName() {
        return bankAccountHolderName;
    }

    public void setBankAccountHolderName(String bankAccountHolderName) {
        this.bankAccountHolderName = bankAccountHolderName;
    }

    public String getPublicPrivateIndicator() {
        return publicPrivateIndicator;
    }

    public void setPublicPrivateIndicator(String publicPrivateIndicator) {
        this.publicPrivateIndicator = publicPrivateIndicator;
    }

    /**
     * The social security third-party payment amount is bound as a String, not a number, so it
     * keeps the exact text of the setting and any arithmetic needs a conversion by the reader.
     */
    public String getSocialSecurityThirdPartyPaymentAmount() {
        return socialSecurityThirdPartyPaymentAmount;
    }

    public void setSocialSecurityThirdPartyPaymentAmount(String socialSecurityThirdPartyPaymentAmount) {
        this.socialSecurityThirdPartyPaymentAmount = socialSecurityThirdPartyPaymentAmount;
    }

    public Integer getClaimType() {
        return claimType;
    }

    public void setClaimType(Integer claimType) {
        this.claimType = claimType;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }
}
