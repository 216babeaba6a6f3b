/*
 * Holds one tax-detail line: bill month, channel, store, payment type and business type, several
 * ERP fields, a goods code and name, and a tax rate. It carries tax-inclusive, tax-exclusive, tax
 * and preferential amounts, plus a mergeId Long. The class is a plain mutable bean with no logic:
 * each field is null until its setter runs, and no amount is computed from another. A caller that
 * wants the amounts to agree has to set every one of them itself.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table channel_bookkeeping_order_tax_detail; the audit columns come from BasePO.
 */
public class ChannelBookkeepingOrderTaxDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * java.util.Date with no truncation; billMonth and the separate date field are not kept in
     * step here.
     */
    private Date billMonth;

    /**
     * Plain Long value, not an object reference; nothing here checks that a row with this id
     * exists.
     */
    private Long mergeId;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private Integer channelPaymentType;

    private String channelPaymentTypeName;

    private Integer businessTypeEnum;

    private String businessType;

    private String erpBillingType;

    /**
     * Long wrapper, null until set; unboxing it into a long before it is set throws
     * NullPointerException.
     */
    private Long erpKOrderdtId;

    private String erpNewBillingType;

    private String orderFlag;

    /**
     * The field is called date, so its accessors are getDate and setDate; the value is independent
     * of billMonth.
     */
    private Date date;

    private String goodsCode;

    private String goodsName;

    /**
     * BigDecimal with no range or scale check; whatever scale the writer gives is kept, and equals
     * compares scale, so compare rates with compareTo.
     */
    private BigDecimal taxRate;

    /**
     * Stored beside includeTaxAmount as a separate value; neither is copied from nor compared with
     * the other here.
     */
    private BigDecimal erpIncludeTaxAmount;

    /**
     * Held as a String rather than a Boolean, so the class places no limit on which values it can
     * take.
     */
    private String isThird;

    private String supportUser;

    private String outOrderCode;

    /**
     * Stored as given; nothing here subtracts it from or adds it to any other amount.
     */
    private BigDecimal preferentialAmount;

    /**
     * includeTaxAmount, notIncludeTaxAmount and taxAmount are three independent fields; if a
     * writer expects them to agree, for example 113.00 with 100.00 and 13.00, it has to set all
     * three, because no setter updates the others.
     */
    private BigDecimal includeTaxAmount;

    private BigDecimal notIncludeTaxAmount;

    private BigDecimal taxAmount;

    private String remark;

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Long getMergeId() {
        return mergeId;
    }

    public void setMergeId(Long mergeId) {
        this.mergeId = mergeId;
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

    public Long getErpKOrderdtId() {
        return erpKOrderdtId;
    }

    public void setErpKOrderdtId(Long erpKOrderdtId) {
        this.erpKOrderdtId = erpKOrderdtId;
    }

    public String getErpNewBillingType() {
        return erpNewBillingType;
    }

    public void setErpNewBillingType(String erpNewBillingType) {
        this.erpNewBillingType = erpNewBillingType;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * Returns the stored Date object, not a copy, so a caller that mutates it changes this row.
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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public BigDecimal getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(BigDecimal preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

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

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
