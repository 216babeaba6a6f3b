/*
 * Holds one month's accumulated difference figures for a channel and store as a mutable bean
 * extending BasePO. Amounts come in pairs, one ERP-side value and one actual value. There is a
 * pair for the current month end, one for links to other months, one for the leftover two-sided
 * difference and one for each of two one-sided parts. No method computes or checks a difference:
 * each getter returns exactly what its setter stored, and an unset amount stays null rather than
 * zero.
 */
package com.calvatro.finance.model.po.channel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BasePO rather than TableReplacePO, unlike the two bill classes beside it, and does not
 * itself declare Serializable.
 */
public class ChannelMonthAccumulateDiffStaticsPO extends BasePO {

    /**
     * 销售渠道
     */
    private String channelCode;

    /**
     * 销售渠道名称
     */
    private String channelName;

    /**
     * 店铺编号
     */
    private Long storeId;

    /**
     * 店铺CODE
     */
    private String storeCode;

    /**
     * 店铺名称
     */
    private String storeName;


    /**
     * 账单月份
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date billMonth;

    /**
     * 当期月底Erp差异金额
     */
    private BigDecimal currPeriodMonthEndErpAmt;

    /**
     * 当期月底实际差异金额
     */
    private BigDecimal currPeriodMonthEndActualAmt;

    /**
     * 关联其他月份Erp差异金额
     */
    private BigDecimal relateOtherPeriodErpAmt;

    /**
     * 关联其他月份实际差异金额
     */
    private BigDecimal relateOtherPeriodActualAmt;

    /**
     * 残留双边差异Erp差异金额
     */
    private BigDecimal residueAmountDiffErpAmt;

    /**
     * 残留双边差异实际差异金额
     */
    private BigDecimal residueAmountDiffActualAmt;

    /**
     * 其中货款单边Erp差异金额
     */
    private BigDecimal residueAmountUnilateralErpAmt;

    /**
     * 其中货款单边实际差异金额
     */
    private BigDecimal residueAmountUnilateralActualAmt;

    /**
     * 其中运费单边Erp差异金额
     */
    private BigDecimal residueDiffErpAmt;

    /**
     * 其中运费单边实际差异金额
     */
    private BigDecimal residueDiffActualAmt;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * billMonth carries a Jackson format of yyyy-MM-dd HH:mm:ss in GMT+8, and Jackson uses that
     * pattern and zone both to write and to parse the value. A month is therefore exchanged as a
     * full timestamp: midnight on the first of a month in GMT+8 prints with 00:00:00, while the
     * same instant shown in UTC falls on the previous day.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * Stores the Date as given and does not truncate it to the start of a month, so two rows for
     * one month can hold different times.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public BigDecimal getCurrPeriodMonthEndErpAmt() {
        return currPeriodMonthEndErpAmt;
    }

    public void setCurrPeriodMonthEndErpAmt(BigDecimal currPeriodMonthEndErpAmt) {
        this.currPeriodMonthEndErpAmt = currPeriodMonthEndErpAmt;
    }

    public BigDecimal getCurrPeriodMonthEndActualAmt() {
        return currPeriodMonthEndActualAmt;
    }

    public void setCurrPeriodMonthEndActualAmt(BigDecimal currPeriodMonthEndActualAmt) {
        this.currPeriodMonthEndActualAmt = currPeriodMonthEndActualAmt;
    }

    /**
     * The other-period pair has the same shape as the current month-end pair. A report that adds
     * current and other-period amounts must treat null as zero itself, because BigDecimal cannot
     * add a null.
     */
    public BigDecimal getRelateOtherPeriodErpAmt() {
        return relateOtherPeriodErpAmt;
    }

    public void setRelateOtherPeriodErpAmt(BigDecimal relateOtherPeriodErpAmt) {
        this.relateOtherPeriodErpAmt = relateOtherPeriodErpAmt;
    }

    public BigDecimal getRelateOtherPeriodActualAmt() {
        return relateOtherPeriodActualAmt;
    }

    public void setRelateOtherPeriodActualAmt(BigDecimal relateOtherPeriodActualAmt) {
        this.relateOtherPeriodActualAmt = relateOtherPeriodActualAmt;
    }

    /**
     * The residue amounts form three pairs, the two-sided difference and two one-sided parts;
     * nothing here enforces that the parts add up to any total.
     */
    public BigDecimal getResidueAmountDiffErpAmt() {
        return residueAmountDiffErpAmt;
    }

    public void setResidueAmountDiffErpAmt(BigDecimal residueAmountDiffErpAmt) {
        this.residueAmountDiffErpAmt = residueAmountDiffErpAmt;
    }

    public BigDecimal getResidueAmountDiffActualAmt() {
        return residueAmountDiffActualAmt;
    }

    public void setResidueAmountDiffActualAmt(BigDecimal residueAmountDiffActualAmt) {
        this.residueAmountDiffActualAmt = residueAmountDiffActualAmt;
    }

    public BigDecimal getResidueAmountUnilateralErpAmt() {
        return residueAmountUnilateralErpAmt;
    }

    public void setResidueAmountUnilateralErpAmt(BigDecimal residueAmountUnilateralErpAmt) {
        this.residueAmountUnilateralErpAmt = residueAmountUnilateralErpAmt;
    }

    public BigDecimal getResidueAmountUnilateralActualAmt() {
        return residueAmountUnilateralActualAmt;
    }

    public void setResidueAmountUnilateralActualAmt(BigDecimal residueAmountUnilateralActualAmt) {
        this.residueAmountUnilateralActualAmt = residueAmountUnilateralActualAmt;
    }

    /**
     * Per the field comments this pair is the freight one-sided part, held beside the goods
     * one-sided pair in the residueAmountUnilateral fields.
     */
    public BigDecimal getResidueDiffErpAmt() {
        return residueDiffErpAmt;
    }

    public void setResidueDiffErpAmt(BigDecimal residueDiffErpAmt) {
        this.residueDiffErpAmt = residueDiffErpAmt;
    }

    public BigDecimal getResidueDiffActualAmt() {
        return residueDiffActualAmt;
    }

    public void setResidueDiffActualAmt(BigDecimal residueDiffActualAmt) {
        this.residueDiffActualAmt = residueDiffActualAmt;
    }
}
