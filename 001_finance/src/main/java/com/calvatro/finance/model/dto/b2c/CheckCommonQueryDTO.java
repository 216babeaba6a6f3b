/*
 * Serves as a shared filter object for check queries. It holds channel and platform codes, a
 * single store or a store list, a billing-month range and a single billMonth, plus maxId and count
 * for scanning in batches. All dates use Jackson's yyyy-MM-dd pattern in GMT+8, and no field is
 * validated or derived from another.
 */
package com.calvatro.finance.model.dto.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

public class CheckCommonQueryDTO  {
    private String channelCode;

    private Long storeId;

    /**
     * storeIdList has package-private access rather than private. The getter hands back the stored
     * list itself, so any change made through it changes this query.
     */
    List<Long> storeIdList;

    /**
     * 账期开始月份
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonthStart;

    /**
     * 账期结束月份
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonthEnd;

    /**
     * id最大值
     */
    private Long maxId;

    /*
     每次扫描多少条记录
     */
    private Integer count;

    /**
     * billMonth uses the same format as the range bounds. Text naming a day is read as midnight of
     * that day in UTC+8, which is 16:00 of the previous day in UTC. Code that reads the Date in
     * another zone can therefore see the day before.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonth;

    private String platformCode;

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

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Any Integer is accepted, including zero, negative values and null, so the caller must supply
     * a usable batch size.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }
}
