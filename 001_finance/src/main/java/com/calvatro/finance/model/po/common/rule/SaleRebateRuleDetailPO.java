/*
 * Holds one row of a sales rebate rule. It points to its rule through saleRebateRuleId, tags the
 * rebate type, and pairs a commission level with a sales amount, a commission rate and a prize
 * description. Amounts and rates are stored as whole numbers in fixed units, so the record itself
 * does no arithmetic.
 */
package com.calvatro.finance.model.po.common.rule;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;

/**
 * 销售返利规则明细model
 *
 */
public class SaleRebateRuleDetailPO extends FinanceBasePo implements Serializable{

    private static final long serialVersionUID = 683091765684284642L;

    /**
     * id
     */
    private Long id;
    /**
     * 销售返利类型(1购买返利2阶梯返利3好友裂变)
     */
    private Integer saleRebateType;
    /**
     * 销售返利规则id
     */
    private Long saleRebateRuleId;
    /**
     * 佣金等级
     */
    private Integer commissionLevel;
    /**
     * 销售金额  单位: 分
     */
    private Long saleAmount;
    /**
     * 佣金率  单位：百万分之一   (用BigDecimal接收)
     */
    private Long commissionRate;

    /**
     * 奖励
     */
    private String prize;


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

    public Integer getCommissionLevel() {
        return commissionLevel;
    }

    public void setCommissionLevel(Integer commissionLevel) {
        this.commissionLevel = commissionLevel;
    }

    /**
     * saleAmount is counted in fen, so 12345 stands for 123.45 yuan.
     */
    public Long getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(Long saleAmount) {
        this.saleAmount = saleAmount;
    }

    /**
     * commissionRate counts millionths, so 50000 means 50000 / 1,000,000 = 5%. Dividing it as a
     * BigDecimal, as the field note asks, keeps that value exact.
     */
    public Long getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(Long commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public Integer getSaleRebateType() {
        return saleRebateType;
    }

    public void setSaleRebateType(Integer saleRebateType) {
        this.saleRebateType = saleRebateType;
    }

}
