package com.calvatro.finance.web.commission;

import com.calvatro.finance.web.support.ProgramTest;
import com.xxl.job.core.biz.ExecutorBiz;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.biz.model.TriggerParam;
import com.xxl.rpc.remoting.invoker.call.CallType;
import com.xxl.rpc.remoting.invoker.reference.XxlRpcReferenceBean;
import com.xxl.rpc.remoting.invoker.route.LoadBalance;
import com.xxl.rpc.remoting.net.impl.netty_http.client.NettyHttpClient;
import com.xxl.rpc.serialize.impl.HessianSerializer;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The commission jobs run as the scheduler runs them, through the job executor: the order status job
 * marks each logged status change of a known order handled (making an online order's commission lines, an offline
 * order's record) and leaves the others for a later run; the rule
 * job expires the effective rules past their end and makes the waiting rules whose start has come effective.
 */
@ProgramTest
@Sql("/data/commission/so-status-change.sql")
@Sql(scripts = "/data/commission/so-status-change-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class SaleCommissionJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Value("${finance.job.executor.port}")
    private int executorPort;

    private ReturnT<String> trigger(String handler, int logId) throws Exception {
        XxlRpcReferenceBean reference = new XxlRpcReferenceBean();
        reference.setClient(NettyHttpClient.class);
        reference.setSerializer(HessianSerializer.class);
        reference.setCallType(CallType.SYNC);
        reference.setLoadBalance(LoadBalance.ROUND);
        reference.setIface(ExecutorBiz.class);
        reference.setTimeout(5000);
        reference.setAddress("http://127.0.0.1:" + executorPort + "/");
        ExecutorBiz executor = (ExecutorBiz) reference.getObject();
        TriggerParam param = new TriggerParam();
        param.setJobId(logId);
        param.setLogId(logId);
        param.setLogDateTime(System.currentTimeMillis());
        param.setExecutorHandler(handler);
        param.setExecutorParams("");
        param.setExecutorBlockStrategy("SERIAL_EXECUTION");
        param.setGlueType("BEAN");
        return executor.run(param);
    }

    private String finStatus(long id) {
        return jdbc.queryForObject("SELECT fin_status FROM fin_mq_invoke_log WHERE id = ?", String.class, id);
    }

    @Test
    void theOrderStatusJobMarksTheChangesOfKnownOrdersHandled() throws Exception {
        assertThat(trigger("soStatusChangeTask", 9370001).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);

        for (int i = 0; i < 100 && ("1".equals(finStatus(9370001L)) || "1".equals(finStatus(9370006L)) || "1".equals(finStatus(9370007L))); i++) {
            Thread.sleep(200);
        }
        assertThat(finStatus(9370001L)).isEqualTo("2");
        // an online order's change (not 1020, operate 20) makes its commission lines from its items and rebates
        assertThat(finStatus(9370006L)).isEqualTo("2");
        assertThat(jdbc.queryForList("SELECT CONCAT(id, ' ', referral_code, ' ', referral_code_bind_user_id, ' ', order_status)"
                + " FROM stm_so_item WHERE order_code LIKE 'H33-SO%' ORDER BY id", String.class))
                .containsExactly("9370021 H33-REF 937401 1030", "9370022 H33-REF 937401 1030");
        // an offline order's change records the order with its product amount to the cent
        assertThat(finStatus(9370007L)).isEqualTo("2");
        assertThat(jdbc.queryForObject("SELECT product_amount FROM ar_offline_so WHERE order_code = 'SO240103000003'", BigDecimal.class))
                .isEqualByComparingTo("12.75");
        // an order the finance tables do not hold stays unhandled, another topic is not this job's
        assertThat(finStatus(9370002L)).isEqualTo("1");
        assertThat(finStatus(9370003L)).isEqualTo("1");
    }

    private Integer ruleStatus(long id) {
        return jdbc.queryForObject("SELECT status FROM sale_commission_rule WHERE id = ?", Integer.class, id);
    }

    @Test
    @Sql("/data/commission/sale-commission-rule.sql")
    @Sql(scripts = "/data/commission/sale-commission-rule-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theRuleJobExpiresEndedRulesAndStartsDueOnes() throws Exception {
        assertThat(trigger("saleCommissionRuleTask", 9370101).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);

        for (int i = 0; i < 100 && ruleStatus(9370103L) == 6; i++) {
            Thread.sleep(200);
        }
        assertThat(ruleStatus(9370101L)).isEqualTo(4);
        assertThat(ruleStatus(9370102L)).isEqualTo(3);
        assertThat(ruleStatus(9370103L)).isEqualTo(3);
        assertThat(ruleStatus(9370104L)).isEqualTo(6);
    }

    @Test
    void anUnknownHandlerIsRefusedByTheExecutor() throws Exception {
        ReturnT<String> answer = trigger("noSuchTask", 9370004);
        assertThat(answer.getCode()).isEqualTo(ReturnT.FAIL_CODE);
        assertThat(answer.getMsg()).contains("noSuchTask");
        assertThat(trigger("saleCommissionRuleTask", 9370005).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
    }
}
