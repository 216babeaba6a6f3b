/*
 * Holds one fee detail row: its own feeDetailCode, the feeCode it sits under, a fee type held as
 * id, code and name, a transaction type code, two BigDecimal amounts and a remark. It carries its
 * own id, company, delete flag, version and audit fields as well. Every accessor stores or returns
 * the field as is, with no checks, so nothing here keeps the fee type triple consistent, or ties
 * the two amounts to each other or to a sign set by the transaction type.
 */
package com.calvatro.finance.model.po.ar.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table ar_merchant_fee_detail; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class ArMerchantFeeDetailPO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized rows readable after new fields are added; the new
     * fields then come back null.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * isDeleted is a Long, not a Boolean, and versionNo an Integer; both remain null until a
     * caller sets them.
     */
    private Long isDeleted;

    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    /**
     * feeDetailCode names this row, while feeCode is the String that ArMerchantBillFeePO also
     * carries. Detail rows for one feeCode can therefore be gathered and matched to bill fee
     * links.
     */
    private String feeDetailCode;

    private String feeCode;

    /**
     * The fee type is stored as id, code and name through three separate setters, so changing one
     * leaves the other two untouched.
     */
    private Long feeTypeId;

    private String feeTypeCode;

    private String feeTypeName;

    /**
     * An Integer code with no range defined here. The amounts below are not signed or adjusted by
     * it in this class.
     */
    private Integer feeTransactionType;

    /**
     * feeAmt and feeBcAmt are stored independently. With feeAmt 50, feeBcAmt keeps whatever value
     * the caller set, since no rate or conversion is applied here. Use compareTo rather than
     * equals when comparing them.
     */
    private BigDecimal feeAmt;

    private BigDecimal feeBcAmt;

    /**
     * Free text with no length check here.
     */
    private String remark;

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

    public String getFeeDetailCode() {
        return feeDetailCode;
    }

    public void setFeeDetailCode(String feeDetailCode) {
        this.feeDetailCode = feeDetailCode;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public Long getFeeTypeId() {
        return feeTypeId;
    }

    public void setFeeTypeId(Long feeTypeId) {
        this.feeTypeId = feeTypeId;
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

    public Integer getFeeTransactionType() {
        return feeTransactionType;
    }

    public void setFeeTransactionType(Integer feeTransactionType) {
        this.feeTransactionType = feeTransactionType;
    }

    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
    }

    /**
     * Returns feeBcAmt as set, or null if it was never set; no fallback to feeAmt happens.
     */
    public BigDecimal getFeeBcAmt() {
        return feeBcAmt;
    }

    public void setFeeBcAmt(BigDecimal feeBcAmt) {
        this.feeBcAmt = feeBcAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
