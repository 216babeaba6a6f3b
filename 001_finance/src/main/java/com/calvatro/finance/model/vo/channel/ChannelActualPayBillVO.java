/*
 * Holds one bill line for a channel and store: order numbers from several sources, amounts,
 * numeric type codes beside text forms, a bill date and entry time, check and sync flags, and a
 * remark. It extends BaseVO and does nothing beyond storing each field. Its consistency therefore
 * depends entirely on the code that fills it.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class ChannelActualPayBillVO extends BaseVO {
    /**
     * orderCode, outOrderCode, payOrderNo and merchantOrderNo are four separate identifiers; none
     * is filled from another.
     */
    private String orderCode;
    /**
     * billAmount, incomeAmount, payAmount and accountBalance are kept independently, and nothing
     * here derives one from another. Compare them with compareTo, because BigDecimal.equals also
     * compares scale and finds 5.0 and 5.00 unequal.
     */
    private BigDecimal billAmount;
    /**
     * billingTypeEnum and businessTypeEnum are Integer codes, while billingType and businessType
     * further down are Strings. The setters do not link the pairs, so each must be set on its own.
     */
    private Integer billingTypeEnum;
    private String outOrderCode;
    private Integer businessTypeEnum;
    private String channelCode;
    /**
     * billDate and entryTime are separate Date values, shared by reference with whoever set them.
     */
    private Date billDate;
    /**
     * accessPlatform, orderType, payMethod, checkStatus and syncOrderFlag are Integer codes with
     * no label fields and no defaults, so each is null until set. Unboxing one of them into an int
     * while it is null throws NullPointerException.
     */
    private Integer accessPlatform;
    private String payOrderNo;
    private String payChannel;
    private String merchantAccountNo;
    private String channelName;
    /**
     * The store appears as storeId, storeCode and storeName, and the channel as channelCode and
     * channelName. Each is set separately, so they can disagree if only one is updated.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * refPayFlowId is a single Long reference, while ChannelBookkeepingOrderMergeVO keeps its flow
     * ids as one String.
     */
    private Long refPayFlowId;
    private String merchantOrderNo;
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    private Integer orderType;
    private Integer payMethod;
    private BigDecimal accountBalance;
    private Integer checkStatus;
    private Integer syncOrderFlag;
    private String billingType;
    private String businessType;
    private Date entryTime;
    private String remark;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public Integer getBillingTypeEnum() {
        return billingTypeEnum;
    }

    public void setBillingTypeEnum(Integer billingTypeEnum) {
        this.billingTypeEnum = billingTypeEnum;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Integer getAccessPlatform() {
        return accessPlatform;
    }

    public void setAccessPlatform(Integer accessPlatform) {
        this.accessPlatform = accessPlatform;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public Long getRefPayFlowId() {
        return refPayFlowId;
    }

    public void setRefPayFlowId(Long refPayFlowId) {
        this.refPayFlowId = refPayFlowId;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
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

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Integer getSyncOrderFlag() {
        return syncOrderFlag;
    }

    public void setSyncOrderFlag(Integer syncOrderFlag) {
        this.syncOrderFlag = syncOrderFlag;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
