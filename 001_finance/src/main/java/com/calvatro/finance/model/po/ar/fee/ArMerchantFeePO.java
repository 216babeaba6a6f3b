/*
 * Holds one fee record as plain mutable state: private fields, each with a public getter and
 * setter, and no logic, validation or defaults, so every field starts as null until a setter runs.
 * Amounts are BigDecimal and codes are boxed Integer or Long, so null means "not set" and is
 * distinct from zero. Date fields are stored and returned by reference, so a caller that mutates a
 * Date it passed in or got back also changes this object. It implements Serializable with a fixed
 * version id instead of extending BasePO.
 */
package com.calvatro.finance.model.po.ar.fee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table ar_merchant_fee; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class ArMerchantFeePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization keeps accepting older streams after fields are added or
     * removed, and any added fields read back as null.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * Typed Long while versionNo is Integer; nothing here restricts either value, so whatever the
     * caller sets is kept, including null.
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
     * createTimeStart and createTimeEnd are a separate pair of Dates beside createTime; nothing in
     * the class orders them or relates them to createTime, so a start after the end is kept as
     * given.
     */
    private Date createTimeStart;

    private Date createTimeEnd;

    private String currencyCode;

    /**
     * settlementStatus and status are separate Integer codes; the class defines no values for
     * either and never changes one when the other is set.
     */
    private Integer settlementStatus;

    /**
     * feeAmt, feeBcAmt, exchangeRate and the two currency codes are independent fields, and no
     * method derives one from the others, so keeping them consistent is left to the code that
     * fills them. With feeAmt 100.00 and exchangeRate 7.10, feeBcAmt stays whatever was set, even
     * null.
     */
    private BigDecimal feeAmt;

    private String feeCode;

    private Integer billType;

    private Integer feeType;

    /**
     * The party group (id, code, name, type), the merchant group and the store group each pair a
     * Long id with a String code and name; setting the id does not fill or check the code or name.
     */
    private Long partyId;

    private String partyCode;

    private String partyName;

    private Integer partyType;

    private Integer status;

    private Integer receiptMethod;

    private BigDecimal feeBcAmt;

    private String bcCurrencyCode;

    private BigDecimal exchangeRate;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * Integer code kept as set; it is boxed, so an unset value is null rather than 0.
     */
    private Integer createType;

    private String remark;

    /**
     * auditUsername and auditTime have no audit user id beside them, and the class fills neither;
     * both stay null until set.
     */
    private String auditUsername;

    private Date auditTime;

    /**
     * Returns the stored Long as is; it is null until setId is called.
     */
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

    /**
     * Returns the same Date object that was set, not a copy.
     */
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }

    public Long getPartyId() {
        return partyId;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    public String getPartyCode() {
        return partyCode;
    }

    public void setPartyCode(String partyCode) {
        this.partyCode = partyCode;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public Integer getPartyType() {
        return partyType;
    }

    public void setPartyType(Integer partyType) {
        this.partyType = partyType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getReceiptMethod() {
        return receiptMethod;
    }

    public void setReceiptMethod(Integer receiptMethod) {
        this.receiptMethod = receiptMethod;
    }

    public BigDecimal getFeeBcAmt() {
        return feeBcAmt;
    }

    public void setFeeBcAmt(BigDecimal feeBcAmt) {
        this.feeBcAmt = feeBcAmt;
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

    public Integer getCreateType() {
        return createType;
    }

    public void setCreateType(Integer createType) {
        this.createType = createType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Stores the given Date reference, so later changes made through the caller's reference show
     * up here.
     */
    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }
}
