/*
 * Codes the two purchase refund price types, 1 and 2, and offers lookups by code and by exact
 * display name, plus a membership check.
 */
package com.calvatro.finance.model.enums.erp.purchase;

/**
 * Refund price types of the purchase bookkeeping.
 */
public enum ErpPurchaseRefundTypeEnum {

    PURCHASE_PRICE(1, "按进价退货"),
    CURRENT_PRICE(2, "按现价退货");

    private final Integer code;
    private final String name;

    ErpPurchaseRefundTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ErpPurchaseRefundTypeEnum getByCode(Integer code) {
        for (ErpPurchaseRefundTypeEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Needs the exact display text; any other spelling, surrounding spaces or null returns null.
     */
    public static ErpPurchaseRefundTypeEnum getByName(String name) {
        for (ErpPurchaseRefundTypeEnum item : values()) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns only the name for a code, using the same matching as getByCode, so unknown codes
     * give null.
     */
    public static String getName(Integer code) {
        for (ErpPurchaseRefundTypeEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item.getName();
            }
        }
        return null;
    }

    /**
     * The null check short-circuits the scan; the result is true only for codes 1 and 2, so 3 or
     * null gives false.
     */
    public static boolean isRefundType(Integer code) {
        return code != null && getByCode(code) != null;
    }
}
