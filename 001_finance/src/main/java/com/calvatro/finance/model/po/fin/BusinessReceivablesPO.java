/*
 * Holds a single receivables amount as a BigDecimal with a getter and setter; the value starts
 * null and is stored unchanged, and amounts should be compared with compareTo because
 * BigDecimal.equals also compares scale.
 */
package com.calvatro.finance.model.po.fin;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table business_receivables; the audit columns come from BasePO.
 */
public class BusinessReceivablesPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal receivablesAmount;

    public BigDecimal getReceivablesAmount() {
        return receivablesAmount;
    }

    public void setReceivablesAmount(BigDecimal receivablesAmount) {
        this.receivablesAmount = receivablesAmount;
    }
}
