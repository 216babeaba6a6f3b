/*
 * Maps amount kinds to integer keys 0 to 3, where 0 is the default kind and 1, 2 and 3 name
 * freight, prescription and other fees.
 */
package com.calvatro.finance.model.enums.retail;

/**
 * Amount kind of a retail import batch.
 */
public enum RetailImportAmountEnum {

    DEFAULT(0, "默认"),
    FREIGHT(1, "运费"),
    PRESCRIBE_AMOUNT(2, "处方费"),
    OTHER_AMOUNT(3, "其他费用");

    private final Integer key;
    private final String name;

    RetailImportAmountEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
