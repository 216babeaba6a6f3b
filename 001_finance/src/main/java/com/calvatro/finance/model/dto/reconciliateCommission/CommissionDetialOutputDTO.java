/*
 * Holds one month's commission summary: a month number, display name and year-month text, with
 * income and reward totals and a page of detail rows. The three month fields are independent, and
 * none is parsed from or checked against another. Every field starts null until set.
 */
package com.calvatro.finance.model.dto.reconciliateCommission;

import com.calvatro.page.PageResult;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @desc 分销佣金--详情
 */
public class CommissionDetialOutputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored on its own. No code here adds it into totalIncomeAmount.
     */
    private BigDecimal representRewardAmount; //代表的奖励金额
    /**
     * 实例ID *
     */
    private Long entityId;

    /**
     * The detail rows use ReconciliateCommissionDetialOutputDTO, a different element type from the
     * order rows used elsewhere.
     */
    private PageResult<ReconciliateCommissionDetialOutputDTO> pageResult;

    /**
     * 月份
     */
    private Integer countMonth;

    /**
     * 月份名称
     */
    private String monthName;

    /**
     * 年月 *
     */
    private String yearMonth;

    /**
     * 总收入金额
     */
    private BigDecimal totalIncomeAmount;

    /**
     * 佣金金额
     */
    private BigDecimal selfCommissionAmount;

    /**
     * 激励金额
     */
    private BigDecimal rewardAmount;

    /**
     * 下级激励金额
     */
    private BigDecimal subRewardAmount;

    /**
     * 广告激励 *
     */
    private BigDecimal advertiseRewardAmount;

    /**
     * Declared explicitly so that no-argument construction stays available if another constructor
     * is added. Without it, adding one would remove the implicit default that bean-style mapping
     * frameworks typically call.
     */
    public CommissionDetialOutputDTO() {

    }


    /**
     * A String with no format check. Sorting by it matches chronological order only when every
     * value uses the same zero-padded layout, since strings compare character by character and
     * '10' sorts before '9'.
     */
    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public BigDecimal getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public void setTotalIncomeAmount(BigDecimal totalIncomeAmount) {
        this.totalIncomeAmount = totalIncomeAmount;
    }

    public BigDecimal getAdvertiseRewardAmount() {
        return advertiseRewardAmount;
    }

    public void setAdvertiseRewardAmount(BigDecimal advertiseRewardAmount) {
        this.advertiseRewardAmount = advertiseRewardAmount;
    }

    public BigDecimal getSubRewardAmount() {
        return subRewardAmount;
    }

    public void setSubRewardAmount(BigDecimal subRewardAmount) {
        this.subRewardAmount = subRewardAmount;
    }


    /**
     * May be null. Nothing limits it to 1 through 12 or keeps it consistent with yearMonth.
     */
    public Integer getCountMonth() {
        return countMonth;
    }

    public void setCountMonth(Integer countMonth) {
        this.countMonth = countMonth;
    }

    public BigDecimal getSelfCommissionAmount() {
        return selfCommissionAmount;
    }

    public void setSelfCommissionAmount(BigDecimal selfCommissionAmount) {
        this.selfCommissionAmount = selfCommissionAmount;
    }

    public BigDecimal getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(BigDecimal rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public PageResult<ReconciliateCommissionDetialOutputDTO> getPageResult() {
        return pageResult;
    }

    public void setPageResult(PageResult<ReconciliateCommissionDetialOutputDTO> pageResult) {
        this.pageResult = pageResult;
    }

    public BigDecimal getRepresentRewardAmount() {
        return representRewardAmount;
    }

    public void setRepresentRewardAmount(BigDecimal representRewardAmount) {
        this.representRewardAmount = representRewardAmount;
    }
}
