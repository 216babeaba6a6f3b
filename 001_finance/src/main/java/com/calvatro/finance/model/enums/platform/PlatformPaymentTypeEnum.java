/*
 * Accounting categories for platform payments, keyed 1 to 7 with display names and a sort weight
 * equal to the key. Offers key-to-name and key-to-constant lookups plus a key-to-name map in sort
 * order; unlike the name lookups, getAllTypes here is keyed by the integer.
 */
package com.calvatro.finance.model.enums.platform;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public enum PlatformPaymentTypeEnum {

    GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME(1, "货款回款及含税运费收入", 1),
    GOODS_PAYMENT_RETURN(2, "货款回款", 2),
    NON_BUSINESS_INCOME(3, "营业外收入", 3),
    WAIT_INVOICING_COST(4, "待开票费用", 4),
    INTEREST_INCOME(5, "利息收入", 5),
    OTHER_DUES(6, "其他应付款", 6),
    OTHER_RECEIVABLES(7, "其他应收款", 7);

    private Integer key;
    private String value;
    private Integer sort;

    private PlatformPaymentTypeEnum() {
    }

    private PlatformPaymentTypeEnum(Integer key, String value, Integer sort) {
        this.key = key;
        this.value = value;
        this.sort = sort;
    }

    public static String getName(Integer code) {
        Optional<PlatformPaymentTypeEnum> platformBusinessOptional = Arrays.stream(PlatformPaymentTypeEnum.values()).filter(i -> i.getKey().equals(code)).findFirst();
        // Null or unlisted keys, e.g. 8, give null.
        return platformBusinessOptional.isPresent() ? platformBusinessOptional.get().getValue() : null;
    }

    public static Map<Integer, String> getAllTypes() {
        List<PlatformPaymentTypeEnum> list = Arrays.asList(PlatformPaymentTypeEnum.values());
        // Sorting the Arrays.asList view rearranges only the array copy from values(), leaving
        // declaration order intact.
        Collections.sort(list, Comparator.comparingInt(chanType -> chanType.sort));
        // The LinkedHashMap keeps sort order, yielding {1=货款回款及含税运费收入, 2=货款回款, ..., 7=其他应收款}.
        return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getKey(), item.getValue()), Map::putAll);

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

    public static PlatformPaymentTypeEnum getByKey(Integer key) {
        // Reads the key field directly; a null key never matches because Integer.equals(null) is
        // false, so it returns null, just as an unknown key such as 8 does.
        Optional<PlatformPaymentTypeEnum> platformEnumOptional = Arrays.stream(PlatformPaymentTypeEnum.values()).filter(i -> i.key.equals(key)).findFirst();
        return platformEnumOptional.isPresent() ? platformEnumOptional.get() : null;
    }
}
