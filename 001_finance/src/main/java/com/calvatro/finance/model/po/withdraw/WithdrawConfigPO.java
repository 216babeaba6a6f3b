/*
 * Holds one row of withdrawal settings: minimum amount, daily count cap, an amount reserved for
 * income tax, a restriction mode, payee channel codes, a fee type with two fee detail texts, and a
 * processing mode. Every accessor stores or returns its field as is, so the codes and the JSON fee
 * texts are checked and parsed elsewhere. The class keeps its own id field behind overridden id
 * accessors.
 */
package com.calvatro.finance.model.po.withdraw;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;

public class WithdrawConfigPO extends FinanceBasePo implements Serializable {

	private static final long serialVersionUID = 1L;
    /**
     * Own id field, served by the overridden getId and setId, so calls made through the parent
     * type read and write this field rather than anything the parent keeps.
     */
    private Long id;
    /**
     * 最小提现金额
     */
    private Long minAmount;
    /**
     * 最大每日提现次数
     */
    private Integer maxCount;
    /**
     * 预留金额,计算个人所得税时使用(单位：分)
     */
    private Long contingentIncomeTax;
    /**
     * 提现限制(1无限制 2按收益金额10000递增)
     */
    private Integer withdrawRestrict;
    /**
     * 提现收款方 (1支付宝 2微信 3银行卡)
     */
    private String withdrawPayType;
    /**
     * e.g. {"feeLimit":[{"maxMount":2000.0,"minMount":2000.0}],"fee":[{"mount":2.0}],"oneFee":2.0}
     */
    private String withdrawFeeDetail;

	/** 
     * 提现手续费类型(1单次固定 2满额扣除 
     */
    private Integer withdrawFeeType;

    /**
     * 提现单次固定手续费详情
     */
    private String withdrawFeeFixedDetail;

    /**
     * 提现方式(1手动 2半自动 3全自动
     */
    private Integer withdrawType;


    public Integer getWithdrawFeeType() {
        return withdrawFeeType;
    }

    public void setWithdrawFeeType(Integer withdrawFeeType) {
        this.withdrawFeeType = withdrawFeeType;
    }

    /**
     * Raw text as stored; nothing here ties the fee type code to either detail string, so both
     * this and withdrawFeeDetail may be set at once.
     */
    public String getWithdrawFeeFixedDetail() {
        return withdrawFeeFixedDetail;
    }

    public void setWithdrawFeeFixedDetail(String withdrawFeeFixedDetail) {
        this.withdrawFeeFixedDetail = withdrawFeeFixedDetail;
    }

    @Override
    public Long getId() {
        return id;
    }
    @Override
    public void setId(Long id) {
        this.id = id;
    }
    public Long getMinAmount() {
        return minAmount;
    }
    public void setMinAmount(Long minAmount) {
        this.minAmount = minAmount;
    }
    public Integer getMaxCount() {
        return maxCount;
    }
    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }
    public Integer getWithdrawRestrict() {
        return withdrawRestrict;
    }
    public void setWithdrawRestrict(Integer withdrawRestrict) {
        this.withdrawRestrict = withdrawRestrict;
    }
    public String getWithdrawPayType() {
        return withdrawPayType;
    }
    public void setWithdrawPayType(String withdrawPayType) {
        this.withdrawPayType = withdrawPayType;
    }
    /**
     * Returns the raw fee JSON unparsed; per the field's example it holds a feeLimit array, a fee
     * array and a oneFee value, and its shape is not checked here.
     */
    public String getWithdrawFeeDetail() {
        return withdrawFeeDetail;
    }
    public void setWithdrawFeeDetail(String withdrawFeeDetail) {
        this.withdrawFeeDetail = withdrawFeeDetail;
    }
    /**
     * Per the field comment this amount is in cents; it is a Long, so it carries no fractional
     * part and callers must not treat it as whole currency units.
     */
    public Long getContingentIncomeTax() {
        return contingentIncomeTax;
    }
    public void setContingentIncomeTax(Long contingentIncomeTax) {
        this.contingentIncomeTax = contingentIncomeTax;
    }

    public Integer getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(Integer withdrawType) {
        this.withdrawType = withdrawType;
    }
}
