/*
 * Holds one Integer code and String name pair as a serializable bean, filled either through the
 * two-argument constructor or through the empty constructor and then the setters.
 */
package com.calvatro.finance.model.vo.erp.purchase;

import java.io.Serializable;

/**
 * Code and name of one selectable type on the purchase bookkeeping config pages.
 */
public class PurchaseBookkeepingTypeVO implements Serializable {

    private Integer code;
    private String name;

    public PurchaseBookkeepingTypeVO() {
    }

    /**
     * Stores both values as given with no check, so a null code or name is kept as is.
     */
    public PurchaseBookkeepingTypeVO(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
