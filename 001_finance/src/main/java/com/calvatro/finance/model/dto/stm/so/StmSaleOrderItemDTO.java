/*
 * Holds one sale-order item's descriptive fields as a serializable value object: a company id, six
 * coded attributes that each come as an Integer code plus a separate display string, and a settle
 * code. Each accessor only reads or writes its own field, so callers can fill the object in any
 * order, and any field left unset stays null. Nothing here validates values or derives one field
 * from another.
 */
package com.calvatro.finance.model.dto.stm.so;

import java.io.Serializable;

public class StmSaleOrderItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so null means the company id was never set. Auto-unboxing a null into a
     * primitive long throws NullPointerException.
     */
    private Long companyId;

    /**
     * Each *Text string is stored independently of its Integer partner (ownerTypeText with
     * ownerType, and so on). No member here converts between them, so a caller that sets one must
     * also set the other, or the two can disagree.
     */
    private String ownerTypeText;

    /**
     * Integer codes have no range check here. Any value, including null, is accepted and returned
     * unchanged.
     */
    private Integer ownerType;

    private String saleTypeText;

    private Integer saleType;

    private String productTypeText;

    private Integer productType;

    private String orderTypeText;

    private Integer orderType;

    private String orderStatusText;

    private Integer orderStatus;

    private String settleStatusText;

    private Integer settleStatus;

    /**
     * Unlike the other attributes, settleCode is a plain string with no paired numeric code.
     */
    private String settleCode;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getOwnerTypeText() {
        return ownerTypeText;
    }

    public void setOwnerTypeText(String ownerTypeText) {
        this.ownerTypeText = ownerTypeText;
    }

    public Integer getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Integer ownerType) {
        this.ownerType = ownerType;
    }

    public String getSaleTypeText() {
        return saleTypeText;
    }

    public void setSaleTypeText(String saleTypeText) {
        this.saleTypeText = saleTypeText;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public String getProductTypeText() {
        return productTypeText;
    }

    public void setProductTypeText(String productTypeText) {
        this.productTypeText = productTypeText;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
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

    public String getSettleStatusText() {
        return settleStatusText;
    }

    public void setSettleStatusText(String settleStatusText) {
        this.settleStatusText = settleStatusText;
    }

    public Integer getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(Integer settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }
}
