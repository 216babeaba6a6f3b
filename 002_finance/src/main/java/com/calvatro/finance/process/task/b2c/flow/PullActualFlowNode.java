/*
 * Pulls actual payment flows for the code carried in the request, taking one of two paths. A
 * platform code uses the platform parameters already on the DTO and runs a pull followed by an
 * actual-pay compensation for each parameter. Any other code gets a ChannelBaseParamDTO built by
 * erpPaymentChainService and runs only a pull for each channel parameter. On both paths, each
 * parameter becomes its own CompletableFuture. The caller's SystemContext maps are captured once
 * and installed inside every task. The node then waits on all tasks and turns the first failure it
 * meets into a RuntimeException.
 */
package com.calvatro.finance.process.task.b2c.flow;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.service.b2c.ErpPaymentChainService;
import com.calvatro.finance.service.channel.ChannelPayFlowService;
import com.calvatro.finance.service.platform.PlatformPayFlowService;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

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
import org.slf4j.LoggerFactory;

@LiteflowComponent("pullActualFlowNode")
public class PullActualFlowNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Resource
    private ErpPaymentChainService erpPaymentChainService;

    @Resource
    private ChannelPayFlowService channelPayFlowService;

    @Resource
    private PlatformPayFlowService platformPayFlowService;


    /**
     * The branch decides where the parameter list comes from. For platform codes it is read
     * directly from the DTO; for channel codes it is generated by erpPaymentChainService. That is
     * why only the channel path makes a service call before the fan-out.
     */
    @MethodLog
    @Override
    public void process() throws Exception {//任务开始
        logger.info("PullActualFlowComponent 业务处理");
        ErpPaymentChainDTO dto = this.getRequestData();
        logger.info("PullActualFlowComponent process ErpPaymentChainDTO:{}", JSONObject.toJSONString(dto));

//        准备channelBaseParamDTO
        if (dto.getPlatformCodeEnum().getIsPlatform()) {
            PlatformBaseParamDTO platformBaseParamDTO = dto.getPlatformBaseParamDTO();
            platformPullFlow(dto, platformBaseParamDTO);
        } else {
            ChannelBaseParamDTO channelBaseParamDTO = erpPaymentChainService.generateChannelBaseParamDTO(dto);
            channelPullFlow(channelBaseParamDTO);
        }
    }

    /**
     * Starts one asynchronous task per PlatformParamDTO and blocks until all of them finish. An
     * empty list starts nothing and returns at once.
     */
    private void platformPullFlow(ErpPaymentChainDTO dto, PlatformBaseParamDTO platformBaseParamDTO) {
        List<PlatformParamDTO> channelParamList = dto.getPlatformParamList();
        List<CompletableFuture<Boolean>> listFuture = new ArrayList<>();
        // Both maps are read here on the calling thread, so each task can install the same context
        // on whichever pool thread runs it.
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Map<String, String> contextMaps = SystemContext.getContextMap();
        for (PlatformParamDTO platformParamDTO : channelParamList) {
            //根据不同参数跑不同的task
            Supplier<Boolean> supplier = () -> {
                //线程执行时设置上下文
                FinBeanUtils.setContextMaps(extContextMap, contextMaps);
                // The start time is in nanoseconds; convertSeconds is later given the end time
                // first and this start time second to log the elapsed time.
                Long begin = System.nanoTime();
                logger.info("-----开始执行平台拉取流水指令 pull begin:{}, 参数:{}-----", begin, platformParamDTO);

                //        流水拉取
                platformPayFlowService.pull(platformBaseParamDTO, platformParamDTO);

                //补偿实际支付行数据
                platformPayFlowService.compensateActualPay(platformBaseParamDTO, platformParamDTO);
                logger.info("-----平台拉取流水指令结束  :耗时{}, 参数:{}-----", FinDateTimeUtils.convertSeconds(System.nanoTime(), begin), platformParamDTO);
                return true;
            };
            // With no executor argument, supplyAsync runs on the common ForkJoinPool.
            // SupplierWrapper.of wraps the supplier so the SkyWalking trace context follows it.
            CompletableFuture future = CompletableFuture.supplyAsync(SupplierWrapper.of(supplier));
            listFuture.add(future);
        }

        // Futures are awaited in the order they were submitted. The first one that fails throws
        // here, and the later futures are not waited on, but they are not cancelled either and
        // keep running.
        for (Future future : listFuture) {
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                // Re-set the interrupt flag so callers further up can still see that the thread
                // was interrupted.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                String localeErrMessage = "多线程执行拉取任务出现异常:" + e.getMessage();
                RuntimeException ex = new RuntimeException(localeErrMessage);
                // An ExecutionException wraps the exception thrown inside the task, so the stack
                // trace is taken from that cause and points at where the task failed. The message
                // still comes from the outer exception.
                ex.setStackTrace((e.getCause() != null ? e.getCause() : e).getStackTrace());
                throw ex;
            }
        }
    }

    /**
     * Same fan-out and wait as the platform path, but each task only pulls and does not
     * compensate. A failure is rethrown with the original exception kept as its cause.
     */
    private void channelPullFlow(ChannelBaseParamDTO channelBaseParamDTO) {
        List<ChannelParamDTO> channelParamList = channelBaseParamDTO.getChannelParamList();

        List<CompletableFuture<Boolean>> listFuture = new ArrayList<>();
//        用来管理线程的上下文信息
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Map<String, String> contextMaps = SystemContext.getContextMap();

        for (ChannelParamDTO channelParamDTO : channelParamList) {
            //根据不同参数跑不同的task
            Supplier<Boolean> supplier = () -> {
                //线程执行时设置上下文
                FinBeanUtils.setContextMaps(extContextMap, contextMaps);
                Long begin = System.nanoTime();
                logger.info("-----开始执行渠道拉取流水指令 pull begin:{}, 参数:{}-----", begin, channelParamDTO);

                //        流水拉取
                channelPayFlowService.pull(channelBaseParamDTO, channelParamDTO);
                logger.info("-----渠道拉取流水指令结束  :耗时{}, 参数:{}-----", FinDateTimeUtils.convertSeconds(System.nanoTime(), begin), channelParamDTO);

                return true;
            };
            CompletableFuture future = CompletableFuture.supplyAsync(SupplierWrapper.of(supplier));
            listFuture.add(future);
        }

        for (Future future : listFuture) {
            try {
                future.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
