/*
 * Mutable holder pairing a classification code and name with a department given both as an Integer
 * and as a String, exposed through plain getters and setters with no other logic.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

public class CheckDiffClassifyCodeVO extends BaseVO {

    private String classifyCode;
    private String classifyName;
    /**
     * The Integer and String department fields are independent; setting one never updates the
     * other, so a caller that needs both must set both.
     */
    private Integer responsibleDepartment;
    private String responsibleDepartmentStr;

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

    public String getResponsibleDepartmentStr() {
        return responsibleDepartmentStr;
    }

    public void setResponsibleDepartmentStr(String responsibleDepartmentStr) {
        this.responsibleDepartmentStr = responsibleDepartmentStr;
    }
}
