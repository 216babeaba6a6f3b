/*
 * Pulls payment flows for every platform parameter in the request concurrently, then compensates
 * the actual paid amount for each platform, and waits for all tasks before returning. The caller's
 * SystemContext maps are captured on the calling thread. Each async task installs them on its
 * worker thread and restores that thread's previous maps afterwards. Each task is wrapped for
 * SkyWalking tracing. The futures are then awaited in submission order, and the first failure
 * found is rethrown as a RuntimeException. An empty parameter list starts no tasks and returns at
 * once.
 */
package com.calvatro.finance.process.task.platform.instruction;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.process.task.BaseInstruction;
import com.calvatro.finance.service.platform.PlatformPayFlowService;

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

@Component
public class PlatformPayFlowBillPullInstruction extends BaseInstruction<PlatformBaseParamDTO> {

    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private PlatformPayFlowService platformPayFlowService;

    @MethodLog
    @Override
    public void process(PlatformBaseParamDTO dto) throws RuntimeException {
        logger.info("-----PlatformPayFlowBillPullInstruction pull begin, {}-----", dto);
        List<PlatformParamDTO> channelParamList = dto.getPlatformParamList();
        List<CompletableFuture<Boolean>> listFuture = new ArrayList<>();
        // These maps are read here on the calling thread because worker threads do not see the
        // caller's context on their own.
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Map<String, String> contextMaps = SystemContext.getContextMap();
        //每个平台参数异步执行
        for (PlatformParamDTO platformParamDTO : channelParamList) {
            // Within one platform, the pull finishes before the compensation starts, because both
            // run in sequence in the same supplier; across platforms, no order is kept.
            Supplier<Boolean> supplier = () -> {
                Map<String, List<String>> previousExtContextMap = SystemContext.getExtContextMap();
                Map<String, String> previousContextMap = SystemContext.getContextMap();
                SystemContext.setExtContextMap(extContextMap);
                SystemContext.setContextMap(contextMaps);
                try {
                Long begin = System.nanoTime();
                logger.info("-----开始执行平台拉取流水指令 pull begin:{}, 参数:{}-----", begin, platformParamDTO);
                //拉取支付流水
                platformPayFlowService.pull(dto,platformParamDTO);
                //补偿实际支付金额
                platformPayFlowService.compensateActualPay(dto,platformParamDTO);
                logger.info("-----平台拉取流水指令结束  :耗时{}, 参数:{}-----", FinDateTimeUtils.convertSeconds(System.nanoTime(), begin), platformParamDTO);
                return true;
                } finally {
                    SystemContext.setExtContextMap(previousExtContextMap);
                    SystemContext.setContextMap(previousContextMap);
                }
            };
            //Supplier预置埋点
            SupplierWrapper<Boolean> wrapper = SupplierWrapper.of(supplier);
            // No executor is given, so the tasks run on the common ForkJoinPool, and the number
            // running in parallel is bounded by that pool.
            CompletableFuture<Boolean> future = CompletableFuture.supplyAsync(wrapper);
            listFuture.add(future);
        }
        for(Future<Boolean> future: listFuture){
            try {
                // Blocks until this task ends; if it fails, the loop throws before later futures
                // are awaited, though those tasks keep running.
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                String localeErrMessage = "多线程执行拉取任务出现异常:"+e.getMessage();
                RuntimeException ex = new RuntimeException(localeErrMessage);
                // ExecutionException wraps the task's own exception, so the cause's stack trace
                // points at the failing pull; an exception without a cause uses its own trace.
                Throwable source = e.getCause() != null ? e.getCause() : e;
                ex.setStackTrace(source.getStackTrace());
                throw ex;
            }

        }
    }
}
