/*
 * Pulls channel repayment flow for every channel entry of the parameter DTO in parallel and waits
 * for all of them. Each entry becomes one CompletableFuture. Its task puts the caller's
 * SystemContext maps on the worker thread, calls pull, then always generates and compensates the
 * actual pay bill, and finally restores the worker's earlier context. The caller then joins the
 * futures in order and turns the first failure it meets into a RuntimeException.
 */
package com.calvatro.finance.process.task.channel.instruction;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.annotation.ErrorMessage;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.service.channel.ChannelPayFlowService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.SupplierWrapper;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 拉取-渠道回款流水指令
 *
 */
@Component
public class PullChannelPayFlowBillInstruction extends BaseInstruction<ChannelBaseParamDTO> {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private ChannelPayFlowService channelPayFlowService;

    @Override
    @MethodLog
    @ErrorMessage
    public void process(final ChannelBaseParamDTO dto) throws RuntimeException {
        logger.info("-----PullChannelPayFlowBillInstruction pull begin, {}-----", dto);
        List<ChannelParamDTO> channelParamList = dto.getChannelParamList();

        List<CompletableFuture<Boolean>> listFuture = new ArrayList<>();

        // Captured here on the calling thread, because the tasks below run on pool threads and
        // read these maps from the closure.
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Map<String, String> contextMaps = SystemContext.getContextMap();

        for (ChannelParamDTO channelParamDTO: channelParamList) {
            // 多线程单渠道处理
            Supplier<Boolean> supplier = () -> {
                // Pool threads do not inherit the caller's context, so it is set again at the
                // start of every task.
                // The thread's previous context is put back when the task ends.
                Map<String, List<String>> previousExtContextMap = SystemContext.getExtContextMap();
                Map<String, String> previousContextMaps = SystemContext.getContextMap();
                SystemContext.setExtContextMap(extContextMap);
                SystemContext.setContextMap(contextMaps);
                try {
                    Long begin = System.nanoTime();
                    logger.info("-----开始执行渠道拉取流水指令 pull begin:{}, 参数:{}-----", begin, channelParamDTO);
                    try {
                        // generateChannelActualPayBill and compensateActualPayBill sit in the
                        // finally block, so they follow pull even when it throws. The pull
                        // exception still reaches the future unless one of those two calls throws
                        // first and replaces it.
                        channelPayFlowService.pull(dto, channelParamDTO);
                    } finally {
                        channelPayFlowService.generateChannelActualPayBill(dto, channelParamDTO);
                        channelPayFlowService.compensateActualPayBill(dto, channelParamDTO);
                    }
                    // convertSeconds gets the end nanoTime first and the start second, giving the
                    // duration of this task alone.
                    logger.info("-----渠道拉取流水指令结束  :耗时{}, 参数:{}-----", FinDateTimeUtils.convertSeconds(System.nanoTime(), begin), channelParamDTO);
                    return true;
                } finally {
                    SystemContext.setExtContextMap(previousExtContextMap);
                    SystemContext.setContextMap(previousContextMaps);
                }
            };
            // The SkyWalking wrapper lets the calling thread's trace continue into the task;
            // supplyAsync with no executor runs it on the common ForkJoinPool.
            SupplierWrapper<Boolean> wrapper = SupplierWrapper.of(supplier);
            CompletableFuture<Boolean> future = CompletableFuture.supplyAsync(wrapper);
            listFuture.add(future);

        }
        // Joins in submission order. When one future fails, its ExecutionException is rethrown at
        // once and later futures are not waited on, though their tasks keep running.
        for (Future<Boolean> future : listFuture) {
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
