/*
 * Holds one order row that places order-level values (code, payment status and dates, channel,
 * user, type, amounts, merchant) beside product-line values (product, brand, category, store, item
 * amount, shares, currency, final price, quantity) and rebate values, all in one object. There is
 * no logic; every field is set and read directly. Any agreement between order totals and line
 * amounts therefore depends entirely on the code that fills the object.
 */
package com.calvatro.finance.model.dto.report.so;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The class does not override equals or hashCode, so two instances holding the same row are
 * distinct in sets and maps.
 */
public class FinSoInfoDTO {
    /**
     * Order-level fields sit on the same object as line-level ones, and nothing here keeps
     * orderCode unique across instances.
     */
    private String orderCode;
    private Integer orderPaymentStatus;
    /**
     * Both dates are java.util.Date, which is mutable. The getters hand back the stored instance,
     * so changing a returned date alters this object as well.
     */
    private Date orderPaymentConfirmDate;
    private Date orderCompleteDate;
    private String sysSource;
    private Long userId;
    private String userName;
    private Integer orderType;
    /**
     * productAmount and orderAmount are held separately from productItemAmount, and no method
     * derives any of these from the others.
     */
    private BigDecimal productAmount;
    private BigDecimal orderAmount;
    private Long merchantId;
    private String merchantName;
    /**
     * id and mpId are separate Long fields with no link enforced between them. Both start as null.
     */
    private Long id;
    private Long mpId;
    private String code;
    private Long brandId;
    private String brandName;
    private Long categoryId;
    private String categoryName;
    private Long storeId;
    /**
     * The item amount and the three share fields are independent BigDecimals. If a caller nets
     * them, for example 100.00 minus a 10.00 coupon share and a 5.00 promotion share gives 85.00,
     * that arithmetic happens outside this class.
     */
    private BigDecimal productItemAmount;
    private BigDecimal amountShareCoupon;
    private BigDecimal amountSharePromotion;
    private BigDecimal amountShareDeliveryFeeAccounting;
    /**
     * The currency and its rate are stored as given. Nothing checks that the rate matches the
     * currency, is positive or is non-null before it is used in a multiplication.
     */
    private String productItemCurrency;
    private BigDecimal productItemCurrencyRate;
    private BigDecimal productPriceFinal;
    /**
     * productItemNum is a boxed Integer and may be null, unlike the two int rebate fields below.
     */
    private Integer productItemNum;
    private Date createTime;
    private Long rebateUserId;
    private Long rebateEventId;
    private String rebateCode;
    /**
     * rebateUserType and rebateType are primitive ints, so they default to 0 and can never be
     * null. A freshly built instance cannot distinguish "unset" from a real 0.
     */
    private int rebateUserType;
    private int rebateType;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountShareDeliveryFeeAccounting() {
        return amountShareDeliveryFeeAccounting;
    }

    public void setAmountShareDeliveryFeeAccounting(BigDecimal amountShareDeliveryFeeAccounting) {
        this.amountShareDeliveryFeeAccounting = amountShareDeliveryFeeAccounting;
    }

    public String getProductItemCurrency() {
        return productItemCurrency;
    }

    public void setProductItemCurrency(String productItemCurrency) {
        this.productItemCurrency = productItemCurrency;
    }

    public BigDecimal getProductItemCurrencyRate() {
        return productItemCurrencyRate;
    }

    public void setProductItemCurrencyRate(BigDecimal productItemCurrencyRate) {
        this.productItemCurrencyRate = productItemCurrencyRate;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getRebateUserId() {
        return rebateUserId;
    }

    public void setRebateUserId(Long rebateUserId) {
        this.rebateUserId = rebateUserId;
    }

    public Long getRebateEventId() {
        return rebateEventId;
    }

    public void setRebateEventId(Long rebateEventId) {
        this.rebateEventId = rebateEventId;
    }

    public String getRebateCode() {
        return rebateCode;
    }

    public void setRebateCode(String rebateCode) {
        this.rebateCode = rebateCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public int getRebateUserType() {
        return rebateUserType;
    }

    /**
     * The parameter is a primitive int. Passing a null Integer here auto-unboxes it and throws
     * NullPointerException before the assignment runs.
     */
    public void setRebateUserType(int rebateUserType) {
        this.rebateUserType = rebateUserType;
    }

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
