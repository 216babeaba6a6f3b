/*
 * Stores a channel and store pairing together with a flag, a JSON text, a status and a period, all
 * as given through getters and setters with no checks or defaults, so unset fields read back as
 * null.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table channel_check_rule; the audit columns come from BasePO.
 */
public class ChannelCheckRulePO extends BasePO implements Serializable {

    /**
     * Fixed at 1L; changing it makes earlier serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private Long storeId;

    private String channelName;

    private String storeName;

    private String storeCode;

    private String erpFlag;

    /**
     * Held as raw text that this class never parses, so malformed JSON is stored without error and
     * only fails where a reader parses it.
     */
    private String initJson;

    /**
     * Integer with no range check; it is null when unset, so unboxing it to int throws
     * NullPointerException.
     */
    private Integer status;

    private Integer accountPeriod;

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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getErpFlag() {
        return erpFlag;
    }

    public void setErpFlag(String erpFlag) {
        this.erpFlag = erpFlag;
    }

    public String getInitJson() {
        return initJson;
    }

    public void setInitJson(String initJson) {
        this.initJson = initJson;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getAccountPeriod() {
        // May return null, so guard before using it in arithmetic.
        return accountPeriod;
    }

    public void setAccountPeriod(Integer accountPeriod) {
        this.accountPeriod = accountPeriod;
    }
}
