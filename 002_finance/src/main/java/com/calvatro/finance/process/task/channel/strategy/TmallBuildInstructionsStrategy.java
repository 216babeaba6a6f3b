/*
 * Tmall variant that removes only pullChannelOmsBill from the base stages. It uses a lazily
 * created shared instance returned by of().
 */
package com.calvatro.finance.process.task.channel.strategy;

import java.util.HashSet;
import java.util.Set;

/**
 * TmallChannelCheckL
 *
 */
public class TmallBuildInstructionsStrategy extends AbstractBuildInstructionsStrategy {


    private static TmallBuildInstructionsStrategy strategy;


    @Override
    public Set<String> getFilterInstructions() {
        Set<String> filterInstructions = new HashSet<>(2);
        filterInstructions.add("pullChannelOmsBill");
        return filterInstructions;
    }

    public static synchronized TmallBuildInstructionsStrategy of(){
        if(strategy == null){
            strategy = new TmallBuildInstructionsStrategy();
        }
        return strategy;
    }
}
