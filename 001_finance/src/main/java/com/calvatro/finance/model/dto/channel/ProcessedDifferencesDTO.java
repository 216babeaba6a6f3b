/*
 * Collects filter values for a search over processed differences: channel, store, order codes,
 * platform and pay order numbers, merchant account, business line, responsible department,
 * difference classification codes and check status. It also carries bill month and manual
 * processing time ranges. Ranges are held as start and end strings, so no date parsing happens
 * here. Single values sit beside their list forms, such as storeId with storeIdList and orderCode
 * with orderCodeList, and no method reconciles the two.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.List;

public class ProcessedDifferencesDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    /**
     * storeId is a String while storeIdList holds Long values, so the same store in both forms
     * needs a conversion between the two types.
     */
    private String storeId;

    private String orderCode;

    private String outOrderCode;

    /**
     * The bill month bounds are plain strings with no format check. Comparing them as strings
     * gives the right order only when both share one fixed-width format.
     */
    private String billMonthStart;

    private String billMonthEnd;

    /**
     * The manual processing time bounds are strings too, set separately from the bill month
     * bounds. Either pair may be half-filled, with one end null.
     */
    private String manualProcessingTimeStart;

    private String manualProcessingTimeEnd;

    private Integer checkStatus;

    private String platformOrderNumber;

    private String payOrderNo;

    private List<Long> storeIdList;

    private Integer businessLine;

    private Integer responsibleDept;

    /**
     * Holds several classification codes in one list. A null list and an empty list are different
     * states, and the class does not merge them.
     */
    private List<String> diffClassifyCode;

    private String orderFlag;

    /**
     * A Boolean, so it has three states: true, false and null when unset. Its getter is
     * getIsOrderCode, so JavaBeans introspection names the property isOrderCode rather than
     * orderCode.
     */
    private Boolean isOrderCode;

    private String merchantAccountNo;

    /**
     * Lists are stored by reference: a caller that keeps a list and changes it after setting it
     * also changes what this object returns.
     */
    private List<String> orderCodeList;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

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

    public String getManualProcessingTimeStart() {
        return manualProcessingTimeStart;
    }

    public void setManualProcessingTimeStart(String manualProcessingTimeStart) {
        this.manualProcessingTimeStart = manualProcessingTimeStart;
    }

    public String getManualProcessingTimeEnd() {
        return manualProcessingTimeEnd;
    }

    public void setManualProcessingTimeEnd(String manualProcessingTimeEnd) {
        this.manualProcessingTimeEnd = manualProcessingTimeEnd;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public Integer getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(Integer businessLine) {
        this.businessLine = businessLine;
    }

    public Integer getResponsibleDept() {
        return responsibleDept;
    }

    public void setResponsibleDept(Integer responsibleDept) {
        this.responsibleDept = responsibleDept;
    }

    public List<String> getDiffClassifyCode() {
        return diffClassifyCode;
    }

    public void setDiffClassifyCode(List<String> diffClassifyCode) {
        this.diffClassifyCode = diffClassifyCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public Boolean getIsOrderCode() {
        return isOrderCode;
    }

    public void setIsOrderCode(Boolean isOrderCode) {
        this.isOrderCode = isOrderCode;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }
}
