/*
 * Holds one log entry for a task instruction. It stores codes and names for the task and the
 * instruction, a batch number, Integer sort, status, type and count values, a message, a Long time
 * and a parameter string. Each field has a getter returning it and a setter replacing it. No field
 * is validated or derived, and all instance fields start as null.
 */
package com.calvatro.finance.model.po.report;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table report_task_instruction_log; the audit columns come from BasePO.
 */
public class ReportTaskInstructionLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String taskCode;

    private String taskName;

    private String instructionCode;

    private String instructionName;

    private String batchNo;

    /**
     * sort, status, type and count are Integer rather than int, so null is possible, and unboxing
     * it into an int throws NullPointerException.
     */
    private Integer sort;

    private Integer status;

    private Integer type;

    private Integer count;

    private String message;

    /**
     * The class fixes no unit or meaning for time; it stores whatever Long the caller passes,
     * including null.
     */
    private Long time;

    /**
     * param is free text held as a String; no parsing or length check happens here.
     */
    private String param;

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getInstructionCode() {
        return instructionCode;
    }

    public void setInstructionCode(String instructionCode) {
        this.instructionCode = instructionCode;
    }

    public String getInstructionName() {
        return instructionName;
    }

    public void setInstructionName(String instructionName) {
        this.instructionName = instructionName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
