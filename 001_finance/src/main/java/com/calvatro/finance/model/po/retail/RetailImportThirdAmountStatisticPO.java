/*
 * Holds one per-order amount record as nineteen mutable fields with getters and setters only. It
 * carries three separate BigDecimal amounts; the order, merchant, store and channel identifiers;
 * and check and settlement status codes with their times. Each kind of amount has its own field
 * here, whereas RetailImportThirdAmountDetailPO holds one amount plus an amountType, and no code
 * here converts between the two. Nothing sums the amounts or updates a status.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table retail_import_third_amount_statistic; the audit columns come from BasePO.
 */
public class RetailImportThirdAmountStatisticPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * checkStatus and checkTime are set independently, so setting a status does not stamp the
     * time.
     */
    private Integer checkStatus;

    private Date checkTime;

    /**
     * freight, prescribeAmount and otherAmount are kept apart and no total is stored. A caller
     * wanting one must add them and handle null first: 12.00 + 3.50 + null throws
     * NullPointerException rather than giving 15.50.
     */
    private BigDecimal freight;

    private BigDecimal prescribeAmount;

    private BigDecimal otherAmount;

    private String orderCode;

    private Date receiveTime;

    private String remark;

    /**
     * The merchant, store and channel identifiers repeat those in ChannelMerchantPO by name and
     * type; nothing here looks them up, so they hold whatever the caller copied in.
     */
    private Long merchantId;

    private String merchantNo;

    private String merchantName;

    private String outOrderCode;

    private Long storeId;

    private String channelName;

    private String channelCode;

    private String thirdOrgCode;

    /**
     * settlementStatus is a raw Integer with no allowed set of values; compare it with equals,
     * since == on Integer values outside -128 to 127 compares identities.
     */
    private Integer settlementStatus;

    private Date transformTime;

    /**
     * settlementTime and transformTime may each be null regardless of settlementStatus.
     */
    private Date settlementTime;

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getPrescribeAmount() {
        return prescribeAmount;
    }

    public void setPrescribeAmount(BigDecimal prescribeAmount) {
        this.prescribeAmount = prescribeAmount;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Date getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public Date getTransformTime() {
        return transformTime;
    }

    public void setTransformTime(Date transformTime) {
        this.transformTime = transformTime;
    }

    public Date getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(Date settlementTime) {
        this.settlementTime = settlementTime;
    }
}
