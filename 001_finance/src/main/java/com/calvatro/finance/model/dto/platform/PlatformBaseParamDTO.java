/*
 * Parameters for a payment-platform task, extending BaseParamDTO with a task type and platform
 * type code, a merchant account number, a free-form param string, a parent task id, instruction
 * strings, per-platform parameter entries, and a date scope given as a list of dates, as a start
 * and end date, or as a current date. The class does not say which scope wins when several are
 * set; each is stored and returned on its own. The lists are held by reference, so the caller's
 * list and this object share changes.
 */
package com.calvatro.finance.model.dto.platform;

import com.calvatro.finance.model.dto.common.BaseParamDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlatformBaseParamDTO extends BaseParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer codes rather than enums, so any int value, or null, is accepted without a check.
     */
    private Integer taskType;

    private Integer paymentPlatformType;

    private String merchantAccountNo;

    private String param;

    /**
     * Boxed Long that stays null until a parent task id is set.
     */
    private Long parentTaskId;

    private List<String> instructions;

    private List<PlatformParamDTO> platformParamList;

    /**
     * The list is stored by reference; adding dates to it after calling setDates changes this
     * object as well.
     */
    private List<Date> dates;

    private Date startDate;

    private Date endDate;

    private Boolean doHistoryFlag;

    /**
     * Separate from startDate and endDate; nothing here derives one from the other.
     */
    private Date currentDate;

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public Integer getPaymentPlatformType() {
        return paymentPlatformType;
    }

    public void setPaymentPlatformType(Integer paymentPlatformType) {
        this.paymentPlatformType = paymentPlatformType;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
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

    public List<String> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

    public List<PlatformParamDTO> getPlatformParamList() {
        return platformParamList;
    }

    public void setPlatformParamList(List<PlatformParamDTO> platformParamList) {
        this.platformParamList = platformParamList;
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

    public Boolean getDoHistoryFlag() {
        return doHistoryFlag;
    }

    public void setDoHistoryFlag(Boolean doHistoryFlag) {
        this.doHistoryFlag = doHistoryFlag;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    @Override
    public String toString() {
        // Lists only the fields declared in this class; it does not call super.toString, so fields
        // inherited from BaseParamDTO do not appear.
        return "PlatformBaseParamDTO{taskType=" + taskType + ", paymentPlatformType=" + paymentPlatformType + ", merchantAccountNo=" + merchantAccountNo + ", param=" + param + ", parentTaskId=" + parentTaskId + ", instructions=" + instructions + ", platformParamList=" + platformParamList + ", dates=" + dates + ", startDate=" + startDate + ", endDate=" + endDate + ", doHistoryFlag=" + doHistoryFlag + ", currentDate=" + currentDate + "}";
    }
}
