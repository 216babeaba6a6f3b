/*
 * Carries fourteen parameters: channel, order and out-order codes, order flags, a store, a
 * merchant account, bill-month and agreement-time ranges, check and manual-processing statuses and
 * a list of order codes. It is a serializable bean; every field starts null and none is validated,
 * so an unset parameter reads back as null.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.List;

public class ChannelCheckPoolListParamsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    /**
     * orderFlag is a String while orderCodeFlag below is an Integer; they are separate fields, and
     * setting one does not touch the other.
     */
    private String orderFlag;

    /**
     * The single orderCode and orderCodeList are independent; nothing here merges them or rejects
     * having both set.
     */
    private String orderCode;

    /**
     * storeId is held as a String here, whereas the other DTOs in this package use Long, so moving
     * a value between them needs parsing or toString.
     */
    private String storeId;

    private String outOrderCode;

    /**
     * Both bill-month bounds and both agreement-time bounds are plain strings, with no parsing or
     * ordering check in this class.
     */
    private String billMonthStart;

    private String billMonthEnd;

    private String checkAgreementTimeStart;

    private String checkAgreementTimeEnd;

    private Integer checkStatus;

    /**
     * The getter returns the same list the setter stored, so later changes by the caller show up
     * here. Null and an empty list stay distinct.
     */
    private List<String> orderCodeList;

    private String merchantAccountNo;

    private Integer manualProcessingStatus;

    private Integer orderCodeFlag;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getBillMonthStart() {
        return billMonthStart;
    }

    public void setBillMonthStart(String billMonthStart) {
        this.billMonthStart = billMonthStart;
    }

    public String getBillMonthEnd() {
        return billMonthEnd;
    }

    public void setBillMonthEnd(String billMonthEnd) {
        this.billMonthEnd = billMonthEnd;
    }

    public String getCheckAgreementTimeStart() {
        return checkAgreementTimeStart;
    }

    public void setCheckAgreementTimeStart(String checkAgreementTimeStart) {
        this.checkAgreementTimeStart = checkAgreementTimeStart;
    }

    public String getCheckAgreementTimeEnd() {
        return checkAgreementTimeEnd;
    }

    public void setCheckAgreementTimeEnd(String checkAgreementTimeEnd) {
        this.checkAgreementTimeEnd = checkAgreementTimeEnd;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Integer getOrderCodeFlag() {
        return orderCodeFlag;
    }

    public void setOrderCodeFlag(Integer orderCodeFlag) {
        this.orderCodeFlag = orderCodeFlag;
    }
}
