/*
 * Pairs a Long id with a taskName string in a serializable bean. Both are null until set, and
 * neither setter validates its argument.
 */
package com.calvatro.finance.model.dto.fin;

import java.io.Serializable;

public class TaskMapDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String taskName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
