/*
 * Receives one row of an imported channel settlement flow spreadsheet. EasyExcel matches each
 * sheet header, such as 外部订单号 or 收入(元), to the field with that ExcelProperty value and fills it
 * through the setters. The id field is kept out of matching and left for the caller to assign.
 * Amounts and dates arrive as raw strings, so reading a row does not fail on malformed numbers or
 * dates. Converting them is left to whoever consumes the object.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * 渠道账单流水导入对象接收列表
 */
public class ChannelImportActualFlowExcelVO implements Serializable {

    /**
     * ExcelIgnore stops the reader from mapping any column onto the key, so it stays null after
     * import until set in code.
     */
    @ExcelIgnore
    private Long id; //主键

    @ExcelProperty(value = "渠道")
    private String channelName;    //销售渠道名称

    @ExcelProperty(value = "店铺")
    private String storeName;//渠道门店名称

    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;//渠道订单编号

    @ExcelProperty(value = "订单号")
    private String orderCode;//中台订单号

    @ExcelProperty(value = "订单标识")
    private String erpFlag;//订单标识

    /**
     * Income and expense come from two separate columns and stay as text. A cell showing 12.50
     * arrives as the string 12.50 and needs parsing before any arithmetic.
     */
    @ExcelProperty(value = "收入(元)")
    private String incomeAmountStr;    //收入

    @ExcelProperty(value = "支出(元)")
    private String payAmountStr;    //支出

    @ExcelProperty(value = "业务类型")
    private String businessType;    //业务类型

    @ExcelProperty(value = "支付流水号")
    private String payOrderNo;        //支付流水号

    /**
     * Settlement date text is stored unparsed, in whatever format the sheet uses.
     */
    @ExcelProperty(value = "日期")
    private String originDateStr;    //实际结算日期字符串

    @ExcelProperty(value = "商户号")
    private String merchantAccountNo;//商户号

    @ExcelProperty(value = "备注说明")
    private String remark;    //备注说明

    /**
     * The import date is separate text from the settlement date above and is also left unparsed.
     */
    @ExcelProperty(value = "导入日期")
    private String importDateStr;        //账单导入时间

    /**
     * The reader creates an instance per data row through this public no-argument constructor,
     * then fills it with the setters.
     */
    public ChannelImportActualFlowExcelVO() {
    }

    /**
     * Accessors are plain field reads and writes with no validation, so whatever text the reader
     * produced reaches the caller unchanged.
     */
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    public String getIncomeAmountStr() {
        return incomeAmountStr;
    }

    public void setIncomeAmountStr(String incomeAmountStr) {
        this.incomeAmountStr = incomeAmountStr;
    }

    public String getPayAmountStr() {
        return payAmountStr;
    }

    public void setPayAmountStr(String payAmountStr) {
        this.payAmountStr = payAmountStr;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getOriginDateStr() {
        return originDateStr;
    }

    public void setOriginDateStr(String originDateStr) {
        this.originDateStr = originDateStr;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImportDateStr() {
        return importDateStr;
    }

    public void setImportDateStr(String importDateStr) {
        this.importDateStr = importDateStr;
    }
}
