/*
 * Carries one merchant product's purchase price, nested as a tree. Each node holds store, product
 * and price identifiers, unit prices with and without tax, a unit code and a price level.
 * childrenMPPriceVOList holds further nodes of the same type for sub-products. The class only
 * stores and returns values and computes or checks nothing, so callers decide which fields are
 * filled.
 */
package com.calvatro.finance.model.dto.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serialization of an instance works only if the lists placed in merchantProductId and
 * childrenMPPriceVOList are serializable implementations, because both fields are typed just as
 * List.
 */
public class MerchantProductPriceDTO implements Serializable {
    /**
     * 商家id
     */
    private Long storeId;
    /**
     *商品id
     */
    private List<Long> merchantProductId;
    /**
     * mp_id
     */
    private Long id;
    /**
     * 价格id
     */
    private Long priceId;

    /**
     * 含税单价
     */
    private BigDecimal purchasePriceWithTax;

    /**
     * 不含税单价
     */
    private BigDecimal purchasePriceWithoutTax;

    /**
     * 计量单位
     */
    private String measurementUnitCode;


    /**
     * 价格级别
     */
    private Integer typeOfProduct ;

    /**
     * 子商品价格信息
     */
    private List<MerchantProductPriceDTO> childrenMPPriceVOList;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or clearing the returned
     * list changes this DTO; getChildrenMPPriceVOList behaves the same way.
     */
    public List<Long> getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(List<Long> merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public BigDecimal getPurchasePriceWithTax() {
        return purchasePriceWithTax;
    }

    public void setPurchasePriceWithTax(BigDecimal purchasePriceWithTax) {
        this.purchasePriceWithTax = purchasePriceWithTax;
    }

    public BigDecimal getPurchasePriceWithoutTax() {
        return purchasePriceWithoutTax;
    }

    public void setPurchasePriceWithoutTax(BigDecimal purchasePriceWithoutTax) {
        this.purchasePriceWithoutTax = purchasePriceWithoutTax;
    }

    public String getMeasurementUnitCode() {
        return measurementUnitCode;
    }

    public void setMeasurementUnitCode(String measurementUnitCode) {
        this.measurementUnitCode = measurementUnitCode;
    }

    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public List<MerchantProductPriceDTO> getChildrenMPPriceVOList() {
        return childrenMPPriceVOList;
    }

    public void setChildrenMPPriceVOList(List<MerchantProductPriceDTO> childrenMPPriceVOList) {
        this.childrenMPPriceVOList = childrenMPPriceVOList;
    }

    /**
     * Built by string concatenation, so null fields print as "null". The children print through
     * List.toString, which calls this method on each child. A child list that contains this node
     * or one of its ancestors would recurse until the stack overflows.
     */
    @Override
    public String toString() {
        return "MerchantProductPriceDTO{" +
                "storeId=" + storeId +
                ", merchantProductId=" + merchantProductId +
                ", id=" + id +
                ", priceId=" + priceId +
                ", purchasePriceWithTax=" + purchasePriceWithTax +
                ", purchasePriceWithoutTax=" + purchasePriceWithoutTax +
                ", measurementUnitCode=" + measurementUnitCode +
                ", typeOfProduct=" + typeOfProduct +
                ", childrenMPPriceVOList=" + childrenMPPriceVOList +
                '}';
    }
}
