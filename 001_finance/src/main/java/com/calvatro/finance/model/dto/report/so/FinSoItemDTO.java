package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;

public class FinSoItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;

    private String orderStatusText;

    private Integer orderStatus;

    private String productSaleTypeText;

    private Integer productSaleType;

    private String buyTypeText;

    private Integer buyType;

    private String storeCode;

    private String storeName;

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
}
