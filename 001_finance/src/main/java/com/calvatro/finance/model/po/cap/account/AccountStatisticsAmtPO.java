/*
 * Carries two exact decimal amounts, a total income and a frozen amount, set and read
 * independently. Neither is derived from the other.
 */
package com.calvatro.finance.model.po.cap.account;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table account_statistics_amt; the audit columns come from BasePO.
 */
public class AccountStatisticsAmtPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unset amounts read back as null rather than zero, so callers summing them have to handle
     * null first.
     */
    private BigDecimal totalIncomeAmt;

    private BigDecimal frozenAmount;

    public BigDecimal getTotalIncomeAmt() {
        return totalIncomeAmt;
    }

    public void setTotalIncomeAmt(BigDecimal totalIncomeAmt) {
        this.totalIncomeAmt = totalIncomeAmt;
    }

    public BigDecimal getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(BigDecimal frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
