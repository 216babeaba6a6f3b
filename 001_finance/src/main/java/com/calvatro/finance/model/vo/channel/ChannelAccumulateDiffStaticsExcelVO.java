/*
 * Holds one row of the channel accumulated-difference statistics sheet for EasyExcel, with columns
 * in field declaration order and the id field left out. Most amounts come in ERP/actual pairs
 * whose two-element labels build a two-row header. Bill month and update time arrive as
 * preformatted strings. No value is derived here, so each column shows exactly what was set.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

/**
 * The sheet has 14 amount columns under 8 distinct top-row labels, placed between the store/month
 * columns and the update-time column. EasyExcel merges equal adjacent header labels, so both
 * columns under 上期差异余额 share one top cell. The amount field names match those in
 * ChannelAccumulateDiffStaticsVO, so a copy by property name fills them. That class's channelCode,
 * storeId, storeCode, processedDiff pair and generateStatus have no column here.
 */
public class ChannelAccumulateDiffStaticsExcelVO {


    /**
     * 主键ID
     */
    @ExcelIgnore
    private Long id;

    /**
     * 渠道名称
     */
    @ExcelProperty(value = "渠道")
    private String channelName;

    /**
     * 店铺名称
     */
    @ExcelProperty(value = "店铺")
    private String storeName;

    /**
     * 账期
     */
    @ExcelProperty(value = "账期")
    private String billMonthStr;


    /**
     * 上期差异余额-企业实收金额
     */
    @ExcelProperty(value = {"上期差异余额", "ERP金额"})
    private BigDecimal periodPreDiffErpAmt;

    /**
     * 上期差异余额-回款金额
     */
    @ExcelProperty(value = {"上期差异余额", "回款金额"})
    private BigDecimal periodPreDiffActualAmt;

    /**
     * 当期转入差异-企业实收金额
     */
    @ExcelProperty(value = {"当期转入差异", "ERP金额"})
    private BigDecimal currPeriodInDiffErpAmt;

    /**
     * 当期转入差异-回款金额
     */
    @ExcelProperty(value = {"当期转入差异", "回款金额"})
    private BigDecimal currPeriodInDiffActualAmt;

    /**
     * 当期回款调整-回款调整-应收金额-导入
     */
    @ExcelProperty(value = {"当期回款调整", "回款导入"})
    private BigDecimal currActualAdjustActualImportAmt;

    /**
     * 当期回款调整-回款调整-应收金额-拆分
     */
    @ExcelProperty(value = {"当期回款调整", "回款运费拆分"})
    private BigDecimal currActualAdjustActualFreightAmt;

    /**
     * 当期转入差异-差异对账-差异一致-企业实收金额
     */
    @ExcelProperty(value = {"差异对账一致", "ERP金额"})
    private BigDecimal diffCkAgreementErpAmt;

    /**
     * 当期转入差异-差异对账-差异一致-回款金额
     */
    @ExcelProperty(value = {"差异对账一致", "回款金额"})
    private BigDecimal diffCkAgreementActualAmt;

    /**
     * 当期转入差异-差异对账-金额不符-企业实收金额
     */
    @ExcelProperty(value = {"差异对账金额不符", "ERP金额"})
    private BigDecimal diffCkAmountDiffErpAmt;

    /**
     * 当期转入差异-差异对账-金额不符-回款金额
     */
    @ExcelProperty(value = {"差异对账金额不符", "回款金额"})
    private BigDecimal diffCkAmountDiffActualAmt;

    /**
     * 当期转入差异-差异对账-单边-企业实收金额
     */
    @ExcelProperty(value = {"EPR单边", "EPR金额"})
    private BigDecimal diffCkUnilateralErpAmt;

    /**
     * 当期转入差异-差异对账-单边-回款金额
     */
    @ExcelProperty(value = {"回款单边", "回款金额"})
    private BigDecimal diffCkUnilateralActualAmt;

    /**
     * 当期差异余额-企业实收
     */
    @ExcelProperty(value = {"期末差异余额", "ERP金额"})
    private BigDecimal accumulateDiffErpAmt;

    /**
     * 当期差异余额-回款金额
     */
    @ExcelProperty(value = {"期末差异余额", "回款金额"})
    private BigDecimal accumulateDiffActualAmt;

    /**
     * 最后更新时间
     */
    @ExcelProperty(value = {"更新时间"})
    private String updateTimeStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * billMonthStr is written verbatim, so any month format must be applied before this setter is
     * called. Its name differs from billMonth in ChannelAccumulateDiffStaticsVO, so a copy by
     * property name leaves it null.
     */
    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    /**
     * Each amount accessor pair backs one column. A null leaves the cell blank rather than 0, so a
     * row with no previous balance shows empty cells where a zero was never set.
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

    public void setCurrPeriodInDiffErpAmt(BigDecimal currPeriodInDiffErpAmt) {
        this.currPeriodInDiffErpAmt = currPeriodInDiffErpAmt;
    }

    public BigDecimal getCurrPeriodInDiffActualAmt() {
        return currPeriodInDiffActualAmt;
    }

    public void setCurrPeriodInDiffActualAmt(BigDecimal currPeriodInDiffActualAmt) {
        this.currPeriodInDiffActualAmt = currPeriodInDiffActualAmt;
    }

    /**
     * The import and freight-split adjustments sit side by side under one shared top label. Unlike
     * the surrounding pairs, they are two kinds of actual amount and have no ERP counterpart.
     */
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
     * The agreement and amount-mismatch reconciliation pairs each get their own merged top label.
     * The ERP and actual columns of one outcome therefore stay grouped in the header.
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

    /**
     * The two unilateral columns follow the Erp/Actual naming of the other pairs, but their
     * top-row labels differ. EasyExcel therefore merges neither with its neighbour, and each keeps
     * its own top cell.
     */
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
     * This class computes nothing, so the closing-balance pair must already hold its final values
     * when set. The sheet cannot show a balance that disagrees with nothing but its own inputs.
     */
    public BigDecimal getAccumulateDiffErpAmt() {
        return accumulateDiffErpAmt;
    }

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
     * Like billMonthStr, the update time is a String written as given. Its one-element label sits
     * in a two-row header and spans both rows, as the channel, store and month labels do.
     */
    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
