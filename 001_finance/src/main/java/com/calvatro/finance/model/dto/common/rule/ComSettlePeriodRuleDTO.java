/*
 * Carries a settlement period rule: its name, validity window, business type, period type, base
 * date type, cycle and expiry day counts and a preliminary date, together with its merchant and a
 * root merchant. The bean also holds query inputs, namely a creation-time range, a list of
 * merchant ids, and limit and offset. It holds display fields too: text forms of the coded values
 * and string forms of the dates. No field is computed from another, so each Text or Str field must
 * be set separately from its source.
 */
package com.calvatro.finance.model.dto.common.rule;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ComSettlePeriodRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The effective and expire times are separate Dates with no ordering check; an expire time
     * before the effective time is stored as given.
     */
    private Date ruleEffectiveTime;

    private Date ruleExpireTime;

    /**
     * Together with createTimeEnd this forms a creation-time range; both may be null and neither
     * is compared with createTime.
     */
    private Date createTimeStart;

    private Date createTimeEnd;

    /**
     * An Integer here, while isValidText holds its String form; the two are not linked.
     */
    private Integer isValid;

    private String businessTypeText;

    private Integer businessType;

    private String settlePeriodTypeText;

    /**
     * A String, unlike businessType and settleBaseDateType, which are Integers; its value goes in
     * and out unchanged.
     */
    private String settlePeriodType;

    private String isValidText;

    private String settleBaseDateTypeText;

    private Integer settleBaseDateType;

    /**
     * A free text field, separate from the per-field Text strings.
     */
    private String text;

    private String ruleName;

    /**
     * A String copy of the Dates above, not derived from them; setting ruleEffectiveTime alone,
     * for example, leaves this null.
     */
    private String ruleEffectiveTimeStr;

    private String ruleExpireTimeStr;

    private Date createTime;

    private String createTimeStr;

    private Date updateTime;

    private String updateTimeStr;

    /**
     * A boxed day count, so null is distinct from zero, and no range is enforced.
     */
    private Integer expireDay;

    private Date preliminaryDate;

    private Long id;

    /**
     * rootMerchantId and merchantId are independent Longs; nothing here checks that one is the
     * other's root or that they differ.
     */
    private Long rootMerchantId;

    private Long merchantId;

    /**
     * A day count held as an Integer; any value, including null or zero, is accepted.
     */
    private Integer cycleDay;

    /**
     * limit and offset are plain boxed values. For example, limit 20 with offset 40 are simply
     * stored, and null, zero or negative values pass through unchanged.
     */
    private Integer limit;

    private Integer offset;

    /**
     * Stored by reference, not copied, so changes the caller makes to the list after setting it
     * show through getMerchantIds.
     */
    private List<Long> merchantIds;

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

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getSettlePeriodTypeText() {
        return settlePeriodTypeText;
    }

    public void setSettlePeriodTypeText(String settlePeriodTypeText) {
        this.settlePeriodTypeText = settlePeriodTypeText;
    }

    public String getSettlePeriodType() {
        return settlePeriodType;
    }

    public void setSettlePeriodType(String settlePeriodType) {
        this.settlePeriodType = settlePeriodType;
    }

    public String getIsValidText() {
        return isValidText;
    }

    public void setIsValidText(String isValidText) {
        this.isValidText = isValidText;
    }

    public String getSettleBaseDateTypeText() {
        return settleBaseDateTypeText;
    }

    public void setSettleBaseDateTypeText(String settleBaseDateTypeText) {
        this.settleBaseDateTypeText = settleBaseDateTypeText;
    }

    public Integer getSettleBaseDateType() {
        return settleBaseDateType;
    }

    public void setSettleBaseDateType(Integer settleBaseDateType) {
        this.settleBaseDateType = settleBaseDateType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleEffectiveTimeStr() {
        return ruleEffectiveTimeStr;
    }

    public void setRuleEffectiveTimeStr(String ruleEffectiveTimeStr) {
        this.ruleEffectiveTimeStr = ruleEffectiveTimeStr;
    }

    public String getRuleExpireTimeStr() {
        return ruleExpireTimeStr;
    }

    public void setRuleExpireTimeStr(String ruleExpireTimeStr) {
        this.ruleExpireTimeStr = ruleExpireTimeStr;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public Integer getExpireDay() {
        return expireDay;
    }

    public void setExpireDay(Integer expireDay) {
        this.expireDay = expireDay;
    }

    public Date getPreliminaryDate() {
        return preliminaryDate;
    }

    public void setPreliminaryDate(Date preliminaryDate) {
        this.preliminaryDate = preliminaryDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getCycleDay() {
        return cycleDay;
    }

    public void setCycleDay(Integer cycleDay) {
        this.cycleDay = cycleDay;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
