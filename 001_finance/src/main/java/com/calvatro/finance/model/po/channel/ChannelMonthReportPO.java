/*
 * Holds one channel month report header as a plain bean: a code, channel code and name, a bill
 * month and an end date, each passed through unchanged by its accessors.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table channel_month_report; the audit columns come from BasePO.
 */
public class ChannelMonthReportPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String channelCode;

    private String channelName;

    private Date billMonth;

    /**
     * Unlike ChannelMonthReportDetailPO there is no startDate here, only the end; both Date fields
     * are returned as the same mutable instances that were stored.
     */
    private Date endDate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}
