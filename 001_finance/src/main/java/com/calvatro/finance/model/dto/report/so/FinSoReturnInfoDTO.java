/*
 * Holds one after-sales line in plain fields: keys tying it to the order item, order, user,
 * merchant and return record; return and refund statuses; the original line's price, quantity and
 * unit; the amounts applied for and actually returned; and discount, coupon, purchase, sale and
 * settle figures, points and brand. Each field has one getter and setter, with no checks and no
 * computed values. The applied and actual amounts, along with their per-item variants, therefore
 * stay consistent only if the caller sets them that way.
 */
package com.calvatro.finance.model.dto.report.so;

import java.math.BigDecimal;

/**
 * 售后信息
 */
public class FinSoReturnInfoDTO {

    /**
     * soItemId, orderCode and returnId are independent keys, and nothing here checks that they
     * refer to one another.
     */
    private Long soItemId;

    private String orderCode;

    /**
     * Boxed identifiers default to null, so a record built without them passes through with gaps
     * rather than failing.
     */
    private Long userId;

    private Long merchantId;

    /**
     * returnStatus and refundStatus are separate codes set by separate setters. This class keeps
     * no mapping between them.
     */
    private Integer returnStatus;

    /**
     * 退款状态
     */
    private Integer refundStatus;

    /**
     * 实退商品金额
     */
    private BigDecimal actualReturnAmount;

    /**
     * 售后申请商品金额
     */
    private BigDecimal applyReturnAmount;

    /**
     * 下单渠道
     */
    private String sysSource;

    /**
     * 售后单主键
     */
    private Long returnId;

    /**
     * 下单时最终SKU金额
     */
    private BigDecimal productPriceFinal;

    /**
     * 下单商品数量
     */
    private Integer productItemNum;

    /**
     * 商品计件单位
     */
    private String pieceworkUnit;

    /**
     * 商品总金额
     */
    private BigDecimal productTotalAmount;

    /**
     * 退货商品数量
     */
    private Integer returnProductItemNum;

    /**
     * 商品优惠总金额
     */
    private BigDecimal discountAmount;

    /**
     * 商品金额优惠券分摊金额
     */
    private BigDecimal couponAmount;

    /**
     * 售后商品实退金额
     */
    private BigDecimal amountShareActualReturn;

    /**
     * 采购金额
     */
    private BigDecimal purchaseAmount;

    /**
     * 商品售价
     */
    private BigDecimal productPriceSale;

    /**
     * 买赠标识
     */
    private Integer buyType;

    /**
     * 商品结算价
     */
    private BigDecimal productPriceSettle;

    /**
     * 平台商品编码
     */
    private String code;

    /**
     * 扩展字段
     */
    private String extInfo;

    /**
     * 售后单申请商品积分
     */
    private BigDecimal returnPmGivePoints;

    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 品牌Id
     */
    private Long brandId;

    /**
     * The per-item apply and actual amounts sit beside applyReturnAmount and actualReturnAmount
     * with no derivation between them. For example, an applied 50.00 and an actual 45.00 are
     * stored exactly as set, and the class never checks that the actual amount is at most the
     * applied one.
     */
    private BigDecimal applyReturnItemAmount;
    private BigDecimal actualReturnItemAmount;
    /**
     * Stored as an opaque string, with no tie to the platform code field.
     */
    private String thirdMerchantProductCode;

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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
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

    public String getPieceworkUnit() {
        return pieceworkUnit;
    }

    public void setPieceworkUnit(String pieceworkUnit) {
        this.pieceworkUnit = pieceworkUnit;
    }

    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    /**
     * returnProductItemNum and productItemNum are independent Integers. Nothing stops the returned
     * count from exceeding the ordered count, so 3 returned against 2 ordered is accepted.
     */
    public Integer getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(Integer returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getAmountShareActualReturn() {
        return amountShareActualReturn;
    }

    public void setAmountShareActualReturn(BigDecimal amountShareActualReturn) {
        this.amountShareActualReturn = amountShareActualReturn;
    }

    public BigDecimal getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(BigDecimal purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    /**
     * buyType is an Integer code whose values are not defined here, and null means it was never
     * set.
     */
    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }

    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * extInfo is kept unparsed, so any structure inside it must be decoded by whoever reads it.
     */
    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Points are held as a BigDecimal, so fractional points are stored exactly.
     */
    public BigDecimal getReturnPmGivePoints() {
        return returnPmGivePoints;
    }

    public void setReturnPmGivePoints(BigDecimal returnPmGivePoints) {
        this.returnPmGivePoints = returnPmGivePoints;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public BigDecimal getApplyReturnItemAmount() {
        return applyReturnItemAmount;
    }

    public void setApplyReturnItemAmount(BigDecimal applyReturnItemAmount) {
        this.applyReturnItemAmount = applyReturnItemAmount;
    }

    public BigDecimal getActualReturnItemAmount() {
        return actualReturnItemAmount;
    }

    public void setActualReturnItemAmount(BigDecimal actualReturnItemAmount) {
        this.actualReturnItemAmount = actualReturnItemAmount;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }
}
