/*
 * Pairs an orgCode with a thirdOrgCode on top of the BaseVO fields. Both are free strings, set and
 * read through plain accessors, with no check that either is present.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

public class FinOuserOrgInfoVO extends BaseVO {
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
