/*
 * Maps an order source code to the promotion type code stored for it, by scanning the constants
 * one by one.
 */
package com.calvatro.finance.model.constant.common;

/**
 * 营销类型(psi返回)：1团购 9预售 11砍价
 */
public enum  OrderPromotionTypeEnum {
    REGULAR(0,0),
    GROUP_PURCHASE(1,1),
    PRE_SALE(9,3),
    BARGAIN(11,5);

    private Integer orderSource;
    private Integer orderPromotionTyp;

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Integer getOrderPromotionTyp() {
        return orderPromotionTyp;
    }

    OrderPromotionTypeEnum(Integer orderSource, Integer orderPromotionTyp) {
        this.orderSource = orderSource;
        this.orderPromotionTyp = orderPromotionTyp;
    }

    public void setOrderPromotionTyp(Integer orderPromotionTyp) {
        this.orderPromotionTyp = orderPromotionTyp;
    }

    /**
     * Returns null for a null source or for a source with no match; otherwise it returns the
     * matching constant's promotion code, so 9 gives 3 and 11 gives 5. The loop checks every
     * constant, so a later match would win, but the sources 0, 1, 9 and 11 are distinct.
     */
    public static Integer getOrderPromotionType(Integer orderSource) throws Exception {
        Integer orderPromotionType = null;
        if (orderSource == null) {
            return null;
        }
        for(OrderPromotionTypeEnum orderPromotionTypeEnum : OrderPromotionTypeEnum.values() ) {
            if (orderPromotionTypeEnum.orderSource.equals(orderSource)) {
                orderPromotionType = orderPromotionTypeEnum.orderPromotionTyp;
            }
        }
        if (orderPromotionType == null) {
            return null;
        }

        return orderPromotionType;
    }
}
