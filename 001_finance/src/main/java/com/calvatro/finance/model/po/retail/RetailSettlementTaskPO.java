package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table retail_settlement_task; the audit columns come from BasePO.
 */
public class RetailSettlementTaskPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
