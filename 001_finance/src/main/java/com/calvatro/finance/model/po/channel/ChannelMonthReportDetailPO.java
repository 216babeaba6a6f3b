/*
 * Holds one detail line of a channel month report as a plain bean, carrying channel and store
 * names, a type and a business type, a date range with a bill month, and three amounts. Getters
 * and setters pass values straight through with no checks.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table channel_month_report_detail; the audit columns come from BasePO.
 */
public class ChannelMonthReportDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refCode;

    private String channelCode;

    private String channelName;

    /**
     * Integer rather than int, so an unset type reads as null, and an unboxing comparison such as
     * type == 1 would then throw NullPointerException.
     */
    private Integer type;

    private Date billMonth;

    /**
     * No order between startDate and endDate is checked, so a row whose endDate comes before its
     * startDate is stored as given.
     */
    private Date endDate;

    private String businessType;

    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    private Date startDate;

    private String storeName;

    /**
     * Set on its own and never derived from incomeAmount or payAmount within this class.
     */
    private BigDecimal totalAmount;

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
