/*
 * Holds one task record as mutable bean state: a task code, name, numeric status and type, a
 * parameter string, and two merchant ids, on top of whatever BasePO adds. Each setter stores its
 * argument unchanged and each getter returns it, with no checks, so a null set is a null read.
 */
package com.calvatro.finance.model.po.common.task;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table vm_task; the audit columns come from BasePO.
 */
public class VmTaskPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still reads instances written before fields were added or
     * removed; fields missing from an older stream come back as null.
     */
    private static final long serialVersionUID = 1L;

    private String taskCode;

    private Integer taskStatus;

    private Long rootMerchantId;

    private Long merchantId;

    private String taskName;

    /**
     * taskParams is kept as one opaque string; nothing here parses or checks its format.
     */
    private String taskParams;

    private Integer taskType;

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskParams() {
        return taskParams;
    }

    public void setTaskParams(String taskParams) {
        this.taskParams = taskParams;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }
}
