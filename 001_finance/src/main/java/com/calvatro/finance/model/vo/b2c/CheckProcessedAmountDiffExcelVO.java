/*
 * Carries one order's row in a spreadsheet export of amount differences, with fields filled by the
 * caller and read back through plain accessors when the sheet is written. EasyExcel turns each
 * field marked with ExcelProperty into a column whose header is the annotation's value, and it
 * skips fields marked ExcelIgnore. The class computes nothing. Its headers name relations between
 * amounts, such as ③=①+②, but the caller must supply values that already satisfy them. Swagger
 * reads the ApiModelProperty notes for API documentation only, and they have no effect on the
 * sheet.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @类名: CheckProcessedAmountDiffExcelVO
 * @说明: 已处理金额差异 导出VO
 */
public class CheckProcessedAmountDiffExcelVO implements Serializable {
    /**
     * Excluded from the sheet by ExcelIgnore, so it can travel with the row for lookups without
     * becoming a column.
     */
    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    /**
     * Also excluded from the export. Since it has no ExcelProperty, adding columns never shifts
     * because of it.
     */
    @ExcelIgnore
    private Long curId;

    /**
     * No column declares an index or order, so columns follow field declaration order and this is
     * the first visible one. Reordering these fields reorders the spreadsheet.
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

    /**
     * Still exported even without an ApiModelProperty note, because only ExcelIgnore removes a
     * field from the sheet.
     */
    @ExcelProperty(value = "平台订单号")
    private String platformOrderNumber;

    @ApiModelProperty(value = "出库订单号")
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    /**
     * Held as a String, so the cell shows the text exactly as the caller formatted it, and no date
     * conversion is applied here. The same holds for the other fields ending in TimeStr.
     */
    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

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
     * Amounts are BigDecimal, so values keep their exact decimal scale in the cells. A null amount
     * leaves the cell empty rather than showing zero.
     */
    @ApiModelProperty(value = "ERP销售出库①")
    @ExcelProperty(value = "ERP销售出库①")
    private BigDecimal erpSaleAmount;

    @ApiModelProperty(value = "ERP销售退回②")
    @ExcelProperty(value = "ERP销售退回②")
    private BigDecimal erpRefundAmount;

    /**
     * The header states ③=①+②, but nothing here adds the values. The caller must set it, for
     * example ① 100 and ② entered as −20 give ③ 80. If this is not kept in step, the sheet
     * contradicts its own header.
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
     * The header states ⑥=④+⑤. For example, customer payments ④ of 70 plus an insurance claim
     * payment ⑤ of 5 must be stored here as 75 by whoever fills the row.
     */
    @ApiModelProperty(value = "回款合计⑥=④+⑤")
    @ExcelProperty(value = "回款合计⑥=④+⑤")
    private BigDecimal actualTotalAmount;

    /**
     * The Swagger note and the spreadsheet header differ, and only the header carries the formula
     * ⑦=③-⑥. Continuing the example, ③ 80 minus ⑥ 75 puts 5 in this column. It stays null unless
     * the caller sets it.
     */
    @ApiModelProperty(value = "erp回款核对差异")
    @ExcelProperty(value = "ERP回款核对差额⑦=③-⑥")
    private BigDecimal diffErpActualAmount;

    /**
     * These three columns (order amount, after-sales amount, order receivable) have no formula in
     * their headers, so this class implies no relation between them.
     */
    @ExcelProperty(value = "订单金额")
    private BigDecimal orderAmount;

    @ExcelProperty(value = "售后金额")
    private BigDecimal actualReturnAmount;

    @ExcelProperty(value = "订单应收金额")
    private BigDecimal orderReceivableAmount;

    /**
     * Status, label, after-sales type and logistics-interception status are exported as display
     * names held as text, so any mapping from codes to names must happen before they are set.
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
     * Starts a second block of six amounts with the headers ERP outbound, ERP sales return, ERP
     * total, income, expense and total payments received. Unlike ①–⑦, these headers state no
     * formula linking them.
     */
    @ExcelProperty(value = "ERP出库")
    private BigDecimal wholeErpSaleAmount;

    @ExcelProperty(value = "ERP销退")
    private BigDecimal wholeErpRefundAmount;

    @ExcelProperty(value = "ERP总额")
    private BigDecimal wholeErpAmount;

    @ExcelProperty(value = "收入")
    private BigDecimal wholeActualIncomeAmount;

    @ExcelProperty(value = "支出")
    private BigDecimal wholeActualPayAmount;

    @ExcelProperty(value = "回款合计")
    private BigDecimal wholeActualAmount;

    /**
     * Business line, difference category and responsible department are exported as names, not
     * identifiers, so the sheet shows whatever text the caller supplies.
     */
    @ExcelProperty(value = "业务条线")
    private String businessLineName;

    @ExcelProperty(value = "差异分类")
    private String diffClassifyName;

    @ExcelProperty(value = "责任部门")
    private String finalResponsibilityDeptName;

    /**
     * Verification and feedback from customer service and from logistics are free text columns,
     * and they are written in declaration order: customer service before logistics.
     */
    @ExcelProperty(value = "客服核实")
    private String customerServiceVerification;

    @ExcelProperty(value = "客服反馈意见")
    private String customerServiceOpinion;

    @ExcelProperty(value = "物流核实")
    private String logisticsVerification;

    @ExcelProperty(value = "物流反馈意见")
    private String logisticsOpinion;

    /**
     * The field name is used as it stands, and its accessors share its spelling. Renaming one
     * without the others breaks the property pair that the getter and setter form.
     */
    @ExcelProperty(value = "财务反馈意见")
    private String fianceOpinion;

    /**
     * The department and time of the last update come after all feedback columns, so they sit near
     * the right edge of the sheet.
     */
    @ExcelProperty(value = "更新部门")
    private String modifyDeptName;

    @ExcelProperty(value = "更新时间")
    private String updateTimeStr;

    /**
     * The manual processing note, user and time are the last three fields and so form the last
     * three columns. Any field added after them appears to their right.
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
     * Each accessor only reads or writes its field, with no copying, validation or null handling.
     * A value set here reaches the sheet unchanged.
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    /**
     * From here on, the accessors are declared in a different order from the fields. Column order
     * comes from field declarations, so moving methods does not change the export, but moving
     * fields does.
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

    /**
     * Accessors for the second amount block. Like the rest, they store the given BigDecimal
     * reference as is, so a caller that later changes that reference affects what gets exported.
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
     * The getter keeps the field's spelling so that it pairs with the field and setter under one
     * property name.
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

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    /**
     * The last accessor in the class. Any new column needs both a field with ExcelProperty and a
     * matching getter and setter pair written in this same plain style.
     */
    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
