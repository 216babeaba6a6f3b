/*
 * Represents one product-level sales report record: paging inputs; status, company and export
 * values; order, merchant and creating-user details; product name, code, brand and standard;
 * market and sale prices; quantity and buy amount; points-used money, coupon-paid,
 * promotion-discount and delivery-fee accounting amounts; and an order total with a completion
 * date. Every field is private and reached only through a get/set pair that stores or returns it
 * unchanged, so values stay exactly as assigned and none is computed from another.
 */
package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ProductSaleReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * As in OrderSaleReportDTO, the page fields and the limit-clause fields are stored separately.
     * Nothing here converts currentPage and itemsPerPage into limitClauseStartItem and
     * limitClauseCount, so both pairs need setting.
     */
    private Integer itemsPerPage;

    private Integer currentPage;

    private Integer limitClauseStartItem;

    private Integer limitClauseCount;

    /**
     * orderStatusText does not follow orderStatus, so setting the code leaves the text unchanged.
     */
    private String orderStatusText;

    private Integer orderStatus;

    private Long companyId;

    private Integer export;

    private String orderCode;

    private String merchantName;

    /**
     * createUsername is a free string with no link to any id field in this class.
     */
    private String createUsername;

    /**
     * soCreateTime and orderCompleteDate are mutable Dates shared by reference, and nothing checks
     * that completion comes after creation.
     */
    private Date soCreateTime;

    private String merchantProductName;

    private String merchantProductCode;

    private String brandName;

    private String standard;

    /**
     * productPriceMarket and productPriceSale are separate values: no ordering between them is
     * checked, and no discount is derived from their difference.
     */
    private BigDecimal productPriceMarket;

    private BigDecimal productPriceSale;

    /**
     * merchantProductNum is a BigDecimal, so a fractional quantity is accepted. Copying it into
     * ProductReturnReportDTO, which uses Integer, needs a conversion and can lose the fraction.
     */
    private BigDecimal merchantProductNum;

    /**
     * merchantBuyAmount is not computed from price and quantity in this class.
     */
    private BigDecimal merchantBuyAmount;

    /**
     * pointsUsedMoney, orderPaidByCoupon, orderPromotionDiscount and orderDeliveryFeeAccounting
     * are independent fields. The class never combines them into orderAmount, so any total
     * relation holds only if the caller keeps it.
     */
    private BigDecimal pointsUsedMoney;

    private BigDecimal orderPaidByCoupon;

    private BigDecimal orderPromotionDiscount;

    private BigDecimal orderDeliveryFeeAccounting;

    /**
     * orderAmount is a BigDecimal, whose equals compares scale as well as value, so 10.0 and 10.00
     * differ under equals, while compareTo treats them as equal.
     */
    private BigDecimal orderAmount;

    /**
     * orderCompleteDate may stay null, because nothing here fills it in.
     */
    private Date orderCompleteDate;

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getLimitClauseStartItem() {
        return limitClauseStartItem;
    }

    public void setLimitClauseStartItem(Integer limitClauseStartItem) {
        this.limitClauseStartItem = limitClauseStartItem;
    }

    public Integer getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Integer limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getExport() {
        return export;
    }

    public void setExport(Integer export) {
        this.export = export;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getSoCreateTime() {
        return soCreateTime;
    }

    public void setSoCreateTime(Date soCreateTime) {
        this.soCreateTime = soCreateTime;
    }

    public String getMerchantProductName() {
        return merchantProductName;
    }

    public void setMerchantProductName(String merchantProductName) {
        this.merchantProductName = merchantProductName;
    }

    public String getMerchantProductCode() {
        return merchantProductCode;
    }

    public void setMerchantProductCode(String merchantProductCode) {
        this.merchantProductCode = merchantProductCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public BigDecimal getMerchantProductNum() {
        return merchantProductNum;
    }

    public void setMerchantProductNum(BigDecimal merchantProductNum) {
        this.merchantProductNum = merchantProductNum;
    }

    public BigDecimal getMerchantBuyAmount() {
        return merchantBuyAmount;
    }

    public void setMerchantBuyAmount(BigDecimal merchantBuyAmount) {
        this.merchantBuyAmount = merchantBuyAmount;
    }

    public BigDecimal getPointsUsedMoney() {
        return pointsUsedMoney;
    }

    public void setPointsUsedMoney(BigDecimal pointsUsedMoney) {
        this.pointsUsedMoney = pointsUsedMoney;
    }

    public BigDecimal getOrderPaidByCoupon() {
        return orderPaidByCoupon;
    }

    public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
        this.orderPaidByCoupon = orderPaidByCoupon;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public BigDecimal getOrderDeliveryFeeAccounting() {
        return orderDeliveryFeeAccounting;
    }

    public void setOrderDeliveryFeeAccounting(BigDecimal orderDeliveryFeeAccounting) {
        this.orderDeliveryFeeAccounting = orderDeliveryFeeAccounting;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }
}
