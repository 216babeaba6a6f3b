/*
 * Holds one flat, serializable row of sub-order goods data for brand reconciliation, with no
 * behaviour beyond plain field access. It carries order-level fields such as type, status,
 * sub-order number and adjustment details, goods-level fields such as price, count, settlement and
 * commission amounts, and date bounds such as createTimeStart/End and reconciliateTimeStart/End.
 * Numeric codes are stored as Integer and paired with separate String text fields, and the class
 * never derives one from the other. Every field starts null, no setter validates its input or
 * touches another field, and each getter returns exactly the reference last stored, so setters can
 * be called in any order.
 */
package com.calvatro.finance.model.vo.stm.brand;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 *商品订单列表
 **/

public class SubOrderGoodsDetailInfoVO implements Serializable {
    /**
     * Fixed serialization id: keeping it unchanged lets previously serialized instances still
     * deserialize after fields are added, while changing it makes Java serialization reject those
     * older streams with InvalidClassException.
     */
    private static final long serialVersionUID = 3431548870542170017L;
    /**
     * 主键ID
     */
    private Long brandBusinessReconciliateId;
    /**
     * Text form of the reconciliation id, stored independently; setting
     * brandBusinessReconciliateId leaves this unchanged, so callers must fill both if both are
     * read.
     */
    private String brandBusinessReconciliateIdText;
    /**
     * 订单类型
     */
    private Integer orderType;
    /**
     * Display text for orderType, not kept in sync with the Integer code by this class; a row can
     * carry a code with null text or the reverse.
     */
    private String orderTypeText;
    /**
     * 商品销售类型
     */
    private Integer goodsSaleType;
    /**
     * Display text for goodsSaleType, set separately from the code and never derived from it here.
     */
    private String goodsSaleTypeText;
    /**
     * 子订单号
     */
    private String subOrderNo;
    /**
     * 调账原因
     */
    private String adjustmentComment;
    /**
     * 调账金额
     */
    private BigDecimal adjustmentAmount;

    /**
     * 实体店的订单金额
     */
    private BigDecimal orderAmount;

    /**
     * 回写调账原因
     */
    private String backAdjustmentComment;

    /**
     * 订单主表ID
     */
    private Long subOrderInfoId;
    /**
     * 子订单商品集合
     */
    private List<SubOrderGoodsVO> subOrderGoodsVO;

    /**
     * 对账生成状态
     */
    private Integer reconciliateCreateStatus;
    /**
     * Display text for reconciliateCreateStatus; updating the status code through its setter does
     * not refresh this value.
     */
    private String reconciliateCreateStatusText;
    /**
     * 实体店对账时间
     */
    private Date entityReconciliateTime;

    /**
     * 对账单号
     */
    private String reconciliateNo;

    /**
     * 对账时间
     */
    private Date reconciliateTime;


    /**
     * 实体店对账状态
     */
    private Integer entityReconciliateStatus;

    /**已对账开始时间*/
    private Date reconciliateTimeStart;
    /**
     * 已对账结束时间
     */
    private Date reconciliateTimeEnd;

    /**
     * 分摊总金额
     */
    private BigDecimal orderReduceAmount;

    /**
     *实体店id
     */
    private Long entityId;
    /**
     * 实体店名称
     */
    private String entityName;
    /**
     * 实体店对账状态文本
     */
    private String entityReconciliateStatusText;


    /**
     * 子订单商品表ID
     */
    private Long subOrderGoodsId;

    /**
     * 商品ID
     */
    private Long goodsId;
    /**
     * 商品类型
     */
    private Integer goodsType;

    /**
     * 商品代码
     */
    private String goodsNo;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商品售卖价格
     */
    private BigDecimal goodsSalePrice;

    /**
     * 商品单价
     */
    private BigDecimal goodsPrice;
    /**
     * 产品销售结算价
     */
    private BigDecimal productPriceSettle;

    /**
     * 促销产品销售结算价
     */
    private BigDecimal promotionProductPriceSettle;

    /**
     * 产品促销分摊金额
     */
    private BigDecimal promotionDownSettle;

    /**
     * 商品订单金额
     */
    private BigDecimal goodsTotalAmount;
    /**
     * 商品结算金额
     */
    private BigDecimal goodsSettleAmount;
    /**合计品牌商品的订单金额*/
    private BigDecimal sumBrandGoodsAmount;

    /**
     * 商品购买数量
     */
    private Integer goodsCount;
    /**
     * 第三方商品编码
     */
    private String thirdMerchantProductCode;
    /**
     * 品牌id
     */
    private Long brandId;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 商品项ID
     */
    private Long goodsItemId;
    /**
     * 产品ID
     */
    private Long productId;
    /**
     * 促销类型
     */
    private String promotionType;
    /**
     * 促销ID
     */
    private String promotionId;
    /**
     * 促销名称
     */
    private String promotionName;

    /**
     * 售后编码
     */
    private String aftersaleCode;


    /**
     * 支付时间
     */
    private Date payTime;

    /**
     * 发货时间
     */
    private Date deliveryDate;
    /**
     * 收货时间
     */
    private Date receiveDate;
    /**
     * 完成时间
     */
    private Date completeDate;
    /**
     * 创建时间结束
     */
    private Date createTimeEnd;
    /**
     * 创建时间开始
     */
    private Date createTimeStart;
    /**
     * 一级佣金金额
     */
    private BigDecimal firstCommissionAmount;

    /**
     * 二级佣金金额
     */
    private BigDecimal secondCommissionAmount;

    /**
     * 分类ID
     */
    private Long categoryId;
    /**
     * 促销降扣的扣点
     */
    private BigDecimal promotionReducePoint;
    /**
     * 根据分类降扣的扣点
     */
    private BigDecimal categoryReducePoint;
    /**
     * 优惠券分摊金额
     */
    private BigDecimal shareCouponAmount;
    /**
     * 促销分摊金额
     */
    private BigDecimal sharePromotionAmount;
    /**
     * 促销降扣金额
     */
    private BigDecimal promotionReduceAmount;

    /**
     * 订单状态
     */
    private Integer orderStatus;
    /**
     * Display text for orderStatus, independent of the Integer code; both must be set explicitly
     * to stay consistent.
     */
    private String orderStatusText;

    /**
     * Returns null until set; BigDecimal is immutable, so a caller holding the returned value
     * cannot change this object's amount through it.
     */
    public BigDecimal getOrderReduceAmount() {
        return orderReduceAmount;
    }

    public void setOrderReduceAmount(BigDecimal orderReduceAmount) {
        this.orderReduceAmount = orderReduceAmount;
    }

    /**
     * Returns the stored Date instance itself; because Date is mutable, calling setTime on the
     * result also changes the value held here.
     */
    public Date getReconciliateTimeStart() {
        return reconciliateTimeStart;
    }

    public void setReconciliateTimeStart(Date reconciliateTimeStart) {
        this.reconciliateTimeStart = reconciliateTimeStart;
    }

    public Date getReconciliateTimeEnd() {
        return reconciliateTimeEnd;
    }

    /**
     * No check that the end bound is at or after reconciliateTimeStart; an end earlier than the
     * start is stored as given.
     */
    public void setReconciliateTimeEnd(Date reconciliateTimeEnd) {
        this.reconciliateTimeEnd = reconciliateTimeEnd;
    }

    public String getReconciliateNo() {
        return reconciliateNo;
    }

    public void setReconciliateNo(String reconciliateNo) {
        this.reconciliateNo = reconciliateNo;
    }

    public Date getReconciliateTime() {
        return reconciliateTime;
    }

    public void setReconciliateTime(Date reconciliateTime) {
        this.reconciliateTime = reconciliateTime;
    }

    public String getReconciliateCreateStatusText() {
        return reconciliateCreateStatusText;
    }

    public void setReconciliateCreateStatusText(String reconciliateCreateStatusText) {
        this.reconciliateCreateStatusText = reconciliateCreateStatusText;
    }

    /**
     * Unboxing a null result into an int throws NullPointerException; compare codes with equals,
     * since == on Integer objects is reliable only inside the cached range -128 to 127 (127 == 127
     * holds, 128 == 128 may not).
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public Integer getGoodsSaleType() {
        return goodsSaleType;
    }

    public void setGoodsSaleType(Integer goodsSaleType) {
        this.goodsSaleType = goodsSaleType;
    }

    public String getGoodsSaleTypeText() {
        return goodsSaleTypeText;
    }

    public void setGoodsSaleTypeText(String goodsSaleTypeText) {
        this.goodsSaleTypeText = goodsSaleTypeText;
    }

    /**
     * Compare amounts such as this with compareTo rather than equals: new
     * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false because scale differs, while
     * compareTo returns 0.
     */
    public BigDecimal getPromotionReduceAmount() {
        return promotionReduceAmount;
    }

    public void setPromotionReduceAmount(BigDecimal promotionReduceAmount) {
        this.promotionReduceAmount = promotionReduceAmount;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public BigDecimal getPromotionReducePoint() {
        return promotionReducePoint;
    }

    public void setPromotionReducePoint(BigDecimal promotionReducePoint) {
        this.promotionReducePoint = promotionReducePoint;
    }

    public BigDecimal getCategoryReducePoint() {
        return categoryReducePoint;
    }

    public void setCategoryReducePoint(BigDecimal categoryReducePoint) {
        this.categoryReducePoint = categoryReducePoint;
    }

    public BigDecimal getShareCouponAmount() {
        return shareCouponAmount;
    }

    public void setShareCouponAmount(BigDecimal shareCouponAmount) {
        this.shareCouponAmount = shareCouponAmount;
    }

    public BigDecimal getSharePromotionAmount() {
        return sharePromotionAmount;
    }

    public void setSharePromotionAmount(BigDecimal sharePromotionAmount) {
        this.sharePromotionAmount = sharePromotionAmount;
    }

    /**
     * Stores the amount with whatever scale the caller supplied; this class applies no rounding,
     * so 10.5 and 10.50 remain distinct representations.
     */
    public BigDecimal getGoodsSettleAmount() {
        return goodsSettleAmount;
    }

    public void setGoodsSettleAmount(BigDecimal goodsSettleAmount) {
        this.goodsSettleAmount = goodsSettleAmount;
    }

    public BigDecimal getFirstCommissionAmount() {
        return firstCommissionAmount;
    }

    public void setFirstCommissionAmount(BigDecimal firstCommissionAmount) {
        this.firstCommissionAmount = firstCommissionAmount;
    }

    public BigDecimal getSecondCommissionAmount() {
        return secondCommissionAmount;
    }

    public void setSecondCommissionAmount(BigDecimal secondCommissionAmount) {
        this.secondCommissionAmount = secondCommissionAmount;
    }

    public Long getGoodsItemId() {
        return goodsItemId;
    }

    public void setGoodsItemId(Long goodsItemId) {
        this.goodsItemId = goodsItemId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * Unlike the Long ids in this row, the promotion id is a String, so matching is textual and
     * "1" and "01" are treated as different ids.
     */
    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Stores and returns the same mutable Date; a caller that later modifies the Date it passed in
     * also changes this row's pay time.
     */
    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public Date getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(Date completeDate) {
        this.completeDate = completeDate;
    }

    public BigDecimal getPromotionDownSettle() {
        return promotionDownSettle;
    }

    public void setPromotionDownSettle(BigDecimal promotionDownSettle) {
        this.promotionDownSettle = promotionDownSettle;
    }

    public BigDecimal getPromotionProductPriceSettle() {
        return promotionProductPriceSettle;
    }

    public void setPromotionProductPriceSettle(BigDecimal promotionProductPriceSettle) {
        this.promotionProductPriceSettle = promotionProductPriceSettle;
    }

    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }

    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }

    public String getAftersaleCode() {
        return aftersaleCode;
    }

    public void setAftersaleCode(String aftersaleCode) {
        this.aftersaleCode = aftersaleCode;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    /**
     * Not computed from goodsPrice and goodsCount here; the class simply returns whatever total
     * was set, so it can disagree with price times count.
     */
    public BigDecimal getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public void setGoodsTotalAmount(BigDecimal goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public BigDecimal getSumBrandGoodsAmount() {
        return sumBrandGoodsAmount;
    }

    public void setSumBrandGoodsAmount(BigDecimal sumBrandGoodsAmount) {
        this.sumBrandGoodsAmount = sumBrandGoodsAmount;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Null until set; code that multiplies by this count must guard against null before unboxing
     * or converting with BigDecimal.valueOf.
     */
    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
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

    public String getBackAdjustmentComment() {
        return backAdjustmentComment;
    }

    public void setBackAdjustmentComment(String backAdjustmentComment) {
        this.backAdjustmentComment = backAdjustmentComment;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getAdjustmentComment() {
        return adjustmentComment;
    }

    public void setAdjustmentComment(String adjustmentComment) {
        this.adjustmentComment = adjustmentComment;
    }

    public Long getSubOrderInfoId() {
        return subOrderInfoId;
    }

    public void setSubOrderInfoId(Long subOrderInfoId) {
        this.subOrderInfoId = subOrderInfoId;
    }

    /**
     * Returns the live list reference, or null if none was set, so callers should null-check
     * before iterating, and adding or removing elements changes this object's contents.
     */
    public List<SubOrderGoodsVO> getSubOrderGoodsVO() {
        return subOrderGoodsVO;
    }

    /**
     * Keeps the caller's list without copying; serializing this object succeeds only if that list
     * implementation and every element in it are serializable, otherwise NotSerializableException
     * is thrown.
     */
    public void setSubOrderGoodsVO(List<SubOrderGoodsVO> subOrderGoodsVO) {
        this.subOrderGoodsVO = subOrderGoodsVO;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    /**
     * Returns a boxed Long that may be null; compare ids with equals, as == between Long objects
     * outside -128 to 127 compares identity rather than value.
     */
    public Long getBrandBusinessReconciliateId() {
        return brandBusinessReconciliateId;
    }

    public void setBrandBusinessReconciliateId(Long brandBusinessReconciliateId) {
        this.brandBusinessReconciliateId = brandBusinessReconciliateId;
    }

    public BigDecimal getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(BigDecimal goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public Long getSubOrderGoodsId() {
        return subOrderGoodsId;
    }

    public void setSubOrderGoodsId(Long subOrderGoodsId) {
        this.subOrderGoodsId = subOrderGoodsId;
    }

    /**
     * Returns only the numeric code; the matching text lives in reconciliateCreateStatusText and
     * is maintained separately.
     */
    public Integer getReconciliateCreateStatus() {
        return reconciliateCreateStatus;
    }

    public void setReconciliateCreateStatus(Integer reconciliateCreateStatus) {
        this.reconciliateCreateStatus = reconciliateCreateStatus;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    /**
     * Accepts any Date, including one before createTimeStart; the range ordering is not enforced
     * by this class.
     */
    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    /**
     * Numeric entity reconciliation status; its display text is held separately in
     * entityReconciliateStatusText and is not updated by this setter.
     */
    public Integer getEntityReconciliateStatus() {
        return entityReconciliateStatus;
    }

    public void setEntityReconciliateStatus(Integer entityReconciliateStatus) {
        this.entityReconciliateStatus = entityReconciliateStatus;
    }

    public Date getEntityReconciliateTime() {
        return entityReconciliateTime;
    }

    public void setEntityReconciliateTime(Date entityReconciliateTime) {
        this.entityReconciliateTime = entityReconciliateTime;
    }

    public String getBrandBusinessReconciliateIdText() {
        return brandBusinessReconciliateIdText;
    }

    public void setBrandBusinessReconciliateIdText(String brandBusinessReconciliateIdText) {
        this.brandBusinessReconciliateIdText = brandBusinessReconciliateIdText;
    }

    public String getEntityReconciliateStatusText() {
        return entityReconciliateStatusText;
    }

    /**
     * Sets only the text; the Integer entityReconciliateStatus keeps its previous value, so both
     * setters are needed to change code and text together.
     */
    public void setEntityReconciliateStatusText(String entityReconciliateStatusText) {
        this.entityReconciliateStatusText = entityReconciliateStatusText;
    }
}
