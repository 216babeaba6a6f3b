/*
 * Pairs a merchant's id and name with a cycle type and a record id, as a serializable bean that
 * also implements IEntity; it holds values only.
 */
package com.calvatro.finance.model.dto.account.cycle;

import com.calvatro.project.base.IEntity;

import java.io.Serializable;

public class AccountCycleConfigDTO implements Serializable, IEntity {
    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String merchantName;

    /**
     * Boxed Integer code that is null when unset; no setter limits it to particular values.
     */
    private Integer cycleType;

    private Long id;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getCycleType() {
        return cycleType;
    }

    public void setCycleType(Integer cycleType) {
        this.cycleType = cycleType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
