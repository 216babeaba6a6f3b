/*
 * Returns channel pricing for one product: record and price ids, market price, sale and purchase
 * prices each with and without tax, a recommended retail price, a unit code, a product type and
 * child entries. Because the children list holds the same type, one result forms a tree, such as a
 * parent with its children. The bean computes nothing, so a with-tax and without-tax pair can
 * disagree unless the code that fills it keeps them consistent.
 */
package com.calvatro.finance.model.dto.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MerchantProductPriceChannelOutDTO implements Serializable {

    /**
     * Separate from priceId, and the bean never sets one from the other. Both are Long wrappers
     * and may be null.
     */
    private Long id;

    /**
     * 价格表的priceId
     */
    private Long priceId;

    /** 市场价*/
    private BigDecimal marketPrice;

    /***用户售价(含税) 渠道口径**/
    private BigDecimal salePriceWithTax;

    /***用户售价(不含税) 渠道口径**/
    private BigDecimal salePriceWithoutTax;

    /** 采购价(含税)*/
    private BigDecimal purchasePriceWithTax ;

    /** 采购价(不含税)*/
    private BigDecimal purchasePriceWithoutTax ;

    /** 建议零售价*/
    private BigDecimal recommendRetailPrice;

    /**商品计量*/
    private String measurementUnitCode;

    /**商品类型**/
    private Integer typeOfProduct;

    /***子Item**/
    private List<MerchantProductPriceChannelOutDTO> childrenMPPriceVOList;

    /**
     * Each child may carry its own list, so code walking the result must recurse until a list is
     * null or empty. The setter keeps the given list without copying.
     */
    public List<MerchantProductPriceChannelOutDTO> getChildrenMPPriceVOList() {
        return childrenMPPriceVOList;
    }

    public void setChildrenMPPriceVOList(List<MerchantProductPriceChannelOutDTO> childrenMPPriceVOList) {
        this.childrenMPPriceVOList = childrenMPPriceVOList;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getSalePriceWithTax() {
        return salePriceWithTax;
    }

    public void setSalePriceWithTax(BigDecimal salePriceWithTax) {
        this.salePriceWithTax = salePriceWithTax;
    }

    public BigDecimal getSalePriceWithoutTax() {
        return salePriceWithoutTax;
    }

    public void setSalePriceWithoutTax(BigDecimal salePriceWithoutTax) {
        this.salePriceWithoutTax = salePriceWithoutTax;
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

    public BigDecimal getRecommendRetailPrice() {
        return recommendRetailPrice;
    }

    public void setRecommendRetailPrice(BigDecimal recommendRetailPrice) {
        this.recommendRetailPrice = recommendRetailPrice;
    }

    public String getMeasurementUnitCode() {
        return measurementUnitCode;
    }

    public void setMeasurementUnitCode(String measurementUnitCode) {
        this.measurementUnitCode = measurementUnitCode;
    }

    /**
     * Kept as a raw Integer with no check against any type codes.
     */
    public Integer getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(Integer typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
