/*
 * Persistent record for a check rule setting: a code and name, a numeric type, an untyped init
 * payload, and two parallel business-type pairs, a general pair and a freight pair. It is pure
 * data with plain accessors, and any meaning of the codes is applied by the code that reads them.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

public class SettingCheckRulePO extends BasePO {
    /**
     * Overridden so getId and setId work on this class's own id field; any id kept by BasePO is
     * not touched through these calls.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    private Long id;
    /**
     * 商品分类:商品/运费
     */
    private String settingCode;
    /**
     * 分类名称
     */
    private String settingName;

    private Integer settingType;

    /**
     * Declared as Object, unlike the String initJson in SettingStoreRulePO, so any value fits and
     * callers must cast or serialise it themselves.
     */
    private Object initJson;
    /**
     * 业务类型：大的业务范围
     */
    private String businessType;

    /**
     * The two freight fields below repeat this pair for freight; all four are independent of one
     * another and may each be null.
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

    public Object getInitJson() {
        return initJson;
    }

    public void setInitJson(Object initJson) {
        this.initJson = initJson;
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
