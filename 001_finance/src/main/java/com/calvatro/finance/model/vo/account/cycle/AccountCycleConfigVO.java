package com.calvatro.finance.model.vo.account.cycle;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;

/**
 * A merchant's cycle configuration as the page and get answers show it: the stored row (id, audit
 * properties from BaseVO, merchant).
 */
public class AccountCycleConfigVO extends BaseVO implements Serializable {

    private Long merchantId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
