/*
 * Describes one supplier settlement: its code and statuses, the object it settles, supplier and
 * merchant details, currency, exchange rate and tax amounts. Unlike the other settlement rows it
 * does not extend BasePO and declares its own id, company and create and update fields, so code
 * written against BasePO cannot accept it. Each field has a direct getter and setter, with no
 * defaults and no checks between fields.
 */
package com.calvatro.finance.model.po.stm.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table stm_supplier_settlement; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class StmSupplierSettlementPO implements Serializable {

    /**
     * Fixed at 1 so earlier serialized settlements remain readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; this class generates no id itself.
     */
    private Long id;

    private Long companyId;

    /**
     * Declared as Long, while versionNo is Integer, so the two unbox to different primitive types.
     */
    private Long isDeleted;

    /**
     * The setter only stores the given number; nothing here increments it on update.
     */
    private Integer versionNo;

    /**
     * The create and update user and time fields are filled only by callers; no method here stamps
     * them.
     */
    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private String settlementCode;

    /**
     * Status, payment status and supplier confirm status are separate codes, and changing one
     * never changes another.
     */
    private Integer status;

    private String auditUsername;

    private Date auditTime;

    private Integer paymentStatus;

    private Integer supplierConfirmStatus;

    private Integer settlementType;

    /**
     * The settleObj type, id, code and name are set separately, so nothing keeps the id and code
     * pointing at the same object.
     */
    private Integer settleObjType;

    private Long settleObjId;

    private String settleObjCode;

    private String settleObjName;

    /**
     * Currency code and rate are only stored; no method converts any amount with them.
     */
    private String currencyCode;

    private BigDecimal exchangeRate;

    /**
     * Supplier code and name sit apart from the settleObj and merchant fields and are not checked
     * against them.
     */
    private String supplierCode;

    private String supplierName;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    /**
     * The invoice, check-bill, with-tax and tax amounts are independent BigDecimals; setting
     * settleWithTaxAmt to 113.00 leaves settleTaxAmt as it was.
     */
    private BigDecimal invoiceAmt;

    private BigDecimal chkBillWithTaxAmt;

    private BigDecimal settleWithTaxAmt;

    /**
     * Compare these amounts with compareTo, because equals also compares scale and treats 5.0 and
     * 5.00 as different.
     */
    private BigDecimal settleTaxAmt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Integer getSupplierConfirmStatus() {
        return supplierConfirmStatus;
    }

    public void setSupplierConfirmStatus(Integer supplierConfirmStatus) {
        this.supplierConfirmStatus = supplierConfirmStatus;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Integer getSettleObjType() {
        return settleObjType;
    }

    public void setSettleObjType(Integer settleObjType) {
        this.settleObjType = settleObjType;
    }

    public Long getSettleObjId() {
        return settleObjId;
    }

    public void setSettleObjId(Long settleObjId) {
        this.settleObjId = settleObjId;
    }

    public String getSettleObjCode() {
        return settleObjCode;
    }

    public void setSettleObjCode(String settleObjCode) {
        this.settleObjCode = settleObjCode;
    }

    public String getSettleObjName() {
        return settleObjName;
    }

    public void setSettleObjName(String settleObjName) {
        this.settleObjName = settleObjName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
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

    public BigDecimal getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceAmt(BigDecimal invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public BigDecimal getChkBillWithTaxAmt() {
        return chkBillWithTaxAmt;
    }

    public void setChkBillWithTaxAmt(BigDecimal chkBillWithTaxAmt) {
        this.chkBillWithTaxAmt = chkBillWithTaxAmt;
    }

    public BigDecimal getSettleWithTaxAmt() {
        return settleWithTaxAmt;
    }

    public void setSettleWithTaxAmt(BigDecimal settleWithTaxAmt) {
        this.settleWithTaxAmt = settleWithTaxAmt;
    }

    public BigDecimal getSettleTaxAmt() {
        return settleTaxAmt;
    }

    public void setSettleTaxAmt(BigDecimal settleTaxAmt) {
        this.settleTaxAmt = settleTaxAmt;
    }
}
