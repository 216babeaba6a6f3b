// Stand-in for the vendor's merchant response class: a plain bean with the fields this program uses.
package ody.soa.merchant.response;

import java.math.BigDecimal;
import ody.soa.util.SoaDTO;

public class RetailQuerySettlementDetailResponse extends SoaDTO {

    private BigDecimal agentAmount;
    private String channelCode;
    private String channelName;
    private String code;
    private BigDecimal cost;
    private BigDecimal freight;
    private BigDecimal goodsAmount;
    private Long id;
    private Long merchantId;
    private String orderCode;
    private Integer orderType;
    private BigDecimal otherAmount;
    private String outOrderCode;
    private String outReturnCode;
    private BigDecimal prescribeAmount;
    private String remark;
    private String returnCode;
    private BigDecimal sellerAmountShareCoupon;
    private BigDecimal settlementAmount;
    private String thirdOrgCode;
    private BigDecimal thirdPlatformServiceAmount;
    private BigDecimal transportAmount;

    public BigDecimal getAgentAmount() {
        return agentAmount;
    }

    public void setAgentAmount(BigDecimal agentAmount) {
        this.agentAmount = agentAmount;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public BigDecimal getPrescribeAmount() {
        return prescribeAmount;
    }

    public void setPrescribeAmount(BigDecimal prescribeAmount) {
        this.prescribeAmount = prescribeAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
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
}
