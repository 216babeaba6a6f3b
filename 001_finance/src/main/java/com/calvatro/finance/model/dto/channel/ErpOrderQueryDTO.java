/*
 * Bundles the criteria for an order query: a start and end time, platform, channel and store, a
 * list of order codes and a list of erp values. Each field starts null and nothing here requires
 * any of them.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ErpOrderQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The class does not check that startTime comes before endTime. The getters return the same
     * mutable Date objects that were set, so changing one of them afterwards changes this query.
     */
    private Date endTime;

    private Date startTime;

    private String platformCode;

    private String channelCode;

    /**
     * Both list fields keep the caller's reference rather than a copy.
     */
    private List<String> orderCodeList;

    private Long storeId;

    private List<String> erpList;

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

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

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<String> getErpList() {
        return erpList;
    }

    public void setErpList(List<String> erpList) {
        this.erpList = erpList;
    }
}
