/*
 * Describes one spreadsheet row for B2B purchase orders checked against ERP sales outbound
 * amounts. It has the same columns as the agreed-purchase row, without the agreement period.
 * EasyExcel takes headers from @ExcelProperty and column order from field declaration order, and
 * the caller fills every value, including the difference.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

public class B2bCheckSnapshotPurchaseExcelVO {
    // 对账项目
    @ExcelProperty("对账项目")
    private String checkProjectName;
    @ExcelProperty("渠道")
    private String channelName;
    @ExcelProperty("店铺")
    private String storeCheckProjectName;
    @ExcelProperty("客户名称")
    private String businessName;
    @ExcelProperty("业务条线")
    private String goodsBusinessLineName;
    /**
     * The purchase order code stays a string, so leading zeros or letters are written as given.
     */
    @ExcelProperty("平台采购单号")
    private String platformPurchaseCode;
    @ExcelProperty("订单标识")
    private String orderFlag;
    /**
     * The billing period is a string set by the caller, so its format is whatever the caller
     * renders.
     */
    @ExcelProperty("账单账期")
    private String billMonthStr;
    /**
     * The ERP amount is column ① and the B2B amount is column ②. Keep this declaration order:
     * moving either field swaps their columns and makes the header formula read the wrong way.
     */
    @ExcelProperty("ERP销售出库含税金额①")
    private BigDecimal erpCheckAmount;
    @ExcelProperty("B2B采购单实收金额②")
    private BigDecimal omsCheckAmount;
    /**
     * This value is not computed here. A caller applying the header formula to ① 80.00 and ② 75.00
     * sets 5.00, and a null leaves the cell empty.
     */
    @ExcelProperty("核对差额=①-②")
    private BigDecimal diffCheckAmount;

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

    public BigDecimal getDiffCheckAmount() {
        return diffCheckAmount;
    }

    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }
}
