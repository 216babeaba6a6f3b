/*
 * Holds one aggregate row per bill month, type, business line and difference classify, with a
 * count and three total amounts, and each code stored beside its display name. All values are
 * filled from outside: the class computes no totals and keeps no link between a code and its name.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table check_diff_classify_statistics; the audit columns come from BasePO.
 */
public class CheckDiffClassifyStatisticsPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * billMonth is a full Date; the class does not truncate it to a month, and the setter keeps
     * the caller's object rather than a copy.
     */
    private Date billMonth;

    private Integer type;

    private Integer businessLine;

    private String businessLineName;

    private String diffClassify;

    private String diffClassifyName;

    /**
     * responsibilityDept and responsibilityDeptName are set independently; changing the code
     * leaves the old name in place.
     */
    private Integer responsibilityDept;

    private String responsibilityDeptName;

    /**
     * totalNum is an Integer, so counts above 2147483647 cannot be held, and a null count unboxed
     * to int throws NullPointerException.
     */
    private Integer totalNum;

    private BigDecimal erpTotalAmount;

    private BigDecimal actualTotalAmount;

    /**
     * diffTotalAmount is set directly, not computed: with erpTotalAmount 100.00 and
     * actualTotalAmount 95.00 it holds whatever the caller set, not 5.00 unless that value is
     * passed in.
     */
    private BigDecimal diffTotalAmount;

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(Integer businessLine) {
        this.businessLine = businessLine;
    }

    public String getBusinessLineName() {
        return businessLineName;
    }

    public void setBusinessLineName(String businessLineName) {
        this.businessLineName = businessLineName;
    }

    public String getDiffClassify() {
        return diffClassify;
    }

    public void setDiffClassify(String diffClassify) {
        this.diffClassify = diffClassify;
    }

    public String getDiffClassifyName() {
        return diffClassifyName;
    }

    public void setDiffClassifyName(String diffClassifyName) {
        this.diffClassifyName = diffClassifyName;
    }

    public Integer getResponsibilityDept() {
        return responsibilityDept;
    }

    public void setResponsibilityDept(Integer responsibilityDept) {
        this.responsibilityDept = responsibilityDept;
    }

    public String getResponsibilityDeptName() {
        return responsibilityDeptName;
    }

    public void setResponsibilityDeptName(String responsibilityDeptName) {
        this.responsibilityDeptName = responsibilityDeptName;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public BigDecimal getErpTotalAmount() {
        return erpTotalAmount;
    }

    public void setErpTotalAmount(BigDecimal erpTotalAmount) {
        this.erpTotalAmount = erpTotalAmount;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    public BigDecimal getDiffTotalAmount() {
        return diffTotalAmount;
    }

    public void setDiffTotalAmount(BigDecimal diffTotalAmount) {
        this.diffTotalAmount = diffTotalAmount;
    }
}
