/*
 * Holds one check rule per platform channel and store as a logic-free bean. It pairs a channel and
 * a store with a check customer code and name, plus a free-text remark. It refers to a company
 * rule only through the Long companyRuleId; nothing here loads or checks that rule. Fields are
 * filled either through setters after the empty constructor or all at once by the ten-argument
 * constructor, which also sets the inherited id.
 */
package com.calvatro.finance.model.po.channel.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table platform_channel_store_check_rule; the audit columns come from BasePO.
 */
public class PlatformChannelStoreCheckRulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String checkCustomerCode;

    private String checkCustomerName;

    /**
     * storeId, storeCode and storeName are set independently, and the class does not keep them in
     * step. A caller that changes one must change the others itself.
     */
    private Long storeId;

    private String channelCode;

    private Long companyRuleId;

    private String channelName;

    private String storeCode;

    private String storeName;

    private String remark;

    public PlatformChannelStoreCheckRulePO() {
    }

    /**
     * Three Long arguments (id, companyRuleId, storeId) and seven Strings come in a fixed order
     * that differs from the field declarations. Swapped values compile without error, and remark
     * comes last.
     */
    public PlatformChannelStoreCheckRulePO(Long id, Long companyRuleId, String channelCode, String channelName, Long storeId, String storeCode, String storeName, String checkCustomerCode, String checkCustomerName, String remark) {
        setId(id);
        this.companyRuleId = companyRuleId;
        this.channelCode = channelCode;
        this.channelName = channelName;
        this.storeId = storeId;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.checkCustomerCode = checkCustomerCode;
        this.checkCustomerName = checkCustomerName;
        this.remark = remark;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getCompanyRuleId() {
        return companyRuleId;
    }

    public void setCompanyRuleId(Long companyRuleId) {
        this.companyRuleId = companyRuleId;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
