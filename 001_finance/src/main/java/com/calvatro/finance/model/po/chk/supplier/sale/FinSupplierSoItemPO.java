package com.calvatro.finance.model.po.chk.supplier.sale;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_supplier_so_item; the audit columns come from BasePO.
 */
public class FinSupplierSoItemPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
