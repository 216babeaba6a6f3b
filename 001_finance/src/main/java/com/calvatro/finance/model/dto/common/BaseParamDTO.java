/*
 * Holds two strings, a parent task code and a task content, in a mutable serializable bean with
 * plain getters and setters.
 */
package com.calvatro.finance.model.dto.common;

import java.io.Serializable;

public class BaseParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until set; nothing here checks its form.
     */
    private String parentTaskCode;

    private String taskContent;

    public String getParentTaskCode() {
        return parentTaskCode;
    }

    public void setParentTaskCode(String parentTaskCode) {
        this.parentTaskCode = parentTaskCode;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }
}
