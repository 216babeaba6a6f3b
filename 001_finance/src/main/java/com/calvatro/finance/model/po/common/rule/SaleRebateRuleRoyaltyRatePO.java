/*
 * Describes one royalty tier of a sales rebate rule. Each tier has a channel sales band from
 * beginAmount to endAmount in fen, the royalty rate paid in that band, and a reward given as text,
 * an icon URL and a goods code. royaltyType separates normal channels from special ones. Besides
 * the single saleRebateRuleId, saleRebateRuleIdList lets one object carry several rule ids.
 */
package com.calvatro.finance.model.po.common.rule;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.util.List;

public class SaleRebateRuleRoyaltyRatePO extends FinanceBasePo implements Serializable {

    private static final long serialVersionUID = -3553571599858515343L;

    private Long id;

    //渠道销售金额  单位：分(用BigDecimal接收)
    private Long beginAmount;
    private Long endAmount;

    //销售返利规则id
    private Long saleRebateRuleId;
    //渠道联盟提成佣金比例  单位：百万分之一   (用BigDecimal接收)
    private Long royaltyRate;
    //奖励
    private String reward;
    //奖励图标地址
    private String rewardIconUrl;
    //提成类型(1 正常渠道 2 特殊渠道)
    private Integer royaltyType;
    //销售返利规则
    private List<Long> saleRebateRuleIdList;
    //奖励商品编码
    private String rewardGoodCode;



    /**
     * The setter stores the list reference it receives and the getter returns that same reference,
     * so later changes to the list show through this object.
     */
    public List<Long> getSaleRebateRuleIdList() {
        return saleRebateRuleIdList;
    }

    public void setSaleRebateRuleIdList(List<Long> saleRebateRuleIdList) {
        this.saleRebateRuleIdList = saleRebateRuleIdList;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public Long getSaleRebateRuleId() {
        return saleRebateRuleId;
    }

    public void setSaleRebateRuleId(Long saleRebateRuleId) {
        this.saleRebateRuleId = saleRebateRuleId;
    }

    /**
     * royaltyRate uses millionths like the rebate detail rate, so 30000 means 3%.
     */
    public Long getRoyaltyRate() {
        return royaltyRate;
    }

    public void setRoyaltyRate(Long royaltyRate) {
        this.royaltyRate = royaltyRate;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getRewardIconUrl() {
        return rewardIconUrl;
    }

    public void setRewardIconUrl(String rewardIconUrl) {
        this.rewardIconUrl = rewardIconUrl;
    }

    public Long getBeginAmount() {
        return beginAmount;
    }

    public void setBeginAmount(Long beginAmount) {
        this.beginAmount = beginAmount;
    }

    /**
     * A band with beginAmount 100000 and endAmount 500000 covers channel sales from 1,000 to 5,000
     * yuan. Nothing here checks that the begin amount lies below the end amount.
     */
    public Long getEndAmount() {
        return endAmount;
    }

    public void setEndAmount(Long endAmount) {
        this.endAmount = endAmount;
    }

    public Integer getRoyaltyType() {
        return royaltyType;
    }

    public void setRoyaltyType(Integer royaltyType) {
        this.royaltyType = royaltyType;
    }

    public String getRewardGoodCode() {
        return rewardGoodCode;
    }

    public void setRewardGoodCode(String rewardGoodCode) {
        this.rewardGoodCode = rewardGoodCode;
    }

}
