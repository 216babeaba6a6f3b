/*
 * Holds one company base rule row as a logic-free bean. With no declared constructor it has only
 * Java's default no-argument one, so every field starts null and is filled one setter at a time.
 * Setters store each value as given, with no trimming or validation.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table company_bookkeeping_base_rule; the audit columns come from BasePO.
 */
public class CompanyBookkeepingBaseRulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String departmentCode;

    private String departmentName;

    private String easCompanyCode;

    /**
     * voucherType is a free String, and no set of allowed values is checked here. Compare it with
     * equals, and treat null as unset.
     */
    private String voucherType;

    private String companyName;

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

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
