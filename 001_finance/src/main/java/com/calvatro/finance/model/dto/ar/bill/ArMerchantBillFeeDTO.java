/*
 * Holds one fee entry tied to a bill as a serializable value object whose instance fields all
 * start as null and are set and read only through plain accessors, with no validation or derived
 * values.
 */
package com.calvatro.finance.model.dto.ar.bill;

import java.io.Serializable;
import java.math.BigDecimal;

public class ArMerchantBillFeeDTO implements Serializable {
    /**
     * Fixed serial version for Java serialization; change it only when serialized forms from
     * earlier builds must be rejected.
     */
    private static final long serialVersionUID = 1L;

    private String feeCode;

    private String billCode;

    /**
     * Boxed, so an unset status is null, and unboxing it into an int throws NullPointerException.
     */
    private Integer settlementStatus;

    /**
     * Null until set; compare amounts with compareTo, since BigDecimal.equals also compares scale
     * and treats 1.0 and 1.00 as different.
     */
    private BigDecimal feeAmt;

    private Long id;

    private Long merchantId;

    private Long partyId;

    /**
     * Label paired with billType; setting one leaves the other unchanged.
     */
    private String billTypeText;

    private Integer billType;

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(Integer settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPartyId() {
        return partyId;
    }

    public void setPartyId(Long partyId) {
        this.partyId = partyId;
    }

    public String getBillTypeText() {
        return billTypeText;
    }

    public void setBillTypeText(String billTypeText) {
        this.billTypeText = billTypeText;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }
}
