/*
 * Defines the two company configuration types for purchase settlement, tax rate (1) and
 * organisation (2), with lookups by code.
 */
package com.calvatro.finance.model.enums.erp.purchase;

import java.util.Arrays;

import org.springframework.util.ObjectUtils;

/**
 * 采购结算公司配置类型
 */
public enum ErpPurchaseCompanyConfigTypeEnum {

    TAX_RATE(1, "税率"),
    ORG(2, "机构"),
    ;

    private final Integer code;
    private final String name;

    ErpPurchaseCompanyConfigTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * 获取名称
     * @param code
     * @return
     */
    public static String getName(Integer code){
        // Gives null for a null or unknown code.
        return Arrays.stream(ErpPurchaseCompanyConfigTypeEnum.values())
                .filter(i -> i.getCode().equals(code)).findFirst().map(ErpPurchaseCompanyConfigTypeEnum::getName).orElse(null);
    }

    /**
     * 是否是采购结算公司配置类型 true:是
     * @param code
     * @return
     */
    public static boolean isCompanyConfigType(Integer code){
        // Every name is non-empty, so the result is true only for codes 1 and 2.
        return !ObjectUtils.isEmpty(getName(code));
    }



}
