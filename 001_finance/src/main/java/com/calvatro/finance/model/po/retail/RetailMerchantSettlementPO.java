/*
 * Holds one merchant settlement record: batch number, code, merchant identifiers, settlement time
 * and month, a BigDecimal amount breakdown, a returned amount and a remark. Each field is private
 * behind a plain getter and setter, and nothing in the class derives, totals or checks values. Any
 * relation between settlementAmount and the other amounts is therefore left to callers. It shares
 * its amount columns with RetailMerchantSettlementItemPO except returnedAmount, which among the
 * settlement classes only this row and RetailMerchantSettlementStatisticsPO carry.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table retail_merchant_settlement; the audit columns come from BasePO.
 */
public class RetailMerchantSettlementPO extends BasePO implements Serializable {

    /**
     * Constant 1, so a stream written before a field was added still deserializes, with the new
     * field left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * batchNo and code are independent strings; the class does not generate them, format them or
     * check either for uniqueness.
     */
    private String batchNo;

    private String code;

    /**
     * merchantId, merchantNo and merchantName are set separately and are not cross-checked here.
     */
    private Long merchantId;

    private String merchantNo;

    private String merchantName;

    /**
     * Stored as given, with no format check.
     */
    private String thirdOrgCode;

    /**
     * settlementMonth is not computed from settlementTime, so each keeps whatever the caller last
     * set and the two can disagree. The getter also returns the stored Date instance, so mutating
     * it changes this record.
     */
    private Date settlementTime;

    private Integer settlementMonth;

    /**
     * BigDecimal amounts here keep the scale they were given and default to null, so sums over
     * unset columns need null handling first.
     */
    private BigDecimal settlementAmount;

    private BigDecimal productAmount;

    private BigDecimal merchantActivityAmount;

    private BigDecimal thirdPlatformServiceAmount;

    private BigDecimal transportAmount;

    private BigDecimal agentAmount;

    private BigDecimal freight;

    private BigDecimal prescribeAmount;

    private BigDecimal otherAmount;

    private BigDecimal cost;

    /**
     * returnedAmount is a separate column that this class neither subtracts from nor adds to
     * settlementAmount.
     */
    private BigDecimal returnedAmount;

    private String remark;

    public String getBatchNo() {
        return batchNo;
    }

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
