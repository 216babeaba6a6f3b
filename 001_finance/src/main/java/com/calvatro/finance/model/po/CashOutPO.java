/*
 * Carries one cash-out request row as plain mutable fields with matching getters and setters and
 * no logic, so every value is whatever the last setter stored. All fields are object types, so an
 * unset column reads as null rather than zero.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cash_out; the audit columns come from BasePO.
 */
public class CashOutPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so adding or removing fields keeps the declared serial identity the same.
     */
    private static final long serialVersionUID = 1L;

    private Long userId;

    /**
     * Amounts are BigDecimal; compare them with compareTo, since equals also compares scale and
     * 1.0 differs from 1.00 under equals.
     */
    private BigDecimal cashAmount;

    /**
     * CashOutRecordsPO has no cashOutCode field but a code field, while most other payment fields
     * share names and types between the two classes.
     */
    private String cashOutCode;

    private Integer auditStatus;

    /**
     * getAuditTime returns the stored Date itself, not a copy, so changing the returned object
     * changes this row.
     */
    private Date auditTime;

    private String mobile;

    private Integer type;

    private String cardCode;

    private String remark;

    private String auditUsername;

    /**
     * poundage is kept as its own amount; nothing here subtracts it from cashAmount or adds it in.
     */
    private BigDecimal poundage;

    private Integer receiptType;

    private String accountNo;

    private String accountName;

    private String bankName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getCashOutCode() {
        return cashOutCode;
    }

    public void setCashOutCode(String cashOutCode) {
        this.cashOutCode = cashOutCode;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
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

    public BigDecimal getPoundage() {
        return poundage;
    }

    public void setPoundage(BigDecimal poundage) {
        this.poundage = poundage;
    }

    public Integer getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(Integer receiptType) {
        this.receiptType = receiptType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
