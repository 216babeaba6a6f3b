/*
 * Holds the header of a check order as a mutable bean extending BasePO. It carries the referenced
 * order, the supplier and merchant, payable totals in two currencies, status codes for checking,
 * settlement and invoicing, and the settlement and receiving parties. The lines of the order live
 * in ChkSupplierPurchaseDetailPO, which shares the chkOrderCode field. This class holds no list of
 * them and sums nothing from them. Every accessor reads or writes its field directly with no
 * validation or defaulting, so all fields start null and every status code accepts any Integer.
 */
package com.calvatro.finance.model.po.chk.purchase;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

public class ChkSupplierPurchasePO extends BasePO {

    /**
     * The key shared with the detail lines; nothing here generates it or guards against
     * duplicates.
     */
    private String chkOrderCode;
    /**
     * Integer code whose values are defined outside this class; there is no enum or range check.
     */
    private Integer chkOrderType;
    /**
     * The other document is referenced by code and name stored separately, so the two can disagree
     * if only one is set.
     */
    private String refOrderCode;
    private String refOrderName;
    private String supplierCode;
    private String supplierName;
    /**
     * One merchant is spread over three separate fields. Setting the id does not look up or update
     * the code or name, and the same holds for the store, settlement-object and receiving-merchant
     * groups below.
     */
    private Long merchantId;
    private String merchantCode;
    private String merchantName;
    /**
     * Not derived from payableAmt and exchangeRate: callers set both, and changing the rate later
     * leaves this value unchanged.
     */
    private BigDecimal payableBcAmt;
    private BigDecimal payableAmt;
    private String currencyCode;
    private String bcCurrencyCode;
    private BigDecimal exchangeRate;
    /**
     * Date fields return the stored object itself, so a caller that mutates a returned Date
     * changes this header's state.
     */
    private java.util.Date refOrderCreateTime;
    private java.util.Date payPlanDate;
    private java.util.Date accountExpireDate;
    /**
     * Two independent status codes with no transition rules here; any value can be set in any
     * order.
     */
    private Integer chkStatus;
    private Integer chkSupplierStatus;
    /**
     * Set by callers only: changing chkStatus does not stamp the time or the checking user.
     */
    private java.util.Date chkTime;
    private Long chkUserid;
    private String chkUsername;
    /**
     * The settlement code, status and time are independent; a status change does not fill the time
     * or the code.
     */
    private String settleOrderCode;
    private Integer settleStatus;
    private java.util.Date settleTime;
    private String contractCode;
    private Long storeId;
    private String storeCode;
    private String storeName;
    private String remark;
    /**
     * Plain Integer with no increment logic in this class.
     */
    private Integer versionNo;
    /**
     * Stored on its own; it is not derived from invoiceNum on the detail lines.
     */
    private Integer invoiceStatus;
    /**
     * The settlement object is a type code plus id, code and name; the type value does not
     * restrict which of the others may be set.
     */
    private Integer settleObjType;
    private Long settleObjId;
    private String settleObjCode;
    private String settleObjName;
    /**
     * Kept apart from the merchantId group above; nothing copies values from one group into the
     * other.
     */
    private Long receiveMerchantId;
    private String receiveMerchantCode;
    private String receiveMerchantName;

    /**
     * The accessors below are pass-throughs that store and return references unchanged, null
     * included.
     */
    public String getChkOrderCode() {
        return chkOrderCode;
    }

    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
    }

    public Integer getChkOrderType() {
        return chkOrderType;
    }

    public void setChkOrderType(Integer chkOrderType) {
        this.chkOrderType = chkOrderType;
    }

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }

    public String getRefOrderName() {
        return refOrderName;
    }

    public void setRefOrderName(String refOrderName) {
        this.refOrderName = refOrderName;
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

    public BigDecimal getPayableBcAmt() {
        return payableBcAmt;
    }

    public void setPayableBcAmt(BigDecimal payableBcAmt) {
        this.payableBcAmt = payableBcAmt;
    }

    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public void setPayableAmt(BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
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

    /**
     * Uses the imported Date name while the neighbouring accessors spell out java.util.Date; both
     * name the same type.
     */
    public Date getRefOrderCreateTime() {
        return refOrderCreateTime;
    }

    public void setRefOrderCreateTime(Date refOrderCreateTime) {
        this.refOrderCreateTime = refOrderCreateTime;
    }

    public java.util.Date getPayPlanDate() {
        return payPlanDate;
    }

    public void setPayPlanDate(java.util.Date payPlanDate) {
        this.payPlanDate = payPlanDate;
    }

    public java.util.Date getAccountExpireDate() {
        return accountExpireDate;
    }

    public void setAccountExpireDate(java.util.Date accountExpireDate) {
        this.accountExpireDate = accountExpireDate;
    }

    public Integer getChkStatus() {
        return chkStatus;
    }

    public void setChkStatus(Integer chkStatus) {
        this.chkStatus = chkStatus;
    }

    public Integer getChkSupplierStatus() {
        return chkSupplierStatus;
    }

    public void setChkSupplierStatus(Integer chkSupplierStatus) {
        this.chkSupplierStatus = chkSupplierStatus;
    }

    public java.util.Date getChkTime() {
        return chkTime;
    }

    public void setChkTime(java.util.Date chkTime) {
        this.chkTime = chkTime;
    }

    public Long getChkUserid() {
        return chkUserid;
    }

    public void setChkUserid(Long chkUserid) {
        this.chkUserid = chkUserid;
    }

    public String getChkUsername() {
        return chkUsername;
    }

    public void setChkUsername(String chkUsername) {
        this.chkUsername = chkUsername;
    }

    public String getSettleOrderCode() {
        return settleOrderCode;
    }

    public void setSettleOrderCode(String settleOrderCode) {
        this.settleOrderCode = settleOrderCode;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public java.util.Date getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(java.util.Date settleTime) {
        this.settleTime = settleTime;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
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

    public Long getReceiveMerchantId() {
        return receiveMerchantId;
    }

    public void setReceiveMerchantId(Long receiveMerchantId) {
        this.receiveMerchantId = receiveMerchantId;
    }

    public String getReceiveMerchantCode() {
        return receiveMerchantCode;
    }

    public void setReceiveMerchantCode(String receiveMerchantCode) {
        this.receiveMerchantCode = receiveMerchantCode;
    }

    public String getReceiveMerchantName() {
        return receiveMerchantName;
    }

    public void setReceiveMerchantName(String receiveMerchantName) {
        this.receiveMerchantName = receiveMerchantName;
    }
}
