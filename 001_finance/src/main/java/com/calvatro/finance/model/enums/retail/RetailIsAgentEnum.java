/*
 * Flags agent orders with key 1 and non-agent orders with key 0, and resolves a stored key back to
 * its constant.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Whether a retail order is an agent order.
 */
public enum RetailIsAgentEnum {

    TRUE_AGENT(1, "代运营"),
    FALSE_AGENT(0, "非代运营");

    private final Integer key;
    private final String name;

    RetailIsAgentEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares with Integer.equals, so getEnum(0) gives FALSE_AGENT while null or any key other
     * than 0 and 1 gives null.
     */
    public static RetailIsAgentEnum getEnum(Integer key) {
        for (RetailIsAgentEnum item : values()) {
            if (item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }
}
