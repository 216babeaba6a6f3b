/*
 * Describes one row of the monthly channel report sheet for EasyExcel, where each @ExcelProperty
 * value is the column header. Since no column has an index, the columns follow the field order.
 * The bill month, the dates and the update time are Strings, so they are formatted before the row
 * is filled, while the three amounts stay BigDecimal and are written as numbers.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChannelMonthReportExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;
    @ExcelProperty(value = "渠道")
    private String channelName;
    /**
     * Unlike the Date billMonth held by ChannelMonthReportVO, the billing period here is a String,
     * shown in the cell exactly as set.
     */
    @ExcelProperty(value = "账期")
    private String billMonth;
    @ExcelProperty(value = "开始日期")
    private String startDate;
    @ExcelProperty(value = "结束日期")
    private String endDate;
    @ExcelProperty(value = "收入(元)")
    private BigDecimal incomeAmount;
    @ExcelProperty(value = "支出(元)")
    private BigDecimal payAmount;
    @ExcelProperty(value = "收支合计(元)")
    private BigDecimal totalAmount;
    /**
     * Kept as text, so whatever format the caller chose is what appears in the cell.
     */
    @ExcelProperty(value = "更新时间")
    private String updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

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
}
