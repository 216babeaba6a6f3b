/*
 * Describes one spreadsheet row for B2B purchase orders whose ERP outbound amount and purchase
 * receipt amount agreed, along with the billing period in which they agreed. Each field carries an
 * EasyExcel header, and EasyExcel lays the columns out in field declaration order. The caller sets
 * every value, including the difference and the agreement period.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

public class B2bCheckSnapshotPurchaseAgreeExcelVO {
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
    @ExcelProperty("平台采购单号")
    private String platformPurchaseCode;
    @ExcelProperty("订单标识")
    private String orderFlag;
    @ExcelProperty("账单账期")
    private String billMonthStr;
    /**
     * Here ERP is column ① and the B2B purchase amount is column ②, so the difference is ERP minus
     * B2B. The return rows order these two the other way.
     */
    @ExcelProperty("ERP销售出库含税金额①")
    private BigDecimal erpCheckAmount;
    @ExcelProperty("B2B采购单实收金额②")
    private BigDecimal omsCheckAmount;
    /**
     * The caller sets this value; it is not computed. For example, with ① 250.00 and ② 249.90 the
     * header formula gives 0.10.
     */
    @ExcelProperty("核对差额=①-②")
    private BigDecimal diffCheckAmount;
    /**
     * The agreement period is a preformatted string, not a date, so EasyExcel writes it as text
     * exactly as given.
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

    public String getCheckAgreementDateStr() {
        return checkAgreementDateStr;
    }

    public void setCheckAgreementDateStr(String checkAgreementDateStr) {
        this.checkAgreementDateStr = checkAgreementDateStr;
    }

    /**
     * The difference accessors come last, although the field comes before the agreement period.
     * Only field order decides column position.
     */
    public BigDecimal getDiffCheckAmount() {
        return diffCheckAmount;
    }

    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }
}
