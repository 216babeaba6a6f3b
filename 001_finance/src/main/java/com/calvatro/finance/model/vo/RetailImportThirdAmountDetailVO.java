/*
 * Holds one imported row as plain properties: a batch number, channel and order codes, an outside
 * order code, a typed amount with its receive time, and a remark, on top of what BaseVO declares.
 * Every property starts as null, and the accessors only read or replace their field, with no
 * checks or conversion.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class RetailImportThirdAmountDetailVO extends BaseVO {
    private String batchNo;
    private String channelCode;
    private String orderCode;
    /**
     * amountType is a bare Integer with no constants or validation here, so any value, including
     * null, is stored; unboxing a null into an int elsewhere throws NullPointerException.
     */
    private Integer amountType;
    private BigDecimal amount;
    private String outOrderCode;
    /**
     * setReceiveTime keeps the caller's Date object and getReceiveTime returns that same object,
     * so calling setTime on it afterwards changes this row too.
     */
    private Date receiveTime;
    private String remark;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getAmountType() {
        return amountType;
    }

    public void setAmountType(Integer amountType) {
        this.amountType = amountType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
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
}
