/*
 * Carries a string flag and a merchant id in a mutable serializable bean; no serialVersionUID is
 * declared, so the serialization runtime derives one from the class's structure.
 */
package com.calvatro.finance.model.dto.com.rule;

import java.io.Serializable;

public class ComCreditCheckRuleDTO implements Serializable {
    private String acceptable;

    private Long merchantId;

    public String getAcceptable() {
        return acceptable;
    }

    public void setAcceptable(String acceptable) {
        this.acceptable = acceptable;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
