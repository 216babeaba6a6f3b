/*
 * Holds one row of channel reconciliation figures for a channel, a store and a bill period. Each
 * kind of difference amount is kept as a pair of BigDecimal fields, one suffixed Erp and one
 * suffixed Actual, together with previous-period, current-period, processed and accumulated totals
 * and a generateStatus code. The class only stores values and computes no field from others, so
 * the code that fills it must keep the accumulated amounts in line with their components.
 * Instances come either from the no-arg constructor plus setters or from the all-arguments
 * constructor, which sets every field declared here in one call.
 */
package com.calvatro.finance.model.po.channel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 渠道对账-渠道生成账单-PO
 */
public class ChannelAccumulateDiffStaticsPO extends BasePO implements Serializable {

    /**
     * 渠道CODE
     */
    private String channelCode;

    /**
     * 渠道NAME
     */
    private String channelName;

    /**
     * storeId, storeCode and storeName are set separately, and nothing here checks that they
     * describe the same store.
     */
    private Long storeId;

    /**
     * 渠道店铺
     */
    private String storeCode;

    private String storeName;
    /**
     * 账单期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date billMonth;
    /**
     * 前期累计差异金额ERP
     */
    private BigDecimal periodPreDiffErpAmt;

    /**
     * 前期累计差异金额Actual
     */
    private BigDecimal periodPreDiffActualAmt;

    /**
     * 当期流水差异金额ERP(实收金额)
     */
    private BigDecimal currPeriodInDiffErpAmt;

    /**
     * 当期流水差异金额Actual(实收金额)
     */
    private BigDecimal currPeriodInDiffActualAmt;

    /**
     * 本期已调整实收金额Actual
     */
    private BigDecimal currActualAdjustActualImportAmt;

    /**
     * 本期已调整运费金额Actual
     */
    private BigDecimal currActualAdjustActualFreightAmt;

    /**
     * Diff-价格差异（协议价-账单）ERP
     */
    private BigDecimal diffCkAgreementErpAmt;

    /**
     * Diff-价格差异（协议价-账单）Actual
     */
    private BigDecimal diffCkAgreementActualAmt;

    /**
     * Diff-对账差异（总账-明细）ERP
     */
    private BigDecimal diffCkAmountDiffErpAmt;

    /**
     * Diff-对账差异（总账-明细）Actual
     */
    private BigDecimal diffCkAmountDiffActualAmt;

    /**
     * Diff-单边账（有流水无订单）ERP
     */
    private BigDecimal diffCkUnilateralErpAmt;

    /**
     * Diff-单边账（有流水无订单）Actual
     */
    private BigDecimal diffCkUnilateralActualAmt;

    /**
     * 已处理差异-金额ERP
     */
    private BigDecimal processedDiffErpAmt;

    /**
     * 已处理差异-金额Actual
     */
    private BigDecimal processedDiffActualAmt;

    /**
     * 累计流水差异金额ERP
     */
    private BigDecimal accumulateDiffErpAmt;

    /**
     * 累计流水差异金额Actual
     */
    private BigDecimal accumulateDiffActualAmt;

    /**
     * 渠道账单状态
     */
    private Integer generateStatus;


    /**
     * Leaves every field declared here null, amounts included, so code reading an amount from such
     * an instance must handle null before calling add or subtract.
     */
    public ChannelAccumulateDiffStaticsPO() {}

    /**
     * Assigns all 23 fields declared here. Sixteen BigDecimal parameters sit next to each other,
     * so swapping two of them still compiles and silently stores each value in the other field,
     * for example passing accumulateDiffActualAmt where accumulateDiffErpAmt is expected. The
     * implicit super() call runs BasePO's no-arg constructor, and no BasePO field is set from
     * these arguments.
     */
    public ChannelAccumulateDiffStaticsPO(String channelCode, String channelName, Long storeId, String storeCode, String storeName, Date billMonth, BigDecimal periodPreDiffErpAmt, BigDecimal periodPreDiffActualAmt, BigDecimal currPeriodInDiffErpAmt, BigDecimal currPeriodInDiffActualAmt, BigDecimal currActualAdjustActualImportAmt, BigDecimal currActualAdjustActualFreightAmt, BigDecimal diffCkAgreementErpAmt, BigDecimal diffCkAgreementActualAmt, BigDecimal diffCkAmountDiffErpAmt, BigDecimal diffCkAmountDiffActualAmt, BigDecimal diffCkUnilateralErpAmt, BigDecimal diffCkUnilateralActualAmt, BigDecimal processedDiffErpAmt, BigDecimal processedDiffActualAmt, BigDecimal accumulateDiffErpAmt, BigDecimal accumulateDiffActualAmt, Integer generateStatus) {
        this.channelCode = channelCode;
        this.channelName = channelName;
        this.storeId = storeId;
        this.storeCode = storeCode;
        this.storeName = storeName;
        // Stores the caller's Date object itself, so a later setTime on that object also moves
        // this billMonth.
        this.billMonth = billMonth;
        // The amounts are stored without null checks or scaling, so a null argument stays null and
        // a value such as 1.5 keeps scale 1 rather than being padded to two places.
        this.periodPreDiffErpAmt = periodPreDiffErpAmt;
        this.periodPreDiffActualAmt = periodPreDiffActualAmt;
        this.currPeriodInDiffErpAmt = currPeriodInDiffErpAmt;
        this.currPeriodInDiffActualAmt = currPeriodInDiffActualAmt;
        this.currActualAdjustActualImportAmt = currActualAdjustActualImportAmt;
        this.currActualAdjustActualFreightAmt = currActualAdjustActualFreightAmt;
        this.diffCkAgreementErpAmt = diffCkAgreementErpAmt;
        this.diffCkAgreementActualAmt = diffCkAgreementActualAmt;
        this.diffCkAmountDiffErpAmt = diffCkAmountDiffErpAmt;
        this.diffCkAmountDiffActualAmt = diffCkAmountDiffActualAmt;
        this.diffCkUnilateralErpAmt = diffCkUnilateralErpAmt;
        this.diffCkUnilateralActualAmt = diffCkUnilateralActualAmt;
        this.processedDiffErpAmt = processedDiffErpAmt;
        this.processedDiffActualAmt = processedDiffActualAmt;
        this.accumulateDiffErpAmt = accumulateDiffErpAmt;
        this.accumulateDiffActualAmt = accumulateDiffActualAmt;
        // generateStatus is a boxed Integer and may be passed as null.
        this.generateStatus = generateStatus;
    }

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
     * Returns the stored Date. When Jackson writes this property it applies the field's JsonFormat
     * pattern in GMT+8, so an instant at 00:00:00 UTC is written with the time 08:00:00 of the
     * same day.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * When Jackson reads this property, text in the field's pattern is taken as GMT+8 local time,
     * so 08:00:00 there becomes 00:00:00 UTC; text with a different layout fails to parse.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * Each Erp getter and its Actual partner read different fields, and setting one never changes
     * the other.
     */
    public BigDecimal getPeriodPreDiffErpAmt() {
        return periodPreDiffErpAmt;
    }

    public void setPeriodPreDiffErpAmt(BigDecimal periodPreDiffErpAmt) {
        this.periodPreDiffErpAmt = periodPreDiffErpAmt;
    }

    public BigDecimal getPeriodPreDiffActualAmt() {
        return periodPreDiffActualAmt;
    }

    public void setPeriodPreDiffActualAmt(BigDecimal periodPreDiffActualAmt) {
        this.periodPreDiffActualAmt = periodPreDiffActualAmt;
    }

    public BigDecimal getCurrPeriodInDiffErpAmt() {
        return currPeriodInDiffErpAmt;
    }

    /**
     * Overwrites only the current-period value; the accumulated amounts keep whatever they held,
     * so they must be set again if they depend on it.
     */
    public void setCurrPeriodInDiffErpAmt(BigDecimal currPeriodInDiffErpAmt) {
        this.currPeriodInDiffErpAmt = currPeriodInDiffErpAmt;
    }

    public BigDecimal getCurrPeriodInDiffActualAmt() {
        return currPeriodInDiffActualAmt;
    }

    public void setCurrPeriodInDiffActualAmt(BigDecimal currPeriodInDiffActualAmt) {
        this.currPeriodInDiffActualAmt = currPeriodInDiffActualAmt;
    }

    public BigDecimal getCurrActualAdjustActualImportAmt() {
        return currActualAdjustActualImportAmt;
    }

    public void setCurrActualAdjustActualImportAmt(BigDecimal currActualAdjustActualImportAmt) {
        this.currActualAdjustActualImportAmt = currActualAdjustActualImportAmt;
    }

    public BigDecimal getCurrActualAdjustActualFreightAmt() {
        return currActualAdjustActualFreightAmt;
    }

    public void setCurrActualAdjustActualFreightAmt(BigDecimal currActualAdjustActualFreightAmt) {
        this.currActualAdjustActualFreightAmt = currActualAdjustActualFreightAmt;
    }

    /**
     * The three diffCk pairs (agreement, amount and unilateral) are independent fields, and this
     * class declares no total field for them.
     */
    public BigDecimal getDiffCkAgreementErpAmt() {
        return diffCkAgreementErpAmt;
    }

    public void setDiffCkAgreementErpAmt(BigDecimal diffCkAgreementErpAmt) {
        this.diffCkAgreementErpAmt = diffCkAgreementErpAmt;
    }

    public BigDecimal getDiffCkAgreementActualAmt() {
        return diffCkAgreementActualAmt;
    }

    public void setDiffCkAgreementActualAmt(BigDecimal diffCkAgreementActualAmt) {
        this.diffCkAgreementActualAmt = diffCkAgreementActualAmt;
    }

    public BigDecimal getDiffCkAmountDiffErpAmt() {
        return diffCkAmountDiffErpAmt;
    }

    public void setDiffCkAmountDiffErpAmt(BigDecimal diffCkAmountDiffErpAmt) {
        this.diffCkAmountDiffErpAmt = diffCkAmountDiffErpAmt;
    }

    public BigDecimal getDiffCkAmountDiffActualAmt() {
        return diffCkAmountDiffActualAmt;
    }

    public void setDiffCkAmountDiffActualAmt(BigDecimal diffCkAmountDiffActualAmt) {
        this.diffCkAmountDiffActualAmt = diffCkAmountDiffActualAmt;
    }

    public BigDecimal getDiffCkUnilateralErpAmt() {
        return diffCkUnilateralErpAmt;
    }

    public void setDiffCkUnilateralErpAmt(BigDecimal diffCkUnilateralErpAmt) {
        this.diffCkUnilateralErpAmt = diffCkUnilateralErpAmt;
    }

    public BigDecimal getDiffCkUnilateralActualAmt() {
        return diffCkUnilateralActualAmt;
    }

    public void setDiffCkUnilateralActualAmt(BigDecimal diffCkUnilateralActualAmt) {
        this.diffCkUnilateralActualAmt = diffCkUnilateralActualAmt;
    }

    /**
     * The processed amounts are plain stored values; the class does not subtract them from the
     * accumulated amounts.
     */
    public BigDecimal getProcessedDiffErpAmt() {
        return processedDiffErpAmt;
    }

    public void setProcessedDiffErpAmt(BigDecimal processedDiffErpAmt) {
        this.processedDiffErpAmt = processedDiffErpAmt;
    }

    public BigDecimal getProcessedDiffActualAmt() {
        return processedDiffActualAmt;
    }

    public void setProcessedDiffActualAmt(BigDecimal processedDiffActualAmt) {
        this.processedDiffActualAmt = processedDiffActualAmt;
    }

    public BigDecimal getAccumulateDiffErpAmt() {
        return accumulateDiffErpAmt;
    }

    /**
     * Stores the Erp accumulated amount as given; nothing here adds the previous-period,
     * current-period or processed values into it.
     */
    public void setAccumulateDiffErpAmt(BigDecimal accumulateDiffErpAmt) {
        this.accumulateDiffErpAmt = accumulateDiffErpAmt;
    }

    public BigDecimal getAccumulateDiffActualAmt() {
        return accumulateDiffActualAmt;
    }

    public void setAccumulateDiffActualAmt(BigDecimal accumulateDiffActualAmt) {
        this.accumulateDiffActualAmt = accumulateDiffActualAmt;
    }

    /**
     * Returns null when no status was passed or set.
     */
    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }
}
