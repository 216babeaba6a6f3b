/*
 * Store payment channels with integer keys 1 to 3 and Chinese labels. The helpers list every key
 * or resolve a key from its label.
 */
package com.calvatro.finance.model.enums.merchant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * 门店付款方式
 */
public enum MerchantPayMethodEnum {

    ZFB(1, "支付宝"),
    WX(2, "微信"),
    JD(3, "京东");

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

    MerchantPayMethodEnum() {
    }

    MerchantPayMethodEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 获取所有枚举code
     */
    public static List<Integer> getAllEnumKey() {
        // The result is a new mutable list in declaration order, [1, 2, 3]; the capacity of 4 is
        // only an initial size.
        MerchantPayMethodEnum[] enums = MerchantPayMethodEnum.values();
        List<Integer> list = new ArrayList<>(4);
        for (MerchantPayMethodEnum item : enums) {
            list.add(item.getKey());
        }
        return list;
    }

    /**
     * Exact, case-sensitive match on the Chinese label, and the first hit wins. "微信" returns 2,
     * while an unknown or null label returns null because equals(null) is false for every
     * constant.
     */
    public static Integer getKey(String value) {
        Optional<MerchantPayMethodEnum> channelCodeEnumOptional = Arrays.stream(MerchantPayMethodEnum.values()).filter(i -> i.getValue().equals(value)).findFirst();
        return channelCodeEnumOptional.map(MerchantPayMethodEnum::getKey).orElse(null);
    }

}
