/*
 * Holds the string keys of the purchase settlement chain parameters, read through getName. Some
 * keys differ from the constant names; for example, DO_HISTORY_FLAG's key is "history".
 */
package com.calvatro.finance.model.enums.erp.purchase;

public enum  ErpPurchaseSettlementChainParamsEnum {
    PURCHASE_CONFIG_TYPE("purchaseConfigType"),
    COMPANY_ID("companyId"),
    PURCHASE_BUSINESS_TYPE("purchaseBusinessType"),
    CHAIN("chain"),
    DATE("date"),
    START_DATE("startDate"),
    END_DATE("endDate"),
    /**历史补历史使用的参数*/
    DO_HISTORY_FLAG("history"),
    /**
     * Unlike the other entries, this name is the numeric text "365", so a caller that uses it as a
     * number must parse it.
     */
    MAX_DATE_LIST_SIZE("365")
    ;

    private String name;
    ErpPurchaseSettlementChainParamsEnum(String name) {
        this.name=name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
