/*
 * Carries the fifteen column values of one monthly claim record in private fields with plain
 * getters and setters, plus one derived value, mergeKey. mergerKey() builds that key from
 * groupPolicyCode and insuredCustomerNo as they stand at call time. It must therefore run after
 * both are set, and again after either changes, because the setters never refresh it. A Date
 * returned by any getter is the instance held here, not a copy.
 */
package com.calvatro.finance.model.po.dhag;

import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.base.model.ILogicDeleted;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table baoxian_dhag_claim_statistics_monthly; the audit columns come from BasePO.
 */
public class BaoxianDhagClaimStatisticsMonthlyPO extends BasePO implements Serializable, ILogicDeleted {

    /**
     * Fixed at 1L; changing it makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds whatever was last set or built. setMergeKey can store any string, so this value only
     * matches groupPolicyCode and insuredCustomerNo right after mergerKey() runs.
     */
    private String mergeKey;

    private Integer claimMonthNo;

    private Date billMonth;

    private String policyCode;

    /**
     * One half of the merge key; setting it leaves mergeKey unchanged until mergerKey() is called
     * again.
     */
    private String groupPolicyCode;

    private String insuredCustomerNo;

    private String insuredName;

    private Integer insuredGender;

    private Integer insuredCertType;

    private String insuredCertNo;

    private String insuredPhone;

    private Integer claimType;

    private String claimReason;

    private Date claimDate;

    private String minOrderCode;

    public String getMergeKey() {
        return mergeKey;
    }

    public void setMergeKey(String mergeKey) {
        this.mergeKey = mergeKey;
    }

    public Integer getClaimMonthNo() {
        return claimMonthNo;
    }

    public void setClaimMonthNo(Integer claimMonthNo) {
        this.claimMonthNo = claimMonthNo;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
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

    public Integer getClaimType() {
        return claimType;
    }

    public void setClaimType(Integer claimType) {
        this.claimType = claimType;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    public Date getClaimDate() {
        return claimDate;
    }

    public void setClaimDate(Date claimDate) {
        this.claimDate = claimDate;
    }

    public String getMinOrderCode() {
        return minOrderCode;
    }

    public void setMinOrderCode(String minOrderCode) {
        this.minOrderCode = minOrderCode;
    }

    /** Sets mergeKey to "groupPolicyCode#insuredCustomerNo", the key the payment records are grouped by. */
    public void mergerKey() {
        // String concatenation turns a null part into the text null. With groupPolicyCode G7 and
        // insuredCustomerNo null the key is G7#null, and with both null it is null#null, so this
        // line never throws and never yields a null key.
        this.mergeKey = groupPolicyCode + "#" + insuredCustomerNo;
    }
}
