/*
 * Holds one payment voucher as plain mutable state with a getter and setter for each field and no
 * logic. Its audit columns have the same names and types as those of ArMerchantFeePO, but it lacks
 * that class's createTimeStart/createTimeEnd pair. Receiver and payer details are mirrored groups
 * of account type, account number, and bank and sub-bank names. A separate audit group records a
 * user id, name and time. Dates are stored and returned by reference.
 */
package com.calvatro.finance.model.po.ar.so.voucher;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table ar_payment_voucher; it declares its own audit columns (isDeleted/versionNo as its callers set them).
 */
public class ArPaymentVoucherPO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts older streams after fields change and leaves any
     * new fields null.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long companyId;

    /**
     * Long, as in the fee row; no value is assumed, so a freshly built voucher has null rather
     * than 0.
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
     * paymentVoucherCode and businessOrderCode are separate strings; the class neither generates
     * nor links them.
     */
    private String paymentVoucherCode;

    private String businessOrderCode;

    /**
     * Integer account type for the receiving side; the payer side has the matching
     * payerAccountType, and neither is checked against the account number's format.
     */
    private Integer receiverAccountType;

    private String receiverEnterpriseName;

    private String receiverSubBankName;

    private String receiverBankName;

    /**
     * Kept as a String, so leading zeros in an account number survive where a numeric type would
     * drop them.
     */
    private String receiverAccountNo;

    /**
     * The only amount, and this row has no currency field; scale and sign are whatever the caller
     * set, so 10.5 and 10.50 are kept with different scales.
     */
    private BigDecimal paymentAmount;

    private Integer payerAccountType;

    private String payerAccountNo;

    private String payerBankName;

    private String payerSubBankName;

    /**
     * Free-form String; the class enforces no uniqueness or format.
     */
    private String payerTransOrderNo;

    /**
     * Integer code with no values defined here; status is a separate code, and neither changes the
     * other.
     */
    private Integer businessType;

    private String remark;

    private Integer status;

    /**
     * auditUserid, auditUsername and auditTime are filled only by their own setters, and no method
     * sets them together, so a name without an id or a time is possible.
     */
    private Long auditUserid;

    private String auditUsername;

    private Date auditTime;

    /**
     * Returns the id as set; it is null until setId is called, because the class has no
     * constructor that assigns it.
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
     * Returns the stored Date itself, not a copy.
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

    public String getPaymentVoucherCode() {
        return paymentVoucherCode;
    }

    public void setPaymentVoucherCode(String paymentVoucherCode) {
        this.paymentVoucherCode = paymentVoucherCode;
    }

    public String getBusinessOrderCode() {
        return businessOrderCode;
    }

    public void setBusinessOrderCode(String businessOrderCode) {
        this.businessOrderCode = businessOrderCode;
    }

    public Integer getReceiverAccountType() {
        return receiverAccountType;
    }

    public void setReceiverAccountType(Integer receiverAccountType) {
        this.receiverAccountType = receiverAccountType;
    }

    public String getReceiverEnterpriseName() {
        return receiverEnterpriseName;
    }

    public void setReceiverEnterpriseName(String receiverEnterpriseName) {
        this.receiverEnterpriseName = receiverEnterpriseName;
    }

    public String getReceiverSubBankName() {
        return receiverSubBankName;
    }

    public void setReceiverSubBankName(String receiverSubBankName) {
        this.receiverSubBankName = receiverSubBankName;
    }

    public String getReceiverBankName() {
        return receiverBankName;
    }

    public void setReceiverBankName(String receiverBankName) {
        this.receiverBankName = receiverBankName;
    }

    public String getReceiverAccountNo() {
        return receiverAccountNo;
    }

    public void setReceiverAccountNo(String receiverAccountNo) {
        this.receiverAccountNo = receiverAccountNo;
    }

    /**
     * Returns the same BigDecimal instance that was set; BigDecimal is immutable, so the caller
     * cannot change this amount through it.
     */
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * Returns the payer account type code as set, possibly null.
     */
    public Integer getPayerAccountType() {
        return payerAccountType;
    }

    public void setPayerAccountType(Integer payerAccountType) {
        this.payerAccountType = payerAccountType;
    }

    public String getPayerAccountNo() {
        return payerAccountNo;
    }

    public void setPayerAccountNo(String payerAccountNo) {
        this.payerAccountNo = payerAccountNo;
    }

    public String getPayerBankName() {
        return payerBankName;
    }

    public void setPayerBankName(String payerBankName) {
        this.payerBankName = payerBankName;
    }

    public String getPayerSubBankName() {
        return payerSubBankName;
    }

    public void setPayerSubBankName(String payerSubBankName) {
        this.payerSubBankName = payerSubBankName;
    }

    public String getPayerTransOrderNo() {
        return payerTransOrderNo;
    }

    public void setPayerTransOrderNo(String payerTransOrderNo) {
        this.payerTransOrderNo = payerTransOrderNo;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    /**
     * Returns the stored Date itself, so changing it changes this voucher.
     */
    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }
}
