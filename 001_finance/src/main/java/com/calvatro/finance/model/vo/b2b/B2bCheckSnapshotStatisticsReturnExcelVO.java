/*
 * Holds one row of the return-side statistics export, which compares JD return orders with ERP
 * sales-return receipts per check project, channel, store and period. It shares the field names
 * and the two-level header scheme of the purchase statistics row, with two differences. Within
 * each group the return-order column is declared before the ERP one. Its single-sided column is
 * the return-order amount instead of the ERP amount. Values are stored and returned unchanged,
 * with nulls where nothing was set.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

public class B2bCheckSnapshotStatisticsReturnExcelVO {

    /**
     * Single header string with no group, unlike the amount columns declared below it.
     */
    @ExcelProperty(value = "对账项目")
    private String checkProjectName ;
    /**
     * 对接渠道
     */
    @ExcelProperty(value = "渠道")
    private String channelName ;
    /**
     * 对接店铺
     */
    @ExcelProperty(value = "店铺")
    private String storeCheckProjectName ;
    /**
     * 对账账期
     */
    @ExcelProperty(value = "对账账期")
    private String checkBillMonthStr;


    /**
     * 上期差异余额
     */
    @ExcelProperty(value = {"上期差异余额"," 京东退货单"})
    private BigDecimal preDifAmount;

    /**
     * 当期对账数据-京东退货单金额
     */
    @ExcelProperty(value = {"当期对账数据", "京东退货单"})
    private BigDecimal currentOmsAmount;
    /**
     * 当期对账数据-ERP销退入库单金额
     */
    @ExcelProperty(value = {"当期对账数据", "ERP销退入库单"})
    private BigDecimal currentErpAmount;
    /**
     * 对账一致-京东退货单金额
     */
    @ExcelProperty(value = {"对账一致", "京东退货单"})
    private BigDecimal agreementOmsAmount;
    /**
     * 对账一致-ERP销退入库单金额
     */
    @ExcelProperty(value = {"对账一致", "ERP销退入库单"})
    private BigDecimal agreementErpAmount;
    /**
     * 对账金额不符-京东退货单金额
     */
    @ExcelProperty(value = {"对账金额不符", "京东退货单"})
    private BigDecimal notMatchOmsAmount;
    /**
     * 对账金额不符-ERP销退入库单金额
     */
    @ExcelProperty(value = {"对账金额不符", "ERP销退入库单"})
    private BigDecimal notMatchErpAmount;
    /**
     * 京东退货单金额单边
     */
    @ExcelProperty(value = "京东退货单单边")
    private BigDecimal aloneOmsAmount;

    /**
     * 已处理差异
     */
    @ExcelProperty(value = "已处理差异")
    private BigDecimal processedDifAmount;
    /**
     * 差异余额
     */
    @ExcelProperty(value = "差异余额")
    private BigDecimal difAmount;
    /**
     * 生成时间
     */
    @ExcelProperty(value = "生成时间")
    private String createTimeStr;
    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    /**
     * The second header string here begins with a space, and that space is part of the header
     * text, so it differs from the plain 京东退货单 header under the other groups.
     */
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

    /**
     * Declared before currentErpAmount, so it sits left of the ERP column in its group. The
     * getters list ERP first, but field order, not accessor order, is what the library reads.
     */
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
     * The only single-sided column on this sheet; there is no ERP-only amount here.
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
     * Stored as given; no arithmetic over the previous, processed or group amounts happens here.
     */
    public BigDecimal getDifAmount() {
        return difAmount;
    }

    public void setDifAmount(BigDecimal difAmount) {
        this.difAmount = difAmount;
    }

    public String getCheckBillMonthStr() {
        return checkBillMonthStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Period text as supplied. Its format is not derived from any date in this class.
     */
    public void setCheckBillMonthStr(String checkBillMonthStr) {
        this.checkBillMonthStr = checkBillMonthStr;
    }
}
