/*
 * Maps each supported channel code to its instruction-building strategy. The map is filled once,
 * at class load, with six strategies obtained from each strategy's of() method. getStrategy
 * rejects a null or blank code. Any other code is looked up exactly as given, and an unregistered
 * code returns null.
 */
package com.calvatro.finance.process.task.channel;

import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.process.task.channel.strategy.DouyinBuildInstructionsStrategy;
import com.calvatro.finance.process.task.channel.strategy.JdBuildInstructionsStrategy;
import com.calvatro.finance.process.task.channel.strategy.KuaishouBuildInstructionsStrategy;
import com.calvatro.finance.process.task.channel.strategy.MyB2CBuildInstructionsStrategy;
import com.calvatro.finance.process.task.channel.strategy.PddBuildInstructionsStrategy;
import com.calvatro.finance.process.task.channel.strategy.TmallBuildInstructionsStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道对账，拉取数据，对账等流程编排策略工厂
 */
public class ChannelBuildInstructionsStrategyFactory {

    /**
     * Written only in the static block and read-only afterwards, so concurrent reads through
     * getStrategy need no locking.
     */
    private static final Map<String, ChannelBuildInstructionsStrategy> strategyMap = new HashMap<>(4);

    static {
        strategyMap.put(ChannelEnum.MYBX_B2C.getCode(), MyB2CBuildInstructionsStrategy.of());
        strategyMap.put(ChannelEnum.JD.getCode(), JdBuildInstructionsStrategy.of());
        strategyMap.put(ChannelEnum.PDD.getCode(), PddBuildInstructionsStrategy.of());
        strategyMap.put(ChannelEnum.TMALL.getCode(), TmallBuildInstructionsStrategy.of());

        strategyMap.put(ChannelEnum.DOUYIN.getCode(), DouyinBuildInstructionsStrategy.of());
        strategyMap.put(ChannelEnum.KUAISHOU.getCode(), KuaishouBuildInstructionsStrategy.of());
    }

    public static ChannelBuildInstructionsStrategy getStrategy(String channelCode) {
        if (channelCode == null || channelCode.trim().length() == 0) {
            throw new IllegalArgumentException("channelCode 不能为空");
        }

        // The lookup uses the untrimmed code, so a code with surrounding whitespace passes the
        // blank check but finds no strategy.
        return strategyMap.get(channelCode);
    }

}
