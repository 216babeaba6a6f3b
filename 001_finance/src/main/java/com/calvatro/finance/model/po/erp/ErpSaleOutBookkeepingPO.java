/*
 * Carries thirty column values of one record in private fields with plain getters and setters,
 * extending BasePO and implementing only Serializable. checkProjectText is the one field marked
 * with the project's Transient annotation; checkProjectJson beside it is not, and no code here
 * converts either into the other. Debit and credit amounts, amount and amountType, and the two tax
 * rates are each stored independently. Nothing in the class balances debits against credits or
 * checks that a direction code agrees with the side that holds a value. Every field starts null
 * and every setter accepts null.
 */
package com.calvatro.finance.model.po.erp;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table erp_sale_out_bookkeeping; the audit columns come from BasePO.
 */
public class ErpSaleOutBookkeepingPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; changing it makes Java serialization reject streams written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * groupType and groupTypeName are set by separate setters; the name is not derived from the
     * number.
     */
    private Integer groupType;

    private String groupTypeName;

    /**
     * Same split as groupType: basePaymentName is not looked up from basePaymentType here.
     */
    private Integer basePaymentType;

    private String basePaymentName;

    private String erpBillingType;

    /**
     * taxRate and bookkeepingTaxRate are separate fields. Setting one leaves the other unchanged,
     * and each keeps the scale it was given.
     */
    private BigDecimal taxRate;

    private String businessTypeFinalName;

    /**
     * An Integer code stored next to amount; no code here reads it to choose a sign or a side for
     * amount.
     */
    private Integer amountType;

    private BigDecimal amount;

    private String orgName;

    private String orderFlag;

    private String customName;

    /**
     * No format or uniqueness is checked on this code.
     */
    private String settlementCode;

    private Integer bookkeepingType;

    private Integer bookkeepingBusiness;

    private Date billMonth;

    private Integer dataType;

    private String customCode;

    private String storeName;

    private BigDecimal bookkeepingTaxRate;

    /**
     * Any Integer or null is accepted; the class never reads it to pick between debitAmount and
     * creditAmount.
     */
    private Integer bookkeepingDirection;

    private String bookkeepingSubjectCode;

    private String subjectName;

    private String mainProjectCode;

    /**
     * Both debitAmount and creditAmount may be set, both may be null, and either may be negative.
     * compareTo treats 10.0 and 10.00 as equal, but equals does not.
     */
    private BigDecimal debitAmount;

    private BigDecimal creditAmount;

    /**
     * Held as a plain String that this class never parses, so malformed JSON is stored as readily
     * as valid JSON.
     */
    private String checkProjectJson;

    /**
     * The only field here under the Transient annotation. Its getter and setter are plain, so any
     * different handling comes from code that reads the annotation.
     */
    @Transient
    private String checkProjectText;

    /**
     * Integer code with no checked range.
     */
    private Integer cashType;

    /**
     * Free text with no length limit in this class.
     */
    private String voucherAbstract;

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }

    public Integer getBasePaymentType() {
        return basePaymentType;
    }

    public void setBasePaymentType(Integer basePaymentType) {
        this.basePaymentType = basePaymentType;
    }

    public String getBasePaymentName() {
        return basePaymentName;
    }

    public void setBasePaymentName(String basePaymentName) {
        this.basePaymentName = basePaymentName;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getBusinessTypeFinalName() {
        return businessTypeFinalName;
    }

    public void setBusinessTypeFinalName(String businessTypeFinalName) {
        this.businessTypeFinalName = businessTypeFinalName;
    }

    public Integer getAmountType() {
        return amountType;
    }

    public void setAmountType(Integer amountType) {
        this.amountType = amountType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getBookkeepingTaxRate() {
        return bookkeepingTaxRate;
    }

    public void setBookkeepingTaxRate(BigDecimal bookkeepingTaxRate) {
        this.bookkeepingTaxRate = bookkeepingTaxRate;
    }

    public Integer getBookkeepingDirection() {
        return bookkeepingDirection;
    }

    public void setBookkeepingDirection(Integer bookkeepingDirection) {
        this.bookkeepingDirection = bookkeepingDirection;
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

    public String getMainProjectCode() {
        return mainProjectCode;
    }

    public void setMainProjectCode(String mainProjectCode) {
        this.mainProjectCode = mainProjectCode;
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
