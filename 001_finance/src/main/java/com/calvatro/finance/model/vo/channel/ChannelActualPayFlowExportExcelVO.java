/*
 * Describes one row of the exported channel pay-flow sheet. @ExcelIgnoreUnannotated means only
 * fields carrying @ExcelProperty become columns, and the same fields carry @ApiModelProperty text
 * for the Swagger model docs. No index or order is set, so the sixteen columns follow field
 * declaration order, running from channel and store through to flow type. Unlike
 * ChannelActualPayFlowExcelVO it is not Serializable. It has no pay-channel, fee, rate or
 * business-type label columns, but it adds flowType. Amounts stay BigDecimal, and the entry time
 * stays a String written as given.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 外部渠道回单流水表导出excel实体
 */
@ExcelIgnoreUnannotated
public class ChannelActualPayFlowExportExcelVO {

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    /**
     * Has neither an Excel column nor a Swagger description, so it is reachable only through its
     * accessors.
     */
    @ExcelIgnore
    private Long curId;

    /**
     * 渠道名称
     */
    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    /**
     * 店铺
     */
    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    /**
     * 支付流水号
     */
    @ApiModelProperty(value = "支付流水号")
    @ExcelProperty(value = "支付流水号")
    private String streamNo;

    /**
     * 商户单号
     */
    @ApiModelProperty(value = "商户订单号")
    @ExcelProperty(value = "商户订单号")
    private String merchantOrderNo;


    /**
     * 发生时间
     */
    @ApiModelProperty(value = "发生时间")
    @ExcelProperty(value = "发生时间")
    private String entryTime;

    /**
     * 外部订单号
     */
    @ApiModelProperty(value = "外部订单号")
    @ExcelProperty(value = "外部订单号")
    private String outOrderCode;

    /**
     * 中台订单号
     */
    @ApiModelProperty(value = "中台订单号")
    @ExcelProperty(value = "中台订单号")
    private String orderCode;

    /**
     * 收入（+元）
     */
    @ApiModelProperty(value = "收入（+元）")
    @ExcelProperty(value = "收入（+元）")
    private BigDecimal incomeAmount;

    /**
     * 支出（-元）
     */
    @ApiModelProperty(value = "支出（-元）")
    @ExcelProperty(value = "支出（-元）")
    private BigDecimal payAmount;


    /**
     * 账户余额
     */
    @ApiModelProperty(value = "账户余额")
    @ExcelProperty(value = "账户余额")
    private BigDecimal accountBalance;


    /**
     * 账务类型
     */
    @ApiModelProperty(value = "账务类型")
    @ExcelProperty(value = "账务类型描述")
    private String billingType;

    /**
     * Carries only an Excel annotation, so it is written as the column headed "账务类型", right after
     * billingType. The billingType field is headed "账务类型描述" in the sheet, even though its API
     * description is "账务类型".
     */
    @ExcelProperty(value = "账务类型")
    private String billingTypeStr;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型")
    @ExcelProperty(value = "业务类型")
    private String businessType;

    /**
     * 交易备注
     */
    @ApiModelProperty(value = "交易备注")
    @ExcelProperty(value = "交易备注")
    private String remark;

    /**
     * 商户号
     */
    @ApiModelProperty(value = "商户号")
    @ExcelProperty(value = "商户号")
    private String merchantAccountNo;

    /**
     * 流水类型
     */
    @ApiModelProperty(value = "流水类型")
    @ExcelProperty(value = "流水类型")
    private String flowType;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Plain accessors for a value that no export column or API description exposes.
     */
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

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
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

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    /**
     * flowType is the last column; a row with no flow type leaves that cell blank.
     */
    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * These accessors come last, but the billingTypeStr column still sits right after billingType,
     * because placement follows the field declaration.
     */
    public String getBillingTypeStr() {
        return billingTypeStr;
    }

    public void setBillingTypeStr(String billingTypeStr) {
        this.billingTypeStr = billingTypeStr;
    }
}
