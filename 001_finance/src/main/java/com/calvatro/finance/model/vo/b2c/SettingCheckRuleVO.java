/*
 * Carries one check rule setting between layers: its code, name and Integer type, plus four
 * business type strings named for plain, wallet, freight and freight-wallet use. The accessors are
 * plain, and every setter stores its argument unchecked.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

/**
 * A B2C channel/platform check rule as the back office lists and shows it (the columns of setting_check_rule).
 */
public class SettingCheckRuleVO extends BaseVO {

    private String settingCode;
    private String settingName;
    /**
     * settingType is an Integer, so a rule whose type was never set reads back null, and unboxing
     * that to int throws NullPointerException.
     */
    private Integer settingType;
    private String businessType;
    /**
     * The four business type fields are independent Strings; none falls back to another when null,
     * so a rule can have a businessType but no walletBusinessType.
     */
    private String walletBusinessType;
    private String freightWalletBusinessType;
    private String freightBusinessType;

    public String getSettingCode() {
        return settingCode;
    }

    public void setSettingCode(String settingCode) {
        this.settingCode = settingCode;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public Integer getSettingType() {
        return settingType;
    }

    public void setSettingType(Integer settingType) {
        this.settingType = settingType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getWalletBusinessType() {
        return walletBusinessType;
    }

    public void setWalletBusinessType(String walletBusinessType) {
        this.walletBusinessType = walletBusinessType;
    }

    public String getFreightWalletBusinessType() {
        return freightWalletBusinessType;
    }

    public void setFreightWalletBusinessType(String freightWalletBusinessType) {
        this.freightWalletBusinessType = freightWalletBusinessType;
    }

    public String getFreightBusinessType() {
        return freightBusinessType;
    }

    public void setFreightBusinessType(String freightBusinessType) {
        this.freightBusinessType = freightBusinessType;
    }
}
