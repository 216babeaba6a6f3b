/*
 * Holds one billing configuration entry linking a store and a storeMp item to a price, a
 * calculation type, sold provinces, a logistics company and a delivery time window. It is a
 * mutable bean with one getter and setter per field plus BasePO's inherited fields. The class
 * keeps no relation between its fields, and each setter writes only its own field.
 */
package com.calvatro.finance.model.po.novo;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table novo_bill_config; the audit columns come from BasePO.
 */
public class NovoBillConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer type;

    /**
     * type and calculationType are Integer codes with no range check here, and both are null until
     * set.
     */
    private Integer calculationType;

    private Long storeMpId;

    private BigDecimal price;

    private String storeMpName;

    /**
     * isBulkPurchase and isSyncStock are Integer rather than Boolean, so any int can be stored,
     * not only two values, and null means never set.
     */
    private Integer isBulkPurchase;

    /**
     * Held as one String that the class does not split or validate, so any list format is up to
     * the code that writes and reads it.
     */
    private String soldProvinces;

    private String logisticsCompany;

    private Long storeId;

    /**
     * deliveryStartTime and deliveryEndTime are set independently, so nothing here stops the end
     * from being earlier than the start, or either from being null.
     */
    private Date deliveryEndTime;

    private Date deliveryStartTime;

    private String thirdMerchantProductCode;

    private Integer isSyncStock;

    private String channelCode;

    private String channelName;

    private String storeName;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(Integer calculationType) {
        this.calculationType = calculationType;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * price is stored with its given scale, and no rounding happens here.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public Integer getIsBulkPurchase() {
        return isBulkPurchase;
    }

    public void setIsBulkPurchase(Integer isBulkPurchase) {
        this.isBulkPurchase = isBulkPurchase;
    }

    public String getSoldProvinces() {
        return soldProvinces;
    }

    public void setSoldProvinces(String soldProvinces) {
        this.soldProvinces = soldProvinces;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Date getDeliveryEndTime() {
        return deliveryEndTime;
    }

    /**
     * Stores the caller's Date object itself, so later mutation of that object moves this window
     * too.
     */
    public void setDeliveryEndTime(Date deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public Date getDeliveryStartTime() {
        return deliveryStartTime;
    }

    public void setDeliveryStartTime(Date deliveryStartTime) {
        this.deliveryStartTime = deliveryStartTime;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Integer getIsSyncStock() {
        return isSyncStock;
    }

    public void setIsSyncStock(Integer isSyncStock) {
        this.isSyncStock = isSyncStock;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
