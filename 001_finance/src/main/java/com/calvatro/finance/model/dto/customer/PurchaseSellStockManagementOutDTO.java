/*
 * Holds per-product purchase, sale, stock and ordering settings for a merchant, store and channel
 * as a plain mutable bean with one getter and setter per field and no logic. It does not override
 * equals or hashCode, so instances compare by identity, unlike ContractInfoDTO. Every field is a
 * wrapper type that starts null, so a reader must handle unset values before unboxing.
 */
package com.calvatro.finance.model.dto.customer;

import java.math.BigDecimal;

/**
 * @description 采销库存和商品管理中的library相关的字段
 */
public class PurchaseSellStockManagementOutDTO {

    /** 商品ID */
    private Long productId;
    /** 商家Id */
    private Long merchantId;
    /** 门店Id */
    private Long storeId;
    /** 渠道编码 */
    private Long channelCode;
    /** 主数据ID */
    private Long mpId;
    /** 是否允许分销 */
    private Integer canDistribution;
    /** 是否可以销售 */
    private Integer canSale;
    /** 是否可以销售退货*/
    private Integer canSaleReturn;
    /** 是否可以采购 */
    private Integer canPurchase;
    /** 是否可以采购退货 */
    private Integer canPurchaseReturn;
    /** DMS周转系数 */
    private BigDecimal dmsCoefficientDay;
    /** 周转渠道 */
    private Integer turnoverChannel;
    /** 配送方式 */
    private Integer deliveryType;
    /** 是否批次商品 */
    private Integer canBatchCtrl;
    /** 是否效期商品 */
    private Integer canSequenceCtrl;
    /** 效期设置信息 */
    private Integer sequenceSource;
    /** 起订量 */
    private Integer orderStartNum;
    /** 订货倍数 */
    private Integer orderMultipleNum;


    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * channelCode is numeric (a Long), not a string code.
     */
    public Long getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(Long channelCode) {
        this.channelCode = channelCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * The can flags are Integer rather than Boolean; the class fixes no set of allowed values, so
     * the writer's convention decides which number means yes.
     */
    public Integer getCanDistribution() {
        return canDistribution;
    }

    public void setCanDistribution(Integer canDistribution) {
        this.canDistribution = canDistribution;
    }

    public Integer getCanSale() {
        return canSale;
    }

    public void setCanSale(Integer canSale) {
        this.canSale = canSale;
    }

    public Integer getCanSaleReturn() {
        return canSaleReturn;
    }

    public void setCanSaleReturn(Integer canSaleReturn) {
        this.canSaleReturn = canSaleReturn;
    }

    public Integer getCanPurchase() {
        return canPurchase;
    }

    public void setCanPurchase(Integer canPurchase) {
        this.canPurchase = canPurchase;
    }

    public Integer getCanPurchaseReturn() {
        return canPurchaseReturn;
    }

    public void setCanPurchaseReturn(Integer canPurchaseReturn) {
        this.canPurchaseReturn = canPurchaseReturn;
    }

    /**
     * BigDecimal keeps the coefficient exact; compare values with compareTo, because
     * BigDecimal.equals also compares scale, so 1.0 does not equal 1.00.
     */
    public BigDecimal getDmsCoefficientDay() {
        return dmsCoefficientDay;
    }

    public void setDmsCoefficientDay(BigDecimal dmsCoefficientDay) {
        this.dmsCoefficientDay = dmsCoefficientDay;
    }

    public Integer getTurnoverChannel() {
        return turnoverChannel;
    }

    public void setTurnoverChannel(Integer turnoverChannel) {
        this.turnoverChannel = turnoverChannel;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }


    /**
     * canBatchCtrl, canSequenceCtrl and sequenceSource are independent Integers; setting one
     * neither sets nor clears the others.
     */
    public Integer getCanBatchCtrl() {
        return canBatchCtrl;
    }

    public void setCanBatchCtrl(Integer canBatchCtrl) {
        this.canBatchCtrl = canBatchCtrl;
    }

    public Integer getCanSequenceCtrl() {
        return canSequenceCtrl;
    }

    public void setCanSequenceCtrl(Integer canSequenceCtrl) {
        this.canSequenceCtrl = canSequenceCtrl;
    }

    public Integer getSequenceSource() {
        return sequenceSource;
    }

    public void setSequenceSource(Integer sequenceSource) {
        this.sequenceSource = sequenceSource;
    }

    /**
     * Returns null when unset, and assigning that result to an int throws a NullPointerException.
     */
    public Integer getOrderStartNum() {
        return orderStartNum;
    }

    public void setOrderStartNum(Integer orderStartNum) {
        this.orderStartNum = orderStartNum;
    }

    /**
     * The minimum order quantity and the order multiple are stored as given; nothing here checks
     * that either is positive or that the minimum is a multiple of the step.
     */
    public Integer getOrderMultipleNum() {
        return orderMultipleNum;
    }

    public void setOrderMultipleNum(Integer orderMultipleNum) {
        this.orderMultipleNum = orderMultipleNum;
    }
}
