/*
 * Holds five report parameters: a billDate, a channel code and name, and dayCode and monthCode
 * strings.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;
import java.util.Date;

public class ChannelReportParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Date billDate;

    private String channelCode;

    private String channelName;

    /**
     * dayCode and monthCode are plain strings stored beside billDate. Nothing here derives them
     * from the date or checks that the three agree.
     */
    private String dayCode;

    private String monthCode;

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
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

    public String getDayCode() {
        return dayCode;
    }

    public void setDayCode(String dayCode) {
        this.dayCode = dayCode;
    }

    public String getMonthCode() {
        return monthCode;
    }

    public void setMonthCode(String monthCode) {
        this.monthCode = monthCode;
    }
}
