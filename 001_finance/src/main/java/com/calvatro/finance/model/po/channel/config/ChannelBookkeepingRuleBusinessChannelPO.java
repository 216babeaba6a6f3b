/*
 * Holds one row that ties a bookkeeping rule, by ruleId and ruleType, to a business type and to a
 * channel payment type with its display name. It has no logic of its own: each field is set
 * through the all-arguments constructor or through a setter and read back through its getter. The
 * no-argument constructor leaves every field null, so callers fill the row afterwards.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

public class ChannelBookkeepingRuleBusinessChannelPO extends BasePO implements Serializable{
    /**
     * Row identifier. It is stored here but read and written through the id accessors that this
     * class overrides from its base type.
     */
    private Long id;

    /**
     * Id of the owning rule. It is read together with ruleType, because ruleType says which kind
     * of rule the id refers to.
     */
    private Long ruleId;

    /**
     * 规则类型 10.公司规则[ChannelRuleType]
     */
    private Integer ruleType;

    /**
     * 业务类型 10.收款 20.退货 30.退款[BusinessTypeEnum]
     */
    private Integer businessTypeEnum;

    /**
     * businessTypeEnum 收款 退货 退款=paywayId  其他类型:后台选择配置
     */
    private String businessType;

    /**
     * 渠道支付方式/变现方式
     */
    private Integer channelPaymentType;

    /**
     * 渠道支付方式名称
     */
    private String channelPaymentTypeName;

    /**
     * Overrides the inherited accessor so that the base type's id operations see this class's own
     * field.
     */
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

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getBusinessTypeEnum() {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum) {
        this.businessTypeEnum = businessTypeEnum;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Integer getChannelPaymentType() {
        return channelPaymentType;
    }

    public void setChannelPaymentType(Integer channelPaymentType) {
        this.channelPaymentType = channelPaymentType;
    }

    public String getChannelPaymentTypeName() {
        return channelPaymentTypeName;
    }

    public void setChannelPaymentTypeName(String channelPaymentTypeName) {
        this.channelPaymentTypeName = channelPaymentTypeName;
    }

    /**
     * Arguments must come in field-declaration order. ruleType, businessTypeEnum and
     * channelPaymentType are all Integer, and businessType and channelPaymentTypeName are both
     * String, so a swapped pair compiles without any error.
     */
    public ChannelBookkeepingRuleBusinessChannelPO(Long id, Long ruleId, Integer ruleType, Integer businessTypeEnum, String businessType, Integer channelPaymentType, String channelPaymentTypeName) {
        this.id = id;
        this.ruleId = ruleId;
        this.ruleType = ruleType;
        this.businessTypeEnum = businessTypeEnum;
        this.businessType = businessType;
        this.channelPaymentType = channelPaymentType;
        this.channelPaymentTypeName = channelPaymentTypeName;
    }

    /**
     * Leaves every field null; populate the row through the setters.
     */
    public ChannelBookkeepingRuleBusinessChannelPO() {
    }
}
