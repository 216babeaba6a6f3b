/*
 * Collects the filters for an agreement check query. These are platform and channel codes, a
 * single store or a store list, a billing-month range, a converted billing-month range, a platform
 * order number, and a maxId/count pair. The date bounds are read by Jackson from year-month-day
 * text in GMT+8. The class stores only what it is given and enforces no order between start and
 * end dates.
 */
package com.calvatro.finance.model.dto.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

public class CheckAgreementQueryDTO {

    private String platformCode;

    private String channelCode;

    /**
     * storeId and storeIdList can both be set. Nothing here makes one override the other, so a
     * caller must fill them consistently.
     */
    private Long storeId;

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
     * 平台订单号
     */
    private String platformOrderNumber;

    /**
     * 转换账期开始月份
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkBillMonthStart;

    /**
     * 转换账期结束月份
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkBillMonthEnd;

    /**
     * maxId and count have no comment here. The same pair in CheckCommonQueryDTO is described as
     * the highest id and the number of records per scan, and this pair is stored in the same way
     * with no bounds.
     */
    private Long maxId;

    private Integer count;

    /**
     * Unlike the other fields, storeIdList has package-private access, so classes in this package
     * can read or replace it without going through the accessors. The getter returns the stored
     * list itself, so changes made through it alter this query.
     */
    List<Long> storeIdList;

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

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public Date getCheckBillMonthStart() {
        return checkBillMonthStart;
    }

    /**
     * The converted range is set independently of billMonthStart and billMonthEnd. No setter here
     * derives one range from the other, so each pair has to be filled separately.
     */
    public void setCheckBillMonthStart(Date checkBillMonthStart) {
        this.checkBillMonthStart = checkBillMonthStart;
    }

    public Date getCheckBillMonthEnd() {
        return checkBillMonthEnd;
    }

    public void setCheckBillMonthEnd(Date checkBillMonthEnd) {
        this.checkBillMonthEnd = checkBillMonthEnd;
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

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }
}
