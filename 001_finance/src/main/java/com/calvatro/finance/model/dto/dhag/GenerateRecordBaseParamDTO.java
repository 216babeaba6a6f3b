/*
 * Holds the date bounds of one billing period, the current day and a running claim number, all
 * kept as one mutable parameter object. The claim counter starts at 0 and is an AtomicInteger, so
 * it can be advanced from several threads without extra locking.
 */
package com.calvatro.finance.model.dto.dhag;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class GenerateRecordBaseParamDTO implements Serializable {
    //对账月开始时间
    private LocalDateTime billStartDate;
    //对账月结束时间
    private LocalDateTime billEndDate;
    //当前时间
    private LocalDate nowDate;
    //对账月下个月的1号
    private LocalDate nextBillDate;
    //保险公司案件ID理赔当月的编号
    private AtomicInteger claimMonthNo = new AtomicInteger(0);

    /**
     * Derives a Date from billStartDate by dropping the time of day and taking midnight in the
     * JVM's default zone, so a start of 10:30 on the first of a month becomes 00:00 of that same
     * day. It needs billStartDate to be set first.
     */
    public Date getBillMonth() {
        return Date.from(billStartDate.toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public LocalDateTime getBillStartDate() {
        return billStartDate;
    }

    public void setBillStartDate(LocalDateTime billStartDate) {
        this.billStartDate = billStartDate;
    }

    public LocalDateTime getBillEndDate() {
        return billEndDate;
    }

    public void setBillEndDate(LocalDateTime billEndDate) {
        this.billEndDate = billEndDate;
    }

    public LocalDate getNextBillDate() {
        return nextBillDate;
    }

    public void setNextBillDate(LocalDate nextBillDate) {
        this.nextBillDate = nextBillDate;
    }

    public AtomicInteger getClaimMonthNo() {
        return claimMonthNo;
    }

    /**
     * Replaces the counter object itself, so any caller still holding the old AtomicInteger goes
     * on counting separately.
     */
    public void setClaimMonthNo(AtomicInteger claimMonthNo) {
        this.claimMonthNo = claimMonthNo;
    }

    public LocalDate getNowDate() {
        return nowDate;
    }

    public void setNowDate(LocalDate nowDate) {
        this.nowDate = nowDate;
    }

    /**
     * Renders this object as JSON through fastjson, which reads it through its getters, so the
     * derived billMonth appears alongside the stored fields.
     */
    @Override
    public String toString() {
        return JSONObject.toJSONString(this);
    }
}
