/*
 * Carries the input for moving detail records of one reconciliation task into another. It
 * identifies the source task (taskId), the target task (rollInTaskId) and the record ids to move,
 * plus filters and operator details. It has only getters and setters, so the meaning of each field
 * rests on the code that reads it.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel("reconciliation_check_task_detailVO")
public class RollOutTaskDetailVO extends BaseVO {
    /**
     * The list is kept by reference with no copy, so later changes to the caller's list show here;
     * it may also be null or empty, and this class does not check either case.
     */
    private List<Long> waitForRollOutIds;
    private Long rollInTaskId; // 转入的任务ID
    private Long taskId; // 转出的任务ID
    private String operatorDesc;    // 操作描述
    /**
     * Boxed Boolean, so it may be null; using the result of getRollOutAll directly in an if
     * statement would throw NullPointerException when it is unset.
     */
    private Boolean rollOutAll; // 是否是被合并的任务，被合并的任务
    /**
     * recordType, diffType and operatorType are boxed Integers with no ranges defined here; null
     * means the caller gave no value.
     */
    private Integer recordType;
    private Integer diffType;
    private Integer operatorType;
    private String orderCode;
    /**
     * otherTask is an Integer despite its name, and nothing in this class limits it to a flag.
     */
    private Integer otherTask;


    public List<Long> getWaitForRollOutIds() {
        return waitForRollOutIds;
    }

    public void setWaitForRollOutIds(List<Long> waitForRollOutIds) {
        this.waitForRollOutIds = waitForRollOutIds;
    }

    public Long getRollInTaskId() {
        return rollInTaskId;
    }

    public void setRollInTaskId(Long rollInTaskId) {
        this.rollInTaskId = rollInTaskId;
    }

    public String getOperatorDesc() {
        return operatorDesc;
    }

    public void setOperatorDesc(String operatorDesc) {
        this.operatorDesc = operatorDesc;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public Integer getDiffType() {
        return diffType;
    }

    public void setDiffType(Integer diffType) {
        this.diffType = diffType;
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

    public Integer getOtherTask() {
        return otherTask;
    }

    public void setOtherTask(Integer otherTask) {
        this.otherTask = otherTask;
    }

    public Boolean getRollOutAll() {
        return rollOutAll;
    }

    public void setRollOutAll(Boolean rollOutAll) {
        this.rollOutAll = rollOutAll;
    }
}
