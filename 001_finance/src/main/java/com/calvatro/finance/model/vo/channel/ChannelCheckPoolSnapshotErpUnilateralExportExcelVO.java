/*
 * Defines one spreadsheet row for exporting the ERP-only records of a channel check pool snapshot.
 * Each field marked with ExcelProperty becomes a column, headed by its literal Chinese text. The
 * columns are channel, store, several order identifiers, billing period, outbound date, three ERP
 * amounts, the difference reason, and the manual handling status and remark. The id and curId
 * fields stay on the object, but ExcelIgnore keeps them out of the sheet. The class holds no
 * logic: rows are filled through the setters and read back through the getters.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * channel_check_pool_snapshot
 * ERP导出单边
 * </p>
 */
@ApiModel(value="channel_check_pool_snapshot 回款差异对账详情 ERP单边导出", description="渠道核对池快照")
public class ChannelCheckPoolSnapshotErpUnilateralExportExcelVO implements Serializable {

    /**
     * Row key kept only on the object. It has no ExcelProperty, and the class lacks
     * ExcelIgnoreUnannotated, so without ExcelIgnore EasyExcel would still emit it as a column.
     */
    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    /**
     * Has no Swagger description and no column, so its value can be used by code that builds or
     * handles rows but never reaches the exported file.
     */
    @ExcelIgnore
    private Long curId;

    /**
     * Header texts are literal strings, so changing one changes what readers of the file see. No
     * index is given, so column position follows the order of these fields, not the order of the
     * accessors below.
     */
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

    /**
     * This field and orderCode have headers but no ApiModelProperty, so they appear in the sheet
     * while staying out of the API model description.
     */
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    @ExcelProperty(value = "订单号")
    private String orderCode;

    /**
     * 账期
     */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;


    /**
     * The outbound date and the billing period are held as text, so the caller must format them
     * before filling the row, and the cell shows the string as given.
     */
    @ExcelProperty(value = "出库日期")
    private String minSaleOutDate;

    /**
     * ERP销售出库
     */
    @ApiModelProperty(value = "ERP销售出库")
    @ExcelProperty(value = "ERP销售出库")
    private BigDecimal erpSaleAmount;

    /**
     * ERP销售退回
     */
    @ApiModelProperty(value = "ERP销售退回")
    @ExcelProperty(value = "ERP销售退回")
    private BigDecimal erpRefundAmount;

    /**
     * ERP应结算金额
     */
    @ApiModelProperty(value = "ERP应结算金额")
    @ExcelProperty(value = "ERP应结算金额")
    private BigDecimal erpSettlementAmount;

    /**
     * The three amounts above are BigDecimal and keep exact decimal values, while this reason and
     * the two handling fields below are free text copied into the cell.
     */
    @ApiModelProperty(value = "差异原因")
    @ExcelProperty(value = "差异原因")
    private String diffRemark;

    /**
     * 处理状态
     */
    @ApiModelProperty(value = "处理状态")
    @ExcelProperty(value = "处理状态")
    private String manualProcessingStatusStr;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @ExcelProperty(value = "备注")
    private String manualProcessingRemark;


    /**
     * Plain accessors with no checks, so null or any other value passes straight through. Their
     * order differs from the field order, which has no effect on the column layout.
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
