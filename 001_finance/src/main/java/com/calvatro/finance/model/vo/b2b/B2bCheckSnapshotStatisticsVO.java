/*
 * Carries one reconciliation-statistics record for a check project, store and billing period. It
 * holds both sides' current amounts, the matched, mismatched and single-sided parts, and the
 * previous, processed and closing difference balances. It extends BaseVO and, alone among the four
 * classes here, keeps ids, the channel code, the project type, the store id, a remark, the period
 * as a Date and both single-sided amounts. The class is marked ExcelIgnoreUnannotated and no field
 * declared here has an ExcelProperty, so none of these fields becomes a column when this class
 * itself is written. The export-row classes alongside define the columns.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 交易对账单-快照对账统计
 */
@ExcelIgnoreUnannotated
public class B2bCheckSnapshotStatisticsVO extends BaseVO {
    /**
     * Record id, null until set; nothing in this class assigns it.
     */
    private Long id;

    /**
     * 对账项目ID
     */
    private Long checkProjectId;

    /**
     * 对接店铺Id
     */
    private Long storeCheckProjectId;
    /**
     * Set independently of storeName and storeCheckProjectId; nothing here keeps the three
     * consistent.
     */
    private String storeCheckProjectName;

    private String checkProjectName;

    /**
     * 对账项目类型
     */
    private Integer checkProjectType;

    /**
     * 渠道
     */
    private String channelCode;

    /**
     * Held beside channelCode; the two are set separately and never checked against each other.
     */
    private String channelName;

    /**
     * 店铺Id
     */
    private Long storeId;
    /**
     * The store's own name, distinct from storeCheckProjectName above.
     */
    private String storeName;

    /**
     *对账账期.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date checkBillMonth;

    /**
     * 对账账期.字符串
     */
    private String checkBillMonthStr;

    /**
     * 上期差异余额
     */
    private BigDecimal preDifAmount;

    /**
     * 当期对账数据-ERP金额
     */
    private BigDecimal currentErpAmount;

    /**
     * 当期对账数据-平台单据金额
     */
    private BigDecimal currentOmsAmount;

    /**
     * 对账一致-ERP金额
     */
    private BigDecimal agreementErpAmount;

    /**
     * 对账一致-平台单据金额
     */
    private BigDecimal agreementOmsAmount;

    /**
     * 对账金额不符-ERP金额
     */
    private BigDecimal notMatchErpAmount;

    /**
     * 对账金额不符-平台单据金额
     */
    private BigDecimal notMatchOmsAmount;

    /**
     * ERP金额单边
     */
    private BigDecimal aloneErpAmount;

    /**
     * 平台单据金额单边
     */
    private BigDecimal aloneOmsAmount;

    /**
     * 已处理差异
     */
    private BigDecimal processedDifAmount;

    /**
     * 差异余额
     */
    private BigDecimal difAmount;

    /**
     * 备注
     */
    private String remark;

    /**
     * 生成时间
     */
    private String createTimeStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public Long getStoreCheckProjectId() {
        return storeCheckProjectId;
    }

    public void setStoreCheckProjectId(Long storeCheckProjectId) {
        this.storeCheckProjectId = storeCheckProjectId;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    /**
     * Integer with no allowed values defined in this class; null when unset.
     */
    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Jackson writes this Date as year-month text in GMT+8 whatever the server's zone, and drops
     * the day and time. For example, an instant at 20:00 UTC on a month's last day falls in the
     * next month in GMT+8, so that next month is printed.
     */
    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    /**
     * On JSON input, a year-month string is parsed to midnight on day 1 of that month in GMT+8.
     * This field and checkBillMonthStr are set separately, so nothing keeps them in step.
     */
    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    public BigDecimal getPreDifAmount() {
        return preDifAmount;
    }

    public void setPreDifAmount(BigDecimal preDifAmount) {
        this.preDifAmount = preDifAmount;
    }

    public BigDecimal getCurrentErpAmount() {
        return currentErpAmount;
    }

    public void setCurrentErpAmount(BigDecimal currentErpAmount) {
        this.currentErpAmount = currentErpAmount;
    }

    public BigDecimal getCurrentOmsAmount() {
        return currentOmsAmount;
    }

    public void setCurrentOmsAmount(BigDecimal currentOmsAmount) {
        this.currentOmsAmount = currentOmsAmount;
    }

    public BigDecimal getAgreementErpAmount() {
        return agreementErpAmount;
    }

    public void setAgreementErpAmount(BigDecimal agreementErpAmount) {
        this.agreementErpAmount = agreementErpAmount;
    }

    public BigDecimal getAgreementOmsAmount() {
        return agreementOmsAmount;
    }

    public void setAgreementOmsAmount(BigDecimal agreementOmsAmount) {
        this.agreementOmsAmount = agreementOmsAmount;
    }

    public BigDecimal getNotMatchErpAmount() {
        return notMatchErpAmount;
    }

    public void setNotMatchErpAmount(BigDecimal notMatchErpAmount) {
        this.notMatchErpAmount = notMatchErpAmount;
    }

    public BigDecimal getNotMatchOmsAmount() {
        return notMatchOmsAmount;
    }

    public void setNotMatchOmsAmount(BigDecimal notMatchOmsAmount) {
        this.notMatchOmsAmount = notMatchOmsAmount;
    }

    /**
     * One of the two single-sided amounts; the purchase export row keeps only this ERP side.
     */
    public BigDecimal getAloneErpAmount() {
        return aloneErpAmount;
    }

    public void setAloneErpAmount(BigDecimal aloneErpAmount) {
        this.aloneErpAmount = aloneErpAmount;
    }

    /**
     * The platform single-sided amount; the return export row keeps only this side.
     */
    public BigDecimal getAloneOmsAmount() {
        return aloneOmsAmount;
    }

    public void setAloneOmsAmount(BigDecimal aloneOmsAmount) {
        this.aloneOmsAmount = aloneOmsAmount;
    }

    public BigDecimal getProcessedDifAmount() {
        return processedDifAmount;
    }

    public void setProcessedDifAmount(BigDecimal processedDifAmount) {
        this.processedDifAmount = processedDifAmount;
    }

    /**
     * Closing difference balance, stored as given. It is not computed here from preDifAmount,
     * processedDifAmount or any other amount.
     */
    public BigDecimal getDifAmount() {
        return difAmount;
    }

    public void setDifAmount(BigDecimal difAmount) {
        this.difAmount = difAmount;
    }

    /**
     * Free-text remark that none of the export-row classes here carries.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCheckBillMonthStr() {
        return checkBillMonthStr;
    }

    public void setCheckBillMonthStr(String checkBillMonthStr) {
        this.checkBillMonthStr = checkBillMonthStr;
    }

    /**
     * Plain string with no JsonFormat, so JSON carries it exactly as set, unlike the formatted
     * checkBillMonth.
     */
    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
