/*
 * Holds one row of the full reconciliation export, with every column as a preformatted string, for
 * writing with EasyExcel. Each field annotated with @ExcelProperty becomes one column, and the
 * annotation's value is its header. No index or order is given, so EasyExcel lays the columns out
 * in the order the fields are declared, and moving a field moves its column. The id field is
 * marked @ExcelIgnore, so it never reaches the sheet but still travels with the row object.
 * Callers fill each row through the setters and hand a list of rows to the writer, which reads
 * them back through the getters.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * 全量对账excel VO
 *
 */
public class CheckPoolAllExcelVO implements Serializable {
    @ExcelIgnore
    private Long id;

    /**
     * First exported column, headed channel. Because position follows declaration order, any
     * annotated field inserted above this one would push it to second place.
     */
    @ExcelProperty(value = "渠道")
    private String channelName;

    /**
     * Holds the reconciliation result as text that has already been rendered. The class does no
     * lookup, so whatever label the caller sets is written verbatim.
     */
    @ExcelProperty(value = "对账结果类型")
    private String checkStatusStr;

    @ExcelProperty(value = "店铺")
    private String storeName;

    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    /**
     * The billing period and the outbound date are stored as strings. The caller therefore chooses
     * their format, and the cells hold text rather than Excel date values.
     */
    @ExcelProperty(value = "账单账期")
    private String billMonthStr;

    @ExcelProperty(value = "出库日期")
    private String outOfStockTimeStr;

    /**
     * Three identifiers follow in this order: the internal order number, the platform order number
     * and the outbound order number, each in its own column.
     */
    @ExcelProperty(value = "订单号")
    private String orderCode;

    @ExcelProperty(value = "平台订单号")
    private String platformOrderNumber;

    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;

    /**
     * The shipping company, the logistics company and the waybill number come next, still in
     * declaration order.
     */
    @ExcelProperty(value = "发货公司")
    private String outCompany;

    @ExcelProperty(value = "物流公司")
    private String logisticsCompany;

    @ExcelProperty(value = "运单号")
    private String freightNo;

    /**
     * Every amount in this class is a String. Any rounding or thousand separators must be applied
     * before the setter is called, and the exported cells hold text that Excel will not sum
     * without converting it.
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
     * The ERP outbound, ERP sales-return and ERP total columns are filled independently. Nothing
     * here derives the total from the other two, so the caller must keep the three consistent.
     */
    @ExcelProperty(value = "ERP出库")
    private String wholeErpSaleAmountStr;

    @ExcelProperty(value = "ERP销退")
    private String wholeErpRefundAmountStr;

    @ExcelProperty(value = "ERP总额")
    private String wholeErpAmountStr;

    /**
     * The income, expenditure and collection-total columns are likewise set one by one, and the
     * class computes no sum among them.
     */
    @ExcelProperty(value = "收入")
    private String wholeActualIncomeAmountStr;

    @ExcelProperty(value = "支出")
    private String wholeActualPayAmountStr;

    @ExcelProperty(value = "回款合计")
    private String wholeActualAmountStr;

    /**
     * The check-difference column is written exactly as supplied. No comparison between the ERP
     * amounts and the collection amounts happens in this class.
     */
    @ExcelProperty(value = "核对差额")
    private String diffErpActualAmountStr;

    @ExcelProperty(value = "差异分类")
    private String diffClassifyName;

    @ExcelProperty(value = "业务条线")
    private String businessLineName;

    @ExcelProperty(value = "责任部门")
    private String finalResponsibilityDeptName;

    /**
     * The scene code is exported as raw code text, beside the named difference classification,
     * business line and responsible department columns before it.
     */
    @ExcelProperty(value = "差异场景编码")
    private String sceneCode;

    /**
     * From here on, the columns hold verification results and feedback from customer service,
     * logistics and finance as free text, placed into the sheet unchanged.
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
     * This field is headed as the finance feedback opinion. The field name is spelled as shown,
     * and the getter and setter follow that spelling, so any lookup of the property by name must
     * use it as well.
     */
    @ExcelProperty(value = "财务反馈意见")
    private String fianceOpinion;

    /**
     * The last two columns record which department made the latest update and when it was made,
     * again as preformatted text.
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
     * Returns the stored text unchanged. Formatting of the order amount is the caller's job, and
     * it happens before the setter is called.
     */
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

    /**
     * Returns the difference text as it was set. No subtraction happens on read.
     */
    public String getDiffErpActualAmountStr() {
        return diffErpActualAmountStr;
    }

    public void setDiffErpActualAmountStr(String diffErpActualAmountStr) {
        this.diffErpActualAmountStr = diffErpActualAmountStr;
    }

    public String getDiffClassifyName() {
        return diffClassifyName;
    }

    public void setDiffClassifyName(String diffClassifyName) {
        this.diffClassifyName = diffClassifyName;
    }

    public String getBusinessLineName() {
        return businessLineName;
    }

    public void setBusinessLineName(String businessLineName) {
        this.businessLineName = businessLineName;
    }

    public String getFinalResponsibilityDeptName() {
        return finalResponsibilityDeptName;
    }

    public void setFinalResponsibilityDeptName(String finalResponsibilityDeptName) {
        this.finalResponsibilityDeptName = finalResponsibilityDeptName;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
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
     * This is the last accessor pair. A field that is never set stays null, so the writer has no
     * text for that cell.
     */
    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
