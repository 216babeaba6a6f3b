/*
 * Carries one report timestamp on top of whatever BasePO supplies. The setter stores the caller's
 * Date object itself and the getter hands back that same object, so mutating it afterwards changes
 * this row too.
 */
package com.calvatro.finance.model.po.report;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table distributor_pay_report; the audit columns come from BasePO.
 */
public class DistributorPayReportPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date reportTime;

    public Date getReportTime() {
        return reportTime;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }
}
