/*
 * Holds one order-side bill row for a channel store as a mutable bean extending TableReplacePO. It
 * carries the order's times and delivery status, its product, discount, freight and packaging
 * amounts, and its settlement and refund totals. Every accessor only stores or returns its own
 * field and no amount is derived from another, so orderSettlementAmount is whatever the caller
 * set, not a sum of the parts. Boxed types are used throughout, so an unset status or amount is
 * null.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.finance.model.po.TableReplacePO;

import java.math.BigDecimal;
import java.util.Date;

public class ChannelOmsBillPO extends TableReplacePO {

    /**
     * 原始订单号
     */
    private String orderCode;

    /**
     * 销售渠道
     */
    private String channelCode;

    /**
     * 销售渠道名称
     */
    private String channelName;

    /**
     * 店铺编号
     */
    private Long storeId;

    /**
     * 店铺CODE
     */
    private String storeCode;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 下单时间
     */
    private Date orderCreateTime;

    /**
     * 物流发货时间
     */
    private Date orderLogisticsTime;

    /**
     * 签收时间
     */
    private Date orderReceiveDate;

    /**
     * 配送状态，4：已配送，6：已签收
     */
    private Integer orderReceiveStatus;

    /**
     * 产品金额
     */
    private BigDecimal productAmount;

    /**
     * 店铺优惠
     */
    private BigDecimal merchantDiscountAmount;

    /**
     * 平台优惠
     */
    private BigDecimal platformDiscountAmount;

    /**
     * 平台运费
     */
    private BigDecimal originalDeliveryFee;

    /**
     * 平台优惠券减免
     */
    private BigDecimal platformFreightReducedAmount;

    /**
     * 第三方APP运费
     */
    private BigDecimal discountDeliveryFee;

    /**
     * 三方优惠券减免
     */
    private BigDecimal thirdFreightReducedAmount;

    /**
     * 包装材料等费用
     */
    private BigDecimal packageMoney;

    /**
     * 订单结算总额
     */
    private BigDecimal orderSettlementAmount;

    /**
     * 实际退款金额
     */
    private BigDecimal actualReturnAmount;

    /**
     * 是否包含正常退货，0：否，1：是
     */
    private Integer hasNormalReturnStatus;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 备注
     */
    private String remark;

    /**
     * Documented here as the original order number, whereas ChannelErpBillPO keeps that number in
     * originalOrderNo and documents its own orderCode as a different number.
     */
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

    /**
     * Three separate Dates record order creation, logistics dispatch and receipt; none is checked
     * against the others, so a receipt earlier than its dispatch is stored as given.
     */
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

    /**
     * The documented codes are 4 for delivered and 6 for received, but the setter accepts any
     * other Integer and null without checking.
     */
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

    /**
     * Discounts are held as amounts of their own: nothing here fixes their sign, and nothing
     * subtracts them from productAmount.
     */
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

    /**
     * Freight comes in two fee-and-reduction pairs: the platform fee with the platform coupon
     * reduction, and the third-party app fee with the third-party coupon reduction. The accessors
     * for the third-party reduction sit at the end of the class.
     */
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

    public BigDecimal getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(BigDecimal packageMoney) {
        this.packageMoney = packageMoney;
    }

    /**
     * Stored, not computed from the amounts above, so changing any part leaves this total as it
     * was.
     */
    public BigDecimal getOrderSettlementAmount() {
        return orderSettlementAmount;
    }

    public void setOrderSettlementAmount(BigDecimal orderSettlementAmount) {
        this.orderSettlementAmount = orderSettlementAmount;
    }

    /**
     * actualReturnAmount sits beside hasNormalReturnStatus, which is documented as 0 for no and 1
     * for yes. The two are set independently, so a nonzero refund with status 0 is not prevented.
     */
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

    /**
     * Unlike the receive status and the return status, orderStatus has no documented codes here,
     * so its values are defined by whatever writes it.
     */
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

    public BigDecimal getThirdFreightReducedAmount() {
        return thirdFreightReducedAmount;
    }

    /**
     * Setter for the third-party coupon reduction, which pairs with discountDeliveryFee above.
     */
    public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount) {
        this.thirdFreightReducedAmount = thirdFreightReducedAmount;
    }
}
