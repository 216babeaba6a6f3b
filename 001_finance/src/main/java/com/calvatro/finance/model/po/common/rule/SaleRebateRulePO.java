package com.calvatro.finance.model.po.common.rule;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table sale_rebate_rule; the audit columns come from BasePO.
 */
public class SaleRebateRulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
