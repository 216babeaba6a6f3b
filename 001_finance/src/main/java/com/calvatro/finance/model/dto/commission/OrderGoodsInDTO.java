/*
 * A plain serializable bean that carries one order line's goods data: identity, quantity, prices,
 * promotions, and the commission and organisation entity attached to that line. Each getter
 * returns its field as stored, and each setter assigns its argument with no check, copy or
 * default, so an unset field stays null. Nothing here computes one value from another.
 */
package com.calvatro.finance.model.dto.commission;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @describe:订单商品DTO
 */
public class OrderGoodsInDTO implements Serializable{

    /**
     * Serialization checks this fixed value, so changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -7832312582225630650L;

    private Long goodsItemId;//商品id
    private String goodsCode;//商品code
    /**
     * Boxed Integer, so it is null until set, and unboxing it for arithmetic such as price times
     * quantity throws a NullPointerException.
     */
    private Integer goodsNo;//商品数量
    private String goodsName;//商品名称
    private Integer goodsType; //商品传送类型
    /**
     * This sale price and goodsFinalSalePrice below are separate fields, and neither setter
     * updates the other.
     */
    private BigDecimal goodsSalePrice;//商品售价

    /**
     * Money here is BigDecimal, while RewardCommissionDTO holds its amounts as Long, so moving
     * values between them needs an explicit conversion.
     */
    private BigDecimal goodsCommissionAmount;//商品佣金
    private Long entityId;//实体组织Id
    private String entityName;//实体组织名称
    private Integer commissionLevel;//渠道等级
    private BigDecimal goodsFinalSalePrice;//商品实际出售价格
    private Long parentEntityId;//父组织id
    /**
     * Holds whatever list reference the setter received, which may be null or empty.
     */
    private List<OrderGoodsPromotionDTO> orderGoodsPromotionDTOs;//参与活动信息

    //佣金类型
    private Integer commissionType;
    public Integer getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(Integer commissionType) {
        this.commissionType = commissionType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public BigDecimal getGoodsFinalSalePrice() {
        return goodsFinalSalePrice;
    }

    public void setGoodsFinalSalePrice(BigDecimal goodsFinalSalePrice) {
        this.goodsFinalSalePrice = goodsFinalSalePrice;
    }

    public Long getParentEntityId() {
        return parentEntityId;
    }

    public void setParentEntityId(Long parentEntityId) {
        this.parentEntityId = parentEntityId;
    }

    public List<OrderGoodsPromotionDTO> getOrderGoodsPromotionDTOs() {
        return orderGoodsPromotionDTOs;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getOrderGoodsPromotionDTOs.
     */
    public void setOrderGoodsPromotionDTOs(List<OrderGoodsPromotionDTO> orderGoodsPromotionDTOs) {
        this.orderGoodsPromotionDTOs = orderGoodsPromotionDTOs;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Long getGoodsItemId() {
        return goodsItemId;
    }

    public void setGoodsItemId(Long goodsItemId) {
        this.goodsItemId = goodsItemId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public Integer getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(Integer goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public BigDecimal getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(BigDecimal goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public BigDecimal getGoodsCommissionAmount() {
        return goodsCommissionAmount;
    }

    public void setGoodsCommissionAmount(BigDecimal goodsCommissionAmount) {
        this.goodsCommissionAmount = goodsCommissionAmount;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Integer getCommissionLevel() {
        return commissionLevel;
    }

    public void setCommissionLevel(Integer commissionLevel) {
        this.commissionLevel = commissionLevel;
    }
}
