package com.calvatro.finance.model.po.report;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table rep_distributor_account; the audit columns come from BasePO.
 */
public class RepDistributorAccountPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date reportDate;

    private Date reportDateStart;

    private Date reportDateEnd;

    @Transient
    private boolean noShowZero;

    private Long limitClauseStart;

    private Long limitClauseCount;

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public Date getReportDateStart() {
        return reportDateStart;
    }

    public void setReportDateStart(Date reportDateStart) {
        this.reportDateStart = reportDateStart;
    }

    public Date getReportDateEnd() {
        return reportDateEnd;
    }

    public void setReportDateEnd(Date reportDateEnd) {
        this.reportDateEnd = reportDateEnd;
    }

    public boolean isNoShowZero() {
        return noShowZero;
    }

    public void setNoShowZero(boolean noShowZero) {
        this.noShowZero = noShowZero;
    }

    public Long getLimitClauseStart() {
        return limitClauseStart;
    }

    public void setLimitClauseStart(Long limitClauseStart) {
        this.limitClauseStart = limitClauseStart;
    }

    public Long getLimitClauseCount() {
        return limitClauseCount;
    }

    public void setLimitClauseCount(Long limitClauseCount) {
        this.limitClauseCount = limitClauseCount;
    }
}
