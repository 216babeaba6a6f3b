/*
 * Carries the identifiers and flags for one processed channel statistics batch: the statistics
 * number, channel code, check status, task id and whether to save the originals.
 */
package com.calvatro.finance.model.dto.channel;

public class ChannelProcessedDTO {

    private String statisticsNo;
    private String channelCode;
    /**
     * Integer code with no values defined here, stored unchanged.
     */
    private Integer checkStatus;
    private Long taskId;
    /**
     * A Boolean wrapper, so besides true and false it can be null when unset, and unboxing that
     * null would throw.
     */
    private Boolean saveOriginFlag;


    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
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

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Boolean getSaveOriginFlag() {
        return saveOriginFlag;
    }

    public void setSaveOriginFlag(Boolean saveOriginFlag) {
        this.saveOriginFlag = saveOriginFlag;
    }
}
