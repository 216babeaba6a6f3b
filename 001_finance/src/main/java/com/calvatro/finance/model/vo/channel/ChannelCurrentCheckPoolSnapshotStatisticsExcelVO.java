/*
 * Describes one row of a spreadsheet export of current-period reconciliation statistics for
 * EasyExcel. Each field marked @ExcelProperty becomes a column headed by its value text, and
 * @ExcelIgnore keeps the id field out of the sheet. No column gives an index or order, so the
 * library places columns in field declaration order, and moving a field moves its column. The
 * field names match those in ChannelCheckPoolSnapshotStatisticsVO, which carries these and many
 * more.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * channel_check_pool_snapshot_statistics 数据导出( VO )
 *
 */

@ApiModel(value = "ChannelCheckPoolSnapshotStatistics导出对象", description = "渠道当期对账快照")
public class ChannelCurrentCheckPoolSnapshotStatisticsExcelVO implements Serializable {
    /**
     * Described for the API model but left out of the exported sheet; getId and setId still work
     * for code that builds the row.
     */
    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;
    @ExcelProperty(value = "渠道")
    @ApiModelProperty(value = "渠道")
    private String channelName;
    @ExcelProperty(value = "店铺")
    @ApiModelProperty(value = "店铺")
    private String storeName;
    /**
     * The bill month reaches the sheet as a string, so the cell shows the text exactly as it was
     * set, with no date formatting by the library.
     */
    @ExcelProperty(value = "账期")
    @ApiModelProperty(value = "账期")
    private String billMonthStr;
    /**
     * These amount columns carry no Swagger description, unlike the three text columns above, and
     * no format annotation, so each cell takes the BigDecimal as set.
     */
    @ExcelProperty(value = "ERP合计")
    private BigDecimal erpTotalAmount;
    @ExcelProperty(value = "回款合计")
    private BigDecimal actualTotalAmount;
    @ExcelProperty(value = "对账一致-ERP金额")
    private BigDecimal ckAgreementErpAmt;
    @ExcelProperty(value = "对账一致-回款金额")
    private BigDecimal ckAgreementActualAmt;
    @ExcelProperty(value = "对账金额不符-ERP金额")
    private BigDecimal ckAmountDiffErpAmt;
    @ExcelProperty(value = "对账金额不符-回款金额")
    private BigDecimal ckAmountDiffActualAmt;
    @ExcelProperty(value = "ERP单边-ERP金额")
    private BigDecimal ckUnilateralErpAmt;
    @ExcelProperty(value = "回款单边-回款金额")
    private BigDecimal ckUnilateralActualAmt;
    /**
     * Only ten amount columns are exported. The split figures, adjustment pairs and period-end
     * totals of the statistics VO have no column in this sheet.
     */
    @ExcelProperty(value = "当期差异合计-ERP金额")
    private BigDecimal currPeriodDiffErpAmt;
    @ExcelProperty(value = "当期差异合计-回款金额")
    private BigDecimal currPeriodDiffActualAmt;


    /**
     * Plain accessors: each getter returns its field as held, and each setter stores its argument
     * unchanged, null included.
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

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public BigDecimal getErpTotalAmount() {
        return erpTotalAmount;
    }

    public void setErpTotalAmount(BigDecimal erpTotalAmount) {
        this.erpTotalAmount = erpTotalAmount;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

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
}
