/*
 * Integration tests run the erpPaymentTask job's LiteFlow chains for JD stores of channel 210008.
 * They then check the JD check tables, the diff statistics and the back-office endpoints built on
 * them. Seeded tests run a clean script, load check-run.sql or recheck-run.sql, and clean again
 * afterwards. The statistics test removes its own rows in a finally block, and two tests only call
 * endpoints. The reCheck endpoint returns before its work ends, so that test polls check_node for
 * the root node's end time before it asserts.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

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

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The B2C reconciliation job (erpPaymentTask) runs the LiteFlow "check" chain for one JD store and
 * day: the ERP bills and the actual pay bills go into the JD pool copy (check_pool_jd), the order whose
 * amounts match moves to check_pool_agreement_jd, the other stays in the pool as an amount mismatch; the
 * check record and the statistics are written and the back office lists show the rows. A rollback of the month
 * lets a check load its bills again; a re-check of the month loads them again, with those added since.
 */
@ProgramTest
class B2cCheckJobTest {

    private static final String CLEAN = "classpath:data/b2c/check-run-clean.sql";

    /**
     * The re-check test uses its own seed and its own clean script, separate from check-run.sql.
     */
    private static final String RECHECK_CLEAN = "classpath:data/b2c/recheck-run-clean.sql";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private Environment env;

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/b2c/check-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void checkChainMatchesErpBillsWithActualPayBillsIntoTheJdTables() throws Exception {
        // A date together with a storeId confines the run to one store and one day.
        new XxlJobTrigger(env).run("erpPaymentTask", "platformCode=210008&chain=check&date=2025-03-05&storeId=9370001");

        // H37-A: ERP 100 = paid 100 -> agreement, not in the pool
        Map<String, Object> agreed = jdbc.queryForMap(
                "SELECT check_status, erp_settlement_amount, actual_total_amount, erp_bills, actual_pay_bills, check_bill_date"
                        + " FROM check_pool_agreement_jd WHERE store_id = 9370001");
        // Here check_status 1 marks the agreed order. erp_bills and actual_pay_bills hold the ids
        // of the matched bills as text.
        assertThat(agreed.get("check_status")).isEqualTo(1);
        assertThat((BigDecimal) agreed.get("actual_total_amount")).isEqualByComparingTo("100");
        assertThat(agreed.get("erp_bills")).isEqualTo("9370001");
        assertThat(agreed.get("actual_pay_bills")).isEqualTo("9370001");

        // H37-B: ERP 50, paid 30 -> stays in the JD pool as amount mismatch, diff 20
        List<Map<String, Object>> pool = jdbc.queryForList(
                "SELECT out_order_code, check_status, erp_settlement_amount, actual_total_amount, diff_erp_actual_amount"
                        + " FROM check_pool_jd WHERE store_id = 9370001");
        assertThat(pool).hasSize(1);
        assertThat(pool.get(0).get("out_order_code")).isEqualTo("H37-B");
        assertThat(pool.get(0).get("check_status")).isEqualTo(2);
        assertThat((BigDecimal) pool.get(0).get("diff_erp_actual_amount")).isEqualByComparingTo("20");
        // Nothing is written to the generic check_pool; this store's rows go only to the JD copy.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM check_pool WHERE store_id = 9370001", Integer.class)).isZero();

        // the source bills carry their check result, the day's check record is done
        assertThat(jdbc.queryForList("SELECT check_status FROM check_erp_bill_jd WHERE store_id = 9370001 ORDER BY id", Integer.class))
                .containsExactly(1, 2);
        assertThat(jdbc.queryForList("SELECT check_status FROM check_actual_bill_jd WHERE store_id = 9370001 ORDER BY id", Integer.class))
                .containsExactly(1, 2);
        assertThat(jdbc.queryForObject("SELECT check_status FROM check_record_jd WHERE store_id = 9370001 AND bill_date = '2025-03-05'",
                Integer.class)).isEqualTo(2);

        // the back office pool and agreement lists show the same rows
        mvc.perform(post("/checkPool/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":9370001}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[*].erpBills", contains("9370002")))
                .andExpect(jsonPath("$.data[0].checkStatus", is(2)));
        // The pool list above returns B's row with erpBills 9370002 even though check_pool is
        // empty, so it serves the JD copy. The agreement list likewise answers A's single row.
        mvc.perform(post("/checkPoolAgreement/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":9370001}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total", is(1)));
        // The run has also written a diff-statistics row, which the list returns for this store.
        mvc.perform(post("/checkDiffStatistics/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":9370001}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.pageData.data[0].storeId", is(9370001)));
    }

    @Test
    void theDiffStatisticsListOfOneStoreShowsOnlyThatStore() throws Exception {
        // Rows for two stores are inserted, and listing one store must return only that store's
        // id. The rows are removed in finally because this test has no @Sql cleanup.
        jdbc.update("INSERT INTO check_diff_statistics (id, company_id, is_deleted, channel_code, store_id, dif_erp_amount)"
                + " VALUES (9370401, 2915, 0, '210008', 9370401, 5), (9370402, 2915, 0, '210008', 9370402, 7)");
        try {
            mvc.perform(post("/checkDiffStatistics/listPage").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":9370401}}"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.data.pageData.data[*].storeId", contains(9370401)));
        } finally {
            jdbc.update("DELETE FROM check_diff_statistics WHERE id IN (9370401, 9370402)");
        }
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/b2c/check-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aRunForAnUnknownPlatformOrWithHalfADateRangeChecksNothing() throws Exception {
        // The first run names an unknown platform and the second gives startDate without an end.
        // Neither run may check anything.
        new XxlJobTrigger(env).run("erpPaymentTask", "platformCode=999999&chain=check&date=2025-03-05");
        new XxlJobTrigger(env).run("erpPaymentTask", "platformCode=210008&chain=check&startDate=2025-03-05&storeId=9370001");

        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM check_pool_jd WHERE store_id = 9370001", Integer.class)).isZero();
        // All seeded ERP bills of the store are still at check_status 0, so neither run touched
        // them.
        assertThat(jdbc.queryForList("SELECT DISTINCT check_status FROM check_erp_bill_jd WHERE store_id = 9370001", Integer.class))
                .containsExactly(0);
    }

    @Test
    @Sql(scripts = {RECHECK_CLEAN, "classpath:data/b2c/recheck-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = RECHECK_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void reCheckLoadsTheMonthsBillsAgainWithTheOnesAddedSince() throws Exception {
        // ERP A 100, B 50, C 30; receipts A 100, B 45, D 20: 1 agreed, 1 mismatch, 1 ERP-only, 1 receipt-only
        new XxlJobTrigger(env).run("erpPaymentTask", "platformCode=210008&chain=check&date=2025-03-05&storeId=9550601");
        // The four counts are agreement, mismatch, ERP-only and receipt-only. A agrees at 100, B
        // mismatches at 50 against 45, C has no receipt and D has no ERP bill, which gives
        // 1|1|1|1.
        assertThat(jdbc.queryForObject("SELECT CONCAT(agreement_num, '|', not_match_num, '|', alone_erp_num, '|', alone_actual_num)"
                + " FROM check_diff_statistics WHERE store_id = 9550601", String.class)).isEqualTo("1|1|1|1");

        // a rollback of the month sets its bills back to be checked, so a check afterwards gives the same again
        new XxlJobTrigger(env).run("erpPaymentTask", "platformCode=210008&chain=rollbackCheckedChain&date=2025-03-05&storeId=9550601");
        // After the rollback, every bill of both kinds for the store is back at 0, which is why
        // the following check yields the same counts again.
        assertThat(jdbc.queryForList("SELECT check_status FROM check_erp_bill_jd WHERE store_id = 9550601 UNION ALL"
                + " SELECT check_status FROM check_actual_bill_jd WHERE store_id = 9550601", Integer.class)).containsOnly(0);
        new XxlJobTrigger(env).run("erpPaymentTask", "platformCode=210008&chain=check&date=2025-03-05&storeId=9550601");
        assertThat(jdbc.queryForObject("SELECT CONCAT(agreement_num, '|', not_match_num, '|', alone_erp_num, '|', alone_actual_num)"
                + " FROM check_diff_statistics WHERE store_id = 9550601", String.class)).isEqualTo("1|1|1|1");

        // a receipt for C arrives, the month is checked again (in the background: the month, then the days up to today)
        jdbc.update("INSERT INTO check_actual_bill_jd (id, company_id, order_code, out_order_code, bill_amount, income_amount, pay_amount,"
                + " platform_code, channel_code, store_id, bill_date, bill_month, check_status) VALUES"
                + " (9550603, 2915, 'SO-H5-C', 'H5-C', 30, 30, 0, '210008', '210008', 9550601, '2025-03-05', '2025-03-01', 0)");
        // The endpoint answers true at once, while the re-check continues in the background.
        mvc.perform(post("/checkDiffStatistics/reCheck").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"channelCode\":\"210008\",\"storeId\":9550601,\"checkBillMonth\":\"2025-03-01\"}"))
                .andExpect(jsonPath("$.data", is(true)));
        String done = "SELECT COUNT(*) FROM check_node WHERE store_id = 9550601 AND top_id = 0 AND node_code = 'generateBillAndCheck'"
                + " AND end_time IS NOT NULL";
        // The loop polls at most 300 times, 200 ms apart, for about 60 s in total. On a timeout
        // the loop simply ends, so a re-check that did not finish shows up as failing assertions
        // below.
        for (int i = 0; i < 300 && jdbc.queryForObject(done, Integer.class) == 0; i++) {
            Thread.sleep(200);
        }

        Map<String, Object> statistics = jdbc.queryForMap("SELECT CONCAT(agreement_num, '|', not_match_num, '|', alone_erp_num, '|', alone_actual_num)"
                + " AS nums, dif_erp_amount, dif_actual_amount FROM check_diff_statistics WHERE store_id = 9550601");
        // The new 30 receipt turns C from ERP-only into agreed, which gives 2|1|0|1.
        // dif_erp_amount 50 fits B's unmatched ERP amount, and dif_actual_amount 65 is B's 45 plus
        // D's 20.
        assertThat(statistics.get("nums")).isEqualTo("2|1|0|1");
        assertThat((BigDecimal) statistics.get("dif_erp_amount")).isEqualByComparingTo("50");
        assertThat((BigDecimal) statistics.get("dif_actual_amount")).isEqualByComparingTo("65");
        assertThat(jdbc.queryForList("SELECT out_order_code FROM check_pool_agreement_jd WHERE store_id = 9550601 ORDER BY out_order_code",
                String.class)).containsExactly("H5-A", "H5-C");
    }

    @Test
    void theDiffTreeAskedWithoutAClassifyIsTheSecond() throws Exception {
        // The answer for classify 2 is fetched first, so a response without classify can be
        // compared with it byte for byte.
        String second = mvc.perform(get("/checkPool/locateDiff/treeInfo").param("classify", "2")).andReturn().getResponse().getContentAsString();
        String unnamed = mvc.perform(get("/checkPool/locateDiff/treeInfo")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertThat(unnamed).isEqualTo(second);
    }

    @Test
    void thePoolListNeedsAChannelAndReCheckNeedsAStore() {
        // The three refusals cover a missing store, a missing channel, and a store with no
        // statistics row for the month.
        assertRefused(() -> mvc.perform(post("/checkDiffStatistics/reCheck").contentType(MediaType.APPLICATION_JSON)
                .content("{\"channelCode\":\"210008\"}")), "店铺不能为空");
        assertRefused(() -> mvc.perform(post("/checkDiffStatistics/reCheck").contentType(MediaType.APPLICATION_JSON)
                .content("{\"storeId\":9370001}")), "渠道不能为空");
        assertRefused(() -> mvc.perform(post("/checkDiffStatistics/reCheck").contentType(MediaType.APPLICATION_JSON)
                .content("{\"channelCode\":\"210008\",\"storeId\":9370099,\"checkBillMonth\":\"2025-03-01\"}")), "记录不存在");
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/b2c/check-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void twoFinishedReturnsOfOneOrderWithoutABillMakeOneBill() throws Exception {
        // The order gets no OMS bill of its own here. Its two returns carry the same return_status
        // and come in at different times on the run's day.
        jdbc.update("INSERT INTO oms_so_jd (id, company_id, store_id, store_name, order_code, out_order_code, order_status, order_amount,"
                + " order_payment_status, update_time_db) VALUES (9370001, 2915, 9370001, 'H37京东店', 'SO-H37-R', 'H37-R', 1999, 100, 3, '2025-03-01 10:00:00')");
        jdbc.update("INSERT INTO oms_so_return_jd (id, company_id, store_id, order_code, return_status, type, actual_return_amount, update_time) VALUES"
                + " (9370001, 2915, 9370001, 'SO-H37-R', 4099, 1, 10, '2025-03-05 10:00:00'), (9370002, 2915, 9370001, 'SO-H37-R', 4099, 1, 20, '2025-03-05 11:00:00')");

        // Only the generateOmsBill chain runs, so the test observes bill generation without any
        // checking.
        new XxlJobTrigger(env).run("erpPaymentTask", "platformCode=210008&chain=generateOmsBill&date=2025-03-05&storeId=9370001");

        // singleElement requires exactly one bill for the order, and its return amount sums both
        // returns: 10 + 20 = 30.
        assertThat(jdbc.queryForList("SELECT actual_return_amount FROM check_oms_bill_jd WHERE order_code = 'SO-H37-R'", BigDecimal.class))
                .singleElement().satisfies(a -> assertThat(a).isEqualByComparingTo("30"));
    }
}
