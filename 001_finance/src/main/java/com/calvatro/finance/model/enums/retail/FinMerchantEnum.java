/*
 * Maps retail finance cost types to integer keys and display labels, and offers two lookups over
 * the constants: listing every key in declaration order and finding a key from its exact label.
 */
package com.calvatro.finance.model.enums.retail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public enum FinMerchantEnum {
    COST_TYPE_1(1,"用户付款实收"),
    COST_TYPE_2(2,"保险理赔实收"),
    COST_TYPE_3(3,"运费实收"),
    COST_TYPE_4(4,"平台佣金实付"),
    COST_TYPE_5(5,"用户付款实收-微信退款"),
    COST_TYPE_9(9,"其他");

    private Integer key;
    private String value;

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

    private FinMerchantEnum() {
    }

    private FinMerchantEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns a new mutable list of the keys in declaration order, here 1, 2, 3, 4, 5, 9. The
     * initial capacity is only a hint, and the list grows past it.
     */
    public static List<Integer> getAllEnumKey(){
        FinMerchantEnum[] enums = FinMerchantEnum.values();
        List<Integer> list = new ArrayList<>(4);
        for (FinMerchantEnum item : enums) {
            list.add(item.getKey());
        }
        return list;
    }

    /**
     * 根据value获取枚举key，找不到时返回null
     */
    public static Integer getKey(String value){
        // Matching is exact and case-sensitive, and a null argument matches no label, so the
        // result is null.
        Optional<FinMerchantEnum> channelCodeEnumOptional = Arrays.stream(FinMerchantEnum.values())
                .filter(i -> i.getValue().equals(value))
                .findFirst();
        return channelCodeEnumOptional.map(FinMerchantEnum::getKey).orElse(null);
    }
}
