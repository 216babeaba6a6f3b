/*
 * Holds one settlement bill as plain mutable state: twenty-three private fields, each exposed
 * through a getter and setter that store and return the value unchanged. Status, time, balance and
 * amount fields sit side by side, with no method that moves the bill between states or computes
 * one balance from another. Every value is therefore whatever the last caller set. Only maxMonth
 * is a primitive, and every other field starts as null.
 */
package com.calvatro.finance.model.vo.platform;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;
import java.math.BigDecimal;

public class PlatformSettlementBillVO extends BaseVO {

    private Date billMonth;
    /**
     * againCreateTime and checkTime are independent Dates; nothing checks their order or requires
     * checkTime to be set when checkStatus is.
     */
    private Date againCreateTime;
    private Date checkTime;
    /**
     * checkStatus and generateStatus are nullable Integers with no allowed range enforced here,
     * and no setter fills checkUser or checkTime alongside checkStatus.
     */
    private Integer checkStatus;
    private String paymentPlatformName;
    private String merchantAccountNo;
    /**
     * code is a plain String with no format or uniqueness check in this class.
     */
    private String code;
    private Integer generateStatus;
    private Integer paymentPlatformType;
    private Integer accountMain;
    private String accountMainName;
    /**
     * errorMsg is kept as given and is not cleared when generateStatus changes.
     */
    private String errorMsg;
    /**
     * voucherNo is stored independently of any status field, so it can be set or null regardless
     * of generateStatus.
     */
    private String voucherNo;
    private String checkUser;
    /**
     * preBalanceAmount and currentBalanceAmount are stored separately: setting preBalanceAmount to
     * 100 and incomeAmount to 30 leaves currentBalanceAmount null until a caller sets it.
     */
    private BigDecimal preBalanceAmount;
    private BigDecimal currentBalanceAmount;
    /**
     * onlineIncomeAmount and onlinePayAmount are distinct from incomeAmount and payAmount; no
     * setter copies or sums between the two pairs.
     */
    private BigDecimal onlineIncomeAmount;
    private BigDecimal onlinePayAmount;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    /**
     * totalAmount is never computed here from incomeAmount or payAmount; the stored value is
     * exactly what the caller passed.
     */
    private BigDecimal totalAmount;
    private String remark;
    /**
     * maxMonth is a primitive boolean, so it defaults to false and can never be null, unlike every
     * other field in this class.
     */
    private boolean maxMonth;

    public Date getBillMonth() {
        return billMonth;
    }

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

    public String getPaymentPlatformName() {
        return paymentPlatformName;
    }

    public void setPaymentPlatformName(String paymentPlatformName) {
        this.paymentPlatformName = paymentPlatformName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }

    public Integer getPaymentPlatformType() {
        return paymentPlatformType;
    }

    public void setPaymentPlatformType(Integer paymentPlatformType) {
        this.paymentPlatformType = paymentPlatformType;
    }

    public Integer getAccountMain() {
        return accountMain;
    }

    public void setAccountMain(Integer accountMain) {
        this.accountMain = accountMain;
    }

    public String getAccountMainName() {
        return accountMainName;
    }

    public void setAccountMainName(String accountMainName) {
        this.accountMainName = accountMainName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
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

    /**
     * Named isMaxMonth rather than getMaxMonth, following the JavaBeans convention for boolean
     * properties, so bean-based tools see a property called maxMonth.
     */
    public boolean isMaxMonth() {
        return maxMonth;
    }

    public void setMaxMonth(boolean maxMonth) {
        this.maxMonth = maxMonth;
    }
}
