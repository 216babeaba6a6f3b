package com.calvatro.finance.model.po.bill;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table reconciliation_commission_rate_log; the audit columns come from BasePO.
 */
public class ReconciliationCommissionRateLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
