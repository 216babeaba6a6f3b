/*
 * Serializable bean holding an id, a project name and an integer status, each with a direct getter
 * and setter and no validation, so any of them may be null.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;

public class B2bCheckProjectDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String projectName;

    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
