/*
 * Bundles day-report ids, as a list and as a single value, with a list of record ids, in a
 * serializable holder. Each field is independent, and no member merges the single id into the
 * list.
 */
package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;
import java.util.List;

public class StmStoreReceiptSubjectDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This list and the single settlementDayReportId below can both be set at once, and the class
     * keeps both unchanged.
     */
    private List<Long> settlementDayReportIdList;

    private Long settlementDayReportId;

    private List<Long> idList;

    public List<Long> getSettlementDayReportIdList() {
        return settlementDayReportIdList;
    }

    public void setSettlementDayReportIdList(List<Long> settlementDayReportIdList) {
        this.settlementDayReportIdList = settlementDayReportIdList;
    }

    public Long getSettlementDayReportId() {
        return settlementDayReportId;
    }

    public void setSettlementDayReportId(Long settlementDayReportId) {
        this.settlementDayReportId = settlementDayReportId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }
}
