/*
 * Describes one spreadsheet row for B2B return orders whose refund amount agreed with the ERP
 * sales-return receipt, plus the period in which they agreed. It mirrors the processed-return row
 * but has no manual-processing columns. EasyExcel takes headers from @ExcelProperty and column
 * order from field declaration order, and the caller sets every value.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

public class B2bCheckSnapshotReturnAgreeExcelVO {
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
     * The return code is text and is written as given.
     */
    @ExcelProperty("退货单号")
    private String platformReturnedCode;
    @ExcelProperty("订单标识")
    private String orderFlag;
    @ExcelProperty("账单账期")
    private String billMonthStr;
    /**
     * The B2B return amount is ① and the ERP amount is ②, so the difference reads B2B minus ERP.
     * This is the reverse of the purchase rows.
     */
    @ExcelProperty("B2B退货单实退金额①")
    private BigDecimal omsCheckAmount;
    @ExcelProperty("ERP销退入库单含税金额②")
    private BigDecimal erpCheckAmount;
    /**
     * The caller supplies this value. With ① 60.00 and ② 60.20 the header formula gives −0.20, so
     * negative values appear whenever the ERP amount is higher.
     */
    @ExcelProperty("核对差额=①-②")
    private BigDecimal diffCheckAmount;
    /**
     * The agreement period is text prepared by the caller, and EasyExcel applies no date format to
     * it.
     */
    @ExcelProperty("核对一致账期")
    private String checkAgreementDateStr;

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

    /**
     * The accessors list ERP before the B2B amount, the opposite of the fields. Columns follow the
     * fields, so ① remains the B2B amount.
     */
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

    public String getCheckAgreementDateStr() {
        return checkAgreementDateStr;
    }

    public void setCheckAgreementDateStr(String checkAgreementDateStr) {
        this.checkAgreementDateStr = checkAgreementDateStr;
    }

    public BigDecimal getDiffCheckAmount() {
        return diffCheckAmount;
    }

    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }
}
