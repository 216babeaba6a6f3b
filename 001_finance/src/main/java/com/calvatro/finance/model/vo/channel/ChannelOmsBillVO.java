/*
 * Carries one order bill row for a channel: the order code, channel and store, and the order's
 * creation, logistics and receive dates. It also holds product, discount, delivery fee, packaging,
 * settlement and actually-returned amounts, several Integer status codes and a free-text remark.
 * Every field is plain storage behind a getter and setter, so no amount is worked out from
 * another. A reader that combines amounts must do the arithmetic and null checks itself.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class ChannelOmsBillVO extends BaseVO {
    /**
     * Identifies the order. channelCode and channelName, and storeId, storeCode and storeName, are
     * stored side by side, and the class does not look up one from another, so each group must be
     * filled consistently by the caller.
     */
    private String orderCode;
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeCode;
    private String storeName;
    /**
     * All three are java.util.Date, including orderReceiveDate whose name says date rather than
     * time, so any time-of-day part is kept as set. The getters return the stored instance, which
     * a caller can change in place.
     */
    private Date orderCreateTime;
    private Date orderLogisticsTime;
    private Date orderReceiveDate;
    /**
     * An Integer code with no meaning defined in this class; the same holds for
     * hasNormalReturnStatus and orderStatus below.
     */
    private Integer orderReceiveStatus;
    /**
     * Each amount is a separate BigDecimal that starts null. For example, orderSettlementAmount is
     * not computed here from productAmount minus discounts plus fees, so it holds exactly what the
     * caller stored.
     */
    private BigDecimal productAmount;
    private BigDecimal merchantDiscountAmount;
    private BigDecimal platformDiscountAmount;
    /**
     * originalDeliveryFee and discountDeliveryFee sit beside two separate reduction amounts,
     * platformFreightReducedAmount and thirdFreightReducedAmount. The class keeps all four
     * independently.
     */
    private BigDecimal originalDeliveryFee;
    private BigDecimal platformFreightReducedAmount;
    private BigDecimal discountDeliveryFee;
    private BigDecimal thirdFreightReducedAmount;
    private BigDecimal packageMoney;
    private BigDecimal orderSettlementAmount;
    /**
     * Held apart from hasNormalReturnStatus below; setting one does not change the other.
     */
    private BigDecimal actualReturnAmount;
    private Integer hasNormalReturnStatus;
    private Integer orderStatus;
    /**
     * Free text, null until set.
     */
    private String remark;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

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

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public Date getOrderReceiveDate() {
        return orderReceiveDate;
    }

    public void setOrderReceiveDate(Date orderReceiveDate) {
        this.orderReceiveDate = orderReceiveDate;
    }

    public Integer getOrderReceiveStatus() {
        return orderReceiveStatus;
    }

    public void setOrderReceiveStatus(Integer orderReceiveStatus) {
        this.orderReceiveStatus = orderReceiveStatus;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getMerchantDiscountAmount() {
        return merchantDiscountAmount;
    }

    public void setMerchantDiscountAmount(BigDecimal merchantDiscountAmount) {
        this.merchantDiscountAmount = merchantDiscountAmount;
    }

    public BigDecimal getPlatformDiscountAmount() {
        return platformDiscountAmount;
    }

    public void setPlatformDiscountAmount(BigDecimal platformDiscountAmount) {
        this.platformDiscountAmount = platformDiscountAmount;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getPlatformFreightReducedAmount() {
        return platformFreightReducedAmount;
    }

    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
        this.platformFreightReducedAmount = platformFreightReducedAmount;
    }

    public BigDecimal getDiscountDeliveryFee() {
        return discountDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    public BigDecimal getThirdFreightReducedAmount() {
        return thirdFreightReducedAmount;
    }

    public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount) {
        this.thirdFreightReducedAmount = thirdFreightReducedAmount;
    }

    public BigDecimal getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(BigDecimal packageMoney) {
        this.packageMoney = packageMoney;
    }

    public BigDecimal getOrderSettlementAmount() {
        return orderSettlementAmount;
    }

    public void setOrderSettlementAmount(BigDecimal orderSettlementAmount) {
        this.orderSettlementAmount = orderSettlementAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public Integer getHasNormalReturnStatus() {
        return hasNormalReturnStatus;
    }

    public void setHasNormalReturnStatus(Integer hasNormalReturnStatus) {
        this.hasNormalReturnStatus = hasNormalReturnStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
