/*
 * Holds one row of the ERP-only reconciliation sheet for EasyExcel. Each field with @ExcelProperty
 * becomes a column headed by the annotation's value. The @ExcelIgnore id stays on the object but
 * is never written as a cell. The annotations give no index or order, so EasyExcel places the
 * columns in field declaration order, and moving a field moves its column. Every cell value is a
 * String, so amounts, periods and timestamps must be formatted by whoever fills the row; nothing
 * here parses or converts them.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

/**
 * Serializable holds up because every field is a String or a Long, and both types are
 * serializable.
 */
public class CheckAloneErpExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;

    /**
     * Identifiers and names are kept as text, so order and waybill numbers with leading zeros or
     * more digits than a long can hold are written unchanged.
     */
    @ExcelProperty(value = "渠道")
    private String channelName;
    @ExcelProperty(value = "店铺")
    private String storeName;
    @ExcelProperty(value = "平台订单号")
    private String platformOrderNumber;
    @ExcelProperty(value = "出库订单号")
    private String outOfStockOrderNo;
    @ExcelProperty(value = "订单标识")
    private String orderFlag;
    /**
     * The period and outbound time are preformatted strings; they sort chronologically as text
     * only if every value uses the same fixed-width, largest-unit-first format.
     */
    @ExcelProperty(value = "账单账期")
    private String billMonthStr;
    @ExcelProperty(value = "出库日期")
    private String outOfStockTimeStr;
    @ExcelProperty(value = "发货公司")
    private String outCompany;
    @ExcelProperty(value = "物流公司")
    private String logisticsCompany;
    @ExcelProperty(value = "运单号")
    private String freightNo;

    /**
     * The three ERP columns are plain text. The third header labels it as the sum of the first
     * two, but nothing here computes or checks that. The caller must set all three consistently:
     * for example, 100.00 and -20.00 must be paired with 80.00.
     */
    @ExcelProperty(value = "ERP销售出库①")
    private String erpSaleAmountStr;
    @ExcelProperty(value = "ERP销售退回②")
    private String erpRefundAmountStr;
    @ExcelProperty(value = "ERP应结算金额③=①+②")
    private String erpSettlementAmountStr;

    /**
     * The manual processing columns are written exactly as given; a null field leaves its cell
     * empty.
     */
    @ExcelProperty(value = "处理状态")
    private String manualProcessingStatusStr;
    @ExcelProperty(value = "处理时间")
    private String manualProcessingTimeStr;
    @ExcelProperty(value = "处理人")
    private String manualProcessingUsername;
    @ExcelProperty(value = "处理备注")
    private String manualProcessingRemark;

    /**
     * The accessors follow JavaBeans get/set naming for each field. Their order differs from the
     * field order, and only the field order affects where columns appear.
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

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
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
     * The amount accessors pass the formatted text through untouched; any numeric check has to
     * happen before the setters are called.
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

    /**
     * These getters return null for anything never set, and the exported cell is then left blank.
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

    /**
     * The last setter; like the others, it stores the value without trimming or validation, so an
     * empty string and null both produce an empty cell.
     */
    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }
}
