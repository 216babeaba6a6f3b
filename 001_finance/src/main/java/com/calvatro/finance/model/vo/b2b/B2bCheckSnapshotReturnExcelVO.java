/*
 * Carries one row of an Excel export that sets a platform return order's actual refund amount
 * beside the tax-inclusive amount of the matching ERP sales-return receipt, together with their
 * difference. EasyExcel's ExcelProperty binds each field to a header cell, and the getters and
 * setters are the only behaviour. Nothing is computed or validated here, so every cell holds
 * whatever the caller set, and an unset field stays null.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

public class B2bCheckSnapshotReturnExcelVO {

    /**
     * Single-level header. No column in this class gives an index or order, so column placement is
     * left to the library's default for this class.
     */
    @ExcelProperty(value = "对账项目")
    private String checkProjectName ;
    /**
     * 对接渠道
     */
    @ExcelProperty(value = "渠道")
    private String channelName ;

    /**
     * The 店铺 (store) column is filled from the store check-project name, not from a plain store
     * name.
     */
    @ExcelProperty(value = "店铺")
    private String storeCheckProjectName ;

    /**
     * 客户名称
     */
    @ExcelProperty(value = "客户名称")
    private String businessName;

    /**
     * 业务条线
     */
    @ExcelProperty(value = "业务条线")
    private String goodsBusinessLineName;

    /**
     * 退货单号
     */
    @ExcelProperty(value = "退货单号")
    private String platformReturnedCode;

    /**
     * Plain text flag. No set of allowed values is defined here, and it is written exactly as set.
     */
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    /**
     * 账期
     */
    @ExcelProperty(value = "账单账期")
    private String billMonthStr;

    /**
     * B2B退货单实退金额
     */
    @ExcelProperty(value = "B2B退货单实退金额①")
    private BigDecimal  omsCheckAmount;

    /**
     * ERP销退入库单含税金额
     */
    @ExcelProperty(value = "ERP销退入库单含税金额②")
    private BigDecimal erpCheckAmount;

    /**
     * 核对差额
     */
    @ExcelProperty(value = "核对差额=①-②")
    private BigDecimal  diffCheckAmount;

    /**
     * The header labels this column ①−②, that is omsCheckAmount minus erpCheckAmount; for 100.00
     * and 98.50 the labelled value is 1.50. The setter below stores the given value unchanged, so
     * the cell matches the label only when the caller computes it that way.
     */
    public BigDecimal getDiffCheckAmount() {
        return diffCheckAmount;
    }

    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getGoodsBusinessLineName() {
        return goodsBusinessLineName;
    }

    public void setGoodsBusinessLineName(String goodsBusinessLineName) {
        this.goodsBusinessLineName = goodsBusinessLineName;
    }

    public String getPlatformReturnedCode() {
        return platformReturnedCode;
    }

    public void setPlatformReturnedCode(String platformReturnedCode) {
        this.platformReturnedCode = platformReturnedCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public BigDecimal getErpCheckAmount() {
        return erpCheckAmount;
    }

    public void setErpCheckAmount(BigDecimal erpCheckAmount) {
        this.erpCheckAmount = erpCheckAmount;
    }

    /**
     * Value for column ①. EasyExcel reads fields, not accessors, so the order of these methods has
     * no bearing on where the column lands.
     */
    public BigDecimal getOmsCheckAmount() {
        return omsCheckAmount;
    }

    public void setOmsCheckAmount(BigDecimal omsCheckAmount) {
        this.omsCheckAmount = omsCheckAmount;
    }
}
