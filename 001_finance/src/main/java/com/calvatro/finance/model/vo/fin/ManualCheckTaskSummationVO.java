/*
 * Collects summary figures for a manual check task: counts of normal, abnormal and rolled-in
 * abnormal orders and of abnormal bills, per-category lists of ReconciliationVueVO, and paid and
 * income totals for abnormal bills. It is a plain class, not a BaseVO, with accessors only; every
 * value is set from outside and none is derived from another.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;

import java.math.BigDecimal;
import java.util.List;

public class ManualCheckTaskSummationVO {
    /**
     * Counts are boxed Long, so an unset count reads null, not zero.
     */
    private Long normalOrderCount;
    private Long abnormalOrderCount;
    private Long abnormalBillCount;
    private Long rollInAbnormalOrderCount;
    /**
     * List setters keep the caller's list reference and getters return it as is, so later changes
     * to that list show through this object.
     */
    private List<BillSummation> billSummation;

    private List<ReconciliationVueVO> normalOrderSummaction;
    private List<ReconciliationVueVO> abnormalOrderSummaction;
    /**
     * Like the counts, these lists are null until set, so readers must handle null as well as
     * empty.
     */
    private List<ReconciliationVueVO> abnormalRollInOrderSummaction;

    /**
     * These totals are separate from the entries in billSummation: two entries with paid amounts
     * 10 and 20 leave this field null unless a caller sets it to 30.
     */
    private BigDecimal abnormalBillPaidAmount;

    private BigDecimal abnormalBillIncomeAmount;

    public BigDecimal getAbnormalBillPaidAmount() {
        return abnormalBillPaidAmount;
    }

    public void setAbnormalBillPaidAmount(BigDecimal abnormalBillPaidAmount) {
        this.abnormalBillPaidAmount = abnormalBillPaidAmount;
    }

    public BigDecimal getAbnormalBillIncomeAmount() {
        return abnormalBillIncomeAmount;
    }

    public void setAbnormalBillIncomeAmount(BigDecimal abnormalBillIncomeAmount) {
        this.abnormalBillIncomeAmount = abnormalBillIncomeAmount;
    }

    public Long getNormalOrderCount() {
        return normalOrderCount;
    }

    public void setNormalOrderCount(Long normalOrderCount) {
        this.normalOrderCount = normalOrderCount;
    }

    public Long getAbnormalOrderCount() {
        return abnormalOrderCount;
    }

    public void setAbnormalOrderCount(Long abnormalOrderCount) {
        this.abnormalOrderCount = abnormalOrderCount;
    }

    public Long getAbnormalBillCount() {
        return abnormalBillCount;
    }

    public void setAbnormalBillCount(Long abnormalBillCount) {
        this.abnormalBillCount = abnormalBillCount;
    }

    public Long getRollInAbnormalOrderCount() {
        return rollInAbnormalOrderCount;
    }

    public void setRollInAbnormalOrderCount(Long rollInAbnormalOrderCount) {
        this.rollInAbnormalOrderCount = rollInAbnormalOrderCount;
    }

    public List<BillSummation> getBillSummation() {
        return billSummation;
    }

    public void setBillSummation(List<BillSummation> billSummation) {
        this.billSummation = billSummation;
    }

    public List<ReconciliationVueVO> getNormalOrderSummaction() {
        return normalOrderSummaction;
    }

    public void setNormalOrderSummaction(List<ReconciliationVueVO> normalOrderSummaction) {
        this.normalOrderSummaction = normalOrderSummaction;
    }

    public List<ReconciliationVueVO> getAbnormalOrderSummaction() {
        return abnormalOrderSummaction;
    }

    public void setAbnormalOrderSummaction(List<ReconciliationVueVO> abnormalOrderSummaction) {
        this.abnormalOrderSummaction = abnormalOrderSummaction;
    }

    public List<ReconciliationVueVO> getAbnormalRollInOrderSummaction() {
        return abnormalRollInOrderSummaction;
    }

    public void setAbnormalRollInOrderSummaction(List<ReconciliationVueVO> abnormalRollInOrderSummaction) {
        this.abnormalRollInOrderSummaction = abnormalRollInOrderSummaction;
    }

    /**
     * Static nested, so it can be created without an outer instance; each entry pairs a paid
     * amount with an income amount, using the same field names as the outer totals.
     */
    public static class BillSummation {
        private BigDecimal abnormalBillPaidAmount;

        private BigDecimal abnormalBillIncomeAmount;

        public BigDecimal getAbnormalBillPaidAmount() {
            return abnormalBillPaidAmount;
        }

        public void setAbnormalBillPaidAmount(BigDecimal abnormalBillPaidAmount) {
            this.abnormalBillPaidAmount = abnormalBillPaidAmount;
        }

        public BigDecimal getAbnormalBillIncomeAmount() {
            return abnormalBillIncomeAmount;
        }

        public void setAbnormalBillIncomeAmount(BigDecimal abnormalBillIncomeAmount) {
            this.abnormalBillIncomeAmount = abnormalBillIncomeAmount;
        }
    }
}
