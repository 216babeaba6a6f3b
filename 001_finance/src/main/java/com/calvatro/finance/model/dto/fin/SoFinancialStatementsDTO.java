/*
 * Carries an Integer type, five BigDecimal amounts and two Integer settlement codes in a mutable
 * serializable bean. There is no validation, and no computation between fields.
 */
package com.calvatro.finance.model.dto.fin;

import java.io.Serializable;
import java.math.BigDecimal;

public class SoFinancialStatementsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer type;

    /**
     * BigDecimal equality includes scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is
     * false. Compare these amounts with compareTo, which returns 0 for that pair.
     */
    private BigDecimal amount;

    private BigDecimal actualReturnAmount;

    private BigDecimal doctorPaymentFree;

    private BigDecimal doctorProfitAmount;

    /**
     * No field is derived from another. For example, amount is not recalculated when
     * actualReturnAmount or noServiceCharge is set, so each value must be filled by the caller.
     */
    private BigDecimal noServiceCharge;

    /**
     * settlementFlag and settlementStatus are independent Integers, and nothing here keeps them
     * consistent with each other.
     */
    private Integer settlementFlag;

    private Integer settlementStatus;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getDoctorPaymentFree() {
        return doctorPaymentFree;
    }

    public void setDoctorPaymentFree(BigDecimal doctorPaymentFree) {
        this.doctorPaymentFree = doctorPaymentFree;
    }

    public BigDecimal getDoctorProfitAmount() {
        return doctorProfitAmount;
    }

    public void setDoctorProfitAmount(BigDecimal doctorProfitAmount) {
        this.doctorProfitAmount = doctorProfitAmount;
    }

    public BigDecimal getNoServiceCharge() {
        return noServiceCharge;
    }

    public void setNoServiceCharge(BigDecimal noServiceCharge) {
        this.noServiceCharge = noServiceCharge;
    }

    public Integer getSettlementFlag() {
        return settlementFlag;
    }

    public void setSettlementFlag(Integer settlementFlag) {
        this.settlementFlag = settlementFlag;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }
}
