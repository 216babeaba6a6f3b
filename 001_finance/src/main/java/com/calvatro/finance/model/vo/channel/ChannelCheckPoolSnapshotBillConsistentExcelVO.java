/*
 * Row model for exporting reconciliation rows that were found consistent. Each instance is filled
 * through its setters and written by EasyExcel as one column per @ExcelProperty field in
 * declaration order, leaving out the two @ExcelIgnore identifiers. The columns run from channel
 * and store through the three order identifiers, billing period and outbound date, then the ERP
 * amounts ①–③, the payment amounts ④–⑥ and the difference ⑦. They end with the period in which the
 * row was matched. The class only holds values, and satisfying the formulas in the headers is up
 * to the caller.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @desc   : 回款差异对账详情 对账一致导出
 */
@ApiModel(value="channel_check_pool_snapshot 回款差异对账详情 对账一致导出", description="渠道核对池快照")
public class ChannelCheckPoolSnapshotBillConsistentExcelVO implements Serializable {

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
     * 订单号
     */
    @ApiModelProperty(value = "订单号")
    @ExcelProperty(value = "订单号")
    private String orderCode;


    /**
     * 外部订单号
     */
    @ApiModelProperty(value = "外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    /**
     * 出库订单号
     */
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
    @ApiModelProperty(value = "出库日期")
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
     * The sheet shows the header ⑦=③-⑥, while Swagger shows a different label. Nothing here
     * requires the value to be zero for a consistent row: with ③=80 and ⑥=80 the caller would set
     * 0, and any other stored value is exported unchanged.
     */
    @ApiModelProperty(value = "erp回款核对差异")
    @ExcelProperty(value = "ERP回款核对差额⑦=③-⑥")
    private BigDecimal diffErpActualAmount;

    /**
     * Declared last, so it becomes the final column. It is a preformatted string, so whoever sets
     * it decides the period format.
     */
    @ApiModelProperty(value = "核对一致账期")
    @ExcelProperty(value = "核对一致账期")
    private String checkAgreementTimeStr;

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
     * Returns ③ as stored, with no check that it equals erpSaleAmount plus erpRefundAmount. For
     * ①=120 and ②=-20, the sheet shows 100 only if that is what was set.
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
     * Returns ⑥ as stored; it is not derived from actualCustomAmount and actualInsuranceAmount.
     * Both inputs and the total must be set together for the header ⑥=④+⑤ to hold.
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

    /**
     * Getter order does not affect column order; only the field declarations decide where this
     * column appears.
     */
    public String getCheckAgreementTimeStr() {
        return checkAgreementTimeStr;
    }

    public void setCheckAgreementTimeStr(String checkAgreementTimeStr) {
        this.checkAgreementTimeStr = checkAgreementTimeStr;
    }

    /**
     * Outbound date as text. Unlike in the amount-mismatch export, this column also carries a
     * Swagger label.
     */
    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
