/*
 * Carries the parameters for rolling back check data. These are an id, the platform, channel and
 * store, a start/end date range, a converted billing month, and a Boolean saying whether to roll
 * back the previous month. Each value is stored as given with no checks.
 */
package com.calvatro.finance.model.dto.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class CheckRollBackDTO {

    private Long id;

    private String platformCode;

    private String channelCode;

    private Long storeId;

    private Date startDate;

    private Date endDate;

    /**
     * 转换账期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkBillMonth;

    /**
     * The flag is a Boolean rather than a boolean, so it is null until set, in addition to true
     * and false.
     */
    private Boolean isRollBackLastMonth;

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

    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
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

    /**
     * This pair and the rollBackLastMonth pair below both read and write the same field. A mapper
     * that works from getters and setters sees two property names, isRollBackLastMonth and
     * rollBackLastMonth, bound to one value, and whichever setter runs last decides it.
     */
    public Boolean getIsRollBackLastMonth() {
        return isRollBackLastMonth;
    }

    public void setIsRollBackLastMonth(Boolean rollBackLastMonth) {
        isRollBackLastMonth = rollBackLastMonth;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * This is the second accessor pair over isRollBackLastMonth, so it returns and sets exactly
     * the same value as getIsRollBackLastMonth and setIsRollBackLastMonth.
     */
    public Boolean getRollBackLastMonth() {
        return isRollBackLastMonth;
    }

    public void setRollBackLastMonth(Boolean rollBackLastMonth) {
        isRollBackLastMonth = rollBackLastMonth;
    }
}
