/*
 * Holds one offline channel bill row as mutable fields covering order codes, account, bill date,
 * amounts, type, check status and a reference id. It contains no logic, and every getter returns
 * what its setter stored, null when unset.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table channel_offline_actual_bill; the audit columns come from BasePO.
 */
public class ChannelOfflineActualBillPO extends BasePO implements Serializable {

    /**
     * Held at 1L, so the declared serial identity does not change with its fields.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;

    private String outOrderCode;

    private String merchantAccountNo;

    private Date billDate;

    /**
     * totalAmount, incomeAmount and payAmount are stored separately; none is computed from the
     * others here, so keeping them consistent falls to the caller.
     */
    private BigDecimal totalAmount;

    /**
     * refId is a Long with no object link; resolving it is up to callers.
     */
    private Long refId;

    /**
     * billType and checkStatus are bare Integers; no enum binds their values in this class.
     */
    private Integer billType;

    private Integer checkStatus;

    private BigDecimal incomeAmount;

    private BigDecimal payAmount;

    /**
     * billDate and entryTime are independent Dates with no ordering between them enforced.
     */
    private Date entryTime;

    private String payOrderNo;

    /**
     * channelCode is a String; ChannelCodeEnum.getName returns null for a code it does not list.
     */
    private String channelCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes to it show in this row.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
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

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
