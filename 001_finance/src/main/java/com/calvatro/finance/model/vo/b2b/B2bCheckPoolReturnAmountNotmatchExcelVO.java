/*
 * Describes one spreadsheet row for exporting return-pool records whose two check amounts differ.
 * The caller populates it through the setters, and EasyExcel maps each @ExcelProperty field to a
 * column titled by the annotation value, in field declaration order. Nothing here computes or
 * validates amounts, so every amount column, the difference included, shows exactly what the
 * caller put in.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

/**
 * B2B销退对账金额不一致Excel
 */
public class B2bCheckPoolReturnAmountNotmatchExcelVO {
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
    @ExcelProperty(value = "退货单号")
    private String platformReturnedCode;
    @ExcelProperty(value = "订单标识")
    private String orderFlag;
    /**
     * The bill period is a String, so its text form is chosen by the caller before export rather
     * than by any format annotation.
     */
    @ExcelProperty(value = "账单账期")
    private String billMonthStr;
    /**
     * Here header ① labels omsCheckAmount and ② labels erpCheckAmount, whereas the agree-state
     * return export puts ① on erpCheckAmount. Copying values between the two row types by field
     * name therefore places each amount under the other header.
     */
    @ExcelProperty(value = "B2B退货单实退金额①")
    private BigDecimal omsCheckAmount;
    @ExcelProperty(value = "ERP销退入库单含税金额②")
    private BigDecimal erpCheckAmount;
    /**
     * Expected to equal ① minus ②: with ① 120.00 and ② 115.50 the caller sets 4.50. The sign
     * follows the order of the headers, not the order of the field names.
     */
    @ExcelProperty(value = "核对差额=①-②")
    private BigDecimal diffCheckAmount;

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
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
}
