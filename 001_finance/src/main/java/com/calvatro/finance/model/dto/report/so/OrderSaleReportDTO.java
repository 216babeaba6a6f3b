/*
 * Collects an order-level sales report record: paging inputs, an order status code and text,
 * company and merchant filters, and amounts per order and per merchant product, such as item
 * total, preferential amount, sale amount, delivery fee, sale price, quantity and merchant sale
 * amount. It is a plain serializable bean in which each field is read and written only by its own
 * accessor pair. No field is computed from another, and no setter depends on an earlier call.
 */
package com.calvatro.finance.model.dto.report.so;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OrderSaleReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Two paging pairs sit side by side: itemsPerPage with currentPage, and limitClauseStartItem
     * with limitClauseCount. No method here derives the limit pair from the page pair, so code
     * that changes one pair must update the other itself, or the two pairs will describe different
     * slices.
     */
    private Integer itemsPerPage;

    private Integer currentPage;

    private Integer limitClauseStartItem;

    private Integer limitClauseCount;

    /**
     * The status text is not looked up from orderStatus here, and the two are set independently.
     */
    private String orderStatusText;

    private Integer orderStatus;

    private Long companyId;

    private Integer export;

    /**
     * merchantIds keeps the caller's List reference, so later changes the caller makes to that
     * list are visible through the getter. A null list and an empty list are both accepted
     * unchanged.
     */
    private List<Long> merchantIds;

    /**
     * merchantId and merchantIds are not reconciled: setting one neither adds to nor clears the
     * other.
     */
    private Long merchantId;

    private String orderCode;

    private Long userId;

    /**
     * soCreateTime and orderPaymentConfirmDate are mutable Date objects held by reference, and
     * nothing checks their order.
     */
    private Date soCreateTime;

    private Date orderPaymentConfirmDate;

    /**
     * sumProductItemAmount, preferentialAmount, saleAmount and orderDeliveryFee are stored
     * separately. The class never adds or subtracts them, so no relation between them is enforced.
     */
    private BigDecimal sumProductItemAmount;

    private BigDecimal preferentialAmount;

    private BigDecimal saleAmount;

    private BigDecimal orderDeliveryFee;

    private String merchantName;

    private String merchantProductCode;

    private String merchantProductName;

    private BigDecimal productPriceSale;

    /**
     * merchantProductNum is a BigDecimal here but an Integer in ProductReturnReportDTO, so copying
     * a quantity between those report rows needs a conversion.
     */
    private BigDecimal merchantProductNum;

    /**
     * merchantSaleAmount is not computed from productPriceSale and merchantProductNum, so any
     * product of the two must come from the code that fills this bean.
     */
    private BigDecimal merchantSaleAmount;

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

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Date getSoCreateTime() {
        return soCreateTime;
    }

    public void setSoCreateTime(Date soCreateTime) {
        this.soCreateTime = soCreateTime;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public BigDecimal getSumProductItemAmount() {
        return sumProductItemAmount;
    }

    public void setSumProductItemAmount(BigDecimal sumProductItemAmount) {
        this.sumProductItemAmount = sumProductItemAmount;
    }

    public BigDecimal getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(BigDecimal preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantProductCode() {
        return merchantProductCode;
    }

    public void setMerchantProductCode(String merchantProductCode) {
        this.merchantProductCode = merchantProductCode;
    }

    public String getMerchantProductName() {
        return merchantProductName;
    }

    public void setMerchantProductName(String merchantProductName) {
        this.merchantProductName = merchantProductName;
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

    public BigDecimal getMerchantSaleAmount() {
        return merchantSaleAmount;
    }

    public void setMerchantSaleAmount(BigDecimal merchantSaleAmount) {
        this.merchantSaleAmount = merchantSaleAmount;
    }
}
