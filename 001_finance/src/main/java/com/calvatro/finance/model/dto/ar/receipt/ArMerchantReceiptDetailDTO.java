/*
 * Carries receipt detail data as a plain serializable bean: each private field has a matching
 * getter and setter that read or write it directly, with no validation, defaults or conversion, so
 * any field can be null and fields can be set in any order.
 */
package com.calvatro.finance.model.dto.ar.receipt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ArMerchantReceiptDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String refOrderCode;

    private Integer refOrderType;

    private BigDecimal receivableAmount;

    private String receiptCode;

    private Long id;

    private Integer status;

    /**
     * The setter keeps the caller's list itself, not a copy, and the getter returns that same
     * instance, so changes made through either reference show up in both; serialization works only
     * if the list implementation is serializable.
     */
    private List<String> refOrderCodes;

    public String getRefOrderCode() {
        return refOrderCode;
    }

    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }

    public Integer getRefOrderType() {
        return refOrderType;
    }

    public void setRefOrderType(Integer refOrderType) {
        this.refOrderType = refOrderType;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<String> getRefOrderCodes() {
        return refOrderCodes;
    }

    public void setRefOrderCodes(List<String> refOrderCodes) {
        this.refOrderCodes = refOrderCodes;
    }
}
