/*
 * Holds one returned-order batch record as five mutable fields with getters and setters only: a
 * taskCode, a channelCode, an Integer checkType, and the start and end of a cycle.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table retail_import_returned_order_batch; the audit columns come from BasePO.
 */
public class RetailImportReturnedOrderBatchPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String taskCode;

    private String channelCode;

    private Integer checkType;

    /**
     * cycleStartTime and cycleEndTime are not compared here, so an end before the start is stored
     * as given; whether the end is inclusive is decided by the code that queries with them.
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
