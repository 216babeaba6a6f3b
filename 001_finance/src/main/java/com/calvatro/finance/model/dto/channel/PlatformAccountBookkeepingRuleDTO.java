/*
 * Carries one payment-platform account setting used for reconciliation. Platform type and name,
 * merchant account and AppId identify the account, refCompanyRuleId points at a linked company
 * rule, and status, ERP flag, accounting period and opening balance describe how it is booked. It
 * is a plain bean with no logic and no defaults, so every field reads null until it is set.
 */
package com.calvatro.finance.model.dto.channel;

import java.math.BigDecimal;

/**
 * 渠道账户对账账户配置
 *
 */
public class PlatformAccountBookkeepingRuleDTO {
    /**
     * id
     */
    private Long id;

    /**
     * 支付平台类型
     */
    private Integer paymentPlatformType;
    /**
     * 支付平台名称
     */
    private String paymentPlatformName;
    /**
     * 商户账号
     */
    private String merchantAccountNo;
    /**
     * AppId
     */
    private String appId;
    /**
     * 关联会计公司规则
     */
    private Integer refCompanyRuleId;
    /**
     * 规则主体
     */
    private String accountMainName;
    /**
     * 状态  1.启用  0. 停用
     */
    private Integer status;
    /**
     * ERP导入标识  TRUE（是）  FALSE（否）
     */
    private String erpFlag;
    /**
     * 归属期号
     */
    private Integer accountPeriod;
    /**
     * 初期余额
     */
    private BigDecimal initBalance;
    /**
     * 备注
     */
    private String remark;

    public Long getId() {
        return id;
    }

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
     * Typed Integer while id is Long, so it holds rule ids only up to Integer.MAX_VALUE,
     * 2147483647.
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

    /**
     * Integer and null until set; no range is checked here.
     */
    public Integer getAccountPeriod() {
        return accountPeriod;
    }

    public void setAccountPeriod(Integer accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public void setAccountMainName(String accountMainName) {
        this.accountMainName = accountMainName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Kept as a String rather than a boolean, so any test of it is a string comparison, and with
     * equals that comparison is case-sensitive.
     */
    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    /**
     * BigDecimal equals also compares scale, so 100.0 and 100.00 differ under equals while
     * compareTo returns 0 for them; expect null when no opening balance was set.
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
}
