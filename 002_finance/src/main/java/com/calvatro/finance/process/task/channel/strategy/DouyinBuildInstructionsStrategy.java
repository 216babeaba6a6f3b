/*
 * Douyin variant that adds a prePullActualFlow stage and removes the ERP, OMS, offline-sync,
 * freight and check jobs. For All, this leaves [prePullActualFlow], [pullChannelPayFlowBill] and
 * [channelSettlement, channelReport].
 */
package com.calvatro.finance.process.task.channel.strategy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * DouyinChannelCheck 抖音渠道 生成指令
 *
 */
@Component
public class DouyinBuildInstructionsStrategy extends AbstractBuildInstructionsStrategy {


    private static DouyinBuildInstructionsStrategy strategy;

    @Override
    public Set<String> getFilterInstructions() {
        Set<String> filterInstructions = new HashSet<>(8);
        filterInstructions.add("pullChannelErpBill");
        filterInstructions.add("pullChannelOmsBill");
        filterInstructions.add("syncOfflineActualBill");
        filterInstructions.add("channelFreightBill");
        filterInstructions.add("channelCheck");
        return filterInstructions;
    }

    @Override
    public List<String> getPreInstructions() {
        return Arrays.asList("prePullActualFlow");
    }

    public static synchronized DouyinBuildInstructionsStrategy of(){
        if(strategy == null){
            strategy = new DouyinBuildInstructionsStrategy();
        }
        return strategy;
    }
}
