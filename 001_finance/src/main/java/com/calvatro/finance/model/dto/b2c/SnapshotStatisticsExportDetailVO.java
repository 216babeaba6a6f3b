/*
 * Carries filter and summary values for a snapshot statistics export: platform, channel, store,
 * bill month, one or many check statuses, a maximum id and a count.
 */
package com.calvatro.finance.model.dto.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

public class SnapshotStatisticsExportDetailVO {

    private String platformCode;
    private String channelCode;
    private Long storeId;
    /**
     * 对账期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkBillMonth;
    /**
     * A single status and checkStatusList are kept side by side; nothing here copies one into the
     * other or checks that they agree.
     */
    private Integer checkStatus;
    /**
     * 对账状态-多个
     */
    private List<Integer> checkStatusList;
    private Long maxId;
    private Integer count;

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

    /**
     * Jackson writes and reads this field as year-month-day text in GMT+8, so any time of day is
     * lost in JSON. The calendar day is taken in that zone rather than the server's.
     */
    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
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

    public List<Integer> getCheckStatusList() {
        return checkStatusList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through the getter.
     */
    public void setCheckStatusList(List<Integer> checkStatusList) {
        this.checkStatusList = checkStatusList;
    }
}
