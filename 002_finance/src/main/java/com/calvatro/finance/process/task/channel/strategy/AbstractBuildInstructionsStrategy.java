/*
 * Builds the ordered stage list for a channel task, where each inner list is one stage of job
 * names. buildInstructions takes the base stages chosen by task type and places the subclass's
 * pre-stage in front. It then removes the job names the subclass filters out and drops any stage
 * left empty. Subclasses shape the result only by overriding getPreInstructions and
 * getFilterInstructions, whose null defaults leave the base stages unchanged.
 */
package com.calvatro.finance.process.task.channel.strategy;

import com.calvatro.finance.model.enums.ChannelTaskTypeEnum;
import com.calvatro.finance.process.task.channel.ChannelBuildInstructionsStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * 渠道统一作业框架 /生成指令
 *
 */
@Component
public abstract class AbstractBuildInstructionsStrategy implements ChannelBuildInstructionsStrategy {

    /**
     * 生成子作业的正常流程
     */
    @Override
    public List<List<String>> buildInstructions(ChannelTaskTypeEnum channelTaskTypeEnum) {
        //构建全部作业
        List<List<String>> instructionNames = buildAllInstructions(channelTaskTypeEnum);

        // 需要在统一作业之前执行的任务
        List<String> toPres = getPreInstructions();

        // Pre-instructions are added before filtering, so a name that is both a pre-instruction
        // and a filtered name is removed again.
        instructionNames = addPre(instructionNames, toPres);

        // 需要过滤的任务
        Set<String> filterInstructions = getFilterInstructions();

        return filter(instructionNames, filterInstructions);
    }

    private List<List<String>> addPre(List<List<String>> instructionNames, List<String> toPres) {
        if (CollectionUtils.isEmpty(toPres)) {
            return instructionNames;
        }

        // The whole pre list becomes one new first stage. For example, Douyin's
        // [prePullActualFlow] in front of the three All stages gives four stages.
        List<List<String>> result = new ArrayList<>(instructionNames.size());
        result.add(toPres);
        result.addAll(instructionNames);

        return result;
    }

    private List<List<String>> filter(List<List<String>> instructionNames,
                                      Set<String> toFilters) {
        if (CollectionUtils.isEmpty(toFilters)) {
            return instructionNames;
        }
        // Filtering works stage by stage and drops stages that end up empty. For example, CHECK
        // with Douyin's filter loses the freight and check stages completely and keeps only
        // pullChannelPayFlowBill in the pull stage, giving [prePullActualFlow],
        // [pullChannelPayFlowBill].
        return instructionNames.stream()
                .map(list -> list.stream().filter(item -> !toFilters.contains(item))
                        .collect(Collectors.toList()))
                .filter(CollectionUtils::isNotEmpty)
                .collect(Collectors.toList());
    }


    /**
     * 作业前的任务
     */
    public List<String> getPreInstructions() {
        // null means there is no pre-stage, and addPre then returns the stages as they are.
        return null;
    }

    /**
     * 过滤掉的任务
     */
    public Set<String> getFilterInstructions() {
        // null means nothing is filtered, and filter returns the stages as they are.
        return null;
    }

    /**
     * 构建全部作业
     *
     * @param channelTaskTypeEnum
     */
    public List<List<String>> buildAllInstructions(ChannelTaskTypeEnum channelTaskTypeEnum) {
        // ChannelTaskTypeEnum 决定渠道对账类型 还有中间作业(增加，移除，顺序调整等)
        List<List<String>> instructionNames = new ArrayList<>(4);
        // Switching on a null task type throws a NullPointerException here.
        switch (channelTaskTypeEnum) {
            // 拉取、运费、对账、结算、报表
            case All:
                instructionNames.add(Arrays.asList("pullChannelPayFlowBill", "pullChannelErpBill", "pullChannelOmsBill",
                        "syncOfflineActualBill"));
                instructionNames.add(Collections.singletonList("channelFreightBill"));
                instructionNames.add(Arrays.asList("channelCheck", "channelSettlement", "channelReport"));
                break;
            // 拉取、运费、对账
            case CHECK:
                instructionNames.add(Arrays.asList("pullChannelPayFlowBill", "pullChannelErpBill", "pullChannelOmsBill",
                        "syncOfflineActualBill"));
                instructionNames.add(Collections.singletonList("channelFreightBill"));
                instructionNames.add(Arrays.asList("channelCheck"));
                break;
            // 拉取、结算
            case SETTLEMENT:
                instructionNames.add(Collections.singletonList("pullChannelPayFlowBill"));
                instructionNames.add(Arrays.asList("channelSettlement"));
                break;
            // Any other task type yields an empty list, to which only a pre-stage can still be
            // added.
            default:
                break;
        }
        return instructionNames;
    }
}
