/*
 * Carries the header of a channel day report: channel code and name, a separate code, and the bill
 * date, each behind a plain getter and setter with no logic.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class ChannelDayReportVO extends BaseVO {
    private String channelCode;
    private String channelName;
    /**
     * Held apart from channelCode; neither is set from the other.
     */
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
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }
}
