/*
 * Carries one merchant settlement row between the finance code and its API callers as a plain
 * mutable bean. Each field is private and reached only through its own getter and setter, with no
 * validation, defaults or arithmetic. Most money amounts come as a BigDecimal paired with one or
 * two String fields of a similar name. Nothing here derives one form from the other, so whoever
 * fills the bean must set each form it wants returned. No call order is needed, and any field may
 * stay null.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.sql.Date;

@ApiModel(value = "stm_merchant_mVO")
public class StmMerchantMVO extends BaseVO {
    /**
     * Boxed Integer, so null can mean "not set". The annotation documents 1 as paying the merchant
     * and 2 as collecting from the merchant, but nothing here checks that the value is one of
     * these.
     */
    @ApiModelProperty(value = "结算类型1、付款给商家结算2、向商家收款结算")
    private Integer settlementType;

    @ApiModelProperty(value = "商家id")
    private Long merchantId;

    /**
     * Holds only the code. channelName further down is a separate field and is not looked up from
     * this code here.
     */
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    @ApiModelProperty(value = "商家名字")
    private String merchantName;

    /**
     * Long rather than long, so an absent store stays null instead of becoming 0.
     */
    @ApiModelProperty(value = "店铺id")
    private Long storeId;

    @ApiModelProperty(value = "店铺名字")
    private String storeName;

    /**
     * BigDecimal keeps decimal amounts exact. For example, 0.10 plus 0.20 gives exactly 0.30,
     * which a double would not.
     */
    @ApiModelProperty(value = "商品总额（原始金额）o")
    private BigDecimal productAmount;
    /**
     * String twin of productAmount. The two setters are independent, so setting productAmount to
     * 12.50 leaves this field null until a caller also sets it, for example to "12.50".
     */
    private String productAmountStr;

    @ApiModelProperty(value = "商家优惠金额r")
    private BigDecimal sellerAmountShareCoupon;
    private String sellerAmountShareCouponStr;

    /**
     * Stored as given. The class does not subtract sellerAmountShareCoupon or
     * platformAmountShareCoupon from productAmount, so any such relation must be kept by the code
     * that fills the bean.
     */
    @ApiModelProperty(value = "商品总额（优惠后）")
    private BigDecimal sumProductAmount;
    private String sumProductAmountStr;

    @ApiModelProperty(value = "平台优惠金额q")
    private BigDecimal platformAmountShareCoupon;
    private String platformAmountShareCouponStr;

    @ApiModelProperty(value = "运费原始金额j")
    private BigDecimal originalDeliveryFee;
    private String originalDeliveryFeeStr;

    /**
     * Two string fields follow, deliveryFreeStr and deliveryFreeSt. They share no storage and have
     * separate accessors, so writing one leaves the other unchanged.
     */
    @ApiModelProperty(value = "配送费用")
    private BigDecimal deliveryFree;
    private String deliveryFreeStr;
    private String deliveryFreeSt;

    @ApiModelProperty(value = "订单付款通道手续费")
    private BigDecimal soPaymentFree;
    private String soPaymentFreeStr;

    /**
     * Like deliveryFree, this amount has two string fields, merchantPaymentFreeStr and
     * merchantPaymentFreeSt, each set only through its own setter.
     */
    @ApiModelProperty(value = "商家承担的支付通道费用")
    private BigDecimal merchantPaymentFree;
    private String merchantPaymentFreeStr;
    private String merchantPaymentFreeSt;
    /**
     * Has no annotation, so Swagger shows it without a description. It sits beside
     * merchantPaymentFree, but nothing in this class ties the two amounts or their string forms
     * together.
     */
    private BigDecimal ptPaymentFree;
    private String ptPaymentFreeStr;

    /**
     * The same amount-plus-Str-plus-St layout is used here and for merchantReplaceOperateFree
     * below.
     */
    @ApiModelProperty(value = "平台服务费")
    private BigDecimal merchantPlatformServiceFree;
    private String merchantPlatformServiceFreeStr;
    private String merchantPlatformServiceFreeSt;

    @ApiModelProperty(value = "代运营费")
    private BigDecimal merchantReplaceOperateFree;
    private String merchantReplaceOperateFreeStr;
    private String merchantReplaceOperateFreeSt;

    /**
     * This amount has no ...Str field. Its string forms are merchantPrescriptionNoteFreeSt and
     * merchantPrescriptionNoteFreeS, each with its own getter and setter.
     */
    @ApiModelProperty(value = "处方笺费用")
    private BigDecimal merchantPrescriptionNoteFree;
    private String merchantPrescriptionNoteFreeSt;
    private String merchantPrescriptionNoteFreeS;

    /**
     * Its annotation text is the same as deliveryFree's, so in the generated documentation only
     * the property name tells the two fields apart.
     */
    @ApiModelProperty(value = "配送费用")
    private BigDecimal merchantDeliveryFree;
    private String merchantDeliveryFreeStr;

    /**
     * Receivable and payable totals are held side by side, and neither is computed from the fee
     * fields above. This class does not make one of them zero when the other is set.
     */
    @ApiModelProperty(value = "商家应收款总额（要从商家拿的钱）")
    private BigDecimal merchantReceivableAmount;
    private String merchantReceivableAmountStr;

    @ApiModelProperty(value = "商家应付款总额（要付给商家拿的钱）")
    private BigDecimal merchantPayableAmount;
    private String merchantPayableAmountStr;

    @ApiModelProperty(value = "订单结算成本")
    private BigDecimal orderCostAmount;
    private String orderCostAmountStr;

    @ApiModelProperty(value = "结算编号")
    private String settlementNo;

    /**
     * The annotation documents 0 as unsettled and 1 as settled. Any Integer, or null, is accepted,
     * and no status transition is checked here.
     */
    @ApiModelProperty(value = "结算状态0、未结算1、已经结算")
    private Integer settlementStatus;

    /**
     * java.sql.Date, whose toString gives only the yyyy-mm-dd part.
     */
    @ApiModelProperty(value = "结算周期开始时间")
    private Date billingCycleStart;

    @ApiModelProperty(value = "结算周期结束时间")
    private Date billingCycleEnd;

    /**
     * Kept as free text, so no month format is checked or normalized here.
     */
    @ApiModelProperty(value = "结算月份")
    private String settlementMonth;

    /**
     * These fields carry no annotation, so Swagger lists them without a description. orderPay is
     * paired with orderPayStr in the same independent way as the annotated amounts.
     */
    private String channelName;
    private Integer quantity;
    private BigDecimal orderPay;
    private String orderPayStr;

    /**
     * Kept as raw strings. Nothing here parses them or checks that createStartTime comes before
     * createEndTime.
     */
    private String createEndTime;
    private String createStartTime;

    /**
     * These four amounts mirror productAmount, sellerAmountShareCoupon, platformAmountShareCoupon
     * and originalDeliveryFee by name. They have no String twin and no annotation, and nothing
     * here links them to the amounts they mirror.
     */
    private BigDecimal productAmountReturn;
    private BigDecimal sellerAmountShareCouponReturn;
    private BigDecimal platformAmountShareCouponReturn;
    private BigDecimal originalDeliveryFeeReturn;

    /**
     * BigDecimal is immutable, so returning the stored reference lets no caller change this bean's
     * amount; only the setter can replace it.
     */
    public BigDecimal getProductAmountReturn() {
        return productAmountReturn;
    }

    public void setProductAmountReturn(BigDecimal productAmountReturn) {
        this.productAmountReturn = productAmountReturn;
    }

    public BigDecimal getSellerAmountShareCouponReturn() {
        return sellerAmountShareCouponReturn;
    }

    public void setSellerAmountShareCouponReturn(BigDecimal sellerAmountShareCouponReturn) {
        this.sellerAmountShareCouponReturn = sellerAmountShareCouponReturn;
    }

    public BigDecimal getPlatformAmountShareCouponReturn() {
        return platformAmountShareCouponReturn;
    }

    public void setPlatformAmountShareCouponReturn(BigDecimal platformAmountShareCouponReturn) {
        this.platformAmountShareCouponReturn = platformAmountShareCouponReturn;
    }

    public BigDecimal getOriginalDeliveryFeeReturn() {
        return originalDeliveryFeeReturn;
    }

    public void setOriginalDeliveryFeeReturn(BigDecimal originalDeliveryFeeReturn) {
        this.originalDeliveryFeeReturn = originalDeliveryFeeReturn;
    }

    public String getCreateEndTime() {
        return createEndTime;
    }

    /**
     * Stores the string unchanged. An empty or unparseable value is kept as is.
     */
    public void setCreateEndTime(String createEndTime) {
        this.createEndTime = createEndTime;
    }

    public String getCreateStartTime() {
        return createStartTime;
    }

    public void setCreateStartTime(String createStartTime) {
        this.createStartTime = createStartTime;
    }

    public BigDecimal getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(BigDecimal orderPay) {
        this.orderPay = orderPay;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Returns ptPaymentFree alone. It is not combined with merchantPaymentFree or soPaymentFree.
     */
    public BigDecimal getPtPaymentFree() {
        return ptPaymentFree;
    }

    public void setPtPaymentFree(BigDecimal ptPaymentFree) {
        this.ptPaymentFree = ptPaymentFree;
    }

    /**
     * From here on, setters come before getters for the annotated fields. This order is only
     * layout, since each accessor touches just its own field.
     */
    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSumProductAmount(BigDecimal sumProductAmount) {
        this.sumProductAmount = sumProductAmount;
    }

    public BigDecimal getSumProductAmount() {
        return sumProductAmount;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public BigDecimal getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    /**
     * Replaces only deliveryFree. deliveryFreeStr and deliveryFreeSt keep whatever they held
     * before.
     */
    public void setDeliveryFree(BigDecimal deliveryFree) {
        this.deliveryFree = deliveryFree;
    }

    public BigDecimal getDeliveryFree() {
        return deliveryFree;
    }

    public void setSoPaymentFree(BigDecimal soPaymentFree) {
        this.soPaymentFree = soPaymentFree;
    }

    public BigDecimal getSoPaymentFree() {
        return soPaymentFree;
    }

    public void setMerchantPaymentFree(BigDecimal merchantPaymentFree) {
        this.merchantPaymentFree = merchantPaymentFree;
    }

    public BigDecimal getMerchantPaymentFree() {
        return merchantPaymentFree;
    }

    public void setMerchantPlatformServiceFree(BigDecimal merchantPlatformServiceFree) {
        this.merchantPlatformServiceFree = merchantPlatformServiceFree;
    }

    public BigDecimal getMerchantPlatformServiceFree() {
        return merchantPlatformServiceFree;
    }

    public void setMerchantReplaceOperateFree(BigDecimal merchantReplaceOperateFree) {
        this.merchantReplaceOperateFree = merchantReplaceOperateFree;
    }

    public BigDecimal getMerchantReplaceOperateFree() {
        return merchantReplaceOperateFree;
    }

    public void setMerchantPrescriptionNoteFree(BigDecimal merchantPrescriptionNoteFree) {
        this.merchantPrescriptionNoteFree = merchantPrescriptionNoteFree;
    }

    public BigDecimal getMerchantPrescriptionNoteFree() {
        return merchantPrescriptionNoteFree;
    }

    public void setMerchantDeliveryFree(BigDecimal merchantDeliveryFree) {
        this.merchantDeliveryFree = merchantDeliveryFree;
    }

    public BigDecimal getMerchantDeliveryFree() {
        return merchantDeliveryFree;
    }

    /**
     * Sets the receivable total directly. merchantReceivableAmountStr is not updated and must be
     * set separately.
     */
    public void setMerchantReceivableAmount(BigDecimal merchantReceivableAmount) {
        this.merchantReceivableAmount = merchantReceivableAmount;
    }

    public BigDecimal getMerchantReceivableAmount() {
        return merchantReceivableAmount;
    }

    public void setMerchantPayableAmount(BigDecimal merchantPayableAmount) {
        this.merchantPayableAmount = merchantPayableAmount;
    }

    public BigDecimal getMerchantPayableAmount() {
        return merchantPayableAmount;
    }

    public void setOrderCostAmount(BigDecimal orderCostAmount) {
        this.orderCostAmount = orderCostAmount;
    }

    public BigDecimal getOrderCostAmount() {
        return orderCostAmount;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    /**
     * Stores the caller's Date instance as is, since Date is mutable. Later changes to that object
     * show through getBillingCycleStart. Nothing checks that start falls on or before
     * billingCycleEnd.
     */
    public void setBillingCycleStart(Date billingCycleStart) {
        this.billingCycleStart = billingCycleStart;
    }

    public Date getBillingCycleStart() {
        return billingCycleStart;
    }

    public void setBillingCycleEnd(Date billingCycleEnd) {
        this.billingCycleEnd = billingCycleEnd;
    }

    /**
     * Returns the stored instance itself, so a caller that mutates it changes this bean's cycle
     * end.
     */
    public Date getBillingCycleEnd() {
        return billingCycleEnd;
    }

    public void setSettlementMonth(String settlementMonth) {
        this.settlementMonth = settlementMonth;
    }

    public String getSettlementMonth() {
        return settlementMonth;
    }

    /**
     * The String getters and setters from here to the end only read or write their own field.
     * Calling one never touches the matching BigDecimal.
     */
    public String getProductAmountStr() {
        return productAmountStr;
    }

    public void setProductAmountStr(String productAmountStr) {
        this.productAmountStr = productAmountStr;
    }

    public String getSellerAmountShareCouponStr() {
        return sellerAmountShareCouponStr;
    }

    public void setSellerAmountShareCouponStr(String sellerAmountShareCouponStr) {
        this.sellerAmountShareCouponStr = sellerAmountShareCouponStr;
    }

    public String getSumProductAmountStr() {
        return sumProductAmountStr;
    }

    public void setSumProductAmountStr(String sumProductAmountStr) {
        this.sumProductAmountStr = sumProductAmountStr;
    }

    public String getPlatformAmountShareCouponStr() {
        return platformAmountShareCouponStr;
    }

    public void setPlatformAmountShareCouponStr(String platformAmountShareCouponStr) {
        this.platformAmountShareCouponStr = platformAmountShareCouponStr;
    }

    public String getOriginalDeliveryFeeStr() {
        return originalDeliveryFeeStr;
    }

    public void setOriginalDeliveryFeeStr(String originalDeliveryFeeStr) {
        this.originalDeliveryFeeStr = originalDeliveryFeeStr;
    }

    public String getDeliveryFreeStr() {
        return deliveryFreeStr;
    }

    public void setDeliveryFreeStr(String deliveryFreeStr) {
        this.deliveryFreeStr = deliveryFreeStr;
    }

    public String getSoPaymentFreeStr() {
        return soPaymentFreeStr;
    }

    public void setSoPaymentFreeStr(String soPaymentFreeStr) {
        this.soPaymentFreeStr = soPaymentFreeStr;
    }

    public String getMerchantPaymentFreeStr() {
        return merchantPaymentFreeStr;
    }

    public void setMerchantPaymentFreeStr(String merchantPaymentFreeStr) {
        this.merchantPaymentFreeStr = merchantPaymentFreeStr;
    }

    public String getPtPaymentFreeStr() {
        return ptPaymentFreeStr;
    }

    public void setPtPaymentFreeStr(String ptPaymentFreeStr) {
        this.ptPaymentFreeStr = ptPaymentFreeStr;
    }

    public String getMerchantPlatformServiceFreeStr() {
        return merchantPlatformServiceFreeStr;
    }

    public void setMerchantPlatformServiceFreeStr(String merchantPlatformServiceFreeStr) {
        this.merchantPlatformServiceFreeStr = merchantPlatformServiceFreeStr;
    }

    public String getMerchantReplaceOperateFreeStr() {
        return merchantReplaceOperateFreeStr;
    }

    public void setMerchantReplaceOperateFreeStr(String merchantReplaceOperateFreeStr) {
        this.merchantReplaceOperateFreeStr = merchantReplaceOperateFreeStr;
    }

    /**
     * Pairs with merchantPrescriptionNoteFreeS further down. The two strings are separate fields,
     * and either may be null while the other is set.
     */
    public String getMerchantPrescriptionNoteFreeSt() {
        return merchantPrescriptionNoteFreeSt;
    }

    public void setMerchantPrescriptionNoteFreeSt(String merchantPrescriptionNoteFreeSt) {
        this.merchantPrescriptionNoteFreeSt = merchantPrescriptionNoteFreeSt;
    }

    public String getMerchantDeliveryFreeStr() {
        return merchantDeliveryFreeStr;
    }

    public void setMerchantDeliveryFreeStr(String merchantDeliveryFreeStr) {
        this.merchantDeliveryFreeStr = merchantDeliveryFreeStr;
    }

    public String getMerchantReceivableAmountStr() {
        return merchantReceivableAmountStr;
    }

    public void setMerchantReceivableAmountStr(String merchantReceivableAmountStr) {
        this.merchantReceivableAmountStr = merchantReceivableAmountStr;
    }

    public String getMerchantPayableAmountStr() {
        return merchantPayableAmountStr;
    }

    public void setMerchantPayableAmountStr(String merchantPayableAmountStr) {
        this.merchantPayableAmountStr = merchantPayableAmountStr;
    }

    public String getOrderCostAmountStr() {
        return orderCostAmountStr;
    }

    public void setOrderCostAmountStr(String orderCostAmountStr) {
        this.orderCostAmountStr = orderCostAmountStr;
    }

    public String getOrderPayStr() {
        return orderPayStr;
    }

    public void setOrderPayStr(String orderPayStr) {
        this.orderPayStr = orderPayStr;
    }

    /**
     * Accessors for the second string field of several amounts are grouped at the end, apart from
     * their first string field. Each still maps to exactly the field its name spells.
     */
    public String getMerchantPrescriptionNoteFreeS() {
        return merchantPrescriptionNoteFreeS;
    }

    public void setMerchantPrescriptionNoteFreeS(String merchantPrescriptionNoteFreeS) {
        this.merchantPrescriptionNoteFreeS = merchantPrescriptionNoteFreeS;
    }

    public String getMerchantReplaceOperateFreeSt() {
        return merchantReplaceOperateFreeSt;
    }

    public void setMerchantReplaceOperateFreeSt(String merchantReplaceOperateFreeSt) {
        this.merchantReplaceOperateFreeSt = merchantReplaceOperateFreeSt;
    }

    public String getDeliveryFreeSt() {
        return deliveryFreeSt;
    }

    public void setDeliveryFreeSt(String deliveryFreeSt) {
        this.deliveryFreeSt = deliveryFreeSt;
    }

    public String getMerchantPaymentFreeSt() {
        return merchantPaymentFreeSt;
    }

    public void setMerchantPaymentFreeSt(String merchantPaymentFreeSt) {
        this.merchantPaymentFreeSt = merchantPaymentFreeSt;
    }

    /**
     * Last accessor pair. Setting merchantPlatformServiceFreeSt leaves
     * merchantPlatformServiceFreeStr and merchantPlatformServiceFree unchanged.
     */
    public String getMerchantPlatformServiceFreeSt() {
        return merchantPlatformServiceFreeSt;
    }

    public void setMerchantPlatformServiceFreeSt(String merchantPlatformServiceFreeSt) {
        this.merchantPlatformServiceFreeSt = merchantPlatformServiceFreeSt;
    }

}
