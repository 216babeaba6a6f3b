/*
 * Carries one company bookkeeping base rule as five String fields on top of BaseVO: voucherType,
 * easCompanyCode, departmentCode, departmentName and companyName. Each getter returns what its
 * setter stored, or null if it was never set. Nothing is trimmed, validated or looked up, so a
 * code and its name are not kept in step here.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

public class CompanyBookkeepingBaseRuleVo extends BaseVO {

    private String voucherType;
    private String easCompanyCode;
    private String departmentCode;
    private String departmentName;
    private String companyName;

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
