/*
 * Holds one purchase bookkeeping entry line. It shares grouping fields by name with the statistics
 * rows (settlement code, bill month, company, supplier, billing type, tax rate, data and group
 * types), then adds posting data: direction, subject code and name, main project code, debit and
 * credit amounts, check project data, cash type and voucher abstract. Every field has a plain
 * getter and setter, and the class computes nothing. checkProjectText is the one field marked with
 * the db layer's Transient annotation.
 */
package com.calvatro.finance.model.po.erp.purchase;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table erp_purchase_bookkeeping; the audit columns come from BasePO.
 */
public class ErpPurchaseBookkeepingPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * amountType and amount are set separately; the class does not tie the amount to a type or
     * check its sign.
     */
    private Integer amountType;

    private BigDecimal amount;

    private String settlementCode;

    private Integer bookkeepingType;

    /**
     * billMonth keeps the caller's mutable Date reference, so later changes to that Date show up
     * here.
     */
    private Date billMonth;

    private Integer bookkeepingBusiness;

    private Integer refundPriceType;

    private Long bookkeepingCompanyId;

    private String bookkeepingCompanyName;

    /**
     * dataType, groupType and groupTypeName carry the same names as fields in the statistics row.
     * groupType and groupTypeName are stored independently, so changing the code does not update
     * the name.
     */
    private Integer dataType;

    private Integer groupType;

    private String groupTypeName;

    private String supplierNo;

    private String supplierName;

    private String erpBillingType;

    private BigDecimal taxRate;

    /**
     * basePaymentType and basePaymentName are a code and a text value kept separately; neither
     * setter looks one up from the other.
     */
    private Integer basePaymentType;

    private String basePaymentName;

    private String businessTypeFinalName;

    /**
     * bookkeepingDirection is a nullable Integer with no range check, and the class does not
     * derive it from which of debitAmount and creditAmount is set.
     */
    private Integer bookkeepingDirection;

    private String bookkeepingSubjectCode;

    private String subjectName;

    private String mainProjectCode;

    /**
     * debitAmount and creditAmount are independent, so both, one or neither may be set. Compare
     * totals across rows with compareTo, because BigDecimal.equals treats 5.0 and 5.00 as
     * different.
     */
    private BigDecimal debitAmount;

    private BigDecimal creditAmount;

    /**
     * checkProjectJson is stored as raw text with no parsing or validation here, so the setter
     * accepts malformed text as is.
     */
    private String checkProjectJson;

    /**
     * checkProjectText carries the db layer's Transient annotation, which checkProjectJson beside
     * it lacks. Nothing here fills it from checkProjectJson, so code that needs it must set it.
     */
    @Transient
    private String checkProjectText;

    /**
     * cashType is a nullable Integer like the other codes; reading it into an int before it is set
     * throws NullPointerException.
     */
    private Integer cashType;

    /**
     * voucherAbstract is free text stored as given, with no length check in this class.
     */
    private String voucherAbstract;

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

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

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

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public String getBusinessTypeFinalName() {
        return businessTypeFinalName;
    }

    public void setBusinessTypeFinalName(String businessTypeFinalName) {
        this.businessTypeFinalName = businessTypeFinalName;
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
