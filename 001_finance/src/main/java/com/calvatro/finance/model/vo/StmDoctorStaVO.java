/*
 * Groups per-doctor figures as plain properties, on top of what BaseVO declares: doctor and organ
 * identity (id, code and name) and three BigDecimal amounts for tax, profit and withdrawn.
 * Accessors only read or replace fields, so everything is null until set.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

public class StmDoctorStaVO extends BaseVO {

    private String doctorCode;

    private String organCode;

    /**
     * taxAmount, profitAmount and withdrawnAmount are stored independently, and no balance or
     * remainder is derived here. With profitAmount 500 and withdrawnAmount 200, any figure such as
     * 300 must be worked out by the caller.
     */
    private BigDecimal taxAmount;

    private BigDecimal profitAmount;

    private BigDecimal withdrawnAmount;

    private Long doctorId;

    private String doctorName;

    private String organName;

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(BigDecimal profitAmount) {
        this.profitAmount = profitAmount;
    }

    public BigDecimal getWithdrawnAmount() {
        return withdrawnAmount;
    }

    public void setWithdrawnAmount(BigDecimal withdrawnAmount) {
        this.withdrawnAmount = withdrawnAmount;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }
}
