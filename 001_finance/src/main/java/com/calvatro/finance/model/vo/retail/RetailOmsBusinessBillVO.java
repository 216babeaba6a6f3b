/*
 * Holds one business bill record: channel, merchant and store keys, order and return codes,
 * several timestamps across the order's life, and product, seller share, agent, cost and
 * settlement amounts. It also carries check and settlement statuses with their times. All
 * accessors pass values straight through, so this class does not keep status fields and their
 * matching times in step.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class RetailOmsBusinessBillVO extends BaseVO {

    private String outOrderCode;
    private String channelCode;
    /**
     * orderType, checkStatus and settlementStatus are boxed Integers with no allowed values
     * defined here; any int, or null, is stored.
     */
    private Integer orderType;
    private String outReturnCode;
    /**
     * Each Date setter keeps the caller's instance and each getter returns it, so calling setTime
     * on a returned Date changes this object's value too; copy it before changing it.
     */
    private Date orderLogisticsTime;
    private BigDecimal agentAmount;
    private BigDecimal cost;
    /**
     * checkStatus and checkTime are set separately; setting a status does not record a time, so a
     * caller that needs both must set both.
     */
    private Date checkTime;
    private Integer checkStatus;
    /**
     * Plain Long with no link enforced; it stays null when no id was set.
     */
    private Long refOriginId;
    private String channelName;
    private String orderCode;
    private String returnCode;
    private Long merchantId;
    /**
     * merchantId, merchantNo and merchantName are held independently; nothing here checks that
     * they match.
     */
    private String merchantNo;
    private String merchantName;
    private Long storeId;
    private String thirdOrgCode;
    /**
     * receiveTime, orderCreateTime, completionTime and orderLogisticsTime are not ordered by this
     * class; a completion time earlier than the create time is stored as given.
     */
    private Date receiveTime;
    private Date orderCreateTime;
    private Date completionTime;
    private BigDecimal productAmount;
    /**
     * sellerShareAllAmount, productAmount, agentAmount, cost and settlementAmount are independent;
     * the class computes none of them from the others.
     */
    private BigDecimal sellerShareAllAmount;
    private BigDecimal settlementAmount;
    /**
     * billDate is a full Date, so two bills on the same calendar day compare unequal when their
     * time parts differ, for example 00:00 against 12:30.
     */
    private Date billDate;
    /**
     * Like checkStatus, this status is not tied to settlementTime; each is set on its own.
     */
    private Integer settlementStatus;
    private String remark;
    /**
     * transformTime is held like the other timestamps, with no ordering against them.
     */
    private Date transformTime;
    private Date settlementTime;

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public BigDecimal getAgentAmount() {
        return agentAmount;
    }

    public void setAgentAmount(BigDecimal agentAmount) {
        this.agentAmount = agentAmount;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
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

    public Long getRefOriginId() {
        return refOriginId;
    }

    public void setRefOriginId(Long refOriginId) {
        this.refOriginId = refOriginId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getSellerShareAllAmount() {
        return sellerShareAllAmount;
    }

    public void setSellerShareAllAmount(BigDecimal sellerShareAllAmount) {
        this.sellerShareAllAmount = sellerShareAllAmount;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getTransformTime() {
        return transformTime;
    }

    public void setTransformTime(Date transformTime) {
        this.transformTime = transformTime;
    }

    public Date getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }
}
