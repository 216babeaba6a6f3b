package com.calvatro.finance.model.po.common.rule;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table sale_commission_position; the audit columns come from BasePO.
 */
public class SaleCommissionPositionPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
