package com.calvatro.finance.web.payment;

import com.xxl.job.core.biz.ExecutorBiz;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.biz.model.TriggerParam;
import com.xxl.job.core.enums.ExecutorBlockStrategyEnum;
import com.xxl.job.core.glue.GlueTypeEnum;
import com.xxl.rpc.remoting.invoker.call.CallType;
import com.xxl.rpc.remoting.invoker.reference.XxlRpcReferenceBean;
import com.xxl.rpc.remoting.invoker.route.LoadBalance;
import com.xxl.rpc.remoting.net.impl.netty_http.client.NettyHttpClient;
import com.xxl.rpc.serialize.impl.HessianSerializer;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Runs a job handler the way the scheduler does: a trigger to the program's xxl-job executor, then waits
 * until the executor's job thread is idle again.
 */
public final class JobRunner {

    private JobRunner() {
    }

    public static void run(int executorPort, int jobId, String handler, String param) throws Exception {
        XxlRpcReferenceBean reference = new XxlRpcReferenceBean();
        reference.setClient(NettyHttpClient.class);
        reference.setSerializer(HessianSerializer.class);
        reference.setCallType(CallType.SYNC);
        reference.setLoadBalance(LoadBalance.ROUND);
        reference.setIface(ExecutorBiz.class);
        reference.setTimeout(5000);
        reference.setAddress("http://127.0.0.1:" + executorPort + "/");
        ExecutorBiz executor = (ExecutorBiz) reference.getObject();
        TriggerParam trigger = new TriggerParam();
        trigger.setJobId(jobId);
        trigger.setExecutorHandler(handler);
        trigger.setExecutorParams(param);
        trigger.setExecutorBlockStrategy(ExecutorBlockStrategyEnum.SERIAL_EXECUTION.name());
        trigger.setLogId(jobId);
        trigger.setLogDateTime(System.currentTimeMillis());
        trigger.setGlueType(GlueTypeEnum.BEAN.name());
        trigger.setBroadcastIndex(0);
        trigger.setBroadcastTotal(1);
        ReturnT<String> accepted = executor.run(trigger);
        assertThat(accepted.getCode()).as(accepted.getMsg()).isEqualTo(ReturnT.SUCCESS_CODE);
        long until = System.currentTimeMillis() + 30000;
        do {
            Thread.sleep(300);
        } while (executor.idleBeat(jobId).getCode() != ReturnT.SUCCESS_CODE && System.currentTimeMillis() < until);
        assertThat(executor.idleBeat(jobId).getCode()).as("job %s still running after 30 s", handler)
                .isEqualTo(ReturnT.SUCCESS_CODE);
    }
}
