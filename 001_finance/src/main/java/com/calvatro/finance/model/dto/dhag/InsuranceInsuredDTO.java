/*
 * Holds an insured person's details plus riskCode, getDutyCode and groupPolicyCode as nullable
 * fields with plain accessors. Most names and types match TDhagClaimStatisticsMonthlyExcelDTO, so
 * a copy by property name between the two carries insuredName, insuredGender, insuredCertType,
 * insuredCertNo, insuredPhone, groupPolicyCode and insuredCustomerNo.
 */
package com.calvatro.finance.model.dto.dhag;

import java.io.Serializable;

public class InsuranceInsuredDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String riskCode;

    /**
     * The field itself is named getDutyCode, so its accessors are getGetDutyCode and
     * setGetDutyCode and JavaBeans tools see a property called getDutyCode; renaming either the
     * field or the accessors changes the property name that bean-based copying and binding match
     * on.
     */
    private String getDutyCode;

    private String insuredCompanyName;

    private String insuredName;

    /**
     * insuredGender and insuredCertType are raw Integer codes with no named values here.
     */
    private Integer insuredGender;

    private Integer insuredCertType;

    private String insuredCertNo;

    private String insuredPhone;

    private String groupPolicyCode;

    private String insuredCustomerNo;

    public String getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public String getGetDutyCode() {
        return getDutyCode;
    }

    public void setGetDutyCode(String getDutyCode) {
        this.getDutyCode = getDutyCode;
    }

    public String getInsuredCompanyName() {
        return insuredCompanyName;
    }

    public void setInsuredCompanyName(String insuredCompanyName) {
        this.insuredCompanyName = insuredCompanyName;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public Integer getInsuredGender() {
        return insuredGender;
    }

    public void setInsuredGender(Integer insuredGender) {
        this.insuredGender = insuredGender;
    }

    public Integer getInsuredCertType() {
        return insuredCertType;
    }

    public void setInsuredCertType(Integer insuredCertType) {
        this.insuredCertType = insuredCertType;
    }

    public String getInsuredCertNo() {
        return insuredCertNo;
    }

    public void setInsuredCertNo(String insuredCertNo) {
        this.insuredCertNo = insuredCertNo;
    }

    public String getInsuredPhone() {
        return insuredPhone;
    }

    public void setInsuredPhone(String insuredPhone) {
        this.insuredPhone = insuredPhone;
    }

    public String getGroupPolicyCode() {
        return groupPolicyCode;
    }

    public void setGroupPolicyCode(String groupPolicyCode) {
        this.groupPolicyCode = groupPolicyCode;
    }

    public String getInsuredCustomerNo() {
        return insuredCustomerNo;
    }

    public void setInsuredCustomerNo(String insuredCustomerNo) {
        this.insuredCustomerNo = insuredCustomerNo;
    }
}
