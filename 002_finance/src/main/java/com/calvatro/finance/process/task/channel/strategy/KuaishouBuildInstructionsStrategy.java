/*
 * Kuaishou variant that removes the ERP, OMS, offline-sync, freight and check jobs. It adds a
 * pre-stage that pulls actual flow and wallet flow.
 */
package com.calvatro.finance.process.task.channel.strategy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * KuaiShouChannelCheck 快手渠道 生成指令
 *
 */
@Component
public class KuaishouBuildInstructionsStrategy extends AbstractBuildInstructionsStrategy {

    private static KuaishouBuildInstructionsStrategy strategy;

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
        // Both names form one single pre-stage placed ahead of the payment-flow pull stage, rather
        // than two separate stages.
        return Arrays.asList("prePullActualFlow", "pullWalletFlow");
    }

    public static synchronized KuaishouBuildInstructionsStrategy of() {
        if (strategy == null) {
            strategy = new KuaishouBuildInstructionsStrategy();
        }
        return strategy;
    }
}
