/*
 * Holds one manual check task: its status and type codes, name, channel code and name, bill time
 * and executing user. It also stores the document name and URL, three row counts, start, end,
 * create and finish times, a merchant account number, and page and size values. Getters and
 * setters only pass values through; no field is computed from another, and each field is null
 * until set.
 */
package com.calvatro.finance.model.po.fin;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table manual_check_task; columns as in its sibling ManualCheckTaskVO; the audit columns come from BasePO.
 */
public class ManualCheckTaskPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer taskStatus;

    private Integer taskType;

    private String taskName;

    private String channelCode;

    private String channelName;

    /**
     * billTime is a String while the other times are java.util.Date, so it is kept exactly as
     * given and never parsed or checked as a date here.
     */
    private String billTime;

    private String executeUser;

    private String documentName;

    /**
     * The three row counts are independent Longs, and nothing enforces that the success and failed
     * counts add up to the total. For example, a total of 10 can be stored with 7 succeeded and 2
     * failed.
     */
    private Long rowNumber;

    private Long successRowNumber;

    private Long failedRowNumber;

    /**
     * startTime, endTime, createTimeDb and taskFinishTime each have their own setter, so no
     * ordering between them is checked. An end time earlier than the start time is stored as is.
     */
    private Date startTime;

    private Date endTime;

    private Date createTimeDb;

    private String documentUrl;

    private Date taskFinishTime;

    private String merchantAccountNo;

    /**
     * page and size are held on the same object as the task values. They are Integers that start
     * null, so code that reads them as int must handle the null case first.
     */
    private Integer page;

    private Integer size;

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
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

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getExecuteUser() {
        return executeUser;
    }

    public void setExecuteUser(String executeUser) {
        this.executeUser = executeUser;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public Long getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(Long rowNumber) {
        this.rowNumber = rowNumber;
    }

    public Long getSuccessRowNumber() {
        return successRowNumber;
    }

    public void setSuccessRowNumber(Long successRowNumber) {
        this.successRowNumber = successRowNumber;
    }

    public Long getFailedRowNumber() {
        return failedRowNumber;
    }

    public void setFailedRowNumber(Long failedRowNumber) {
        this.failedRowNumber = failedRowNumber;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public Date getTaskFinishTime() {
        return taskFinishTime;
    }

    public void setTaskFinishTime(Date taskFinishTime) {
        this.taskFinishTime = taskFinishTime;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
