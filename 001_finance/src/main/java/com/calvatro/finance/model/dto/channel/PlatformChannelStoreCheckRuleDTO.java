/*
 * Describes one store-level check rule under a company rule: its own id, the companyRuleId it
 * refers to, the channel and store it covers, a check customer and a remark. Each field is read
 * and written on its own, with no cross-field check.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;

public class PlatformChannelStoreCheckRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * Links this row to a company-level rule by Long id only; no object reference is held, so the
     * parent rule has to be fetched separately.
     */
    private Long companyRuleId;

    /**
     * Channel and store each come as a code plus a display name. The setters change one field at a
     * time, so a code and its name can disagree if only one of them is set.
     */
    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeCode;

    private String storeName;

    /**
     * The check customer is also a code and name pair, under the same rule.
     */
    private String checkCustomerCode;

    private String checkCustomerName;

    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyRuleId() {
        return companyRuleId;
    }

    public void setCompanyRuleId(Long companyRuleId) {
        this.companyRuleId = companyRuleId;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCheckCustomerCode() {
        return checkCustomerCode;
    }

    public void setCheckCustomerCode(String checkCustomerCode) {
        this.checkCustomerCode = checkCustomerCode;
    }

    public String getCheckCustomerName() {
        return checkCustomerName;
    }

    public void setCheckCustomerName(String checkCustomerName) {
        this.checkCustomerName = checkCustomerName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
