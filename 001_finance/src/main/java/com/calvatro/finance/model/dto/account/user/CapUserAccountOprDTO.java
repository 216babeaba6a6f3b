/*
 * Holds the inputs for one operation on a user account as a mutable serializable bean. It covers
 * user, merchant and account-type identifiers, accountId and currency code, business type and
 * amount, order, source-order and batch references, uniqueFlag, two boolean switches, a remark and
 * a transaction time. Accessors only store and return values. No field is validated or derived
 * from another here, so the consumer decides which combination of identifiers it reads.
 */
package com.calvatro.finance.model.dto.account.user;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CapUserAccountOprDTO implements Serializable {
    /**
     * Fixed at 1L; a mismatch on the reading side makes deserialization fail.
     */
    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long merchantId;

    private Integer accountType;

    private Integer businessType;

    /**
     * May be null or negative; nothing here checks it.
     */
    private BigDecimal transAmount;

    private String orderCode;

    private String sourceOrderCode;

    private Integer sourceOrderType;

    private String tradeBatchNo;

    private String uniqueFlag;

    /**
     * Primitive boolean defaulting to false. Like autoCreateAcct it cannot be null, so a reader
     * cannot tell "not specified" from "false".
     */
    private boolean allowBlanceOut;

    private Long accountId;

    private String currencyCode;

    private boolean autoCreateAcct;

    private String remark;

    /**
     * Held by reference without copying; mutating the passed Date afterwards changes what
     * getTransTime returns.
     */
    private Date transTime;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(BigDecimal transAmount) {
        this.transAmount = transAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public String getTradeBatchNo() {
        return tradeBatchNo;
    }

    public void setTradeBatchNo(String tradeBatchNo) {
        this.tradeBatchNo = tradeBatchNo;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void setUniqueFlag(String uniqueFlag) {
        this.uniqueFlag = uniqueFlag;
    }

    public boolean isAllowBlanceOut() {
        return allowBlanceOut;
    }

    public void setAllowBlanceOut(boolean allowBlanceOut) {
        this.allowBlanceOut = allowBlanceOut;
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

    public boolean isAutoCreateAcct() {
        return autoCreateAcct;
    }

    public void setAutoCreateAcct(boolean autoCreateAcct) {
        this.autoCreateAcct = autoCreateAcct;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getTransTime() {
        return transTime;
    }

    public void setTransTime(Date transTime) {
        this.transTime = transTime;
    }
}
