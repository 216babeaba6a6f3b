/*
 * Describes one batch of returned-order imports: a task code, a channel code, a check type and a
 * cycle given by start and end times. Each is a plain field over BaseVO with an unchecked setter.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class RetailImportReturnedOrderBatchVO extends BaseVO {
    private String taskCode;
    private String channelCode;
    /**
     * checkType is a bare integer code. Its values are not defined here.
     */
    private Integer checkType;
    /**
     * cycleStartTime and cycleEndTime are not checked against each other, so an end time before
     * the start time is accepted.
     */
    private Date cycleStartTime;
    private Date cycleEndTime;

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public Date getCycleStartTime() {
        return cycleStartTime;
    }

    public void setCycleStartTime(Date cycleStartTime) {
        this.cycleStartTime = cycleStartTime;
    }

    public Date getCycleEndTime() {
        return cycleEndTime;
    }

    public void setCycleEndTime(Date cycleEndTime) {
        this.cycleEndTime = cycleEndTime;
    }
}
