/*
 * Holds one detail line of a channel check rule: the rule it belongs to, an enabled flag, merchant
 * and account, business types, app id, and an operator with a value. All of these are plain fields
 * with no validation. It extends BasePO but overrides getId and setId to use its own id field.
 * Unlike the export rows beside it, it carries no Excel annotations.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class ChannelCheckDetailsVO extends BasePO implements Serializable {

    /**
     * Backs the overridden getId and setId, so code working through a BasePO reference reads and
     * writes this field.
     */
    @ApiModelProperty("主键")
    private Long id;

    /**
     * Links the line to its rule record; the link is not checked here.
     */
    @ApiModelProperty("配置主表关联主键")
    private Long ruleId;

    /**
     * Per its label 0 means disabled and 1 means enabled, but any other Integer, or null, is
     * stored as given.
     */
    @ApiModelProperty("支付宝，微信启用标识(0.禁用，1启用)")
    private Integer status;

    @ApiModelProperty("商户号")
    private String merchantNo;

    @ApiModelProperty("账户类型")
    private String financeType;

    @ApiModelProperty("业务类型")
    private String businessType;

    @ApiModelProperty("线下业务类型")
    private String offlineBusinessTypes;

    @ApiModelProperty("AppId")
    private String appId;

    /**
     * Both operator and configValue are free strings; nothing here restricts which symbols or
     * values are allowed.
     */
    @ApiModelProperty("操作符号")
    private String operator;

    @ApiModelProperty("变量值")
    private String configValue;

    /**
     * The label lists 1 for Alipay, 2 for WeChat and 3 for JD, yet the field accepts any Integer.
     */
    @ApiModelProperty("回款流水类型(1,支付宝;2,微信;3,京东)")
    private Integer collectionOfPaymentType;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getFinanceType() {
        return financeType;
    }

    public void setFinanceType(String financeType) {
        this.financeType = financeType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getOfflineBusinessTypes() {
        return offlineBusinessTypes;
    }

    public void setOfflineBusinessTypes(String offlineBusinessTypes) {
        this.offlineBusinessTypes = offlineBusinessTypes;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public Integer getCollectionOfPaymentType() {
        return collectionOfPaymentType;
    }

    public void setCollectionOfPaymentType(Integer collectionOfPaymentType) {
        this.collectionOfPaymentType = collectionOfPaymentType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
