/*
 * Carries the parameters of one channel task run as a mutable bean: every field has a plain getter
 * and setter with no checks or defaults, so any field may be null until a caller sets it. toString
 * lists all its own fields plus two values read through getters inherited from BaseParamDTO, which
 * puts the whole parameter set into one log line.
 */
package com.calvatro.finance.model.enums.channel;

import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.common.BaseParamDTO;
import com.calvatro.finance.model.enums.ChannelTaskTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * Parameters of one channel task run: the task, the channels and stores it covers, the dates and the
 * instructions to execute.
 */
public class ChannelBaseParamDTO extends BaseParamDTO {

    /**
     * Numeric task type, stored apart from channelTaskTypeEnum; neither setter updates the other,
     * so callers must keep the two consistent themselves.
     */
    private Integer taskType;
    private String channelCode;
    private String channelName;
    private Long storeId;
    /**
     * Channel parameter list held alongside the single channelCode, channelName and storeId; the
     * setter stores the caller's list reference as given.
     */
    private List<ChannelParamDTO> channelParamList;
    private Date currentDate;
    private String param;
    private Long parentTaskId;
    /**
     * Explicit list of dates, held separately from the startDate and endDate pair; this bean does
     * not derive one from the other.
     */
    private List<Date> dates;
    private Date startDate;
    private Date endDate;
    /**
     * Stored as the given list reference, so later changes the caller makes to that list are seen
     * through this bean.
     */
    private List<String> instructions;
    /**
     * Boolean wrapper, so it has three states: true, false, and null when never set.
     */
    private Boolean doHistoryFlag;
    private ChannelTaskTypeEnum channelTaskTypeEnum;

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<ChannelParamDTO> getChannelParamList() {
        return channelParamList;
    }

    public void setChannelParamList(List<ChannelParamDTO> channelParamList) {
        this.channelParamList = channelParamList;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public List<Date> getDates() {
        return dates;
    }

    public void setDates(List<Date> dates) {
        this.dates = dates;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<String> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    public ChannelTaskTypeEnum getChannelTaskTypeEnum() {
        return channelTaskTypeEnum;
    }

    public void setChannelTaskTypeEnum(ChannelTaskTypeEnum channelTaskTypeEnum) {
        this.channelTaskTypeEnum = channelTaskTypeEnum;
    }

    /**
     * Builds a single-line dump: null fields print as "null", lists and dates use their own
     * toString, and parentTaskCode and taskContent come from parent-class getters rather than
     * fields declared here.
     */
    @Override
    public String toString() {
        return "ChannelBaseParamDTO{" +
                "taskType=" + taskType +
                ", channelCode=" + channelCode +
                ", channelName=" + channelName +
                ", storeId=" + storeId +
                ", channelParamList=" + channelParamList +
                ", currentDate=" + currentDate +
                ", param=" + param +
                ", parentTaskId=" + parentTaskId +
                ", dates=" + dates +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", instructions=" + instructions +
                ", doHistoryFlag=" + doHistoryFlag +
                ", channelTaskTypeEnum=" + channelTaskTypeEnum +
                ", parentTaskCode=" + getParentTaskCode() +
                ", taskContent=" + getTaskContent() +
                '}';
    }
}
