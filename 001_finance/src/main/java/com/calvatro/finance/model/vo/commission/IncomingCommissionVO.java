/*
 * Holds one summary of incoming commission amounts as seven BigDecimal fields, filled through
 * setters and read through getters with no logic in between. The total is stored as given. Nothing
 * here adds the six part amounts together, so whoever fills the object must set the total to match
 * the sum its field comment describes.
 */
package com.calvatro.finance.model.vo.commission;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 进项佣金合计VO
 *
 */
public class IncomingCommissionVO implements Serializable {

    // 总收入[元] = [账户余额] + [冻结金额（保证金）] + [未结算（子业务）] + [已结算（子业务）] + [未结算（平台）] + [结算（平台）]
    private BigDecimal totalIncomeAmount;
    // 账户余额
    private BigDecimal accountAmount;
    // 冻结金额（保证金）
    private BigDecimal frozenAmount;
    // 已结算（子业务）
    private BigDecimal totalSettleSubAmount;
    // 未结算（子业务）
    private BigDecimal totalUnsettleSubAmount;
    // 已结算（平台）
    private BigDecimal totalSettleSelfAmount;
    // 未结算（平台）
    private BigDecimal totalUnsettleSelfAmount;


    /**
     * Returns the stored total, or null if the setter was never called; it is not recomputed from
     * the part amounts.
     */
    public BigDecimal getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    /**
     * Later changes to any part amount leave this value untouched, so set it once the parts are
     * final.
     */
    public void setTotalIncomeAmount(BigDecimal totalIncomeAmount) {
        this.totalIncomeAmount = totalIncomeAmount;
    }

    public BigDecimal getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(BigDecimal accountAmount) {
        this.accountAmount = accountAmount;
    }

    /**
     * Every amount here starts null, so code that sums these fields must handle null separately
     * from zero.
     */
    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public BigDecimal getTotalSettleSubAmount() {
        return totalSettleSubAmount;
    }

    public void setTotalSettleSubAmount(BigDecimal totalSettleSubAmount) {
        this.totalSettleSubAmount = totalSettleSubAmount;
    }

    public BigDecimal getTotalUnsettleSubAmount() {
        return totalUnsettleSubAmount;
    }

    public void setTotalUnsettleSubAmount(BigDecimal totalUnsettleSubAmount) {
        this.totalUnsettleSubAmount = totalUnsettleSubAmount;
    }

    public BigDecimal getTotalSettleSelfAmount() {
        return totalSettleSelfAmount;
    }

    public void setTotalSettleSelfAmount(BigDecimal totalSettleSelfAmount) {
        this.totalSettleSelfAmount = totalSettleSelfAmount;
    }

    public BigDecimal getTotalUnsettleSelfAmount() {
        return totalUnsettleSelfAmount;
    }

    public void setTotalUnsettleSelfAmount(BigDecimal totalUnsettleSelfAmount) {
        this.totalUnsettleSelfAmount = totalUnsettleSelfAmount;
    }
}
