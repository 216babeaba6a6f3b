/*
 * Holds one item of a supplier fee bill as a mutable bean. Instead of extending BasePO, it
 * declares its own id, company and audit fields, followed by the item's amounts, codes,
 * currencies, statuses and fee type. Each field has a getter and setter that store or return it
 * unchanged, with no validation or computed values. The item points to its bill only through the
 * feeBillCode string, with no object link and no check that the code matches a bill.
 */
package com.calvatro.finance.model.po.ap.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table ap_supplier_fee_bill_item; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class ApSupplierFeeBillItemPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * isDeleted is a Long and versionNo an Integer here, the reverse of CapUserAccountPO. Both are
     * nullable, so a new item holds null rather than 0 in each until it is set.
     */
    private Long isDeleted;

    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    /**
     * The Date setters keep the caller's instance, so later changes to that Date also change
     * createTime or updateTime here.
     */
    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    /**
     * feeItemAmt and paidAmt are not linked inside the class. A paidAmt above feeItemAmt, a
     * negative value or null is stored without complaint, and no remaining amount is derived.
     */
    private BigDecimal feeItemAmt;

    private BigDecimal paidAmt;

    private String feeItemCode;

    private String feeBillCode;

    private String currencyCode;

    /**
     * currencyCode and bcCurrencyCode are separate codes. feeItemBcAmt is stored as given rather
     * than converted from feeItemAmt, and the item holds no exchange rate of its own.
     */
    private String bcCurrencyCode;

    /**
     * settlementStatus and paymentStatus are independent nullable Integers with no allowed values
     * or ordering defined here, so setting one does not change the other.
     */
    private Integer settlementStatus;

    private Integer paymentStatus;

    private BigDecimal feeItemBcAmt;

    private String remark;

    private String feeTypeCode;

    private String feeTypeName;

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

    public BigDecimal getFeeItemAmt() {
        return feeItemAmt;
    }

    public void setFeeItemAmt(BigDecimal feeItemAmt) {
        this.feeItemAmt = feeItemAmt;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public String getFeeItemCode() {
        return feeItemCode;
    }

    public void setFeeItemCode(String feeItemCode) {
        this.feeItemCode = feeItemCode;
    }

    public String getFeeBillCode() {
        return feeBillCode;
    }

    public void setFeeBillCode(String feeBillCode) {
        this.feeBillCode = feeBillCode;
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

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public BigDecimal getFeeItemBcAmt() {
        return feeItemBcAmt;
    }

    public void setFeeItemBcAmt(BigDecimal feeItemBcAmt) {
        this.feeItemBcAmt = feeItemBcAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }
}
