/*
 * Holds one statistics record for a merchant, pay method and bill date: six identifying fields
 * plus twenty-four BigDecimal totals. Most totals come in Recv and Actual pairs sharing a prefix,
 * such as ckAgreementRecvAmt with ckAgreementActualAmt. orderProductRecvAmt and
 * orderFreightRecvAmt have no Actual counterpart. Every accessor reads or writes its field
 * directly, so no total is computed here and no pair is kept consistent. Whoever fills the object
 * supplies each value, and any value not supplied stays null.
 */
package com.calvatro.finance.model.po.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table merchant_check_statistics; the audit columns come from BasePO.
 */
public class MerchantCheckStatisticsPO extends BasePO implements Serializable {

    /**
     * Kept at 1 so instances serialized earlier still deserialize. Changing this value makes those
     * stored forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * merchantNo and merchantId are two separate identifiers. Setting one neither fills nor checks
     * the other.
     */
    private String merchantNo;

    /**
     * This is a boxed Integer code and is null until set. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer payMethod;

    /**
     * statisticsNo is a free String, and its uniqueness is not checked here.
     */
    private String statisticsNo;

    /**
     * This mutable Date is stored by reference. A caller that reuses and changes the same Date
     * object shifts this record's bill date too.
     */
    private Date billDate;

    private Long merchantId;

    private String merchantName;

    /**
     * The product and freight receivable amounts are held apart from recvAmountTotal. With 100.00
     * and 8.00 set, recvAmountTotal stays at whatever was last set rather than 108.00, unless the
     * caller sets it.
     */
    private BigDecimal orderProductRecvAmt;

    private BigDecimal orderFreightRecvAmt;

    private BigDecimal recvAmountTotal;

    /**
     * actualAmountTotal is independent of recvAmountTotal, and the class holds no rule relating
     * them.
     */
    private BigDecimal actualAmountTotal;

    /**
     * The ck fields split amounts into three prefix groups, Agreement, AmountDiff and Unilateral,
     * each with a Recv and an Actual value. Nothing checks that the three groups add up to the
     * totals above.
     */
    private BigDecimal ckAgreementRecvAmt;

    private BigDecimal ckAgreementActualAmt;

    private BigDecimal ckAmountDiffRecvAmt;

    private BigDecimal ckAmountDiffActualAmt;

    private BigDecimal ckUnilateralRecvAmt;

    private BigDecimal ckUnilateralActualAmt;

    /**
     * The period fields currPeriodDiff, periodEndDiff, periodPreDiff and currPeriodInDiff form
     * four independent Recv and Actual pairs. No rule such as pre plus current equals end is
     * applied when any of them is set.
     */
    private BigDecimal currPeriodDiffRecvAmt;

    private BigDecimal currPeriodDiffActualAmt;

    private BigDecimal periodEndDiffRecvAmt;

    private BigDecimal periodEndDiffActualAmt;

    private BigDecimal periodPreDiffRecvAmt;

    private BigDecimal periodPreDiffActualAmt;

    private BigDecimal currPeriodInDiffRecvAmt;

    private BigDecimal currPeriodInDiffActualAmt;

    /**
     * The diffCk fields share a prefix with the ck groups only. No value is copied or derived
     * between, for example, diffCkAgreementRecvAmt and ckAgreementRecvAmt.
     */
    private BigDecimal diffCkAgreementRecvAmt;

    private BigDecimal diffCkAgreementActualAmt;

    private BigDecimal diffCkAmountDiffRecvAmt;

    private BigDecimal diffCkAmountDiffActualAmt;

    private BigDecimal diffCkUnilateralRecvAmt;

    private BigDecimal diffCkUnilateralActualAmt;

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so callers cannot alter the amount
     * through this getter.
     */
    public BigDecimal getOrderProductRecvAmt() {
        return orderProductRecvAmt;
    }

    public void setOrderProductRecvAmt(BigDecimal orderProductRecvAmt) {
        this.orderProductRecvAmt = orderProductRecvAmt;
    }

    public BigDecimal getOrderFreightRecvAmt() {
        return orderFreightRecvAmt;
    }

    public void setOrderFreightRecvAmt(BigDecimal orderFreightRecvAmt) {
        this.orderFreightRecvAmt = orderFreightRecvAmt;
    }

    public BigDecimal getRecvAmountTotal() {
        return recvAmountTotal;
    }

    /**
     * Setting the total leaves orderProductRecvAmt and orderFreightRecvAmt as they were.
     */
    public void setRecvAmountTotal(BigDecimal recvAmountTotal) {
        this.recvAmountTotal = recvAmountTotal;
    }

    public BigDecimal getActualAmountTotal() {
        return actualAmountTotal;
    }

    public void setActualAmountTotal(BigDecimal actualAmountTotal) {
        this.actualAmountTotal = actualAmountTotal;
    }

    public BigDecimal getCkAgreementRecvAmt() {
        return ckAgreementRecvAmt;
    }

    public void setCkAgreementRecvAmt(BigDecimal ckAgreementRecvAmt) {
        this.ckAgreementRecvAmt = ckAgreementRecvAmt;
    }

    public BigDecimal getCkAgreementActualAmt() {
        return ckAgreementActualAmt;
    }

    public void setCkAgreementActualAmt(BigDecimal ckAgreementActualAmt) {
        this.ckAgreementActualAmt = ckAgreementActualAmt;
    }

    public BigDecimal getCkAmountDiffRecvAmt() {
        return ckAmountDiffRecvAmt;
    }

    public void setCkAmountDiffRecvAmt(BigDecimal ckAmountDiffRecvAmt) {
        this.ckAmountDiffRecvAmt = ckAmountDiffRecvAmt;
    }

    public BigDecimal getCkAmountDiffActualAmt() {
        return ckAmountDiffActualAmt;
    }

    public void setCkAmountDiffActualAmt(BigDecimal ckAmountDiffActualAmt) {
        this.ckAmountDiffActualAmt = ckAmountDiffActualAmt;
    }

    public BigDecimal getCkUnilateralRecvAmt() {
        return ckUnilateralRecvAmt;
    }

    public void setCkUnilateralRecvAmt(BigDecimal ckUnilateralRecvAmt) {
        this.ckUnilateralRecvAmt = ckUnilateralRecvAmt;
    }

    public BigDecimal getCkUnilateralActualAmt() {
        return ckUnilateralActualAmt;
    }

    public void setCkUnilateralActualAmt(BigDecimal ckUnilateralActualAmt) {
        this.ckUnilateralActualAmt = ckUnilateralActualAmt;
    }

    public BigDecimal getCurrPeriodDiffRecvAmt() {
        return currPeriodDiffRecvAmt;
    }

    public void setCurrPeriodDiffRecvAmt(BigDecimal currPeriodDiffRecvAmt) {
        this.currPeriodDiffRecvAmt = currPeriodDiffRecvAmt;
    }

    /**
     * Compare these amounts with compareTo, because equals treats 0 and 0.00 as different. A zero
     * check with equals(BigDecimal.ZERO) therefore fails on 0.00.
     */
    public BigDecimal getCurrPeriodDiffActualAmt() {
        return currPeriodDiffActualAmt;
    }

    public void setCurrPeriodDiffActualAmt(BigDecimal currPeriodDiffActualAmt) {
        this.currPeriodDiffActualAmt = currPeriodDiffActualAmt;
    }

    public BigDecimal getPeriodEndDiffRecvAmt() {
        return periodEndDiffRecvAmt;
    }

    public void setPeriodEndDiffRecvAmt(BigDecimal periodEndDiffRecvAmt) {
        this.periodEndDiffRecvAmt = periodEndDiffRecvAmt;
    }

    public BigDecimal getPeriodEndDiffActualAmt() {
        return periodEndDiffActualAmt;
    }

    public void setPeriodEndDiffActualAmt(BigDecimal periodEndDiffActualAmt) {
        this.periodEndDiffActualAmt = periodEndDiffActualAmt;
    }

    public BigDecimal getPeriodPreDiffRecvAmt() {
        return periodPreDiffRecvAmt;
    }

    public void setPeriodPreDiffRecvAmt(BigDecimal periodPreDiffRecvAmt) {
        this.periodPreDiffRecvAmt = periodPreDiffRecvAmt;
    }

    public BigDecimal getPeriodPreDiffActualAmt() {
        return periodPreDiffActualAmt;
    }

    public void setPeriodPreDiffActualAmt(BigDecimal periodPreDiffActualAmt) {
        this.periodPreDiffActualAmt = periodPreDiffActualAmt;
    }

    public BigDecimal getCurrPeriodInDiffRecvAmt() {
        return currPeriodInDiffRecvAmt;
    }

    public void setCurrPeriodInDiffRecvAmt(BigDecimal currPeriodInDiffRecvAmt) {
        this.currPeriodInDiffRecvAmt = currPeriodInDiffRecvAmt;
    }

    public BigDecimal getCurrPeriodInDiffActualAmt() {
        return currPeriodInDiffActualAmt;
    }

    public void setCurrPeriodInDiffActualAmt(BigDecimal currPeriodInDiffActualAmt) {
        this.currPeriodInDiffActualAmt = currPeriodInDiffActualAmt;
    }

    public BigDecimal getDiffCkAgreementRecvAmt() {
        return diffCkAgreementRecvAmt;
    }

    public void setDiffCkAgreementRecvAmt(BigDecimal diffCkAgreementRecvAmt) {
        this.diffCkAgreementRecvAmt = diffCkAgreementRecvAmt;
    }

    public BigDecimal getDiffCkAgreementActualAmt() {
        return diffCkAgreementActualAmt;
    }

    public void setDiffCkAgreementActualAmt(BigDecimal diffCkAgreementActualAmt) {
        this.diffCkAgreementActualAmt = diffCkAgreementActualAmt;
    }

    public BigDecimal getDiffCkAmountDiffRecvAmt() {
        return diffCkAmountDiffRecvAmt;
    }

    public void setDiffCkAmountDiffRecvAmt(BigDecimal diffCkAmountDiffRecvAmt) {
        this.diffCkAmountDiffRecvAmt = diffCkAmountDiffRecvAmt;
    }

    public BigDecimal getDiffCkAmountDiffActualAmt() {
        return diffCkAmountDiffActualAmt;
    }

    public void setDiffCkAmountDiffActualAmt(BigDecimal diffCkAmountDiffActualAmt) {
        this.diffCkAmountDiffActualAmt = diffCkAmountDiffActualAmt;
    }

    public BigDecimal getDiffCkUnilateralRecvAmt() {
        return diffCkUnilateralRecvAmt;
    }

    public void setDiffCkUnilateralRecvAmt(BigDecimal diffCkUnilateralRecvAmt) {
        this.diffCkUnilateralRecvAmt = diffCkUnilateralRecvAmt;
    }

    public BigDecimal getDiffCkUnilateralActualAmt() {
        return diffCkUnilateralActualAmt;
    }

    /**
     * This is the last of the pairs. Like every setter in the class, it accepts null and stores
     * the value unchanged.
     */
    public void setDiffCkUnilateralActualAmt(BigDecimal diffCkUnilateralActualAmt) {
        this.diffCkUnilateralActualAmt = diffCkUnilateralActualAmt;
    }
}
