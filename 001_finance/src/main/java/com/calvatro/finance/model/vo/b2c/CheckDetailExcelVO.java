/*
 * Carries one formatted row of the detailed reconciliation export. It holds channel, store and
 * order identifiers, outbound and logistics data, the ERP and actual* amounts with their
 * difference, manual handling, order and return details, the whole* totals and the difference
 * classification with per-department opinions. Every value except id is a String, so the class
 * holds display text only and does no arithmetic or formatting. The class-level
 * @ExcelIgnoreUnannotated makes EasyExcel skip every field without @ExcelProperty. No field here
 * has one, so the class itself defines no columns, and a field becomes a column through this class
 * only once it is annotated.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;

import java.io.Serializable;

/**
 * 账单对账详情实体
 */
@ExcelIgnoreUnannotated
public class CheckDetailExcelVO implements Serializable {

    /**
     * The only non-text field: a Long that stays null until set, so it can hold a numeric key
     * without any parsing.
     */
    private Long id;

    /**
     * Channel, status and store are stored as display text, and no matching code field sits beside
     * them. Any filtering by code must therefore happen before rows are built, because the text
     * cannot be mapped back reliably.
     */
    private String channelName;
    private String checkStatusStr;
    private String storeName;
    /**
     * The period is preformatted text; it sorts chronologically as a string only when all rows use
     * one fixed-width, largest-unit-first format.
     */
    private String billMonthStr;
    /**
     * The order, platform and payment identifiers are Strings, so values with leading zeros or
     * more digits than a long can hold are kept exactly.
     */
    private String orderCode;
    private String outOrderCode;
    private String platformOrderNumber;
    private String payOrderNo;
    private String orderFlag;
    /**
     * The outbound time is text, like the period; any time zone or format choice is fixed by
     * whoever formats it, not here.
     */
    private String outOfStockTimeStr;
    private String outOfStockOrderNo;
    /**
     * The shipping company, logistics company and waybill number are free text with no format
     * check, and null simply means not provided.
     */
    private String outCompany;
    private String logisticsCompany;
    private String freightNo;

    /**
     * The ERP trio is stored as three independent strings. If settlement is meant as sale plus
     * refund, for example 100.00 and -20.00 giving 80.00, the caller must compute it before
     * formatting, since nothing here links the three.
     */
    private String erpSaleAmountStr;
    private String erpRefundAmountStr;
    private String erpSettlementAmountStr;

    /**
     * The actual* amounts and diffErpActualAmountStr are also unlinked text. The difference must
     * be worked out on the numeric values before they become strings, because once stored here
     * they can't be added or subtracted without parsing.
     */
    private String actualCustomAmountStr;
    private String actualInsuranceAmountStr;
    private String actualTotalAmountStr;
    private String diffErpActualAmountStr;

    /**
     * The manual handling status, time, user and remark are written as given; a null in any of
     * them means that part is absent, with no default.
     */
    private String manualProcessingStatusStr;
    private String manualProcessingTimeStr;
    private String manualProcessingUsername;
    private String manualProcessingRemark;

    /**
     * The order and return fields mix amounts and names, all as text, so an amount here follows
     * whatever number format the caller chose; the class enforces no scale or separator.
     */
    private String orderAmountStr;
    private String actualReturnAmountStr;
    private String orderReceivableAmountStr;
    private String orderStatusName;
    private String orderLabelName;
    private String returnTypeName;
    private String returnReason;
    private String logisticsCancelStatusName;
    /**
     * The whole* fields are two triples of text amounts, an ERP triple and an actual triple, each
     * ending in a total. As with the ERP trio above, each total must be consistent with its two
     * parts, for example 50.00 and 30.00 giving 80.00 under addition, but no code here derives or
     * checks it.
     */
    private String wholeErpSaleAmountStr;
    private String wholeErpRefundAmountStr;
    private String wholeErpAmountStr;
    private String wholeActualIncomeAmountStr;
    private String wholeActualPayAmountStr;
    private String wholeActualAmountStr;

    /**
     * The classification and opinion fields hold names and free text only; they carry no codes, so
     * this row cannot be joined back to its source by department or classification code.
     */
    private String businessLineName;
    private String diffClassifyName;
    private String finalResponsibilityDeptName;
    private String customerServiceVerification;
    private String customerServiceOpinion;
    private String logisticsVerification;
    private String logisticsOpinion;
    /**
     * The field, getter and setter share the spelling fianceOpinion, and JavaBeans property
     * matching relies on them agreeing, so any rename must change all three together.
     */
    private String fianceOpinion;
    private String modifyDeptName;
    private String updateTimeStr;
    /**
     * sceneCode and scene are set separately, and nothing here keeps them consistent with each
     * other.
     */
    private String sceneCode;
    private String scene;

    /**
     * The accessors are plain get/set pairs with no validation; each getter returns null for a
     * field never set.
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

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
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

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOutOfStockTimeStr() {
        return outOfStockTimeStr;
    }

    public void setOutOfStockTimeStr(String outOfStockTimeStr) {
        this.outOfStockTimeStr = outOfStockTimeStr;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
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
     * The amount accessors store and return formatted text untouched; callers that need numbers
     * must parse them back themselves.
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

    public String getDiffErpActualAmountStr() {
        return diffErpActualAmountStr;
    }

    public void setDiffErpActualAmountStr(String diffErpActualAmountStr) {
        this.diffErpActualAmountStr = diffErpActualAmountStr;
    }

    /**
     * The manual handling accessors perform no status transition logic; any string, including one
     * outside the expected set, is accepted.
     */
    public String getManualProcessingStatusStr() {
        return manualProcessingStatusStr;
    }

    public void setManualProcessingStatusStr(String manualProcessingStatusStr) {
        this.manualProcessingStatusStr = manualProcessingStatusStr;
    }

    public String getManualProcessingTimeStr() {
        return manualProcessingTimeStr;
    }

    public void setManualProcessingTimeStr(String manualProcessingTimeStr) {
        this.manualProcessingTimeStr = manualProcessingTimeStr;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
    }

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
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

    /**
     * The whole* setters store each amount independently, so setting one part does not refresh its
     * total.
     */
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

    /**
     * These accessors keep the fianceOpinion spelling; property names are derived from them, so
     * the field and both accessors must keep the same stem.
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

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getScene() {
        return scene;
    }

    /**
     * The final setter, like all the others, accepts null and empty strings alike.
     */
    public void setScene(String scene) {
        this.scene = scene;
    }
}
