/*
 * Carries filter and batching values for a check pool query as a plain Serializable bean that does
 * not extend BasePO. Each field is optional and null until set, and the accessors store and return
 * values without copying or validating them.
 */
package com.calvatro.finance.model.po.channel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Query parameters for reading the check pool in batches.
 */
public class CheckPoolQueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Declared as List rather than a concrete type, so Java serialization of this object works
     * only if the list actually passed in is serializable.
     */
    private List<String> orderCodes;

    private List<String> outOrderCodes;

    private Long storeId;

    private String channelCode;

    private Integer checkType;

    private List<BigDecimal> diffErpActualAmounts;

    private Integer checkStatus;

    /**
     * maxId and count are separate nullable values; nothing here checks that count is positive or
     * that maxId is set when count is.
     */
    private Long maxId;

    private Integer count;

    /**
     * The array sits alongside the single checkStatus; the two are not kept in step.
     */
    private Integer[] checkStatusArr;

    private Integer manualProcessingStatus;

    /**
     * No check that beginTime comes before endTime is made here.
     */
    private Date beginTime;

    private Date endTime;

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }

    public List<String> getOutOrderCodes() {
        return outOrderCodes;
    }

    public void setOutOrderCodes(List<String> outOrderCodes) {
        this.outOrderCodes = outOrderCodes;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public void setCheckType(Integer checkType) {
        this.checkType = checkType;
    }

    public List<BigDecimal> getDiffErpActualAmounts() {
        return diffErpActualAmounts;
    }

    public void setDiffErpActualAmounts(List<BigDecimal> diffErpActualAmounts) {
        this.diffErpActualAmounts = diffErpActualAmounts;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this parameter object.
     */
    public Integer[] getCheckStatusArr() {
        return checkStatusArr;
    }

    public void setCheckStatusArr(Integer[] checkStatusArr) {
        this.checkStatusArr = checkStatusArr;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
