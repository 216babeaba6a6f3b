/*
 * Describes one check rule setting: its id, a settingCode, an Integer settingType, and four
 * business-type strings.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;

public class SettingCheckRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String settingCode;

    /**
     * An Integer code, not an enum, and it is not range-checked here.
     */
    private Integer settingType;

    /**
     * The four business-type fields are independent strings. None is derived from another and no
     * value set is enforced, so any string or null may be stored.
     */
    private String freightWalletBusinessType;

    private String freightBusinessType;

    private String businessType;

    private String walletBusinessType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSettingCode() {
        return settingCode;
    }

    public void setSettingCode(String settingCode) {
        this.settingCode = settingCode;
    }

    public Integer getSettingType() {
        return settingType;
    }

    public void setSettingType(Integer settingType) {
        this.settingType = settingType;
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
}
