package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class RetailImportBatchVO extends BaseVO {

    private Integer checkStatus;
    private Date checkStartTime;
    private String batchNo;
    private Date checkEndTime;

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(Date checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Date getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(Date checkEndTime) {
        this.checkEndTime = checkEndTime;
    }
}
