/*
 * Carries one merchant actual-pay bill record as a bean extending BaseVO, with twenty-six fields,
 * each behind a plain getter and setter. Amounts are BigDecimal and times are java.util.Date. The
 * fields fall into order references, merchant identity, payment channel, amounts, sync state and
 * check state. No field is computed from another, so each must be set on its own by whoever fills
 * the record.
 */
package com.calvatro.finance.model.vo.merchant;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class MerchantActualPayBillVO extends BaseVO {
    /**
     * refPayFlowId is a Long id, while the order fields are String codes; outOrderCode and
     * merchantOrderNo are kept apart from orderCode and never filled from it.
     */
    private Long refPayFlowId;
    private String orderCode;
    /**
     * Amounts are BigDecimal, so compare them with compareTo: under equals, 10.0 and 10.00 are
     * unequal because their scales differ.
     */
    private BigDecimal merchantActualAmount;
    /**
     * java.util.Date is mutable, and these setters store and the getters return the same object,
     * so changing a returned Date also changes this record.
     */
    private Date billDate;
    private String outOrderCode;
    /**
     * The merchant appears three ways, by Long id, by number and by name; changing one does not
     * update the others.
     */
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    /**
     * payMethod is an Integer code, while channelCode, channelName, payChannel, billingType and
     * businessType are Strings; none is checked against a set of allowed values here.
     */
    private Integer payMethod;
    private String channelCode;
    private String channelName;
    private String payChannel;
    private String billingType;
    private String businessType;
    private Date entryTime;
    /**
     * streamNo and tradeNo are separate Strings with no format or uniqueness check.
     */
    private String streamNo;
    private String tradeNo;
    /**
     * incomeAmount and payAmount can each be null, and neither is derived from the other or from
     * merchantActualAmount.
     */
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    /**
     * syncOrderFlag and syncTime are set independently, so a record can hold a flag without a time
     * or a time without a flag.
     */
    private Integer syncOrderFlag;
    private Date syncTime;
    private Integer orderType;
    /**
     * checkStatus, checkTime and checkAgreementTime are also independent; setting the status never
     * fills either time.
     */
    private Integer checkStatus;
    private Date checkTime;
    private Date checkAgreementTime;
    private String merchantOrderNo;

    public Long getRefPayFlowId() {
        return refPayFlowId;
    }

    public void setRefPayFlowId(Long refPayFlowId) {
        this.refPayFlowId = refPayFlowId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getMerchantActualAmount() {
        return merchantActualAmount;
    }

    public void setMerchantActualAmount(BigDecimal merchantActualAmount) {
        this.merchantActualAmount = merchantActualAmount;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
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

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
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

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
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

    public Integer getSyncOrderFlag() {
        return syncOrderFlag;
    }

    public void setSyncOrderFlag(Integer syncOrderFlag) {
        this.syncOrderFlag = syncOrderFlag;
    }

    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(Date checkAgreementTime) {
        this.checkAgreementTime = checkAgreementTime;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }
}
