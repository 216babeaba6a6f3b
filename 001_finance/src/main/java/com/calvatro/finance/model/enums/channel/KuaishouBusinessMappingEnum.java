/*
 * Maps Kuaishou business labels, in a fixed display order, to KuaishouFlowBusinessTypeEnum
 * constants. Each constant's name matches the name of the type it points to. getAllEnum turns the
 * table into a label-to-type-value map ordered by sort, for callers that need the numeric type
 * code for a label.
 */
package com.calvatro.finance.model.enums.channel;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum KuaishouBusinessMappingEnum {
    ORDER_PAID("订单实付", 1, KuaishouFlowBusinessTypeEnum.ORDER_PAID),
    PLATFORM_SUBSIDY("平台补贴", 2, KuaishouFlowBusinessTypeEnum.PLATFORM_SUBSIDY),
    ANCHOR_SUBSIDY("主播补贴", 3, KuaishouFlowBusinessTypeEnum.ANCHOR_SUBSIDY),
    ORDER_REFUND("订单退款", 4, KuaishouFlowBusinessTypeEnum.ORDER_REFUND),
    TECHNICAL_SERVICE_FEE("技术服务费", 5, KuaishouFlowBusinessTypeEnum.TECHNICAL_SERVICE_FEE),
    TALENT_COMMISSION("达人佣金", 6, KuaishouFlowBusinessTypeEnum.TALENT_COMMISSION),
    LEADER_COMMISSION("团长佣金", 7, KuaishouFlowBusinessTypeEnum.LEADER_COMMISSION),
    QUICKER_COMMISSION("快赚客佣金", 8, KuaishouFlowBusinessTypeEnum.QUICKER_COMMISSION),
    SERVICE_PROVIDER_COMMISSION("服务商佣金", 9, KuaishouFlowBusinessTypeEnum.SERVICE_PROVIDER_COMMISSION),
    INSTALLMENT_FEE("分期手续费", 10, KuaishouFlowBusinessTypeEnum.INSTALLMENT_FEE)
    ;

    private String name;

    private Integer sort;

    private KuaishouFlowBusinessTypeEnum kuaishouFlowBusinessTypeEnum;


    /**
     * Builds a LinkedHashMap from name to the mapped type's value, inserted in ascending sort
     * order. For example, TECHNICAL_SERVICE_FEE with sort 5 adds the key 技术服务费 with value 5.
     * values() returns a new array on each call, so sorting the list leaves declaration order
     * untouched. The stream is sequential, so the Map::putAll combiner is not used.
     */
    public static Map<String, Integer> getAllEnum() {
        List<KuaishouBusinessMappingEnum> list = Arrays.asList(KuaishouBusinessMappingEnum.values());
        list.sort(Comparator.comparingInt(KuaishouBusinessMappingEnum::getSort));
        return list.stream().collect(
                LinkedHashMap::new,
                (map, item) ->{
                    // Each constant here has a non-null mapped type, so getValue() is reached
                    // without a null check; a null mapping set through the setter would throw at
                    // this call.
                    map.put(item.getName(), item.getKuaishouFlowBusinessTypeEnum().getValue());
                },
                Map::putAll
        );
    }


    KuaishouBusinessMappingEnum(String name, Integer sort, KuaishouFlowBusinessTypeEnum kuaishouFlowBusinessTypeEnum) {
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
