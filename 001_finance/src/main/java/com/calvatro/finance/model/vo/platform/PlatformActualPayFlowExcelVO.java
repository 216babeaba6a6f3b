/*
 * Each @ExcelProperty field becomes an EasyExcel column with the header text given, and id is left
 * out by @ExcelIgnore. No index or order is set on the annotations, so columns follow field
 * declaration order, and reordering the fields reorders the sheet. Values are written as held,
 * with Strings as text and BigDecimal amounts as numbers; no formatting or converter is declared
 * here. Values are filled in through the setters without checks, so a null field leaves its cell
 * empty.
 */
package com.calvatro.finance.model.vo.platform;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row of the platform receipt flow export; the columns are the flow fields of the same name.
 */
public class PlatformActualPayFlowExcelVO implements Serializable {

    /**
     * Kept on the row for use in code but excluded from the sheet. When a sheet is read back into
     * this class, it stays null.
     */
    @ExcelIgnore
    private Long id;

    /**
     * Holds display text already converted by the caller; with no converter on the annotation,
     * whatever String is set is exactly what the cell shows.
     */
    @ExcelProperty(value = "支付平台")
    private String platformTypeStr;

    /**
     * merchantAccountNo, channelName and storeName are plain text columns with no lookup or check
     * against each other.
     */
    @ExcelProperty(value = "商户号")
    private String merchantAccountNo;

    @ExcelProperty(value = "渠道")
    private String channelName;

    @ExcelProperty(value = "店铺")
    private String storeName;

    /**
     * outOrderCode and orderCode are separate columns; either may be empty if the flow has no
     * matching order.
     */
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    @ExcelProperty(value = "订单号")
    private String orderCode;

    /**
     * The two billing headers differ only by the description suffix: billingType fills the
     * description column and billingTypeEnumStr fills the type column.
     */
    @ExcelProperty(value = "账务类型描述")
    private String billingType;

    @ExcelProperty(value = "账务类型")
    private String billingTypeEnumStr;

    /**
     * A String, not a Date, so the cell holds text. Spreadsheet sorting on it is by characters,
     * and it matches time order only if the caller uses a fixed-width format such as yyyy-MM-dd
     * HH:mm:ss.
     */
    @ExcelProperty(value = "发生时间")
    private String entryTime;

    /**
     * streamNo and merchantOrderNo are written as text, which keeps long digit strings from being
     * turned into numbers by the sheet.
     */
    @ExcelProperty(value = "支付流水号")
    private String streamNo;

    @ExcelProperty(value = "商户订单号")
    private String merchantOrderNo;

    /**
     * incomeAmount and payAmount are separate columns, and a row may fill one, both or neither.
     */
    @ExcelProperty(value = "收入")
    private BigDecimal incomeAmount;

    @ExcelProperty(value = "支出")
    private BigDecimal payAmount;

    /**
     * Taken as given. For example, a previous balance of 100.00 plus an income of 50.00 is not
     * checked against a balance of 150.00.
     */
    @ExcelProperty(value = "账户余额")
    private BigDecimal accountBalance;

    @ExcelProperty(value = "交易渠道")
    private String payChannel;

    /**
     * businessType fills the description column and businessTypeEnumStr the type column, in the
     * same way as the billing pair above.
     */
    @ExcelProperty(value = "业务类型描述")
    private String businessType;

    @ExcelProperty(value = "业务类型")
    private String businessTypeEnumStr;

    /**
     * The final column, written as free text with no length limit applied here.
     */
    @ExcelProperty(value = "备注")
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlatformTypeStr() {
        return platformTypeStr;
    }

    public void setPlatformTypeStr(String platformTypeStr) {
        this.platformTypeStr = platformTypeStr;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public String getBillingTypeEnumStr() {
        return billingTypeEnumStr;
    }

    public void setBillingTypeEnumStr(String billingTypeEnumStr) {
        this.billingTypeEnumStr = billingTypeEnumStr;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeEnumStr() {
        return businessTypeEnumStr;
    }

    public void setBusinessTypeEnumStr(String businessTypeEnumStr) {
        this.businessTypeEnumStr = businessTypeEnumStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
