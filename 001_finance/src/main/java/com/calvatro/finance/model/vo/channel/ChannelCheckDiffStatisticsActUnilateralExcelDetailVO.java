/*
 * Holds one row of the detail export for one-sided collection differences. Each row lists a
 * collection record by order and payment serial, with its amounts, the difference reason, and the
 * manual handling status and remark. EasyExcel turns each @ExcelProperty into a column, and id and
 * curId are excluded with @ExcelIgnore. The class has no @ExcelIgnoreUnannotated, so a field added
 * without an Excel annotation would still be exported under its field name, unlike in the summary
 * class. Nothing is computed here: amounts and texts arrive already resolved from the caller.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel(value = "ChannelCheckPool 回款单边差异 导出对象",description = "渠道核对池")
public class ChannelCheckDiffStatisticsActUnilateralExcelDetailVO implements Serializable {
    @ApiModelProperty("主键")
    @ExcelIgnore
    private Long id;

    /**
     * Excluded from the sheet like id; nothing in this class reads it.
     */
    @ExcelIgnore
    private Long curId;

    /**
     * Platform is already text, so the sheet shows whatever string the caller set.
     */
    @ApiModelProperty("接入平台")
    @ExcelProperty("接入平台")
    private String accessPlatformStr;

    @ApiModelProperty("订单号")
    @ExcelProperty("订单号")
    private String orderCode;

    /**
     * Payment serial number, kept alongside the order code; both are plain strings written as
     * given.
     */
    @ApiModelProperty("支付流水号")
    @ExcelProperty("支付流水号")
    private String payOrderNo;

    @ApiModelProperty("账期")
    @ExcelProperty("账期")
    private String billMonthStr;

    /**
     * Only collection-side amounts appear in this row, with no ERP columns. The customer and
     * insurer amounts make up the total, so 50 and 30 give 80, but unlike the summary sheet no
     * header formula states this and no code enforces it.
     */
    @ApiModelProperty("顾客回款")
    @ExcelProperty("顾客回款")
    private BigDecimal actualCustomAmount;

    @ApiModelProperty("保司回款")
    @ExcelProperty("保司回款")
    private BigDecimal actualInsuranceAmount;

    @ApiModelProperty("回款合计")
    @ExcelProperty("回款合计")
    private BigDecimal actualTotalAmount;

    @ApiModelProperty("交易渠道")
    @ExcelProperty("交易渠道")
    private String payChannel;

    /**
     * Merchant account as text, next to the trade channel; both are exported unchanged.
     */
    @ApiModelProperty("商户号")
    @ExcelProperty("商户号")
    private String merchantAccountNo;

    /**
     * Its accessors sit above the following fields, but field order decides column order, so this
     * column still comes before the status and remark.
     */
    @ApiModelProperty("差异原因")
    @ExcelProperty("差异原因")
    private String diffRemark;

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }

    /**
     * Handling status as display text; nothing here restricts its values.
     */
    @ApiModelProperty("处理状态")
    @ExcelProperty("处理状态")
    private String manualProcessingStatusStr;

    /**
     * Free-text remark from manual handling, written out as given.
     */
    @ApiModelProperty("备注")
    @ExcelProperty("备注")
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
