/*
 * Describes one row of a cost breakdown export: a business type, its income and expense, and their
 * combined total, each already formatted as text. Every field carries the same label for the
 * Swagger model and for the EasyExcel header, so renaming a column means editing both annotations.
 * No width or index is set, so columns use the default width and follow declaration order.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class ChannelMonthReportDetailCostExcelVO implements Serializable {

    @ApiModelProperty(value = "业务类型")
    @ExcelProperty(value = "业务类型")
    private String businessType;

    @ApiModelProperty(value = "收入(元)")
    @ExcelProperty(value = "收入(元)")
    private String incomeAmountStr;

    @ApiModelProperty(value = "支出(元)")
    @ExcelProperty(value = "支出(元)")
    private String payAmountStr;

    /**
     * The total is a String set independently, so nothing here ensures it equals income plus
     * expense.
     */
    @ApiModelProperty(value = "收支合计(元)")
    @ExcelProperty(value = "收支合计(元)")
    private String totalAmountStr;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getIncomeAmountStr() {
        return incomeAmountStr;
    }

    public void setIncomeAmountStr(String incomeAmountStr) {
        this.incomeAmountStr = incomeAmountStr;
    }

    public String getPayAmountStr() {
        return payAmountStr;
    }

    public void setPayAmountStr(String payAmountStr) {
        this.payAmountStr = payAmountStr;
    }

    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }
}
