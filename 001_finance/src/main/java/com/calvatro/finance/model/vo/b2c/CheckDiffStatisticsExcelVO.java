/*
 * Carries one row of a reconciliation-difference statistics sheet that is written through
 * EasyExcel annotations. Each annotated field becomes one column, with the annotation text as its
 * header, in the order the fields are declared. The id stays out of the sheet. Every amount, the
 * period and the update time are held as strings the caller has already formatted, so the cells
 * come out as text rather than numbers. Values are reached only through plain getters and setters,
 * and none is derived from another.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * Serializable so rows can be passed around as objects. It does nothing beyond holding one
 * exported line, and nothing here checks that the amount strings are numeric.
 */
public class CheckDiffStatisticsExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;

    @ExcelProperty("渠道")
    private String channelName;

    @ExcelProperty("店铺")
    private String storeName;

    /**
     * The billing period is held as display text, so any date formatting must happen before it is
     * set; EasyExcel writes the string as given.
     */
    @ExcelProperty("对账账期")
    private String checkBillMonthStr;

    /**
     * A header containing an underscore is one literal header cell, not a two-level header; a
     * grouped header would need an array of names in the annotation. The previous-period balance
     * is split into an ERP side and a remittance side, and the column pairs that follow repeat
     * this split.
     */
    @ExcelProperty("上期差异余额_ERP金额")
    private String preDifErpAmountStr;

    @ExcelProperty("上期差异余额_回款金额")
    private String preDifActualAmountStr;

    @ExcelProperty("当期线上对账数据_ERP金额")
    private String onlineErpAmountStr;

    @ExcelProperty("当期线上对账数据_回款金额")
    private String onlineActualAmountStr;

    /**
     * The freight split of the remittance has no ERP counterpart, so it is the one unpaired amount
     * column among the pairs.
     */
    @ExcelProperty("当期线上对账数据_回款运费拆分金额")
    private String freightAmountStr;

    @ExcelProperty("当期调整对账数据_ERP调整金额")
    private String offlineErpAmountStr;

    @ExcelProperty("当期调整对账数据_回款调整金额")
    private String offlineActualAmountStr;

    @ExcelProperty("对账一致_ERP金额")
    private String agreementErpAmountStr;

    @ExcelProperty("对账一致_回款金额")
    private String agreementActualAmountStr;

    @ExcelProperty("对账金额不符_ERP金额")
    private String notMatchErpAmountStr;

    @ExcelProperty("对账金额不符_回款金额")
    private String notMatchActualAmountStr;

    /**
     * The ERP-only and remittance-only totals carry no suffix in their headers, but they still
     * form an ERP/remittance pair like the neighbouring columns.
     */
    @ExcelProperty("ERP单边")
    private String aloneErpAmountStr;

    @ExcelProperty("回款单边")
    private String aloneActualAmountStr;

    @ExcelProperty("已处理差异_ERP金额")
    private String processedDifErpAmountStr;

    @ExcelProperty("已处理差异_回款金额")
    private String processedDifActualAmountStr;

    @ExcelProperty("差异余额_ERP金额")
    private String difErpAmountStr;

    @ExcelProperty("差异余额_回款金额")
    private String difActualAmountStr;

    /**
     * Last column of the sheet; the update time arrives as a preformatted string like the other
     * values.
     */
    @ExcelProperty("更新时间")
    private String updateTimeStr;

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

    public String getCheckBillMonthStr() {
        return checkBillMonthStr;
    }

    public void setCheckBillMonthStr(String checkBillMonthStr) {
        this.checkBillMonthStr = checkBillMonthStr;
    }

    public String getPreDifErpAmountStr() {
        return preDifErpAmountStr;
    }

    public void setPreDifErpAmountStr(String preDifErpAmountStr) {
        this.preDifErpAmountStr = preDifErpAmountStr;
    }

    public String getPreDifActualAmountStr() {
        return preDifActualAmountStr;
    }

    public void setPreDifActualAmountStr(String preDifActualAmountStr) {
        this.preDifActualAmountStr = preDifActualAmountStr;
    }

    public String getOnlineErpAmountStr() {
        return onlineErpAmountStr;
    }

    public void setOnlineErpAmountStr(String onlineErpAmountStr) {
        this.onlineErpAmountStr = onlineErpAmountStr;
    }

    public String getOnlineActualAmountStr() {
        return onlineActualAmountStr;
    }

    public void setOnlineActualAmountStr(String onlineActualAmountStr) {
        this.onlineActualAmountStr = onlineActualAmountStr;
    }

    public String getFreightAmountStr() {
        return freightAmountStr;
    }

    public void setFreightAmountStr(String freightAmountStr) {
        this.freightAmountStr = freightAmountStr;
    }

    public String getOfflineErpAmountStr() {
        return offlineErpAmountStr;
    }

    public void setOfflineErpAmountStr(String offlineErpAmountStr) {
        this.offlineErpAmountStr = offlineErpAmountStr;
    }

    public String getOfflineActualAmountStr() {
        return offlineActualAmountStr;
    }

    public void setOfflineActualAmountStr(String offlineActualAmountStr) {
        this.offlineActualAmountStr = offlineActualAmountStr;
    }

    public String getAgreementErpAmountStr() {
        return agreementErpAmountStr;
    }

    public void setAgreementErpAmountStr(String agreementErpAmountStr) {
        this.agreementErpAmountStr = agreementErpAmountStr;
    }

    public String getAgreementActualAmountStr() {
        return agreementActualAmountStr;
    }

    public void setAgreementActualAmountStr(String agreementActualAmountStr) {
        this.agreementActualAmountStr = agreementActualAmountStr;
    }

    public String getNotMatchErpAmountStr() {
        return notMatchErpAmountStr;
    }

    public void setNotMatchErpAmountStr(String notMatchErpAmountStr) {
        this.notMatchErpAmountStr = notMatchErpAmountStr;
    }

    public String getNotMatchActualAmountStr() {
        return notMatchActualAmountStr;
    }

    public void setNotMatchActualAmountStr(String notMatchActualAmountStr) {
        this.notMatchActualAmountStr = notMatchActualAmountStr;
    }

    public String getAloneErpAmountStr() {
        return aloneErpAmountStr;
    }

    public void setAloneErpAmountStr(String aloneErpAmountStr) {
        this.aloneErpAmountStr = aloneErpAmountStr;
    }

    public String getAloneActualAmountStr() {
        return aloneActualAmountStr;
    }

    public void setAloneActualAmountStr(String aloneActualAmountStr) {
        this.aloneActualAmountStr = aloneActualAmountStr;
    }

    public String getProcessedDifErpAmountStr() {
        return processedDifErpAmountStr;
    }

    public void setProcessedDifErpAmountStr(String processedDifErpAmountStr) {
        this.processedDifErpAmountStr = processedDifErpAmountStr;
    }

    public String getProcessedDifActualAmountStr() {
        return processedDifActualAmountStr;
    }

    public void setProcessedDifActualAmountStr(String processedDifActualAmountStr) {
        this.processedDifActualAmountStr = processedDifActualAmountStr;
    }

    public String getDifErpAmountStr() {
        return difErpAmountStr;
    }

    public void setDifErpAmountStr(String difErpAmountStr) {
        this.difErpAmountStr = difErpAmountStr;
    }

    public String getDifActualAmountStr() {
        return difActualAmountStr;
    }

    public void setDifActualAmountStr(String difActualAmountStr) {
        this.difActualAmountStr = difActualAmountStr;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
