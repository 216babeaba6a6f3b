/*
 * Holds one fee line attached to a merchant bill, linking billCode to feeCode with a receivable
 * amount. It declares its own id, company, delete flag, version and create/update audit fields
 * instead of inheriting them. Two list fields carry the @Transient annotation, which sets them
 * apart from the single-value fields, and they hold id and fee code collections next to the row's
 * own values. Every accessor reads or writes its field directly, with no checks or copying.
 */
package com.calvatro.finance.model.po.ar.bill;

import com.calvatro.db.annotation.Transient;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Row of table ar_merchant_bill_fee; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class ArMerchantBillFeePO implements Serializable {

    /**
     * An explicit serialVersionUID keeps old serialized data readable after a field is added; the
     * new field then deserializes as null.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * isDeleted is a Long, not a Boolean, so any numeric value fits, and null stays distinct from
     * 0.
     */
    private Long isDeleted;

    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private String billCode;

    private String feeCode;

    private BigDecimal receivableAmount;

    @Transient
    private List<Long> ids;

    /**
     * feeCodes likewise holds several fee codes next to the single feeCode and carries the same
     * annotation; null and an empty list stay distinct because nothing replaces one with the
     * other.
     */
    @Transient
    private List<String> feeCodes;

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

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    /**
     * Returns the stored list itself, so adding to it changes the state of this object.
     */
    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<String> getFeeCodes() {
        return feeCodes;
    }

    public void setFeeCodes(List<String> feeCodes) {
        this.feeCodes = feeCodes;
    }
}
