/*
 * Holds one distributor's account-report row: identity, startPeriodAmount and endPeriodAmount, and
 * several BigDecimal amounts named for receipts, rewards, withdrawals, payments, commissions and
 * refunds. It also carries a report date in String and Date form and a noShowZero flag. Every
 * member is a plain get/set pair. endPeriodAmount is stored rather than computed, so nothing here
 * ties it to the other amounts.
 */
package com.calvatro.finance.model.dto.report;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RepDistributorAccountDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long distributorId;

    private String distributorName;

    /**
     * Nothing checks this against endPeriodAmount; for example, a start of 100 with
     * soReceiveAmount 20 leaves endPeriodAmount at whatever was set, not necessarily 120.
     */
    private BigDecimal startPeriodAmount;

    private BigDecimal soReceiveAmount;

    /**
     * Self and team reward amounts are separate fields, and the type has no total field for them.
     */
    private BigDecimal selfSaleRewardAmount;

    private BigDecimal teamSaleRewardAmount;

    /**
     * withdrawApplyAmount, payRefundAmount and payAmount are each set on their own; none is netted
     * against another here.
     */
    private BigDecimal withdrawApplyAmount;

    private BigDecimal payRefundAmount;

    private BigDecimal payAmount;

    /**
     * Commission and refunded commission are stored apart, so any net figure is left to the
     * caller.
     */
    private BigDecimal representCommissionAmount;

    private BigDecimal representRefundCommissionAmount;

    /**
     * Withdrawal tax and poundage are separate BigDecimals; neither is deducted from
     * withdrawApplyAmount here.
     */
    private BigDecimal withdrawTaxAmount;

    private BigDecimal withdrawPoundageAmount;

    private BigDecimal endPeriodAmount;

    /**
     * Primitive boolean, so it starts false and can never be null, unlike every other field in
     * this class.
     */
    private boolean noShowZero;

    /**
     * reportDateStr and reportDate are independent; setting one leaves the other unchanged.
     */
    private String reportDateStr;

    private Date reportDate;

    /**
     * Cancel and return refunds are two more separate amounts beside payRefundAmount, and none is
     * summed into another.
     */
    private BigDecimal soCancelRefundAmount;

    private BigDecimal soReturnRefundAmount;

    /**
     * The is prefix on a primitive boolean getter gives the JavaBeans property name noShowZero, so
     * binders that follow that convention map it under that name.
     */
    public boolean isNoShowZero() {
        return noShowZero;
    }

    public void setNoShowZero(boolean noShowZero) {
        this.noShowZero = noShowZero;
    }

    public String getReportDateStr() {
        return reportDateStr;
    }

    public void setReportDateStr(String reportDateStr) {
        this.reportDateStr = reportDateStr;
    }

    /**
     * Returns the stored Date itself rather than a copy.
     */
    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public BigDecimal getSoCancelRefundAmount() {
        return soCancelRefundAmount;
    }

    public void setSoCancelRefundAmount(BigDecimal soCancelRefundAmount) {
        this.soCancelRefundAmount = soCancelRefundAmount;
    }

    public BigDecimal getSoReturnRefundAmount() {
        return soReturnRefundAmount;
    }

    public void setSoReturnRefundAmount(BigDecimal soReturnRefundAmount) {
        this.soReturnRefundAmount = soReturnRefundAmount;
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

    public BigDecimal getStartPeriodAmount() {
        return startPeriodAmount;
    }

    public void setStartPeriodAmount(BigDecimal startPeriodAmount) {
        this.startPeriodAmount = startPeriodAmount;
    }

    public BigDecimal getSoReceiveAmount() {
        return soReceiveAmount;
    }

    public void setSoReceiveAmount(BigDecimal soReceiveAmount) {
        this.soReceiveAmount = soReceiveAmount;
    }

    public BigDecimal getSelfSaleRewardAmount() {
        return selfSaleRewardAmount;
    }

    public void setSelfSaleRewardAmount(BigDecimal selfSaleRewardAmount) {
        this.selfSaleRewardAmount = selfSaleRewardAmount;
    }

    public BigDecimal getTeamSaleRewardAmount() {
        return teamSaleRewardAmount;
    }

    public void setTeamSaleRewardAmount(BigDecimal teamSaleRewardAmount) {
        this.teamSaleRewardAmount = teamSaleRewardAmount;
    }

    public BigDecimal getWithdrawApplyAmount() {
        return withdrawApplyAmount;
    }

    public void setWithdrawApplyAmount(BigDecimal withdrawApplyAmount) {
        this.withdrawApplyAmount = withdrawApplyAmount;
    }

    public BigDecimal getPayRefundAmount() {
        return payRefundAmount;
    }

    public void setPayRefundAmount(BigDecimal payRefundAmount) {
        this.payRefundAmount = payRefundAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getRepresentCommissionAmount() {
        return representCommissionAmount;
    }

    public void setRepresentCommissionAmount(BigDecimal representCommissionAmount) {
        this.representCommissionAmount = representCommissionAmount;
    }

    public BigDecimal getRepresentRefundCommissionAmount() {
        return representRefundCommissionAmount;
    }

    public void setRepresentRefundCommissionAmount(BigDecimal representRefundCommissionAmount) {
        this.representRefundCommissionAmount = representRefundCommissionAmount;
    }

    public BigDecimal getWithdrawTaxAmount() {
        return withdrawTaxAmount;
    }

    public void setWithdrawTaxAmount(BigDecimal withdrawTaxAmount) {
        this.withdrawTaxAmount = withdrawTaxAmount;
    }

    public BigDecimal getWithdrawPoundageAmount() {
        return withdrawPoundageAmount;
    }

    public void setWithdrawPoundageAmount(BigDecimal withdrawPoundageAmount) {
        this.withdrawPoundageAmount = withdrawPoundageAmount;
    }

    public BigDecimal getEndPeriodAmount() {
        return endPeriodAmount;
    }

    public void setEndPeriodAmount(BigDecimal endPeriodAmount) {
        this.endPeriodAmount = endPeriodAmount;
    }
}
