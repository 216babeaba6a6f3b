/*
 * Holds one detail line of a check rule as a mutable bean: six private fields, each with a plain
 * getter and setter that store and return the value unchanged, with no validation.
 */
package com.calvatro.finance.model.vo.b2c;

public class SettingCheckRuleDetailVO {

    private Long id;

    /**
     * streamRuleType and businessType are Strings even though they point at enum definitions, so
     * any text is accepted here, including values outside those enums.
     */
    private Long ruleId;

    /**
     * 扣率类型
     * @see com.calvatro.finance.model.enums.b2c.CheckRuleEnum.StreamRuleType
     */
    private String streamRuleType;

    /**
     * 业务类型
     * @see BusinessTypeEnum#getBusinessTypeList()
     */
    private String businessType;

    /**
     * Held as a single String, which this class does not split, trim or check.
     */
    private String walletBusinessTypes;

    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getStreamRuleType() {
        return streamRuleType;
    }

    public void setStreamRuleType(String streamRuleType) {
        this.streamRuleType = streamRuleType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getWalletBusinessTypes() {
        return walletBusinessTypes;
    }

    public void setWalletBusinessTypes(String walletBusinessTypes) {
        this.walletBusinessTypes = walletBusinessTypes;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
