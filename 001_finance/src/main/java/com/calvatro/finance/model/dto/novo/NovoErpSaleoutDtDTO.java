/*
 * Carries one sale-out detail row, linked to a detail record by erpDtId and to a master record by
 * erpMtId. It also holds order, goods, quantity, tax amount, shipping and billing-month data. It
 * implements Serializable, so it can be passed where Java serialization is used. The fh date
 * fields, the same-month flag and calDates are stored here for other code to set and read, and the
 * class itself computes nothing.
 */
package com.calvatro.finance.model.dto.novo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class NovoErpSaleoutDtDTO implements Serializable {

    /**
     * A fixed value lets serialized instances stay readable after compatible changes, such as
     * adding fields.
     */
    private static final long serialVersionUID = 1L;
    private Long    id;
    private Long    erpDtId;
    private Long    erpMtId;
    private String  ruleId;
    /**
     * This field is kept as text, and so is onTime, so this class does no date parsing or format
     * check on them. fhDates and fhOntime, by contrast, are held as Date values.
     */
    private String  dates;
    private String  onTime;
    private String  orderFlag;
    private String  outOfStockOrderNo;
    private String  orderCode;
    private String  erpOrderCode;
    private String  goodsId;
    private String  goodsCode;
    private String  goodsName;
    /**
     * The quantity is a BigDecimal, so fractional amounts can be held without floating-point
     * rounding.
     */
    private BigDecimal soldNum;
    private BigDecimal taxAmount;
    private String  wayBill;
    private String  logisticName;
    private String  province;
    /**
     * This is an Integer with no range check here, so any code, or null, is accepted.
     */
    private Integer billType;
    /**
     * This is the only Date field with a Jackson pattern. On output it is written as yyyy-MM-dd in
     * GMT+8, so an instant at 23:00 UTC shows as the next calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date saleOutMonth;
    private Date fhDates;
    private Date fhOntime;
    /**
     * As a boxed Boolean, this field has three states: true, false, or null when it has not been
     * set.
     */
    private Boolean isFhOutSameMonth;

    //匹配上当月订单结算完成时间
    private Date calDates;

    public Long getErpDtId() {
        return erpDtId;
    }

    public void setErpDtId(Long erpDtId) {
        this.erpDtId = erpDtId;
    }

    public Long getErpMtId() {
        return erpMtId;
    }

    public void setErpMtId(Long erpMtId) {
        this.erpMtId = erpMtId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getOnTime() {
        return onTime;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public BigDecimal getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(BigDecimal soldNum) {
        this.soldNum = soldNum;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getWayBill() {
        return wayBill;
    }

    public void setWayBill(String wayBill) {
        this.wayBill = wayBill;
    }

    public String getLogisticName() {
        return logisticName;
    }

    public void setLogisticName(String logisticName) {
        this.logisticName = logisticName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getErpOrderCode() {
        return erpOrderCode;
    }

    public void setErpOrderCode(String erpOrderCode) {
        this.erpOrderCode = erpOrderCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Date getSaleOutMonth() {
        return saleOutMonth;
    }

    public void setSaleOutMonth(Date saleOutMonth) {
        this.saleOutMonth = saleOutMonth;
    }

    /**
     * This getter and setter pair and the getFhOutSameMonth/setFhOutSameMonth pair read and write
     * the same field, so a value set through either setter is returned by both getters.
     */
    public Boolean getIsFhOutSameMonth() {
        return isFhOutSameMonth;
    }

    public void setIsFhOutSameMonth(Boolean isFhOutSameMonth) {
        this.isFhOutSameMonth = isFhOutSameMonth;
    }

    public Date getFhDates() {
        return fhDates;
    }

    public void setFhDates(Date fhDates) {
        this.fhDates = fhDates;
    }

    public Date getFhOntime() {
        return fhOntime;
    }

    public void setFhOntime(Date fhOntime) {
        this.fhOntime = fhOntime;
    }

    public Boolean getFhOutSameMonth() {
        return isFhOutSameMonth;
    }

    public void setFhOutSameMonth(Boolean fhOutSameMonth) {
        isFhOutSameMonth = fhOutSameMonth;
    }

    public Date getCalDates() {
        return calDates;
    }

    public void setCalDates(Date calDates) {
        this.calDates = calDates;
    }
}
