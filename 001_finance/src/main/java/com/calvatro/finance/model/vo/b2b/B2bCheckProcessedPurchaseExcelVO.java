/*
 * Defines one spreadsheet row for exporting purchase-pool records after manual handling, combining
 * the reconciliation identity and amounts with who handled each record, when, the amount and the
 * note. The caller fills it through setters, and EasyExcel writes a column for each @ExcelProperty
 * field, titled by its value and ordered by field declaration. The three amounts stay BigDecimal
 * so their cells are numeric, while the processing amount and time are Strings whose formatting
 * the caller controls.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

/**
 * 对账已处理-采购对账池导出表
 */
public class B2bCheckProcessedPurchaseExcelVO {
    @ExcelProperty(value = "对账项目")
    private String checkProjectName;
    @ExcelProperty(value = "渠道")
    private String channelName;
    @ExcelProperty(value = "店铺")
    private String storeCheckProjectName;
    @ExcelProperty(value = "客户名称")
    private String businessName;
    @ExcelProperty(value = "业务条线")
    private String goodsBusinessLineName;
    @ExcelProperty(value = "平台采购单号")
    private String platformPurchaseCode;
    @ExcelProperty(value = "订单标识")
    private String orderFlag;
    @ExcelProperty(value = "账单账期")
    private String billMonthStr;
    /**
     * For purchases ① is the ERP sales-out amount and ② the B2B purchase order amount, so here the
     * field names line up with the headers, unlike the mismatch return export.
     */
    @ExcelProperty(value = "ERP销售出库含税金额①")
    private BigDecimal erpCheckAmount;
    @ExcelProperty(value = "B2B采购单实收金额②")
    private BigDecimal omsCheckAmount;
    /**
     * Set by the caller as ① minus ②: with ① 200.00 and ② 180.00 this is 20.00. A negative value
     * means the B2B side is higher.
     */
    @ExcelProperty(value = "核对差额=①-②")
    private BigDecimal diffCheckAmount;
    /**
     * The processing amount is text, so its cell is a string; spreadsheet SUM ignores text, and
     * the caller chooses the decimals and sign shown.
     */
    @ExcelProperty(value = "处理金额")
    private String amountText;
    @ExcelProperty(value = "处理备注")
    private String manualProcessingRemark;
    @ExcelProperty(value = "处理人")
    private String manualProcessingUsername;
    /**
     * The processing time must be formatted before export; the cell shows the exact string, and a
     * null leaves it empty.
     */
    @ExcelProperty(value = "处理时间")
    private String manualProcessingTimeStr;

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

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
    }

    public String getManualProcessingTimeStr() {
        return manualProcessingTimeStr;
    }

    public void setManualProcessingTimeStr(String manualProcessingTimeStr) {
        this.manualProcessingTimeStr = manualProcessingTimeStr;
    }

    /**
     * Although these accessors come last, the processing amount column still sits between the
     * difference and the note, because column order follows field declaration order.
     */
    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }
}
