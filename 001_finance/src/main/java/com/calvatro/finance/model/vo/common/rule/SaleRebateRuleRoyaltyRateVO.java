package com.calvatro.finance.model.vo.common.rule;

import java.math.BigDecimal;

/**
 * One tier of a sale rebate rule, from beginAmount to endAmount, linked to the rule by
 * saleRebateRuleId.
 */
public class SaleRebateRuleRoyaltyRateVO {
    /**
     * ID
     */
    private Long id;

    /**
     * 满多少
     */
    private BigDecimal beginAmount;

    /**
     * 结束金额
     */
    private BigDecimal endAmount;

    /**
     * 销售折让返点规则ID
     */
    private Long saleRebateRuleId;

    /**
     * 返点率%
     */
    private BigDecimal royaltyRate;

    /**
     * 额外奖励类型(1=优惠券；2=现金；3=商品；4=积分)
     */
    private String reward;

    /**
     * 奖励商品规格编码
     */
    private String rewardGoodCode;

    /**
     * 奖励类型图片
     */
    private String rewardIconUrl;

    /**
     * 0-返点率 1-返点金额
     */
    private Integer royaltyType;

    /**
     * 0-否 1-是
     */
    private Integer isDeleted;

    /**
     * 获取ID
     *
     * @return id - ID
     */
    public Long getId() {
        // Amounts here are BigDecimal, so compare them with compareTo. equals treats 5.0 and 5.00
        // as different.
        return id;
    }

    /**
     * 设置ID
     *
     * @param id ID
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取满多少
     *
     * @return begin_amount - 满多少
     */
    public BigDecimal getBeginAmount() {
        return beginAmount;
    }

    /**
     * 设置满多少
     *
     * @param beginAmount 满多少
     */
    public void setBeginAmount(BigDecimal beginAmount) {
        this.beginAmount = beginAmount;
    }

    /**
     * 获取结束金额
     *
     * @return end_amount - 结束金额
     */
    public BigDecimal getEndAmount() {
        return endAmount;
    }

    /**
     * 设置结束金额
     *
     * @param endAmount 结束金额
     */
    public void setEndAmount(BigDecimal endAmount) {
        this.endAmount = endAmount;
    }

    /**
     * 获取销售折让返点规则ID
     *
     * @return sale_rebate_rule_id - 销售折让返点规则ID
     */
    public Long getSaleRebateRuleId() {
        return saleRebateRuleId;
    }

    /**
     * 设置销售折让返点规则ID
     *
     * @param saleRebateRuleId 销售折让返点规则ID
     */
    public void setSaleRebateRuleId(Long saleRebateRuleId) {
        this.saleRebateRuleId = saleRebateRuleId;
    }

    /**
     * 获取额外奖励类型(1=优惠券；2=现金；3=商品；4=积分)
     *
     * @return reward - 额外奖励类型(1=优惠券；2=现金；3=商品；4=积分)
     */
    public String getReward() {
        // Reward codes 1 to 4 are kept as a String, so compare them with "2", not with the number
        // 2.
        return reward;
    }

    /**
     * 设置额外奖励类型(1=优惠券；2=现金；3=商品；4=积分)
     *
     * @param reward 额外奖励类型(1=优惠券；2=现金；3=商品；4=积分)
     */
    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getRewardIconUrl() {
        return rewardIconUrl;
    }

    public void setRewardIconUrl(String rewardIconUrl) {
        this.rewardIconUrl = rewardIconUrl;
    }

    /**
     * 获取返点率%
     *
     * @return royalty_rate - 返点率%
     */
    public BigDecimal getRoyaltyRate() {
        // Read this as a percentage: a rate of 5 on an amount of 1000 gives 1000 * 5 / 100 = 50.
        // Read it together with royaltyType, where 0 means rate and 1 means amount.
        return royaltyRate;
    }

    /**
     * 设置返点率%
     *
     * @param royaltyRate 返点率%
     */
    public void setRoyaltyRate(BigDecimal royaltyRate) {
        this.royaltyRate = royaltyRate;
    }

    /**
     * 获取0-返点率 1-返点金额
     *
     * @return royalty_type - 0-返点率 1-返点金额
     */
    public Integer getRoyaltyType() {
        return royaltyType;
    }

    /**
     * 设置0-返点率 1-返点金额
     *
     * @param royaltyType 0-返点率 1-返点金额
     */
    public void setRoyaltyType(Integer royaltyType) {
        this.royaltyType = royaltyType;
    }

    /**
     * 获取0-否 1-是
     *
     * @return is_deleted - 0-否 1-是
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    /**
     * 设置0-否 1-是
     *
     * @param isDeleted 0-否 1-是
     */
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getRewardGoodCode() {
        // The goods spec code for a goods reward, where reward code 3 means goods.
        return rewardGoodCode;
    }

    public void setRewardGoodCode(String rewardGoodCode) {
        this.rewardGoodCode = rewardGoodCode;
    }
}
