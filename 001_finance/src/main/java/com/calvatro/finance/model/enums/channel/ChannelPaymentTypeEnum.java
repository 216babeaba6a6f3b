/*
 * Each receivable, payment or income type has an Integer key, a label and a sort position.
 * getByKey finds a type by its key, and getAllStatus returns every key with its label.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 渠道和平台所有应收款、款项、收入枚举
 */
public enum ChannelPaymentTypeEnum {
    /**
     * Keys are not in declaration order, but sort runs 1 to 10 down the list. The names of keys 7
     * and 8 combine those of keys 1 and 2, and of keys 4 and 3.
     */
    INCLUDING_TAX_FREIGHT_INCOME(2, "含税运费收入", 1),
    GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME(7, "货款回款及含税运费收入", 2),
    INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME(3, "含税冲减主营业务收入费用", 3),
    WAIT_INVOICING_COST_AND_INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME(8, "待开票费用及含税冲减主营业务收入费用", 4),
    GOODS_PAYMENT_RETURN(1, "货款回款", 5),
    WAIT_INVOICING_COST(4, "待开票费用", 6),
    TRADE_OUT_INCOME(5, "营业外收入", 7),
    TRADE_OUT_PAY(6, "营业外支出", 8),
    PLATFORM_BOND(9, "平台保证金", 9),
    PLATFORM_SUBSIDY_SERVICE_REVENUE(10, "平台补贴服务收入", 10),
    ;


    private Integer key;
    private String value;
    private Integer sort;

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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    ChannelPaymentTypeEnum() {
    }

    /**
     * A null or unknown key returns null, because key.equals(null) is false for every constant.
     */
    public static ChannelPaymentTypeEnum getByKey(Integer key) {
        Optional<ChannelPaymentTypeEnum> channelEnumOptional = Arrays.stream(ChannelPaymentTypeEnum.values()).filter(i -> i.key.equals(key)).findFirst();
        return channelEnumOptional.isPresent() ? channelEnumOptional.get() : null;
    }

    ChannelPaymentTypeEnum(Integer key, String value, Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    /**
     * Does not sort, so entries follow declaration order: keys 2, 7, 3, 8, 1, 4, 5, 6, 9, 10. Here
     * that is also ascending sort order.
     */
    public static Map<Integer, String> getAllStatus() {
        List<ChannelPaymentTypeEnum> list = Arrays.asList(ChannelPaymentTypeEnum.values());
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getKey(), item.getValue()), Map::putAll);
    }

}
