/*
 * Serializable holder for a single nullable taskCode string, read and written through plain
 * accessors with no checks.
 */
package com.calvatro.finance.model.dto.common.task;

import java.io.Serializable;

public class VmTaskDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskCode;

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
