/*
 * Pairs a merchant id with the cost accounting method chosen for it, in a mutable row object that
 * also carries one public constant for method 1.
 */
package com.calvatro.finance.model.po.fin.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table merchant_cost_accounting_config; the audit columns come from BasePO.
 */
public class MerchantCostAccountingConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Cost accounting method 1 (see FinanceConst.COST_ACCOUNTING_METHOD_1). */
    public static final Integer COST_ACCOUNTING_METHOD_1 = 1;

    private Long merchantId;

    /**
     * Boxed and null until set; test it as COST_ACCOUNTING_METHOD_1.equals(costAccountingMethod),
     * which gives false for null instead of throwing.
     */
    private Integer costAccountingMethod;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getCostAccountingMethod() {
        return costAccountingMethod;
    }

    public void setCostAccountingMethod(Integer costAccountingMethod) {
        this.costAccountingMethod = costAccountingMethod;
    }
}
