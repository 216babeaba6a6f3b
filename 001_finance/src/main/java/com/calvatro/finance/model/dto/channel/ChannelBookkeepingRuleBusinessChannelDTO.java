/*
 * Bundles a rule id and type, an edit flag, one channel payment type with its display name, and a
 * list of BusinessTypeDTO entries into a serializable bean. Every instance field starts null, and
 * getters return the stored references.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.List;

public class ChannelBookkeepingRuleBusinessChannelDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is an Integer rather than a boolean, so null, zero and any other value can be stored;
     * nothing here restricts it.
     */
    private Integer editFlag;

    private Long ruleId;

    private Integer ruleType;

    private Integer channelPaymentType;

    /**
     * The getter returns the list the setter received, not a copy, so entries added or removed
     * through either reference change this object. Java serialization needs both the list
     * implementation and each BusinessTypeDTO to be serializable.
     */
    private List<BusinessTypeDTO> businessTypeList;

    private String channelPaymentTypeName;

    public Integer getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(Integer editFlag) {
        this.editFlag = editFlag;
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

    public Integer getChannelPaymentType() {
        return channelPaymentType;
    }

    public void setChannelPaymentType(Integer channelPaymentType) {
        this.channelPaymentType = channelPaymentType;
    }

    public List<BusinessTypeDTO> getBusinessTypeList() {
        return businessTypeList;
    }

    public void setBusinessTypeList(List<BusinessTypeDTO> businessTypeList) {
        this.businessTypeList = businessTypeList;
    }

    public String getChannelPaymentTypeName() {
        return channelPaymentTypeName;
    }

    public void setChannelPaymentTypeName(String channelPaymentTypeName) {
        this.channelPaymentTypeName = channelPaymentTypeName;
    }
}
