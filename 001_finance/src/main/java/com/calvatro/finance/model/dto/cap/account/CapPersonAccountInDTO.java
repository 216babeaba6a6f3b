/*
 * Serializable input holder for an account type, a person id and a merchant id. Setters store
 * values without checks, and getters return them unchanged.
 */
package com.calvatro.finance.model.dto.cap.account;

import java.io.Serializable;

public class CapPersonAccountInDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so an unset type is null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer accountType;

    private Long personId;

    private Long merchantId;

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }
}
