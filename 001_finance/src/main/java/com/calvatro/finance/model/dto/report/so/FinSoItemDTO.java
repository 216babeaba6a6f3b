/*
 * Holds one sales-order line as a plain serializable bean: store, order and product identifiers,
 * status codes with their display text, prices, quantity, amount, currency and a creation time.
 * Each field is private and is reached only through its own get/set pair, and no method reads any
 * other field, so there is no shared state and no required call order. Nothing is validated or
 * defaulted: every field starts as null and holds whatever the last setter call passed in.
 */
package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FinSoItemDTO implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable after fields are added or
     * removed; a field that is not in the stream comes back null.
     */
    private static final long serialVersionUID = 1L;

    private Long storeId;

    /**
     * orderStatusText and orderStatus are separate fields with no link in code, so setting the
     * number never updates the text, and whoever fills one must fill the other to keep them
     * matching.
     */
    private String orderStatusText;

    /**
     * The Integer codes are nullable wrappers, so unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer orderStatus;

    /**
     * The sale-type and buy-type pairs behave the same way: each text field is independent of its
     * Integer code.
     */
    private String productSaleTypeText;

    private Integer productSaleType;

    private String buyTypeText;

    private Integer buyType;

    private String storeCode;

    private String storeName;

    private String orderCode;

    private String code;

    private String productCname;

    private String productItemCurrency;

    private BigDecimal productPriceOriginal;

    private BigDecimal productPriceSale;

    /**
     * productItemNum is a BigDecimal here, so fractional quantities fit, while FinSoReturnItemDTO
     * stores the same-named field as Integer, so copying between them needs a conversion.
     */
    private BigDecimal productItemNum;

    /**
     * No method multiplies productPriceSale by productItemNum, so this amount matches price times
     * quantity only if the caller keeps it that way.
     */
    private BigDecimal productItemAmount;

    private String standard;

    private String unit;

    /**
     * createTime holds a mutable Date by reference: the getter returns the stored object itself,
     * so changing the returned Date also changes this instance.
     */
    private Date createTime;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getProductSaleTypeText() {
        return productSaleTypeText;
    }

    public void setProductSaleTypeText(String productSaleTypeText) {
        this.productSaleTypeText = productSaleTypeText;
    }

    public Integer getProductSaleType() {
        return productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public String getBuyTypeText() {
        return buyTypeText;
    }

    public void setBuyTypeText(String buyTypeText) {
        this.buyTypeText = buyTypeText;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductItemCurrency() {
        return productItemCurrency;
    }

    public void setProductItemCurrency(String productItemCurrency) {
        this.productItemCurrency = productItemCurrency;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
