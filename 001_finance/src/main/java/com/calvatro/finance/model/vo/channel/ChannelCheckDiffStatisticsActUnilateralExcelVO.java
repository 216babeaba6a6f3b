/*
 * Holds one row of the summary sheet for one-sided collection differences: a reason code and text,
 * a count, and the customer, insurance and total collection amounts. @ExcelIgnoreUnannotated means
 * only fields with @ExcelProperty become columns, so a new field stays out of the sheet until it
 * is annotated. Nothing is computed here; the caller supplies every value.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description 渠道回款差异统计(回款单边)
 **/
@ExcelIgnoreUnannotated
public class ChannelCheckDiffStatisticsActUnilateralExcelVO implements Serializable {
    @ExcelIgnore
    private Long id;

    @ExcelProperty("差异原因编码")
    private String diffCode;

    @ExcelProperty("差异原因")
    private String diffRemark;

    /**
     * Integer count as supplied; null is kept as null.
     */
    @ExcelProperty("数量")
    private Integer diffNumber;

    @ExcelProperty("顾客付款回款④")
    private BigDecimal actualCustomAmount;

    @ExcelProperty("保险理赔回款⑤")
    private BigDecimal actualInsuranceAmount;

    /**
     * The header states ⑥=④+⑤, so 50 and 30 give 80, matching the labels on the agreement sheet,
     * but the value is not derived here.
     */
    @ExcelProperty("回款合计⑥=④+⑤")
    private BigDecimal actualTotalAmount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDiffCode() {
        return diffCode;
    }

    public void setDiffCode(String diffCode) {
        this.diffCode = diffCode;
    }

    public String getDiffRemark() {
        return diffRemark;
    }

    public void setDiffRemark(String diffRemark) {
        this.diffRemark = diffRemark;
    }

    public Integer getDiffNumber() {
        return diffNumber;
    }

    public void setDiffNumber(Integer diffNumber) {
        this.diffNumber = diffNumber;
    }

    public BigDecimal getActualCustomAmount() {
        return actualCustomAmount;
    }

    public void setActualCustomAmount(BigDecimal actualCustomAmount) {
        this.actualCustomAmount = actualCustomAmount;
    }

    public BigDecimal getActualInsuranceAmount() {
        return actualInsuranceAmount;
    }

    public void setActualInsuranceAmount(BigDecimal actualInsuranceAmount) {
        this.actualInsuranceAmount = actualInsuranceAmount;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }
}
