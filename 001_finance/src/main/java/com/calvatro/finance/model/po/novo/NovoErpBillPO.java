/*
 * Holds one bill line with ERP identifiers, order and goods codes, store and channel data, a sold
 * quantity, a tax amount and shipping details. It is a mutable bean with a getter and setter per
 * field and BasePO's fields inherited. The mergeKey String is carried alongside; this class only
 * stores it and never builds it from the other fields, so whoever sets it decides which lines
 * share a key.
 */
package com.calvatro.finance.model.po.novo;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table novo_erp_bill; the audit columns come from BasePO.
 */
public class NovoErpBillPO extends BasePO implements Serializable {

    /**
     * Fixed at 1 so instances serialized before a compatible change, such as a new field, still
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * erpDtId and erpMtId are Long, so they are null until set, and unboxing either while null
     * throws NullPointerException.
     */
    private Long erpDtId;

    private String orderCode;

    private String goodsCode;

    private String erpOrderCode;

    /**
     * billType is an Integer code with no range check in this class.
     */
    private Integer billType;

    private Date billDate;

    /**
     * billMonth is a full Date like billDate. Nothing here truncates it to the start of a month,
     * so two values in the same month can still differ.
     */
    private Date billMonth;

    private Date saleOutTime;

    private Long erpMtId;

    private String orderFlag;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeName;

    private String outOfStockOrderNo;

    private String goodsName;

    private String mergeKey;

    /**
     * soldNum is an Integer, as is num in NovoMergeBillPO, while num in NovoMonthSurplusStockPO is
     * a Long. Copying into the Long widens without loss, but copying a Long back needs an explicit
     * narrowing conversion that overflows above 2147483647.
     */
    private Integer soldNum;

    /**
     * taxAmount keeps the scale it is given and accepts null and negative values.
     */
    private BigDecimal taxAmount;

    private String waybill;

    private String logisticsCompany;

    /**
     * originProvince and province are two independent Strings; nothing here compares them or fills
     * one from the other.
     */
    private String originProvince;

    private String province;

    public Long getErpDtId() {
        return erpDtId;
    }

    public void setErpDtId(Long erpDtId) {
        this.erpDtId = erpDtId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getErpOrderCode() {
        return erpOrderCode;
    }

    public void setErpOrderCode(String erpOrderCode) {
        this.erpOrderCode = erpOrderCode;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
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

    public Date getSaleOutTime() {
        return saleOutTime;
    }

    public void setSaleOutTime(Date saleOutTime) {
        this.saleOutTime = saleOutTime;
    }

    public Long getErpMtId() {
        return erpMtId;
    }

    public void setErpMtId(Long erpMtId) {
        this.erpMtId = erpMtId;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMergeKey() {
        return mergeKey;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public Integer getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(Integer soldNum) {
        this.soldNum = soldNum;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getWaybill() {
        return waybill;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getOriginProvince() {
        return originProvince;
    }

    public void setOriginProvince(String originProvince) {
        this.originProvince = originProvince;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Like every setter here, writes the value unchanged with no trimming.
     */
    public void setProvince(String province) {
        this.province = province;
    }
}
