/*
 * Holds one row of an EasyExcel sheet of reconciliation records that did not match. Each annotated
 * field becomes one column, titled by its annotation text; id stays on the object but is left out
 * of the sheet. Every column is a String, so dates, periods and money amounts arrive already
 * formatted by whoever fills the row, and the class parses, rounds and checks nothing. The columns
 * fall into groups: order and shipment identity, a per-order comparison of ERP amounts against
 * money received, order and after-sales detail, whole-figure ERP and payment totals, and
 * department follow-up notes.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * No field sets an index or order on its annotation, so the columns follow the field declaration
 * order below. Moving a field moves its column, and inserting a field shifts every column after
 * it.
 */
public class CheckPoolNotMatchExcelVO implements Serializable {

    /**
     * ExcelIgnore keeps the record key on the object without giving it a column. Removing the
     * annotation would add an id column ahead of the channel column.
     */
    @ExcelIgnore
    private Long id;

    /**
     * The annotation string is the header text for the column, so editing it renames the column.
     * The Java field name never shows in the sheet.
     */
    @ExcelProperty("渠道")
    private String channelName;

    @ExcelProperty("店铺")
    private String storeName;

    /**
     * Three order identifiers follow: the order code, the platform order number and the outbound
     * order number. As Strings they are written as text rather than numbers, so long codes keep
     * every digit exactly as given.
     */
    @ExcelProperty("订单号")
    private String orderCode;

    @ExcelProperty("平台订单号")
    private String platformOrderNumber;

    @ExcelProperty("出库订单号")
    private String outOfStockOrderNo;

    @ExcelProperty("订单标识")
    private String orderFlag;

    /**
     * The billing period and the outbound date below are plain text. The sheet shows whatever
     * format the caller chose, and nothing here checks that rows agree on that format.
     */
    @ExcelProperty("账单账期")
    private String billMonthStr;

    @ExcelProperty("出库日期")
    private String outOfStockTimeStr;

    @ExcelProperty("发货公司")
    private String outCompany;

    @ExcelProperty("物流公司")
    private String logisticsCompany;

    @ExcelProperty("运单号")
    private String freightNo;

    /**
     * Fields ① to ⑦ form the per-order comparison, and their headers state the arithmetic. The
     * class computes none of it, so the caller must fill all seven consistently.
     */
    @ExcelProperty("ERP销售出库①")
    private String erpSaleAmountStr;

    @ExcelProperty("ERP销售退回②")
    private String erpRefundAmountStr;

    /**
     * The header promises ③ = ① + ②. For example, if ① is 100.00 and ② is -20.00, the caller
     * should store 80.00 here. A value stored here that does not match that sum goes to the sheet
     * as it is.
     */
    @ExcelProperty("ERP应结算金额③=①+②")
    private String erpSettlementAmountStr;

    @ExcelProperty("顾客付款回款④")
    private String actualCustomAmountStr;

    @ExcelProperty("保险理赔回款金额⑤")
    private String actualInsuranceAmountStr;

    /**
     * The header promises ⑥ = ④ + ⑤. For example, a customer payment ④ of 70.00 plus an insurance
     * payout ⑤ of 5.00 should be stored as 75.00.
     */
    @ExcelProperty("回款合计⑥=④+⑤")
    private String actualTotalAmountStr;

    /**
     * The header promises ⑦ = ③ - ⑥. Following the two examples above, 80.00 minus 75.00 gives
     * 5.00, and zero would mean the ERP figure and the money received agree.
     */
    @ExcelProperty("Erp回款核对差异⑦=③-⑥")
    private String diffErpActualAmountStr;

    /**
     * These three order-level amounts have headers without a formula, so the sheet states no fixed
     * relation among them.
     */
    @ExcelProperty("订单金额")
    private String orderAmountStr;

    @ExcelProperty("售后金额")
    private String actualReturnAmountStr;

    @ExcelProperty("订单应收金额")
    private String orderReceivableAmountStr;

    /**
     * The status, label, after-sales type and interception fields hold display names rather than
     * codes. Turning a code into its name happens before the setter is called.
     */
    @ExcelProperty("订单状态")
    private String orderStatusName;

    @ExcelProperty("订单标签")
    private String orderLabelName;

    @ExcelProperty("售后类型")
    private String returnTypeName;

    @ExcelProperty("售后原因")
    private String returnReason;

    @ExcelProperty("物流拦截状态")
    private String logisticsCancelStatusName;

    /**
     * The whole-figure block repeats ERP and payment totals without circled numbers. Its headers
     * state no formula, so these values are not tied to ① through ⑦ by anything in this class.
     */
    @ExcelProperty("ERP出库")
    private String wholeErpSaleAmountStr;

    @ExcelProperty("ERP销退")
    private String wholeErpRefundAmountStr;

    @ExcelProperty("ERP总额")
    private String wholeErpAmountStr;

    @ExcelProperty("收入")
    private String wholeActualIncomeAmountStr;

    @ExcelProperty("支出")
    private String wholeActualPayAmountStr;

    @ExcelProperty("回款合计")
    private String wholeActualAmountStr;

    /**
     * The business line, difference category and responsible department columns classify a
     * mismatch once someone has looked at it, and each holds a display name.
     */
    @ExcelProperty("业务条线")
    private String businessLineName;

    @ExcelProperty("差异分类")
    private String diffClassifyName;

    @ExcelProperty("责任部门")
    private String finalResponsibilityDeptName;

    /**
     * Customer service and logistics each have a verification column and a feedback column.
     * Finance has a single feedback column, stored in the field fianceOpinion.
     */
    @ExcelProperty("客服核实")
    private String customerServiceVerification;

    @ExcelProperty("客服反馈意见")
    private String customerServiceOpinion;

    @ExcelProperty("物流核实")
    private String logisticsVerification;

    @ExcelProperty("物流反馈意见")
    private String logisticsOpinion;

    @ExcelProperty("财务反馈意见")
    private String fianceOpinion;

    /**
     * The department and time of the last update are both text, so the update time appears in
     * whatever format the caller produced.
     */
    @ExcelProperty("更新部门")
    private String modifyDeptName;

    @ExcelProperty("更新时间")
    private String updateTimeStr;

    /**
     * The getter is the only way to read the key back, because the id never reaches the sheet.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getErpSaleAmountStr() {
        return erpSaleAmountStr;
    }

    /**
     * Amount setters store the string unchanged, so inputs such as "100" and "100.00" both reach
     * the sheet exactly as passed, and null leaves the cell empty.
     */
    public void setErpSaleAmountStr(String erpSaleAmountStr) {
        this.erpSaleAmountStr = erpSaleAmountStr;
    }

    public String getErpRefundAmountStr() {
        return erpRefundAmountStr;
    }

    public void setErpRefundAmountStr(String erpRefundAmountStr) {
        this.erpRefundAmountStr = erpRefundAmountStr;
    }

    public String getErpSettlementAmountStr() {
        return erpSettlementAmountStr;
    }

    public void setErpSettlementAmountStr(String erpSettlementAmountStr) {
        this.erpSettlementAmountStr = erpSettlementAmountStr;
    }

    public String getActualCustomAmountStr() {
        return actualCustomAmountStr;
    }

    public void setActualCustomAmountStr(String actualCustomAmountStr) {
        this.actualCustomAmountStr = actualCustomAmountStr;
    }

    public String getActualInsuranceAmountStr() {
        return actualInsuranceAmountStr;
    }

    public void setActualInsuranceAmountStr(String actualInsuranceAmountStr) {
        this.actualInsuranceAmountStr = actualInsuranceAmountStr;
    }

    public String getActualTotalAmountStr() {
        return actualTotalAmountStr;
    }

    public void setActualTotalAmountStr(String actualTotalAmountStr) {
        this.actualTotalAmountStr = actualTotalAmountStr;
    }

    /**
     * This getter returns the stored text of ⑦, not a fresh difference. Changing ③ or ⑥ later
     * leaves this value stale unless it is set again.
     */
    public String getDiffErpActualAmountStr() {
        return diffErpActualAmountStr;
    }

    public void setDiffErpActualAmountStr(String diffErpActualAmountStr) {
        this.diffErpActualAmountStr = diffErpActualAmountStr;
    }

    public String getOrderAmountStr() {
        return orderAmountStr;
    }

    public void setOrderAmountStr(String orderAmountStr) {
        this.orderAmountStr = orderAmountStr;
    }

    public String getActualReturnAmountStr() {
        return actualReturnAmountStr;
    }

    public void setActualReturnAmountStr(String actualReturnAmountStr) {
        this.actualReturnAmountStr = actualReturnAmountStr;
    }

    public String getOrderReceivableAmountStr() {
        return orderReceivableAmountStr;
    }

    public void setOrderReceivableAmountStr(String orderReceivableAmountStr) {
        this.orderReceivableAmountStr = orderReceivableAmountStr;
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

    public String getWholeErpSaleAmountStr() {
        return wholeErpSaleAmountStr;
    }

    public void setWholeErpSaleAmountStr(String wholeErpSaleAmountStr) {
        this.wholeErpSaleAmountStr = wholeErpSaleAmountStr;
    }

    public String getWholeErpRefundAmountStr() {
        return wholeErpRefundAmountStr;
    }

    public void setWholeErpRefundAmountStr(String wholeErpRefundAmountStr) {
        this.wholeErpRefundAmountStr = wholeErpRefundAmountStr;
    }

    public String getWholeErpAmountStr() {
        return wholeErpAmountStr;
    }

    public void setWholeErpAmountStr(String wholeErpAmountStr) {
        this.wholeErpAmountStr = wholeErpAmountStr;
    }

    public String getWholeActualIncomeAmountStr() {
        return wholeActualIncomeAmountStr;
    }

    public void setWholeActualIncomeAmountStr(String wholeActualIncomeAmountStr) {
        this.wholeActualIncomeAmountStr = wholeActualIncomeAmountStr;
    }

    public String getWholeActualPayAmountStr() {
        return wholeActualPayAmountStr;
    }

    public void setWholeActualPayAmountStr(String wholeActualPayAmountStr) {
        this.wholeActualPayAmountStr = wholeActualPayAmountStr;
    }

    public String getWholeActualAmountStr() {
        return wholeActualAmountStr;
    }

    public void setWholeActualAmountStr(String wholeActualAmountStr) {
        this.wholeActualAmountStr = wholeActualAmountStr;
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

    public String getFianceOpinion() {
        return fianceOpinion;
    }

    /**
     * The setter name follows the field's spelling, so callers must use setFianceOpinion.
     */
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
     * The update time is stored exactly as passed, with no check that it is a valid date.
     */
    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
