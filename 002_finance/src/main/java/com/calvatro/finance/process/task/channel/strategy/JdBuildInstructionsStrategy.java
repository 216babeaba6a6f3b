/*
 * JD variant that keeps every base stage except the pullChannelOmsBill job. of() hands out one
 * lazily created shared instance.
 */
package com.calvatro.finance.process.task.channel.strategy;

import java.util.HashSet;
import java.util.Set;

/**
 * JdChannelCheck
 *
 */
public class JdBuildInstructionsStrategy extends AbstractBuildInstructionsStrategy {

    private static JdBuildInstructionsStrategy strategy;

    @Override
    public Set<String> getFilterInstructions() {
        Set<String> filterInstructions = new HashSet<>(2);
        filterInstructions.add("pullChannelOmsBill");
        return filterInstructions;
    }

    public static synchronized JdBuildInstructionsStrategy of(){
        if(strategy == null){
            strategy = new JdBuildInstructionsStrategy();
        }
        return strategy;
    }
}
