/*
 * Carries one import batch on top of BaseVO: its batchNo and channelCode, a check phase and an
 * import phase each with a status and start and end times, type codes, row counts, and the id and
 * code of a data task. All fields are plain mutable values. Nothing here moves a status forward,
 * stamps a time or derives one field from another.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;

public class RetailImportBatchVO extends BaseVO {

    /**
     * checkStatus, checkStartTime and checkEndTime are set independently. The status does not fill
     * the times, and the end time is not checked against the start time.
     */
    private Integer checkStatus;
    private Date checkStartTime;
    private String batchNo;
    private Date checkEndTime;
    /**
     * amountType and inputType are bare integer codes with no fixed set in this class. Each is
     * null until set.
     */
    private Integer amountType;
    private Integer inputType;
    private String channelCode;
    /**
     * importStatus, importStartTime and importEndTime form a second phase, separate from the check
     * phase above. None of its fields is updated by the other phase.
     */
    private Integer importStatus;
    private Date importStartTime;
    /**
     * totalCount, successCount and failedCount are stored independently. The class does not keep
     * successCount + failedCount equal to totalCount, so 10, 7 and 2 would be accepted.
     */
    private Integer totalCount;
    private Integer successCount;
    private Integer failedCount;
    private Date importEndTime;
    /**
     * dataTaskId and taskCode are two separate references. Nothing checks that they point to the
     * same task.
     */
    private Long dataTaskId;
    private String taskCode;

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

    public Integer getAmountType() {
        return amountType;
    }

    public void setAmountType(Integer amountType) {
        this.amountType = amountType;
    }

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getImportStatus() {
        return importStatus;
    }

    public void setImportStatus(Integer importStatus) {
        this.importStatus = importStatus;
    }

    public Date getImportStartTime() {
        return importStartTime;
    }

    public void setImportStartTime(Date importStartTime) {
        this.importStartTime = importStartTime;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }

    public Integer getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }

    public Date getImportEndTime() {
        return importEndTime;
    }

    public void setImportEndTime(Date importEndTime) {
        this.importEndTime = importEndTime;
    }

    public Long getDataTaskId() {
        return dataTaskId;
    }

    public void setDataTaskId(Long dataTaskId) {
        this.dataTaskId = dataTaskId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
