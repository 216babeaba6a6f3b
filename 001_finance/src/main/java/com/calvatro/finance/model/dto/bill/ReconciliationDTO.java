/*
 * Carries a list of Integer order status codes, an Integer type and an Integer limit.
 */
package com.calvatro.finance.model.dto.bill;

import java.io.Serializable;
import java.util.List;

public class ReconciliationDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Integer> orderStatusList;

    private Integer type;

    /**
     * An Integer that stays null until set. No bound is checked here, so zero or negative values
     * are stored as given.
     */
    private Integer limit;

    public List<Integer> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<Integer> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
