/*
 * Codes purchase suppliers as INNER (1) or OUTER (2) with display names; the static methods turn a
 * code into its constant or name and test whether a code is known.
 */
package com.calvatro.finance.model.enums.erp.purchase;

/**
 * Supplier types of the purchase bookkeeping.
 */
public enum ErpPurchaseSupplierTypeEnum {

    INNER(1, "内部供应商"),
    OUTER(2, "外部供应商");

    private final Integer code;
    private final String name;

    ErpPurchaseSupplierTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static ErpPurchaseSupplierTypeEnum getByCode(Integer code) {
        for (ErpPurchaseSupplierTypeEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Repeats the getByCode scan but returns the name; unknown codes give null.
     */
    public static String getName(Integer code) {
        for (ErpPurchaseSupplierTypeEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item.getName();
            }
        }
        return null;
    }

    /**
     * True only for 1 or 2; null is rejected before the scan.
     */
    public static boolean isSupplierType(Integer code) {
        return code != null && getByCode(code) != null;
    }
}
