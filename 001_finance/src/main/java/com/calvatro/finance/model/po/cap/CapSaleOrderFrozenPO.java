package com.calvatro.finance.model.po.cap;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table cap_sale_order_frozen; the audit columns come from BasePO.
 */
public class CapSaleOrderFrozenPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
