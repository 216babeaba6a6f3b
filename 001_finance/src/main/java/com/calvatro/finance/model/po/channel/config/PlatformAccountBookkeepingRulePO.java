/*
 * Describes the configuration of one payment-platform merchant account used for bookkeeping. The
 * account records the platform code and name, the merchant account number and app id, the linked
 * company rule, the account holder, the enable/disable status, the ERP link flag, the account
 * period, an opening balance and a remark. Everything is plain state with getters and setters. The
 * eleven-argument constructor takes its parameters in an order different from the field
 * declarations and does not set the remark.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 记账规则明细 平台账户配置
 **/
public class PlatformAccountBookkeepingRulePO extends BasePO implements Serializable {
    /**
     * Row identifier, accessed through the overridden id methods.
     */
    private Long id;

    /**
     * 支付平台来源： 10.聚合支付【10】 20.微信【11】 30.支付宝【12】 40.易联【13】  50.银联 60.云闪付 70.京东快钱
     */
    private Integer paymentPlatformType;

    /**
     * 支付平台名称
     */
    private String paymentPlatformName;

    /**
     * 商户账户号
     */
    private String merchantAccountNo;

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 关联公司规则id
     */
    private Integer refCompanyRuleId;

    /**
     * 账户主体
     */
    private String accountMainName;

    /**
     * 状态 10.启用 20.禁用
     */
    private Integer status;

    /**
     * 对接ERP标志 10开启 20关闭
     */
    private String erpFlag;

    /**
     * 账期[AccountPeriodType]
     */
    private Integer accountPeriod;

    /**
     * 一级科目期初余额
     */
    private BigDecimal initBalance;

    /**
     * 备注
     */
    private String remark;

    /**
     * The parameter order is id, refCompanyRuleId, accountMainName, then platform type, platform
     * name, merchant account, appId, accountPeriod, erpFlag, initBalance, status, which does not
     * follow field order. The remark is not a parameter, so it stays null until setRemark is
     * called.
     */
    public PlatformAccountBookkeepingRulePO(Long id,Integer refCompanyRuleId, String accountMainName, Integer paymentPlatformType, String paymentPlatformName, String merchantAccountNo, String appId, Integer accountPeriod, String erpFlag, BigDecimal initBalance, Integer status) {
        this.id = id;
        this.refCompanyRuleId = refCompanyRuleId;
        this.accountMainName = accountMainName;
        this.paymentPlatformType = paymentPlatformType;
        this.paymentPlatformName = paymentPlatformName;
        this.merchantAccountNo = merchantAccountNo;
        this.appId = appId;
        this.accountPeriod = accountPeriod;
        this.erpFlag = erpFlag;
        this.initBalance = initBalance;
        this.status = status;
    }

    /**
     * Overrides the inherited id getter with this class's field.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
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

    /**
     * The linked company rule id is held as an Integer, while the row's own id is a Long, so
     * callers that pass a rule id into this field must convert it.
     */
    public Integer getRefCompanyRuleId() {
        return refCompanyRuleId;
    }

    public void setRefCompanyRuleId(Integer refCompanyRuleId) {
        this.refCompanyRuleId = refCompanyRuleId;
    }

    public String getAccountMainName() {
        return accountMainName;
    }

    public void setAccountMainName(String accountMainName) {
        this.accountMainName = accountMainName;
    }

    /**
     * Returns the status code. Per the field note, 10 means enabled and 20 means disabled, but the
     * value is returned without any check.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The ERP flag is a String, although its field note uses the codes 10 and 20. Callers compare
     * it as text, for example against "10", and not as the number 10.
     */
    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    public Integer getAccountPeriod() {
        return accountPeriod;
    }

    public void setAccountPeriod(Integer accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    /**
     * Returns the opening balance as a BigDecimal with no rounding or scale applied. It is null
     * unless it was given to the constructor or set.
     */
    public BigDecimal getInitBalance() {
        return initBalance;
    }

    public void setInitBalance(BigDecimal initBalance) {
        this.initBalance = initBalance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Creates an empty account row with every field null.
     */
    public PlatformAccountBookkeepingRulePO() {
    }
}
