package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table b2b_erp_saleoutmt; the audit columns come from BasePO.
 */
public class B2bErpSaleoutmtPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
