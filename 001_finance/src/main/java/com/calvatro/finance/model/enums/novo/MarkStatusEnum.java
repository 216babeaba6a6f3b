/*
 * Settlement marks for a record: 0 normal, 1 amount modified, 2 excluded from settlement.
 */
package com.calvatro.finance.model.enums.novo;

import java.util.Arrays;

public enum MarkStatusEnum {
    NORMAL(0, "正常"),
    MODIFIED(1, "修改金额"),
    NOT_SETTLED(2, "不结算");
    private final Integer code;
    private final String name;

    private MarkStatusEnum(Integer code, String name) {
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
     * A null or unknown code yields an empty string, not null; getNameByCode(1) gives "修改金额".
     */
    public static String getNameByCode(Integer code) {
        return Arrays.stream(values()).filter((p) -> {
            return p.getCode().equals(code);
        }).findFirst().map(MarkStatusEnum::getName).orElse("");
    }
}
