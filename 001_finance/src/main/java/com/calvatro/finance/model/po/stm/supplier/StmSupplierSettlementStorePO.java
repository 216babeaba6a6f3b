/*
 * Ties a store code to a settlement code, one pair per row, through plain accessors.
 */
package com.calvatro.finance.model.po.stm.supplier;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table stm_supplier_settlement_store; the audit columns come from BasePO.
 */
public class StmSupplierSettlementStorePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeCode;

    /**
     * Matched by exact String value; equals is case-sensitive, so codes differing only in case
     * count as different.
     */
    private String settlementCode;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }
}
