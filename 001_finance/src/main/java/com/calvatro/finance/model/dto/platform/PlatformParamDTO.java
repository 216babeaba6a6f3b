/*
 * Describes one payment platform for bookkeeping: data source flags, platform type and name,
 * merchant sub-account, app id, company code, account owner and its name, and an opening balance.
 * It also holds two maps of channel bookkeeping rule records keyed by Integer. Beyond plain
 * accessors, toString renders the whole object as JSON through fastjson.
 */
package com.calvatro.finance.model.dto.platform;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Marked deprecated, so the compiler warns at each use of the class in other code.
 */
@Deprecated
public class PlatformParamDTO implements Serializable {

    /*** 数据来源 ***/
    private List<String> erpFlag;

    /*** 支付平台类型 ***/
    private Integer paymentPlatformType;

    /*** 支付平台名称 ***/
    private String paymentPlatformName;

    /*** 商户子账户号 ***/
    private String merchantAccountNo;

    /*** 小程序AppId ***/
    private String appId;

    /*** EAS平台编码 ***/
    private String easCompanyCode;

    /*** 银行账户所属主体 ***/
    private Integer accountMain;

    /*** 银行账户所属主体名称 ***/
    private String accountMainName;

    /*** 期初余额 ***/
    private BigDecimal initBalance;

    /**
     * Maps each Integer key to a list of business channel rule records, so several records can
     * share one key. The map and its lists are stored by reference and never copied.
     */
    private Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelPOMapGroup;

    /*** 平台校验门店 ***/
    private Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap;

    /**
     * fastjson reads the public getters, so every field, both maps and their rule records appear
     * in the output, and any getter added later shows up too. Under fastjson's default settings
     * null fields are left out. Large maps make each call, including any log line that uses it,
     * correspondingly long.
     */
    @Override
    public String toString() {
        return JSONObject.toJSONString(this);
    }

    public List<String> getErpFlag() {
        return erpFlag;
    }

    /**
     * The list is kept as passed, so a null list stays null.
     */
    public void setErpFlag(List<String> erpFlag) {
        this.erpFlag = erpFlag;
    }

    public Integer getPaymentPlatformType() {
        return paymentPlatformType;
    }

    public void setPaymentPlatformType(Integer paymentPlatformType) {
        this.paymentPlatformType = paymentPlatformType;
    }

    public String getPaymentPlatformName() {
        return paymentPlatformName;
    }

    public void setPaymentPlatformName(String paymentPlatformName) {
        this.paymentPlatformName = paymentPlatformName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public Integer getAccountMain() {
        return accountMain;
    }

    public void setAccountMain(Integer accountMain) {
        this.accountMain = accountMain;
    }

    public String getAccountMainName() {
        return accountMainName;
    }

    public void setAccountMainName(String accountMainName) {
        this.accountMainName = accountMainName;
    }

    public BigDecimal getInitBalance() {
        return initBalance;
    }

    public void setInitBalance(BigDecimal initBalance) {
        this.initBalance = initBalance;
    }

    public Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> getBusinessChannelPOMapGroup() {
        return businessChannelPOMapGroup;
    }

    public void setBusinessChannelPOMapGroup(Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelPOMapGroup) {
        this.businessChannelPOMapGroup = businessChannelPOMapGroup;
    }


    public Map<Integer, ChannelBookkeepingRuleCheckStorePO> getRuleCheckStorePOMap() {
        return ruleCheckStorePOMap;
    }

    public void setRuleCheckStorePOMap(Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap) {
        this.ruleCheckStorePOMap = ruleCheckStorePOMap;
    }
}
