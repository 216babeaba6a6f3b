package com.calvatro.finance.model.po.sale;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table sale_pay_job; the audit columns come from BasePO.
 */
public class SalePayJobPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
