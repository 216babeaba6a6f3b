/*
 * Pinduoduo variant that removes only pullChannelOmsBill from the base stages. It uses a lazily
 * created shared instance returned by of().
 */
package com.calvatro.finance.process.task.channel.strategy;

import java.util.HashSet;
import java.util.Set;

/**
 * PddChannelCheck 拼多多渠道对账 生成指令
 *
 */
public class PddBuildInstructionsStrategy extends AbstractBuildInstructionsStrategy {

    private static PddBuildInstructionsStrategy strategy;

    @Override
    public Set<String> getFilterInstructions() {
        Set<String> filterInstructions = new HashSet<>(2);
        filterInstructions.add("pullChannelOmsBill");
        return filterInstructions;
    }

    public static synchronized PddBuildInstructionsStrategy of(){
        if(strategy == null){
            strategy = new PddBuildInstructionsStrategy();
        }
        return strategy;
    }
}
