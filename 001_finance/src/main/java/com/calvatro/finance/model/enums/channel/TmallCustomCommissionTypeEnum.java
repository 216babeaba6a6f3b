/*
 * Lists the Tmall commission types with value, display name and sort, ending in the catch-all
 * value 99; the static lookup converts a stored value to its name.
 */
package com.calvatro.finance.model.enums.channel;

/**
 * Tmall commission types, matched by name against the commission file.
 */
public enum TmallCustomCommissionTypeEnum {

    MAGIC_CAST(1, "万相台", 1),
    YITAO_MARKETING(2, "一淘营销", 2),
    RUYI_INVESTMENT(3, "如意投", 3),
    OFF_SITE_PROMOTION(4, "站外推广", 4),
    ONLINE_UNKNOWN(99, "线上未知", 99);

    private final Integer value;
    private final String name;
    private final Integer sort;

    TmallCustomCommissionTypeEnum(Integer value, String name, Integer sort) {
        this.value = value;
        this.name = name;
        this.sort = sort;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Returns the matching name, so 4 gives OFF_SITE_PROMOTION's name; an unmatched value returns
     * null rather than the ONLINE_UNKNOWN name.
     */
    public static String getName(Integer value) {
        for (TmallCustomCommissionTypeEnum item : values()) {
            if (item.getValue().equals(value)) {
                return item.getName();
            }
        }
        return null;
    }
}
