/*
 * Holds one channel bookkeeping order tax-detail record for service and API use, combining
 * billing-month and link identifiers, channel, store, payment and business-type attributes, order
 * and goods data, and the tax amounts. Coded attributes come in pairs, with an Integer code next
 * to a display name, and setting one side never updates the other. Many property names match
 * ChannelBookkeepingOrderTaxDetailExcelVO, which the includeTaxAmount javadoc references. That
 * class, however, types the date and three amount fields differently and names its sequence seq,
 * so those fields need explicit conversion. The class has only plain accessors on top of BaseVO.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 渠道记账订单税务明细VO
 */
public class ChannelBookkeepingOrderTaxDetailVO extends BaseVO {
    /**
     * 账单月*
     */
    private Date billMonth;

    /**
     * 相关序号*
     */
    private Long mergeId;

    /**
     * erp主单明细表关联*
     */
    private Long erpKOrderdtId;

    /**
     * 渠道编码*
     */
    private String channelCode;

    /**
     * 渠道名称*
     */
    private String channelName;


    /**
     * 档口ID
     */
    private Long storeId;

    /**
     * 门店编码***
     */
    private String storeCode;

    /**
     * 店铺名称*
     */
    private String storeName;

    /**
     * 支付方式**
     */
    private Integer channelPaymentType;

    /**
     * 支付方式名称*
     */
    private String channelPaymentTypeName;

    /**
     * 业务类型(字典)*
     */
    private Integer businessTypeEnum;

    /**
     * 业务类型*
     */
    private String businessType;

    /**
     * 财务分类
     */
    private String erpBillingType;

    /**
     * 新财务分类
     */
    private String erpNewBillingType;

    /**
     * 订单号
     */
    private String outOrderCode;

    /**
     * 店铺标识*
     */
    private String orderFlag;

    /**
     * 日期*
     */
    private Date date;

    /**
     * 商品编码*
     */
    private String goodsCode;

    /**
     * 商品名称*
     */
    private String goodsName;

    /**
     * 税率**
     */
    private BigDecimal taxRate;

    /**
     * ERP含税金额*
     */
    private BigDecimal erpIncludeTaxAmount;

    /**
     * 优惠金额
     */
    private BigDecimal preferentialAmount;

    /**
     * 是否三方品种:是/否*
     */
    private String isThird;

    /**
     * 支持岗*
     */
    private String supportUser;

    /**
     * 含税金额
     * @see com.calvatro.finance.model.vo.channel.ChannelBookkeepingOrderTaxDetailExcelVO
     */
    private BigDecimal includeTaxAmount;

    /**
     * 不含税金额
     */
    private BigDecimal notIncludeTaxAmount;

    /**
     * 税额
     */
    private BigDecimal taxAmount;


    /**
     * 备注
     */
    private String remark;

    /**
     * Returns the stored Date object itself. Because java.util.Date is mutable, a caller that
     * changes the returned value also changes this record's billing month.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * The sequence is a Long here, while the export row carries it as the text field seq;
     * converting between them is left to the caller.
     */
    public Long getMergeId() {
        return mergeId;
    }

    public void setMergeId(Long mergeId) {
        this.mergeId = mergeId;
    }

    /**
     * Links this record to an ERP order-detail row by id; the getter returns null until
     * setErpKOrderdtId is called.
     */
    public Long getErpKOrderdtId() {
        return erpKOrderdtId;
    }

    public void setErpKOrderdtId(Long erpKOrderdtId) {
        this.erpKOrderdtId = erpKOrderdtId;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The numeric payment-type code is independent of channelPaymentTypeName. Code that changes
     * one must set the other too, or the two will describe different payment types.
     */
    public Integer getChannelPaymentType() {
        return channelPaymentType;
    }

    public void setChannelPaymentType(Integer channelPaymentType) {
        this.channelPaymentType = channelPaymentType;
    }

    public String getChannelPaymentTypeName() {
        return channelPaymentTypeName;
    }

    public void setChannelPaymentTypeName(String channelPaymentTypeName) {
        this.channelPaymentTypeName = channelPaymentTypeName;
    }

    /**
     * Same pairing as the payment type: this Integer code and the businessType text are stored
     * separately and are never derived from each other.
     */
    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * A real Date, unlike the text dateStr of the export row, so formatting happens wherever this
     * record becomes a sheet row; the returned object is shared, as with the billing month.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * BigDecimal keeps the rate exact. Nothing here fixes its scale or checks its range, so both
     * depend on how the value was produced.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getErpIncludeTaxAmount() {
        return erpIncludeTaxAmount;
    }

    public void setErpIncludeTaxAmount(BigDecimal erpIncludeTaxAmount) {
        this.erpIncludeTaxAmount = erpIncludeTaxAmount;
    }

    public BigDecimal getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(BigDecimal preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getIsThird() {
        return isThird;
    }

    public void setIsThird(String isThird) {
        this.isThird = isThird;
    }

    public String getSupportUser() {
        return supportUser;
    }

    public void setSupportUser(String supportUser) {
        this.supportUser = supportUser;
    }

    /**
     * Stored as BigDecimal here but as text in ChannelBookkeepingOrderTaxDetailExcelVO, so a
     * property copy that matches by name and type would skip it.
     */
    public BigDecimal getIncludeTaxAmount() {
        return includeTaxAmount;
    }

    public void setIncludeTaxAmount(BigDecimal includeTaxAmount) {
        this.includeTaxAmount = includeTaxAmount;
    }

    public BigDecimal getNotIncludeTaxAmount() {
        return notIncludeTaxAmount;
    }

    public void setNotIncludeTaxAmount(BigDecimal notIncludeTaxAmount) {
        this.notIncludeTaxAmount = notIncludeTaxAmount;
    }

    /**
     * The tax amount is stored exactly as given, with no check that it equals the tax-inclusive
     * amount minus the tax-exclusive amount.
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * The remark has no counterpart in ChannelBookkeepingOrderTaxDetailExcelVO, so it never
     * reaches a sheet built from that class.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
