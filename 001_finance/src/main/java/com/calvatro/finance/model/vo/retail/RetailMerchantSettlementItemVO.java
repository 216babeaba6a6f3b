/*
 * Holds one settlement line for an order or return: channel and merchant keys, internal and
 * out-prefixed order and return codes, an order type, a set of monetary components, a cost and a
 * remark. Each field is set and read directly through its accessor pair, with no checks or
 * derivation, so the settlement amount is not computed here from the other amounts.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class RetailMerchantSettlementItemVO extends BaseVO {

    /**
     * Each String field accepts null or empty text alike; the class makes no distinction between
     * them.
     */
    private String code;
    private String channelCode;
    private String channelName;
    private Long merchantId;
    private String thirdOrgCode;
    /**
     * Order and return codes come in plain and out-prefixed pairs; the class does not require
     * either pair to be present or to be consistent with orderType.
     */
    private String orderCode;
    private String outOrderCode;
    private String returnCode;
    private String outReturnCode;
    /**
     * Boxed Integer with no range defined here; reading it into an int while it is null throws
     * NullPointerException.
     */
    private Integer orderType;
    /**
     * The amounts from productAmount through otherAmount are separate BigDecimal values; nothing
     * here adds or subtracts them, so settlementAmount holds whatever value is set, whatever the
     * others are.
     */
    private BigDecimal productAmount;
    private BigDecimal merchantActivityAmount;
    private BigDecimal thirdPlatformServiceAmount;
    /**
     * freight and transportAmount are two distinct fields; the class neither sums nor merges them.
     */
    private BigDecimal freight;
    private BigDecimal transportAmount;
    private BigDecimal agentAmount;
    private BigDecimal prescribeAmount;
    private BigDecimal otherAmount;
    /**
     * Compare amounts with compareTo rather than equals, since equals also compares scale: 0.10
     * and 0.1 are equal by compareTo but not by equals.
     */
    private BigDecimal settlementAmount;
    /**
     * cost sits beside the amount fields but takes no part in any of them here.
     */
    private BigDecimal cost;
    private String remark;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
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

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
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

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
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
