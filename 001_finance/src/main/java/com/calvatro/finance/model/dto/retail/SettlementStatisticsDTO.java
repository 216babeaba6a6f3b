/*
 * Pairs a code string with an Integer isAgent value in a mutable serializable object that performs
 * no checks.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;

public class SettlementStatisticsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    /**
     * Null until set, and no range of values is enforced.
     */
    private Integer isAgent;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
    }
}
