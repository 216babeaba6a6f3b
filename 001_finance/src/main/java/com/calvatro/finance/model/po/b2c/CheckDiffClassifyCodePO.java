/*
 * Pairs a classify code with its display name and a responsible department code; the accessors
 * pass values through with no lookup or validation.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table check_diff_classify_code; the audit columns come from BasePO.
 */
public class CheckDiffClassifyCodePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String classifyCode;

    private String classifyName;

    /**
     * responsibleDepartment is a nullable Integer code whose values are not defined here; unboxing
     * a null to int throws NullPointerException.
     */
    private Integer responsibleDepartment;

    public String getClassifyCode() {
        return classifyCode;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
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
