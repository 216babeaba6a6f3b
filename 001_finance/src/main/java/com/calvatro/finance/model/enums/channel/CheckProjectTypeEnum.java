/*
 * Lists the dimensions a check project can be classified by, such as customer, tax rate, inventory
 * category, department, third-party account, company and platform-subsidy income type. They use
 * keys 1 to 8 with labels. getByKey resolves a key to its constant, and getAllStatus exposes every
 * key-label pair in declaration order.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public enum CheckProjectTypeEnum {


    CUSTOMER(1,"客户"),

    OTHER(2,"其他收入成本类型"),

    TAX_RATE(3,"税率"),

    INVENTORY_SORT(4,"存货分类"),

    DEPARTMENT(5,"部门"),

    OTHER_ACCOUNT(6,"第三方账户"),

    COMPANY(7,"公司"),

    TYPE_PLATFORM_SUBSIDY_INCOME(8,"平台补贴收入类型");

    private Integer key;
    private String value;

    CheckProjectTypeEnum() {
    }


    /**
     * Returns null when no constant matches, including for a null key, so callers need a null
     * check before using the result.
     */
    public static CheckProjectTypeEnum getByKey(Integer key){
        Optional<CheckProjectTypeEnum> channelEnumOptional = Arrays.stream(CheckProjectTypeEnum.values()).filter(i -> i.getKey().equals(key)).findFirst();
        return channelEnumOptional.isPresent()?channelEnumOptional.get():null;
    }

    CheckProjectTypeEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * No sorting is applied, so the LinkedHashMap follows values() order, which is declaration
     * order: keys 1 through 8.
     */
    public static Map<Integer, String> getAllStatus() {
        List<CheckProjectTypeEnum> list = Arrays.asList(CheckProjectTypeEnum.values());
        return list.stream().collect(LinkedHashMap<Integer,String>::new,(map,item)->{map.put(item.getKey(),item.getValue());},Map::putAll);
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
