package com.calvatro.finance.process.task.channel;

import com.calvatro.finance.model.enums.ChannelTaskTypeEnum;

import java.util.List;

/**
 * 渠道对账，拉取数据，对账等流程编排
 */
public interface ChannelBuildInstructionsStrategy {

    /**
     * 构建指令执行顺序，二维集合第一层，按照顺序执行，第二层按照多线程执行
     *
     * @param channelTaskTypeEnum
     * @return 指令执行顺序
     */
    List<List<String>> buildInstructions(ChannelTaskTypeEnum channelTaskTypeEnum);
}
