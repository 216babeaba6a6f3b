/*
 * A plain bean on top of BaseVO for one insured order line in a monthly claim bill. It holds the
 * claim link, insurance and liability codes, order code, bill dates and type, fee type and
 * amounts, payment type, bank account fields and a social security third party amount. Every
 * setter stores its argument as given, and no field is computed from another. Boxed fields read
 * null until set, so readers must treat null as absent, not as zero.
 */
package com.calvatro.finance.model.vo.dhag;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class BaoxianDhagInsuredOrderMonthlyVO extends BaseVO {
    /**
     * claimId is a Long and claimMonthNo an Integer, both null until set. Neither is resolved
     * against a claim here.
     */
    private Long claimId;
    private Integer claimMonthNo;
    private String insuranceCode;
    private String benefitLiabilityCode;
    private String insuredCompanyName;
    private String orderCode;
    /**
     * Set on its own, and not tied to settlementAmount or to the fee amounts below.
     */
    private BigDecimal payAmount;
    /**
     * billMonth and billDate are separate Dates, and nothing derives the month from the date.
     */
    private Date billMonth;
    private Date billDate;
    /**
     * An Integer code, while billFeeType below is a String. This class holds a mapping for
     * neither.
     */
    private Integer billType;
    private String billNumber;
    /**
     * Nothing here checks that billStartTime is at or before billEndTime.
     */
    private Date billStartTime;
    private Date billEndTime;
    private String billFeeType;
    /**
     * The four amounts from here to adjustmentAmount are independent fields. settlementAmount is
     * not computed from billOriginFeeAmount minus billDeductionAmount, nor adjusted by
     * adjustmentAmount, so a reader who needs that relation must check it.
     */
    private BigDecimal billOriginFeeAmount;
    private BigDecimal billDeductionAmount;
    private BigDecimal settlementAmount;
    private BigDecimal adjustmentAmount;
    /**
     * An Integer code with no mapping held here.
     */
    private Integer paymentType;
    /**
     * The bank fields are plain Strings, stored and returned as given with no format check.
     */
    private String bankCode;
    private String bankName;
    private String bankAccountNumber;
    private String bankAccountHolderName;
    /**
     * A String, not a boolean or an enum, so any value is accepted.
     */
    private String publicPrivateIndicator;
    /**
     * A BigDecimal like the other amounts, with no scale fixed here. This class does not include
     * it in any total.
     */
    private BigDecimal socialSecurityThirdPartyPaymentAmount;

    public Long getClaimId() {
        return claimId;
    }

    public void setClaimId(Long claimId) {
        this.claimId = claimId;
    }

    public Integer getClaimMonthNo() {
        return claimMonthNo;
    }

    public void setClaimMonthNo(Integer claimMonthNo) {
        this.claimMonthNo = claimMonthNo;
    }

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

    public String getInsuredCompanyName() {
        return insuredCompanyName;
    }

    public void setInsuredCompanyName(String insuredCompanyName) {
        this.insuredCompanyName = insuredCompanyName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        // Stores the caller's Date object, not a copy; the same holds for the other Date setters
        // in this class.
        this.billDate = billDate;
    }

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

    public Date getBillStartTime() {
        return billStartTime;
    }

    public void setBillStartTime(Date billStartTime) {
        this.billStartTime = billStartTime;
    }

    public Date getBillEndTime() {
        return billEndTime;
    }

    public void setBillEndTime(Date billEndTime) {
        this.billEndTime = billEndTime;
    }

    public String getBillFeeType() {
        return billFeeType;
    }

    public void setBillFeeType(String billFeeType) {
        this.billFeeType = billFeeType;
    }

    public BigDecimal getBillOriginFeeAmount() {
        return billOriginFeeAmount;
    }

    public void setBillOriginFeeAmount(BigDecimal billOriginFeeAmount) {
        this.billOriginFeeAmount = billOriginFeeAmount;
    }

    public BigDecimal getBillDeductionAmount() {
        return billDeductionAmount;
    }

    public void setBillDeductionAmount(BigDecimal billDeductionAmount) {
        this.billDeductionAmount = billDeductionAmount;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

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

    public BigDecimal getSocialSecurityThirdPartyPaymentAmount() {
        return socialSecurityThirdPartyPaymentAmount;
    }

    public void setSocialSecurityThirdPartyPaymentAmount(BigDecimal socialSecurityThirdPartyPaymentAmount) {
        this.socialSecurityThirdPartyPaymentAmount = socialSecurityThirdPartyPaymentAmount;
    }
}
