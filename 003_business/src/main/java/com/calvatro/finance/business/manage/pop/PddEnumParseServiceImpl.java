/*
 * Maps Pinduoduo flow business-type and billing-type names to enum integer values, using static
 * maps that are built on first use and then reused. getBusinessType tries the plain name, then the
 * name with a "01" prefix, then falls back to UNKNOWN. getFinanceType tries the finance map and
 * falls back to UNKNOWN. Each map is filled in ascending sort order and shared by all instances
 * through static fields.
 */
package com.calvatro.finance.business.manage.pop;

import com.calvatro.finance.model.enums.channel.PddFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PddFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Service;

@Service
public class PddEnumParseServiceImpl extends ChannelEnumParseAbstractService<PddFlowBusinessTypeEnum, PddFlowFinanceTypeEnum> {

    /**
     * Enum name to value for business types; empty until getAllBusinessTypes first runs.
     */
    private static Map<String, Integer> businessMap = new HashMap<>();
    /**
     * Same as businessMap but with "01" before each name; filled on the first getBusinessType
     * call.
     */
    private static Map<String, Integer> businessPrefixMap = new HashMap<>();
    /**
     * Enum name to value for finance types; empty until getAllFinanceTypes first runs.
     */
    private static Map<String, Integer> financeMap = new HashMap<>();

    /**
     * 获取业务类型
     */
    @Override
    public Integer getBusinessType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        Map<String, Integer> businessHashMap = getAllBusinessTypes(); // 不带前缀的map
        // Built only once, since the map stays non-empty after the first call.
        if (businessPrefixMap.isEmpty()) {
            String businessPrefix = "01";
            businessPrefixMap = getAllTypesMap(businessPrefix); // 带前缀的map：01xxx
        }

        String businessType = channelActualPayFlowPO.getBusinessType();
        // Returns the first hit: "收入" matches the plain map, "01收入" matches only the prefixed map,
        // and anything else gives UNKNOWN's value.
        return ObjectUtils.firstNonNull(
                businessHashMap.get(businessType), // 匹配不带前缀的类型
                businessPrefixMap.get(businessType), // 匹配带前缀的类型
                PddFlowBusinessTypeEnum.UNKNOWN.getValue() // 没有匹配到
        );
    }

    /**
     * 获取财务类型
     */
    @Override
    public Integer getFinanceType(ChannelActualPayFlowPO channelActualPayFlowPO) {
        Map<String, Integer> financeHashMap = getAllFinanceTypes();
        String billingType = channelActualPayFlowPO.getBillingType();
        // An unknown or null billing type gives UNKNOWN's value.
        return ObjectUtils.defaultIfNull(
                financeHashMap.get(billingType),   // 匹配不到就返回未知
                PddFlowFinanceTypeEnum.UNKNOWN.getValue()
        );
    }

    public Map<String, Integer> getAllFinanceTypes() {
        // Built lazily; with a LinkedHashMap, iteration follows ascending sort. If two items share
        // a name, the later one's value overwrites the earlier one.
        if (financeMap.isEmpty()) {
            List<PddFlowFinanceTypeEnum> list = Arrays.asList(PddFlowFinanceTypeEnum.values());
            list.sort(Comparator.comparingInt(PddFlowFinanceTypeEnum::getSort)); // 按sort升序
            financeMap = list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item.getValue()), Map::putAll);
        }
        return financeMap;
    }

    public Map<String, Integer> getAllBusinessTypes() {
        // Same lazy build as the finance map, but over the business-type enum.
        if (businessMap.isEmpty()) {
            List<PddFlowBusinessTypeEnum> list = Arrays.asList(PddFlowBusinessTypeEnum.values());
            list.sort(Comparator.comparingInt(PddFlowBusinessTypeEnum::getSort));
            businessMap = list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getName(), item.getValue()), Map::putAll);
        }
        return businessMap;
    }

    /**
     * 对流水类型科目名称加前缀 ： 收入 -》 01收入
     *
     * @param key 前缀
     * @return
     */
    public Map<String, Integer> getAllTypesMap(String key) {
        List<PddFlowBusinessTypeEnum> list = Arrays.asList(PddFlowBusinessTypeEnum.values());
        list.sort(Comparator.comparingInt(PddFlowBusinessTypeEnum::getSort));
       // Prefixes every enum name with the key, so with "01" the name "收入" becomes "01收入", and
       // maps it to the item's value.
       return list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(key + item.getName(), item.getValue()), Map::putAll);


    }
}
