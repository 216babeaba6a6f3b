/*
 * Carries one company id as a nullable Long through a plain getter and setter, serializable with a
 * fixed serialVersionUID.
 */
package com.calvatro.finance.model.dto.stm.store;

import java.io.Serializable;

public class FinPosDepositsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long companyId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
