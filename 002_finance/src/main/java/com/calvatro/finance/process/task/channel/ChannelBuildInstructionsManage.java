/*
 * Runs the ordered steps of a channel task. The strategy for the channel code returns groups of
 * instruction names, which are then optionally narrowed to the names the request lists. Each name
 * is mapped to a BaseInstruction bean found once, at class load. Groups run one after another.
 * Inside a group with several entries, instructions run concurrently and all are awaited before
 * the next group starts. The caller's SystemContext map is copied onto every thread that runs an
 * instruction.
 */
package com.calvatro.finance.process.task.channel;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.skywalking.apm.toolkit.trace.SupplierWrapper;
import org.slf4j.Logger;
import org.springframework.aop.support.AopUtils;

/**
 * 渠道核对任务指令管理
 */
public class ChannelBuildInstructionsManage {

    protected final static Logger logger = LogUtils.getLogger(ChannelBuildInstructionsManage.class);

    /**
     * Keyed by BaseInstruction.getInstruction(). A later bean with the same name overwrites an
     * earlier one. The map is filled once in the static block and only read afterwards.
     */
    private static final Map<String, BaseInstruction<ChannelBaseParamDTO>> allInstruction = new HashMap<>(8);

    static {
        Map<String, BaseInstruction> handlerMap = FinBeanUtils.getBeansOfType(BaseInstruction.class);
        handlerMap.values().forEach(instruction -> {
            // The target class is read through AopUtils so that a proxy does not hide the real
            // generic superclass. Only the direct superclass is checked, so an instruction is
            // registered only if that superclass is parameterized with ChannelBaseParamDTO as its
            // first argument.
            Type type = AopUtils.getTargetClass(instruction).getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0].equals(ChannelBaseParamDTO.class)) {
                allInstruction.put(instruction.getInstruction(), instruction);
            }
        });
    }

    public static void doInstructions(ChannelBaseParamDTO channelBaseParamDTO) throws Exception {
        ChannelBuildInstructionsStrategy strategy = ChannelBuildInstructionsStrategyFactory.getStrategy(channelBaseParamDTO.getChannelCode());
        List<List<String>> instructionNames = strategy.buildInstructions(channelBaseParamDTO.getChannelTaskTypeEnum());
        // Filtering happens before conversion, so only names that survive the filter are looked up
        // in allInstruction.
        instructionNames = filter(instructionNames, channelBaseParamDTO);
        doInstructions(convertInstructions(instructionNames), channelBaseParamDTO);
    }

    private static void doInstructions(List<List<BaseInstruction<ChannelBaseParamDTO>>> instructions, ChannelBaseParamDTO dto) throws Exception {
        // Captured on the calling thread so that async workers, which do not inherit it, can
        // install the same context.
        Map<String, String> contextMaps = SystemContext.getContextMap();

        for (List<BaseInstruction<ChannelBaseParamDTO>> list : instructions) {
            // A group can become empty when filter removes all of its names. It is then skipped
            // with a warning.
            if (list.isEmpty()) {
                logger.warn("待执行的指令集合为空");
                continue;
            }
            if (list.size() > 1) {
                List<Future<Boolean>> listFuture = new ArrayList<>();
                for (BaseInstruction<ChannelBaseParamDTO> baseInstruction : list) {
                    Supplier<Boolean> supplier = () -> doInstruction(baseInstruction, contextMaps, dto);
                    SupplierWrapper<Boolean> wrapper = SupplierWrapper.of(supplier);
                    // No executor is given, so tasks run on the common ForkJoinPool.
                    // SupplierWrapper carries the SkyWalking trace context into the async thread.
                    CompletableFuture<Boolean> future = CompletableFuture.supplyAsync(wrapper);
                    listFuture.add(future);
                }
                // Futures are awaited in submission order. The first failure is rethrown as a
                // plain Exception carrying the cause's stack trace, and the later futures in the
                // group are not awaited.
                for (Future<Boolean> future : listFuture) {
                    try {
                        future.get();
                    } catch (InterruptedException | ExecutionException e) {
                        if (e instanceof InterruptedException) {
                            // Restores the interrupt flag that future.get cleared, so code further
                            // up can still see the interruption.
                            Thread.currentThread().interrupt();
                        }
                        String localeErrMessage = "多线程执行拉取任务出现异常:" + e.getMessage();
                        Exception ex = new Exception(localeErrMessage);
                        ex.setStackTrace((e.getCause() != null ? e.getCause() : e).getStackTrace());
                        throw ex;
                    }
                }
            } else {
                // A single-entry group runs on the calling thread, without a future.
                doInstruction(list.get(0), contextMaps, dto);
            }
        }
    }

    /**
     * Keeps the grouping and order of the names. A name with no registered instruction becomes a
     * null entry in its group.
     */
    private static List<List<BaseInstruction<ChannelBaseParamDTO>>> convertInstructions(List<List<String>> instructionNames) {
        if (CollectionUtils.isEmpty(instructionNames)) return Collections.emptyList();
        return instructionNames.stream().map(names -> names.stream().map(allInstruction::get).collect(Collectors.toList())).collect(Collectors.toList());
    }

    /**
     * With no instructions in the request, the strategy's full plan is returned unchanged.
     * Otherwise each group keeps only the requested names, in the strategy's order. For example,
     * plan [[a],[b,c]] with request [c] gives [[],[c]]. Requested names that the plan lacks are
     * ignored.
     */
    private static List<List<String>> filter(List<List<String>> instructionNames, ChannelBaseParamDTO channelBaseParamDTO) {
        if (CollectionUtils.isEmpty(instructionNames)) return Collections.emptyList();
        List<String> paramInstructionNames = channelBaseParamDTO.getInstructions();
        if (CollectionUtils.isEmpty(paramInstructionNames)) return instructionNames;
        Set<String> paramInstructionNameSet = new HashSet<>(paramInstructionNames);
        return instructionNames.stream().map(names -> names.stream().filter(paramInstructionNameSet::contains).collect(Collectors.toList())).collect(Collectors.toList());
    }

    /**
     * Installs the captured context on the current thread before running, which matters on pool
     * threads. It returns true so that it fits a Supplier<Boolean>.
     */
    private static Boolean doInstruction(BaseInstruction<ChannelBaseParamDTO> instruction, Map<String, String> contextMaps, ChannelBaseParamDTO dto) {
        SystemContext.setContextMap(contextMaps);
        instruction.doInstruction(dto);
        return true;
    }
}
