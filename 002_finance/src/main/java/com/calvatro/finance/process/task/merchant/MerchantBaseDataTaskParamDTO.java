/*
 * Mutable holder for one merchant base-data run. It carries the merchant code and payment app ids
 * to use, the merchant details looked up for that code, the list of days to process with its first
 * and last day, the run day, and the parent and current task ids. defaultInstance supplies the
 * values used when nothing is overridden, and MerchantBaseHandler fills in the rest before handing
 * the object to the pull and check steps. Its toString text is logged and is passed to
 * initRetailTask when the parent task is created.
 */
package com.calvatro.finance.process.task.merchant;

import com.calvatro.finance.business.common.utils.FinDateUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class MerchantBaseDataTaskParamDTO {
    /**
     * Filled by MerchantBaseHandler.buildMerchantInfo from the lookup by merchantCode; it is not
     * included in toString.
     */
    private MerchantInfoDTO merchantInfoDTO;

    //配置的商家编号
    private String merchantCode;

    //配置的微信支付appId
    private String wechatPayAppId;

    //配置的支付宝appId
    private String aliPayAppId;

    //本次处理的日期列表，默认为前一天
    private List<Date> Dates;

    //本次处理的开始日期
    private Date startDate;

    //本次处理的结束日期
    private Date endDate;

    //定时任务执行的当天日期
    private Date currentDate;

    //此次任务的父任务Id
    private Long parentTaskId;

    //当前任务Id
    private Long currentTaskId;

    /**
     * Gets one date from FinDateUtils.getLastDay(now) and uses it as the only list entry and as
     * both startDate and endDate, while currentDate comes from FinDateUtils.getStartTime(now); the
     * app ids, merchant code, merchant info and task ids stay null.
     */
    public static MerchantBaseDataTaskParamDTO defaultInstance() {
        MerchantBaseDataTaskParamDTO dto = new MerchantBaseDataTaskParamDTO();
        Date date = FinDateUtils.getLastDay(new Date());
        // Arrays.asList gives a fixed-size list, so callers must replace it through setDates
        // rather than add to it.
        dto.setDates(Arrays.asList(date));
        dto.setStartDate(date);
        dto.setEndDate(date);
        dto.setCurrentDate(FinDateUtils.getStartTime(new Date()));
        return dto;
    }

    public List<Date> getDates() {
        return Dates;
    }

    public void setDates(List<Date> dates) {
        Dates = dates;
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

    public Long getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(Long parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public Long getCurrentTaskId() {
        return currentTaskId;
    }

    public void setCurrentTaskId(Long currentTaskId) {
        this.currentTaskId = currentTaskId;
    }

    public String getWechatPayAppId() {
        return wechatPayAppId;
    }

    public void setWechatPayAppId(String wechatPayAppId) {
        this.wechatPayAppId = wechatPayAppId;
    }

    public String getAliPayAppId() {
        return aliPayAppId;
    }

    public void setAliPayAppId(String aliPayAppId) {
        this.aliPayAppId = aliPayAppId;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public MerchantInfoDTO getMerchantInfoDTO() {
        return merchantInfoDTO;
    }

    public void setMerchantInfoDTO(MerchantInfoDTO merchantInfoDTO) {
        this.merchantInfoDTO = merchantInfoDTO;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    @Override
    public String toString() {
        // Dates must be non-null because it is streamed. Each date is formatted through
        // FinDateUtils.transferDateStr, and merchantInfoDTO is left out.
        return "MerchantBaseDataTaskParamDTO{" +
                "merchantCode=" + merchantCode +
                ", wechatPayAppId='" + wechatPayAppId + '\'' +
                ", aliPayAppId='" + aliPayAppId + '\'' +
                ", Dates=" + Dates.stream().map(x -> FinDateUtils.transferDateStr(x)).collect(Collectors.toList()) +
                ", startDate=" + FinDateUtils.transferDateStr(startDate) +
                ", endDate=" + FinDateUtils.transferDateStr(endDate) +
                ", currentDate=" + FinDateUtils.transferDateStr(currentDate) +
                ", parentTaskId=" + parentTaskId +
                ", currentTaskId=" + currentTaskId +
                '}';
    }
}
