/*
 * Groups optional filter values for import batches: an import time range, several identifying
 * strings and two Integer codes. Every field starts null and is set on its own through its setter.
 * The class performs no checks, so consumers decide how a null field is treated.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;
import java.util.Date;

public class RetailImportBatchDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Start and end are separate Date references. Nothing here requires start to come before end,
     * and the stored Date objects are the caller's own mutable instances.
     */
    private Date importTimeStart;

    private Date importTimeEnd;

    private String taskCode;

    private String batchNo;

    private String createUsername;

    private String channelCode;

    /**
     * Boxed Integer, so it can be null; unboxing it while unset throws NullPointerException.
     */
    private Integer checkStatus;

    /**
     * A single String, separate from batchNo above; the class does not split or parse it.
     */
    private String batchNos;

    private Integer inputType;

    public Date getImportTimeStart() {
        return importTimeStart;
    }

    public void setImportTimeStart(Date importTimeStart) {
        this.importTimeStart = importTimeStart;
    }

    public Date getImportTimeEnd() {
        return importTimeEnd;
    }

    public void setImportTimeEnd(Date importTimeEnd) {
        this.importTimeEnd = importTimeEnd;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getBatchNos() {
        return batchNos;
    }

    public void setBatchNos(String batchNos) {
        this.batchNos = batchNos;
    }

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }
}
