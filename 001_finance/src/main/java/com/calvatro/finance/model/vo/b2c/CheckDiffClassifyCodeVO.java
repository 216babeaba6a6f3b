package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

public class CheckDiffClassifyCodeVO extends BaseVO {

    private Integer responsibleDepartment;
    private String responsibleDepartmentStr;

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
