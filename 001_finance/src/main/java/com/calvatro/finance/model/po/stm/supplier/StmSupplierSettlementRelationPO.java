/*
 * Links a settlement code to a related record given by a type code and an id, through plain
 * accessors with no checks.
 */
package com.calvatro.finance.model.po.stm.supplier;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table stm_supplier_settlement_relation; the audit columns come from BasePO.
 */
public class StmSupplierSettlementRelationPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Type and id are stored separately, so the same id under two different types gives two
     * distinct links.
     */
    private Integer relationType;

    private Long relationId;

    private String settlementCode;

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }
}
