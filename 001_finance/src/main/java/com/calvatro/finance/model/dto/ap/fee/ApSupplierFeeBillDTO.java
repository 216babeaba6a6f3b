/*
 * Holds one fee bill's values as a serializable bean: status, type and method codes each paired
 * with a text field, BigDecimal amounts and rate, a list of ApSupplierFeeBillItemDTO items, and
 * merchant, supplier, store and contract details. Beside single times and ids it also keeps start
 * and end time pairs and id lists. Every accessor reads or writes one field directly, with no
 * validation, defaults or derived values, so each field starts null and stays null until set.
 * Lists and dates go in and come out as the very references the caller passed, so later changes to
 * those objects show through here.
 */
package com.calvatro.finance.model.dto.ap.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ApSupplierFeeBillDTO implements Serializable {
    /**
     * A fixed version number lets a serialized bill be read back after recompiling, as long as
     * fields are only added or removed; changing a field's type, such as feeAmt away from
     * BigDecimal, makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Nothing in this class ties this text to billStatus: setting billStatus to a new code leaves
     * the old text in place, so whoever changes one must change the other.
     */
    private String billStatusText;

    /**
     * Boxed Integer, so an unset status reads as null; assigning getBillStatus() to an int while
     * it is null throws NullPointerException on unboxing.
     */
    private Integer billStatus;

    private String paymentMethodText;

    private Integer paymentMethod;

    private String settlementStatusText;

    private Integer settlementStatus;

    private String billTypeText;

    private Integer billType;

    private String createTypeText;

    private Integer createType;

    private String billCode;

    /**
     * A single id kept apart from idList; setting one does not add to or clear the other, so a
     * bill can carry both at once.
     */
    private Long id;

    /**
     * With paymentTimeEnd this forms a pair separate from paymentTime; no check here that start is
     * before end or that either is set, so a reversed or half-open range passes through unchanged.
     */
    private Date paymentTimeStart;

    private Date paymentTimeEnd;

    /**
     * The audit and create time pairs behave like the payment pair: independent of auditTime and
     * createTime, unchecked, and possibly null at either end.
     */
    private Date auditTimeStart;

    private Date auditTimeEnd;

    private Date createTimeStart;

    private Date createTimeEnd;

    private String paymentStatusText;

    private Integer paymentStatus;

    /**
     * feeAmt and paidAmt are not linked here: paidAmt may exceed feeAmt, and no balance is
     * derived, so 100 billed and 40 paid leaves no stored 60 anywhere in this class.
     */
    private BigDecimal feeAmt;

    /**
     * Compare amounts with compareTo rather than equals, since BigDecimal equals also checks
     * scale: 40.0 and 40.00 are unequal under equals, but compareTo returns 0.
     */
    private BigDecimal paidAmt;

    /**
     * feeAmt is not summed from these items here; items of 30 and 70 leave feeAmt null until a
     * caller sets it to 100. An empty list and a null list are kept apart as given.
     */
    private List<ApSupplierFeeBillItemDTO> feeBillItemDTOs;

    /**
     * Stored as given; nothing in this class multiplies feeAmt or paidAmt by it, so both amounts
     * stay in whatever currency they were set in.
     */
    private BigDecimal exchangeRate;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private String supplierCode;

    private String supplierName;

    private String billName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private String contractCode;

    private String contractName;

    private Integer contractType;

    /**
     * currencyCode and bcCurrencyCode are separate plain strings, with no format check or
     * comparison between them.
     */
    private String currencyCode;

    private String bcCurrencyCode;

    private Date createTime;

    private String createUsername;

    private String remark;

    /**
     * The list reference itself is stored, not a copy, so a caller that later adds ids to its own
     * list changes what this bill holds.
     */
    private List<Long> idList;

    private String settlementCode;

    private Long companyId;

    /**
     * A java.util.Date is mutable and the getter hands back the stored instance, so calling
     * setTime on the returned value moves this bill's paymentTime too.
     */
    private Date paymentTime;

    /**
     * Independent of merchantId: setting merchantId does not put it in this list, and a list
     * holding several ids can sit beside a different single merchantId.
     */
    private List<Long> merchantIds;

    private String platForm;

    private Date auditTime;

    private String auditUsername;

    public String getBillStatusText() {
        return billStatusText;
    }

    public void setBillStatusText(String billStatusText) {
        this.billStatusText = billStatusText;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public String getPaymentMethodText() {
        return paymentMethodText;
    }

    public void setPaymentMethodText(String paymentMethodText) {
        this.paymentMethodText = paymentMethodText;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSettlementStatusText() {
        return settlementStatusText;
    }

    public void setSettlementStatusText(String settlementStatusText) {
        this.settlementStatusText = settlementStatusText;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getBillTypeText() {
        return billTypeText;
    }

    public void setBillTypeText(String billTypeText) {
        this.billTypeText = billTypeText;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getCreateTypeText() {
        return createTypeText;
    }

    public void setCreateTypeText(String createTypeText) {
        this.createTypeText = createTypeText;
    }

    public Integer getCreateType() {
        return createType;
    }

    public void setCreateType(Integer createType) {
        this.createType = createType;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getPaymentTimeStart() {
        return paymentTimeStart;
    }

    public void setPaymentTimeStart(Date paymentTimeStart) {
        this.paymentTimeStart = paymentTimeStart;
    }

    public Date getPaymentTimeEnd() {
        return paymentTimeEnd;
    }

    public void setPaymentTimeEnd(Date paymentTimeEnd) {
        this.paymentTimeEnd = paymentTimeEnd;
    }

    public Date getAuditTimeStart() {
        return auditTimeStart;
    }

    public void setAuditTimeStart(Date auditTimeStart) {
        this.auditTimeStart = auditTimeStart;
    }

    public Date getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(Date auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getPaymentStatusText() {
        return paymentStatusText;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        this.paymentStatusText = paymentStatusText;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    /**
     * Returns the stored list itself; adding an item through the result changes this bill's items
     * without calling the setter, and the result is null if the setter was never called.
     */
    public List<ApSupplierFeeBillItemDTO> getFeeBillItemDTOs() {
        return feeBillItemDTOs;
    }

    /**
     * Keeps the passed list as is, including null; a later call replaces the whole list rather
     * than merging items.
     */
    public void setFeeBillItemDTOs(List<ApSupplierFeeBillItemDTO> feeBillItemDTOs) {
        this.feeBillItemDTOs = feeBillItemDTOs;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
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

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getPlatForm() {
        return platForm;
    }

    /**
     * Stores the string exactly as passed; no case folding or check against a set of values
     * happens here.
     */
    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }
}
