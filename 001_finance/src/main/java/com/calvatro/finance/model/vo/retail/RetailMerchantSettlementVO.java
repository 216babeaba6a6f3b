/*
 * Carries the figures of one retail merchant settlement, tagged with a batch number, a settlement
 * date and month, the merchant's identifiers and a breakdown of fees and amounts. It extends
 * BaseVO and is serializable, but does no work of its own: each accessor reads or writes one
 * private field directly, with no validation, defaulting or arithmetic. Unlike
 * RetailMerchantSettlementStatisticsVO, it has batchNo and lacks the agent flag, the channel code
 * and name and the pay total. A property-by-name copy between the two classes therefore leaves
 * those fields null.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RetailMerchantSettlementVO extends BaseVO implements Serializable {
	/**
	 * The field is an object type and no constructor is declared, so a new instance has a null id
	 * until setId is called.
	 */
	private Long id;


    /**
     * 清算批次
     */
    private String batchNo;

    /**
     * 商家编码
     */
    private String code;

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
     * 退款退货金额
     */
    private BigDecimal returnedAmount;


    /**
     * 备注
     */
    private String remark;

    /**
     * Declared explicitly at 1L so the serialized form keeps the same version when fields change;
     * a field added later reads back as null from older data.
     */
    private static final long serialVersionUID = 1L;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * Stores the string as given, and empty or null values are accepted, since nothing here checks
     * the format.
     */
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Date getSettlementTime() {
        return settlementTime;
    }

    /**
     * Date is mutable and the caller's reference is kept, so changing that Date object after this
     * call also changes the stored settlement time.
     */
    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }

    public Integer getSettlementMonth() {
        return settlementMonth;
    }

    /**
     * Any Integer is accepted; no range or format check is made on the month.
     */
    public void setSettlementMonth(Integer settlementMonth) {
        this.settlementMonth = settlementMonth;
    }

    /**
     * Returned as stored: nothing here derives it from the product, activity, service, freight or
     * cost amounts, so changing those leaves this value as it was.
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

    /**
     * BigDecimal is immutable, so the stored reference cannot change after this call, unlike the
     * Date held in settlementTime.
     */
    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }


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
