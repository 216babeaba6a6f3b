/*
 * Holds one merchant settlement line as mutable properties. It covers merchant, channel and store
 * identity, product amount and coupon shares, delivery fees, a set of merchant-side fees,
 * receivable, payable and cost totals, settlement number and status, billing cycle and quantity.
 * Each accessor only stores or returns its field, and no amount is computed from another here. So
 * merchantReceivableAmount, merchantPayableAmount and the share fields hold whatever the caller
 * last set; they are not refreshed when a component fee changes. All fields start null, so a
 * partly filled record returns null, not zero, for the rest.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BasePO and overrides nothing, so whatever BasePO provides is inherited unchanged.
 */
public class StmMerchantMPO extends BasePO {
    /**
     * The only field here without a describing comment. It is a boxed Integer, null until set, so
     * unboxing it before a value is assigned throws NullPointerException.
     */
    private Integer  settlementType;
    private Long merchantId; // 商家id
    private	String channelCode; // 渠道编码
    /**
     * BigDecimal amounts keep exact decimal digits. Sum them with add rather than converting to
     * double, and compare them with compareTo, since equals also weighs scale and reports 5.0 and
     * 5.00 as unequal.
     */
    private BigDecimal orderPay;// 商家实收分摊
    private String 	merchantName; // 商家名称
    private Long storeId; // 门店id
    private String	storeName; // 门店名称
    private BigDecimal productAmount; // 商品金额
    private BigDecimal sellerAmountShareCoupon; // 商家承担优惠券金额
    private BigDecimal sumProductAmount; // 商品实际金额分摊
    private BigDecimal	platformAmountShareCoupon; // 平台承担优惠券金额
    /**
     * The original and shared delivery fees are independent fields. Nothing here keeps
     * deliveryFree in any relation to originalDeliveryFee or merchantDeliveryFree.
     */
    private BigDecimal originalDeliveryFee;// 原始邮费分摊
    private BigDecimal deliveryFree; // 邮费分摊
    private BigDecimal	soPaymentFree; // 交易手续费
    private BigDecimal merchantPaymentFree; // 商家手续费
    private BigDecimal	merchantPlatformServiceFree; // 商家平台服务费
    private BigDecimal	merchantReplaceOperateFree; // 商家代运营费
    private BigDecimal	merchantPrescriptionNoteFree; // 商家处方费用
    private BigDecimal	merchantDeliveryFree; // 邮费(商家)
    /**
     * Receivable and payable are stored as two separate fields, and this class computes no net of
     * them.
     */
    private BigDecimal	merchantReceivableAmount; // 商家应收
    private BigDecimal	merchantPayableAmount; // 商家应付
    private BigDecimal	orderCostAmount; // 订单成本
    /**
     * Held as a String with no format check, so any value the caller passes is kept as is, null or
     * empty included.
     */
    private  String		settlementNo; // 结算编码
    private  Integer		settlementStatus; // 结算状态
    /**
     * Dates are held by reference: the setter keeps the caller's Date object and the getter
     * returns it. Mutating either one alters this record's billing cycle.
     */
    private  Date		billingCycleStart; // 结算周期（开始时间）
    private  Date		billingCycleEnd; // 结算周期（结束时间）
    /**
     * Set independently of the two cycle dates. Nothing here derives it from them or checks that
     * they agree.
     */
    private  String 	settlementMonth; // 结算周期（月份--用来筛选）
    /**
     * Declared after the settlement fields, but its accessors come first in the class. It is a
     * boxed Integer, so an unset quantity is null, and multiplying it into a BigDecimal amount
     * needs a null check and a BigDecimal.valueOf conversion.
     */
    private  Integer   quantity; //数量
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(BigDecimal orderPay) {
        this.orderPay = orderPay;
    }

    public void setSettlementType(Integer settlementType){
         this.settlementType = settlementType;   
    }
    public Integer getSettlementType(){
        return this.settlementType;
    }

    public void setMerchantId(Long merchantId){
         this.merchantId = merchantId;   
    }
    public Long getMerchantId(){
        return this.merchantId;
    }

    public void setChannelCode(String channelCode){
         this.channelCode = channelCode;   
    }
    public String getChannelCode(){
        return this.channelCode;
    }

    public void setMerchantName(String merchantName){
         this.merchantName = merchantName;   
    }
    public String getMerchantName(){
        return this.merchantName;
    }

    public void setStoreId(Long storeId){
         this.storeId = storeId;   
    }
    public Long getStoreId(){
        return this.storeId;
    }

    public void setStoreName(String storeName){
         this.storeName = storeName;   
    }
    public String getStoreName(){
        return this.storeName;
    }

    public void setProductAmount(BigDecimal productAmount){
         this.productAmount = productAmount;   
    }
    public BigDecimal getProductAmount(){
        return this.productAmount;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon){
         this.sellerAmountShareCoupon = sellerAmountShareCoupon;   
    }
    public BigDecimal getSellerAmountShareCoupon(){
        return this.sellerAmountShareCoupon;
    }

    public void setSumProductAmount(BigDecimal sumProductAmount){
         this.sumProductAmount = sumProductAmount;   
    }
    public BigDecimal getSumProductAmount(){
        return this.sumProductAmount;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon){
         this.platformAmountShareCoupon = platformAmountShareCoupon;   
    }
    public BigDecimal getPlatformAmountShareCoupon(){
        return this.platformAmountShareCoupon;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee){
         this.originalDeliveryFee = originalDeliveryFee;   
    }
    public BigDecimal getOriginalDeliveryFee(){
        return this.originalDeliveryFee;
    }

    public void setDeliveryFree(BigDecimal deliveryFree){
         this.deliveryFree = deliveryFree;   
    }
    public BigDecimal getDeliveryFree(){
        return this.deliveryFree;
    }

    public void setSoPaymentFree(BigDecimal soPaymentFree){
         this.soPaymentFree = soPaymentFree;   
    }
    public BigDecimal getSoPaymentFree(){
        return this.soPaymentFree;
    }

    public void setMerchantPaymentFree(BigDecimal merchantPaymentFree){
         this.merchantPaymentFree = merchantPaymentFree;   
    }
    public BigDecimal getMerchantPaymentFree(){
        return this.merchantPaymentFree;
    }

    public void setMerchantPlatformServiceFree(BigDecimal merchantPlatformServiceFree){
         this.merchantPlatformServiceFree = merchantPlatformServiceFree;   
    }
    public BigDecimal getMerchantPlatformServiceFree(){
        return this.merchantPlatformServiceFree;
    }

    public void setMerchantReplaceOperateFree(BigDecimal merchantReplaceOperateFree){
         this.merchantReplaceOperateFree = merchantReplaceOperateFree;   
    }
    public BigDecimal getMerchantReplaceOperateFree(){
        return this.merchantReplaceOperateFree;
    }

    public void setMerchantPrescriptionNoteFree(BigDecimal merchantPrescriptionNoteFree){
         this.merchantPrescriptionNoteFree = merchantPrescriptionNoteFree;   
    }
    public BigDecimal getMerchantPrescriptionNoteFree(){
        return this.merchantPrescriptionNoteFree;
    }

    public void setMerchantDeliveryFree(BigDecimal merchantDeliveryFree){
         this.merchantDeliveryFree = merchantDeliveryFree;   
    }
    public BigDecimal getMerchantDeliveryFree(){
        return this.merchantDeliveryFree;
    }

    public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount){
         this.merchantReceivableAmount = merchantReceivableAmount;   
    }
    public BigDecimal getMerchantReceivableAmount(){
        return this.merchantReceivableAmount;
    }

    public void setMerchantPayableAmount(BigDecimal merchantPayableAmount){
         this.merchantPayableAmount = merchantPayableAmount;   
    }
    public BigDecimal getMerchantPayableAmount(){
        return this.merchantPayableAmount;
    }

    public void setOrderCostAmount(BigDecimal orderCostAmount){
         this.orderCostAmount = orderCostAmount;   
    }
    public BigDecimal getOrderCostAmount(){
        return this.orderCostAmount;
    }
    
    public void setSettlementNo(String settlementNo){
        this.settlementNo = settlementNo;
    }

    public String getSettlementNo(){
        return this.settlementNo;
    }

    public void setSettlementStatus(Integer settlementStatus){
        this.settlementStatus = settlementStatus;
    }

    public Integer getSettlementStatus(){
        return this.settlementStatus;
    }

    public void setBillingCycleStart(Date billingCycleStart){
        this.billingCycleStart = billingCycleStart;
    }

    public Date getBillingCycleStart(){
        return this.billingCycleStart;
    }

    public void setBillingCycleEnd(Date billingCycleEnd){
        this.billingCycleEnd = billingCycleEnd;
    }

    public Date getBillingCycleEnd(){
        return this.billingCycleEnd;
    }

    public void setSettlementMonth(String settlementMonth){
        this.settlementMonth = settlementMonth;
    }

    public String getSettlementMonth(){
        return this.settlementMonth;
    }
}
