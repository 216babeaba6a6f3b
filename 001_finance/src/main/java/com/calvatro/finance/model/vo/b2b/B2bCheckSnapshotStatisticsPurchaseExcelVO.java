/*
 * Holds one row of the purchase-side reconciliation statistics export, which compares ERP sales
 * outbound orders with JD purchase orders for a check project, channel, store and period. When a
 * field's ExcelProperty carries two strings, the header has two rows: the first string is the
 * group and the second is the column. EasyExcel merges adjacent identical group cells by default,
 * so 当期对账数据 spans both its ERP and purchase-order columns. Field names mirror the statistics VO in
 * this package, which carries both single-sided amounts; this sheet has only the ERP one. The
 * class only stores and returns values.
 */
package com.calvatro.finance.model.vo.b2b;

import com.alibaba.excel.annotation.ExcelProperty;

import java.math.BigDecimal;

/**
 * The period and the creation time are held as ready-formatted strings, so their text format is
 * fixed by whoever fills them, not by this class.
 */
public class B2bCheckSnapshotStatisticsPurchaseExcelVO {
    /**
     * 对账项目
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
    @ExcelProperty(value = {"上期差异余额"," ERP销售出库单"})
    private BigDecimal preDifAmount;

    /**
     * 当期对账数据-ERP销售出库单金额
     */
    @ExcelProperty(value = {"当期对账数据", "ERP销售出库单"})
    private BigDecimal currentErpAmount;
    /**
     * 当期对账数据-京东采购单金额
     */
    @ExcelProperty(value = {"当期对账数据", "京东采购单"})
    private BigDecimal currentOmsAmount;
    /**
     * 对账一致-ERP销售出库单金额
     */
    @ExcelProperty(value = {"对账一致", "ERP销售出库单"})
    private BigDecimal agreementErpAmount;
    /**
     * 对账一致-京东采购单金额
     */
    @ExcelProperty(value = {"对账一致", "京东采购单"})
    private BigDecimal agreementOmsAmount;
    /**
     * 对账金额不符-ERP销售出库单金额
     */
    @ExcelProperty(value = {"对账金额不符", "ERP销售出库单"})
    private BigDecimal notMatchErpAmount;
    /**
     * 对账金额不符-京东采购单金额
     */
    @ExcelProperty(value = {"对账金额不符", "京东采购单"})
    private BigDecimal notMatchOmsAmount;
    /**
     * ERP销售出库单金额单边
     */
    @ExcelProperty(value = "ERP销售出库单单边")
    private BigDecimal aloneErpAmount;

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
     * The second header string of the previous-balance column begins with a space. That space is
     * part of the header text, so anything matching headers as text will see it differ from the
     * ERP header under the other groups.
     */
    public BigDecimal getPreDifAmount() {
        return preDifAmount;
    }

    public void setPreDifAmount(BigDecimal preDifAmount) {
        this.preDifAmount = preDifAmount;
    }

    /**
     * Within each group the ERP column is declared before the purchase-order column, the reverse
     * of the return statistics sheet.
     */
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
     * The only single-sided column on this sheet; there is no purchase-order-only amount here.
     */
    public BigDecimal getAloneErpAmount() {
        return aloneErpAmount;
    }

    public void setAloneErpAmount(BigDecimal aloneErpAmount) {
        this.aloneErpAmount = aloneErpAmount;
    }

    public BigDecimal getProcessedDifAmount() {
        return processedDifAmount;
    }

    public void setProcessedDifAmount(BigDecimal processedDifAmount) {
        this.processedDifAmount = processedDifAmount;
    }

    /**
     * Holds the closing difference balance as set. Nothing here enforces any relation to
     * preDifAmount, processedDifAmount or the group amounts.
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

    /**
     * Written as text exactly as supplied; no date formatting happens in this class.
     */
    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setCheckBillMonthStr(String checkBillMonthStr) {
        this.checkBillMonthStr = checkBillMonthStr;
    }

}
