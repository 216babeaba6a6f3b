package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;

/**
 * The reconciliation-row refresh job (vueUpdateDataTask) brings the hospital reconciliation rows up to their
 * orders' statement rows: type 1 the status and completion date of shipped or signed-for orders, type 2 the status,
 * order type, order source and merchant; any other parameter changes nothing. The report job's amount steps
 * (settlementTaskJob, ReconciliationVueTask) bring the rows up to their orders' receivable and net amounts, and the
 * task ends with its check-flag steps.
 */
@ProgramTest
@Sql(scripts = {ReconciliationVueUpdateJobTest.CLEAN, "classpath:data/hospital/vue-update.sql"}, executionPhase = BEFORE_TEST_METHOD)
@Sql(scripts = ReconciliationVueUpdateJobTest.CLEAN, executionPhase = AFTER_TEST_METHOD)
class ReconciliationVueUpdateJobTest {

    static final String CLEAN = "classpath:data/hospital/vue-update-clean.sql";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    private Map<String, Object> vue(String orderCode) {
        return jdbc.queryForMap("SELECT order_status, order_complete_date, so_order_type, so_order_source, merchant_name, product_name"
                + " FROM reconciliation_vue WHERE order_code = ?", orderCode);
    }

    @Test
    void typeOneTakesTheStatusOfShippedOrdersAndTypeTwoTheOrdersBaseData() throws Exception {
        new XxlJobTrigger(env).run("vueUpdateDataTask", "1");
        Map<String, Object> shipped = vue("X1V-1");
        assertThat(shipped.get("order_status")).isEqualTo(1999);
        assertThat(shipped.get("order_complete_date")).isEqualTo(Timestamp.valueOf("2025-03-08 10:00:00"));
        assertThat(shipped.get("merchant_name")).isEqualTo("X1 old merchant");
        assertThat(vue("X1V-2").get("order_status")).isEqualTo(1020); // paid, not shipped: left to type 2

        new XxlJobTrigger(env).run("vueUpdateDataTask", "2");
        Map<String, Object> paid = vue("X1V-2");
        assertThat(paid.get("order_status")).isEqualTo(1060);
        assertThat(paid.get("so_order_type")).isEqualTo(5);
        assertThat(paid.get("so_order_source")).isEqualTo(6);
        assertThat(paid.get("merchant_name")).isEqualTo("X1 merchant");
        assertThat(paid.get("product_name")).isEqualTo("服务包");
        assertThat(vue("X1V-1").get("so_order_type")).isEqualTo(2);
    }

    @Test
    void theReportJobTakesTheChangedReceivableAndNetAmountsAndEnds() throws Exception {
        String log = new XxlJobTrigger(env).run("settlementTaskJob", "taskCode=ReconciliationVueTask");
        assertThat(log).contains("结束执行 ----> instructionCode: VueUpdateFileCheckFlagInstrunction");
        // an after-sale of 30: the order's receivable and net amounts become 70
        Map<String, Object> returned = jdbc.queryForMap("SELECT user_pay_amount, account_receivable, user_pay_price, actual_payment"
                + " FROM reconciliation_vue WHERE id = 9640003");
        assertThat(returned.values()).allSatisfy(amount -> assertThat((BigDecimal) amount).isEqualByComparingTo("70"));
        // a row already up to date is not answered, so its difference flag stays unset
        assertThat(jdbc.queryForObject("SELECT diff_flag FROM reconciliation_vue WHERE id = 9640004", Integer.class)).isNull();
        // the check-flag steps mark the receivable, net and adjustment rows of the orders with their check time
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM order_receivable WHERE id BETWEEN 9640001 AND 9640003"
                + " AND check_flag = 1 AND check_time IS NOT NULL", Integer.class)).isEqualTo(3);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM order_net_receipts WHERE id BETWEEN 9640001 AND 9640002"
                + " AND check_flag = 1 AND check_time IS NOT NULL", Integer.class)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT task_id FROM reconciliation_account_adjustment WHERE id = 9640001"
                + " AND check_flag = 1 AND check_time IS NOT NULL", Long.class)).isEqualTo(7L);
    }

    @Test
    void aRowWithoutActualPaymentDoesNotStopTheReportJob() throws Exception {
        jdbc.update("INSERT INTO reconciliation_vue (id, company_id, is_deleted, create_time, order_code, task_id, user_pay_amount,"
                + " account_receivable, actual_payment) VALUES (9640005, 2915, 0, NOW(), 'X4V-3', 0, 10, 10, NULL)");
        jdbc.update("INSERT INTO order_receivable (id, company_id, is_deleted, order_code, type, user_pay_amount, receivable_sum_amount)"
                + " VALUES (9640004, 2915, 0, 'X4V-3', 0, 25, 25)");
        String log = new XxlJobTrigger(env).run("settlementTaskJob", "taskCode=ReconciliationVueTask");
        assertThat(log).contains("结束执行 ----> instructionCode: VueUpdateFileCheckFlagInstrunction");
        assertThat(jdbc.queryForObject("SELECT account_receivable FROM reconciliation_vue WHERE id = 9640005", BigDecimal.class))
                .isEqualByComparingTo("25");
    }

    @Test
    void anUnknownTypeChangesNothing() throws Exception {
        new XxlJobTrigger(env).run("vueUpdateDataTask", "3");
        Map<String, Object> row = vue("X1V-1");
        assertThat(row.get("order_status")).isEqualTo(1060);
        assertThat(row.get("order_complete_date")).isNull();
        assertThat(row.get("merchant_name")).isEqualTo("X1 old merchant");
    }
}
