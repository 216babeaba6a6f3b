package com.calvatro.finance.model.po.commission;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table order_commission; the audit columns come from BasePO.
 */
public class OrderCommissionPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
