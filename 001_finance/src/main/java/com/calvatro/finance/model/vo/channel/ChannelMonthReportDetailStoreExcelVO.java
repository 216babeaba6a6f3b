/*
 * Describes one row of an export sheet for EasyExcel, where each field's @ExcelProperty value is
 * the column header. All seven values are Strings, so the cells are written as text, and any
 * number or date formatting must be done before the row is set.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * Head of the store detail export: one row per store of the month report, filled by name from the
 * ChannelMonthReportDetailExcelVO rows that ChannelCollectionHandler builds.
 */
public class ChannelMonthReportDetailStoreExcelVO implements Serializable {

    /**
     * No column is given an index, so the column order follows the field declaration order:
     * channel, store, start date, end date, income, pay, then the income-and-pay total.
     */
    @ExcelProperty(value = "渠道")
    private String channelName;

    @ExcelProperty(value = "店铺")
    private String storeName;

    @ExcelProperty(value = "开始日期")
    private String startDateStr;

    @ExcelProperty(value = "结束日期")
    private String endDateStr;

    /**
     * The three amount headers name the unit (yuan) in the header text only; the String values
     * carry whatever text the caller sets.
     */
    @ExcelProperty(value = "收入(元)")
    private String incomeAmountStr;

    @ExcelProperty(value = "支出(元)")
    private String payAmountStr;

    @ExcelProperty(value = "收支合计(元)")
    private String totalAmountStr;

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

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getIncomeAmountStr() {
        return incomeAmountStr;
    }

    public void setIncomeAmountStr(String incomeAmountStr) {
        this.incomeAmountStr = incomeAmountStr;
    }

    public String getPayAmountStr() {
        return payAmountStr;
    }

    public void setPayAmountStr(String payAmountStr) {
        this.payAmountStr = payAmountStr;
    }

    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }
}
