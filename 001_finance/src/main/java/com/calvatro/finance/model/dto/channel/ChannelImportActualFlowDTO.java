/*
 * Holds a maxId and count, channel and platform codes, a startDate to endDate window, and order
 * and out-order codes in a serializable bean. Every instance field starts null and nothing is
 * validated.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.Date;

public class ChannelImportActualFlowDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * maxId and count are plain boxed numbers; nothing here keeps them non-negative or ties them
     * to the other fields.
     */
    private Long maxId;

    private Integer count;

    private String channelCode;

    private String platformCode;

    /**
     * startDate and endDate are mutable Date objects returned by reference, and this class does
     * not check that the start precedes the end.
     */
    private Date startDate;

    private Date endDate;

    /**
     * orderCode and outOrderCode are separate strings; setting one leaves the other unchanged.
     */
    private String orderCode;

    private String outOrderCode;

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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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
}
