/*
 * Holds one bill record tied to a third-party channel: order and return codes, channel, merchant
 * and store keys, a breakdown of amounts, and a charge amount with its rule and time. It also
 * holds a third-party settlement date, a bill date, press id, status and time, and an
 * omsBusinessBillId. Every accessor reads or writes a single field with no checks, so amounts are
 * not derived and statuses are not tied to their times.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class RetailThirdBusinessBillVO extends BaseVO {

    /**
     * channelCode and channelName are stored side by side; nothing here looks one up from the
     * other.
     */
    private String channelCode;
    private String outOrderCode;
    /**
     * productAmount through otherAmount are separate components; settlementAmount is not computed
     * from them here and holds whatever value is set.
     */
    private BigDecimal productAmount;
    private BigDecimal merchantActivityAmount;
    private BigDecimal serviceAmount;
    private BigDecimal freight;
    private BigDecimal prescribeAmount;
    private BigDecimal packageAmount;
    private BigDecimal otherAmount;
    /**
     * BigDecimal keeps the caller's scale; compareTo treats 3.5 and 3.50 as equal and equals does
     * not, so use compareTo when matching amounts.
     */
    private BigDecimal settlementAmount;
    /**
     * chargeAmount, chargeRule and chargeTime have separate setters; setting the amount does not
     * record a rule or a time.
     */
    private BigDecimal chargeAmount;
    /**
     * thirdSettlementDate and billDate are independent Date fields held by reference; changing a
     * passed or returned instance changes the value seen here.
     */
    private Date thirdSettlementDate;
    /**
     * A text rule, not parsed or validated by this class.
     */
    private String chargeRule;
    private Date chargeTime;
    /**
     * pressBillId and omsBusinessBillId are bare Long ids; nothing here checks them against any
     * other record.
     */
    private Long pressBillId;
    /**
     * A Byte, unlike the Integer status and type fields, so it holds only -128 to 127; casting 200
     * to byte wraps it to -56.
     */
    private Byte pressStatus;
    /**
     * pressTime is set apart from pressStatus; neither setter updates the other.
     */
    private Date pressTime;
    private Long omsBusinessBillId;
    /**
     * Boxed Integer with no allowed values defined here; null means unset.
     */
    private Integer orderType;
    private String outReturnCode;
    private String channelName;
    private String orderCode;
    private String returnCode;
    private Long merchantId;
    /**
     * merchantId, merchantNo and merchantName are held independently and are not checked against
     * each other.
     */
    private String merchantNo;
    private String merchantName;
    private Long storeId;
    private String thirdOrgCode;
    /**
     * A full Date including the time of day, so two records on the same calendar day are unequal
     * when their times differ.
     */
    private Date billDate;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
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

    public BigDecimal getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(BigDecimal chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public Date getThirdSettlementDate() {
        return thirdSettlementDate;
    }

    public void setThirdSettlementDate(Date thirdSettlementDate) {
        this.thirdSettlementDate = thirdSettlementDate;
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

    public Long getPressBillId() {
        return pressBillId;
    }

    public void setPressBillId(Long pressBillId) {
        this.pressBillId = pressBillId;
    }

    public Byte getPressStatus() {
        return pressStatus;
    }

    public void setPressStatus(Byte pressStatus) {
        this.pressStatus = pressStatus;
    }

    public Date getPressTime() {
        return pressTime;
    }

    public void setPressTime(Date pressTime) {
        this.pressTime = pressTime;
    }

    public Long getOmsBusinessBillId() {
        return omsBusinessBillId;
    }

    public void setOmsBusinessBillId(Long omsBusinessBillId) {
        this.omsBusinessBillId = omsBusinessBillId;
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }
}
