/*
 * Holds one settlement line: merchant and store identifiers, channel, settlement time and month,
 * order and return codes, a set of BigDecimal amount columns and a remark. Every field is private
 * behind a plain getter and setter, so state changes only through those setters, and nothing is
 * derived, summed or validated inside the class. Its amount columns match those of
 * RetailMerchantSettlementPO, apart from packageAmount here and returnedAmount there. It also adds
 * an agent code, channel, store, order type, logistics time, order codes and return codes, and has
 * no batch number.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table retail_merchant_settlement_item; the audit columns come from BasePO.
 */
public class RetailMerchantSettlementItemPO extends BasePO implements Serializable {

    /**
     * Fixed at 1, so a stream written before a field was added still deserializes under the same
     * identifier, with the new field left null.
     */
    private static final long serialVersionUID = 1L;

    private String code;

    /**
     * Integer rather than boolean, so null, 0, 1 or any other value can be stored, and the class
     * does not restrict it.
     */
    private Integer isAgent;

    /**
     * merchantId, merchantNo and merchantName are set independently, and nothing here keeps them
     * describing the same merchant.
     */
    private Long merchantId;

    private String merchantNo;

    private String merchantName;

    /**
     * Boxed Long that stays null when no store was set.
     */
    private Long storeId;

    private String thirdOrgCode;

    private String channelCode;

    private String channelName;

    /**
     * settlementTime and settlementMonth are stored separately, so the month is not derived from
     * the time and can disagree with it if callers set them differently.
     */
    private Date settlementTime;

    private Integer settlementMonth;

    /**
     * This and the other BigDecimal amounts below are held as given: null until set, scale
     * preserved, no rounding, and no check that the parts add up to settlementAmount.
     */
    private BigDecimal settlementAmount;

    private String orderCode;

    private String outOrderCode;

    /**
     * Return codes sit beside the order codes; either pair may be null, and the class requires
     * neither.
     */
    private String returnCode;

    private String outReturnCode;

    /**
     * Date is mutable and neither the getter nor the setter copies it, so changing the returned
     * Date also changes this object's value.
     */
    private Date orderLogisticsTime;

    /**
     * Integer code; no set of allowed values is defined or enforced here.
     */
    private Integer orderType;

    private BigDecimal productAmount;

    private BigDecimal merchantActivityAmount;

    private BigDecimal thirdPlatformServiceAmount;

    private BigDecimal transportAmount;

    private BigDecimal agentAmount;

    private BigDecimal freight;

    private BigDecimal prescribeAmount;

    private BigDecimal otherAmount;

    /**
     * packageAmount has no matching property in RetailMerchantSettlementPO, unlike the other
     * amount columns in this class.
     */
    private BigDecimal packageAmount;

    private BigDecimal cost;

    private String remark;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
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

    public Date getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }

    public Integer getSettlementMonth() {
        return settlementMonth;
    }

    public void setSettlementMonth(Integer settlementMonth) {
        this.settlementMonth = settlementMonth;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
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

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getMerchantActivityAmount() {
        return merchantActivityAmount;
    }

    public void setMerchantActivityAmount(BigDecimal merchantActivityAmount) {
        this.merchantActivityAmount = merchantActivityAmount;
    }

    public BigDecimal getThirdPlatformServiceAmount() {
        return thirdPlatformServiceAmount;
    }

    public void setThirdPlatformServiceAmount(BigDecimal thirdPlatformServiceAmount) {
        this.thirdPlatformServiceAmount = thirdPlatformServiceAmount;
    }

    public BigDecimal getTransportAmount() {
        return transportAmount;
    }

    public void setTransportAmount(BigDecimal transportAmount) {
        this.transportAmount = transportAmount;
    }

    public BigDecimal getAgentAmount() {
        return agentAmount;
    }

    public void setAgentAmount(BigDecimal agentAmount) {
        this.agentAmount = agentAmount;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getPrescribeAmount() {
        return prescribeAmount;
    }

    public void setPrescribeAmount(BigDecimal prescribeAmount) {
        this.prescribeAmount = prescribeAmount;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    public BigDecimal getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(BigDecimal packageAmount) {
        this.packageAmount = packageAmount;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
