/*
 * Holds a commission order detail row: order codes, channel and store, plan and product, trade
 * price and count, commission and service fee figures, commission type, import task id and two
 * timestamps. Setters store values unchanged and no field is derived from another. Commission is
 * not checked against price, count or rate, and serviceFee is not computed from serviceRate.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One commission order detail as the list shows it (the row's columns, copied from the PO).
 */
public class CustomerCommissionOrderDetailVO extends BaseVO {
    /**
     * tbOrderCode and outOrderCode are two separate order codes, and nothing here links or checks
     * one against the other.
     */
    private String tbOrderCode;

    private String channelCode;

    /**
     * channelCode and channelName are set separately and neither is resolved from the other here.
     * The same holds for storeId, storeCode and storeName.
     */
    private String channelName;

    private String storeName;

    private Long storeId;

    private String storeCode;

    private String planName;

    /**
     * A Long id, while productName below is separate display text. Setting one does not fill the
     * other.
     */
    private Long thirdProductId;

    private String productName;

    private BigDecimal actualTransactionPrice;

    /**
     * An Integer, so an unset count reads null rather than 0. Callers that multiply it with
     * actualTransactionPrice must handle that case.
     */
    private Integer transactionNum;

    /**
     * Kept as a String, unlike serviceRate, so it must be parsed before any arithmetic and can
     * hold text that is not a number.
     */
    private String commissionRate;

    private BigDecimal commission;

    /**
     * A BigDecimal with no scale fixed here. For example, 0.05 and 0.050 are unequal under equals
     * but equal under compareTo.
     */
    private BigDecimal serviceRate;

    private BigDecimal serviceFee;

    private String outOrderCode;

    private String nickname;

    /**
     * The commission type appears twice: as this Integer code and as the String commissionType.
     * Nothing keeps the two in step.
     */
    private Integer commissionTypeEnum;

    private String commissionType;

    /**
     * A plain Long. Nothing here looks up or validates the import task it refers to.
     */
    private Long importTaskId;

    /**
     * Both times are Date objects stored and returned by reference, so mutating one after setting
     * it changes this row.
     */
    private Date accountExpenditureTime;

    private Date commissionCreateTime;

    public String getTbOrderCode() {
        return tbOrderCode;
    }

    public void setTbOrderCode(String tbOrderCode) {
        this.tbOrderCode = tbOrderCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getCommissionTypeEnum() {
        return commissionTypeEnum;
    }

    public void setCommissionTypeEnum(Integer commissionTypeEnum) {
        this.commissionTypeEnum = commissionTypeEnum;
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

    public Date getAccountExpenditureTime() {
        return accountExpenditureTime;
    }

    public void setAccountExpenditureTime(Date accountExpenditureTime) {
        this.accountExpenditureTime = accountExpenditureTime;
    }

    public Date getCommissionCreateTime() {
        return commissionCreateTime;
    }

    public void setCommissionCreateTime(Date commissionCreateTime) {
        this.commissionCreateTime = commissionCreateTime;
    }
}
