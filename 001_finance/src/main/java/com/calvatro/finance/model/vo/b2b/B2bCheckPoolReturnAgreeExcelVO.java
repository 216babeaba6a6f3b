/*
 * Defines one spreadsheet row for exporting return-pool reconciliation records whose two amounts
 * were checked as matching. A caller fills each field through the setters and passes the objects
 * to EasyExcel, which turns every @ExcelProperty field into a column headed by the annotation
 * value. No annotation gives an index, so columns follow the field declaration order, not the
 * getter order. Periods arrive as text that the caller has already formatted. The difference
 * amount is stored as it was set and is never computed here.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

/**
 * 核对已一致-退货对账池对账表
 */
public class B2bCheckPoolReturnAgreeExcelVO {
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
    @ExcelProperty(value = "平台退货单号")
    private String platformReturnedCode;
    @ExcelProperty(value = "订单标识")
    private String orderFlag;
    @ExcelProperty(value = "账单账期")
    private String billMonthStr;
    /**
     * In this class header ① sits on erpCheckAmount, labelled as the B2B return order's refunded
     * amount, so the caller must put the B2B-side value into the field named erp.
     */
    @ExcelProperty(value = "B2B退货单实退金额①")
    private BigDecimal erpCheckAmount;
    @ExcelProperty(value = "ERP销退入库单含税金额②")
    private BigDecimal omsCheckAmount;
    /**
     * The caller supplies this as ① minus ②: for ① 100.00 and ② 100.00 it is 0.00. Nothing in this
     * class checks that relation or rejects a non-zero value.
     */
    @ExcelProperty(value = "核对差额=①-②")
    private BigDecimal diffCheckAmount;
    /**
     * The agreement period is already text, so EasyExcel writes the string unchanged and the
     * caller alone decides its format; a null leaves the cell empty.
     */
    @ExcelProperty(value = "核对一致账期")
    private String checkAgreementDateStr;

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public String getPlatformReturnedCode() {
        return platformReturnedCode;
    }

    public void setPlatformReturnedCode(String platformReturnedCode) {
        this.platformReturnedCode = platformReturnedCode;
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

    public String getCheckAgreementDateStr() {
        return checkAgreementDateStr;
    }

    public void setCheckAgreementDateStr(String checkAgreementDateStr) {
        this.checkAgreementDateStr = checkAgreementDateStr;
    }
}
