/*
 * Holds one row of the exported difference-classification summary for EasyExcel. Fields marked
 * @ExcelProperty become columns, in declaration order, under the given headers, and the
 * @ExcelIgnore id is kept off the sheet. It mirrors the display fields of
 * CheckDiffClassifyStatisticsVO, with billMonth and the three amounts turned into text and the
 * type, code and remark fields left out. Whoever fills the row must therefore format those values
 * first.
 */
package com.calvatro.finance.model.vo.b2c;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

public class CheckDiffClassifyStatisticsExcelVO implements Serializable {

    @ExcelIgnore
    private Long id;

    @ExcelProperty(value = "账单账期")
    private String billMonthStr;
    @ExcelProperty(value = "业务条线")
    private String businessLineName;
    @ExcelProperty(value = "差异分类")
    private String diffClassifyName;
    @ExcelProperty(value = "责任部门")
    private String responsibilityDeptName;
    /**
     * totalNum stays an Integer, so it is written as a numeric cell that the sheet can sum,
     * whereas the amount columns below are text; a null leaves the cell empty.
     */
    @ExcelProperty(value = "数量（单）")
    private Integer totalNum;
    /**
     * The ERP, actual and difference amounts arrive already formatted; nothing here checks that
     * the difference matches the other two.
     */
    @ExcelProperty(value = "erp金额（元）")
    private String erpTotalAmountStr;
    @ExcelProperty(value = "回款金额（元）")
    private String actualTotalAmountStr;
    @ExcelProperty(value = "差额（元）")
    private String diffTotalAmountStr;

    /**
     * The accessors are plain pairs without checks; column order depends on field order, not on
     * these methods.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getBusinessLineName() {
        return businessLineName;
    }

    public void setBusinessLineName(String businessLineName) {
        this.businessLineName = businessLineName;
    }

    public String getDiffClassifyName() {
        return diffClassifyName;
    }

    public void setDiffClassifyName(String diffClassifyName) {
        this.diffClassifyName = diffClassifyName;
    }

    public String getResponsibilityDeptName() {
        return responsibilityDeptName;
    }

    public void setResponsibilityDeptName(String responsibilityDeptName) {
        this.responsibilityDeptName = responsibilityDeptName;
    }

    /**
     * The count is exposed as a nullable Integer, so callers reading it must handle null before
     * unboxing.
     */
    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public String getErpTotalAmountStr() {
        return erpTotalAmountStr;
    }

    public void setErpTotalAmountStr(String erpTotalAmountStr) {
        this.erpTotalAmountStr = erpTotalAmountStr;
    }

    public String getActualTotalAmountStr() {
        return actualTotalAmountStr;
    }

    public void setActualTotalAmountStr(String actualTotalAmountStr) {
        this.actualTotalAmountStr = actualTotalAmountStr;
    }

    public String getDiffTotalAmountStr() {
        return diffTotalAmountStr;
    }

    public void setDiffTotalAmountStr(String diffTotalAmountStr) {
        this.diffTotalAmountStr = diffTotalAmountStr;
    }
}
