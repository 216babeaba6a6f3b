// Stand-in for the vendor's DataTask: one export/import (or other background) task as stored in
// table data_task, with its status, row counts, result file and failure details.
package com.calvatro.project.support.data.task;

import java.io.Serializable;
import java.util.Date;

public class DataTask implements Serializable {

    private static final long serialVersionUID = 1L;

    /** type of an import task */
    public static final int TYPE_IMPORT = 1;
    /** type of an export task */
    public static final int TYPE_EXPORT = 2;

    /** status while the task runs */
    public static final int STATUS_DOING = 1;
    /** status when the task finished */
    public static final int STATUS_SUCCESS = 2;
    /** status when the task stopped on an error */
    public static final int STATUS_FAIL = 3;

    private Long id;

    private Integer type;

    private Integer status;

    private String taskType;

    private String fileName;

    private String filePath;

    private String pool;

    private Integer totalCount = 0;

    private Integer successCount = 0;

    private Integer failedCount = 0;

    private String errorMessage;

    private String failedRows;

    private Date startTime;

    private Date endTime;

    private Long companyId;

    private Long createUserid;

    private String createUsername;

    private String serverIp;

    private Integer isDeleted = 0;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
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

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFailedRows() {
        return failedRows;
    }

    public void setFailedRows(String failedRows) {
        this.failedRows = failedRows;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public String toString() {
        return "DataTask{id=" + id + ", type=" + type + ", status=" + status + ", taskType='" + taskType
                + "', fileName='" + fileName + "', filePath='" + filePath + "', totalCount=" + totalCount
                + ", successCount=" + successCount + ", failedCount=" + failedCount + "}";
    }
}
