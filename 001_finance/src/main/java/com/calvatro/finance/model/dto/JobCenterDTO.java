/*
 * Serializable holder for the result of one job run: batch number, job code, execution status and
 * message, each set and read through plain accessors with no checks.
 */
package com.calvatro.finance.model.dto;

import java.io.Serializable;

public class JobCenterDTO implements Serializable {
    private String jobBatchNo;
    private String jobCode;
    /**
     * The status is a nullable Integer code; this class defines no allowed values for it.
     */
    private Integer excuteStatus;
    private String msg;

    public String getJobBatchNo() {
        return jobBatchNo;
    }

    public void setJobBatchNo(String jobBatchNo) {
        this.jobBatchNo = jobBatchNo;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public Integer getExcuteStatus() {
        return excuteStatus;
    }

    public void setExcuteStatus(Integer excuteStatus) {
        this.excuteStatus = excuteStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
