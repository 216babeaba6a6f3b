package com.calvatro.finance.model.po.chk.supplier.sale;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table chk_supplier_bill; the audit columns come from BasePO.
 */
public class ChkSupplierBillPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
