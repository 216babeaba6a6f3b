/*
 * Describes one line of a supplier payment: the bill and order it points to, payable, pay, paid
 * and fee amounts, the bill's status code with its label, and an optional nested settlement
 * object. It is a plain mutable bean whose accessors only store and return fields, and the payment
 * bean holds lists of it.
 */
package com.calvatro.finance.model.dto.ap.payment;

import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializing an instance also writes the nested stmSupplier, so when that field is set its class
 * must be Serializable too, or Java serialization fails at runtime.
 */
public class ApSupplierPaymentDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * payableAmt, payAmt, paidAmt and feeAmt are set one by one; no accessor derives one amount
     * from another or checks them against each other.
     */
    private BigDecimal payableAmt;

    private BigDecimal payAmt;

    private String billCode;

    private String refOrderCode;

    /**
     * A list of order codes beside the single refOrderCode; both can be set, and nothing keeps
     * them consistent.
     */
    private List<String> refOrderCodeList;

    private String paymentCode;

    private Long id;

    private Long companyId;

    private String refOrderTypeText;

    private Integer refOrderType;

    private BigDecimal feeAmt;

    private BigDecimal paidAmt;

    private String billStatusText;

    private Integer billStatus;

    /**
     * Holds a reference to another bean rather than a copy, so changes made through the getter's
     * result change what this line carries.
     */
    private StmSupplierSettlementDTO stmSupplier;

    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public void setPayableAmt(BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
    }

    public BigDecimal getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(BigDecimal payAmt) {
        this.payAmt = payAmt;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }

    public List<String> getRefOrderCodeList() {
        return refOrderCodeList;
    }

    public void setRefOrderCodeList(List<String> refOrderCodeList) {
        this.refOrderCodeList = refOrderCodeList;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getRefOrderTypeText() {
        return refOrderTypeText;
    }

    public void setRefOrderTypeText(String refOrderTypeText) {
        this.refOrderTypeText = refOrderTypeText;
    }

    public Integer getRefOrderType() {
        return refOrderType;
    }

    public void setRefOrderType(Integer refOrderType) {
        this.refOrderType = refOrderType;
    }

    public BigDecimal getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(BigDecimal feeAmt) {
        this.feeAmt = feeAmt;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    public String getBillStatusText() {
        return billStatusText;
    }

    public void setBillStatusText(String billStatusText) {
        this.billStatusText = billStatusText;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public StmSupplierSettlementDTO getStmSupplier() {
        return stmSupplier;
    }

    public void setStmSupplier(StmSupplierSettlementDTO stmSupplier) {
        this.stmSupplier = stmSupplier;
    }
}
