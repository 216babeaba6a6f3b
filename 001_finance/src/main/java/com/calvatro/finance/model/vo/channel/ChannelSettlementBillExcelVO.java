/*
 * Holds one row of the channel settlement bill export, with one spreadsheet column per annotated
 * field and the header text taken from @ExcelProperty. @ExcelIgnore keeps the two identifiers on
 * the object but out of the sheet. Swagger annotations describe the fields for the API docs.
 * Values go in through setters and come back out unchanged: balances, times and status text are
 * all prepared by the caller. Column order follows the order in which the fields are declared, not
 * the order of the accessors further down.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel(value="ChannelSettlementBill对象", description="渠道结算账单表")
public class ChannelSettlementBillExcelVO implements Serializable {

    /**
     * Pins the serialization version so that serialized instances stay readable across recompiles
     * while the field set stays compatible. Because it is static, it is not part of any row's
     * data.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @ExcelIgnore
    private Long id;

    /**
     * Also excluded from export. It lets a second identifier travel with the row without appearing
     * as a column.
     */
    @ExcelIgnore
    private Long curId;

    @ApiModelProperty(value = "渠道")
    @ExcelProperty(value = "渠道")
    private String channelName;

    @ApiModelProperty(value = "店铺")
    @ExcelProperty(value = "店铺")
    private String storeName;

    @ApiModelProperty(value = "订单标识")
    @ExcelProperty(value = "订单标识")
    private String orderFlag;

    @ApiModelProperty(value = "商户号")
    @ExcelProperty(value = "商户号")
    private String merchantAccountNo;

    @ApiModelProperty(value = "账期")
    @ExcelProperty(value = "账期")
    private String billMonthStr;

    /**
     * The four amounts are stored side by side and nothing links them here. Any relation between
     * them, such as a previous balance of 100, income of 50 and payment of 30 leading to a current
     * balance of 120, holds only if the caller set the values that way.
     */
    @ApiModelProperty(value = "上期余额")
    @ExcelProperty(value = "上期余额")
    private BigDecimal preBalanceAmount;

    @ApiModelProperty(value = "本期收入金额")
    @ExcelProperty(value = "本期收入金额")
    private BigDecimal incomeAmount;

    @ApiModelProperty(value = "本期支出金额")
    @ExcelProperty(value = "本期支出金额")
    private BigDecimal payAmount;

    @ApiModelProperty(value = "本期余额")
    @ExcelProperty(value = "本期余额")
    private BigDecimal currentBalanceAmount;

    /**
     * The Swagger text is the English field name while the sheet header is Chinese, so the API
     * docs and the export label this value differently.
     */
    @ApiModelProperty(value = "createTime")
    @ExcelProperty(value = "生成时间")
    private String createTimeStr;

    /**
     * This column comes right after creation time because of field order, even though its getter
     * and setter are placed before creation time's in the class.
     */
    @ApiModelProperty(value = "重新生成时间")
    @ExcelProperty(value = "重新生成时间")
    private String againCreateTimeStr;

    /**
     * Status, reviewer, voucher and review time are all strings, so each is written as the display
     * text the caller supplies.
     */
    @ApiModelProperty(value = "状态")
    @ExcelProperty(value = "状态")
    private String checkStatusStr;

    @ApiModelProperty(value = "复核人")
    @ExcelProperty(value = "复核人")
    private String checkUser;

    @ApiModelProperty(value = "凭证号")
    @ExcelProperty(value = "凭证号")
    private String voucherNo;

    @ApiModelProperty(value = "复核时间")
    @ExcelProperty(value = "复核时间")
    private String checkTimeStr;


    /**
     * Accessors are plain pass-throughs with no validation. A null field becomes an empty cell.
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

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public BigDecimal getPreBalanceAmount() {
        return preBalanceAmount;
    }

    public void setPreBalanceAmount(BigDecimal preBalanceAmount) {
        this.preBalanceAmount = preBalanceAmount;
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

    public BigDecimal getCurrentBalanceAmount() {
        return currentBalanceAmount;
    }

    public void setCurrentBalanceAmount(BigDecimal currentBalanceAmount) {
        this.currentBalanceAmount = currentBalanceAmount;
    }

    public String getAgainCreateTimeStr() {
        return againCreateTimeStr;
    }

    public void setAgainCreateTimeStr(String againCreateTimeStr) {
        this.againCreateTimeStr = againCreateTimeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getCheckTimeStr() {
        return checkTimeStr;
    }

    public void setCheckTimeStr(String checkTimeStr) {
        this.checkTimeStr = checkTimeStr;
    }
}
