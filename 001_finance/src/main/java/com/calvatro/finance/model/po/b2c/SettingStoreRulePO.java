/*
 * Persistent record binding one channel and store to its settlement check configuration. It holds
 * the business line and rule type, ERP flag, merchant account, account period, platform app id,
 * the chosen check scheme and ERP check rule, the month the scheme starts, an init payload and a
 * snapshot type. It carries no logic: every field is set and read through plain accessors and
 * stored exactly as given.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

public class SettingStoreRulePO extends BasePO {
    @Override
    public Long getId() {
        return id;
    }
    /**
     * Paired with getId above so that id handling goes to the private field in this class;
     * BasePO's own id handling is not used through this type.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    private Long id;
    /**
     * 渠道code
     */
    private String channelCode;
    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 站点Id
     */
    private Long storeId;
    /**
     * 站点code
     */
    private String storeCode;
    /**
     * 站点名称
     */
    private String storeName;
    /**
     * 业务线 1自营业务 2第三方平台业务
     */
    private Integer ruleType;
    /**UC套码 TP开发平台
     *
     */
    private String erpFlag;
    /**
     * 商户号
     */
    private String merchantAccountNo;
    /**
     * 是否启用
     */
    private Integer status;
    /**
     * 账期
     */
    private Integer accountPeriod;

    /**
     * pop平台的appId
     */
    private String appId;

    /**
     * 对账方案的启用时间
     */
    private Date checkStartMonth;

    /**
     * 确定使用的对账方案code
     * FinancialConstant.CheckRuleCode
     */
    private String actualCheckCode;
    /**
     * erp对账规则
     * FinancialConstant.ErpCheckRule
     */
    private String erpCheckCode;

    /**
     * Stored as a String here, whereas the check rule record holds its init payload as Object;
     * nothing in this class parses it.
     */
    private String initJson;
    /**
     * 快照类型：0 表示原已存在中台，1 表示商户结算引入的快照实体
     */
    private Integer snapshotType;

    /**
     * 业务线类型
     */
    private Integer businessLine;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * The documented values 1 and 2 are not enforced; any Integer, including null, can be set.
     */
    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getAccountPeriod() {
        return accountPeriod;
    }

    public void setAccountPeriod(Integer accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    /**
     * Kept as a raw code string; nothing here confirms it matches one of the
     * FinancialConstant.CheckRuleCode values.
     */
    public String getActualCheckCode() {
        return actualCheckCode;
    }

    public void setActualCheckCode(String actualCheckCode) {
        this.actualCheckCode = actualCheckCode;
    }

    public String getErpCheckCode() {
        return erpCheckCode;
    }

    public void setErpCheckCode(String erpCheckCode) {
        this.erpCheckCode = erpCheckCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Although named a month, the value is a full Date; nothing here truncates it to the first day
     * of a month.
     */
    public Date getCheckStartMonth() {
        return checkStartMonth;
    }

    public void setCheckStartMonth(Date checkStartMonth) {
        this.checkStartMonth = checkStartMonth;
    }

    public String getInitJson() {
        return initJson;
    }

    public void setInitJson(String initJson) {
        this.initJson = initJson;
    }

    /**
     * A separate Integer from ruleType, though both describe the line of business; neither is
     * derived from the other here.
     */
    public Integer getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(Integer businessLine) {
        this.businessLine = businessLine;
    }

    public Integer getSnapshotType() {
        return snapshotType;
    }

    public void setSnapshotType(Integer snapshotType) {
        this.snapshotType = snapshotType;
    }
}
