/*
 * Enumerates the twelve ERP purchase business types and ties each to a purchase config type code:
 * codes 1 to 3 go to IN, 4 to 6 to OUT and 7 to 12 to REFUND. Static helpers look up a constant or
 * its name by code, test whether a code is known, group the constants by config type and list them
 * all. The type values are read from ErpPurchaseConfigTypeEnum when this enum loads, so changing a
 * code there changes the grouping here.
 */
package com.calvatro.finance.model.enums.erp.purchase;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.util.ObjectUtils;

public enum ErpPurchaseBusinessTypeEnum {

    IN_INTERNAL_PURCHASE_STOCK(1, "内采入库", ErpPurchaseConfigTypeEnum.IN.getCode()),
    IN_EXTERNAL_PURCHASE_STOCK(2, "外采入库", ErpPurchaseConfigTypeEnum.IN.getCode()),
    IN_C_PURCHASE_STOCK(3, "C类采购入库", ErpPurchaseConfigTypeEnum.IN.getCode()),
    OUT_INTERNAL_PURCHASE_STOCK_OUT(4, "内采退出", ErpPurchaseConfigTypeEnum.OUT.getCode()),
    OUT_EXTERNAL_PURCHASE_STOCK_OUT(5, "外采退出", ErpPurchaseConfigTypeEnum.OUT.getCode()),
    OUT_C_PURCHASE_STOCK_OUT(6, "C类采购退出", ErpPurchaseConfigTypeEnum.OUT.getCode()),
    REFUND_INTERNAL_PURCHASE_REFUND_PRICE_1(7, "内采退补价1", ErpPurchaseConfigTypeEnum.REFUND.getCode()),
    REFUND_INTERNAL_PURCHASE_REFUND_PRICE_2(8, "内采退补价2", ErpPurchaseConfigTypeEnum.REFUND.getCode()),
    REFUND_EXTERNAL_PURCHASE_REFUND_PRICE_1(9, "外采退补价1", ErpPurchaseConfigTypeEnum.REFUND.getCode()),
    REFUND_EXTERNAL_PURCHASE_REFUND_PRICE_2(10, "外采退补价2", ErpPurchaseConfigTypeEnum.REFUND.getCode()),
    REFUND_C_PURCHASE_REFUND_PRICE_1(11, "C类采购退补价1", ErpPurchaseConfigTypeEnum.REFUND.getCode()),
    REFUND_C_PURCHASE_REFUND_PRICE_2(12, "C类采购退补价2", ErpPurchaseConfigTypeEnum.REFUND.getCode()),
    ;

    private final Integer code;
    private final String name;
    /**
     * Holds the code of the owning ErpPurchaseConfigTypeEnum, not a constant of it;
     * getValuesByPurchaseConfigType compares against this value.
     */
    private final Integer type;

    ErpPurchaseBusinessTypeEnum(Integer code, String name, Integer type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    /**
     * Despite its name, returns the whole constant. Objects.equals makes a null code safe to
     * compare, and a null code gives null, as does any code outside 1 to 12.
     */
    public static ErpPurchaseBusinessTypeEnum getTypeByCode(Integer code) {
        for (ErpPurchaseBusinessTypeEnum value : values()) {
            if (Objects.equals(value.code, code)){
                return value;
            }
        }
        return null;
    }

    /**
     * Codes are unique, so toMap never meets a duplicate key; the map has twelve entries in no
     * promised order.
     */
    public static Map<Integer,String> queryAllEnums(){
        return Arrays.stream(ErpPurchaseBusinessTypeEnum.values()).collect(Collectors.toMap(ErpPurchaseBusinessTypeEnum::getCode, ErpPurchaseBusinessTypeEnum::getName));
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getType() {
        return type;
    }

    /**
     * 获取名称
     * @param code
     * @return
     */
    public static String getName(Integer code){
        // Returns null for a null or unknown code; for 5 it returns the name of
        // OUT_EXTERNAL_PURCHASE_STOCK_OUT.
        return Arrays.stream(ErpPurchaseBusinessTypeEnum.values())
                .filter(i -> i.getCode().equals(code)).findFirst().map(ErpPurchaseBusinessTypeEnum::getName).orElse(null);
    }

    /**
     * 是否业务类型 true:是
     * @param code
     * @return
     */
    public static boolean isBusinessType(Integer code){
        // ObjectUtils.isEmpty is true for null or an empty string, and every name is non-empty, so
        // this returns true exactly when the code is 1 to 12.
        return !ObjectUtils.isEmpty(getName(code));
    }

    /**
     * 根据采购配置类型获取业务类型
     * @param purchaseConfigTypeEnum
     * @return
     */
    public static List<ErpPurchaseBusinessTypeEnum> getValuesByPurchaseConfigType(ErpPurchaseConfigTypeEnum purchaseConfigTypeEnum){
        // Matches each constant's type to the given config type's code, so REFUND (code 3) returns
        // the six constants 7 to 12 in declaration order. A null argument throws
        // NullPointerException.
        return Arrays.stream(ErpPurchaseBusinessTypeEnum.values()).filter(e -> purchaseConfigTypeEnum.getCode().equals(e.getType())).collect(Collectors.toList());
    }

    /**
     * 获取所有枚举
     * @return
     */
    public static List<ErpPurchaseBusinessTypeEnum> getAllValues(){
        // Builds a new list of all twelve constants in declaration order.
        return Arrays.stream(ErpPurchaseBusinessTypeEnum.values()).collect(Collectors.toList());
    }



}
