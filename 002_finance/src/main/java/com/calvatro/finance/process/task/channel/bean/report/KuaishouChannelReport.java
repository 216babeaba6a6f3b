/*
 * Builds an ordered business-type map from code to name out of KuaishouFlowBusinessTypeEnum. Only
 * constants whose bill type equals the FinCommonEnum.NORMAL key are kept, and they are ordered by
 * their sort number.
 */
package com.calvatro.finance.process.task.channel.bean.report;

import com.calvatro.finance.model.enums.channel.KuaishouFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.process.task.channel.ChannelReport;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class KuaishouChannelReport implements ChannelReport {

    @Override
    public Map<Integer, String> getChannelBusinessType() {
        List<KuaishouFlowBusinessTypeEnum> list = Arrays.asList(KuaishouFlowBusinessTypeEnum.values());
        // Constants with any other bill type are dropped here, before sorting.
        list = list.stream().filter(p -> p.getBillType().equals(FinCommonEnum.NORMAL.getKey())).collect(Collectors.toList());
        // Ascending by getSort: if one constant has sort 3 and another has sort 1, the sort-1
        // constant comes first in the result.
        list.sort(Comparator.comparingInt(KuaishouFlowBusinessTypeEnum::getSort));
        // A LinkedHashMap keeps the sorted order. If two kept constants share a value, the later
        // put replaces the name, but the key keeps its first position.
        return list.stream()
                .collect(LinkedHashMap::new,
                        (map, item) -> map.put(item.getValue(), item.getName()),
                        Map::putAll);
    }
}
