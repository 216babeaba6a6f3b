/*
 * Holds a merchant settlement rule as a list of promotion reduce point entries, which starts as an
 * empty list.
 */
package com.calvatro.finance.model.vo.common.rule.settle;

import java.util.ArrayList;
import java.util.List;

public class MerchantSettleRuleVO {
    /**
     * 促销与开票金额关系
     */
    private List<PromotionReducePointVO> promotionReducePoints = new ArrayList<>();

    /**
     * 获取促销与开票金额关系
     *
     * @return promotion_reduce_points - 促销与开票金额关系
     */
    public List<PromotionReducePointVO> getPromotionReducePoints() {
        return promotionReducePoints;
    }

    /**
     * 设置促销与开票金额关系
     *
     * @param promotionReducePoints 促销与开票金额关系
     */
    public void setPromotionReducePoints(List<PromotionReducePointVO> promotionReducePoints) {
        // Stores the given list as is, so passing null replaces the initial empty list and
        // getPromotionReducePoints then returns null.
        this.promotionReducePoints = promotionReducePoints;
    }
}
