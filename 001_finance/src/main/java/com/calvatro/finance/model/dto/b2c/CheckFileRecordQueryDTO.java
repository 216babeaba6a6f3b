/*
 * Holds the filters for looking up check file records. These are channel, store, an Integer
 * platform code, a merchant account number, a billing-month range, a download-date range, and a
 * maxId/count batch window. Every date bound uses Jackson's yyyy-MM-dd pattern in GMT+8, so a
 * given day becomes midnight in UTC+8.
 */
package com.calvatro.finance.model.dto.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class CheckFileRecordQueryDTO {

    private String channelCode;

    private Long storeId;

    /**
     * platformCode is an Integer here, while the other query DTOs in this package hold it as a
     * String. Values therefore cannot be copied between them without conversion.
     */
    private Integer platformCode;

    /**
     * Free text with no format or length check.
     */
    private String merchantAccountNo;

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
     * 下载日期开始
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDateStart;

    /**
     * 下载日期结束
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDateEnd;

    /**
     * maxId and count are plain boxed values, so null, zero and negative numbers all pass through
     * unchanged.
     */
    private Long maxId;

    private Integer count;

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

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(Integer platformCode) {
        this.platformCode = platformCode;
    }

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Date getBillDateStart() {
        return billDateStart;
    }

    public void setBillDateStart(Date billDateStart) {
        this.billDateStart = billDateStart;
    }

    public Date getBillDateEnd() {
        return billDateEnd;
    }

    /**
     * The download-date range is separate from the billing-month range. Both ranges can be set at
     * once, and nothing here reconciles them or checks that start precedes end.
     */
    public void setBillDateEnd(Date billDateEnd) {
        this.billDateEnd = billDateEnd;
    }
}
