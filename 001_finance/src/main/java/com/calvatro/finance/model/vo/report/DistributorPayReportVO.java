/*
 * Carries one distributor's commission and payout figures for a report period, along with the
 * query options that select and shape that report. Every value sits in a plain field reached
 * through a matching getter and setter. There is no computation, validation or default, so each
 * BigDecimal amount stays null until a caller sets it. Paired forms such as reportTime with
 * reportTimeYYYYMM, and distributorId with distributorIdStr, are stored separately and never
 * derived from each other here.
 */
package com.calvatro.finance.model.vo.report;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Only the implicit constructor exists, so a new instance starts with every reference field null
 * and isExport false.
 */
public class DistributorPayReportVO {
    private Long id;

    private Long distributorId;

    private String distributorName;

    /**
     * Amounts are BigDecimal so currency values keep their exact decimal scale; nothing in this
     * class rounds or sums them.
     */
    private BigDecimal saleCommissionAmount;

    private BigDecimal monthlyRewardAmount;

    private BigDecimal extraRewardAmount;

    /**
     * Like the other amounts, this gets no default, so a reader must treat null as unset rather
     * than as zero.
     */
    private BigDecimal marketingFreeAmount;
    //销售广告费退款
    private BigDecimal commissionRayRefundAmount;
    //销售提成退款-订单取消
    private BigDecimal commissionRefundOrderCancelAmount;

    /**
     * Kept as its own amount beside the order-cancel refund above; the two are never combined in
     * this class.
     */
    private BigDecimal commissionRefundReturnGoodsAmount;
    //应提金额
    private BigDecimal commissionPayAmount;
    //提现金额
    private BigDecimal commissionWithdrawalAmount;
    //个人所得税
    private BigDecimal commissionWithdrawalIncomeTaxAmount;
    //手续费
    private BigDecimal commissionWithdrawalPoundageAmount;
    //期初余额
    private BigDecimal startPeriodAmount;
    //期末余额
    private BigDecimal endPeriodAmount;
    //总应付款
    private BigDecimal totalPayableAmount;
    //实付款
    private BigDecimal totalPaidAmount;

    /**
     * Spring binds a request string to this Date at day precision only, so the bound value has no
     * time of day, and a string in any other pattern fails to bind.
     */
    @DateTimeFormat(
            pattern = "yyyy-MM-dd"
    )
    private Date reportTime;

    /**
     * The getter isExport() and the setter setExport() make the JavaBean property name export, not
     * isExport, so request binding and bean tooling address it as export.
     */
    private boolean isExport;

    /**
     * A year-month string held apart from reportTime; nothing here formats one from the other, so
     * a caller that needs both must set both.
     */
    private String reportTimeYYYYMM;

    /**
     * Text form of a distributor id, set separately from distributorId; this class does no parsing
     * between them.
     */
    private String distributorIdStr;

    /**
     * An Integer rather than a boolean, so it can stay null when not supplied; its values are not
     * interpreted here.
     */
    private Integer noShowAmountZero;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public BigDecimal getSaleCommissionAmount() {
        return saleCommissionAmount;
    }

    public void setSaleCommissionAmount(BigDecimal saleCommissionAmount) {
        this.saleCommissionAmount = saleCommissionAmount;
    }

    public BigDecimal getMonthlyRewardAmount() {
        return monthlyRewardAmount;
    }

    public void setMonthlyRewardAmount(BigDecimal monthlyRewardAmount) {
        this.monthlyRewardAmount = monthlyRewardAmount;
    }

    public BigDecimal getExtraRewardAmount() {
        return extraRewardAmount;
    }

    public void setExtraRewardAmount(BigDecimal extraRewardAmount) {
        this.extraRewardAmount = extraRewardAmount;
    }

    public BigDecimal getMarketingFreeAmount() {
        return marketingFreeAmount;
    }

    public void setMarketingFreeAmount(BigDecimal marketingFreeAmount) {
        this.marketingFreeAmount = marketingFreeAmount;
    }

    public BigDecimal getCommissionRayRefundAmount() {
        return commissionRayRefundAmount;
    }

    public void setCommissionRayRefundAmount(BigDecimal commissionRayRefundAmount) {
        this.commissionRayRefundAmount = commissionRayRefundAmount;
    }

    public BigDecimal getCommissionRefundOrderCancelAmount() {
        return commissionRefundOrderCancelAmount;
    }

    public void setCommissionRefundOrderCancelAmount(BigDecimal commissionRefundOrderCancelAmount) {
        this.commissionRefundOrderCancelAmount = commissionRefundOrderCancelAmount;
    }

    public BigDecimal getCommissionRefundReturnGoodsAmount() {
        return commissionRefundReturnGoodsAmount;
    }

    public void setCommissionRefundReturnGoodsAmount(BigDecimal commissionRefundReturnGoodsAmount) {
        this.commissionRefundReturnGoodsAmount = commissionRefundReturnGoodsAmount;
    }

    public BigDecimal getCommissionPayAmount() {
        return commissionPayAmount;
    }

    public void setCommissionPayAmount(BigDecimal commissionPayAmount) {
        this.commissionPayAmount = commissionPayAmount;
    }

    public BigDecimal getCommissionWithdrawalAmount() {
        return commissionWithdrawalAmount;
    }

    public void setCommissionWithdrawalAmount(BigDecimal commissionWithdrawalAmount) {
        this.commissionWithdrawalAmount = commissionWithdrawalAmount;
    }

    public BigDecimal getCommissionWithdrawalIncomeTaxAmount() {
        return commissionWithdrawalIncomeTaxAmount;
    }

    public void setCommissionWithdrawalIncomeTaxAmount(BigDecimal commissionWithdrawalIncomeTaxAmount) {
        this.commissionWithdrawalIncomeTaxAmount = commissionWithdrawalIncomeTaxAmount;
    }

    public BigDecimal getCommissionWithdrawalPoundageAmount() {
        return commissionWithdrawalPoundageAmount;
    }

    public void setCommissionWithdrawalPoundageAmount(BigDecimal commissionWithdrawalPoundageAmount) {
        this.commissionWithdrawalPoundageAmount = commissionWithdrawalPoundageAmount;
    }

    public BigDecimal getStartPeriodAmount() {
        return startPeriodAmount;
    }

    public void setStartPeriodAmount(BigDecimal startPeriodAmount) {
        this.startPeriodAmount = startPeriodAmount;
    }

    public BigDecimal getEndPeriodAmount() {
        return endPeriodAmount;
    }

    public void setEndPeriodAmount(BigDecimal endPeriodAmount) {
        this.endPeriodAmount = endPeriodAmount;
    }

    public BigDecimal getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public void setTotalPayableAmount(BigDecimal totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    public BigDecimal getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(BigDecimal totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    /**
     * Returns the same Date instance that was stored, so a caller that mutates it also changes the
     * value held by this object.
     */
    public Date getReportTime() {
        return reportTime;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Boolean getter with the is prefix; because the field is a primitive, it reads false when
     * never set.
     */
    public boolean isExport() {
        return isExport;
    }

    public void setExport(boolean export) {
        isExport = export;
    }

    public String getReportTimeYYYYMM() {
        return reportTimeYYYYMM;
    }

    public void setReportTimeYYYYMM(String reportTimeYYYYMM) {
        this.reportTimeYYYYMM = reportTimeYYYYMM;
    }

    public String getDistributorIdStr() {
        return distributorIdStr;
    }

    public void setDistributorIdStr(String distributorIdStr) {
        this.distributorIdStr = distributorIdStr;
    }

    /**
     * May return null, so a caller that unboxes it to int must check first or get a
     * NullPointerException.
     */
    public Integer getNoShowAmountZero() {
        return noShowAmountZero;
    }

    public void setNoShowAmountZero(Integer noShowAmountZero) {
        this.noShowAmountZero = noShowAmountZero;
    }

}
