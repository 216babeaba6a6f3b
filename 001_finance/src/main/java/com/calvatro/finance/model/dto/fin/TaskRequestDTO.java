/*
 * Holds page, size and taskId as boxed values that stay null until set. This class applies no
 * defaults or bounds, so a caller reading page or size must handle null, zero and negative values
 * itself.
 */
package com.calvatro.finance.model.dto.fin;

import java.io.Serializable;

public class TaskRequestDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer page;

    private Integer size;

    private Long taskId;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
