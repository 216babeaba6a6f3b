// Stand-in for the vendor's merchant response class: a plain bean with the fields this program uses.
package ody.soa.merchant.response;

import java.util.Date;

import ody.soa.util.SoaDTO;

public class RetailQueryBatchReturnedResponse extends SoaDTO {

    private Long id;
    private Integer checkStatus;
    private Date checkStartTime;
    private String batchNo;
    private Date checkEndTime;
    private Integer amountType;
    private Integer inputType;
    private String channelCode;
    private Integer importStatus;
    private Date importStartTime;
    private Integer totalCount;
    private Integer successCount;
    private Integer failedCount;
    private Date importEndTime;
    private Long dataTaskId;
    private String taskCode;

    public Long getId() {
        return id;
    }

    public RetailQueryBatchReturnedResponse setId(Long id) {
        this.id = id;
        return this;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public RetailQueryBatchReturnedResponse setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    public Date getCheckStartTime() {
        return checkStartTime;
    }

    public RetailQueryBatchReturnedResponse setCheckStartTime(Date checkStartTime) {
        this.checkStartTime = checkStartTime;
        return this;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public RetailQueryBatchReturnedResponse setBatchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    public Date getCheckEndTime() {
        return checkEndTime;
    }

    public RetailQueryBatchReturnedResponse setCheckEndTime(Date checkEndTime) {
        this.checkEndTime = checkEndTime;
        return this;
    }

    public Integer getAmountType() {
        return amountType;
    }

    public RetailQueryBatchReturnedResponse setAmountType(Integer amountType) {
        this.amountType = amountType;
        return this;
    }

    public Integer getInputType() {
        return inputType;
    }

    public RetailQueryBatchReturnedResponse setInputType(Integer inputType) {
        this.inputType = inputType;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public RetailQueryBatchReturnedResponse setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public Integer getImportStatus() {
        return importStatus;
    }

    public RetailQueryBatchReturnedResponse setImportStatus(Integer importStatus) {
        this.importStatus = importStatus;
        return this;
    }

    public Date getImportStartTime() {
        return importStartTime;
    }

    public RetailQueryBatchReturnedResponse setImportStartTime(Date importStartTime) {
        this.importStartTime = importStartTime;
        return this;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public RetailQueryBatchReturnedResponse setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public RetailQueryBatchReturnedResponse setSuccessCount(Integer successCount) {
        this.successCount = successCount;
        return this;
    }

    public Integer getFailedCount() {
        return failedCount;
    }

    public RetailQueryBatchReturnedResponse setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
        return this;
    }

    public Date getImportEndTime() {
        return importEndTime;
    }

    public RetailQueryBatchReturnedResponse setImportEndTime(Date importEndTime) {
        this.importEndTime = importEndTime;
        return this;
    }

    public Long getDataTaskId() {
        return dataTaskId;
    }

    public RetailQueryBatchReturnedResponse setDataTaskId(Long dataTaskId) {
        this.dataTaskId = dataTaskId;
        return this;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public RetailQueryBatchReturnedResponse setTaskCode(String taskCode) {
        this.taskCode = taskCode;
        return this;
    }
}
