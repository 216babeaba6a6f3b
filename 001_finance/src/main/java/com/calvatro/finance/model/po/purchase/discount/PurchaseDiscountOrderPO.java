/*
 * Holds one purchase discount order as plain fields with getters and setters and no logic: each
 * getter returns the stored field and each setter assigns its argument unchanged. It carries
 * merchant and supplier ids, codes and names; a discount code; commit and audit user and time
 * fields; two currency codes with an exchange rate; and two sets of amounts without tax, tax and
 * with tax, one set carrying a Bc suffix. Every field is an object type, so each starts as null
 * until it is set.
 */
package com.calvatro.finance.model.po.purchase.discount;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table purchase_discount_order; the audit columns come from BasePO.
 */
public class PurchaseDiscountOrderPO extends BasePO implements Serializable {

    /**
     * Set to 1L so that default Java serialization keeps reading older instances across field
     * changes; a different value rejects them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Byte, so it holds -128 to 127 or null, and unboxing it while null throws
     * NullPointerException.
     */
    private Byte status;

    /**
     * merchantId, merchantCode and merchantName are independent, and setting the id neither looks
     * up nor changes the code or name; the supplier fields below behave the same way.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long supplierId;

    private String supplierCode;

    private String supplierName;

    private String discountCode;

    private Date commitTime;

    private Long commitUserid;

    private String commitUsername;

    private String currencyCode;

    private String bcCurrencyCode;

    /**
     * No setter applies exchangeRate. Setting discountWithTaxAmt to 100.00 and the rate to 7.0
     * leaves discountWithTaxBcAmt at whatever was last set, not 700.00.
     */
    private BigDecimal exchangeRate;

    private BigDecimal discountWithoutTaxAmt;

    /**
     * discountWithoutTaxAmt, discountTaxAmt and discountWithTaxAmt are stored separately, with no
     * check that the first two add up to the third; the three Bc amounts below follow the same
     * rule.
     */
    private BigDecimal discountTaxAmt;

    private BigDecimal discountWithTaxAmt;

    private BigDecimal discountWithTaxBcAmt;

    private BigDecimal discountWithoutTaxBcAmt;

    private BigDecimal discountTaxBcAmt;

    /**
     * auditUsername, auditTime and auditUserid are set one by one, and none of their setters fills
     * in the others; the commit fields above work the same way.
     */
    private String auditUsername;

    private Date auditTime;

    private Long auditUserid;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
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

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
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

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public Date getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(Date commitTime) {
        this.commitTime = commitTime;
    }

    public Long getCommitUserid() {
        return commitUserid;
    }

    public void setCommitUserid(Long commitUserid) {
        this.commitUserid = commitUserid;
    }

    public String getCommitUsername() {
        return commitUsername;
    }

    public void setCommitUsername(String commitUsername) {
        this.commitUsername = commitUsername;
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

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public BigDecimal getDiscountWithoutTaxAmt() {
        return discountWithoutTaxAmt;
    }

    public void setDiscountWithoutTaxAmt(BigDecimal discountWithoutTaxAmt) {
        this.discountWithoutTaxAmt = discountWithoutTaxAmt;
    }

    public BigDecimal getDiscountTaxAmt() {
        return discountTaxAmt;
    }

    public void setDiscountTaxAmt(BigDecimal discountTaxAmt) {
        this.discountTaxAmt = discountTaxAmt;
    }

    public BigDecimal getDiscountWithTaxAmt() {
        return discountWithTaxAmt;
    }

    public void setDiscountWithTaxAmt(BigDecimal discountWithTaxAmt) {
        this.discountWithTaxAmt = discountWithTaxAmt;
    }

    public BigDecimal getDiscountWithTaxBcAmt() {
        return discountWithTaxBcAmt;
    }

    public void setDiscountWithTaxBcAmt(BigDecimal discountWithTaxBcAmt) {
        this.discountWithTaxBcAmt = discountWithTaxBcAmt;
    }

    public BigDecimal getDiscountWithoutTaxBcAmt() {
        return discountWithoutTaxBcAmt;
    }

    public void setDiscountWithoutTaxBcAmt(BigDecimal discountWithoutTaxBcAmt) {
        this.discountWithoutTaxBcAmt = discountWithoutTaxBcAmt;
    }

    public BigDecimal getDiscountTaxBcAmt() {
        return discountTaxBcAmt;
    }

    public void setDiscountTaxBcAmt(BigDecimal discountTaxBcAmt) {
        this.discountTaxBcAmt = discountTaxBcAmt;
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

    public Long getAuditUserid() {
        return auditUserid;
    }

    public void setAuditUserid(Long auditUserid) {
        this.auditUserid = auditUserid;
    }
}
