package com.calvatro.finance.model.po.ar.bill;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table ar_merchant_bill_discount; the audit columns come from BasePO.
 */
public class ArMerchantBillDiscountPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
