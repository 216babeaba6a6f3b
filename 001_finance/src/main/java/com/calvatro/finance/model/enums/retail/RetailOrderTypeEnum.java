/*
 * Numbers retail order kinds 1 to 3: plain order, return order and refund order, each with a
 * display name and no lookup helper.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Retail order type; 2 is the after-sale type (CommonConst.AFTER_SALE_ORDER_TYPE).
 */
public enum RetailOrderTypeEnum {

    ORDER(1, "订单"),
    RETURN_ORDER(2, "退货单"),
    REFUND_ORDER(3, "退款单");

    private final Integer key;
    private final String name;

    RetailOrderTypeEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
