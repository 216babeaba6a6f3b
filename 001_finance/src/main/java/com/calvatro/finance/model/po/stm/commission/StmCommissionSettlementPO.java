package com.calvatro.finance.model.po.stm.commission;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table stm_commission_settlement; the audit columns come from BasePO.
 */
public class StmCommissionSettlementPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
