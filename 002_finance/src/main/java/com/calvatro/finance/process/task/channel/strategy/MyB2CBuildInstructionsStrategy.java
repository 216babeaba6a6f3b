/*
 * MyB2C variant that keeps all base stages unchanged and adds no pre-stage. A private constructor
 * makes of() the only source of an instance.
 */
package com.calvatro.finance.process.task.channel.strategy;

import java.util.Set;

/**
 * MyB2CChannelCheck
 *
 */
public class MyB2CBuildInstructionsStrategy extends AbstractBuildInstructionsStrategy {

    private static MyB2CBuildInstructionsStrategy strategy;

    @Override
    public Set<String> getFilterInstructions() {
        // Returning null makes filter return the base stages with nothing removed.
        return null;
    }

    public static synchronized MyB2CBuildInstructionsStrategy of(){
        if(strategy == null){
            strategy = new MyB2CBuildInstructionsStrategy();
        }
        return strategy;
    }

    private MyB2CBuildInstructionsStrategy() {
    }
}
