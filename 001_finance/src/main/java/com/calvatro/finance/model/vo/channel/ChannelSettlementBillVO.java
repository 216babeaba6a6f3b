/*
 * Carries one channel settlement bill as a plain bean on top of BaseVO. It holds a bill month,
 * channel, store and merchant identity, check and generate statuses with the checking user and
 * times, a set of amounts and a voucher number. Every setter stores its argument unchanged and
 * every getter returns it, so this class never validates, converts or derives an amount, status or
 * date. All fields except maxMonth are object types and read null until set. maxMonth is a
 * primitive and reads false on a new instance.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;
import java.math.BigDecimal;

/**
 * Each getter and setter below touches exactly one field, so a new field needs no cross-field
 * logic kept in step.
 */
public class ChannelSettlementBillVO extends BaseVO {

    /**
     * A full Date, not a year-month value. Nothing here clears the day or time, so two bills for
     * the same month compare equal only if the caller normalised both.
     */
    private Date billMonth;
    /**
     * The four Date fields (billMonth, againCreateTime, checkTime and firstCheckTime) are set
     * independently, and none is copied from or updated with another.
     */
    private Date againCreateTime;
    private Date checkTime;
    /**
     * An Integer code with no mapping held here. checkStatus and hasCheckStatus are separate
     * fields, and setting one leaves the other as it was.
     */
    private Integer checkStatus;
    private String code;
    private String channelName;
    private String storeName;
    private String orderFlag;
    private String channelCode;
    private Integer generateStatus;
    private Long storeId;
    /**
     * The two balances and the five income, pay and total amounts below are stored as given.
     * totalAmount is not summed from the others, so a reader gets null for any amount not set.
     */
    private BigDecimal preBalanceAmount;
    private BigDecimal currentBalanceAmount;
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    private String merchantAccountNo;
    private String storeCode;
    private String checkUser;
    /**
     * Plain text kept beside generateStatus. Nothing here sets or clears it when a status changes.
     */
    private String errorMsg;
    private BigDecimal onlineIncomeAmount;
    private BigDecimal onlinePayAmount;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    private BigDecimal totalAmount;
    private String remark;
    private Integer hasCheckStatus;
    /**
     * Primitive, so it can never be null. The getter is named isMaxMonth, which JavaBeans-based
     * tools read as the boolean property maxMonth.
     */
    private boolean maxMonth;
    private Date firstCheckTime;
    private String voucherNo;

    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so later changes to that object show up
     * in this bill. The same holds for the other Date setters and for the getters that return
     * them.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getAgainCreateTime() {
        return againCreateTime;
    }

    public void setAgainCreateTime(Date againCreateTime) {
        this.againCreateTime = againCreateTime;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getPreBalanceAmount() {
        return preBalanceAmount;
    }

    public void setPreBalanceAmount(BigDecimal preBalanceAmount) {
        this.preBalanceAmount = preBalanceAmount;
    }

    public BigDecimal getCurrentBalanceAmount() {
        return currentBalanceAmount;
    }

    public void setCurrentBalanceAmount(BigDecimal currentBalanceAmount) {
        this.currentBalanceAmount = currentBalanceAmount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public BigDecimal getOnlineIncomeAmount() {
        return onlineIncomeAmount;
    }

    public void setOnlineIncomeAmount(BigDecimal onlineIncomeAmount) {
        this.onlineIncomeAmount = onlineIncomeAmount;
    }

    public BigDecimal getOnlinePayAmount() {
        return onlinePayAmount;
    }

    public void setOnlinePayAmount(BigDecimal onlinePayAmount) {
        this.onlinePayAmount = onlinePayAmount;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getHasCheckStatus() {
        return hasCheckStatus;
    }

    public void setHasCheckStatus(Integer hasCheckStatus) {
        this.hasCheckStatus = hasCheckStatus;
    }

    public boolean isMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(boolean maxMonth) {
        this.maxMonth = maxMonth;
    }

    public Date getFirstCheckTime() {
        return firstCheckTime;
    }

    public void setFirstCheckTime(Date firstCheckTime) {
        this.firstCheckTime = firstCheckTime;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
}
