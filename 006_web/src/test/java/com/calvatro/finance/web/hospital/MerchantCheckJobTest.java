/*
 * Runs the merchant jobs through XxlJobTrigger against rows seeded for merchant 9390001 (merchant
 * code H39M), then reads the result tables with JdbcTemplate. clean runs before and after every
 * test and deletes everything keyed on that merchant, including retail_task rows found through
 * their remark, so the tests do not depend on their order. Most tests call sourceRows first to lay
 * down the merchant, two orders and two pay flows on 2021-03-09. The task-recording test seeds
 * only the merchant, because it checks task rows and not bills.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The merchant check job (merchantBaseTask) turns a day's OMS orders and pay flows of a configured merchant
 * into receivable and actual pay bills, a checked pool and statistics, records its parent task and marks it
 * finished at the end, so the next run of the day is not refused; the flow-to-bill job (merchantFlowToBillTask)
 * turns a day's pay flows into actual pay bills.
 */
@ProgramTest
class MerchantCheckJobTest {

    /**
     * Used both to seed the source rows and to read the job output.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Handed to every XxlJobTrigger, which needs it to run a job by name.
     */
    @Autowired
    private Environment env;

    /**
     * Running before as well as after each test keeps rows from an aborted run from leaking into
     * the next one.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        // Child tasks are removed before their parents, found through parent_id. The derived table
        // t wraps the inner select because MySQL-family databases refuse a subquery on the table
        // being deleted from. The trailing comma in the LIKE pattern keeps longer codes that start
        // with H39M from matching.
        jdbc.update("DELETE FROM retail_task WHERE parent_id IN (SELECT id FROM (SELECT id FROM retail_task WHERE remark LIKE '%merchantCode=H39M,%') t)");
        jdbc.update("DELETE FROM retail_task WHERE remark LIKE '%merchantCode=H39M,%'");
        // 9390002 is the configured merchant row that only the flow-to-bill test inserts.
        jdbc.update("DELETE FROM channel_merchant WHERE id IN (9390001, 9390002)");
        jdbc.update("DELETE FROM cap_refund_detail WHERE id = 9390001");
        // Every output table carries merchant_id, so one delete per table clears a run's results.
        // The table names are fixed literals, and only those are concatenated into the SQL.
        for (String table : new String[]{"fin_oms_so", "actual_pay_flow", "merchant_receivable_notes", "merchant_receivable_bill",
                "merchant_actual_pay_bill", "merchant_check_pool", "merchant_check_pool_snapshot", "merchant_check_statistics"}) {
            jdbc.update("DELETE FROM " + table + " WHERE merchant_id = 9390001");
        }
    }

    /**
     * Seeds a matched pair and a short pair. H39-OUT-1 is paid 100 and has a flow of income 100.
     * H39-OUT-2 is paid 50 but has a flow of only 40. The flows point at their orders through
     * out_order_code and merchant_order_no.
     */
    private void sourceRows() {
        jdbc.update("INSERT INTO channel_merchant (id, company_id, channel_code, channel_name, merchant_no, merchant_id, merchant_name)"
                + " VALUES (9390001, 2915, '110103', 'H39 channel', 'H39M', 9390001, 'H39 merchant')");
        // two paid orders of the day: one the pay flow matches in full, one it pays short
        jdbc.update("INSERT INTO fin_oms_so (id, company_id, order_code, order_type, order_payment_confirm_date, out_order_code, merchant_id,"
                + " merchant_name, sys_source, product_amount, original_delivery_fee, pay_amount, discount_delivery_fee) VALUES"
                + " (9390001, 2915, 'H39-SO-1', 1, '2021-03-09 10:00:00', 'H39-OUT-1', 9390001, 'H39 merchant', '110103', 100, 0, 100, 0),"
                + " (9390002, 2915, 'H39-SO-2', 1, '2021-03-09 11:00:00', 'H39-OUT-2', 9390001, 'H39 merchant', '110103', 50, 0, 50, 0)");
        // Both flows have pay_amount 0, so only income_amount carries money: 100 for the first
        // order and 40 for the second.
        jdbc.update("INSERT INTO actual_pay_flow (id, company_id, merchant_id, out_order_code, merchant_order_no, business_type, entry_time,"
                + " stream_no, income_amount, pay_amount, platform_type, pay_channel, flow_type) VALUES"
                + " (9390001, 2915, 9390001, 'H39-OUT-1', 'H39-OUT-1', '在线支付', '2021-03-09 10:05:00', 'H39-ST-1', 100, 0, 1, 'alipay', 2),"
                + " (9390002, 2915, 9390001, 'H39-OUT-2', 'H39-OUT-2', '在线支付', '2021-03-09 11:05:00', 'H39-ST-2', 40, 0, 1, 'alipay', 2)");
    }

    @Test
    void aRunTurnsTheDaysOrdersAndPayFlowsIntoBillsACheckedPoolAndStatistics() throws Exception {
        sourceRows();

        // The date parameter names the single day to check. The same app id arguments are passed
        // in every run here that builds bills.
        new XxlJobTrigger(env).run("merchantBaseTask", "merchantCode=H39M&date=2021-03-09&aliPayAppId=-1&wechatPayAppId=-1");

        // Both orders are billed on both sides even though the second one is underpaid.
        assertThat(jdbc.queryForList("SELECT order_code FROM merchant_receivable_bill WHERE merchant_id = 9390001 ORDER BY order_code",
                String.class)).containsExactly("H39-SO-1", "H39-SO-2");
        assertThat(jdbc.queryForList("SELECT order_code FROM merchant_actual_pay_bill WHERE merchant_id = 9390001 ORDER BY order_code",
                String.class)).containsExactly("H39-SO-1", "H39-SO-2");
        // Ordering by order_code puts H39-SO-1 at index 0 and H39-SO-2 at index 1, which the
        // index-based checks below rely on.
        List<Map<String, Object>> pool = jdbc.queryForList("SELECT order_code, merchant_receivable_amount, merchant_actual_amount, check_status"
                + " FROM merchant_check_pool WHERE merchant_id = 9390001 AND is_deleted = 0 ORDER BY order_code");
        assertThat(pool).hasSize(2);
        assertThat((BigDecimal) pool.get(0).get("merchant_actual_amount")).isEqualByComparingTo("100");
        assertThat((BigDecimal) pool.get(1).get("merchant_receivable_amount")).isEqualByComparingTo("50");
        assertThat((BigDecimal) pool.get(1).get("merchant_actual_amount")).isEqualByComparingTo("40");
        // The matched order and the short order must end in different check states. The test does
        // not fix which values they take.
        assertThat(pool.get(0).get("check_status")).isNotEqualTo(pool.get(1).get("check_status"));
        // Statistics may be spread over several rows, so the columns are summed: receivable 100 +
        // 50 = 150 and actual 100 + 40 = 140.
        Map<String, Object> statistics = jdbc.queryForMap("SELECT SUM(recv_amount_total) AS recv_amount_total,"
                + " SUM(actual_amount_total) AS actual_amount_total FROM merchant_check_statistics WHERE merchant_id = 9390001");
        assertThat((BigDecimal) statistics.get("recv_amount_total")).isEqualByComparingTo("150");
        assertThat((BigDecimal) statistics.get("actual_amount_total")).isEqualByComparingTo("140");
    }

    @Test
    void aRunGivesEveryOlderDifferenceItsCheckCodePastTheFirst4000() throws Exception {
        sourceRows();
        // 4100 differences left open by an earlier check
        jdbc.update("INSERT INTO merchant_check_pool (id, company_id, is_deleted, merchant_id, bill_date, check_code, check_status, snapshot_type,"
                + " merchant_receivable_amount, merchant_actual_amount) SELECT 93900000 + seq, 2915, 0, 9390001, '2021-03-01', 'H39-OLD', 2, 2, 1, 0"
                + " FROM seq_1_to_4100");

        // The seeded rows get ids 93900001 to 93904100, one for each seq value. With 4100 of them
        // the job must go past a first 4000. Afterwards no row may keep the old code H39-OLD,
        // which shows every one of them was reached.
        new XxlJobTrigger(env).run("merchantBaseTask", "merchantCode=H39M&date=2021-03-09&aliPayAppId=-1&wechatPayAppId=-1");

        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM merchant_check_pool WHERE merchant_id = 9390001 AND check_code = 'H39-OLD'",
                Integer.class)).isZero();
    }

    @Test
    void aCancelledOrderRefundedOnlineIsBilledWithTheDaysOrders() throws Exception {
        sourceRows();
        // This order has a cancel date on the checked day but no payment confirm date, unlike the
        // two seeded orders.
        jdbc.update("INSERT INTO fin_oms_so (id, company_id, order_code, order_type, order_cancel_date, out_order_code, merchant_id,"
                + " merchant_name, sys_source, product_amount, original_delivery_fee, pay_amount, discount_delivery_fee) VALUES"
                + " (9390003, 2915, 'H39-SO-3', 1, '2021-03-09 12:00:00', 'H39-OUT-3', 9390001, 'H39 merchant', '110103', 30, 0, 30, 0)");
        // an online refund: no offline pay serial
        jdbc.update("INSERT INTO cap_refund_detail (id, company_id, is_deleted, order_code) VALUES (9390001, 2915, 0, 'H39-SO-3')");

        // The third order would be left out of the bills if the job took only orders paid that
        // day.
        new XxlJobTrigger(env).run("merchantBaseTask", "merchantCode=H39M&date=2021-03-09&aliPayAppId=-1&wechatPayAppId=-1");

        // contains rather than containsExactly: the test only needs the cancelled order billed
        // alongside the day's paid order.
        assertThat(jdbc.queryForList("SELECT order_code FROM merchant_receivable_bill WHERE merchant_id = 9390001 ORDER BY order_code",
                String.class)).contains("H39-SO-1", "H39-SO-3");
    }

    @Test
    void theFlowToBillJobTurnsTheDaysPayFlowsIntoActualPayBills() throws Exception {
        sourceRows();
        // the job books the flows under the configured merchant (api.myy.myyMerchantCode, HDNEKQ)
        jdbc.update("INSERT INTO channel_merchant (id, company_id, channel_code, channel_name, merchant_no, merchant_id, merchant_name)"
                + " VALUES (9390002, 2915, '110103', 'H39 channel', 'HDNEKQ', 9390002, 'H39 configured merchant')");

        // This job takes no merchant code, only the date and day parameters. It files the seeded
        // flows under the configured merchant inserted just above.
        new XxlJobTrigger(env).run("merchantFlowToBillTask", "date=2021-03-09&day=0");

        // The bills keep merchant_id 9390001 from the flows but take merchant_no from the
        // configured merchant. Ordering by ref_pay_flow_id puts the 100 flow first and the 40 flow
        // second.
        List<Map<String, Object>> bills = jdbc.queryForList("SELECT merchant_no, merchant_actual_amount FROM merchant_actual_pay_bill"
                + " WHERE merchant_id = 9390001 ORDER BY ref_pay_flow_id");
        assertThat(bills).hasSize(2);
        assertThat(bills.get(0)).containsEntry("merchant_no", "HDNEKQ");
        assertThat((BigDecimal) bills.get(0).get("merchant_actual_amount")).isEqualByComparingTo("100");
        assertThat((BigDecimal) bills.get(1).get("merchant_actual_amount")).isEqualByComparingTo("40");
    }

    @Test
    void aRunForAConfiguredMerchantRecordsItsTaskAndFinishesIt() throws Exception {
        // No orders or flows are needed, because only the task rows are checked.
        jdbc.update("INSERT INTO channel_merchant (id, company_id, channel_code, channel_name, merchant_no, merchant_id, merchant_name)"
                + " VALUES (9390001, 2915, '110103', 'H39 channel', 'H39M', 9390001, 'H39 merchant')");

        new XxlJobTrigger(env).run("merchantBaseTask", "merchantCode=H39M&date=2024-02-01");
        // A second run for the same day would be refused if the first had left its task
        // unfinished.
        new XxlJobTrigger(env).run("merchantBaseTask", "merchantCode=H39M&date=2024-02-01");

        // type 0 selects one row per run, so exactly two rows, both at status 2, show that each
        // run recorded its task and finished it.
        List<Integer> states = jdbc.queryForList("SELECT status FROM retail_task WHERE type = 0 AND remark LIKE '%merchantCode=H39M,%'",
                Integer.class);
        assertThat(states).containsExactly(2, 2);
    }

    @Test
    void aRangeRunPassesOverADayAlreadySnapshottedAndChecksTheNextDay() throws Exception {
        sourceRows();
        // A snapshot row for 2021-03-08 marks that day as already done.
        jdbc.update("INSERT INTO merchant_check_pool_snapshot (id, company_id, merchant_id, bill_date) VALUES (9390001, 2915, 9390001, '2021-03-08')");

        // Covers 2021-03-08 through 2021-03-09 in one run.
        new XxlJobTrigger(env).run("merchantBaseTask", "merchantCode=H39M&startDate=2021-03-08&endDate=2021-03-09&aliPayAppId=-1&wechatPayAppId=-1");

        // 150 is the receivable total of the 2021-03-09 orders, so the range went on past the
        // snapshotted day and checked the next one.
        assertThat(jdbc.queryForObject("SELECT SUM(recv_amount_total) FROM merchant_check_statistics WHERE merchant_id = 9390001", BigDecimal.class))
                .isEqualByComparingTo("150");
    }
}
