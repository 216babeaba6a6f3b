/*
 * Holds one cap_supplier_account_adjust row as a standalone mutable bean. It has no BasePO
 * superclass, so the row id, companyId, the deletion and version columns and the create and update
 * audit columns are all declared here. After those come the order code, three separate status
 * codes, the account reference with its type codes, the operation and source amounts, the audit
 * result and the payment details. Every field is a private value behind a plain getter and setter.
 * Nothing is derived, defaulted or validated, so a new instance is all nulls until its setters
 * run.
 */
package com.calvatro.finance.model.po.account.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_supplier_account_adjust; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class CapSupplierAccountAdjustPO implements Serializable {

    /**
     * Because the class extends only Object, every instance field, including id and the audit
     * columns, is part of its serialized form. The fixed id of 1L keeps that form readable across
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The row key is declared here instead of being inherited. As a Long, it is null until setId
     * assigns it.
     */
    private Long id;

    private Long companyId;

    /**
     * isDeleted is a Long here and versionNo an Integer, while CapSupplierAccountPO declares
     * isDeleted as Integer and versionNo as Long. Copying these columns between the two classes
     * therefore needs explicit conversion, because Java will not assign a Long to an Integer or
     * the reverse.
     */
    private Long isDeleted;

    private Integer versionNo;

    /**
     * Creator and updater are each stored as a separate id, name and time. Setting one of these
     * fields does not fill the others.
     */
    private Long createUserid;

    private String createUsername;

    private Date createTime;

    private Long updateUserid;

    private String updateUsername;

    private Date updateTime;

    private String orderCode;

    /**
     * confirmStatus, auditStatus and payStatus are three separate Integer codes. The class imposes
     * no order or dependency among them, and each stays null until set.
     */
    private Integer confirmStatus;

    private Integer auditStatus;

    private Integer payStatus;

    /**
     * accountId refers to an account by its Long id. currencyCode and the type codes are stored
     * beside it rather than read from that account, so they hold whatever the caller set.
     */
    private Long accountId;

    private String currencyCode;

    private Integer accountType;

    private Integer accountOprType;

    private Integer balanceType;

    private Integer businessType;

    private String remark;

    /**
     * operationAmount and sourceOperationAmount are BigDecimal. Use compareTo for value checks,
     * since equals treats 5.0 and 5.00 as different, and note that nothing here fixes a scale or
     * rounding mode.
     */
    private BigDecimal operationAmount;

    private Integer operationType;

    /**
     * sourceOperationAmount and sourceOrderCode are kept apart from operationAmount and orderCode,
     * and neither pair is derived from the other.
     */
    private BigDecimal sourceOperationAmount;

    private String sourceOrderCode;

    /**
     * auditTime, auditUserid, auditUsername and auditRemark are four independent fields. auditTime
     * is a mutable Date that getAuditTime returns without copying.
     */
    private Date auditTime;

    private Long auditUserid;

    private String auditUsername;

    private String auditRemark;

    private String payAcctNo;

    private String payRemark;

    /**
     * paySerial and payAcctNo are Strings, so leading zeros or letters in them are kept as given.
     * payTime is a mutable Date returned by reference, and payType is an Integer that is null
     * until set.
     */
    private String paySerial;

    private Date payTime;

    private Integer payType;

    /**
     * Each getter returns its field as stored, and each setter overwrites it with the argument,
     * null included, without checks. The same pattern holds for every field below.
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Integer getAccountOprType() {
        return accountOprType;
    }

    public void setAccountOprType(Integer accountOprType) {
        this.accountOprType = accountOprType;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(BigDecimal operationAmount) {
        this.operationAmount = operationAmount;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public BigDecimal getSourceOperationAmount() {
        return sourceOperationAmount;
    }

    public void setSourceOperationAmount(BigDecimal sourceOperationAmount) {
        this.sourceOperationAmount = sourceOperationAmount;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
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

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getPayAcctNo() {
        return payAcctNo;
    }

    public void setPayAcctNo(String payAcctNo) {
        this.payAcctNo = payAcctNo;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public String getPaySerial() {
        return paySerial;
    }

    public void setPaySerial(String paySerial) {
        this.paySerial = paySerial;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }
}
