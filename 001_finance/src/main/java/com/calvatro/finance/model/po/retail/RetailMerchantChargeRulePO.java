package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table retail_merchant_charge_rule; the audit columns come from BasePO.
 */
public class RetailMerchantChargeRulePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal billRate;

    public BigDecimal getBillRate() {
        return billRate;
    }

    public void setBillRate(BigDecimal billRate) {
        this.billRate = billRate;
    }
}
