/*
 * Carries one record of a coupon applied to an order: which coupon, template and theme, which
 * order, parent order, product and package it touched, the discount amount, and how that amount
 * splits between platform, seller and a third party. Every field is a wrapper type with a plain
 * getter and setter, so any field may be null and nothing is validated or derived here. Unlike the
 * other PO classes beside it, it declares its own id field and overrides getId and setId to use
 * it.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * 优惠券应用详情(FinOmsSoCouponItem)实体类
 */
public class FinOmsSoCouponItemPO extends BasePO {

    /**
     * Declared here even though BasePO already has id accessors; the overrides below read and
     * write only this field, so calls to getId or setId on this object never run the inherited
     * versions.
     */
    private Long id;
    /**
     * 优惠券应用记录id
     */
    private Long soCouponId;
    /**
     * 订单编码
     */
    private String orderCode;
    /**
     * 父订单号
     */
    private String parentOrderCode;
    /**
     * 优惠券码
     */
    private String couponCode;
    /**
     * 商品ID，单品券时使用
     */
    private Long mpId;
    /**
     * 优惠商品数量
     */
    private BigDecimal productItemNum;
    /**
     * 优惠金额
     */
    private BigDecimal couponAmount;
    /**
     * 优惠券状态:1应用,0反应用
     */
    private Long status;
    /**
     * 优惠券是否有效：0无效，1有效
     */
    private Integer isAvailable;
    /**
     * 是否已删除：0否，1是
     */
    private Integer isDeleted;
    /**
     * 企业ID
     */
    private Long companyId;
    /**
     * 优惠券模板ID
     */
    private Long couponId;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 优惠金额计算-优惠类型（1固定金额，0 减折扣）
     */
    private Integer couponDiscountType;
    /**
     * 优惠券优惠名称
     */
    private String couponName;
    /**
     * 优惠计算规则
     */
    private String moneyRule;
    /**
     * 优惠券密码
     */
    private String pwd;
    /**
     * 订单包裹ID
     */
    private Long soItemId;
    /**
     * 优惠券主题类型
     */
    private Integer themeType;
    /**
     * 优惠券主题ID
     */
    private Long couponThemeId;
    /**
     * 实际分摊金额
     */
    private BigDecimal actualShareAmount;
    /**
     * 商品平台分摊金额
     */
    private BigDecimal sumPlatformShareAmount;
    /**
     * 商品商家分摊金额
     */
    private BigDecimal sumSellerShareAmount;
    /**
     * 商品第三方分摊金额
     */
    private BigDecimal thridShareAmount;

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Overridden together with getId so both accessors use the same local field; overriding only
     * one would read the id from one place and write it to another.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getSoCouponId() {
        return soCouponId;
    }

    public void setSoCouponId(Long soCouponId) {
        this.soCouponId = soCouponId;
    }

    /**
     * orderCode and parentOrderCode are independent strings; nothing here checks that the parent
     * code relates to, or differs from, the order code.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * A wrapper Long, so for coupons not tied to one product it can stay null, matching the
     * single-product note on the field.
     */
    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * The quantity is a BigDecimal, not an integer count, so a value such as 1.5 passes through
     * unchanged.
     */
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Mind the type mix: status is a Long while isAvailable and isDeleted are Integer, so equality
     * checks need matching constants; for example Long.valueOf(1).equals(1) is false because the
     * literal boxes to Integer. Every setter stores any number given, not only the documented 0
     * and 1.
     */
    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Stored as a raw Integer and never read inside this class, so changing the type or moneyRule
     * does not recompute couponAmount.
     */
    public Integer getCouponDiscountType() {
        return couponDiscountType;
    }

    public void setCouponDiscountType(Integer couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Kept as free text; nothing in this class parses the rule.
     */
    public String getMoneyRule() {
        return moneyRule;
    }

    public void setMoneyRule(String moneyRule) {
        this.moneyRule = moneyRule;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }

    public Long getCouponThemeId() {
        return couponThemeId;
    }

    public void setCouponThemeId(Long couponThemeId) {
        this.couponThemeId = couponThemeId;
    }

    /**
     * actualShareAmount and the platform, seller and third-party shares are four separate values;
     * setting one never adjusts the others or checks that they add up.
     */
    public BigDecimal getActualShareAmount() {
        return actualShareAmount;
    }

    public void setActualShareAmount(BigDecimal actualShareAmount) {
        this.actualShareAmount = actualShareAmount;
    }

    public BigDecimal getSumPlatformShareAmount() {
        return sumPlatformShareAmount;
    }

    public void setSumPlatformShareAmount(BigDecimal sumPlatformShareAmount) {
        this.sumPlatformShareAmount = sumPlatformShareAmount;
    }

    public BigDecimal getSumSellerShareAmount() {
        return sumSellerShareAmount;
    }

    public void setSumSellerShareAmount(BigDecimal sumSellerShareAmount) {
        this.sumSellerShareAmount = sumSellerShareAmount;
    }

    /**
     * Mapping by property name must use exactly thridShareAmount, since that is the name these
     * accessors expose.
     */
    public BigDecimal getThridShareAmount() {
        return thridShareAmount;
    }

    public void setThridShareAmount(BigDecimal thridShareAmount) {
        this.thridShareAmount = thridShareAmount;
    }
}
