/*
 * Bundles one page of commission order rows with two summary amounts, so one object can carry both
 * a list view and its totals. The class only stores values: nothing checks that the totals match
 * the rows on the page.
 */
package com.calvatro.finance.model.dto.reconciliateCommission;

import com.calvatro.page.PageResult;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @desc 分销佣金--我的全部-佣金明细
 */
public class CommisionIncomeDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * 分销佣金--我的全部-佣金明细
     */
    private PageResult<CommisionOrderOutputDTO> commissionDetail;
    // 已回款金额
    private BigDecimal withdrawActualTotalAmount;
    /** 佣金金额 */
    private BigDecimal commissionAmount;

    /**
     * Returns the stored PageResult itself rather than a copy, so a caller's changes to it also
     * show through this object.
     */
    public PageResult<CommisionOrderOutputDTO> getCommissionDetail() {
        return commissionDetail;
    }

    public void setCommissionDetail(PageResult<CommisionOrderOutputDTO> commissionDetail) {
        this.commissionDetail = commissionDetail;
    }


    /**
     * Unset amounts stay null, and nothing here defaults them to zero.
     */
    public BigDecimal getWithdrawActualTotalAmount() {
        return withdrawActualTotalAmount;
    }

    public void setWithdrawActualTotalAmount(BigDecimal withdrawActualTotalAmount) {
        this.withdrawActualTotalAmount = withdrawActualTotalAmount;
    }

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(BigDecimal commissionAmount) {
        this.commissionAmount = commissionAmount;
    }
}
