/*
 * Holds one third-party business bill record as plain state, with audit data coming from BasePO.
 * Each getter returns its field unchanged, and each setter stores its argument with no validation
 * or copying. Its amount, status and identity fields match RetailOrderCheckPoolPO in name and
 * type, while the press, match and charge fields and their times are found only here. Status
 * values are raw Integers, so this class accepts any code or null. A new instance has every field
 * null, and no call order is required.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table retail_third_business_bill; the audit columns come from BasePO.
 */
public class RetailThirdBusinessBillPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts streams from earlier builds of this class, and
     * fields missing from an old stream read back as null. Changing this value makes those streams
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A nullable Long with nothing in this class tying it to another row. omsBusinessBillId below
     * is held the same way.
     */
    private Long refOriginId;

    private String serialNumber;

    private String channelCode;

    private String channelName;

    private String outOrderCode;

    private Integer orderType;

    /**
     * A separate Date from billDate, settlementTime and checkTime. Setting any one of them leaves
     * the others untouched.
     */
    private Date thirdSettlementDate;

    private BigDecimal productAmount;

    private BigDecimal merchantActivityAmount;

    private BigDecimal serviceAmount;

    private BigDecimal freight;

    private BigDecimal prescribeAmount;

    private BigDecimal packageAmount;

    private BigDecimal otherAmount;

    private BigDecimal settlementAmount;

    /**
     * One of several independent Integer statuses, along with originStatus, pressStatus,
     * matchStatus, chargeStatus and checkStatus. None of the setters updates another status or its
     * matching time field.
     */
    private Integer settlementStatus;

    private Integer originStatus;

    private Integer pressStatus;

    /**
     * Mutable Date stored by reference, and it is not set automatically when pressStatus changes.
     */
    private Date pressTime;

    private Integer matchStatus;

    private Integer chargeStatus;

    /**
     * Kept as free text, and this class does not parse or check it against chargeAmount.
     */
    private String chargeRule;

    private Date chargeTime;

    /**
     * A nullable BigDecimal. Check scale before comparing with equals, because 5.0 and 5.00 are
     * not equal under equals but compareTo returns 0.
     */
    private BigDecimal chargeAmount;

    private String remark;

    /**
     * A raw Integer with no allowed range enforced here, so null or any number is accepted.
     */
    private Integer billType;

    private String outReturnCode;

    private Long merchantId;

    private String merchantNo;

    private String merchantName;

    private Long storeId;

    private String thirdOrgCode;

    /**
     * Mutable Date stored by reference. Its type matches billDate on RetailOrderCheckPoolPO, so it
     * can be assigned across directly.
     */
    private Date billDate;

    private Integer checkStatus;

    private Date checkTime;

    private String orderCode;

    private String returnCode;

    /**
     * Separate from matchStatus, so code that changes one has to set the other itself.
     */
    private Date matchTime;

    /**
     * A nullable Long. It appears only on this class and has no counterpart on
     * RetailOrderCheckPoolPO.
     */
    private Long omsBusinessBillId;

    private Date transformTime;

    private Date settlementTime;

    public Long getRefOriginId() {
        return refOriginId;
    }

    public void setRefOriginId(Long refOriginId) {
        this.refOriginId = refOriginId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns the stored Date rather than a copy, so changes made by the caller show up in this
     * bill.
     */
    public Date getThirdSettlementDate() {
        return thirdSettlementDate;
    }

    public void setThirdSettlementDate(Date thirdSettlementDate) {
        this.thirdSettlementDate = thirdSettlementDate;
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

    public BigDecimal getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(BigDecimal packageAmount) {
        this.packageAmount = packageAmount;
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

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public Integer getOriginStatus() {
        return originStatus;
    }

    public void setOriginStatus(Integer originStatus) {
        this.originStatus = originStatus;
    }

    public Integer getPressStatus() {
        return pressStatus;
    }

    public void setPressStatus(Integer pressStatus) {
        this.pressStatus = pressStatus;
    }

    public Date getPressTime() {
        return pressTime;
    }

    public void setPressTime(Date pressTime) {
        this.pressTime = pressTime;
    }

    public Integer getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(Integer matchStatus) {
        this.matchStatus = matchStatus;
    }

    public Integer getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(Integer chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getChargeRule() {
        return chargeRule;
    }

    public void setChargeRule(String chargeRule) {
        this.chargeRule = chargeRule;
    }

    public Date getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(Date chargeTime) {
        this.chargeTime = chargeTime;
    }

    public BigDecimal getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(BigDecimal chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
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

    public Date getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Date matchTime) {
        this.matchTime = matchTime;
    }

    public Long getOmsBusinessBillId() {
        return omsBusinessBillId;
    }

    public void setOmsBusinessBillId(Long omsBusinessBillId) {
        this.omsBusinessBillId = omsBusinessBillId;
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

    /**
     * Stores the caller's Date reference directly, so later changes to that object change this
     * bill's settlement time.
     */
    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }
}
