package com.calvatro.finance.model.po.account.cycle;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table account_cycle_config; the audit columns come from BasePO.
 */
public class AccountCycleConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
