/*
 * Holds one source bill record for an order or return: channel, merchant and store keys, a series
 * of order timestamps, a charge status and time, the charge rule as text, and a cost. It carries
 * no logic; each setter stores its argument and each getter returns it.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class RetailOmsOriginBillVO extends BaseVO {

    /**
     * outOrderCode and orderCode, like outReturnCode and returnCode, are separate fields; none of
     * them is required or checked against orderType.
     */
    private String outOrderCode;
    private String channelCode;
    /**
     * Boxed Integer with no allowed values defined here; null means unset, and unboxing a null
     * throws NullPointerException.
     */
    private Integer orderType;
    private String outReturnCode;
    /**
     * chargeStatus and chargeTime are written by separate setters, so one can be set without the
     * other.
     */
    private Integer chargeStatus;
    /**
     * Dates are kept by reference; a caller that later calls setTime on the instance it passed in
     * also changes what getChargeTime returns.
     */
    private Date chargeTime;
    private String orderCode;
    private String returnCode;
    /**
     * merchantId, merchantNo and merchantName are independent fields, and nothing here checks that
     * they match.
     */
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    private Long storeId;
    private String thirdOrgCode;
    private String channelName;
    private Date receiveTime;
    private Date orderCreateTime;
    /**
     * No order is enforced among receiveTime, orderCreateTime, orderLogisticsTime and
     * completionTime.
     */
    private Date orderLogisticsTime;
    private Date completionTime;
    /**
     * The rule is held as a String rather than an id, so nothing here links it to a rule record or
     * checks its format.
     */
    private String chargeRule;
    /**
     * BigDecimal keeps the caller's scale; use compareTo for equality checks, since 2.0 and 2.00
     * differ under equals.
     */
    private BigDecimal cost;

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

    public Integer getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(Integer chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public Date getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(Date chargeTime) {
        this.chargeTime = chargeTime;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public String getChargeRule() {
        return chargeRule;
    }

    public void setChargeRule(String chargeRule) {
        this.chargeRule = chargeRule;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }
}
