/*
 * Holds one row of an export of processed one-sided differences found on the ERP side. EasyExcel
 * turns each @ExcelProperty field into a column and skips id and curId, and Swagger annotations
 * document most fields. Data enters through setters and is read back unchanged, with no
 * computation or formatting. Columns follow field declaration order. As a result, the outer and
 * plain order numbers sit between the original order number and the bill month, even though their
 * accessors come last in the class.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChannelprocessedDifferencesErpUnilateralExcelVO implements Serializable {
    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    /**
     * Ignored for export too, so it can be carried alongside the row without becoming a column.
     */
    @ExcelIgnore
    private Long curId;

    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    @ApiModelProperty(value = "出库订单号")
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    @ApiModelProperty(value = "订单号（原）")
    @ExcelProperty(value = "订单号（原）")
    private String originalOrderNo;

    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;
    @ExcelProperty(value = "订单号")
    private String orderCode;

    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * A date held as text, so the cell shows whatever format the caller produced.
     */
    @ApiModelProperty(value = "出库日期")
    @ExcelProperty(value = "出库日期")
    private String minSaleOutDate;

    /**
     * The three ERP amounts are independent fields. Nothing here computes the settlement amount
     * from the sale and refund amounts, so each cell shows exactly the value that was set.
     */
    @ApiModelProperty(value = "ERP销售出库")
    @ExcelProperty(value = "ERP销售出库")
    private BigDecimal erpSaleAmount;

    @ApiModelProperty(value = "erp销售退回")
    @ExcelProperty(value = "erp销售退回")
    private BigDecimal erpRefundAmount;

    @ApiModelProperty(value = "ERP应结算金额")
    @ExcelProperty(value = "ERP应结算金额")
    private BigDecimal erpSettlementAmount;

    /**
     * Status and remark are free strings. Any translation of a status code into a label must be
     * done before calling the setter.
     */
    @ApiModelProperty(value = "处理状态")
    @ExcelProperty(value = "处理状态")
    private String manualProcessingStatusStr;

    @ApiModelProperty(value = "备注")
    @ExcelProperty(value = "备注")
    private String manualProcessingRemark;

    /**
     * Accessors only read and write their field, with no null handling. Unset fields export as
     * empty cells.
     */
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

    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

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

    /**
     * These accessors are placed last, but that does not move their columns. Position follows the
     * field declarations above.
     */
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

    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
