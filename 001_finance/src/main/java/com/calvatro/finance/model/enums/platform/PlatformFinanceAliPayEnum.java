/*
 * Classifies Alipay finance entries by integer key, display name and a sort weight equal to the
 * key, with keys 1 to 5 plus 99 for unknown. getName maps a key to its name; getAllTypes returns
 * every name with its key in sort order.
 */
package com.calvatro.finance.model.enums.platform;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public enum PlatformFinanceAliPayEnum {

    TRADE(1, "交易", 1),
    WITHDRAWAL(2, "提现", 2),
    TRANSFER_ACCOUNTS(3, "转账", 3),
    INTEREST_SETTLEMENT(4, "结息", 4),
    RECHARGE(5, "充值", 5),
    UNKNOWN(99, "未知", 99);

    private Integer key;
    private String value;
    private Integer sort;

    private PlatformFinanceAliPayEnum() {
    }

    private PlatformFinanceAliPayEnum(Integer key, String value, Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    public static String getName(Integer code) {
        // Null or unlisted keys, e.g. 6, match nothing and yield null.
        Optional<PlatformFinanceAliPayEnum> platformBusinessOptional = Arrays.stream(PlatformFinanceAliPayEnum.values()).filter(i -> i.getKey().equals(code)).findFirst();
        return platformBusinessOptional.isPresent() ? platformBusinessOptional.get().getValue() : null;
    }

    public static Map<String, Integer> getAllTypes() {
        List<PlatformFinanceAliPayEnum> list = Arrays.asList(PlatformFinanceAliPayEnum.values());
        // Collections.sort reorders the list view in place, which only rearranges the array copy
        // values() produced.
        Collections.sort(list, Comparator.comparingInt(chanType -> chanType.sort));
        // Inserting into a LinkedHashMap preserves that order, giving 交易=1 first and 未知=99 last.
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getValue(), item.getKey()), Map::putAll);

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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
