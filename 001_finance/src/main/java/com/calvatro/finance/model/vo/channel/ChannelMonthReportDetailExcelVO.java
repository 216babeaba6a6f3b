/*
 * Holds one detail row of the monthly report with every value already turned into text, including
 * the amounts and the start and end dates, so formatting happens before the row is filled. It
 * carries no Excel annotations and is Serializable rather than a BaseVO subclass.
 */
package com.calvatro.finance.model.vo.channel;

import java.io.Serializable;

public class ChannelMonthReportDetailExcelVO implements Serializable {

    /**
     * Apart from businessType, the property names and types match those of
     * ChannelMonthReportDetailStoreExcelVO. A copy by property name into that class therefore
     * carries seven values and drops businessType.
     */
    private String channelName;
    private String businessType;
    private String incomeAmountStr;
    private String payAmountStr;
    private String totalAmountStr;
    private String startDateStr;
    private String endDateStr;
    private String storeName;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
