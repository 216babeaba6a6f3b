/*
 * Holds one subject's paid amount within a daily settlement report, keyed by the report id and a
 * subject code, with plain accessors.
 */
package com.calvatro.finance.model.po.stm.store;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table stm_store_receipt_subject; the audit columns come from BasePO.
 */
public class StmStoreReceiptSubjectPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long settlementDayReportId;

    /**
     * Whole-number Long; a null value throws NullPointerException when unboxed for arithmetic.
     */
    private Long payAmount;

    private String subjectCode;

    public Long getSettlementDayReportId() {
        return settlementDayReportId;
    }

    public void setSettlementDayReportId(Long settlementDayReportId) {
        this.settlementDayReportId = settlementDayReportId;
    }

    public Long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Long payAmount) {
        this.payAmount = payAmount;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
