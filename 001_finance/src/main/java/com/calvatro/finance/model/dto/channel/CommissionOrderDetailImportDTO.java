/*
 * Holds one row read from an imported commission order sheet, keeping most values as raw text.
 * Times, prices, rates, commission and fee amounts are Strings, and only the product id and
 * transaction count are typed, as Long and Integer, so parsing and checking amounts is left to
 * whatever code consumes the row. It implements the entity, id and sheet-row contracts, but the id
 * pair keeps nothing, and the row number is the only bookkeeping state it holds.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

public class CommissionOrderDetailImportDTO implements IEntity, IBaseId<Long>, ISheetRow {
    /**
     *账存时间
     */
    private String accountExpenditureTime;
    /**
     * 佣金创建时间
     */
    private String commissionCreateTime;
    /**
     * 计划名称
     */
    private String planName;
    /**
     * 三方商品id
     */
    private Long thirdProductId;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 实际成交价格（元）
     */
    private String actualTransactionPrice;
    /**
     * 成交量
     */
    private Integer transactionNum;
    /**
     * 佣金比率
     */
    private String commissionRate;
    /**
     * 佣金（元）
     */
    private String commission;
    /**
     * 服务费率
     */
    private String serviceRate;
    /**
     * 服务费（元）
     */
    private String serviceFee;
    /**
     * 外部单号
     */
    private String outOrderCode;
    /**
     * 淘宝订单号
     */
    private String tbOrderCode;
    private String nickname;

    /**
     * Boxed, so it is null until one of the two setRow overloads runs, and setRow(Integer) can put
     * null back.
     */
    private Integer row;


    /**
     * Discards its argument, so an id assigned through IBaseId is not kept on this row.
     */
    @Override
    public void setId(Long aLong) {

    }

    /**
     * Returns null whatever was passed to setId, so any caller reading the id of an imported row
     * gets null.
     */
    @Override
    public Long getId() {
        return null;
    }


    /**
     * Takes a primitive, so after this call the stored row is never null, unlike after the Integer
     * overload at the end of the class.
     */
    public void setRow(int row) {
        this.row= row;
    }

    /**
     * Unboxes the Integer field into an int, so calling this before any setRow, or after
     * setRow(null), throws NullPointerException; the row must be set first.
     */
    public int getRow() {
        return this.row;
    }

    public String getAccountExpenditureTime() {
        return accountExpenditureTime;
    }

    public void setAccountExpenditureTime(String accountExpenditureTime) {
        this.accountExpenditureTime = accountExpenditureTime;
    }

    public String getCommissionCreateTime() {
        return commissionCreateTime;
    }

    public void setCommissionCreateTime(String commissionCreateTime) {
        this.commissionCreateTime = commissionCreateTime;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Long getThirdProductId() {
        return thirdProductId;
    }

    public void setThirdProductId(Long thirdProductId) {
        this.thirdProductId = thirdProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getActualTransactionPrice() {
        return actualTransactionPrice;
    }

    public void setActualTransactionPrice(String actualTransactionPrice) {
        this.actualTransactionPrice = actualTransactionPrice;
    }

    /**
     * The one count typed as a number; it is boxed, so it reads null rather than 0 until set.
     */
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

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Wrapper overload of setRow(int): a literal call such as setRow(5) binds to the int version,
     * while an Integer argument binds here and may store null.
     */
    public void setRow(Integer row) {
        this.row = row;
    }
}
