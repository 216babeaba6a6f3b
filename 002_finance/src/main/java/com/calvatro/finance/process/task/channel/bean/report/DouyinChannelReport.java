/*
 * Builds the report's business-type map from every DouyinFlowBusinessTypeEnum constant, keyed by
 * its value and mapped to its name.
 */
package com.calvatro.finance.process.task.channel.bean.report;

import com.calvatro.finance.model.enums.channel.DouyinFlowBusinessTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelReport;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class DouyinChannelReport implements ChannelReport {

    @Override
    public Map<Integer, String> getChannelBusinessType() {
        // Collectors.toMap throws IllegalStateException if two constants share a value, and the
        // map it returns has no defined iteration order.
        return Arrays.stream(DouyinFlowBusinessTypeEnum.values())
                .collect(Collectors.toMap(DouyinFlowBusinessTypeEnum::getValue, DouyinFlowBusinessTypeEnum::getName));
    }
}
