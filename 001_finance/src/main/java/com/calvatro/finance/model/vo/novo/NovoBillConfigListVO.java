/*
 * Response object for listing billing configurations, serialized by Jackson with property names
 * taken from the getters. It holds the channel and store scope, the item and its shipping code,
 * the bulk-purchase and stock-sync flags as Integer codes, a delivery date window, logistics
 * company, destination provinces, calculation type and unit price. Four Boolean isLimit flags sit
 * beside the item, delivery window, logistics company and province fields, each recording whether
 * that condition is present on the configuration. The type and calculationType codes are kept raw,
 * with no mapping to text done here; the export rows carry text forms instead.
 */
package com.calvatro.finance.model.vo.novo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class NovoBillConfigListVO {
    private Long id;

    /** 计费类型 */
    private Integer type;

    /** 渠道code */
    private String channelCode;

    /** 渠道名称 */
    private String channelName;

    /** 店铺id */
    private Long storeId;

    /** 店铺名称 */
    private String storeName;

    /** 店铺商品 */
    private Long storeMpId;
    /** 商品名称 */
    private String storeMpName;

    /** 发货码 */
    private String thirdMerchantProductCode;

    /** 是否批采 */
    private Integer isBulkPurchase;

    /** 是否同步库存 */
    private Integer isSyncStock;

    /** 统计时间 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date deliveryStartTime;
    /**
     * Same date-only GMT+8 format as the start, so both ends of the window lose their time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date deliveryEndTime;

    /** 物流公司 */
    private String logisticsCompany;

    /** 销往省份 */
    private String soldProvinces;

    /** 计算方式 */
    private Integer calculationType;

    /** 单价 */
    private BigDecimal price;

    /** 是否有店铺商品 */
    private Boolean isLimitStoreMp;

    /** 是否有统计时间 */
    private Boolean isLimitDeliveryTime;

    /** 是否有物流公司 */
    private Boolean isLimitLogisticsCompany;

    /** 是否有销往省份 */
    private Boolean isLimitSoldProvinces;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    /**
     * Integer code, not Boolean like the isLimit flags below; the export rows carry a text form in
     * isBulkPurchaseStr instead.
     */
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

    /**
     * The field annotation renders the start as yyyy-MM-dd in GMT+8. An instant at 20:00 UTC
     * therefore shows as the next calendar day, because it is already 04:00 the next day in GMT+8.
     */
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

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getSoldProvinces() {
        return soldProvinces;
    }

    public void setSoldProvinces(String soldProvinces) {
        this.soldProvinces = soldProvinces;
    }

    public Integer getCalculationType() {
        return calculationType;
    }

    public void setCalculationType(Integer calculationType) {
        this.calculationType = calculationType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Because this getter is named getIsLimitStoreMp on a Boolean wrapper, Jackson exposes the
     * property under the key isLimitStoreMp. Renaming it to getLimitStoreMp would change the key
     * to limitStoreMp. The setter name setIsLimitStoreMp, not its parameter name, is what pairs it
     * with the same key when reading JSON, so change both together.
     */
    public Boolean getIsLimitStoreMp() {
        return isLimitStoreMp;
    }

    public void setIsLimitStoreMp(Boolean limitStoreMp) {
        isLimitStoreMp = limitStoreMp;
    }

    /**
     * Same naming rule as getIsLimitStoreMp: the JSON key is isLimitDeliveryTime.
     */
    public Boolean getIsLimitDeliveryTime() {
        return isLimitDeliveryTime;
    }

    public void setIsLimitDeliveryTime(Boolean limitDeliveryTime) {
        isLimitDeliveryTime = limitDeliveryTime;
    }

    /**
     * Same naming rule: the JSON key is isLimitLogisticsCompany, matched by
     * setIsLimitLogisticsCompany.
     */
    public Boolean getIsLimitLogisticsCompany() {
        return isLimitLogisticsCompany;
    }

    public void setIsLimitLogisticsCompany(Boolean limitLogisticsCompany) {
        isLimitLogisticsCompany = limitLogisticsCompany;
    }

    /**
     * Same naming rule: the JSON key is isLimitSoldProvinces, matched by setIsLimitSoldProvinces.
     */
    public Boolean getIsLimitSoldProvinces() {
        return isLimitSoldProvinces;
    }

    public void setIsLimitSoldProvinces(Boolean limitSoldProvinces) {
        isLimitSoldProvinces = limitSoldProvinces;
    }
}
