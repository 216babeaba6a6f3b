package com.calvatro.finance.model.po.stm.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table stm_sale_order_item; the audit columns come from BasePO.
 */
public class StmSaleOrderItemPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
