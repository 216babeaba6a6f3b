/*
 * Flattens one settlement bill into a single spreadsheet row. The row holds the payment platform
 * name, merchant number, account main company, bill month, previous balance, income, pay and
 * current balance, creation and re-creation times, status text, checker and check time. Every
 * time, month and status value is a String, so the code that fills the row formats it, and the
 * sheet shows that text as given. The id is kept on the row but left out of the sheet. No field
 * sets an index, so EasyExcel lays out the columns in declaration order, each 20 characters wide
 * from the class annotation.
 */
package com.calvatro.finance.model.vo.platform;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.math.BigDecimal;

@ColumnWidth(20)
public class PlatformSettlementBillExcelVO {
    /**
     * ExcelIgnore drops this field from the columns, so the sheet's first column is the payment
     * platform name.
     */
    @ExcelIgnore
    private Long id;
    @ExcelProperty(value = "支付平台")
    private String paymentPlatformName;
    @ExcelProperty(value = "商户号")
    private String merchantAccountNo;
    @ExcelProperty(value = "账户主体公司")
    private String accountMainName;
    /**
     * This is a String, unlike the Date in the detail view, so the month cell shows exactly the
     * text that was set, with no date formatting by the writer.
     */
    @ExcelProperty(value = "账期")
    private String billMonth;
    /**
     * The four amounts are stored independently, and nothing in this class derives one from
     * another.
     */
    @ExcelProperty(value = "上期余额")
    private BigDecimal preBalanceAmount;
    @ExcelProperty(value = "本期收入金额")
    private BigDecimal incomeAmount;
    @ExcelProperty(value = "本期支出金额")
    private BigDecimal payAmount;
    @ExcelProperty(value = "本期余额")
    private BigDecimal currentBalanceAmount;
    @ExcelProperty(value = "生成时间")
    private String createTime;
    @ExcelProperty(value = "重新生成时间")
    private String againCreateTime;
    /**
     * Status arrives as display text rather than a code, so the column shows this string
     * unchanged.
     */
    @ExcelProperty(value = "状态")
    private String checkStatusStr;
    @ExcelProperty(value = "复核人")
    private String checkUser;
    /**
     * Column order follows declaration order, so a field added after checkTime becomes a new
     * column to the right of the check time.
     */
    @ExcelProperty(value = "复核时间")
    private String checkTime;

    /**
     * Returns the row's id even though the sheet omits it.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPaymentPlatformName() {
        return paymentPlatformName;
    }

    public void setPaymentPlatformName(String paymentPlatformName) {
        this.paymentPlatformName = paymentPlatformName;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getAccountMainName() {
        return accountMainName;
    }

    public void setAccountMainName(String accountMainName) {
        this.accountMainName = accountMainName;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAgainCreateTime() {
        return againCreateTime;
    }

    public void setAgainCreateTime(String againCreateTime) {
        this.againCreateTime = againCreateTime;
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

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
