/*
 * Carries three String settings for a reconciliation check rule (entry type, business category and
 * split rule), with no logic of its own.
 */
package com.calvatro.finance.model.dto.b2c;

public class SettingCheckRuleDetailDTO {

    //对账条目类型
    private String streamRuleType;

    //业务大类
    private String businessType;

    //分账规则
    private String walletBusinessTypes;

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

    /**
     * Returns the split-rule text as one String; despite the plural name, the class does not split
     * it into parts.
     */
    public String getWalletBusinessTypes() {
        return walletBusinessTypes;
    }

    public void setWalletBusinessTypes(String walletBusinessTypes) {
        this.walletBusinessTypes = walletBusinessTypes;
    }
}
