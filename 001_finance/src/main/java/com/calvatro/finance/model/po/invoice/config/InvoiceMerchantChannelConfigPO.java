/*
 * Holds one invoice_merchant_channel_config record in plain fields: the row's own id and audit
 * values, an invoiceMerchantChannelId and channelCode, and a paramType, paramKey, paramName,
 * isMust flag and value. The value can be held as a String in paramValue and as a byte[] in
 * paramValue2. Unlike the BasePO classes, it declares id and the audit fields itself and
 * implements Serializable directly. It has no logic: every accessor reads or overwrites one field
 * without checks.
 */
package com.calvatro.finance.model.po.invoice.config;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table invoice_merchant_channel_config; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class InvoiceMerchantChannelConfigPO implements Serializable {

    /**
     * Pinned at 1 so that streams written before fields were added still deserialize. Changing it
     * makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * This is a Long, not an Integer, and Long.valueOf(0).equals(Integer.valueOf(0)) is false.
     * Compare it against Long values such as 0L, and note that unboxing a null here throws
     * NullPointerException.
     */
    private Long isDeleted;

    /**
     * Nothing here increments this number; it changes only when setVersionNo is called.
     */
    private Integer versionNo;

    private Long createUserid;

    private String createUsername;

    /**
     * Date is stored and returned by reference, so mutating the instance from getCreateTime
     * changes this object. The same holds for updateTime.
     */
    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private Long invoiceMerchantChannelId;

    private String channelCode;

    private Integer paramType;

    private String paramKey;

    private String paramValue;

    /**
     * The array itself is stored and returned, not a copy. Writing into the array from
     * getParamValue2, or into the array passed to the setter, changes what this object holds. It
     * is independent of paramValue: setting one leaves the other unchanged.
     */
    private byte[] paramValue2;

    /**
     * Compare flag values with equals. Integer == is reliable only for cached boxes between -128
     * and 127, and an unset value is null.
     */
    private Integer isMust;

    private String paramName;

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

    public Long getInvoiceMerchantChannelId() {
        return invoiceMerchantChannelId;
    }

    public void setInvoiceMerchantChannelId(Long invoiceMerchantChannelId) {
        this.invoiceMerchantChannelId = invoiceMerchantChannelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getParamType() {
        return paramType;
    }

    public void setParamType(Integer paramType) {
        this.paramType = paramType;
    }

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public byte[] getParamValue2() {
        return paramValue2;
    }

    public void setParamValue2(byte[] paramValue2) {
        this.paramValue2 = paramValue2;
    }

    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
}
