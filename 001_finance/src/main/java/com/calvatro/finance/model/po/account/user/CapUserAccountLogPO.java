/*
 * Holds one cap_user_account_log row as a mutable bean. It records a movement on a user's account:
 * the user and account ids, order and batch references, business, operation and balance type
 * codes, the moved and resulting BigDecimal amounts, a transaction time together with
 * transTimeStart and transTimeEnd, source references and copied merchant details. Every field is a
 * private boxed or reference value behind a plain getter and setter, and nothing is computed or
 * checked between fields.
 */
package com.calvatro.finance.model.po.account.user;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table cap_user_account_log; the audit columns come from BasePO.
 */
public class CapUserAccountLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * userId is a Long set independently of accountId. The class does not confirm that the account
     * belongs to the user.
     */
    private Long userId;

    private String orderCode;

    private String tradeBatchNo;

    private Integer businessType;

    private Long accountId;

    /**
     * transAmount and afterAmount are separate BigDecimal fields, and no code here derives one
     * from the other. Compare them with compareTo, because equals also checks scale.
     */
    private BigDecimal transAmount;

    /**
     * uniqueFlag is a String stored as given, with no check against other rows in this class.
     */
    private String uniqueFlag;

    /**
     * transTimeStart and transTimeEnd are two more Date fields beside transTime. The class sets no
     * relation among the three, so a start after the end, or a transTime outside them, is stored
     * as given.
     */
    private Date transTimeStart;

    private Date transTimeEnd;

    private Integer operationType;

    private Integer balanceType;

    private BigDecimal afterAmount;

    private Date transTime;

    private String sourceOrderCode;

    /**
     * sourceOrderType is an Integer stored next to sourceOrderCode, and nothing here ties them
     * together.
     */
    private Integer sourceOrderType;

    private String remark;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;
    /**
     * accountType is an Integer that is null until set. Unboxing it while null throws
     * NullPointerException.
     */
    private Integer accountType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTradeBatchNo() {
        return tradeBatchNo;
    }

    public void setTradeBatchNo(String tradeBatchNo) {
        this.tradeBatchNo = tradeBatchNo;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void setUniqueFlag(String uniqueFlag) {
        this.uniqueFlag = uniqueFlag;
    }

    /**
     * Returns the stored Date itself rather than a copy, as do the other Date getters here, so
     * mutating the result changes this row.
     */
    public Date getTransTimeStart() {
        return transTimeStart;
    }

    public void setTransTimeStart(Date transTimeStart) {
        this.transTimeStart = transTimeStart;
    }

    public Date getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(Date transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Integer getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(Integer balanceType) {
        this.balanceType = balanceType;
    }

    public BigDecimal getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(BigDecimal afterAmount) {
        this.afterAmount = afterAmount;
    }

    public Date getTransTime() {
        return transTime;
    }

    public void setTransTime(Date transTime) {
        this.transTime = transTime;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }
}
