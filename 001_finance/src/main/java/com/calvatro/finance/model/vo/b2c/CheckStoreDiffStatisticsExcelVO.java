/*
 * Describes one row of a store-level difference statistics sheet for EasyExcel. Each field with
 * @ExcelProperty becomes a column headed by its annotation text, while id is left out. Every value
 * apart from id is a String, so amounts and the bill period must be formatted by whoever fills the
 * row, and they reach the sheet as text rather than numbers.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a Long or a String, both of which serialize.
 */
public class CheckStoreDiffStatisticsExcelVO implements Serializable {
    @ExcelIgnore
    private Long id;
    /**
     * No column sets an index or order, so EasyExcel places columns in field declaration order.
     * Moving a field here moves its column.
     */
    @ExcelProperty("渠道")
    private String channelName;
    @ExcelProperty("店铺名称")
    private String storeName;
    /**
     * The bill period arrives as preformatted text, and the class imposes no date pattern on it.
     */
    @ExcelProperty("账单账期")
    private String billMonthStr;
    /**
     * Most headers come in pairs that share a prefix, one column for the ERP figure and one for
     * the other figure. Each header is a single cell, because each annotation value is one string.
     */
    @ExcelProperty("当月末累计差异_ERP金额")
    private String difErpAmountStr;
    @ExcelProperty("当月末累计差异_回款金额")
    private String difActualAmountStr;
    @ExcelProperty("关联其他账期&对账一致&已处理_erp金额")
    private String relateOtherErpAmountStr;
    @ExcelProperty("关联其他账期&对账一致&已处理_回款金额")
    private String relateOtherActualAmountStr;
    @ExcelProperty("剩余金额不符_erp金额")
    private String residueNotMatchErpAmountStr;
    @ExcelProperty("剩余金额不符_回款金额")
    private String residueNotMatchActualAmountStr;
    /**
     * These two columns stand alone instead of in pairs. Like the rest, they hold whatever text
     * the caller set.
     */
    @ExcelProperty("剩余ERP单边")
    private String residueAloneErpAmountStr;
    @ExcelProperty("剩余回款单边")
    private String residueAloneActualAmountStr;
    @ExcelProperty("剩余差异合计_erp金额")
    private String residueDiffErpAmountStr;
    @ExcelProperty("剩余差异合计_回款金额")
    private String residueDiffActualAmountStr;

    public Long getId() {
        return id;
    }

    /**
     * The id is set like any other field, even though it never appears in the exported sheet.
     */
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

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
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

    public String getRelateOtherErpAmountStr() {
        return relateOtherErpAmountStr;
    }

    public void setRelateOtherErpAmountStr(String relateOtherErpAmountStr) {
        this.relateOtherErpAmountStr = relateOtherErpAmountStr;
    }

    public String getRelateOtherActualAmountStr() {
        return relateOtherActualAmountStr;
    }

    public void setRelateOtherActualAmountStr(String relateOtherActualAmountStr) {
        this.relateOtherActualAmountStr = relateOtherActualAmountStr;
    }

    public String getResidueNotMatchErpAmountStr() {
        return residueNotMatchErpAmountStr;
    }

    public void setResidueNotMatchErpAmountStr(String residueNotMatchErpAmountStr) {
        this.residueNotMatchErpAmountStr = residueNotMatchErpAmountStr;
    }

    public String getResidueNotMatchActualAmountStr() {
        return residueNotMatchActualAmountStr;
    }

    public void setResidueNotMatchActualAmountStr(String residueNotMatchActualAmountStr) {
        this.residueNotMatchActualAmountStr = residueNotMatchActualAmountStr;
    }

    public String getResidueAloneErpAmountStr() {
        return residueAloneErpAmountStr;
    }

    public void setResidueAloneErpAmountStr(String residueAloneErpAmountStr) {
        this.residueAloneErpAmountStr = residueAloneErpAmountStr;
    }

    public String getResidueAloneActualAmountStr() {
        return residueAloneActualAmountStr;
    }

    public void setResidueAloneActualAmountStr(String residueAloneActualAmountStr) {
        this.residueAloneActualAmountStr = residueAloneActualAmountStr;
    }

    public String getResidueDiffErpAmountStr() {
        return residueDiffErpAmountStr;
    }

    public void setResidueDiffErpAmountStr(String residueDiffErpAmountStr) {
        this.residueDiffErpAmountStr = residueDiffErpAmountStr;
    }

    public String getResidueDiffActualAmountStr() {
        return residueDiffActualAmountStr;
    }

    public void setResidueDiffActualAmountStr(String residueDiffActualAmountStr) {
        this.residueDiffActualAmountStr = residueDiffActualAmountStr;
    }
}
