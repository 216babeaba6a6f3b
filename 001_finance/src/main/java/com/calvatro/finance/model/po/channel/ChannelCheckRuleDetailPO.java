/*
 * Holds one detail line of a channel check rule: the parent rule's key, an enable flag,
 * account-matching fields such as merchant number, finance type, business types and app id, an
 * operator with its value, a payment-flow type and a range type. All accessors are plain getters
 * and setters, with no parsing or range checks.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "ChannelCheckRuleDetail对象", description = "")
public class ChannelCheckRuleDetailPO extends BasePO implements Serializable {

    /**
     * Links this detail to its parent rule's primary key. As a boxed Long it stays null until set.
     */
    @ApiModelProperty(value = "配置主表关联主键")
    private Long ruleId;

    /**
     * Per its annotation, 0 means disabled and 1 enabled. Being an Integer it may also be null or
     * hold any other number, so test it with equals or a null check rather than by unboxing.
     */
    @ApiModelProperty(value = "支付宝，微信启用标识(0.禁用，1启用)")
    private Integer status;


    /**
     * 商户号
     */
    @ApiModelProperty(value = "商户号")
    private String merchantNo;

    /**
     * 账户类型
     */
    @ApiModelProperty(value = "账户类型")
    private String financeType;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型")
    private String businessType;

    /**
     * 线下业务类型
     */
    @ApiModelProperty(value = "线下业务类型")
    private String offlineBusinessTypes;

    /**
     * appId
     */
    @ApiModelProperty(value = "AppId")
    private String appId;


    /**
     * 操作符号
     */
    @ApiModelProperty(value = "操作符号")
    private String operator;


    /**
     * 变量值
     */
    @ApiModelProperty(value = "变量值")
    private String configValue;

    /**
     * Per its annotation, 1, 2 and 3 select the payment-flow source. Nothing here rejects other
     * values or null.
     */
    @ApiModelProperty(value = "回款流水类型(1,支付宝;2,微信;3,京东)")
    private Integer collectionOfPaymentType;

    /**
     * Has no label. As an Integer it stays null until setConfigRangeType is called.
     */
    private Integer configRangeType;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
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

    /**
     * The operator is kept as a plain string next to configValue. Nothing here parses or pairs
     * them, so whatever reads the rule must interpret both.
     */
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



    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns null when the range type was never set, so unboxing the result without a check
     * throws NullPointerException.
     */
    public Integer getConfigRangeType() {
        return configRangeType;
    }

    public void setConfigRangeType(Integer configRangeType) {
        this.configRangeType = configRangeType;
    }
}
