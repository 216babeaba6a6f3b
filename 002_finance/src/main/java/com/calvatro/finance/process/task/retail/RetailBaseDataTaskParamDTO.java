/*
 * Carries one run's inputs for the retail base-data task. defaultInstance fills the scheduled-run
 * defaults, and narrower runs (a merchant, a store, a date range) are set afterwards through the
 * setters. The fields are independent: nothing ties dates to startDate and endDate, or stores to
 * storeId, beyond what the caller sets.
 */
package com.calvatro.finance.process.task.retail;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.enums.retail.ChannelCodeEnum;
import com.calvatro.finance.model.po.retail.ChannelMerchantPO;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Parameters of one retail base-data task run, built by RetailBaseDataHandler: the channels,
 * merchant and store filters, the stores they select and the bill dates to pull.
 */
public class RetailBaseDataTaskParamDTO {

    //本次处理的渠道编码
    private List<String> channelCodes;

    //商家id
    private Long merchantId;

    //店铺id
    private Long storeId;

    //本次处理的店铺
    private List<ChannelMerchantPO> stores;

    //本次处理的日期列表，默认为前一天
    private List<Date> dates;

    //本次处理的开始日期
    private Date startDate;

    //本次处理的结束日期
    private Date endDate;

    //定时任务执行的当天日期
    private Date currentDate;

    //此次任务的父任务Id
    private Long parentTaskId;

    /**
     * All retail channels, yesterday as the only date (start and end), today's start as the
     * current date.
     */
    public static RetailBaseDataTaskParamDTO defaultInstance() {
        RetailBaseDataTaskParamDTO dto = new RetailBaseDataTaskParamDTO();
        // getLastDay of now gives the day before the run. The same Date object goes into dates,
        // startDate and endDate, so the range is a single day; for example, a run on the 10th uses
        // the 9th for all three.
        Date date = FinDateUtils.getLastDay(new Date());
        dto.setChannelCodes(ChannelCodeEnum.getAllCode());
        // singletonList is immutable, so the default dates list cannot be added to; a caller
        // wanting more dates must set a new list.
        dto.setDates(Collections.singletonList(date));
        dto.setStartDate(date);
        dto.setEndDate(date);
        // currentDate is the start of today, separate from the run's target day of yesterday.
        dto.setCurrentDate(FinDateUtils.getStartTime(new Date()));
        return dto;
    }

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<ChannelMerchantPO> getStores() {
        return stores;
    }

    public void setStores(List<ChannelMerchantPO> stores) {
        this.stores = stores;
    }

    public List<Date> getDates() {
        return dates;
    }

    public void setDates(List<Date> dates) {
        this.dates = dates;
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

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * In the default instance parentTaskId is null; only the setter gives it a value.
     */
    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    @Override
    public String toString() {
        // stores is printed as its count (0 when null) rather than its elements; the other fields
        // print in full.
        return "RetailBaseDataTaskParamDTO{channelCodes=" + channelCodes + ", merchantId=" + merchantId + ", storeId=" + storeId
                + ", stores=" + (stores == null ? 0 : stores.size()) + ", dates=" + dates + ", startDate=" + startDate
                + ", endDate=" + endDate + ", currentDate=" + currentDate + ", parentTaskId=" + parentTaskId + "}";
    }
}
