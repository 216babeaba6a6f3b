package com.calvatro.finance.model.po.purchase.discount;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table purchase_discount_order; the audit columns come from BasePO.
 */
public class PurchaseDiscountOrderPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
