package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;
import java.math.BigDecimal;

public class SettingStoreRuleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Long storeId;

    private BigDecimal initBalance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getInitBalance() {
        return initBalance;
    }

    public void setInitBalance(BigDecimal initBalance) {
        this.initBalance = initBalance;
    }
}
