/*
 * Records one movement on an account: the account number, person and merchant ids, a before
 * amount, a transaction amount and an after amount, and the source order code. It also holds
 * integer codes for balance type, operation type, person type and source order type. Setters store
 * values as given, and the class performs no arithmetic.
 */
package com.calvatro.finance.model.po.cap.account;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table cap_person_account_log; the audit columns come from BasePO.
 */
public class CapPersonAccountLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String accountNo;

    /**
     * beforeAmount, transAmount and afterAmount are independent fields and nothing here checks
     * that they agree: before 100.00, transaction 30.00 and after 70.00 are stored exactly as
     * passed, as would any other triple.
     */
    private BigDecimal beforeAmount;

    private BigDecimal afterAmount;

    /**
     * balanceType, operationType, personType and sourceOrderType are bare integer codes whose
     * meanings are not defined in this class.
     */
    private Integer balanceType;

    private Long merchantId;

    private BigDecimal transAmount;

    private Integer operationType;

    private Long personId;

    private Integer personType;

    /**
     * sourceOrderCode and sourceOrderType are set separately, so one can be present while the
     * other is null.
     */
    private String sourceOrderCode;

    private Integer sourceOrderType;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public BigDecimal getBeforeAmount() {
        return beforeAmount;
    }

    public void setBeforeAmount(BigDecimal beforeAmount) {
        this.beforeAmount = beforeAmount;
    }

    public BigDecimal getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(BigDecimal afterAmount) {
        this.afterAmount = afterAmount;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Integer getPersonType() {
        return personType;
    }

    public void setPersonType(Integer personType) {
        this.personType = personType;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }
}
