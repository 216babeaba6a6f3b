/*
 * Holds one row of the customer commission order detail export. Each @ExcelProperty field becomes
 * a column named by its header, in field declaration order, and id is kept out of the sheet. The
 * object only stores what the caller sets: times are preformatted strings, money is BigDecimal,
 * and counts and batch ids are whole numbers. No value is derived from another inside the class,
 * so commission and service fee appear exactly as supplied. Unlike the channel export rows, it has
 * no Swagger annotations.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 顾客佣金订单明细 导出到excel的对象
 * </p>
 *
 */
public class CustomerCommissionOrderDetailExcelVO implements Serializable{

    /**
     * Ignored for export, so the record key can stay on the object without becoming a column.
     */
    @ExcelIgnore
    private Long id;

    @ExcelProperty("渠道")
    private String channelName;

    @ExcelProperty("店铺")
    private String storeName;

    /**
     * Both times are strings, so the sheet shows the format chosen by whoever filled the row. No
     * date parsing or conversion happens here.
     */
    @ExcelProperty("账户支出时间")
    private String accountExpenditureTime;

    @ExcelProperty("创建时间")
    private String commissionCreateTime;


    @ExcelProperty("计划名称")
    private String planName;

    @ExcelProperty("三方商品ID")
    private String thirdProductId;

    @ExcelProperty("商品名称")
    private String productName;

    /**
     * The price is a BigDecimal and the quantity is an Integer, so both are written as numeric
     * cells. A null quantity stays empty rather than becoming 0.
     */
    @ExcelProperty("实际成交价格")
    private BigDecimal actualTransactionPrice;

    @ExcelProperty("成交商品数")
    private Integer transactionNum;

    /**
     * The commission rate is a String while the service rate is a BigDecimal. A rate given as
     * text, such as one with a percent sign, stays text in its cell, while the service rate cell
     * is numeric.
     */
    @ExcelProperty("佣金比例")
    private String commissionRate;

    /**
     * The commission is stored, not calculated. For example, a price of 50.00, a quantity of 2 and
     * a rate of 10% only show a commission of 10.00 if the caller set that value.
     */
    @ExcelProperty("佣金")
    private BigDecimal commission;

    @ExcelProperty("服务费率")
    private BigDecimal serviceRate;

    @ExcelProperty("服务费金额")
    private BigDecimal serviceFee;

    @ExcelProperty("外部订单号")
    private String outOrderCode;

    @ExcelProperty("淘宝子订单号")
    private String tbOrderCode;

    @ExcelProperty("来源或昵称")
    private String nickname;

    @ExcelProperty("淘宝客佣金类型")
    private String commissionType;

    /**
     * The batch id is a Long written as a numeric column. Unlike id, it is not ignored.
     */
    @ExcelProperty("导入批次号")
    private Long importTaskId;

    /**
     * Accessors are plain pass-throughs. Their order differs from the field order but has no
     * effect on the sheet, whose columns follow the field declarations.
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

    public String getAccountExpenditureTime() {
        return accountExpenditureTime;
    }

    public void setAccountExpenditureTime(String accountExpenditureTime) {
        this.accountExpenditureTime = accountExpenditureTime;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getThirdProductId() {
        return thirdProductId;
    }

    public void setThirdProductId(String thirdProductId) {
        this.thirdProductId = thirdProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public BigDecimal getActualTransactionPrice() {
        return actualTransactionPrice;
    }

    public void setActualTransactionPrice(BigDecimal actualTransactionPrice) {
        this.actualTransactionPrice = actualTransactionPrice;
    }

    public Integer getTransactionNum() {
        return transactionNum;
    }

    public void setTransactionNum(Integer transactionNum) {
        this.transactionNum = transactionNum;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public BigDecimal getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(BigDecimal serviceRate) {
        this.serviceRate = serviceRate;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getTbOrderCode() {
        return tbOrderCode;
    }

    public void setTbOrderCode(String tbOrderCode) {
        this.tbOrderCode = tbOrderCode;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public Long getImportTaskId() {
        return importTaskId;
    }

    public void setImportTaskId(Long importTaskId) {
        this.importTaskId = importTaskId;
    }

    /**
     * Accessors for creation time and nickname sit at the end of the class, but their columns
     * still appear where the fields are declared.
     */
    public String getCommissionCreateTime() {
        return commissionCreateTime;
    }

    public void setCommissionCreateTime(String commissionCreateTime) {
        this.commissionCreateTime = commissionCreateTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
