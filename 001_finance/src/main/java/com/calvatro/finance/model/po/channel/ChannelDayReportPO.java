/*
 * Holds a channel, a code and a bill date as a plain bean whose getters and setters store and
 * return values unchanged, without checks or defaults.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table channel_day_report; the audit columns come from BasePO.
 */
public class ChannelDayReportPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; changing it makes earlier serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String channelName;

    private String code;

    private Date billDate;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getBillDate() {
        // Returns the stored Date rather than a copy, so callers that mutate it also change this
        // object.
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }
}
