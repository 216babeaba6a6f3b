/*
 * Carries one summary record: a bill month, a business line, a difference classification and a
 * responsible department, each as a code with a display name where present, plus a count and three
 * amounts. Code and name are set separately, and nothing in this class keeps them in step. Amounts
 * are BigDecimal, so decimal values are held without binary floating-point rounding, and no field
 * is derived from another.
 */
package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 账单对账差异统计实体
 */
public class CheckDiffClassifyStatisticsVO extends BaseVO {

    /**
     * No value range is enforced; any Integer, including null, is accepted.
     */
    private Integer type;
    /**
     * A full Date, kept with whatever day and time part it was given; the class does not trim it
     * to a month.
     */
    private Date billMonth;
    private Integer businessLine;
    private String businessLineName;
    /**
     * The classification code is a String, while the business line and department codes are
     * Integers, so it must be compared with equals rather than numerically.
     */
    private String diffClassify;
    private String diffClassifyName;
    private Integer responsibilityDept;
    private String responsibilityDeptName;
    /**
     * diffTotalAmount is stored, not computed, so the caller sets it. BigDecimal equals also
     * compares scale, which makes 20.0 and 20.00 unequal, so comparisons should use compareTo.
     */
    private Integer totalNum;
    private BigDecimal erpTotalAmount;
    private BigDecimal actualTotalAmount;
    private BigDecimal diffTotalAmount;
    /**
     * Free text with no length limit here; null means no remark.
     */
    private String remark;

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

    /**
     * BigDecimal is immutable, so returning the stored reference lets no caller change the amount
     * in place.
     */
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

    /**
     * The last accessor pair, plain like the rest; it stores the remark as given.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
