/*
 * Holds one bookkeeping entry as plain mutable state: thirty-six private fields, each behind a
 * getter and setter that store and return the value unchanged. It carries source attributes such
 * as channel, store, payment and business types alongside posting attributes such as a subject
 * code, a direction, debit and credit amounts and a voucher abstract. No method derives the
 * posting side from the source side or checks one against the other. Callers must set every field
 * they need, and any field left unset reads back as null.
 */
package com.calvatro.finance.model.vo.platform;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class PlatformBookkeepingVO extends BaseVO {
    /**
     * amount is independent of debitAmount and creditAmount; no setter copies it into either one
     * based on bookkeepingDirection.
     */
    private BigDecimal amount;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * platformPaymentType, basePaymentType and paymentPlatformType are three separate Integer
     * fields; none is filled from another, so each must be set on its own.
     */
    private Integer platformPaymentType;
    private String platformPaymentTypeName;
    /**
     * businessTypeGroupEnum, businessTypeEnum and their String counterparts are all set
     * separately, so codes and texts stay consistent only if the caller keeps them so.
     */
    private Integer businessTypeGroupEnum;
    private String businessTypeGroup;
    private Integer businessTypeEnum;
    private String businessType;
    private String erpNewBillingType;
    /**
     * taxRate is stored as given, with no rounding or range check, and no amount here is computed
     * from it.
     */
    private BigDecimal taxRate;
    /**
     * amountType is a String with no fixed set of values defined here, and nothing ties it to
     * amount.
     */
    private String amountType;
    private Integer basePaymentType;
    private String basePaymentTypeName;
    /**
     * businessTypeFinalName is its own field; no getter builds it from businessType or
     * businessTypeGroup.
     */
    private String businessTypeFinalName;
    private String remark;
    private String settlementBillCode;
    private Date billMonth;
    private Integer paymentPlatformType;
    private String paymentPlatformName;
    private String merchantAccountNo;
    private Integer accountMain;
    private String accountMainName;
    /**
     * bookkeepingSubjectCode and subjectName are stored separately, so nothing here confirms that
     * the name belongs to the code.
     */
    private String bookkeepingSubjectCode;
    private String subjectName;
    /**
     * bookkeepingDirection is an Integer, so an unset value is null rather than zero, and its
     * value is not checked against debitAmount or creditAmount.
     */
    private Integer bookkeepingDirection;
    /**
     * debitAmount and creditAmount are set separately; nothing here requires one of them to be
     * null or zero, or that entries balance.
     */
    private BigDecimal debitAmount;
    private BigDecimal creditAmount;
    /**
     * checkProjectJson is an opaque String that is not parsed or validated here, and
     * checkProjectText is not derived from it, so the two can disagree if only one is set.
     */
    private String checkProjectJson;
    private String checkProjectText;
    private String mainProjectCode;
    /**
     * cashType is a nullable Integer with no allowed range enforced here.
     */
    private Integer cashType;
    /**
     * voucherAbstract is free text with no length or content check.
     */
    private String voucherAbstract;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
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

    public Integer getPlatformPaymentType() {
        return platformPaymentType;
    }

    public void setPlatformPaymentType(Integer platformPaymentType) {
        this.platformPaymentType = platformPaymentType;
    }

    public String getPlatformPaymentTypeName() {
        return platformPaymentTypeName;
    }

    public void setPlatformPaymentTypeName(String platformPaymentTypeName) {
        this.platformPaymentTypeName = platformPaymentTypeName;
    }

    public Integer getBusinessTypeGroupEnum() {
        return businessTypeGroupEnum;
    }

    public void setBusinessTypeGroupEnum(Integer businessTypeGroupEnum) {
        this.businessTypeGroupEnum = businessTypeGroupEnum;
    }

    public String getBusinessTypeGroup() {
        return businessTypeGroup;
    }

    public void setBusinessTypeGroup(String businessTypeGroup) {
        this.businessTypeGroup = businessTypeGroup;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public Integer getBasePaymentType() {
        return basePaymentType;
    }

    public void setBasePaymentType(Integer basePaymentType) {
        this.basePaymentType = basePaymentType;
    }

    public String getBasePaymentTypeName() {
        return basePaymentTypeName;
    }

    public void setBasePaymentTypeName(String basePaymentTypeName) {
        this.basePaymentTypeName = basePaymentTypeName;
    }

    public String getBusinessTypeFinalName() {
        return businessTypeFinalName;
    }

    public void setBusinessTypeFinalName(String businessTypeFinalName) {
        this.businessTypeFinalName = businessTypeFinalName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSettlementBillCode() {
        return settlementBillCode;
    }

    public void setSettlementBillCode(String settlementBillCode) {
        this.settlementBillCode = settlementBillCode;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        // Keeps the caller's Date object rather than a copy, so later changes through the caller's
        // reference also change billMonth here.
        this.billMonth = billMonth;
    }

    public Integer getPaymentPlatformType() {
        return paymentPlatformType;
    }

    public void setPaymentPlatformType(Integer paymentPlatformType) {
        this.paymentPlatformType = paymentPlatformType;
    }

    public String getPaymentPlatformName() {
        return paymentPlatformName;
    }

    public void setPaymentPlatformName(String paymentPlatformName) {
        this.paymentPlatformName = paymentPlatformName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getAccountMain() {
        return accountMain;
    }

    public void setAccountMain(Integer accountMain) {
        this.accountMain = accountMain;
    }

    public String getAccountMainName() {
        return accountMainName;
    }

    public void setAccountMainName(String accountMainName) {
        this.accountMainName = accountMainName;
    }

    public String getBookkeepingSubjectCode() {
        return bookkeepingSubjectCode;
    }

    public void setBookkeepingSubjectCode(String bookkeepingSubjectCode) {
        this.bookkeepingSubjectCode = bookkeepingSubjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getBookkeepingDirection() {
        return bookkeepingDirection;
    }

    public void setBookkeepingDirection(Integer bookkeepingDirection) {
        this.bookkeepingDirection = bookkeepingDirection;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCheckProjectJson() {
        return checkProjectJson;
    }

    public void setCheckProjectJson(String checkProjectJson) {
        this.checkProjectJson = checkProjectJson;
    }

    public String getCheckProjectText() {
        return checkProjectText;
    }

    public void setCheckProjectText(String checkProjectText) {
        this.checkProjectText = checkProjectText;
    }

    public String getMainProjectCode() {
        return mainProjectCode;
    }

    public void setMainProjectCode(String mainProjectCode) {
        this.mainProjectCode = mainProjectCode;
    }

    public Integer getCashType() {
        return cashType;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

    public String getVoucherAbstract() {
        return voucherAbstract;
    }

    public void setVoucherAbstract(String voucherAbstract) {
        this.voucherAbstract = voucherAbstract;
    }
}
