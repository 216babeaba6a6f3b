/*
 * Carries channel, merchant and store identifiers for one record as nine private instance fields.
 * Each field is read and written only through its own getter and setter, with no validation,
 * defaults or derived values. An instance is mutable and shares no state, so a getter returns
 * whatever was last set, including null.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table channel_merchant; the audit columns come from BasePO.
 */
public class ChannelMerchantPO extends BasePO implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after compatible edits to the class;
     * changing it makes previously serialized copies fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String channelName;

    private String merchantNo;

    /**
     * Long wrapper rather than long, so an unset id reads back as null instead of 0; unboxing it
     * without a null check throws NullPointerException.
     */
    private Long merchantId;

    private String merchantName;

    private Long storeId;

    private String thirdOrgCode;

    private String thirdStoreCode;

    private String storeCode;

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

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
    }

    public String getThirdStoreCode() {
        return thirdStoreCode;
    }

    public void setThirdStoreCode(String thirdStoreCode) {
        this.thirdStoreCode = thirdStoreCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
