/*
 * Holds one imported row of a channel account statement: dates, account details, amounts, trade
 * and order references and a failure message. Every value arrives as a raw String, so no parsing
 * happens here. The row field records the row's position in the sheet. The class implements the
 * entity, id and sheet-row interfaces so it can be passed where those are expected, but its id
 * accessors hold nothing.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

public class ChannelActualImportDTO implements IEntity, IBaseId<Long>, ISheetRow {
    /**
     * date and billDate are two separate text columns. Neither is parsed into a date type, so
     * their format is whatever the sheet contains.
     */
    private String date; //时间
    private String billDate; //账单日期
    private String streamNo; //流水编号
    private String accountCode; //账户编号
    private String accountName; //账户名称
    private String currency; //币种
    /**
     * incomeAmount, payAmount and accountBalanceAmount stay as Strings. Converting them to
     * numbers, and handling blank or malformed text, is left to the code that reads this row.
     */
    private String incomeAmount; //收入金额
    private String payAmount; //支出金额
    private String accountBalanceAmount; //账户余额
    private String tradeType; //交易类型
    private String costType; //费用类型
    private String merchantOrderNo; //商户订单号
    private String originMerchantOrderNo; //原始商户订单号
    private String tradeRemark; //商户明细备注
    private String oppositeAccountName; //对方账户名称
    private String oppositeAccount; //对方账号
    private String failMsg; //失败原因
    /**
     * These three order and request numbers have no column comment. Like the other fields, they
     * are stored exactly as given.
     */
    private String accountRequestNo;
    private String tradeOrderNo;
    private String businessOrderNo;
    /**
     * This is a primitive int, so it reads 0 rather than null until setRow is called.
     */
    private int row;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getAccountBalanceAmount() {
        return accountBalanceAmount;
    }

    public void setAccountBalanceAmount(String accountBalanceAmount) {
        this.accountBalanceAmount = accountBalanceAmount;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getOriginMerchantOrderNo() {
        return originMerchantOrderNo;
    }

    public void setOriginMerchantOrderNo(String originMerchantOrderNo) {
        this.originMerchantOrderNo = originMerchantOrderNo;
    }

    public String getTradeRemark() {
        return tradeRemark;
    }

    public void setTradeRemark(String tradeRemark) {
        this.tradeRemark = tradeRemark;
    }

    public String getOppositeAccountName() {
        return oppositeAccountName;
    }

    public void setOppositeAccountName(String oppositeAccountName) {
        this.oppositeAccountName = oppositeAccountName;
    }

    public String getOppositeAccount() {
        return oppositeAccount;
    }

    public void setOppositeAccount(String oppositeAccount) {
        this.oppositeAccount = oppositeAccount;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getAccountRequestNo() {
        return accountRequestNo;
    }

    public void setAccountRequestNo(String accountRequestNo) {
        this.accountRequestNo = accountRequestNo;
    }

    public String getTradeOrderNo() {
        return tradeOrderNo;
    }

    public void setTradeOrderNo(String tradeOrderNo) {
        this.tradeOrderNo = tradeOrderNo;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    /**
     * Discards its argument. The row has no stored id, so calling this has no effect.
     */
    @Override
    public void setId(Long aLong) {

    }

    /**
     * Always returns null, whatever was passed to setId, so any lookup by id finds no identity for
     * this row.
     */
    @Override
    public Long getId() {
        return null;
    }

    /**
     * Stores the row position. The class does not define whether it is zero-based or one-based;
     * that is up to the caller.
     */
    public void setRow(int row) {
        this.row=row;
    }

    public int getRow() {
        return row;
    }
}
