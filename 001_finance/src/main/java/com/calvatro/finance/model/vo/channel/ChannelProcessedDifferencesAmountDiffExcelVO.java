/*
 * Describes one row of an export listing orders whose ERP-versus-collection difference has been
 * processed. Each row holds channel, store, order identifiers, billing period, the ERP and
 * collection amounts with their difference, and the processing status and remark. Columns follow
 * field declaration order, not the order of the accessors below. The amounts are BigDecimal, so
 * EasyExcel writes them as numbers, while period, date and status arrive as preformatted strings.
 * The headers number the amounts and state how they combine, but this class computes none of them.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChannelProcessedDifferencesAmountDiffExcelVO implements Serializable {

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    @ExcelIgnore
    private Long curId;

    /**
     * Channel comes before store in the sheet because of this declaration order, even though
     * getStoreName is defined before getChannelName.
     */
    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    @ApiModelProperty(value = "订单号")
    @ExcelProperty(value = "订单号")
    private String orderCode;

    @ApiModelProperty(value = "外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    @ApiModelProperty(value = "出库订单号")
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * This column sits between the period and the amounts in the sheet, although its accessors
     * come last. As a String, its date format is whatever text the setter received.
     */
    @ApiModelProperty(value = "出库日期")
    @ExcelProperty(value = "出库日期")
    private String minSaleOutDate;

    @ApiModelProperty(value = "ERP销售出库①")
    @ExcelProperty(value = "ERP销售出库①")
    private BigDecimal erpSaleAmount;

    @ApiModelProperty(value = "ERP销售退回②")
    @ExcelProperty(value = "ERP销售退回②")
    private BigDecimal erpRefundAmount;

    /**
     * The header formula ③=①+② only adds, so it gives a net settlement only if refunds are stored
     * as negatives; for example, a sale of 100 and a refund of -20 give 80. The value is set
     * rather than computed, so the code that fills the row must keep it consistent.
     */
    @ApiModelProperty(value = "ERP应结算金额③=①+②")
    @ExcelProperty(value = "ERP应结算金额③=①+②")
    private BigDecimal erpSettlementAmount;

    @ApiModelProperty(value = "顾客付款回款④")
    @ExcelProperty(value = "顾客付款回款④")
    private BigDecimal actualCustomAmount;

    @ApiModelProperty(value = "保险理赔回款⑤")
    @ExcelProperty(value = "保险理赔回款⑤")
    private BigDecimal actualInsuranceAmount;

    /**
     * Collections follow the same pattern: a customer payment of 70 plus an insurance claim of 5
     * gives a total of 75.
     */
    @ApiModelProperty(value = "回款合计⑥=④+⑤")
    @ExcelProperty(value = "回款合计⑥=④+⑤")
    private BigDecimal actualTotalAmount;

    /**
     * The difference is ⑦=③-⑥; with the figures above, 80 - 75 = 5, and a positive value means the
     * ERP settlement exceeds what was collected. The Swagger description omits the formula that
     * the sheet header shows.
     */
    @ApiModelProperty(value = "erp回款核对差异")
    @ExcelProperty(value = "ERP回款核对差额⑦=③-⑥")
    private BigDecimal diffErpActualAmount;

    /**
     * Status is a String column, so the sheet shows exactly the text set here rather than a code.
     * The remark is likewise written as given.
     */
    @ApiModelProperty(value = "处理状态")
    @ExcelProperty(value = "处理状态")
    private String manualProcessingStatusStr;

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

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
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

    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
