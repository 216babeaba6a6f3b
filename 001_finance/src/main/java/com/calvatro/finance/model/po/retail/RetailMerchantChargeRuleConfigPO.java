/*
 * Holds one merchant number and one bill rate as mutable bean properties; nothing is computed or
 * validated, so both start null and the last setter call wins.
 */
package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table retail_merchant_charge_rule_config; the audit columns come from BasePO.
 */
public class RetailMerchantChargeRuleConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Bean introspection names this property merchantNO, which differs in case from merchantNo in
     * the other classes of this package.
     */
    private String merchantNO;

    private BigDecimal billRate;

    public String getMerchantNO() {
        return merchantNO;
    }

    public void setMerchantNO(String merchantNO) {
        this.merchantNO = merchantNO;
    }

    public BigDecimal getBillRate() {
        return billRate;
    }

    public void setBillRate(BigDecimal billRate) {
        this.billRate = billRate;
    }
}
