/*
 * Defines one row of a spreadsheet export built with EasyExcel annotations. Each row gives a
 * channel, store and billing period, followed by pairs of ERP and collected amounts across several
 * difference categories. No index is set, so columns follow field declaration order, and each
 * annotated field carries its own header text and width. Every amount is already a String, so
 * cells hold the text the caller formatted rather than numeric values. Rounding, sign and
 * thousands separators are therefore fixed before the row reaches the writer.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

public class ChannelMonthAccumulateDiffStaticsExcelVO {

    @ExcelIgnore
    private Long id;

    /**
     * The three identifying columns use single-level headers while later columns use two-level
     * headers. EasyExcel pads these to both header rows and merges them vertically. ColumnWidth is
     * measured in characters.
     */
    @ExcelProperty(value = "渠道")
    @ColumnWidth(10)
    private String channelName;

    @ExcelProperty(value = "店铺")
    @ColumnWidth(25)
    private String storeName;

    @ExcelProperty(value = "账期")
    @ColumnWidth(20)
    private String billMonthStr;

    /**
     * A two-element value makes a two-row header: the first element is the group and the second is
     * the column. Adjacent fields with the same first element, like this one and the next, are
     * merged under one group cell. Reordering fields that share a group, or putting another field
     * between them, splits that merged header.
     */
    @ExcelProperty(value = {"当期月末差异","ERP金额"})
    @ColumnWidth(15)
    private String currPeriodMonthEndErpAmtStr;

    @ExcelProperty(value = {"当期月末差异","回款金额"})
    @ColumnWidth(15)
    private String currPeriodMonthEndActualAmtStr;

    @ExcelProperty(value = {"关联其他账期&对账一致&已处理","ERP金额"})
    @ColumnWidth(15)
    private String relateOtherPeriodErpAmtStr;

    @ExcelProperty(value = {"关联其他账期&对账一致&已处理","回款金额"})
    @ColumnWidth(15)
    private String relateOtherPeriodActualAmtStr;

    @ExcelProperty(value = {"剩余金额不符","ERP金额"})
    @ColumnWidth(15)
    private String residueAmountDiffErpAmtStr;

    @ExcelProperty(value = {"剩余金额不符","回款金额"})
    @ColumnWidth(15)
    private String residueAmountDiffActualAmtStr;

    /**
     * These two columns have single-level headers sitting between two-level groups. Each therefore
     * spans both header rows on its own, with no ERP/collection pair beneath it.
     */
    @ExcelProperty(value = "剩余ERP单边")
    @ColumnWidth(18)
    private String residueAmountUnilateralErpAmtStr;

    @ExcelProperty(value = "剩余回款单边")
    @ColumnWidth(18)
    private String residueAmountUnilateralActualAmtStr;

    /**
     * The last group holds the residue totals. As in the other groups, the ERP column comes first
     * only because it is declared first.
     */
    @ExcelProperty(value = {"剩余差异合计","ERP金额"})
    @ColumnWidth(15)
    private String residueDiffErpAmtStr;

    @ExcelProperty(value = {"剩余差异合计","回款金额"})
    @ColumnWidth(15)
    private String residueDiffActualAmtStr;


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

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getCurrPeriodMonthEndErpAmtStr() {
        return currPeriodMonthEndErpAmtStr;
    }

    public void setCurrPeriodMonthEndErpAmtStr(String currPeriodMonthEndErpAmtStr) {
        this.currPeriodMonthEndErpAmtStr = currPeriodMonthEndErpAmtStr;
    }

    public String getCurrPeriodMonthEndActualAmtStr() {
        return currPeriodMonthEndActualAmtStr;
    }

    public void setCurrPeriodMonthEndActualAmtStr(String currPeriodMonthEndActualAmtStr) {
        this.currPeriodMonthEndActualAmtStr = currPeriodMonthEndActualAmtStr;
    }

    public String getRelateOtherPeriodErpAmtStr() {
        return relateOtherPeriodErpAmtStr;
    }

    public void setRelateOtherPeriodErpAmtStr(String relateOtherPeriodErpAmtStr) {
        this.relateOtherPeriodErpAmtStr = relateOtherPeriodErpAmtStr;
    }

    public String getRelateOtherPeriodActualAmtStr() {
        return relateOtherPeriodActualAmtStr;
    }

    public void setRelateOtherPeriodActualAmtStr(String relateOtherPeriodActualAmtStr) {
        this.relateOtherPeriodActualAmtStr = relateOtherPeriodActualAmtStr;
    }

    public String getResidueAmountDiffErpAmtStr() {
        return residueAmountDiffErpAmtStr;
    }

    public void setResidueAmountDiffErpAmtStr(String residueAmountDiffErpAmtStr) {
        this.residueAmountDiffErpAmtStr = residueAmountDiffErpAmtStr;
    }

    public String getResidueAmountDiffActualAmtStr() {
        return residueAmountDiffActualAmtStr;
    }

    public void setResidueAmountDiffActualAmtStr(String residueAmountDiffActualAmtStr) {
        this.residueAmountDiffActualAmtStr = residueAmountDiffActualAmtStr;
    }

    public String getResidueAmountUnilateralErpAmtStr() {
        return residueAmountUnilateralErpAmtStr;
    }

    public void setResidueAmountUnilateralErpAmtStr(String residueAmountUnilateralErpAmtStr) {
        this.residueAmountUnilateralErpAmtStr = residueAmountUnilateralErpAmtStr;
    }

    public String getResidueAmountUnilateralActualAmtStr() {
        return residueAmountUnilateralActualAmtStr;
    }

    public void setResidueAmountUnilateralActualAmtStr(String residueAmountUnilateralActualAmtStr) {
        this.residueAmountUnilateralActualAmtStr = residueAmountUnilateralActualAmtStr;
    }

    public String getResidueDiffErpAmtStr() {
        return residueDiffErpAmtStr;
    }

    public void setResidueDiffErpAmtStr(String residueDiffErpAmtStr) {
        this.residueDiffErpAmtStr = residueDiffErpAmtStr;
    }

    public String getResidueDiffActualAmtStr() {
        return residueDiffActualAmtStr;
    }

    public void setResidueDiffActualAmtStr(String residueDiffActualAmtStr) {
        this.residueDiffActualAmtStr = residueDiffActualAmtStr;
    }
}
