/*
 * Carries one spreadsheet row per order. EasyExcel maps each field to a column headed by its
 * @ExcelProperty text, and Swagger's @ApiModelProperty describes some of the same fields for API
 * docs. The fields fall into blocks: order identity and bill period, customer and insurance
 * payment amounts, order and after-sale details, ERP and payment totals, difference handling
 * feedback, and manual processing details. Nothing here computes or checks a value: callers fill
 * each field through the setters before the row is written. No column index is set, so column
 * position follows field declaration order, not the order of the accessors below.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class CheckProcessedUnilateralActualExcelVO implements Serializable
{
    @ApiModelProperty(value = "接入平台")
    @ExcelProperty(value = "渠道")
    private String channelName;
    /**
     * Store appears only as a spreadsheet column and has no API description.
     */
    @ExcelProperty(value = "店铺")
    private String storeName;
    /**
     * Order number, external order number and payment serial number are held as text, so long
     * digit strings or leading zeros reach the cell as written rather than as numbers.
     */
    @ApiModelProperty(value = "订单号")
    @ExcelProperty(value = "订单号")
    private String orderCode;
    @ApiModelProperty(value = "外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;
    @ApiModelProperty(value = "支付流水号")
    @ExcelProperty(value = "支付流水号")
    private String payOrderNo;
    /**
     * The bill period is a preformatted string, so whatever format the caller builds is exactly
     * what the cell shows.
     */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;
    /**
     * The API label and the sheet header word this amount and the insurance amount below
     * differently; the circled ① and ② in the headers exist so the total column can refer to them.
     */
    @ApiModelProperty(value = "顾客付款回款①")
    @ExcelProperty(value = "顾客回款①")
    private BigDecimal actualCustomAmount;
    @ApiModelProperty(value = "保司回款")
    @ExcelProperty(value = "保险理赔回款②")
    private BigDecimal actualInsuranceAmount;
    /**
     * The header promises ③ = ① + ②, but the bean does not add anything. The caller must set this
     * to actualCustomAmount plus actualInsuranceAmount; for example, 80.00 and 20.00 must be
     * stored as 100.00, or the sheet contradicts its own header.
     */
    @ApiModelProperty(value = "回款合计③=①+②")
    @ExcelProperty(value = "回款合计③=①+②")
    private BigDecimal actualTotalAmount;

    /**
     * Order amount, after-sale amount and receivable amount are independent fields, so any
     * relation between them is kept by whoever fills the row, not here.
     */
    @ExcelProperty(value = "订单金额")
    private BigDecimal orderAmount;
    @ExcelProperty(value = "售后金额")
    private BigDecimal actualReturnAmount;
    @ExcelProperty(value = "订单应收金额")
    private BigDecimal orderReceivableAmount;
    /**
     * Status, label, after-sale type and logistics interception status are stored as display names
     * rather than codes, so the conversion to readable text has to happen before the row is built.
     */
    @ExcelProperty(value = "订单状态")
    private String orderStatusName;
    @ExcelProperty(value = "订单标签")
    private String orderLabelName;
    @ExcelProperty(value = "售后类型")
    private String returnTypeName;
    @ExcelProperty(value = "售后原因")
    private String returnReason;
    @ExcelProperty(value = "物流拦截状态")
    private String logisticsCancelStatusName;

    /**
     * ERP outbound, ERP sales return and ERP total are three separate inputs; the total is not
     * derived from the other two within this class.
     */
    @ExcelProperty(value = "ERP出库")
    private BigDecimal wholeErpSaleAmount;
    @ExcelProperty(value = "ERP销退")
    private BigDecimal wholeErpRefundAmount;
    @ExcelProperty(value = "ERP总额")
    private BigDecimal wholeErpAmount;
    /**
     * Income, expense and the payment total are likewise set independently, so a mismatch between
     * them would be written out as is.
     */
    @ExcelProperty(value = "收入")
    private BigDecimal wholeActualIncomeAmount;
    @ExcelProperty(value = "支出")
    private BigDecimal wholeActualPayAmount;
    @ExcelProperty(value = "回款合计")
    private BigDecimal wholeActualAmount;
    /**
     * Business line is the last column of the totals block and is carried as a display name.
     */
    @ExcelProperty(value = "业务条线")
    private String businessLineName;

    /**
     * Difference handling block: classification, responsible department, verification and feedback
     * text from customer service, logistics and finance, then the department and time of the last
     * update, all as plain strings.
     */
    @ExcelProperty(value = "差异分类")
    private String diffClassifyName;
    @ExcelProperty(value = "责任部门")
    private String finalResponsibilityDeptName;
    @ExcelProperty(value = "客服核实")
    private String customerServiceVerification;
    @ExcelProperty(value = "客服反馈意见")
    private String customerServiceOpinion;
    @ExcelProperty(value = "物流核实")
    private String logisticsVerification;
    @ExcelProperty(value = "物流反馈意见")
    private String logisticsOpinion;
    @ExcelProperty(value = "财务反馈意见")
    private String fianceOpinion;
    @ExcelProperty(value = "更新部门")
    private String modifyDeptName;
    /**
     * Update time is text, so its format is fixed by the caller, not by the spreadsheet.
     */
    @ExcelProperty(value = "更新时间")
    private String updateTimeStr;

    /**
     * Manual processing block: remark, operator name and processing time, with the time again as
     * preformatted text.
     */
    @ApiModelProperty(value = "处理备注")
    @ExcelProperty(value = "处理备注")
    private String manualProcessingRemark;
    @ApiModelProperty(value = "处理人")
    @ExcelProperty(value = "处理人")
    private String manualProcessingUsername;
    @ApiModelProperty(value = "处理时间")
    @ExcelProperty(value = "处理时间")
    private String manualProcessingTimeStr;

    /**
     * The accessors apply no validation, defaults or conversion, so a null set here stays null in
     * the row.
     */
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

    /**
     * These manual processing accessors sit out of field order. Moving them has no effect on the
     * sheet, because columns follow the field declarations above.
     */
    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
    }

    public String getManualProcessingTimeStr() {
        return manualProcessingTimeStr;
    }

    public void setManualProcessingTimeStr(String manualProcessingTimeStr) {
        this.manualProcessingTimeStr = manualProcessingTimeStr;
    }

    /**
     * The order-level amount accessors pass values through unchanged; keeping receivable, order
     * and after-sale amounts consistent is up to the caller.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getOrderReceivableAmount() {
        return orderReceivableAmount;
    }

    public void setOrderReceivableAmount(BigDecimal orderReceivableAmount) {
        this.orderReceivableAmount = orderReceivableAmount;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrderLabelName() {
        return orderLabelName;
    }

    public void setOrderLabelName(String orderLabelName) {
        this.orderLabelName = orderLabelName;
    }

    public String getReturnTypeName() {
        return returnTypeName;
    }

    public void setReturnTypeName(String returnTypeName) {
        this.returnTypeName = returnTypeName;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getLogisticsCancelStatusName() {
        return logisticsCancelStatusName;
    }

    public void setLogisticsCancelStatusName(String logisticsCancelStatusName) {
        this.logisticsCancelStatusName = logisticsCancelStatusName;
    }

    /**
     * Each total setter accepts any value, including one that does not match the sale and refund,
     * or income and expense, values beside it.
     */
    public BigDecimal getWholeErpSaleAmount() {
        return wholeErpSaleAmount;
    }

    public void setWholeErpSaleAmount(BigDecimal wholeErpSaleAmount) {
        this.wholeErpSaleAmount = wholeErpSaleAmount;
    }

    public BigDecimal getWholeErpRefundAmount() {
        return wholeErpRefundAmount;
    }

    public void setWholeErpRefundAmount(BigDecimal wholeErpRefundAmount) {
        this.wholeErpRefundAmount = wholeErpRefundAmount;
    }

    public BigDecimal getWholeErpAmount() {
        return wholeErpAmount;
    }

    public void setWholeErpAmount(BigDecimal wholeErpAmount) {
        this.wholeErpAmount = wholeErpAmount;
    }

    public BigDecimal getWholeActualIncomeAmount() {
        return wholeActualIncomeAmount;
    }

    public void setWholeActualIncomeAmount(BigDecimal wholeActualIncomeAmount) {
        this.wholeActualIncomeAmount = wholeActualIncomeAmount;
    }

    public BigDecimal getWholeActualPayAmount() {
        return wholeActualPayAmount;
    }

    public void setWholeActualPayAmount(BigDecimal wholeActualPayAmount) {
        this.wholeActualPayAmount = wholeActualPayAmount;
    }

    public BigDecimal getWholeActualAmount() {
        return wholeActualAmount;
    }

    public void setWholeActualAmount(BigDecimal wholeActualAmount) {
        this.wholeActualAmount = wholeActualAmount;
    }

    public String getBusinessLineName() {
        return businessLineName;
    }

    public void setBusinessLineName(String businessLineName) {
        this.businessLineName = businessLineName;
    }

    /**
     * The difference handling accessors return exactly the strings the filler stored, including
     * any empty or null feedback.
     */
    public String getDiffClassifyName() {
        return diffClassifyName;
    }

    public void setDiffClassifyName(String diffClassifyName) {
        this.diffClassifyName = diffClassifyName;
    }

    public String getFinalResponsibilityDeptName() {
        return finalResponsibilityDeptName;
    }

    public void setFinalResponsibilityDeptName(String finalResponsibilityDeptName) {
        this.finalResponsibilityDeptName = finalResponsibilityDeptName;
    }

    public String getCustomerServiceVerification() {
        return customerServiceVerification;
    }

    public void setCustomerServiceVerification(String customerServiceVerification) {
        this.customerServiceVerification = customerServiceVerification;
    }

    public String getCustomerServiceOpinion() {
        return customerServiceOpinion;
    }

    public void setCustomerServiceOpinion(String customerServiceOpinion) {
        this.customerServiceOpinion = customerServiceOpinion;
    }

    public String getLogisticsVerification() {
        return logisticsVerification;
    }

    public void setLogisticsVerification(String logisticsVerification) {
        this.logisticsVerification = logisticsVerification;
    }

    public String getLogisticsOpinion() {
        return logisticsOpinion;
    }

    public void setLogisticsOpinion(String logisticsOpinion) {
        this.logisticsOpinion = logisticsOpinion;
    }

    public String getFianceOpinion() {
        return fianceOpinion;
    }

    public void setFianceOpinion(String fianceOpinion) {
        this.fianceOpinion = fianceOpinion;
    }

    public String getModifyDeptName() {
        return modifyDeptName;
    }

    public void setModifyDeptName(String modifyDeptName) {
        this.modifyDeptName = modifyDeptName;
    }

    /**
     * Update time is returned as the stored string, with no parsing.
     */
    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
