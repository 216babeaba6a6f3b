/*
 * Carries one detail row of the channel month report: channel, store name, business type, a
 * reference code, the bill month with a start and end date, and income, pay and total amounts. The
 * class is pure storage with plain getters and setters, so amounts and dates stay exactly as the
 * caller set them.
 */
package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class ChannelMonthReportDetailVO extends BaseVO {

    /**
     * Amounts are BigDecimal, which keeps exact decimal values. Each is null until set, and
     * totalAmount is not derived from the other two here.
     */
    private BigDecimal incomeAmount;
    private BigDecimal payAmount;
    private BigDecimal totalAmount;
    /**
     * startDate, endDate and billMonth are independent. Nothing here checks that the range falls
     * inside the month or that endDate is not before startDate.
     */
    private Date startDate;
    private Date endDate;
    private String refCode;
    private String channelCode;
    private String channelName;
    /**
     * An Integer code with no meaning defined in this class, held next to the String businessType;
     * the class does not relate the two.
     */
    private Integer type;
    private Date billMonth;
    private String businessType;
    private String storeName;

    public BigDecimal getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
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

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
