/*
 * Carries one retail merchant's settlement figures for a date or month, with channel labels, as a
 * serializable value object built on BaseVO. It holds data only: every field is private and of an
 * object type, so each stays null until its setter runs. The accessors read and write fields
 * directly, with no checks, rounding or arithmetic. Compared with RetailMerchantSettlementVO it
 * adds the agent flag, the channel code and name and the total paid, and it has no batch number.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The class implements java.io.Serializable, so any field added here must also be serializable, or
 * serializing an instance throws NotSerializableException.
 */
public class RetailMerchantSettlementStatisticsVO extends BaseVO implements Serializable {
	private Long id;

    /**
     * 商家编码
     */
    private String code;

    /**
     * 当前客户是否是代理商 1是 0否
     */
    private Integer isAgent;

    /**
     * 商家ID
     */
    private Long merchantId;

    /**
     * 商家编码
     */
    private String merchantNo;

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 第三方商家组织ID
     */
    private String thirdOrgCode;

    /**
     * 第三方渠道编码
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 清算日期
     */
    private Date settlementTime;

    /**
     * 清算月
     */
    private Integer settlementMonth;

    /**
     * 货款清算金额
     */
    private BigDecimal settlementAmount;

    /**
     * 货款金额(商品金额)
     */
    private BigDecimal productAmount;

    /**
     * 商家活动费用
     */
    private BigDecimal merchantActivityAmount;

    /**
     * 第三方平台服务费用
     */
    private BigDecimal thirdPlatformServiceAmount;

    /**
     * 运费加价商品费用
     */
    private BigDecimal transportAmount;

    /**
     * 层级服务费
     */
    private BigDecimal agentAmount;

    /**
     * 运费
     */
    private BigDecimal freight;

    /**
     * 处方费
     */
    private BigDecimal prescribeAmount;

    /**
     * 其他费用
     */
    private BigDecimal otherAmount;

    /**
     * 商品成本
     */
    private BigDecimal cost;

    /**
     * 商家实付总价(实付总价)
     */
    private BigDecimal payTotal;

    /**
     * 退款退货金额
     */
    private BigDecimal returnedAmount;


    /**
     * 备注
     */
    private String remark;

    /**
     * Fixed at 1L, so instances written before a field is added still read back, and the new field
     * then comes back null instead of the read failing.
     */
    private static final long serialVersionUID = 1L;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the boxed value as stored, which is null for an unset row, so code that unboxes it,
     * as in getIsAgent() == 1, throws NullPointerException.
     */
    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
    }

	public BigDecimal getPayTotal() {
		return payTotal;
	}

	public void setPayTotal(BigDecimal payTotal) {
		this.payTotal = payTotal;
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

    public Date getSettlementTime() {
        return settlementTime;
    }

    /**
     * Date is mutable and this setter keeps the caller's reference, so changing that Date object
     * later also changes this settlement time.
     */
    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }

    /**
     * Any Integer is returned as set, since no range or format check is made on the month.
     */
    public Integer getSettlementMonth() {
        return settlementMonth;
    }

    public void setSettlementMonth(Integer settlementMonth) {
        this.settlementMonth = settlementMonth;
    }

    /**
     * Returned as stored: nothing here derives it from the product, fee, freight or cost fields,
     * so updating one of those leaves this amount unchanged until it is set again.
     */
    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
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

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    /**
     * Kept as a separate BigDecimal whose sign is whatever the caller supplies, because the setter
     * neither negates nor checks it.
     */
    public BigDecimal getReturnedAmount() {
        return returnedAmount;
    }

    public void setReturnedAmount(BigDecimal returnedAmount) {
        this.returnedAmount = returnedAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
