/*
 * Maps string codes to the two payment platforms; getByCode resolves a stored code.
 */
package com.calvatro.finance.model.enums.b2c;

/**
 * Payment platforms of the own platform.
 */
public enum PaymentPlatformTypeEnum {

    ALIPAY("1", "支付宝"),
    WX("2", "微信");

    private final String code;
    private final String name;

    PaymentPlatformTypeEnum(String code, String name) {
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
     * Codes are Strings, so getByCode("1") gives ALIPAY, while null, "01" or an unknown code gives
     * null.
     */
    public static PaymentPlatformTypeEnum getByCode(String code) {
        for (PaymentPlatformTypeEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
