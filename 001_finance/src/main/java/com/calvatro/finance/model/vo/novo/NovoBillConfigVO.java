/*
 * Holds one product's bill configuration for a store and channel. It records flags for bulk
 * purchase and stock sync, the provinces the product is sold in, a delivery time window, the
 * logistics company, a type code, a calculation type code and a price. It is a mutable bean whose
 * setters accept any value, including null, and no relation between fields is enforced here.
 */
package com.calvatro.finance.model.vo.novo;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class NovoBillConfigVO extends BaseVO {

    /**
     * isBulkPurchase and isSyncStock are Integer flags rather than Boolean, so callers compare
     * their values instead of testing them directly. Either may be null, and unboxing a null one
     * throws NullPointerException.
     */
    private Integer isBulkPurchase;
    private Integer isSyncStock;
    /**
     * A single String; any list format inside it is neither parsed nor checked here.
     */
    private String soldProvinces;
    /**
     * Nothing here checks that deliveryStartTime comes before deliveryEndTime, and either may be
     * null. Both are mutable Date objects held by reference, so a caller that changes a Date after
     * setting it also changes this config.
     */
    private Date deliveryStartTime;
    private Date deliveryEndTime;
    private Long storeMpId;
    private String storeMpName;
    private String logisticsCompany;
    /**
     * type and calculationType are unchecked Integer codes that are null until set.
     */
    private Integer type;
    /**
     * Stored as given, with no rounding or scale applied here.
     */
    private BigDecimal price;
    private Integer calculationType;
    /**
     * Held alongside storeMpId and storeMpName; nothing here checks that they refer to the same
     * product.
     */
    private String thirdMerchantProductCode;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeName;

    public Integer getIsBulkPurchase() {
        return isBulkPurchase;
    }

    public void setIsBulkPurchase(Integer isBulkPurchase) {
        this.isBulkPurchase = isBulkPurchase;
    }

    public Integer getIsSyncStock() {
        return isSyncStock;
    }

    public void setIsSyncStock(Integer isSyncStock) {
        this.isSyncStock = isSyncStock;
    }

    public String getSoldProvinces() {
        return soldProvinces;
    }

    public void setSoldProvinces(String soldProvinces) {
        this.soldProvinces = soldProvinces;
    }

    public Date getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public void setDeliveryStartTime(Date deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public Date getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public void setDeliveryEndTime(Date deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(Integer calculationType) {
        this.calculationType = calculationType;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
