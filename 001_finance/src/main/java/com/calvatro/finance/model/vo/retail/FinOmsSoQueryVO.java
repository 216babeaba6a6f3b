/*
 * Serializable query object that combines paging values, a time window, merchant, store and
 * channel filters, and a maxId. It only carries these values; their use is up to the code that
 * reads it.
 */
package com.calvatro.finance.model.vo.retail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FinOmsSoQueryVO implements Serializable {

    /**
     * Boxed paging values default to null; assigning a null one to an int throws
     * NullPointerException, so callers must handle the unset case first.
     */
    private Integer pageSize;
    /**
     * The setters keep the caller's Date instances rather than copies, so a later setTime on a
     * passed Date also changes the window seen here.
     */
    private Date beginTime;
    private Date endTime;
    private Integer pageNum;
    private Long merchantId;
    private String channelCode;
    private Long storeId;
    /**
     * A single channelCode and this list can both be set, and the class does not reconcile them;
     * the list is held by reference, so the caller's later additions show here too.
     */
    private List<String> channelCodeList;
    private Long maxId;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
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

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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

    public List<String> getChannelCodeList() {
        return channelCodeList;
    }

    public void setChannelCodeList(List<String> channelCodeList) {
        this.channelCodeList = channelCodeList;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }
}
