/*
 * Holds one stm_doctor_sta row as a mutable bean. Each private field is written and read only
 * through its own setter and getter, with no validation, defaults or derived values, so a getter
 * returns exactly what its setter last received, including null.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table stm_doctor_sta; the audit columns come from BasePO.
 */
public class StmDoctorStaPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String doctorCode;

    private String organCode;

    /**
     * taxAmount, profitAmount and withdrawnAmount are BigDecimal, so compare them with compareTo:
     * equals also checks scale, which makes 1.0 and 1.00 unequal.
     */
    private BigDecimal taxAmount;

    private BigDecimal profitAmount;

    private BigDecimal withdrawnAmount;

    /**
     * doctorId is a Long stored beside doctorCode, and no code here ties one to the other, so each
     * is set on its own.
     */
    private Long doctorId;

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
}
