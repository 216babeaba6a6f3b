package com.calvatro.finance.model.enums.erp;

/**
 * Whether a bookkeeping row is a total or a detail.
 */
public enum BookkeepingDataTypeEnum {

    TOTAL(1, "汇总"),
    DETAIL(2, "明细");

    private final Integer code;
    private final String name;

    BookkeepingDataTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
