/*
 * Builds the report business-type map directly from every PddFlowBusinessTypeEnum constant, keyed
 * by value with the name as the entry.
 */
package com.calvatro.finance.process.task.channel.bean;

import com.calvatro.finance.model.enums.channel.PddFlowBusinessTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelReport;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class PddChannelReport implements ChannelReport {

    @Override
    public Map<Integer, String> getChannelBusinessType() {
        // Collectors.toMap throws IllegalStateException if two constants share a value, and
        // NullPointerException if any name is null.
        return Arrays.stream(PddFlowBusinessTypeEnum.values()).collect(Collectors.toMap(item -> item.getValue(),item ->item.getName()));
    }

}
