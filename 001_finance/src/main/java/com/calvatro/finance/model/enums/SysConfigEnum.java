/*
 * Each constant carries a log name equal to its own constant name in lower case, and getByName
 * maps a stored name back to its constant.
 */
package com.calvatro.finance.model.enums;

/**
 * Modules whose operations are written to the config log; the name is stored as the log model.
 */
public enum SysConfigEnum {

    CHANNEL_SETTLEMENT_BILL("channel_settlement_bill"),
    PLATFORM_SETTLEMENT_BILL("platform_settlement_bill"),
    b2b_check_diff_process("b2b_check_diff_process"),
    CHANNEL_ACCUMULATE_DIFF_CHECK("channel_accumulate_diff_check"),
    CHANNEL_CHECK_RULE_CONFIG("channel_check_rule_config"),
    DELETE_DATA("delete_data"),
    DHAG_SETTLEMENT_BILL("dhag_settlement_bill"),
    ERP_SETTLEMENT_BILL("erp_settlement_bill"),
    ERP_PURCHASE_SETTLEMENT_BILL("erp_purchase_settlement_bill"),
    NOVO_STOCK_LOG("novo_stock_log"),
    NOVO_SALEOUT_LOG("novo_saleout_log"),
    NOVO_SETTLEMENT_BILL("novo_settlement_bill"),
    TRANSFER_CONFIG("transfer_config");

    private final String name;

    SysConfigEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null at once for null. Otherwise it compares case-sensitively, so "delete_data"
     * gives DELETE_DATA while "DELETE_DATA" or an unknown name gives null.
     */
    public static SysConfigEnum getByName(String name) {
        if (name == null) {
            return null;
        }
        for (SysConfigEnum item : values()) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }
}
