/*
 * Holds one order item row: its id, the order code it belongs to, product name, item quantity,
 * item amount and final price as BigDecimal, a third-party merchant product code, a store product
 * id, a code, a product type and a deleted marker. It is a plain bean; no relation between
 * quantity, price and amount is computed or checked here.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;
import java.math.BigDecimal;

public class OmsSoItemPO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String orderCode;

    private String productCname;

    /**
     * Quantity is a BigDecimal rather than an integer, so a fractional value such as 1.5 can be
     * held.
     */
    private BigDecimal productItemNum;

    /**
     * Compare these BigDecimal amounts with compareTo rather than equals, because equals also
     * compares scale: 10.0 and 10.00 differ under equals but compareTo returns 0.
     */
    private BigDecimal productItemAmount;

    private BigDecimal productPriceFinal;

    private String thirdMerchantProductCode;

    private Long storeMpId;

    private String code;

    private Integer productType;

    /**
     * Integer marker kept as stored; this class gives no meaning to its values and filters nothing
     * by it.
     */
    private Integer isDeleted;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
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

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }
}
