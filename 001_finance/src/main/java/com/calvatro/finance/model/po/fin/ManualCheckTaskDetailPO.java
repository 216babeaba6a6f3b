/*
 * Holds one detail line of a manual check task. It records the order codes involved, the task and
 * check-detail record it links to, difference-type and check-status codes, and a practical and a
 * receivable amount. It also records which tasks the line was rolled in from or out to, with the
 * time and user for each move. The class is a plain bean with no logic: every field is a wrapper,
 * String or Date, so each is null until set and can be set back to null.
 */
package com.calvatro.finance.model.po.fin;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table manual_check_task_detail; the audit columns come from BasePO.
 */
public class ManualCheckTaskDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * outOrderCode and orderCode are separate Strings, and neither is derived from the other here.
     */
    private String outOrderCode;

    private String operatorDesc;

    private Integer operatorType;

    private String orderCode;

    private Long taskId;

    private Long checkDetailRecordId;

    private Integer diffType;

    private Integer orderCheckStatus;

    /**
     * The practical and receivable amounts are kept exactly as given. No difference is computed
     * here, and diffType is a separate code that is not derived from them.
     */
    private BigDecimal practicalAmount;

    private BigDecimal receivableAmount;

    /**
     * rollInTaskId, rollInTaskTime and rollInTaskUser form one group but are filled through three
     * separate setters. Nothing keeps them consistent, so a row can hold a task id with a null
     * time or user.
     */
    private Long rollInTaskId;

    private Date rollInTaskTime;

    private String rollInTaskUser;

    /**
     * The roll-out group mirrors the roll-in group and is independent of it, so one row can carry
     * values in both groups at once.
     */
    private Long rollOutTaskId;

    private Date rollOutTaskTime;

    private String rollOutTaskUser;

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOperatorDesc() {
        return operatorDesc;
    }

    public void setOperatorDesc(String operatorDesc) {
        this.operatorDesc = operatorDesc;
    }

    public Integer getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(Integer operatorType) {
        this.operatorType = operatorType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getCheckDetailRecordId() {
        return checkDetailRecordId;
    }

    public void setCheckDetailRecordId(Long checkDetailRecordId) {
        this.checkDetailRecordId = checkDetailRecordId;
    }

    public Integer getDiffType() {
        return diffType;
    }

    public void setDiffType(Integer diffType) {
        this.diffType = diffType;
    }

    public Integer getOrderCheckStatus() {
        return orderCheckStatus;
    }

    public void setOrderCheckStatus(Integer orderCheckStatus) {
        this.orderCheckStatus = orderCheckStatus;
    }

    public BigDecimal getPracticalAmount() {
        return practicalAmount;
    }

    public void setPracticalAmount(BigDecimal practicalAmount) {
        this.practicalAmount = practicalAmount;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public Long getRollInTaskId() {
        return rollInTaskId;
    }

    public void setRollInTaskId(Long rollInTaskId) {
        this.rollInTaskId = rollInTaskId;
    }

    /**
     * Returns the stored Date itself rather than a copy, so mutating the result changes this row's
     * roll-in time.
     */
    public Date getRollInTaskTime() {
        return rollInTaskTime;
    }

    public void setRollInTaskTime(Date rollInTaskTime) {
        this.rollInTaskTime = rollInTaskTime;
    }

    public String getRollInTaskUser() {
        return rollInTaskUser;
    }

    public void setRollInTaskUser(String rollInTaskUser) {
        this.rollInTaskUser = rollInTaskUser;
    }

    public Long getRollOutTaskId() {
        return rollOutTaskId;
    }

    public void setRollOutTaskId(Long rollOutTaskId) {
        this.rollOutTaskId = rollOutTaskId;
    }

    public Date getRollOutTaskTime() {
        return rollOutTaskTime;
    }

    public void setRollOutTaskTime(Date rollOutTaskTime) {
        this.rollOutTaskTime = rollOutTaskTime;
    }

    public String getRollOutTaskUser() {
        return rollOutTaskUser;
    }

    public void setRollOutTaskUser(String rollOutTaskUser) {
        this.rollOutTaskUser = rollOutTaskUser;
    }
}
