/*
 * Holds one statistics row of a channel reconciliation snapshot, identified by a statistics
 * number, bill month, channel and store. It carries BigDecimal amounts that mostly come in pairs,
 * a system (Erp) side and a channel (Actual) side, across these groups: totals, ck historical
 * documents, current-period adjustments, current and earlier period additions, diffCk difference
 * adjustments, processed amounts and period-end balances. The class has no logic. Every getter
 * returns its field and every setter stores the value as given, so nothing is derived, summed or
 * checked here. Any total or balance must be computed by the caller before it is set.
 */
package com.calvatro.finance.model.po.channel;

import com.calvatro.finance.model.po.TableReplacePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The row is filled field by field through the setters. An amount whose setter is never called
 * stays null, not zero, so a partly filled row mixes null and real values.
 */
public class ChannelCheckPoolSnapshotStatisticsPO extends TableReplacePO implements Serializable {

    /**
     * Identifier of this statistics row. It has no label and no format check, so any string,
     * including null or empty, is stored.
     */
    private String statisticsNo;

    /**
     * 账单月份
     */
    private Date billMonth;

    /**
     * 渠道编号
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 店铺ID
     */
    private Long storeId;

    /**
     * 店铺编号
     */
    private String storeCode;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 系统金额
     */
    private BigDecimal erpTotalAmount;

    /**
     * 渠道金额
     */
    private BigDecimal actualTotalAmount;

    /**
     * 历史单据 - 协议金额
     */
    private BigDecimal ckAgreementErpAmt;

    /**
     * 历史单据 - 线上实际金额
     */
    private BigDecimal ckAgreementActualAmt;

    /**
     * 历史单据 - 海关税金
     */
    private BigDecimal ckActualCustomAmount;

    /**
     * 历史单据 - 国际运保费
     */
    private BigDecimal ckActualInsuranceAmount;

    /**
     * 历史单据 - 下沉协议金额差异
     */
    private BigDecimal ckAmountDiffErpAmt;

    /**
     * 历史单据 - 下沉实际金额差异
     */
    private BigDecimal ckAmountDiffActualAmt;

    /**
     * 历史单据 - 下沉海关税金差异
     */
    private BigDecimal ckAmountDiffActualCtmAmt;

    /**
     * 历史单据 - 下沉国际运保费
     */
    private BigDecimal ckAmountDiffActualInsAmt;

    /**
     * 历史单据 - ERP单边协议
     */
    private BigDecimal ckUnilateralErpAmt;

    /**
     * 历史单据 - 对账单实际金额
     */
    private BigDecimal ckUnilateralActualAmt;

    /**
     * 历史单据 - 对账单海关实际金额
     */
    private BigDecimal ckUnilateralActualCustomAmt;

    /**
     * 历史单据 - 对账单实际运保费差异
     */
    private BigDecimal ckUnilateralActualInsAmt;

    /**
     * 本期调整 - 渠道导入金额
     */
    private BigDecimal currActualAdjustActualImportAmt;

    /**
     * 本期增加 -  系统金额
     */
    private BigDecimal currPeriodDiffErpAmt;

    /**
     * 本期增加 -  渠道金额
     */
    private BigDecimal currPeriodDiffActualAmt;

    /**
     * 隔期增加 -  系统金额
     */
    private BigDecimal periodPreDiffErpAmt;

    /**
     * 隔期增加 -  渠道金额
     */
    private BigDecimal periodPreDiffActualAmt;

    /**
     * 隔期增加 -  系统金额
     */
    private BigDecimal currPeriodInDiffErpAmt;

    /**
     * 隔期增加 -  渠道金额
     */
    private BigDecimal currPeriodInDiffActualAmt;

    /**
     * 本期调整 - 渠道运费金额
     */
    private BigDecimal currActualAdjustActualFreightAmt;

    /**
     * 差异调整 - 协议金额
     */
    private BigDecimal diffCkAgreementErpAmt;

    /**
     * 差异调整 - 线上实际金额
     */
    private BigDecimal diffCkAgreementActualAmt;

    /**
     * 差异调整 - 海关税金
     */
    private BigDecimal diffCkActualCustomAmount;

    /**
     * 差异调整 - 国际运保费
     */
    private BigDecimal diffCkActualInsuranceAmount;

    /**
     * 差异调整 - 下沉协议金额差异
     */
    private BigDecimal diffCkAmountDiffErpAmt;

    /**
     * 差异调整 - 下沉实际金额差异
     */
    private BigDecimal diffCkAmountDiffActualAmt;

    /**
     * 差异调整 - 下沉海关税金差异
     */
    private BigDecimal diffCkAmtDiffActualCtmAmt;

    /**
     * 差异调整 - 下沉国际运保费
     */
    private BigDecimal diffCkAmtDiffActualInsAmt;

    /**
     * 差异调整 - ERP单边协议
     */
    private BigDecimal diffCkUnilateralErpAmt;

    /**
     * 差异调整 - 对账单实际金额
     */
    private BigDecimal diffCkUnilateralActualAmt;

    /**
     * 差异调整 - 对账单海关实际金额
     */
    private BigDecimal diffCkUnilateralActualCtmAmt;

    /**
     * 差异调整 - 对账单实际运保费差异
     */
    private BigDecimal diffCkUnilateralActualInsAmt;

    /**
     * 已处理金额 - 系统金额
     */
    private BigDecimal processedDiffErpAmt;

    /**
     * 已处理金额 - 渠道金额
     */
    private BigDecimal processedDiffActualAmt;

    /**
     * 期末余额 - 系统金额
     */
    private BigDecimal periodEndDiffErpAmt;

    /**
     * 期末余额 - 渠道金额
     */
    private BigDecimal periodEndDiffActualAmt;

    /**
     * 备注
     */
    private String remark;

    public String getStatisticsNo() {
        return statisticsNo;
    }

    public void setStatisticsNo(String statisticsNo) {
        this.statisticsNo = statisticsNo;
    }

    /**
     * Returns the same Date instance the field holds, so a caller that mutates it also changes
     * this row's month.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * Keeps the caller's Date object, not a copy, so a later setTime on that object moves this
     * row's month. Nothing truncates the value to the first of the month, so any day or time
     * passed in is kept.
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

    /**
     * Boxed Long, so an unset store stays null. Unboxing it into a long without a check throws
     * NullPointerException.
     */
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
     * The system-side total, paired with getActualTotalAmount. Either side may be null when unset,
     * and BigDecimal.add(null) throws, so code that sums rows must map null to zero itself.
     */
    public BigDecimal getErpTotalAmount() {
        return erpTotalAmount;
    }

    public void setErpTotalAmount(BigDecimal erpTotalAmount) {
        this.erpTotalAmount = erpTotalAmount;
    }

    /**
     * Compare this with the Erp total using compareTo, not equals. BigDecimal.equals also compares
     * scale, so 10.0 and 10.00 are unequal under equals, while compareTo returns 0.
     */
    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    /**
     * Starts the twelve ck accessors: four plain amounts, then four AmountDiff amounts and four
     * Unilateral amounts. Each is stored on its own, and no sum across them is kept in this class.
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

    /**
     * Accessor names follow the field names exactly. Mapping by property name must use
     * ckAmountDiffActualCtmAmt here but ckUnilateralActualCustomAmt in the Unilateral group.
     */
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
     * Current-period addition pair. As with the other pairs, the Erp field holds the system side
     * and the Actual field the channel side, and nothing here keeps the two consistent.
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

    /**
     * periodPreDiff and currPeriodInDiff carry the same label but are separate properties. A value
     * set through one pair is never visible through the other.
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
     * The twelve diffCk accessors match the twelve ck ones one for one, but several names are
     * shortened, so a copy between the groups has to map each name explicitly.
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

    /**
     * Counterpart of ckAmountDiffActualCtmAmt. Because "Amount" is shortened to "Amt" here, a copy
     * that matches property names would not fill this field.
     */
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

    /**
     * Counterpart of ckUnilateralActualCustomAmt. "Custom" becomes "Ctm" here, so a name-based
     * copy would leave this null.
     */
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
     * Processed amounts are stored as given. This class does not subtract them from the period-end
     * balance, which is set separately through setPeriodEndDiffErpAmt and
     * setPeriodEndDiffActualAmt.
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
     * Returns only what was last set. The balance is never recomputed from the other groups, so it
     * can disagree with them if a caller changes those amounts afterwards.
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
     * Free text, stored with no length or null check.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Declared among the period fields but accessed after remark. Both current-adjustment amounts,
     * import and freight, hold only a channel-side value and have no Erp counterpart.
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

    /**
     * Stores the freight adjustment on its own. It is not added into
     * currActualAdjustActualImportAmt or into any total here.
     */
    public void setCurrActualAdjustActualFreightAmt(BigDecimal currActualAdjustActualFreightAmt) {
        this.currActualAdjustActualFreightAmt = currActualAdjustActualFreightAmt;
    }
}
