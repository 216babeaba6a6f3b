/*
 * Describes a purchase discount order: merchant and supplier ids, codes and names, a discount
 * code, a Byte status with its text, create, commit, audit and update trails (time, user id, user
 * name), the product lines, and discount amounts with and without tax in currencyCode and again in
 * bcCurrencyCode, with an exchangeRate beside them. createTimeStart and createTimeEnd sit next to
 * createTime as a separate pair of dates. Nothing here computes or checks any amount, status or
 * date.
 */
package com.calvatro.finance.model.dto.purchase.discount;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PurchaseDiscountOrderDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The create, commit, audit and update times are java.util.Date objects held by reference;
     * mutating a Date after setting it changes this DTO too.
     */
    private Date createTime;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long supplierId;

    private String discountCode;

    /**
     * Byte code kept beside statusText; setting one does not update the other, so both must be set
     * together to stay in step.
     */
    private Byte status;

    private String createUsername;

    private Date commitTime;

    private Long commitUserid;

    private String commitUsername;

    private String statusText;

    private String supplierCode;

    private String supplierName;

    private String currencyCode;

    /**
     * Stored by reference and may be null or empty; the order-level amounts are not summed from
     * these lines here.
     */
    private List<PurchaseDiscountProductDTO> discountProducts;

    /**
     * The three currencyCode amounts are independent fields; if callers keep them consistent,
     * withTax equals withoutTax plus tax (for example 100.00 + 13.00 = 113.00), but this class
     * does not enforce it.
     */
    private BigDecimal discountWithoutTaxAmt;

    private BigDecimal discountTaxAmt;

    private BigDecimal discountWithTaxAmt;

    /**
     * Boxed Long that stays null until set, so a new instance has no id.
     */
    private Long id;

    private String auditUsername;

    private Date auditTime;

    private Long auditUserid;

    /**
     * Separate from createTime; nothing checks that the start comes before the end.
     */
    private Date createTimeStart;

    private Date createTimeEnd;

    /**
     * Currency of the Bc amounts below, kept apart from currencyCode.
     */
    private String bcCurrencyCode;

    /**
     * Not derived here from the currencyCode amounts; if a caller does so, for example 113.00 ×
     * exchangeRate 7.10, BigDecimal.multiply gives scale 2 + 2 = 4 (802.3000), so setScale is
     * needed to store two decimal places.
     */
    private BigDecimal discountWithTaxBcAmt;

    private BigDecimal discountWithoutTaxBcAmt;

    private BigDecimal discountTaxBcAmt;

    /**
     * Long here, while OmsSoItemPO uses Integer for its isDeleted; this class attaches no meaning
     * to the value.
     */
    private Long isDeleted;

    private Long companyId;

    /**
     * Stored as given; zero or null is not rejected, so any later division by it must guard
     * against that.
     */
    private BigDecimal exchangeRate;

    private String updateUsername;

    /**
     * The update trail is set apart from the create trail; nothing here copies createTime into
     * updateTime.
     */
    private Date updateTime;

    private Long updateUserid;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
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

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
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

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this order's
     * product lines.
     */
    public List<PurchaseDiscountProductDTO> getDiscountProducts() {
        return discountProducts;
    }

    public void setDiscountProducts(List<PurchaseDiscountProductDTO> discountProducts) {
        this.discountProducts = discountProducts;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getBcCurrencyCode() {
        return bcCurrencyCode;
    }

    public void setBcCurrencyCode(String bcCurrencyCode) {
        this.bcCurrencyCode = bcCurrencyCode;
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

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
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

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }
}
