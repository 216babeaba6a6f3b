/*
 * Serializable holder of an id, two Integer codes (type and contractType) and two time strings;
 * accessors store and return values as given.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;

public class ContractAuditDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer type;

    private Long id;

    /**
     * Times are raw strings here, unlike the Date fields of ContractDTO; no parsing or format
     * check happens, so any text, empty or null, is accepted.
     */
    private String expireTime;

    private String effectiveTime;

    private Integer contractType;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }
}
