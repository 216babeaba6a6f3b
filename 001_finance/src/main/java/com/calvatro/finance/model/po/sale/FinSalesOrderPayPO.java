package com.calvatro.finance.model.po.sale;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_sales_order_pay; the audit columns come from BasePO.
 */
public class FinSalesOrderPayPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
