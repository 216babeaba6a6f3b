/*
 * Describes one returned product line, with store details, order code, returnId, mpId, product
 * name, sale price, quantity, total amount and applied return amount, as a serializable get/set
 * bean. Fields start null and change only through their setters, and no method computes or checks
 * any value.
 */
package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FinSoReturnItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;

    private String storeCode;

    private String storeName;

    private String orderCode;

    /**
     * returnId and mpId are nullable Long wrappers, and comparing two of them with == tests
     * identity, which outside the small autobox cache range can be false for equal numbers, so
     * equals is needed.
     */
    private Long returnId;

    private Long mpId;

    private String productCname;

    private BigDecimal productPriceSale;

    /**
     * productItemNum is an Integer here, while FinSoItemDTO keeps the same name as a BigDecimal,
     * so moving a value between the two needs an explicit conversion.
     */
    private Integer productItemNum;

    /**
     * Neither productTotalAmount nor applyReturnAmount is derived from price times quantity in
     * this class, and applyReturnAmount is held separately, so it may differ from the total.
     */
    private BigDecimal productTotalAmount;

    private BigDecimal applyReturnAmount;

    private Date createTime;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
