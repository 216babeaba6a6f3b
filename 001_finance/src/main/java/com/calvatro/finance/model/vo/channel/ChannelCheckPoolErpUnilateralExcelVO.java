/*
 * Describes one spreadsheet row for exporting channel reconciliation orders listed under the ERP
 * one-sided difference, using EasyExcel annotations for columns and Swagger annotations for API
 * docs. It carries ERP sale, refund and settlement amounts but no received-payment or difference
 * fields, unlike the amount-mismatch export row. id and curId are kept out of the sheet with
 * @ExcelIgnore, and every other field becomes a column headed by its @ExcelProperty text. Nothing
 * is computed: amounts, dates and status are written as the caller stored them.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable bean with no logic; instances are populated field by field before export.
 */
@ApiModel(value = "ChannelCheckPool ERP单边差异 导出对象", description = "渠道核对池")
public class ChannelCheckPoolErpUnilateralExcelVO implements Serializable {

    /**
     * Primary key kept on the row but excluded from the sheet.
     */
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
    /** 订单标识 */
    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;
    /** 出库订单号 */
    @ApiModelProperty(value = "出库订单号")
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;
    /** 原订单号 */
    @ApiModelProperty(value = "订单号（原）")
    @ExcelProperty(value = "订单号（原）")
    private String originalOrderNo;

    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;
    @ExcelProperty(value = "订单号")
    private String orderCode;

    /** 账期 */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * Already a string, so the sheet shows the date in whatever format the caller set; like the
     * two order codes above, it has no API doc description.
     */
    @ExcelProperty(value = "出库日期")
    private String minSaleOutDate;

    /** ERP销售出库① */
    @ApiModelProperty(value = "ERP销售出库")
    @ExcelProperty(value = "ERP销售出库")
    private BigDecimal erpSaleAmount;
    /** ERP销售退回② */
    @ApiModelProperty(value = "erp销售退回")
    @ExcelProperty(value = "erp销售退回")
    private BigDecimal erpRefundAmount;
    /** ERP应结算金额③ */
    @ApiModelProperty(value = "ERP应结算金额")
    @ExcelProperty(value = "ERP应结算金额")
    private BigDecimal erpSettlementAmount;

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

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    /**
     * Original order number is its own column, separate from orderCode, and nothing here links the
     * two.
     */
    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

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

    /**
     * No setter here adds sale and refund, so the settlement column shows only the stored value,
     * e.g. 80 only if the caller stored 80 for sale 100 and refund -20.
     */
    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    /**
     * Status is held as text, so whatever label the caller set is exported unchanged.
     */
    public String getManualProcessingStatusStr() {
        return manualProcessingStatusStr;
    }

    public void setManualProcessingStatusStr(String manualProcessingStatusStr) {
        this.manualProcessingStatusStr = manualProcessingStatusStr;
    }

    /**
     * Remark is free text, and this class places no limit on its length or content.
     */
    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * The out date string is stored and returned as is, with no parsing or check that it is a
     * valid date.
     */
    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
