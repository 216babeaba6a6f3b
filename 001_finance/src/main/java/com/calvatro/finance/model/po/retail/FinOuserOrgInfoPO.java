/*
 * Pairs an orgCode with a thirdOrgCode in two mutable String fields with getters and setters;
 * nothing here requires either value to be set or the pairing to be unique.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_ouser_org_info; the audit columns come from BasePO.
 */
public class FinOuserOrgInfoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgCode;

    private String thirdOrgCode;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
    }
}
