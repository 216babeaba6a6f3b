/*
 * Settlement states of product records with integer codes: 0 counted and awaiting settlement, 1
 * settled, 2 locked for settlement.
 */
package com.calvatro.finance.model.enums.fin.merchant.product;

public enum FinProductSettlementStatusEnum {

    DEFAULT(0, "已统计待结算"),
    SETTLED(1, "已结算"),
    LOCKED(2, "已锁定结算");

    private Integer code;
    private String name;

    /**
     * getCode returns an Integer, so stored codes are compared with equals.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /**
     * Rewrites the label on the shared constant.
     */
    public void setName(String model) {
        this.name = model;
    }

    FinProductSettlementStatusEnum() {}

    FinProductSettlementStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }
}
