/*
 * Holds one order's reconciliation record for a spreadsheet export. Each record compares ERP
 * outbound and return amounts with order, receivable and collected amounts, and carries the
 * classification, department feedback and handling notes recorded for it. When EasyExcel writes
 * objects of this class, fields marked @ExcelIgnore stay off the sheet. Every other field becomes
 * a column headed by its @ExcelProperty text, in the order the fields are declared. Money columns
 * are BigDecimal, while dates and times are preformatted strings, so the sheet shows whatever text
 * the caller produced.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class CheckProcessedErpUnilateralExcelVO implements Serializable {

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    @ExcelIgnore
    private Long curId;

    /**
     * Headers here and below are the literal Chinese labels users see; this one reads "channel".
     * Where a field carries both annotations, the Swagger text matches the header.
     */
    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    @ExcelProperty(value = "平台订单号")
    private String platformOrderNumber;

    @ApiModelProperty(value = "出库订单号")
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    /**
     * Billing period, held as text; any formatting of the period happens before the value is set.
     */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * Outbound date, held as a string, so the cell is written as the given text rather than as an
     * Excel date value.
     */
    @ApiModelProperty(value = "出库日期")
    @ExcelProperty(value = "出库日期")
    private String outOfStockTimeStr;

    @ExcelProperty(value = "发货公司")
    private String outCompany;

    @ExcelProperty(value = "物流公司")
    private String logisticsCompany;

    @ExcelProperty(value = "运单号")
    private String freightNo;

    /**
     * The circled numerals tie the three ERP columns together: the header of column ③ labels it as
     * the sum of ① sales outbound and ② sales return.
     */
    @ApiModelProperty(value = "ERP销售出库")
    @ExcelProperty(value = "ERP销售出库①")
    private BigDecimal erpSaleAmount;

    @ApiModelProperty(value = "erp销售退回")
    @ExcelProperty(value = "ERP销售退回②")
    private BigDecimal erpRefundAmount;

    /**
     * Nothing here computes ③ from ① and ②; it holds whatever the caller sets, so keeping the
     * header's equation true is the caller's job. For example, with ① = 100.00 and ② = -30.00, the
     * header expects ③ = 70.00.
     */
    @ApiModelProperty(value = "ERP应结算金额③=①+②")
    @ExcelProperty(value = "ERP应结算金额③=①+②")
    private BigDecimal erpSettlementAmount;

    /**
     * Order amount, after-sale amount and order receivable amount follow the ERP columns; the
     * class enforces no relation among them or with the ERP figures.
     */
    @ExcelProperty(value = "订单金额")
    private BigDecimal orderAmount;

    @ExcelProperty(value = "售后金额")
    private BigDecimal actualReturnAmount;

    @ExcelProperty(value = "订单应收金额")
    private BigDecimal orderReceivableAmount;

    /**
     * Order status, order label, after-sale type and logistics interception status are written as
     * display names, so any code-to-name lookup happens before the row is built.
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
     * A second block of ERP amounts headed "ERP outbound", "ERP sales return" and "ERP total",
     * separate from columns ① to ③ above, so each row carries two sets of ERP figures.
     */
    @ExcelProperty(value = "ERP出库")
    private BigDecimal wholeErpSaleAmount;

    @ExcelProperty(value = "ERP销退")
    private BigDecimal wholeErpRefundAmount;

    @ExcelProperty(value = "ERP总额")
    private BigDecimal wholeErpAmount;

    /**
     * Income, expenditure and the "total collected" header; as with ③, the total is whatever the
     * caller sets, not derived from the income and expenditure fields.
     */
    @ExcelProperty(value = "收入")
    private BigDecimal wholeActualIncomeAmount;

    @ExcelProperty(value = "支出")
    private BigDecimal wholeActualPayAmount;

    @ExcelProperty(value = "回款合计")
    private BigDecimal wholeActualAmount;

    /**
     * Business line, difference category and responsible department are the classification
     * columns, all as display text.
     */
    @ExcelProperty(value = "业务条线")
    private String businessLineName;

    @ExcelProperty(value = "差异分类")
    private String diffClassifyName;

    @ExcelProperty(value = "责任部门")
    private String finalResponsibilityDeptName;

    /**
     * Verification results and feedback from customer service, logistics and finance follow as
     * free text.
     */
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

    /**
     * Department and time of the last update, both as display text.
     */
    @ExcelProperty(value = "更新部门")
    private String modifyDeptName;

    @ExcelProperty(value = "更新时间")
    private String updateTimeStr;

    /**
     * The final three columns hold the manual handling remark, the person who handled the record
     * and the handling time.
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
     * Accessors are plain field reads and writes with no checks or defaults; a null passed in
     * stays null.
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

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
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

    public String getOutOfStockTimeStr() {
        return outOfStockTimeStr;
    }

    public void setOutOfStockTimeStr(String outOfStockTimeStr) {
        this.outOfStockTimeStr = outOfStockTimeStr;
    }

    public String getOutCompany() {
        return outCompany;
    }

    public void setOutCompany(String outCompany) {
        this.outCompany = outCompany;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getFreightNo() {
        return freightNo;
    }

    public void setFreightNo(String freightNo) {
        this.freightNo = freightNo;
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
     * Returns the stored ③ value as set; it is not recomputed from the sale and return amounts.
     */
    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    /**
     * The accessors are not in field order, which does not affect the sheet, since column order
     * follows the field declarations and not the methods.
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

    /**
     * The getter and setter keep the field's spelling, so renaming fianceOpinion means changing
     * the field, both methods and every caller together.
     */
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
     * Last accessor pair; a new column needs both a field declared at the position where the
     * column should appear and its own getter and setter.
     */
    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
