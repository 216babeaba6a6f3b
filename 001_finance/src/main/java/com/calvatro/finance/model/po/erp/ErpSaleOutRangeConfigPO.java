package com.calvatro.finance.model.po.erp;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table erp_sale_out_range_config; the audit columns come from BasePO.
 */
public class ErpSaleOutRangeConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
