/*
 * Gathers filter values for a check pool lookup: platform, channel and store selectors, a
 * bill-month range, several order identifiers, status, business line and department codes, a list
 * of diff classify codes, a negative flag, and an update-time range. Every field is an object type
 * that stays null until set, so a caller can leave any filter empty. The class applies none of
 * these filters itself.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CheckPoolQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String platformCode;

    private String channelCode;

    /**
     * A single storeId sits beside storeIdList. The class does not merge or reconcile them, so
     * both, either or neither may be set.
     */
    private Long storeId;

    private List<Long> storeIdList;

    /**
     * The bill-month bounds are Date objects, while the update-time bounds further down are
     * Strings, so the two ranges are typed differently and must be filled differently.
     */
    private Date billMonthStart;

    private Date billMonthEnd;

    private String orderCode;

    private String outOrderCode;

    private String payOrderNo;

    private String platformOrderNumber;

    /**
     * checkStatus, businessLine and responsibleDept are Integer codes with no enum or range check
     * here.
     */
    private Integer checkStatus;

    private Integer businessLine;

    private Integer responsibleDept;

    /**
     * The getter returns this same list, so edits made through it change the query object.
     */
    private List<String> diffClassifyCode;

    /**
     * A Boolean where null, false and true are three distinct values, and null is the starting
     * state.
     */
    private Boolean negative;

    /**
     * Kept as raw strings: no format is parsed or checked here, so a malformed value is carried as
     * is.
     */
    private String updateTimeStart;

    private String updateTimeEnd;

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public Date getBillMonthStart() {
        return billMonthStart;
    }

    public void setBillMonthStart(Date billMonthStart) {
        this.billMonthStart = billMonthStart;
    }

    public Date getBillMonthEnd() {
        return billMonthEnd;
    }

    public void setBillMonthEnd(Date billMonthEnd) {
        this.billMonthEnd = billMonthEnd;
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

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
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

    public Boolean getNegative() {
        return negative;
    }

    public void setNegative(Boolean negative) {
        this.negative = negative;
    }

    public String getUpdateTimeStart() {
        return updateTimeStart;
    }

    public void setUpdateTimeStart(String updateTimeStart) {
        this.updateTimeStart = updateTimeStart;
    }

    public String getUpdateTimeEnd() {
        return updateTimeEnd;
    }

    public void setUpdateTimeEnd(String updateTimeEnd) {
        this.updateTimeEnd = updateTimeEnd;
    }
}
