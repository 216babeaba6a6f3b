/*
 * Carries one record's id and status, who operated on it and when, the channel and store both by
 * code or id and by display name, a rule type and a bill month. The fields are independent:
 * setting channelCode does not fill channelName, and setting storeId does not fill storeName. Each
 * getter returns exactly what its setter last stored, or null if it was never set.
 */
package com.calvatro.finance.model.dto.common;

import java.io.Serializable;
import java.util.Date;

public class DeleteCheckSettlementDataDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer status;

    private String operateName;

    /**
     * Stores the caller's Date object itself, so mutating that object afterwards changes what
     * getOperateTime returns.
     */
    private Date operateTime;

    private String channelCode;

    private Long storeId;

    private String channelName;

    private String storeName;

    private Integer ruleType;

    /**
     * Held as a full Date; nothing here truncates it to the start of a month.
     */
    private Date billMonth;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }
}
