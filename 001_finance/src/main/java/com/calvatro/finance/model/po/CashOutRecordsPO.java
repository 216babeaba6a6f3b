/*
 * Holds one cash-out record row as mutable fields with plain getters and setters and no checks or
 * derived values. Most fields share names and types with CashOutPO; it adds status and
 * serialNumber and names its code field code.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table cash_out_records; the audit columns come from BasePO.
 */
public class CashOutRecordsPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so the serial identity stays the same when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String code;

    private Long userId;

    private String mobile;

    /**
     * receiptType and type are separate Integers with no allowed values defined in this class.
     */
    private Integer receiptType;

    private Integer type;

    /**
     * status is a bare Integer; no enum is bound here, so any value, including null, is accepted.
     */
    private Integer status;

    private String serialNumber;

    private String accountNo;

    private String accountName;

    private String bankName;

    /**
     * cashAmount and poundage are BigDecimal; compare with compareTo, because equals treats 2.0
     * and 2.00 as different.
     */
    private BigDecimal cashAmount;

    private BigDecimal poundage;

    private String cardCode;

    private String remark;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(Integer receiptType) {
        this.receiptType = receiptType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public BigDecimal getPoundage() {
        return poundage;
    }

    public void setPoundage(BigDecimal poundage) {
        this.poundage = poundage;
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

    /**
     * Stores the value as given, so null clears the remark and no trimming or length check
     * applies.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
