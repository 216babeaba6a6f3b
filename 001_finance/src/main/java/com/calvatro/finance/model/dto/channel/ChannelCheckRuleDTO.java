/*
 * Holds a rule's id, its channel code and name, and its store id, code and name. It also has an
 * erpFlag, an initJson string, status, accountPeriod, companyId, and who created and last updated
 * it and when. It is a serializable bean whose getters return exactly what the setters stored;
 * nothing is computed or defaulted.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.Date;

public class ChannelCheckRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;

    private String storeName;
    private Long id;
    private String channelCode;
    private String channelName;
    private String storeCode;
    /**
     * erpFlag is a String rather than a boolean, so any text, or null, is accepted as given.
     */
    private String erpFlag;
    /**
     * initJson is kept as raw text; this class neither parses nor validates it, so malformed JSON
     * is stored and returned unchanged.
     */
    private String initJson;
    /**
     * status and accountPeriod are Integer codes with no range check, and null means unset.
     */
    private Integer status;
    private Integer accountPeriod;
    private Long companyId;
    /**
     * The create and update name/time pairs are set independently; nothing here stamps times or
     * copies create values into update values.
     */
    private String createUsername;
    /**
     * Date is mutable and returned by reference, so changing the returned instance alters this
     * object's timestamp.
     */
    private Date createTime;
    private String updateUsername;
    private Date updateTime;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
        return accountPeriod;
    }

    public void setAccountPeriod(Integer accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
