package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table oms_b2b_so; the audit columns come from BasePO.
 */
public class OmsB2bSoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
