/*
 * Describes one spreadsheet row for B2B return orders that were checked against ERP sales-return
 * receipts and then handled by hand. EasyExcel takes each column header from @ExcelProperty.
 * EasyExcel also lays the columns out in field declaration order, not in the order of the getters
 * below. Nothing is computed here: the caller fills every field through its setter, including the
 * difference and the processing fields, and then hands a list of these rows to EasyExcel.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

public class B2bCheckProcessedReturnExcelVO {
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
    @ExcelProperty("退货单号")
    private String platformReturnedCode;
    @ExcelProperty("订单标识")
    private String orderFlag;
    @ExcelProperty("账单账期")
    private String billMonthStr;
    /**
     * Column ① is the B2B return amount and column ② is the ERP receipt amount. The purchase rows
     * put ERP first, so this is the reverse, and the header formula depends on this declaration
     * order.
     */
    @ExcelProperty("B2B退货单实退金额①")
    private BigDecimal omsCheckAmount;
    @ExcelProperty("ERP销退入库单含税金额②")
    private BigDecimal erpCheckAmount;
    /**
     * The caller sets this value; the class does not derive it. A caller following the header with
     * ① 100.00 and ② 98.50 would set 1.50, and a null leaves the cell empty.
     */
    @ExcelProperty("核对差额=①-②")
    private BigDecimal diffCheckAmount;
    // 人工处理的属性
    @ExcelProperty("处理金额")
    private String amountText;
    @ExcelProperty("处理状态")
    private String manualProcessingStatusStr;
    @ExcelProperty("处理备注")
    private String manualProcessingRemark;
    @ExcelProperty("处理人")
    private String manualProcessingUsername;
    /**
     * Status, user and time are all preformatted strings. The time is not a Date, so no date
     * format applies, and the caller must render it before setting it.
     */
    @ExcelProperty("处理时间")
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

    public String getManualProcessingStatusStr() {
        return manualProcessingStatusStr;
    }

    public void setManualProcessingStatusStr(String manualProcessingStatusStr) {
        this.manualProcessingStatusStr = manualProcessingStatusStr;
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
     * These accessors come last even though their field is declared before the status. Moving
     * accessors does not change column positions, but reordering fields does.
     */
    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }
}
