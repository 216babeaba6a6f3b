/*
 * Carries a String ut, a Long id and a settlementCode; the id and ut pair matches
 * DhagSettlementBillDetailDTO field for field, and settlementCode is the only addition.
 */
package com.calvatro.finance.model.dto.erp;

import java.io.Serializable;

public class ErpSettlementBillDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ut;

    private Long id;

    private String settlementCode;

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }
}
