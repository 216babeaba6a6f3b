/*
 * Pairs each purchase settlement chain id with a display name; getByCode resolves a chain id back
 * to its constant.
 */
package com.calvatro.finance.model.enums.erp.purchase;

/**
 * Purchase settlement chains; the code is the LiteFlow chain id.
 */
public enum ErpPurchaseSettlementChainEnum {

    ALL("erpPurchaseAll", "所有"),
    RE_SETTLEMENT("erpPurchaseReSettlement", "重新结算");

    private final String code;
    private final String name;

    ErpPurchaseSettlementChainEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses a case-sensitive exact match, so "erpPurchaseAll" finds ALL, while "ERPPURCHASEALL" or
     * null returns null.
     */
    public static ErpPurchaseSettlementChainEnum getByCode(String code) {
        for (ErpPurchaseSettlementChainEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
