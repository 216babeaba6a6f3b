package com.calvatro.finance.web.support;

import com.xxl.job.core.biz.ExecutorBiz;
import com.xxl.job.core.biz.model.LogResult;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.biz.model.TriggerParam;
import com.xxl.rpc.remoting.invoker.call.CallType;
import com.xxl.rpc.remoting.invoker.reference.XxlRpcReferenceBean;
import com.xxl.rpc.remoting.invoker.route.LoadBalance;
import com.xxl.rpc.remoting.net.impl.netty_http.client.NettyHttpClient;
import com.xxl.rpc.serialize.impl.HessianSerializer;

import java.util.concurrent.atomic.AtomicLong;

import org.springframework.core.env.Environment;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Runs a job handler the way the xxl-job 2.1.2 scheduler does: an {@link ExecutorBiz} proxy of xxl-rpc
 * (netty http + hessian) calls {@code run} on the executor at 127.0.0.1:{@code finance.job.executor.port}
 * ({@code /run}), then reads the job's log through the executor until the run has ended.
 */
public final class XxlJobTrigger {

    private static final AtomicLong LOG_IDS = new AtomicLong(System.currentTimeMillis() % 1000000000L * 100);

    private final ExecutorBiz executorBiz;

    public XxlJobTrigger(Environment env) throws Exception {
        XxlRpcReferenceBean reference = new XxlRpcReferenceBean();
        reference.setClient(NettyHttpClient.class);
        reference.setSerializer(HessianSerializer.class);
        reference.setCallType(CallType.SYNC);
        reference.setLoadBalance(LoadBalance.ROUND);
        reference.setIface(ExecutorBiz.class);
        reference.setTimeout(10000);
        reference.setAddress("http://127.0.0.1:" + env.getRequiredProperty("finance.job.executor.port") + "/run");
        reference.setAccessToken(env.getProperty("finance.job.access-token"));
        this.executorBiz = (ExecutorBiz) reference.getObject();
    }

    /**
     * Triggers the handler with the parameter and waits (at most ~30 s) until the executor's log of the
     * run says it ended; returns that log.
     */
    public String run(String handler, String param) throws Exception {
        long logId = LOG_IDS.incrementAndGet();
        long logDateTime = System.currentTimeMillis();
        TriggerParam trigger = new TriggerParam();
        trigger.setJobId((int) (logId % 100000000L));
        trigger.setExecutorHandler(handler);
        trigger.setExecutorParams(param);
        trigger.setExecutorBlockStrategy("SERIAL_EXECUTION");
        trigger.setLogId(logId);
        trigger.setLogDateTime(logDateTime);
        trigger.setGlueType("BEAN");
        trigger.setBroadcastIndex(0);
        trigger.setBroadcastTotal(1);
        ReturnT<String> accepted = executorBiz.run(trigger);
        assertThat(accepted.getCode()).as("trigger of %s: %s", handler, accepted.getMsg()).isEqualTo(ReturnT.SUCCESS_CODE);

        String log = "";
        for (int i = 0; i < 300 && !log.contains("xxl-job job execute end"); i++) {
            Thread.sleep(100);
            ReturnT<LogResult> result = executorBiz.log(logDateTime, logId, 1);
            if (result.getContent() != null && result.getContent().getLogContent() != null) {
                log = result.getContent().getLogContent();
            }
        }
        assertThat(log).as("log of %s", handler).contains("xxl-job job execute end");
        return log;
    }
}
