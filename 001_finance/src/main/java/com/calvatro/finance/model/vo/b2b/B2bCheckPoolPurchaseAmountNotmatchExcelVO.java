/*
 * Defines the columns of an EasyExcel sheet for check-pool rows whose amounts are compared. It has
 * the same eleven leading columns, in the same order, as the agreement export, but no
 * agreement-date column. Each field has @ExcelProperty without index or order, so the sheet lists
 * them in declaration order; values are strings or BigDecimal amounts taken as set.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

/**
 * B2B对账池_金额不一致导出Bean
 */
public class B2bCheckPoolPurchaseAmountNotmatchExcelVO {

    /** 对账项目名称 */
    @ExcelProperty(value = "对账项目")
    private String checkProjectName;

    /** 渠道名称 */
    @ExcelProperty("渠道")
    private String channelName;

    /** 店铺对账项目名称 */
    @ExcelProperty(value = "店铺")
    private String storeCheckProjectName;

    /**
     * Header text comes from the annotation value, so a column title can change without touching
     * field names; businessName goes out under the customer-name title.
     */
    @ExcelProperty(value = "客户名称")
    private String businessName;

    /** 业务条线 */
    @ExcelProperty(value = "业务条线")
    private String goodsBusinessLineName;

    /** 平台采购单号 */
    @ExcelProperty(value = "平台采购单号")
    private String platformPurchaseCode;

    /** 订单标识 */
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    /** 账单账期 */
    @ExcelProperty(value = "账单账期")
    private String billMonthStr;

    /** ERP销售出库金额  */
    @ExcelProperty(value = "ERP销售出库含税金额①")
    private BigDecimal erpCheckAmount;

    /** B2B采购单实收金额 */
    @ExcelProperty(value = "B2B采购单实收金额②")
    private BigDecimal omsCheckAmount;

    /** 核对差额  */
    @ExcelProperty(value = "核对差额=①-②")
    private BigDecimal diffCheckAmount;

    /**
     * Getters and setters only store and return values. The class does not extend BaseVO, so the
     * sheet holds only the fields declared here.
     */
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

    public String getPlatformPurchaseCode() {
        return platformPurchaseCode;
    }

    public void setPlatformPurchaseCode(String platformPurchaseCode) {
        this.platformPurchaseCode = platformPurchaseCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * Bill period as preformatted text, shown exactly as supplied.
     */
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

    public BigDecimal getOmsCheckAmount() {
        return omsCheckAmount;
    }

    public void setOmsCheckAmount(BigDecimal omsCheckAmount) {
        this.omsCheckAmount = omsCheckAmount;
    }

    /**
     * Difference as stored by the caller. The header labels it ① minus ②, so 80.00 against 95.00
     * should be set as -15.00, and nothing here enforces that.
     */
    public BigDecimal getDiffCheckAmount() {
        return diffCheckAmount;
    }

    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }
}
