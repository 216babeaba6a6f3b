/*
 * Row model for exporting reconciliation rows where the ERP settlement and the received payments
 * disagree. The caller fills one instance per order through the setters and passes the list to
 * EasyExcel, which writes each @ExcelProperty field as a column under its header text and skips
 * the two @ExcelIgnore identifiers. No amount is computed here: the numbered headers ③=①+②, ⑥=④+⑤
 * and ⑦=③-⑥ describe how the caller must already have derived the values. The class keeps whatever
 * it is given, including null, and the same fields carry Swagger labels for API documentation.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @desc   : 回款差异对账详情 金额不符导出
 */
@ApiModel(value="channel_check_pool_snapshot 回款差异对账详情 金额不符导出", description="渠道核对池快照")
public class ChannelCheckPoolSnapshotAmountFalsetExcelVO implements Serializable {

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

     /**
     * cur_id
     */
    @ExcelIgnore
    private Long curId;

    /**
     * 渠道
     */
    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    /**
     * 门店
     */
    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    /**
     * Three separate order identifiers follow, and each is exported as its own text column. None
     * of them is checked against the others here.
     */
    @ApiModelProperty(value = "订单号")
    @ExcelProperty(value = "订单号")
    private String orderCode;

    @ApiModelProperty(value = "外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    @ApiModelProperty(value = "出库订单号")
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    /**
     * 订单标识
     */
    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    /**
     * 账期
     */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * 出库日期
     */
    @ExcelProperty(value = "出库日期")
    private String minSaleOutDate;

    /**
     * erp销售出库
     */
    @ApiModelProperty(value = "ERP销售出库①")
    @ExcelProperty(value = "ERP销售出库①")
    private BigDecimal erpSaleAmount;

    /**
     * erp销售退回
     */
    @ApiModelProperty(value = "ERP销售退回②")
    @ExcelProperty(value = "ERP销售退回②")
    private BigDecimal erpRefundAmount;

    /**
     * erp应结算金额
     */
    @ApiModelProperty(value = "ERP应结算金额③=①+②")
    @ExcelProperty(value = "ERP应结算金额③=①+②")
    private BigDecimal erpSettlementAmount;

    /**
     * 顾客付款回款
     */
    @ApiModelProperty(value = "顾客付款回款④")
    @ExcelProperty(value = "顾客付款回款④")
    private BigDecimal actualCustomAmount;

    /**
     * 保险理赔回款
     */
    @ApiModelProperty(value = "保险理赔回款⑤")
    @ExcelProperty(value = "保险理赔回款⑤")
    private BigDecimal actualInsuranceAmount;

    /**
     * 回款合计
     */
    @ApiModelProperty(value = "回款合计⑥=④+⑤")
    @ExcelProperty(value = "回款合计⑥=④+⑤")
    private BigDecimal actualTotalAmount;

    /**
     * Exported under the header ⑦=③-⑥, while Swagger shows a different label, so renaming one does
     * not rename the other. The value is stored as given: for ③=80 and ⑥=75 the caller must set 5.
     * A negative result such as -5 means ⑥ exceeds ③.
     */
    @ApiModelProperty(value = "erp回款核对差异")
    @ExcelProperty(value = "ERP回款核对差额⑦=③-⑥")
    private BigDecimal diffErpActualAmount;

    /**
     * This free-text reason and the two handling fields below end the row. They are declared last,
     * so they become the last three columns, because EasyExcel lays out columns in field order
     * when no index is set.
     */
    @ApiModelProperty(value = "差异原因")
    @ExcelProperty(value = "差异原因")
    private String diffRemark;

     /**
      * The status is exported as a ready-made string, so any mapping from a status code to display
      * text must happen before the setter is called.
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

    /**
     * Returns ③ exactly as set; it is not recomputed from erpSaleAmount and erpRefundAmount. For
     * example, ①=100 and ②=-20 appear as 80 only if the caller stored 80.
     */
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

    /**
     * Returns ⑥ as set rather than the sum of actualCustomAmount and actualInsuranceAmount, so the
     * sheet shows whatever total was stored.
     */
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

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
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
     * The outbound date is a plain string, so the sheet shows it in whatever format the caller
     * chose. Unlike its neighbours, this column has no Swagger label.
     */
    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
