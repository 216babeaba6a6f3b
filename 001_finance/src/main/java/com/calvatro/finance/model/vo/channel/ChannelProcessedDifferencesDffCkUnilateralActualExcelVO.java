/*
 * Holds one row of a spreadsheet export of processed one-sided differences on the actual-payment
 * side. Each field's EasyExcel @ExcelProperty gives its column header, and the matching Swagger
 * @ApiModelProperty describes the same field in the API docs. A caller fills the object through
 * its setters, and the values are then read back unchanged for writing. The class does no
 * formatting, lookup or arithmetic. Fields ending in Str hold text prepared before it is set, and
 * the three amounts appear exactly as given.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 渠道已处理差异单边(实际回款) 导出excel对象
 * </p>
 */
public class ChannelProcessedDifferencesDffCkUnilateralActualExcelVO implements Serializable {

    @ApiModelProperty(value = "接入平台")
    @ExcelProperty(value = "接入平台")
    private String accessPlatformStr;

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
     * 支付流水号
     */
    @ApiModelProperty(value = "支付流水号")
    @ExcelProperty(value = "支付流水号")
    private String payOrderNo;

    /**
     * 账期
     */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * 顾客回款
     */
    @ApiModelProperty(value = "顾客回款")
    @ExcelProperty(value = "顾客回款")
    private BigDecimal actualCustomAmount;

    /**
     * 保司回款
     */
    @ApiModelProperty(value = "保司回款")
    @ExcelProperty(value = "保司回款")
    private BigDecimal actualInsuranceAmount;

    /**
     * 回款合计
     */
    @ApiModelProperty(value = "回款合计")
    @ExcelProperty(value = "回款合计")
    private BigDecimal actualTotalAmount;

    /**
     * 交易渠道
     */
    @ApiModelProperty(value = "交易渠道")
    @ExcelProperty(value = "交易渠道")
    private String payChannel;

    /**
     * 商户号
     */
    @ApiModelProperty(value = "商户号")
    @ExcelProperty(value = "商户号")
    private String merchantAccountNo;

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
     * Each accessor below is a plain pass-through with no null check, default or trimming. A field
     * left unset is therefore null and shows up as an empty cell in the export.
     */
    public String getAccessPlatformStr() {
        return accessPlatformStr;
    }

    public void setAccessPlatformStr(String accessPlatformStr) {
        this.accessPlatformStr = accessPlatformStr;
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

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    /**
     * The amount is kept as BigDecimal and written as a numeric cell with whatever scale the
     * caller gave it. Nothing in this class rounds or rescales it.
     */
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
     * The total is its own field and is never computed from the customer and insurer amounts. For
     * example, 100.00 and 20.00 only export a total of 120.00 if the caller also sets 120.00 here,
     * so code that changes either amount must update this field too.
     */
    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    /**
     * The status is written verbatim. No mapping from a status code to its label happens in this
     * class, so the caller must supply the final text.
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
}
