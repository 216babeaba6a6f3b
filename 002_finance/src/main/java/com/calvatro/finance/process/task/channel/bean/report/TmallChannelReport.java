/*
 * Builds the report's business-type map from every TmallFlowBusinessTypeEnum constant, keyed by
 * its value and mapped to its name.
 */
package com.calvatro.finance.process.task.channel.bean.report;

import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelReport;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class TmallChannelReport implements ChannelReport {

    @Override
    public Map<Integer, String> getChannelBusinessType() {
        // toMap throws IllegalStateException on a duplicate value, and the resulting map's
        // iteration order is not defined.
        return Arrays.stream(TmallFlowBusinessTypeEnum.values())
                .collect(Collectors.toMap(TmallFlowBusinessTypeEnum::getValue, TmallFlowBusinessTypeEnum::getName));
    }
}
