/*
 * Holds one freight bill record in a reconciliation view. It links the record to its parent bill
 * through refId and carries platform, channel, store and order identifiers, amounts and the
 * matching outcome. Coded attributes travel with a separate display name, such as an integer
 * source type beside its name, so callers set both sides themselves; nothing here looks one up
 * from the other. Every member is a plain field with a getter and setter, and common fields come
 * from BaseVO.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class CheckFreightBillVO extends BaseVO {

    /** 对账id  --账单id */
    private Long refId;

    /**
     * 平台编码
     */
    private String platformCode;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 渠道code
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 门店ID
     */
    private Long storeId;

    /**
     * 店铺编码
     */
    private String storceCode;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 订单来源
     */
    private Integer soureType;

    /**
     * 订单来源
     */
    private String soureTypeName;

    /**
     * 支付方式
     */
    private Integer payPlatformType;

    /**
     * 支付方式
     */
    private String payPlatformName;

    /**
     * 计费类型
     */
    private Integer billingTypeEnum;

    /**
     * 计费类型
     */
    private String billingTypeName;

    /**
     * 业务类型
     */
    private Integer businessTypeEnum;

    /**
     * 业务类型
     */
    private String businessTypeName;

    /**
     * 入账日期
     */
    private Date entryTime;

    /**
     * 账单日期
     */
    private Date billDate;

    /**
     * 账单月份
     */
    private Date billMonth;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 外部单号
     */
    private String outOrderCode;

    /**
     * 平台订单号
     */
    private String platformOrderNumber;

    /**
     * 支付订单号
     */
    private String payOrderNo;

    /**
     * 平台商户号
     */
    private String merchantAccountNo;

    /**
     * 入账金额
     */
    private BigDecimal incomeAmount;

    /**
     * 支出金额
     */
    private BigDecimal payAmount;

    /**
     * 订单应收金额
     */
    private BigDecimal billAmount;

    /**
     * 对账状态
     */
    private Integer checkStatus;

    /**
     * 匹配时间
     */
    private Date checkTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * Returns the parent bill id as a Long, so a record not yet linked returns null, and unboxing
     * that null to a long throws NullPointerException.
     */
    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * The accessor keeps the field's spelling, so the bean property is storceCode. Renaming either
     * side changes the name that any mapper or serializer binds to.
     */
    public String getStorceCode() {
        return storceCode;
    }

    public void setStorceCode(String storceCode) {
        this.storceCode = storceCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The source is held twice, as an integer code here and as a display name in soureTypeName.
     * The two are set independently, so a caller that changes one must also update the other, or
     * the record will disagree with itself.
     */
    public Integer getSoureType() {
        return soureType;
    }

    public void setSoureType(Integer soureType) {
        this.soureType = soureType;
    }

    public String getSoureTypeName() {
        return soureTypeName;
    }

    public void setSoureTypeName(String soureTypeName) {
        this.soureTypeName = soureTypeName;
    }

    /**
     * The payment method follows the same code-and-name split, with payPlatformName holding the
     * label.
     */
    public Integer getPayPlatformType() {
        return payPlatformType;
    }

    public void setPayPlatformType(Integer payPlatformType) {
        this.payPlatformType = payPlatformType;
    }

    public String getPayPlatformName() {
        return payPlatformName;
    }

    public void setPayPlatformName(String payPlatformName) {
        this.payPlatformName = payPlatformName;
    }

    /**
     * billingTypeEnum holds an Integer despite its name, not an enum constant; its label lives
     * separately in billingTypeName.
     */
    public Integer getBillingTypeEnum() {
        return billingTypeEnum;
    }

    public void setBillingTypeEnum(Integer billingTypeEnum) {
        this.billingTypeEnum = billingTypeEnum;
    }

    public String getBillingTypeName() {
        return billingTypeName;
    }

    public void setBillingTypeName(String billingTypeName) {
        this.billingTypeName = billingTypeName;
    }

    /**
     * The business type likewise pairs an Integer code with its text in businessTypeName.
     */
    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    /**
     * Returns the same mutable java.util.Date reference that was set, so a caller that modifies
     * the returned object also changes this record.
     */
    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * The billing month is a full Date, not a month value, so its day and time parts are whatever
     * the setter received.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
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

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    /**
     * Income and pay are separate BigDecimal fields rather than one signed value.
     * BigDecimal.equals treats 5.0 and 5.00 as different, so compare them with compareTo.
     */
    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * The receivable amount sits beside the income and pay figures, but nothing here derives one
     * from the others, and all three are null when unset.
     */
    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    /**
     * The match status is a raw Integer with no values defined here; null means it was never set.
     */
    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * The match time is set independently of checkStatus, so a status can exist without a time,
     * and the reverse.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
