/*
 * Mutable holder for one ERP bill line: order identifiers, outbound and logistics details, a typed
 * bill amount, the platform, channel and store it belongs to, source and bill type codes with
 * display names, bill date and month, and goods details. Each field has one getter and one setter
 * that store or return the value as is, with no validation, defaulting or derived values, so every
 * field reads null until set.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Inherits from BaseVO; whatever that class declares sits alongside these fields, and the
 * accessors below touch only the fields declared here.
 */
public class CheckErpBillVO extends BaseVO {
    private String platformOrderNumber;
    private String orderCode;
    private String orderFlag;
    /**
     * java.util.Date is mutable and the getter returns the stored reference, so changing the
     * returned object changes this bill's outOfStockTime; copy it first if you need to adjust it.
     */
    private Date outOfStockTime;
    private String outOfStockOrderNo;
    private String outCompany;
    private String logisticsCompany;
    private String freightNo;
    /**
     * The numeric code is kept apart from billTypeName and the class never maps one to the other,
     * so a caller that changes billType must also refresh billTypeName.
     */
    private Integer billType;
    /**
     * BigDecimal equals also compares scale: 10.0 and 10.00 are unequal by equals although
     * compareTo returns 0, so compare amounts with compareTo.
     */
    private BigDecimal billAmount;
    /**
     * Boxed Long that is null until set; unboxing a null refId into a long throws
     * NullPointerException.
     */
    private Long refId;
    private String platformName;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * Same pairing as billType: sourceTypeName is never derived from this code.
     */
    private Integer sourceType;
    private String sourceTypeName;
    private String billTypeName;
    /**
     * billDate and billMonth both hold full Date instants; nothing here truncates billMonth to a
     * month boundary, so whatever precision the setter receives is kept.
     */
    private Date billDate;
    private Date billMonth;
    private String remark;
    private String goodsName;
    /**
     * The goods quantity is a BigDecimal rather than an integer, so a fractional quantity such as
     * 1.5 is stored without rounding.
     */
    private BigDecimal goodsNum;
    private String saleOrgName;

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public Date getOutOfStockTime() {
        return outOfStockTime;
    }

    public void setOutOfStockTime(Date outOfStockTime) {
        this.outOfStockTime = outOfStockTime;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOutCompany() {
        return outCompany;
    }

    public void setOutCompany(String outCompany) {
        this.outCompany = outCompany;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getFreightNo() {
        return freightNo;
    }

    public void setFreightNo(String freightNo) {
        this.freightNo = freightNo;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public BigDecimal getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(BigDecimal billAmount) {
        this.billAmount = billAmount;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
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

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getSaleOrgName() {
        return saleOrgName;
    }

    public void setSaleOrgName(String saleOrgName) {
        this.saleOrgName = saleOrgName;
    }
}
