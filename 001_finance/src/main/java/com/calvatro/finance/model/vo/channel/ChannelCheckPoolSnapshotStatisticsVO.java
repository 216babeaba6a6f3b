/*
 * Carries one statistics row of a monthly reconciliation snapshot for a channel and store, as
 * plain data that Jackson reads and writes through the getters and setters. The identity fields, a
 * bill month held both as a Date and as separate strings, and a long run of BigDecimal totals are
 * all set independently. No setter derives, checks or updates any other field, so whoever fills
 * the totals decides every figure. Every field starts out null and stays null until its setter
 * runs, and the class adds no logic beyond plain field access to what BaseVO defines.
 */
package com.calvatro.finance.model.vo.channel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 渠道当月对账快照看板统计表(VO)
 */
public class ChannelCheckPoolSnapshotStatisticsVO extends BaseVO{

    /**
     * Boxed Long, so a row whose key was never set reports null here rather than zero.
     */
    private Long id;
    /**
     * Textual number for the statistics row, held apart from id; nothing in this class keeps the
     * two in step.
     */
    private String statisticsNo;

    /**
     * With this pattern and zone, Jackson writes only year and month as seen in UTC+8, so an
     * instant at 16:00 UTC or later on a month's last day is shown as the next month. Reading text
     * made of a four-digit year, a dash and a two-digit month gives midnight on the first day of
     * that month in UTC+8.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone="GMT+8")
    private Date billMonth;
    /**
     * Text form of the bill month, set on its own: changing billMonth does not change this string,
     * so code that sets one must also set the other if the two are to agree.
     */
    private String billMonthStr;
    /**
     * Jackson writes a String field as the text it holds, so this value reaches clients exactly as
     * it was set, and whoever sets it chooses its layout.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private String billMonthStart;
    /**
     * Paired with billMonthStart; nothing here checks that the end comes after the start or that
     * both fall inside billMonth.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private String billMonthEnd;

    /**
     * Channel code and name are separate strings; setting one leaves the other unchanged, so a row
     * can hold a code whose name was never filled.
     */
    private String channelCode;
    private String channelName;
    /**
     * Store identity is held three ways, as id, code and name, each set on its own with no check
     * that they describe the same store.
     */
    private Long storeId;
    private String storeCode;
    private String storeName;
    // ERP合计
    private BigDecimal erpTotalAmount;
    // 回款合计
    private BigDecimal actualTotalAmount;
    // 累计-对账一致-ERP金额合计
    private BigDecimal ckAgreementErpAmt;
    // 累计-对账一致-回款金额合计
    private BigDecimal ckAgreementActualAmt;
    // 累计-对账一致-回款实入合计
    private BigDecimal ckActualCustomAmount;
    // 累计-对账一致-回款实扣合计
    private BigDecimal ckActualInsuranceAmount;
    // 累计-对账金额不符-ERP金额合计
    private BigDecimal ckAmountDiffErpAmt;
    // 累计-对账金额不符-回款金额合计
    private BigDecimal ckAmountDiffActualAmt;
    // 累计-对账金额不符-回款实入合计
    private BigDecimal ckAmountDiffActualCtmAmt;
    // 累计-对账金额不符-回款实扣合计
    private BigDecimal ckAmountDiffActualInsAmt;
    // 累计-ERP单边-ERP金额合计
    private BigDecimal ckUnilateralErpAmt;
    // 累计-回款单边-回款金额合计
    private BigDecimal ckUnilateralActualAmt;
    // 累计-回款单边金额-回款实入合计
    private BigDecimal ckUnilateralActualCustomAmt;
    // 累计-回款单边金额-回款实扣合计
    private BigDecimal ckUnilateralActualInsAmt;
    // 当期调整-本期差异合计-ERP金额合计
    private BigDecimal currPeriodDiffErpAmt;
    // 当期调整-本期差异合计-回款金额合计
    private BigDecimal currPeriodDiffActualAmt;
    // 当期调整-本期前期差异调整-ERP金额合计
    private BigDecimal periodPreDiffErpAmt;
    // 当期调整-本期前期差异调整-回款金额合计
    private BigDecimal periodPreDiffActualAmt;
    // 当期调整-期后调整-ERP金额合计
    private BigDecimal currPeriodInDiffErpAmt;
    // 当期调整-期后调整-回款金额合计
    private BigDecimal currPeriodInDiffActualAmt;
    // 待流转-累计-对账一致-ERP金额合计
    private BigDecimal diffCkAgreementErpAmt;
    // 待流转-累计-对账一致-回款金额合计
    private BigDecimal diffCkAgreementActualAmt;
    // 待流转-累计-对账一致-回款实入合计
    private BigDecimal diffCkActualCustomAmount;
    // 待流转-累计-对账一致-回款实扣合计
    private BigDecimal diffCkActualInsuranceAmount;
    // 待流转-累计-对账金额不符-ERP金额合计
    private BigDecimal diffCkAmountDiffErpAmt;
    // 待流转-累计-对账金额不符-回款金额合计
    private BigDecimal diffCkAmountDiffActualAmt;
    // 待流转-累计-对账金额不符-回款实入合计
    private BigDecimal diffCkAmtDiffActualCtmAmt;
    // 待流转-累计-对账金额不符-回款实扣合计
    private BigDecimal diffCkAmtDiffActualInsAmt;
    // 待流转-累计-ERP单边-ERP金额合计
    private BigDecimal diffCkUnilateralErpAmt;
    // 待流转-累计-回款单边-回款金额合计
    private BigDecimal diffCkUnilateralActualAmt;
    // 待流转-累计-回款单边金额-回款实入合计
    private BigDecimal diffCkUnilateralActualCtmAmt;
    // 待流转-累计-回款单边金额-回款实扣合计
    private BigDecimal diffCkUnilateralActualInsAmt;
    // 已处理待流转-ERP金额合计
    private BigDecimal processedDiffErpAmt;
    // 已处理待流转-回款金额合计
    private BigDecimal processedDiffActualAmt;
    // 期末合计-ERP金额合计
    private BigDecimal periodEndDiffErpAmt;
    // 期末合计-回款金额合计
    private BigDecimal periodEndDiffActualAmt;

    // 当期调整-当期新增-应收货款
    private BigDecimal currActualAdjustActualImportAmt;
    // 当期调整-当期新增-应收运费
    private BigDecimal currActualAdjustActualFreightAmt;

    /**
     * Free text with no length or content check in this class.
     */
    private String remark;

    /**
     * Plain accessors follow: each getter returns its field as held, null if its setter never ran,
     * and each setter stores its argument as given, null included.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
    }

    /**
     * Returns the stored Date object itself; Date is mutable, so changing the returned object also
     * changes this row's bill month.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * in this row.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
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
     * Every total starts null, so code that adds them must replace null with zero first. For
     * example, with erpTotalAmount at 120.50 and actualTotalAmount unset,
     * erpTotalAmount.add(actualTotalAmount) throws a NullPointerException.
     */
    public BigDecimal getErpTotalAmount() {
        return erpTotalAmount;
    }

    public void setErpTotalAmount(BigDecimal erpTotalAmount) {
        this.erpTotalAmount = erpTotalAmount;
    }

    /**
     * To test whether the ERP and collected totals agree, use compareTo rather than equals.
     * BigDecimal equals also compares scale, so 100.0 and 100.00 are unequal under equals, but
     * compareTo returns 0 for them.
     */
    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    /**
     * The cumulative matched group has four values: an ERP amount, a collected amount, and the
     * collected custom and insurance parts. Nothing here ties the four together; each holds
     * whatever its setter last received.
     */
    public BigDecimal getCkAgreementErpAmt() {
        return ckAgreementErpAmt;
    }

    public void setCkAgreementErpAmt(BigDecimal ckAgreementErpAmt) {
        this.ckAgreementErpAmt = ckAgreementErpAmt;
    }

    public BigDecimal getCkAgreementActualAmt() {
        return ckAgreementActualAmt;
    }

    public void setCkAgreementActualAmt(BigDecimal ckAgreementActualAmt) {
        this.ckAgreementActualAmt = ckAgreementActualAmt;
    }

    public BigDecimal getCkActualCustomAmount() {
        return ckActualCustomAmount;
    }

    public void setCkActualCustomAmount(BigDecimal ckActualCustomAmount) {
        this.ckActualCustomAmount = ckActualCustomAmount;
    }

    public BigDecimal getCkActualInsuranceAmount() {
        return ckActualInsuranceAmount;
    }

    public void setCkActualInsuranceAmount(BigDecimal ckActualInsuranceAmount) {
        this.ckActualInsuranceAmount = ckActualInsuranceAmount;
    }

    /**
     * The mismatched-amount group mirrors the matched group field for field, but its two part
     * names are shortened to Ctm and Ins. Jackson derives property names from getter names, so
     * renaming one of these getters changes its JSON key.
     */
    public BigDecimal getCkAmountDiffErpAmt() {
        return ckAmountDiffErpAmt;
    }

    public void setCkAmountDiffErpAmt(BigDecimal ckAmountDiffErpAmt) {
        this.ckAmountDiffErpAmt = ckAmountDiffErpAmt;
    }

    public BigDecimal getCkAmountDiffActualAmt() {
        return ckAmountDiffActualAmt;
    }

    public void setCkAmountDiffActualAmt(BigDecimal ckAmountDiffActualAmt) {
        this.ckAmountDiffActualAmt = ckAmountDiffActualAmt;
    }

    public BigDecimal getCkAmountDiffActualCtmAmt() {
        return ckAmountDiffActualCtmAmt;
    }

    public void setCkAmountDiffActualCtmAmt(BigDecimal ckAmountDiffActualCtmAmt) {
        this.ckAmountDiffActualCtmAmt = ckAmountDiffActualCtmAmt;
    }

    public BigDecimal getCkAmountDiffActualInsAmt() {
        return ckAmountDiffActualInsAmt;
    }

    public void setCkAmountDiffActualInsAmt(BigDecimal ckAmountDiffActualInsAmt) {
        this.ckAmountDiffActualInsAmt = ckAmountDiffActualInsAmt;
    }

    /**
     * The unilateral group has an ERP-only total, plus a collected-only total with custom and
     * insurance parts. There are no ERP-side parts, so it holds four values rather than two
     * matching pairs.
     */
    public BigDecimal getCkUnilateralErpAmt() {
        return ckUnilateralErpAmt;
    }

    public void setCkUnilateralErpAmt(BigDecimal ckUnilateralErpAmt) {
        this.ckUnilateralErpAmt = ckUnilateralErpAmt;
    }

    public BigDecimal getCkUnilateralActualAmt() {
        return ckUnilateralActualAmt;
    }

    public void setCkUnilateralActualAmt(BigDecimal ckUnilateralActualAmt) {
        this.ckUnilateralActualAmt = ckUnilateralActualAmt;
    }

    public BigDecimal getCkUnilateralActualCustomAmt() {
        return ckUnilateralActualCustomAmt;
    }

    public void setCkUnilateralActualCustomAmt(BigDecimal ckUnilateralActualCustomAmt) {
        this.ckUnilateralActualCustomAmt = ckUnilateralActualCustomAmt;
    }

    public BigDecimal getCkUnilateralActualInsAmt() {
        return ckUnilateralActualInsAmt;
    }

    public void setCkUnilateralActualInsAmt(BigDecimal ckUnilateralActualInsAmt) {
        this.ckUnilateralActualInsAmt = ckUnilateralActualInsAmt;
    }

    /**
     * Three current-period adjustment pairs follow: period difference, earlier-period adjustment
     * and post-period adjustment. Each pair has an ERP and a collected amount set independently,
     * and this class keeps no total across them.
     */
    public BigDecimal getCurrPeriodDiffErpAmt() {
        return currPeriodDiffErpAmt;
    }

    public void setCurrPeriodDiffErpAmt(BigDecimal currPeriodDiffErpAmt) {
        this.currPeriodDiffErpAmt = currPeriodDiffErpAmt;
    }

    public BigDecimal getCurrPeriodDiffActualAmt() {
        return currPeriodDiffActualAmt;
    }

    public void setCurrPeriodDiffActualAmt(BigDecimal currPeriodDiffActualAmt) {
        this.currPeriodDiffActualAmt = currPeriodDiffActualAmt;
    }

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
     * The diffCk fields repeat the cumulative groups above under a diff prefix, with some names
     * shortened to Amt and Ctm. getDiffCkActualCustomAmount and getDiffCkAmtDiffActualCtmAmt
     * belong to different groups despite their similar names.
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

    public BigDecimal getDiffCkActualCustomAmount() {
        return diffCkActualCustomAmount;
    }

    public void setDiffCkActualCustomAmount(BigDecimal diffCkActualCustomAmount) {
        this.diffCkActualCustomAmount = diffCkActualCustomAmount;
    }

    public BigDecimal getDiffCkActualInsuranceAmount() {
        return diffCkActualInsuranceAmount;
    }

    public void setDiffCkActualInsuranceAmount(BigDecimal diffCkActualInsuranceAmount) {
        this.diffCkActualInsuranceAmount = diffCkActualInsuranceAmount;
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

    public BigDecimal getDiffCkAmtDiffActualCtmAmt() {
        return diffCkAmtDiffActualCtmAmt;
    }

    public void setDiffCkAmtDiffActualCtmAmt(BigDecimal diffCkAmtDiffActualCtmAmt) {
        this.diffCkAmtDiffActualCtmAmt = diffCkAmtDiffActualCtmAmt;
    }

    public BigDecimal getDiffCkAmtDiffActualInsAmt() {
        return diffCkAmtDiffActualInsAmt;
    }

    public void setDiffCkAmtDiffActualInsAmt(BigDecimal diffCkAmtDiffActualInsAmt) {
        this.diffCkAmtDiffActualInsAmt = diffCkAmtDiffActualInsAmt;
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

    public BigDecimal getDiffCkUnilateralActualCtmAmt() {
        return diffCkUnilateralActualCtmAmt;
    }

    public void setDiffCkUnilateralActualCtmAmt(BigDecimal diffCkUnilateralActualCtmAmt) {
        this.diffCkUnilateralActualCtmAmt = diffCkUnilateralActualCtmAmt;
    }

    public BigDecimal getDiffCkUnilateralActualInsAmt() {
        return diffCkUnilateralActualInsAmt;
    }

    public void setDiffCkUnilateralActualInsAmt(BigDecimal diffCkUnilateralActualInsAmt) {
        this.diffCkUnilateralActualInsAmt = diffCkUnilateralActualInsAmt;
    }

    /**
     * Processed pending amounts form a single ERP and collected pair, with no custom or insurance
     * split.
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

    /**
     * Period-end totals are stored as given, not computed from the groups above, so they match
     * those groups only if the caller computed them that way.
     */
    public BigDecimal getPeriodEndDiffErpAmt() {
        return periodEndDiffErpAmt;
    }

    public void setPeriodEndDiffErpAmt(BigDecimal periodEndDiffErpAmt) {
        this.periodEndDiffErpAmt = periodEndDiffErpAmt;
    }

    public BigDecimal getPeriodEndDiffActualAmt() {
        return periodEndDiffActualAmt;
    }

    public void setPeriodEndDiffActualAmt(BigDecimal periodEndDiffActualAmt) {
        this.periodEndDiffActualAmt = periodEndDiffActualAmt;
    }

    /**
     * The bill month string accessors sit here, away from getBillMonth; they read and write only
     * the string fields and never touch billMonth.
     */
    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getBillMonthStart() {
        return billMonthStart;
    }

    public void setBillMonthStart(String billMonthStart) {
        this.billMonthStart = billMonthStart;
    }

    public String getBillMonthEnd() {
        return billMonthEnd;
    }

    public void setBillMonthEnd(String billMonthEnd) {
        this.billMonthEnd = billMonthEnd;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The two current-period additions are kept apart from the adjustment pairs above and have no
     * ERP counterpart in this class.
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
}
