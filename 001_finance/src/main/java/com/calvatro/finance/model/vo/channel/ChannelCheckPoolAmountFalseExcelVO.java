/*
 * Describes one spreadsheet row for exporting channel reconciliation orders whose amounts do not
 * match, using EasyExcel annotations for columns and Swagger annotations for API docs. Each
 * exported field becomes a column headed by its @ExcelProperty text, while id and curId carry
 * @ExcelIgnore and stay out of the sheet. The ERP amounts, the received amounts and their
 * difference are stored as given. The header formulas describe how the caller is expected to have
 * filled them, since nothing here computes them. Dates and the processing status are plain
 * strings, so they are written to the sheet exactly as set.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable bean with no custom logic; the caller fills every field before the row is exported.
 */
@ApiModel(value = "ChannelCheckPool 金额不符 导出对象", description = "渠道核对池")
public class ChannelCheckPoolAmountFalseExcelVO implements Serializable {

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;
    @ExcelIgnore
    private Long curId;

    /** 渠道 */
    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    /** 店铺 */
    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    /** 订单号 */
    @ApiModelProperty(value = "订单号")
    @ExcelProperty(value = "订单号")
    private String orderCode;

    /** 外部订单号 */
    @ApiModelProperty(value = "外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    /** 出库订单号 */
    @ApiModelProperty(value = "出库订单号")
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    /** 订单标识 */
    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;


    /** 账期 */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /** ERP出库日期 */
    @ExcelProperty(value = "出库日期")
    private String minSaleOutDate;

    /** ERP销售出库① */
    @ApiModelProperty(value = "ERP销售出库①")
    @ExcelProperty(value = "ERP销售出库①")
    private BigDecimal erpSaleAmount;
    /** ERP销售退回② */
    @ApiModelProperty(value = "ERP销售退回②")
    @ExcelProperty(value = "ERP销售退回②")
    private BigDecimal erpRefundAmount;
    /** ERP应结算金额③ */
    @ApiModelProperty(value = "ERP应结算金额③=①+②")
    @ExcelProperty(value = "ERP应结算金额③=①+②")
    private BigDecimal erpSettlementAmount;

    /** 顾客付款回款④ */
    @ApiModelProperty(value = "顾客付款回款④")
    @ExcelProperty(value = "顾客付款回款④")
    private BigDecimal actualCustomAmount;
    /** 保险理赔回款⑤ */
    @ApiModelProperty(value = "保险理赔回款⑤")
    @ExcelProperty(value = "保险理赔回款⑤")
    private BigDecimal actualInsuranceAmount;
    /** 回款合计⑥=④+⑤ */
    @ApiModelProperty(value = "回款合计⑥=④+⑤")
    @ExcelProperty(value = "回款合计⑥=④+⑤")
    private BigDecimal actualTotalAmount;

    /** ERP回款核对差异⑦=③-⑥ */
    @ApiModelProperty(value = "erp回款核对差异")
    @ExcelProperty(value = "ERP回款核对差额⑦=③-⑥")
    private BigDecimal diffErpActualAmount;

    /** 手工处理-状态 */
    @ApiModelProperty(value = "处理状态")
    @ExcelProperty(value = "处理状态")
    private String manualProcessingStatusStr;

    /** 手工处理-备注 */
    @ApiModelProperty(value = "备注")
    @ExcelProperty(value = "备注")
    private String manualProcessingRemark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCurId() {
        return curId;
    }

    public void setCurId(Long curId) {
        this.curId = curId;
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * Billing period is already a string here, so it appears in whatever format the caller
     * produced.
     */
    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public BigDecimal getErpSaleAmount() {
        return erpSaleAmount;
    }

    public void setErpSaleAmount(BigDecimal erpSaleAmount) {
        this.erpSaleAmount = erpSaleAmount;
    }

    public BigDecimal getErpRefundAmount() {
        return erpRefundAmount;
    }

    public void setErpRefundAmount(BigDecimal erpRefundAmount) {
        this.erpRefundAmount = erpRefundAmount;
    }

    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    /**
     * The header states ③=①+②, but the setter does not enforce it. By that formula, sale 100 and
     * refund -20 give 80, and the column shows 80 only if 80 was stored.
     */
    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    public BigDecimal getActualCustomAmount() {
        return actualCustomAmount;
    }

    public void setActualCustomAmount(BigDecimal actualCustomAmount) {
        this.actualCustomAmount = actualCustomAmount;
    }

    public BigDecimal getActualInsuranceAmount() {
        return actualInsuranceAmount;
    }

    public void setActualInsuranceAmount(BigDecimal actualInsuranceAmount) {
        this.actualInsuranceAmount = actualInsuranceAmount;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    /**
     * The header states ⑥=④+⑤, so customer 70 plus insurance 10 gives 80; the value is written as
     * stored, not recomputed.
     */
    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    /**
     * The header states ⑦=③-⑥, so settlement 80 minus received 80 gives 0; the value is taken as
     * stored, not derived here.
     */
    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    /**
     * Status is already text, unlike the Integer checkStatus in ChannelCheckDiffStatisticsVO, so
     * whatever label the caller set is what the sheet shows.
     */
    public String getManualProcessingStatusStr() {
        return manualProcessingStatusStr;
    }

    public void setManualProcessingStatusStr(String manualProcessingStatusStr) {
        this.manualProcessingStatusStr = manualProcessingStatusStr;
    }

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }

    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
