/*
 * Carries the accumulated-difference statistics of one channel store and bill month, extending
 * BaseVO. Amounts come in ERP/actual pairs, one pair per stage named in the Javadoc, ending with
 * the accumulated pair. Every field is set independently and none is computed from another.
 * billMonth is the only field with serialization rules: Jackson formats it as year and month in
 * GMT+8.
 */
package com.calvatro.finance.model.vo.channel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A store is identified here by channelCode, storeId and storeCode together with the display
 * names. Nothing in this class keeps these values consistent with each other, so whoever fills it
 * must set matching values.
 */
public class ChannelAccumulateDiffStaticsVO extends BaseVO {

    /**
     * 渠道code
     */
    private String channelCode;

    /**
     * 渠道 名称
     */
    private String channelName;

    /**
     * 店铺id
     */
    private Long storeId;

    /**
     * 店铺id 编码
     */
    private String storeCode;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 账期
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date billMonth;


    /**
     * 上期差异余额-企业实收金额
     */
    private BigDecimal periodPreDiffErpAmt;

    /**
     * 上期差异余额-回款金额
     */
    private BigDecimal periodPreDiffActualAmt;

    /**
     * 当期转入差异-企业实收金额
     */
    private BigDecimal currPeriodInDiffErpAmt;

    /**
     * 当期转入差异-回款金额
     */
    private BigDecimal currPeriodInDiffActualAmt;

    /**
     * 当期回款调整-回款调整-应收金额-导入
     */
    private BigDecimal currActualAdjustActualImportAmt;

    /**
     * 当期回款调整-回款调整-应收金额-拆分
     */
    private BigDecimal currActualAdjustActualFreightAmt;

    /**
     * 当期转入差异-差异对账-差异一致-企业实收金额
     */
    private BigDecimal diffCkAgreementErpAmt;

    /**
     * 当期转入差异-差异对账-差异一致-回款金额
     */
    private BigDecimal diffCkAgreementActualAmt;

    /**
     * 当期转入差异-差异对账-金额不符-企业实收金额
     */
    private BigDecimal diffCkAmountDiffErpAmt;

    /**
     * 当期转入差异-差异对账-金额不符-回款金额
     */
    private BigDecimal diffCkAmountDiffActualAmt;

    /**
     * 当期转入差异-差异对账-单边-企业实收金额
     */
    private BigDecimal diffCkUnilateralErpAmt;

    /**
     * 当期转入差异-差异对账-单边-回款金额
     */
    private BigDecimal diffCkUnilateralActualAmt;

    /**
     * 差异处理-差异单-核数与处理-差异单处理
     */
    private BigDecimal processedDiffErpAmt;
    /**
     * processedDiffActualAmt is the actual-amount counterpart of processedDiffErpAmt. Neither
     * field has a column in ChannelAccumulateDiffStaticsExcelVO, so a copy by property name into
     * that class drops both.
     */
    private BigDecimal processedDiffActualAmt;



    /**
     * 当期差异余额-企业实收
     */
    private BigDecimal accumulateDiffErpAmt;

    /**
     * 当期差异余额-回款金额
     */
    private BigDecimal accumulateDiffActualAmt;

    /**
     * 生成状态
     */
    private Integer generateStatus;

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
     * storeId is a Long and may be null when unset. Unboxing a null result from getStoreId into a
     * long throws NullPointerException.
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
     * On JSON output, Jackson renders billMonth with pattern yyyy-MM in GMT+8 and drops the day
     * and time. An instant late on a month's last day in UTC is already the next day in GMT+8, so
     * it prints as the next month. On JSON input, a yyyy-MM string parses to the first day of that
     * month at midnight GMT+8.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * The setter stores the given reference. Date is mutable, so changing that Date after passing
     * it in also changes what getBillMonth returns.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * Amount accessors store and return BigDecimal references unchanged, and no zero default is
     * applied. Arithmetic on a getter result must handle null, since add on a null reference
     * throws NullPointerException.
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
     * The processed-difference pair appears only in this class among the channel VOs shown. Its
     * values reach JSON but not the accumulated-difference spreadsheet row.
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
     * The accumulated pair is stored, not derived from the earlier pairs. If the stage values
     * change, whoever fills this object must update this pair as well to keep the balance
     * consistent.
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
     * generateStatus is an Integer and stays null until set. Comparing it with == against another
     * boxed Integer compares references, so equals or intValue is needed, and unboxing a null
     * throws NullPointerException.
     */
    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }
}
