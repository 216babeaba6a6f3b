/*
 * Holds a date range, a voucher code, a store list, a grouping code and four type arrays next to
 * three amount families (with tax, without tax, tax) and a gross profit, all in one mutable
 * serializable bean. Getters and setters pass references straight through with no copying or
 * validation, so arrays and lists are shared with callers. Amounts are BigDecimal and start as
 * null, so arithmetic on an unset one throws NullPointerException.
 */
package com.calvatro.finance.model.dto.voucher;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class VoucherDetailDTO implements Serializable {
    /**
     * Explicit at 1, so adding fields keeps older serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    private Date startDate;

    private Date endDate;

    private String voucherCode;

    private List<Long> merchantStoreList;

    /**
     * Grouping type is a bare Integer code with no enum bounding it here; null means unset.
     */
    private Integer groupbyType;

    /**
     * The four Integer[] type arrays are stored by reference: a caller that edits an array after
     * calling the setter changes this bean, and null stays distinct from an empty array.
     */
    private Integer[] turnoverDetailTypes1;

    private Integer[] turnoverDetailTypes2;

    private Integer[] saleDetailTypes1;

    private Integer[] saleDetailTypes2;

    private Integer sourceOrderType;

    /**
     * amount1 and amount2 each have with-tax, without-tax and tax fields; nothing here enforces
     * withTax = withoutTax + tax (for example 113.00 = 100.00 + 13.00), and the three are set
     * independently.
     */
    private BigDecimal amount1WithTax;

    private BigDecimal amount1WithoutTax;

    private BigDecimal amount1Tax;

    private BigDecimal amount2WithTax;

    private BigDecimal amount2WithoutTax;

    private BigDecimal amount2Tax;

    /**
     * The settle fields repeat the three-way split for amount1 only; this bean has no amount2
     * settle counterpart.
     */
    private BigDecimal amount1SettleWithTax;

    private BigDecimal amount1SettleWithoutTax;

    private BigDecimal amount1SettleTax;

    /**
     * Gross profit is stored, not derived from the amounts above, so setting the amounts does not
     * update it.
     */
    private BigDecimal grossProfit;

    /**
     * merchantId is a single Long next to merchantStoreList; both can be set at once, and nothing
     * here makes them agree.
     */
    private Long merchantId;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public List<Long> getMerchantStoreList() {
        return merchantStoreList;
    }

    public void setMerchantStoreList(List<Long> merchantStoreList) {
        this.merchantStoreList = merchantStoreList;
    }

    public Integer getGroupbyType() {
        return groupbyType;
    }

    public void setGroupbyType(Integer groupbyType) {
        this.groupbyType = groupbyType;
    }

    /**
     * Returns the internal array itself, not a copy, so writes into it alter the bean.
     */
    public Integer[] getTurnoverDetailTypes1() {
        return turnoverDetailTypes1;
    }

    public void setTurnoverDetailTypes1(Integer[] turnoverDetailTypes1) {
        this.turnoverDetailTypes1 = turnoverDetailTypes1;
    }

    public Integer[] getTurnoverDetailTypes2() {
        return turnoverDetailTypes2;
    }

    public void setTurnoverDetailTypes2(Integer[] turnoverDetailTypes2) {
        this.turnoverDetailTypes2 = turnoverDetailTypes2;
    }

    public Integer[] getSaleDetailTypes1() {
        return saleDetailTypes1;
    }

    public void setSaleDetailTypes1(Integer[] saleDetailTypes1) {
        this.saleDetailTypes1 = saleDetailTypes1;
    }

    public Integer[] getSaleDetailTypes2() {
        return saleDetailTypes2;
    }

    public void setSaleDetailTypes2(Integer[] saleDetailTypes2) {
        this.saleDetailTypes2 = saleDetailTypes2;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public BigDecimal getAmount1WithTax() {
        return amount1WithTax;
    }

    public void setAmount1WithTax(BigDecimal amount1WithTax) {
        this.amount1WithTax = amount1WithTax;
    }

    public BigDecimal getAmount1WithoutTax() {
        return amount1WithoutTax;
    }

    public void setAmount1WithoutTax(BigDecimal amount1WithoutTax) {
        this.amount1WithoutTax = amount1WithoutTax;
    }

    public BigDecimal getAmount1Tax() {
        return amount1Tax;
    }

    public void setAmount1Tax(BigDecimal amount1Tax) {
        this.amount1Tax = amount1Tax;
    }

    public BigDecimal getAmount2WithTax() {
        return amount2WithTax;
    }

    public void setAmount2WithTax(BigDecimal amount2WithTax) {
        this.amount2WithTax = amount2WithTax;
    }

    public BigDecimal getAmount2WithoutTax() {
        return amount2WithoutTax;
    }

    public void setAmount2WithoutTax(BigDecimal amount2WithoutTax) {
        this.amount2WithoutTax = amount2WithoutTax;
    }

    public BigDecimal getAmount2Tax() {
        return amount2Tax;
    }

    public void setAmount2Tax(BigDecimal amount2Tax) {
        this.amount2Tax = amount2Tax;
    }

    public BigDecimal getAmount1SettleWithTax() {
        return amount1SettleWithTax;
    }

    public void setAmount1SettleWithTax(BigDecimal amount1SettleWithTax) {
        this.amount1SettleWithTax = amount1SettleWithTax;
    }

    public BigDecimal getAmount1SettleWithoutTax() {
        return amount1SettleWithoutTax;
    }

    public void setAmount1SettleWithoutTax(BigDecimal amount1SettleWithoutTax) {
        this.amount1SettleWithoutTax = amount1SettleWithoutTax;
    }

    public BigDecimal getAmount1SettleTax() {
        return amount1SettleTax;
    }

    public void setAmount1SettleTax(BigDecimal amount1SettleTax) {
        this.amount1SettleTax = amount1SettleTax;
    }

    public BigDecimal getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(BigDecimal grossProfit) {
        this.grossProfit = grossProfit;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
