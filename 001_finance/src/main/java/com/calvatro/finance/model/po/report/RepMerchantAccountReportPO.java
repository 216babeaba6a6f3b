package com.calvatro.finance.model.po.report;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table rep_merchant_account_report; the audit columns come from BasePO.
 */
public class RepMerchantAccountReportPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
