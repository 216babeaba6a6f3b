/*
 * Holds one spreadsheet row for an ERP-side reconciliation of orders, built for the EasyExcel
 * library. Each field marked @ExcelProperty becomes one column headed by its string, and
 * @ExcelIgnore keeps the id off the sheet. Every value except the id is text: amounts, dates and
 * the billing month are all set as finished strings, and the class does no formatting, parsing or
 * arithmetic of its own. No header carries an explicit index, so the columns follow field
 * declaration order, and moving a field moves its column.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * Implements Serializable so rows can go through Java serialization; every field is a Long or a
 * String, and both types serialize.
 */
public class CheckPoolAloneErpExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;
    /**
     * Header strings are written to the sheet exactly as given, so editing one renames that column
     * for anyone who reads the file.
     */
    @ExcelProperty("渠道")
    private String channelName;
    @ExcelProperty("店铺")
    private String storeName;
    /**
     * Three separate order references follow: the internal order code, the platform's order number
     * and the outbound order number. They can differ for the same order, so none of them stands in
     * for another.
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
     * The billing period and the outbound date are stored as text in whatever format the caller
     * chose. A spreadsheet sorts and filters them as strings, not as dates.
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
     * The ERP amounts ①, ② and ③ are three independent strings. The header of ③ states ③=①+②, but
     * this class holds whatever values it is given and does not derive ③.
     */
    @ExcelProperty("ERP销售出库①")
    private String erpSaleAmountStr;
    @ExcelProperty("ERP销售退回②")
    private String erpRefundAmountStr;
    @ExcelProperty("ERP应结算金额③=①+②")
    private String erpSettlementAmountStr;
    /**
     * The order, after-sale and receivable amounts are strings, so EasyExcel writes them as text
     * cells. A SUM over these columns in the sheet yields 0 until the cells are converted to
     * numbers.
     */
    @ExcelProperty("订单金额")
    private String orderAmountStr;
    @ExcelProperty("售后金额")
    private String actualReturnAmountStr;
    @ExcelProperty("订单应收金额")
    private String orderReceivableAmountStr;

    /**
     * The status, label, after-sale type and interception fields hold display text as set by the
     * caller, not codes. The column shows exactly that text.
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
     * This "whole" group of ERP outbound, ERP returns, ERP total, income, payout and collection
     * total is separate from the ①②③ group above. Nothing here ties the two groups together or
     * links the total to its parts.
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
    @ExcelProperty("业务条线")
    private String businessLineName;

    /**
     * The remaining columns carry the follow-up on a difference. These are its classification and
     * responsible department, the checks and opinions of customer service, logistics and finance,
     * and who last changed the row and when.
     */
    @ExcelProperty("差异分类")
    private String diffClassifyName;
    @ExcelProperty("责任部门")
    private String finalResponsibilityDeptName;
    @ExcelProperty("客服核实")
    private String customerServiceVerification;
    @ExcelProperty("客服反馈意见")
    private String customerServiceOpinion;
    @ExcelProperty("物流核实")
    private String logisticsVerification;
    @ExcelProperty("物流反馈意见")
    private String logisticsOpinion;
    /**
     * The getter and setter use the same spelling as the field, which keeps the property pairing
     * intact for bean tools. Renaming the field alone would break that match.
     */
    @ExcelProperty("财务反馈意见")
    private String fianceOpinion;
    @ExcelProperty("更新部门")
    private String modifyDeptName;
    /**
     * The update time is preformatted text like the other time fields, so its format is fixed by
     * whoever sets it.
     */
    @ExcelProperty("更新时间")
    private String updateTimeStr;

    /**
     * All accessors below are plain reads and writes with no validation, trimming or null
     * handling. Null stays null, and an empty string is stored as an empty string.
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

    /**
     * Amount getters return the stored text unchanged. Code that needs numbers has to parse it,
     * for example "12.50" into 12.50, and handle blank or malformed text itself.
     */
    public String getErpSaleAmountStr() {
        return erpSaleAmountStr;
    }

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

    /**
     * Stores ③ as given. Keeping it equal to ① plus ② is the caller's job; for example, "100.00"
     * and "-30.00" would need "70.00" here.
     */
    public void setErpSettlementAmountStr(String erpSettlementAmountStr) {
        this.erpSettlementAmountStr = erpSettlementAmountStr;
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

    /**
     * Sets the ERP total column, which is held apart from the wholeErpSaleAmountStr and
     * wholeErpRefundAmountStr values.
     */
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

    /**
     * Sets the collection total column, which is not computed from the income and payout fields in
     * this class.
     */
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

    /**
     * The responsible department is stored as a display name, and the modifying department below
     * works the same way.
     */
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

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    /**
     * Last setter; like the others it accepts any string, including null or text in any date
     * format.
     */
    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

}
