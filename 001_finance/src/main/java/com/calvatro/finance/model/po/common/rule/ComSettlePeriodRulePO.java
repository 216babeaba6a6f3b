/*
 * Holds one com_settle_period_rule row as mutable fields with get/set pairs and no logic, plus the
 * audit columns from BasePO. The row carries a rule code and name, merchant ids, effective and
 * expire times, and several type and day values. Each setter stores its argument as given, so
 * limits and combinations among these values are left to the code that fills the object.
 */
package com.calvatro.finance.model.po.common.rule;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table com_settle_period_rule; the audit columns come from BasePO.
 */
public class ComSettlePeriodRulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * isValid is an Integer, not a boolean, so any value or null can be stored.
     */
    private Integer isValid;

    private Integer settleType;

    private Integer businessType;

    /**
     * ruleEffectiveTime and ruleExpireTime are not ordered or checked against each other here.
     * Both Date objects are shared by reference with callers.
     */
    private Date ruleEffectiveTime;

    private Date ruleExpireTime;

    private String ruleCode;

    private String ruleName;

    /**
     * rootMerchantId and merchantId are separate Long values, and nothing here requires them to
     * differ or match.
     */
    private Long rootMerchantId;

    private Long merchantId;

    private Integer settleBaseDateType;

    /**
     * cycleDay and expireDay accept any Integer, including zero, negatives and null, since no
     * range check is made.
     */
    private Integer cycleDay;

    private Integer expireDay;

    /**
     * settlePeriodType is a String, unlike the Integer settleType and settleBaseDateType.
     */
    private String settlePeriodType;

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Date getRuleEffectiveTime() {
        return ruleEffectiveTime;
    }

    public void setRuleEffectiveTime(Date ruleEffectiveTime) {
        this.ruleEffectiveTime = ruleEffectiveTime;
    }

    public Date getRuleExpireTime() {
        return ruleExpireTime;
    }

    public void setRuleExpireTime(Date ruleExpireTime) {
        this.ruleExpireTime = ruleExpireTime;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Long getRootMerchantId() {
        return rootMerchantId;
    }

    public void setRootMerchantId(Long rootMerchantId) {
        this.rootMerchantId = rootMerchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getSettleBaseDateType() {
        return settleBaseDateType;
    }

    public void setSettleBaseDateType(Integer settleBaseDateType) {
        this.settleBaseDateType = settleBaseDateType;
    }

    public Integer getCycleDay() {
        return cycleDay;
    }

    public void setCycleDay(Integer cycleDay) {
        this.cycleDay = cycleDay;
    }

    public Integer getExpireDay() {
        return expireDay;
    }

    public void setExpireDay(Integer expireDay) {
        this.expireDay = expireDay;
    }

    public String getSettlePeriodType() {
        return settlePeriodType;
    }

    public void setSettlePeriodType(String settlePeriodType) {
        this.settlePeriodType = settlePeriodType;
    }
}
