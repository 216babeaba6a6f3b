/*
 * Describes one diff classification by its Long id, a classifyName and an Integer
 * responsibleDepartment.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;

public class DiffClassifyCodeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String classifyName;

    /**
     * An Integer code with no range check that stays null until set.
     */
    private Integer responsibleDepartment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public Integer getResponsibleDepartment() {
        return responsibleDepartment;
    }

    public void setResponsibleDepartment(Integer responsibleDepartment) {
        this.responsibleDepartment = responsibleDepartment;
    }
}
