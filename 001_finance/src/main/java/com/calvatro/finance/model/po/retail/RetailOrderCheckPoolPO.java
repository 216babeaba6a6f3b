/*
 * Holds one retail order check-pool record as plain state. Each private field has a getter that
 * returns it unchanged and a setter that stores the argument with no validation, conversion or
 * copying. Identity and audit data come from BasePO, so this class carries only order, channel,
 * merchant, amount, status and timestamp values. Many fields match RetailThirdBusinessBillPO in
 * both name and type, such as outOrderCode, the amount fields, checkStatus, billDate and
 * settlementTime, so a name-based property copy can line the two up. A new instance has every
 * field null, and the setters can be called in any order.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table retail_order_check_pool; the audit columns come from BasePO.
 */
public class RetailOrderCheckPoolPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts streams written by earlier builds of this class.
     * A field added later reads back as null from such a stream, while changing this value makes
     * those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String outOrderCode;

    private String channelCode;

    /**
     * Kept as a nullable Integer rather than a boolean, and any value is accepted. Test it with
     * equals or a null check, because unboxing a null into an int throws NullPointerException.
     */
    private Integer isAgent;

    /**
     * Date is mutable and is stored by reference, so changing the Date object passed in or
     * returned here also changes this record's check time.
     */
    private Date checkTime;

    /**
     * A plain Integer with no enum behind it in this class. Any code, including null, is accepted.
     * RetailThirdBusinessBillPO has a field with the same name and type.
     */
    private Integer checkStatus;

    /**
     * A single Long, while platformBillIds and thirdBillIds below are Strings. A value copied from
     * one to the other needs an explicit conversion.
     */
    private Long returnedBillId;

    /**
     * Stored as one String, and this class never splits or parses it, so its layout is set
     * entirely by the code that writes it. thirdBillIds below is handled the same way.
     */
    private String platformBillIds;

    private String thirdBillIds;

    private Long thirdAmountId;

    private String orderCode;

    /**
     * Found only on this class. RetailThirdBusinessBillPO has freight but no transportAmount, so a
     * name-based copy from a bill leaves this field null.
     */
    private BigDecimal transportAmount;

    private BigDecimal freight;

    private BigDecimal prescribeAmount;

    private BigDecimal otherAmount;

    /**
     * Compare with compareTo, not equals, because BigDecimal.equals also checks scale. For
     * example, new BigDecimal("10.0").equals(new BigDecimal("10.00")) is false, while compareTo
     * returns 0.
     */
    private BigDecimal settlementAmount;

    private BigDecimal productAmount;

    private BigDecimal merchantActivityAmount;

    private BigDecimal serviceAmount;

    /**
     * Nullable like every amount field here. Calling add on a null BigDecimal throws
     * NullPointerException, so sums over these fields need a zero default.
     */
    private BigDecimal agentAmount;

    private String remark;

    private String code;

    private String channelName;

    private Integer orderType;

    private String returnCode;

    private String outReturnCode;

    private Long merchantId;

    private String merchantNo;

    private String merchantName;

    private Long storeId;

    private String thirdOrgCode;

    private Date billDate;

    private Date orderLogisticsTime;

    /**
     * Found only on this class, not on RetailThirdBusinessBillPO, as are agentAmount,
     * orderLogisticsTime and transformRemark.
     */
    private BigDecimal cost;

    private BigDecimal packageAmount;

    /**
     * Kept apart from remark. The two strings are independent, and setting one never touches the
     * other.
     */
    private String transformRemark;

    private Date transformTime;

    /**
     * An Integer status with no constraint here, and it has the same name and type as the one on
     * RetailThirdBusinessBillPO. settlementTime below is a separate field and is not set when this
     * one changes.
     */
    private Integer settlementStatus;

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

    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that changes it changes this record.
     */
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

    public Long getReturnedBillId() {
        return returnedBillId;
    }

    public void setReturnedBillId(Long returnedBillId) {
        this.returnedBillId = returnedBillId;
    }

    public String getPlatformBillIds() {
        return platformBillIds;
    }

    public void setPlatformBillIds(String platformBillIds) {
        this.platformBillIds = platformBillIds;
    }

    public String getThirdBillIds() {
        return thirdBillIds;
    }

    public void setThirdBillIds(String thirdBillIds) {
        this.thirdBillIds = thirdBillIds;
    }

    public Long getThirdAmountId() {
        return thirdAmountId;
    }

    public void setThirdAmountId(Long thirdAmountId) {
        this.thirdAmountId = thirdAmountId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getTransportAmount() {
        return transportAmount;
    }

    public void setTransportAmount(BigDecimal transportAmount) {
        this.transportAmount = transportAmount;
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

    public BigDecimal getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(BigDecimal serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public BigDecimal getAgentAmount() {
        return agentAmount;
    }

    public void setAgentAmount(BigDecimal agentAmount) {
        this.agentAmount = agentAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public BigDecimal getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(BigDecimal packageAmount) {
        this.packageAmount = packageAmount;
    }

    public String getTransformRemark() {
        return transformRemark;
    }

    public void setTransformRemark(String transformRemark) {
        this.transformRemark = transformRemark;
    }

    public Date getTransformTime() {
        return transformTime;
    }

    public void setTransformTime(Date transformTime) {
        this.transformTime = transformTime;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public Date getSettlementTime() {
        return settlementTime;
    }

    /**
     * Keeps the caller's Date reference, so if the caller changes that Date object later, this
     * record's settlement time changes with it.
     */
    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }
}
