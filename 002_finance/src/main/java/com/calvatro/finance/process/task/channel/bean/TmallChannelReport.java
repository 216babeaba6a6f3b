/*
 * Exposes the Tmall flow business types for channel reporting, as a map from each enum value to
 * its name.
 */
package com.calvatro.finance.process.task.channel.bean;

import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelReport;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class TmallChannelReport implements ChannelReport {

    @Override
    public Map<Integer, String> getChannelBusinessType(){
        // Collectors.toMap throws IllegalStateException if two enum constants share the same
        // value.
        return Arrays.stream(TmallFlowBusinessTypeEnum.values()).collect(Collectors.toMap(TmallFlowBusinessTypeEnum::getValue, TmallFlowBusinessTypeEnum::getName));
    }
}
