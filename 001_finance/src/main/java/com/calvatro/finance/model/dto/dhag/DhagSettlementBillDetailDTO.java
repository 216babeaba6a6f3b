/*
 * Pairs a Long id with a String ut; the same two fields, with the same types, also appear in
 * ErpSettlementBillDetailDTO.
 */
package com.calvatro.finance.model.dto.dhag;

import java.io.Serializable;

public class DhagSettlementBillDetailDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String ut;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }
}
