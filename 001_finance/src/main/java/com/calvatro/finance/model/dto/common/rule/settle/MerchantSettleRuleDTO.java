/*
 * Holds a merchant's settlement rule as a list of PromotionReducePointDTO entries, with no logic
 * beyond getting and setting that list.
 */
package com.calvatro.finance.model.dto.common.rule.settle;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户结算规则
 */
public class MerchantSettleRuleDTO {

    /**
     * A fresh instance returns an empty list rather than null, but the setter can still store null
     * or share the caller's own list.
     */
    private List<PromotionReducePointDTO> promotionReducePointDTOs = new ArrayList<>();

    public List<PromotionReducePointDTO> getPromotionReducePointDTOs() {
        return promotionReducePointDTOs;
    }

    public void setPromotionReducePointDTOs(List<PromotionReducePointDTO> promotionReducePointDTOs) {
        this.promotionReducePointDTOs = promotionReducePointDTOs;
    }
}
