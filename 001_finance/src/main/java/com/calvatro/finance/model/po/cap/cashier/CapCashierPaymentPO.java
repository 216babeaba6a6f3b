package com.calvatro.finance.model.po.cap.cashier;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table cap_cashier_payment; the audit columns come from BasePO.
 */
public class CapCashierPaymentPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
