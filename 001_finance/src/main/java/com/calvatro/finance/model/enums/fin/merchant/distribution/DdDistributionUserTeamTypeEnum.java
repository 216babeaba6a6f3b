/*
 * Numbers the five user or team levels of the distribution admin, 1 to 5; getTypeByCode resolves a
 * stored code to its constant.
 */
package com.calvatro.finance.model.enums.fin.merchant.distribution;

/**
 * User / team types of the distribution admin.
 */
public enum DdDistributionUserTeamTypeEnum {

    USER_TYPE_1(1, "总部"),
    USER_TYPE_2(2, "大区"),
    USER_TYPE_3(3, "区域"),
    USER_TYPE_4(4, "团队"),
    USER_TYPE_5(5, "团队成员");

    private final Integer code;
    private final String name;

    DdDistributionUserTeamTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans linearly on code equality, so 4 gives USER_TYPE_4, while 0, 6 or null returns null.
     */
    public static DdDistributionUserTeamTypeEnum getTypeByCode(Integer code) {
        for (DdDistributionUserTeamTypeEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
