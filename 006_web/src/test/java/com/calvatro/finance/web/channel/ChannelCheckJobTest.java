/*
 * Drives the job handler channelBaseTask through XxlJobTrigger with key=value parameter strings,
 * then checks the outcome directly in the tables with JdbcTemplate and through the back-office
 * endpoints with MockMvc. Most tests load their rows with @Sql scripts before the method and run
 * the clean script again after it, so each starts and ends on the same data. The tests that insert
 * rows by hand delete them in finally blocks instead. The instruction parameter selects the work:
 * channelCheck reconciles, syncOfflineActualBill builds offline bills and pullChannelOmsBill pulls
 * returns. Runs with an unknown channel or no instruction are expected to change nothing.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The channel reconciliation job (channelBaseTask) run through the job executor as the scheduler
 * runs it, on JD (210008) rows of one store: ERP bills and actual pay bills go into the JD pool, the
 * matching order moves to the agreement table, the others stay in the pool as one-sided rows.
 */
@ProgramTest
class ChannelCheckJobTest {

    /**
     * Clean script shared by the reconciliation tests. Listing it before the data script in the
     * before phase clears leftover rows before new ones load.
     */
    private static final String CLEAN = "classpath:data/channel/check-run-clean.sql";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private Environment env;

    /**
     * Builds a new trigger from the application Environment on every call and runs the named
     * handler with the raw parameter string. Any exception from the run propagates and fails the
     * test.
     */
    private void runJob(String handler, String param) throws Exception {
        new XxlJobTrigger(env).run(handler, param);
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/channel/check-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void reconcilesErpBillsAgainstActualPayBillsIntoPoolAndAgreement() throws Exception {
        // Limited to store 9350001 and one date. The assertions below read only that store's rows,
        // so rows of other stores cannot disturb them.
        runJob("channelBaseTask", "channelCode=210008&storeId=9350001&date=2025-03-05&instruction=channelCheck");

        // order A: ERP 100 = paid 100 -> agreement
        List<Map<String, Object>> agreed = jdbc.queryForList(
                "SELECT out_order_code, erp_settlement_amount, actual_total_amount, check_status FROM channel_check_agreement_jd WHERE store_id = 9350001");
        // containsExactly proves that A is the only agreed order of the store, so neither B nor C
        // was matched.
        assertThat(agreed).extracting(r -> r.get("out_order_code")).containsExactly("H35-A");
        assertThat((BigDecimal) agreed.get(0).get("actual_total_amount")).isEqualByComparingTo("100");
        // check_status 1 marks the agreed row. isEqualByComparingTo on the line above ignores
        // scale, so 100 and 100.00 both pass.
        assertThat(agreed.get(0).get("check_status")).isEqualTo(1);

        // order B only in the ERP, order C only paid: both roll on in the JD pool as one-sided rows
        List<Map<String, Object>> rolling = jdbc.queryForList("SELECT out_order_code, check_status, erp_settlement_amount, actual_total_amount"
                + " FROM channel_check_pool_jd WHERE store_id = 9350001 AND check_type = 2 ORDER BY out_order_code");
        // Ordering by out_order_code puts H35-B first. The status list below therefore pairs 3
        // with the ERP-only row and 4 with the paid-only row.
        assertThat(rolling).extracting(r -> r.get("out_order_code")).containsExactly("H35-B", "H35-C");
        assertThat(rolling).extracting(r -> r.get("check_status")).containsExactly(3, 4);
        // Index 1 is H35-C. Its paid 30 reappears below as the accumulated actual diff.
        assertThat((BigDecimal) rolling.get(1).get("actual_total_amount")).isEqualByComparingTo("30");
        // A left the pool when it moved to the agreement table, so no pool row keeps it.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_check_pool_jd WHERE store_id = 9350001 AND out_order_code = 'H35-A'",
                Integer.class)).isZero();
        // The general pool table gets nothing for this store; for this channel the run writes into
        // the _jd tables.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_check_pool WHERE store_id = 9350001", Integer.class)).isZero();

        // the accumulated diff statistics of the store are computed in the background
        Map<String, Object> accumulated = null;
        // The statistics row appears in the background, so the test polls up to 60 times with a
        // 250 ms sleep each, about 15 seconds at most. The loop stops as soon as a row is read.
        for (int i = 0; i < 60 && accumulated == null; i++) {
            List<Map<String, Object>> rows = jdbc.queryForList("SELECT curr_period_in_diff_erp_amt, curr_period_in_diff_actual_amt"
                    + " FROM channel_accumulate_diff_statics WHERE store_id = 9350001");
            // Only the first row is taken. An empty result leaves accumulated null and keeps the
            // loop going.
            accumulated = rows.isEmpty() ? null : rows.get(0);
            Thread.sleep(250);
        }
        assertThat(accumulated).isNotNull();
        // 50 is B's ERP-only amount and 30 is C's paid-only amount. Only the unmatched orders
        // count as in-period diff; A, with 100 on both sides, adds nothing.
        assertThat((BigDecimal) accumulated.get("curr_period_in_diff_erp_amt")).isEqualByComparingTo("50");
        assertThat((BigDecimal) accumulated.get("curr_period_in_diff_actual_amt")).isEqualByComparingTo("30");

        // the source rows are marked checked
        assertThat(jdbc.queryForList("SELECT DISTINCT check_status FROM channel_erp_bill_jd WHERE store_id = 9350001", Integer.class))
                .doesNotContain(0);

        // the pool and agreement lists of the back office show the same rows
        mvc.perform(post("/channel/agreement/listPoolByParams").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":\"9350001\",\"orderCodeList\":[]}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].erpBills", is("9350001")))
                .andExpect(jsonPath("$.data[0].actualPayBills", is("9350001")));
        // Unlike the agreement list, which must total exactly one row, this check uses hasItem
        // over data[*]. It only requires some pool row to carry 9350002 in both bill fields; the
        // row count is not checked.
        mvc.perform(post("/channel/pool/listPoolByParams").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":\"9350001\",\"orderCodeList\":[],"
                                + "\"orderCodeFlag\":1}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[*].erpBills", hasItem("9350002")))
                .andExpect(jsonPath("$.data[*].actualPayBills", hasItem("9350002")));

        // The export answers with a task id under $.data.id. The file is then awaited and read
        // through ChannelTestSupport as lists of cell text.
        String answer = mvc.perform(post("/ChannelCheckPool/channelCheckPoolErpUnilateralExport").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"filters\":{\"channelCode\":\"210008\",\"storeId\":9350001,\"checkStatus\":3}}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // JsonPath yields an Integer or a Long depending on the size of the value, so the id is
        // widened through Number.longValue.
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            List<List<String>> rows = ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
            // Two rows: the header plus H35-B, the only row with check status 3. C's status-4 row
            // is filtered out.
            assertThat(rows).hasSize(2);
            assertThat(rows.get(1)).contains("H35-B");
        } finally {
            // The task row is deleted in finally, so a failed read or assertion does not leave it
            // behind.
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/channel/check-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aStoreWhoseRuleHasNoActiveDetailIsSkippedAndTheOtherStoresAreChecked() throws Exception {
        // A second rule for store 9350003 with status 1 but no channel_check_rule_detail row,
        // inserted only for this test.
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status, account_period)"
                + " VALUES (9350003, 2915, '210008', '京东', 9350003, 'H35-STORE-3', 'H35京东三店', '1', 1, 1)");
        try {
            // There is no storeId, so the run is not limited to one store. Store 9350001 must
            // still end with its agreed order A, despite the detail-less rule beside it.
            runJob("channelBaseTask", "channelCode=210008&date=2025-03-05&instruction=channelCheck");
            assertThat(jdbc.queryForList("SELECT out_order_code FROM channel_check_agreement_jd WHERE store_id = 9350001", String.class))
                    .containsExactly("H35-A");
        } finally {
            // The hand-inserted rule is removed in finally, so it goes even when the run or the
            // assertion throws.
            jdbc.update("DELETE FROM channel_check_rule WHERE id = 9350003");
        }
    }

    @Test
    @Sql(scripts = {"classpath:data/channel/offline-bill-clean.sql", "classpath:data/channel/offline-bill.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = "classpath:data/channel/offline-bill-clean.sql", executionPhase = AFTER_TEST_METHOD)
    void importedFlowsWithAnIncomeAndNoPayAmountBecomeOfflineBills() throws Exception {
        // A different data pair, offline-bill-clean.sql and offline-bill.sql, backs this run for
        // store 9350301.
        runJob("channelBaseTask", "channelCode=210008&storeId=9350301&date=2025-03-05&instruction=syncOfflineActualBill");
        // the wallet flow (bill type 1) and the offline receipt (bill type 0) are billed at their income
        List<Map<String, Object>> bills = jdbc.queryForList("SELECT bill_type, pay_amount, total_amount FROM channel_offline_actual_bill"
                + " WHERE ref_id IN (9350321, 9350322) ORDER BY ref_id");
        // Ordering by ref_id makes 9350321 the type-1 bill and 9350322 the type-0 bill, so indexes
        // 0 and 1 below follow that order.
        assertThat(bills).extracting(r -> r.get("bill_type")).containsExactly(1, 0);
        // The type-1 bill keeps pay 0, and its total of 12.50 comes from its income alone.
        assertThat((BigDecimal) bills.get(0).get("pay_amount")).isEqualByComparingTo("0");
        assertThat((BigDecimal) bills.get(0).get("total_amount")).isEqualByComparingTo("12.50");
        assertThat((BigDecimal) bills.get(1).get("total_amount")).isEqualByComparingTo("8.00");
        // containsOnly(2) fails on an empty list. It therefore needs at least one import batch for
        // the store, and every batch must end in generate status 2.
        assertThat(jdbc.queryForList("SELECT generate_bill_status FROM channel_import_batch_jd WHERE store_id = 9350301", Integer.class))
                .containsOnly(2);
    }

    @Test
    void theOmsPullSumsTheReturnsOfAnOrderOverTheDaysOfTheRun() throws Exception {
        // This test has no @Sql. A rule for channel 210012 and store 9350009 is inserted with one
        // active detail, so the pull has a configured store.
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status, account_period)"
                + " VALUES (9350009, 2915, '210012', '蚂蚁保险B2C', 9350009, 'H35-MY', 'H35蚂蚁店', '1', 1, 1)");
        jdbc.update("INSERT INTO channel_check_rule_detail (id, company_id, rule_id, status, business_type, finance_type, collection_of_payment_type)"
                + " VALUES (9350009, 2915, 9350009, 1, '1', '1', 1)");
        // The OMS bill starts with actual_return_amount 0, so its final value comes only from the
        // pulled returns.
        jdbc.update("INSERT INTO channel_oms_bill (id, company_id, channel_code, store_id, order_code, actual_return_amount) VALUES (9350009, 2915, '210012', 9350009, 'H35-MY-1', 0)");
        // Two returns of the same order, completed on consecutive days: 10 on the 5th and 5 on the
        // 6th.
        jdbc.update("INSERT INTO fin_oms_so_return (id, company_id, order_code, sys_source, store_id, completion_time, actual_return_amount) VALUES"
                + " (9350009, 2915, 'H35-MY-1', '210012', 9350009, '2025-03-05 10:00:00', 10), (9350010, 2915, 'H35-MY-1', '210012', 9350009, '2025-03-06 10:00:00', 5)");
        try {
            // The startDate to endDate range covers both completion days, so the pull sums 10 + 5
            // = 15 onto the bill.
            runJob("channelBaseTask", "channelCode=210012&storeId=9350009&startDate=2025-03-05&endDate=2025-03-06&instruction=pullChannelOmsBill");
            assertThat(jdbc.queryForObject("SELECT actual_return_amount FROM channel_oms_bill WHERE id = 9350009", BigDecimal.class)).isEqualByComparingTo("15");
        } finally {
            // Every insert of this test is undone here, including when the run or the assertion
            // fails.
            jdbc.update("DELETE FROM channel_check_rule WHERE id = 9350009");
            jdbc.update("DELETE FROM channel_check_rule_detail WHERE id = 9350009");
            jdbc.update("DELETE FROM channel_oms_bill WHERE id = 9350009");
            jdbc.update("DELETE FROM fin_oms_so_return WHERE id IN (9350009, 9350010)");
        }
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/channel/check-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aRunWithoutChannelOrForAnUnknownChannelChecksNothing() throws Exception {
        // the manual trigger of the back office names no channel: the job stops before any pool work
        mvc.perform(get("/channel/pool/task")).andExpect(status().isOk());
        // An unknown channel code must leave the store's rows untouched.
        runJob("channelBaseTask", "channelCode=999999&date=2025-03-05");
        // This run has a known channel and store but no instruction and no endDate. It too must
        // write no pool rows.
        runJob("channelBaseTask", "channelCode=210008&storeId=9350001&startDate=2025-03-05");

        // Nothing reached the pool for the store after the manual trigger and the two runs.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_check_pool_jd WHERE store_id = 9350001", Integer.class)).isZero();
        // containsExactly(0) requires ERP bills to exist and every one of them to still be
        // unchecked.
        assertThat(jdbc.queryForList("SELECT DISTINCT check_status FROM channel_erp_bill_jd WHERE store_id = 9350001", Integer.class))
                .containsExactly(0);
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/channel/check-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aMonthEndRunListsTheSnapshotStatisticsOfTheStore() throws Exception {
        // Running from startDate to the month's last day, 2025-03-31, is the month-end case. It
        // must write exactly one snapshot statistics row for the store.
        runJob("channelBaseTask", "channelCode=210008&storeId=9350001&startDate=2025-03-05&endDate=2025-03-31&instruction=channelCheck");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_check_pool_snapshot_statistics_jd WHERE store_id = 9350001", Integer.class))
                .isEqualTo(1);

        // Shared JSON fragment for channel and store, spliced into both listing bodies.
        String store = "\"channelCode\":\"210008\",\"storeId\":9350001";
        // Listing from March finds the row. The period-end ERP diff of 50 is B alone. The totals
        // 150 = 100 + 50 and 130 = 100 + 30 add A's 100 to each side.
        mvc.perform(post("/channel/poolSnapshot/listPoolSnapshotStatistics").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{" + store + ",\"billMonthStart\":\"2025-03-01\"}}"))
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].storeName", is("H35京东店")))
                .andExpect(jsonPath("$.data[0].periodEndDiffErpAmt", is(50.0)))
                .andExpect(jsonPath("$.erpTotalAmount", is(150.0)))
                .andExpect(jsonPath("$.actualTotalAmount", is(130.0)));
        // Starting from April, the March snapshot falls outside billMonthStart, so the list is
        // empty.
        mvc.perform(post("/channel/poolSnapshot/listPoolSnapshotStatistics").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{" + store + ",\"billMonthStart\":\"2025-04-01\"}}"))
                .andExpect(jsonPath("$.total", is(0)));
    }
}
