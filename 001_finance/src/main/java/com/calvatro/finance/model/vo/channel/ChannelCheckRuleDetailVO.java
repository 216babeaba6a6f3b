/*
 * Holds one channel check rule and its list of detail entries as a plain bean. Each setter stores
 * its argument and each getter hands back that same reference, with no validation, defaults or
 * copying.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.List;

public class ChannelCheckRuleDetailVO extends BaseVO {

    private Long ruleId;
    private String channelCode;
    private Long storeId;
    private Integer status;
    private Integer accountPeriod;
    private String erpFlag;
    /**
     * The list is stored as given and is null until set. A caller that changes the list after
     * setRuleDetails, or changes the list that getRuleDetails returns, changes what this object
     * holds.
     */
    private List<ChannelCheckDetailsVO> ruleDetails;

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    public List<ChannelCheckDetailsVO> getRuleDetails() {
        return ruleDetails;
    }

    public void setRuleDetails(List<ChannelCheckDetailsVO> ruleDetails) {
        this.ruleDetails = ruleDetails;
    }
}
