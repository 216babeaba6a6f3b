/*
 * Holds one row of the channel reconciliation sheet for orders whose ERP amounts and collected
 * amounts agree. EasyExcel writes these rows out, and Swagger describes the same fields to API
 * clients. Each @ExcelProperty value becomes a column header, while id and curId carry
 * @ExcelIgnore and stay out of the sheet. The class only stores values: the header formulas
 * (③=①+②, ⑥=④+⑤, ⑦=③-⑥) are never computed here, so whoever fills a row must set every amount
 * consistently.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description 渠道核对一致Excel
 **/
@ApiModel(value = "ChannelCheckAgreement导出对象",description = "渠道核对池")
public class ChannelCheckAgreementExcelVO implements Serializable {
    @ApiModelProperty("主键")
    @ExcelIgnore
    private Long id;

    /**
     * Excluded from the sheet like id; nothing in this class reads it.
     */
    @ExcelIgnore
    private Long curId;

    @ApiModelProperty("渠道")
    @ExcelProperty("渠道")
    private String channelName;

    @ApiModelProperty("店铺")
    @ExcelProperty("店铺")
    private String storeName;

    @ApiModelProperty("订单号")
    @ExcelProperty("订单号")
    private String orderCode;

    @ApiModelProperty("外部订单号")
    @ExcelProperty("外部订单号")
    private String outOrderCode;

    @ApiModelProperty("出库订单号")
    @ExcelProperty("出库订单号")
    private String outOfStockOrderNo;

    @ApiModelProperty("订单标识")
    @ExcelProperty("订单标识")
    private String orderFlag;

    /**
     * Billing period kept as preformatted text rather than a date type, so the cell shows exactly
     * the string the caller set.
     */
    @ApiModelProperty("账期")
    @ExcelProperty("账期")
    private String billMonthStr;

    /**
     * Ship-out date, also a string; its accessors sit at the bottom of the class, but its column
     * still follows the billing period because field order decides placement.
     */
    @ApiModelProperty("出库日期")
    @ExcelProperty("出库日期")
    private String minSaleOutDate;

    @ApiModelProperty("ERP销售出库①")
    @ExcelProperty("ERP销售出库①")
    private BigDecimal erpSaleAmount;

    @ApiModelProperty("ERP销售退回②")
    @ExcelProperty("ERP销售退回②")
    private BigDecimal erpRefundAmount;

    /**
     * Per the header this equals ① plus ②, so a sale of 100 and a return of -20 give 80; nothing
     * here derives or checks it.
     */
    @ApiModelProperty("ERP应结算金额③=①+②")
    @ExcelProperty("ERP应结算金额③=①+②")
    private BigDecimal erpSettlementAmount;

    @ApiModelProperty("顾客付款回款④")
    @ExcelProperty("顾客付款回款④")
    private BigDecimal actualCustomAmount;

    @ApiModelProperty("保险理赔回款⑤")
    @ExcelProperty("保险理赔回款⑤")
    private BigDecimal actualInsuranceAmount;

    /**
     * Likewise supplied by the caller as ④ plus ⑤, so 50 from the customer and 30 from insurance
     * give 80.
     */
    @ApiModelProperty("回款合计⑥=④+⑤")
    @ExcelProperty("回款合计⑥=④+⑤")
    private BigDecimal actualTotalAmount;

    /**
     * The Swagger label and the Excel header differ, so the API docs and the sheet name this
     * column differently. Per the header it is ③ minus ⑥, which for the examples above is 80 - 80
     * = 0.
     */
    @ApiModelProperty("erp回款核对差异")
    @ExcelProperty("ERP回款核对差额⑦=③-⑥")
    private BigDecimal diffErpActualAmount;

    /**
     * Period in which the order was found to agree, again as a preformatted string.
     */
    @ApiModelProperty("核对一致账期")
    @ExcelProperty("核对一致账期")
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

    public String getCheckAgreementTimeStr() {
        return checkAgreementTimeStr;
    }

    public void setCheckAgreementTimeStr(String checkAgreementTimeStr) {
        this.checkAgreementTimeStr = checkAgreementTimeStr;
    }

    public String getMinSaleOutDate() {
        return minSaleOutDate;
    }

    public void setMinSaleOutDate(String minSaleOutDate) {
        this.minSaleOutDate = minSaleOutDate;
    }
}
