/*
 * Carries a supplier code, an end-date string and two limit-clause integers on top of what BasePO
 * supplies. Each value is a plain private field with a getter and setter that store it unchanged.
 */
package com.calvatro.finance.model.po.report.invoicing;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table rep_supplier_invoicing_d; the audit columns come from BasePO.
 */
public class RepSupplierInvoicingDPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so it is null when unset. The setter accepts any value, including zero or
     * negatives.
     */
    private Integer limitClauseCount;

    private Integer limitClauseStartItem;

    /**
     * Held as a String, so its format is not checked here; an empty or malformed value is stored
     * as given.
     */
    private String endDateStr;

    private String supplierCode;

    public Integer getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Integer limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }

    public Integer getLimitClauseStartItem() {
        return limitClauseStartItem;
    }

    public void setLimitClauseStartItem(Integer limitClauseStartItem) {
        this.limitClauseStartItem = limitClauseStartItem;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
