/*
 * Defines the three ERP purchase configuration types, each with an integer code and the
 * ErpPurchaseRuleTypeEnum it uses. getByCode finds the type for a code, and isPurchaseConfigType
 * tests whether a code is known.
 */
package com.calvatro.finance.model.enums.erp.purchase;

import java.util.Arrays;

import org.springframework.util.ObjectUtils;

public enum ErpPurchaseConfigTypeEnum {

    IN(1, "ERP采购入库记账", ErpPurchaseRuleTypeEnum.IN),
    OUT(2, "ERP采购退出记账", ErpPurchaseRuleTypeEnum.OUT),
    REFUND(3, "ERP采购退补价记账", ErpPurchaseRuleTypeEnum.REFUND),
    ;

    private final Integer code;
    private final String name;
    /**
     * Links each config type to one rule type: IN to IN, OUT to OUT and REFUND to REFUND.
     */
    private ErpPurchaseRuleTypeEnum ruleType;

    ErpPurchaseConfigTypeEnum(Integer code, String name, ErpPurchaseRuleTypeEnum ruleType) {
        this.code = code;
        this.name = name;
        this.ruleType = ruleType;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }

    public ErpPurchaseRuleTypeEnum getRuleType() {
        return ruleType;
    }

    /**
     * 根据类型编码，获取ERP采购结算类型。
     * @param code 采购结算类型编码
     * @return 对应的采购结算类型，未找到时为null
     */
    public static ErpPurchaseConfigTypeEnum getByCode(Integer code){
        // ObjectUtils.isEmpty on an Integer is true only for null, so a null code returns early
        // instead of being compared.
        if (ObjectUtils.isEmpty(code)){return null;}
        return Arrays.stream(ErpPurchaseConfigTypeEnum.values())
                .filter(i -> i.getCode().equals(code)).findFirst().orElse(null);
    }

    /**
     * 是否是 采购结算类型 true:是
     * @param code
     * @return
     */
    public static boolean isPurchaseConfigType(Integer code){
        // A found constant is a non-null object, so isEmpty is false and the method returns true
        // for codes 1, 2 and 3.
        return !ObjectUtils.isEmpty(getByCode(code));
    }



}
