/*
 * Holds one row of the one-sided, collections-only export, with every column as a preformatted
 * string, for writing with EasyExcel. Headers come from each @ExcelProperty value, and column
 * order follows field declaration order because no index is given; id is excluded by @ExcelIgnore.
 * Compared with the full reconciliation row, it adds an external order number, a payment serial
 * number, a split of collections into customer payment and insurance claim, the after-sales reason
 * and the logistics interception status. It drops the shipping, check-difference and scene-code
 * columns. Callers fill it through the setters, and the writer reads it back through the getters.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * 单边-仅回款导出 VO
 *
 */
public class CheckPoolAloneActualExcelVO implements Serializable {
    @ExcelIgnore
    private Long id;

    @ExcelProperty(value = "渠道")
    private String channelName;

    @ExcelProperty(value = "店铺")
    private String storeName;

    @ExcelProperty(value = "账单账期")
    private String billMonthStr;

    /**
     * Three identifiers follow in this order: the internal order number, the external order number
     * and the payment serial number.
     */
    @ExcelProperty(value = "订单号")
    private String orderCode;

    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    @ExcelProperty(value = "支付流水号")
    private String payOrderNo;

    /**
     * The circled numbers in these headers label the two collection components, customer payment
     * and insurance-claim payment. The headers only name the values; the class holds each one as
     * the caller sets it.
     */
    @ExcelProperty(value = "顾客付款回款①")
    private String actualCustomAmountStr;

    @ExcelProperty(value = "保险理赔回款金额②")
    private String actualInsuranceAmountStr;

    /**
     * The header states that this value equals ① plus ②, but the setter stores whatever text it
     * receives. The caller must compute it; for example, a customer payment of "100.00" plus an
     * insurance payment of "20.00" should be set here as "120.00".
     */
    @ExcelProperty(value = "回款合计③=①+②")
    private String actualTotalAmountStr;

    /**
     * The order, after-sales and receivable amounts are strings as well. Their formatting is fixed
     * before they are set, and the cells hold text.
     */
    @ExcelProperty(value = "订单金额")
    private String orderAmountStr;

    @ExcelProperty(value = "售后金额")
    private String actualReturnAmountStr;

    @ExcelProperty(value = "订单应收金额")
    private String orderReceivableAmountStr;

    @ExcelProperty(value = "订单状态")
    private String orderStatusName;

    @ExcelProperty(value = "订单标签")
    private String orderLabelName;

    @ExcelProperty(value = "售后类型")
    private String returnTypeName;

    /**
     * The after-sales reason and the logistics interception status are exported as
     * already-resolved display text.
     */
    @ExcelProperty(value = "售后原因")
    private String returnReason;

    @ExcelProperty(value = "物流拦截状态")
    private String logisticsCancelStatusName;

    /**
     * The ERP outbound, sales-return and total columns are filled separately. Nothing in this
     * class derives the total from the other two.
     */
    @ExcelProperty(value = "ERP出库")
    private String wholeErpSaleAmountStr;

    @ExcelProperty(value = "ERP销退")
    private String wholeErpRefundAmountStr;

    @ExcelProperty(value = "ERP总额")
    private String wholeErpAmountStr;

    /**
     * The whole-order income, expenditure and collection-total columns are independent of the ③
     * total above. This class does not link or check them.
     */
    @ExcelProperty(value = "收入")
    private String wholeActualIncomeAmountStr;

    @ExcelProperty(value = "支出")
    private String wholeActualPayAmountStr;

    @ExcelProperty(value = "回款合计")
    private String wholeActualAmountStr;

    /**
     * Here the business line precedes the difference classification, which is the reverse of the
     * full export. Declaration order alone decides which column comes first.
     */
    @ExcelProperty(value = "业务条线")
    private String businessLineName;

    @ExcelProperty(value = "差异分类")
    private String diffClassifyName;

    @ExcelProperty(value = "责任部门")
    private String finalResponsibilityDeptName;

    /**
     * The customer service, logistics and finance verification and feedback columns follow as free
     * text, copied into the sheet unchanged.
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
     * Headed as the finance feedback opinion. The field name and its accessors share this
     * spelling, so any lookup of the property by name must match it.
     */
    @ExcelProperty(value = "财务反馈意见")
    private String fianceOpinion;

    /**
     * The final columns give the department that last updated the row and the time of that update,
     * as preformatted text.
     */
    @ExcelProperty(value = "更新部门")
    private String modifyDeptName;

    @ExcelProperty(value = "更新时间")
    private String updateTimeStr;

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

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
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

    /**
     * Reads component ①. Setting it does not change ③, which has to be set on its own.
     */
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

    /**
     * Stores the ③ total exactly as given. Nothing here recomputes it from ① and ②.
     */
    public void setActualTotalAmountStr(String actualTotalAmountStr) {
        this.actualTotalAmountStr = actualTotalAmountStr;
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
     * Last setter. A field left unset remains null, so its cell gets no text.
     */
    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
