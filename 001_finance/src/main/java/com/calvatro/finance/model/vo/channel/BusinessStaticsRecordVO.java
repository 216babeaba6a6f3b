/*
 * Models one row of a summary table that EasyExcel can write, plus a list of child rows of the
 * same type so rows can nest. The annotations decide which fields become columns and what header
 * text each column gets.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * One row of the store bill summary (附表1 of the settlement export); only the annotated fields are columns.
 */
@ExcelIgnoreUnannotated
public class BusinessStaticsRecordVO extends BaseVO {

    /**
     * children is kept out of the sheet, so writing a parent row does not write its children. To
     * get them into the output, a caller must hand them over as rows of their own.
     */
    @ExcelIgnore
    private List<BusinessStaticsRecordVO> children;
    /**
     * With no index or order given, EasyExcel places columns in field declaration order. So seq
     * comes first and totalAmount last, whatever order the getters appear in.
     */
    @ExcelProperty(value = "序号")
    private String seq;
    @ExcelProperty(value = "业务类型")
    private String businessType;
    @ExcelProperty(value = "收入金额（元）")
    private BigDecimal incomeAmount;
    @ExcelProperty(value = "支出金额（元）")
    private BigDecimal payAmount;
    @ExcelProperty(value = "合计（元）")
    private BigDecimal totalAmount;

    public List<BusinessStaticsRecordVO> getChildren() {
        return children;
    }

    public void setChildren(List<BusinessStaticsRecordVO> children) {
        this.children = children;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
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
}
