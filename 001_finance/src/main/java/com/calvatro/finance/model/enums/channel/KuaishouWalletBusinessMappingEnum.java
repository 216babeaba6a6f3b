/*
 * Maps Kuaishou wallet record codes to KuaishouFlowBusinessTypeEnum constants; each code is an
 * upper-case name string identical to its constant identifier. getAllEnum indexes the constants by
 * that code in sort order, and getKuaishouFlowBusinessTypeEnum then gives the business type for a
 * code. The mapping is many-to-one and partial: several codes share one type, and some codes map
 * to no type at all.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum KuaishouWalletBusinessMappingEnum {
    SETTLE("SETTLE",1,KuaishouFlowBusinessTypeEnum.PAYMENT_SETTLEMENT),
    /**
     * FUND_DEDUCT, FUND_DEDUCT_FAIL, FUND_TRANSFER and FUND_TRANSFER_FAIL pass null, so callers
     * that read the mapped type for these codes get null and must handle it.
     */
    FUND_DEDUCT("FUND_DEDUCT",2,null),
    FUND_DEDUCT_FAIL("FUND_DEDUCT_FAIL",3,null),
    FUND_DEDUCT_RETURN("FUND_DEDUCT_RETURN",4,KuaishouFlowBusinessTypeEnum.CAPITAL_DEDUCTION_AND_REFUND),
    FUND_UNFREEZE_DEDUCT("FUND_UNFREEZE_DEDUCT",5, KuaishouFlowBusinessTypeEnum.FUNDS_ARE_UNFROZEN_AND_DEDUCTED),
    /**
     * FUND_FREEZE, FUND_UNFREEZE and FUND_UNFREEZE_TEMPORARY all map to FUNDS_ARE_FROZEN_UNFROZEN,
     * so the freeze direction cannot be recovered from the mapped type.
     */
    FUND_FREEZE("FUND_FREEZE",6, KuaishouFlowBusinessTypeEnum.FUNDS_ARE_FROZEN_UNFROZEN),
    FUND_UNFREEZE("FUND_UNFREEZE",7, KuaishouFlowBusinessTypeEnum.FUNDS_ARE_FROZEN_UNFROZEN),
    FUND_UNFREEZE_TEMPORARY("FUND_UNFREEZE_TEMPORARY",8, KuaishouFlowBusinessTypeEnum.FUNDS_ARE_FROZEN_UNFROZEN),
    WITHDRAW("WITHDRAW",9,KuaishouFlowBusinessTypeEnum.WITHDRAW),
    WITHDRAW_FAIL("WITHDRAW_FAIL",10,KuaishouFlowBusinessTypeEnum.WITHDRAW_FAIL),
    FUND_TRANSFER("FUND_TRANSFER",11,null),
    FUND_TRANSFER_FAIL("FUND_TRANSFER_FAIL",12,null),
    MARGIN_SETTLE("MARGIN_SETTLE",13,KuaishouFlowBusinessTypeEnum.SETTLEMENT_OF_DIFFERENCE),
    SUBSIDY_RETURN("SUBSIDY_RETURN",14, KuaishouFlowBusinessTypeEnum.SUBSIDY_RETURN),
    SUBSIDY_RETURN_FAIL("SUBSIDY_RETURN_FAIL",15,KuaishouFlowBusinessTypeEnum.SUBSIDY_RETURN_FAIL),
    COMMISSION_RETURN("COMMISSION_RETURN",16, KuaishouFlowBusinessTypeEnum.COMMISSION_RETURN),
    REFUND("REFUND",17, KuaishouFlowBusinessTypeEnum.REFUND),
    REFUND_FAIL("REFUND_FAIL",18, KuaishouFlowBusinessTypeEnum.REFUND_FAIL),
    ;

    private String name;

    private Integer sort;

    private KuaishouFlowBusinessTypeEnum kuaishouFlowBusinessTypeEnum;


    /**
     * Returns a LinkedHashMap from code to constant, ordered by sort 1 to 18. For example, the key
     * WITHDRAW gives the constant with sort 9, whose mapped type is WITHDRAW with value 112. The
     * codes are distinct, so every constant gets its own entry.
     */
    public static Map<String, KuaishouWalletBusinessMappingEnum> getAllEnum() {
        List<KuaishouWalletBusinessMappingEnum> list = Arrays.asList(KuaishouWalletBusinessMappingEnum.values());
        list.sort(Comparator.comparingInt(KuaishouWalletBusinessMappingEnum::getSort));
        return list.stream().collect(
                LinkedHashMap::new,
                (map, item) ->{ map.put(item.getName(), item);},
                Map::putAll
        );
    }


    KuaishouWalletBusinessMappingEnum(String name, Integer sort, KuaishouFlowBusinessTypeEnum kuaishouFlowBusinessTypeEnum) {
        this.name = name;
        this.sort = sort;
        this.kuaishouFlowBusinessTypeEnum = kuaishouFlowBusinessTypeEnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public KuaishouFlowBusinessTypeEnum getKuaishouFlowBusinessTypeEnum() {
        return kuaishouFlowBusinessTypeEnum;
    }

    public void setKuaishouFlowBusinessTypeEnum(KuaishouFlowBusinessTypeEnum kuaishouFlowBusinessTypeEnum) {
        this.kuaishouFlowBusinessTypeEnum = kuaishouFlowBusinessTypeEnum;
    }
}
