/*
 * Describes one row of a channel pay-flow spreadsheet for EasyExcel. Each @ExcelProperty field
 * becomes a column headed by the annotation's value, and id is kept out by @ExcelIgnore. The class
 * has no @ExcelIgnoreUnannotated, so a new field added without an annotation would still be
 * written, headed by its field name. No index or order is set, so columns follow field declaration
 * order, and moving a field moves its column. Amounts are BigDecimal, while the entry time and
 * rate are Strings written exactly as the caller formats them.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Accessors are plain get/set pairs with no checks, so a null amount or text simply leaves its
 * cell empty.
 */
public class ChannelActualPayFlowExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;

    /**
     * 渠道
     */
    @ExcelProperty(value = "渠道")
    private String channelName;
    /**
     * 店铺
     */
    @ExcelProperty(value = "店铺")
    private String storeName;

    /**
     * 外部订单号
     */
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;
    /**
     * 中台订单号
     */
    @ExcelProperty(value = "订单号")
    private String orderCode;
    /**
     * 账务类型
     */
    @ExcelProperty(value = "账务类型描述")
    private String billingType;
    /**
     * 账务类型
     */
    @ExcelProperty(value = "账务类型")
    private String billingTypeEnumStr;
    /**
     * 发生时间
     */
    @ExcelProperty(value = "发生时间")
    private String entryTime;

    /**
     * 支付流水号
     */
    @ExcelProperty(value = "支付流水号")
    private String streamNo;
    /**
     * 商户订单号
     */
    @ExcelProperty(value = "商户订单号")
    private String merchantOrderNo;
    /**
     * 收入
     */
    @ExcelProperty(value = "收入")
    private BigDecimal incomeAmount;

    /**
     * Expense column, headed "支出". Income and expense are separate fields rather than one signed
     * amount, and each may be null on its own.
     */
    @ExcelProperty(value = "支出")
    private BigDecimal payAmount;
    /**
     * 账户余额
     */
    @ExcelProperty(value = "账户余额")
    private BigDecimal accountBalance;

    @ExcelProperty(value = "交易渠道")
    private String payChannel;

    /**
     * The field named businessType fills the column headed "业务类型描述" (business type description),
     * and businessTypeEnumStr below fills "业务类型". The billing pair above is arranged the same way,
     * so map data by these field names, not by the header wording.
     */
    @ExcelProperty(value = "业务类型描述")
    private String businessType;

    @ExcelProperty(value = "业务类型")
    private String businessTypeEnumStr;
    /**
     * 备注
     */
    @ExcelProperty(value = "备注")
    private String remark;
    @ExcelProperty(value = "商户号")
    private String merchantAccountNo;

    /**
     * Fee column headed "手续费". As a BigDecimal it is written as a number cell, with whatever scale
     * the value set here has.
     */
    @ExcelProperty(value = "手续费")
    private BigDecimal serviceChargeWx;

    /**
     * The fee rate is a String, so a value such as "0.6%" lands as text exactly as given and is
     * never parsed.
     */
    @ExcelProperty(value = "手续费率")
    private String rate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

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

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public BigDecimal getServiceChargeWx() {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx) {
        this.serviceChargeWx = serviceChargeWx;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * These accessors sit at the end of the class, but the billingTypeEnumStr column still follows
     * billingType, because order comes from field declarations, not accessors.
     */
    public String getBillingTypeEnumStr() {
        return billingTypeEnumStr;
    }

    public void setBillingTypeEnumStr(String billingTypeEnumStr) {
        this.billingTypeEnumStr = billingTypeEnumStr;
    }

    public String getBusinessTypeEnumStr() {
        return businessTypeEnumStr;
    }

    public void setBusinessTypeEnumStr(String businessTypeEnumStr) {
        this.businessTypeEnumStr = businessTypeEnumStr;
    }

    /**
     * Likewise the store column is written second, right after the channel, even though its
     * accessors come last.
     */
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
