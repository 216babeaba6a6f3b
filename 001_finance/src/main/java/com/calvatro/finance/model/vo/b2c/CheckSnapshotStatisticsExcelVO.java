/*
 * Carries one spreadsheet row of reconciliation statistics per channel, store and check period,
 * which EasyExcel writes by mapping each @ExcelProperty field to a header cell. Most amounts come
 * in ERP and payment pairs for each stage: previous period difference balance, current online
 * data, current adjustments, matched, amount mismatches, processed differences and closing
 * difference balance. The online stage adds a freight split, and the one-sided entries have one
 * column each. Every amount is a String, so rounding and formatting happen before the setters are
 * called, and the cells hold text rather than numbers. The id travels with the row but is left out
 * of the sheet.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

public class CheckSnapshotStatisticsExcelVO implements Serializable
{
    @ExcelIgnore
    private Long id;
    @ExcelProperty(value = "渠道")
    private String channelName;
    @ExcelProperty(value = "店铺")
    private String storeName;

    /**
     * The check period is preformatted text; the cell shows exactly what the caller builds.
     */
    @ExcelProperty(value = "对账账期")
    private String checkBillMonthStr;

    /**
     * Each header is one string containing an underscore, so it fills a single header cell;
     * EasyExcel only builds grouped multi-row headers when the value lists several strings.
     */
    @ExcelProperty(value = "上期差异余额_ERP金额")
    private String preDifErpAmountStr;
    @ExcelProperty(value = "上期差异余额_回款金额")
    private String preDifActualAmountStr;

    /**
     * The current online pair reports this period's ERP amount and payment amount before any
     * adjustment columns.
     */
    @ExcelProperty(value = "当期线上对账数据_ERP金额")
    private String onlineErpAmountStr;
    @ExcelProperty(value = "当期线上对账数据_回款金额")
    private String onlineActualAmountStr;
    /**
     * The freight split is a third online column with no ERP counterpart, so the ERP and payment
     * columns are not strictly paired here.
     */
    @ExcelProperty(value = "当期线上对账数据_回款运费拆分")
    private String freightAmountStr;

    /**
     * The adjustment pair holds the ERP adjustment and the payment adjustment for the period as
     * separate text values.
     */
    @ExcelProperty(value = "当期调整对账数据_ERP调整")
    private String offlineErpAmountStr;
    @ExcelProperty(value = "当期调整对账数据_回款调整金额")
    private String offlineActualAmountStr;

    @ExcelProperty(value = "对账一致_ERP金额")
    private String agreementErpAmountStr;
    @ExcelProperty(value = "对账一致_回款金额")
    private String agreementActualAmountStr;

    @ExcelProperty(value = "对账金额不符_ERP金额")
    private String notMatchErpAmountStr;
    @ExcelProperty(value = "对账金额不符_回款金额")
    private String notMatchActualAmountStr;

    /**
     * The one-sided columns carry no group prefix: one holds the ERP-only amount, the other the
     * payment-only amount.
     */
    @ExcelProperty(value = "ERP单边")
    private String aloneErpAmountStr;
    @ExcelProperty(value = "回款单边")
    private String aloneActualAmountStr;

    /**
     * Processed differences and the closing difference balance are filled independently; nothing
     * here checks them against the earlier columns.
     */
    @ExcelProperty(value = "已处理差异_ERP金额")
    private String processedDifErpAmountStr;
    @ExcelProperty(value = "已处理差异_回款金额")
    private String processedDifActualAmountStr;

    @ExcelProperty(value = "差异余额_ERP金额")
    private String difErpAmountStr;
    @ExcelProperty(value = "差异余额_回款金额")
    private String difActualAmountStr;

    /**
     * Creation time is text and is the last column written.
     */
    @ExcelProperty(value = "生成时间")
    private String createTimeStr;

    /**
     * The id accessors remain usable in code even though the column is ignored on export.
     */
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

    public String getCheckBillMonthStr() {
        return checkBillMonthStr;
    }

    public void setCheckBillMonthStr(String checkBillMonthStr) {
        this.checkBillMonthStr = checkBillMonthStr;
    }

    /**
     * The accessors follow a different order from the fields. Column order is unaffected, because
     * it comes from the field declarations.
     */
    public String getAgreementErpAmountStr() {
        return agreementErpAmountStr;
    }

    public void setAgreementErpAmountStr(String agreementErpAmountStr) {
        this.agreementErpAmountStr = agreementErpAmountStr;
    }

    public String getAgreementActualAmountStr() {
        return agreementActualAmountStr;
    }

    public void setAgreementActualAmountStr(String agreementActualAmountStr) {
        this.agreementActualAmountStr = agreementActualAmountStr;
    }

    public String getNotMatchErpAmountStr() {
        return notMatchErpAmountStr;
    }

    public void setNotMatchErpAmountStr(String notMatchErpAmountStr) {
        this.notMatchErpAmountStr = notMatchErpAmountStr;
    }

    public String getNotMatchActualAmountStr() {
        return notMatchActualAmountStr;
    }

    public void setNotMatchActualAmountStr(String notMatchActualAmountStr) {
        this.notMatchActualAmountStr = notMatchActualAmountStr;
    }

    public String getAloneErpAmountStr() {
        return aloneErpAmountStr;
    }

    public void setAloneErpAmountStr(String aloneErpAmountStr) {
        this.aloneErpAmountStr = aloneErpAmountStr;
    }

    public String getAloneActualAmountStr() {
        return aloneActualAmountStr;
    }

    public void setAloneActualAmountStr(String aloneActualAmountStr) {
        this.aloneActualAmountStr = aloneActualAmountStr;
    }

    public String getProcessedDifErpAmountStr() {
        return processedDifErpAmountStr;
    }

    public void setProcessedDifErpAmountStr(String processedDifErpAmountStr) {
        this.processedDifErpAmountStr = processedDifErpAmountStr;
    }

    public String getProcessedDifActualAmountStr() {
        return processedDifActualAmountStr;
    }

    public void setProcessedDifActualAmountStr(String processedDifActualAmountStr) {
        this.processedDifActualAmountStr = processedDifActualAmountStr;
    }

    /**
     * The previous-period difference accessors return the stored strings unchanged, with no
     * parsing back to numbers.
     */
    public String getPreDifErpAmountStr() {
        return preDifErpAmountStr;
    }

    public void setPreDifErpAmountStr(String preDifErpAmountStr) {
        this.preDifErpAmountStr = preDifErpAmountStr;
    }

    public String getPreDifActualAmountStr() {
        return preDifActualAmountStr;
    }

    public void setPreDifActualAmountStr(String preDifActualAmountStr) {
        this.preDifActualAmountStr = preDifActualAmountStr;
    }

    public String getOnlineErpAmountStr() {
        return onlineErpAmountStr;
    }

    public void setOnlineErpAmountStr(String onlineErpAmountStr) {
        this.onlineErpAmountStr = onlineErpAmountStr;
    }

    public String getOnlineActualAmountStr() {
        return onlineActualAmountStr;
    }

    public void setOnlineActualAmountStr(String onlineActualAmountStr) {
        this.onlineActualAmountStr = onlineActualAmountStr;
    }

    public String getFreightAmountStr() {
        return freightAmountStr;
    }

    public void setFreightAmountStr(String freightAmountStr) {
        this.freightAmountStr = freightAmountStr;
    }

    public String getOfflineErpAmountStr() {
        return offlineErpAmountStr;
    }

    public void setOfflineErpAmountStr(String offlineErpAmountStr) {
        this.offlineErpAmountStr = offlineErpAmountStr;
    }

    public String getOfflineActualAmountStr() {
        return offlineActualAmountStr;
    }

    public void setOfflineActualAmountStr(String offlineActualAmountStr) {
        this.offlineActualAmountStr = offlineActualAmountStr;
    }

    public String getDifErpAmountStr() {
        return difErpAmountStr;
    }

    public void setDifErpAmountStr(String difErpAmountStr) {
        this.difErpAmountStr = difErpAmountStr;
    }

    public String getDifActualAmountStr() {
        return difActualAmountStr;
    }

    public void setDifActualAmountStr(String difActualAmountStr) {
        this.difActualAmountStr = difActualAmountStr;
    }

    /**
     * The creation time is returned as stored, with no date handling.
     */
    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
