/*
 * Drives the channel base job through XxlJobTrigger with a query-string parameter naming the
 * channel, store, instruction and date, then reads the stored rows back with JdbcTemplate and
 * compares them. Two tests go through MockMvc instead. clean runs after each test and again at the
 * start of rule(), so rows left by an aborted run are gone before any fixed-id insert. rule()
 * seeds only the Alipay store 9350801; each platform test adds its own rule with platformRule and
 * pulls through pullTwiceAndADayWithoutBill. Amounts are compared as plain strings built by
 * column.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The channel job's flow pull (channelBaseTask, instruction pullChannelPayFlowBill) fetches a store's Alipay
 * account log of a day from the payment gateway (stubs PopRemoteController, soa/pop.json) for the store's app id,
 * stores the rows once as the channel's actual pay flows; the wallet pull
 * (instruction pullWalletFlow) reads a Kuaishou store's wallet records page by page. The channel platforms' own
 * bills (collection type 3-7: JD, PDD, Tmall, Douyin after its download id step, Kuaishou) are pulled as their files
 * (zipped CSV, encrypted zip, CSV, xlsx) and stored once; a day without a bill stores nothing. Re-collating a JD
 * store's accumulated differences re-checks its days, pulling its JD bills. The pulled flows are listed from the
 * channel's table also on a thread whose context class loader cannot see the program.
 */
@ProgramTest
class ChannelPayFlowPullJobTest {

    /**
     * Used both to seed rules and to read back what the job stored, bypassing the program's own
     * services.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Handed to every XxlJobTrigger the tests build to run the job.
     */
    @Autowired
    private Environment env;

    /**
     * Calls the listing, counting and re-collation endpoints in-process.
     */
    @Autowired
    private MockMvc mvc;

    /** The platform stores: JD, PDD, Tmall, Douyin, Kuaishou. */
    private static final String PLATFORM_STORES = "9350821, 9350831, 9350841, 9350851, 9350861";

    /**
     * Must remove every row any test inserts under a fixed id, because rule() calls it before
     * seeding; an id added to a test but not deleted here makes the next run fail on a duplicate
     * key.
     */
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM channel_check_rule WHERE id IN (9350801, 9350811, " + PLATFORM_STORES + ")");
        jdbc.update("DELETE FROM channel_check_rule_detail WHERE rule_id IN (9350801, 9350811, " + PLATFORM_STORES + ")");
        // Each platform keeps its flows and bills in its own pair of tables named by suffix, so
        // one flow delete and one bill delete run per suffix.
        for (String suffix : new String[]{"jd", "pdd", "tmall", "douyin", "kuaishou"}) {
            jdbc.update("DELETE FROM channel_actual_pay_flow_" + suffix + " WHERE store_id IN (" + PLATFORM_STORES + ")");
            jdbc.update("DELETE FROM channel_actual_pay_bill_" + suffix + " WHERE store_id IN (" + PLATFORM_STORES + ")");
        }
        jdbc.update("DELETE FROM actual_file_record WHERE store_id IN (" + PLATFORM_STORES + ")");
        // Only the Douyin download-id step writes to this table, and only for its store.
        jdbc.update("DELETE FROM pre_pull_actual_flow_douyin WHERE store_id = 9350851");
        jdbc.update("DELETE FROM channel_accumulate_diff_statics WHERE store_id = 9350821");
        // The re-collation test leaves a config log keyed by the store and a task log under this
        // task key.
        jdbc.update("DELETE FROM sys_config_log WHERE ref_id = 9350821");
        jdbc.update("DELETE FROM task_log WHERE task_key = '1_210008_9350821'");
        jdbc.update("DELETE FROM channel_actual_flow_import_kuaishou WHERE store_id = 9350811");
        jdbc.update("DELETE FROM channel_actual_pay_flow_jd WHERE store_id = 9350801");
        jdbc.update("DELETE FROM channel_actual_pay_bill_jd WHERE store_id = 9350801");
        jdbc.update("DELETE FROM actual_file_record WHERE store_id = 9350801");
    }

    /**
     * Clears leftovers first, then seeds the Alipay store with collection type 1; its app id
     * '2021009350801' is what the Alipay tests later expect as the merchant account number.
     */
    @BeforeEach
    void rule() {
        clean();
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status,"
                + " account_period) VALUES (9350801, 2915, '210008', '京东', 9350801, 'K2-STORE', 'K2京东店', '1', 1, 1)");
        jdbc.update("INSERT INTO channel_check_rule_detail (id, company_id, rule_id, status, business_type, finance_type, collection_of_payment_type,"
                + " app_id, merchant_no) VALUES (9350801, 2915, 9350801, 1, '1', '1', 1, '2021009350801', 'K2-CMCH')");
    }

    /** A store of the channel whose rule collects through the platform's own bill (collection type), with an app id. */
    private void platformRule(long store, String channel, String channelName, int collectionType) {
        // The rule id, detail id and store id all equal the store number, so clean can delete both
        // rule tables by that number. Store code, name, app id and merchant number derive from it,
        // e.g. 9350841 gets app id 'K3-APP-9350841' and merchant number 'K3-MCH-9350841'.
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status,"
                + " account_period) VALUES (?, 2915, ?, ?, ?, ?, ?, '1', 1, 1)", store, channel, channelName, store, "K3-" + store, "K3店" + store);
        jdbc.update("INSERT INTO channel_check_rule_detail (id, company_id, rule_id, status, business_type, finance_type, collection_of_payment_type,"
                + " app_id, merchant_no) VALUES (?, 2915, ?, 1, '1', '1', ?, ?, ?)", store, store, collectionType, "K3-APP-" + store, "K3-MCH-" + store);
    }

    /** Pulls the store's flows of the day twice (the second stores nothing again) and the day before (no bill); returns the flows. */
    private List<Map<String, Object>> pullTwiceAndADayWithoutBill(String channel, long store, String suffix, String instructions) throws Exception {
        // The parameter ends in "date=", so each run only appends its day.
        String param = "channelCode=" + channel + "&storeId=" + store + "&instruction=" + instructions + "&date=";
        String count = "SELECT COUNT(*) FROM channel_actual_pay_flow_" + suffix + " WHERE store_id = " + store;
        // 2025-03-04 is the day without a bill and must leave the table empty.
        new XxlJobTrigger(env).run("channelBaseTask", param + "2025-03-04");
        assertThat(jdbc.queryForObject(count, Integer.class)).isZero();
        new XxlJobTrigger(env).run("channelBaseTask", param + "2025-03-05");
        // The count after the first pull of the billed day is the baseline for the repeated pull;
        // callers check that the rows themselves are present.
        int stored = jdbc.queryForObject(count, Integer.class);
        // Pulling the same day again must not add rows, which the unchanged count proves.
        new XxlJobTrigger(env).run("channelBaseTask", param + "2025-03-05");
        assertThat(jdbc.queryForObject(count, Integer.class)).isEqualTo(stored);
        // Ordered by id, i.e. the order in which the job stored the rows, so callers can use
        // containsExactly.
        return jdbc.queryForList("SELECT out_order_code, stream_no, merchant_account_no, income_amount, pay_amount, business_type, extend"
                + " FROM channel_actual_pay_flow_" + suffix + " WHERE store_id = " + store + " ORDER BY id");
    }

    /**
     * Takes one column from every row. BigDecimal values are stripped of trailing zeros and
     * printed plainly: 100.00 strips to 1E+2, and toPlainString turns it back into "100", while
     * -0.880 becomes "-0.88". Other values are passed through unchanged.
     */
    private static List<Object> column(List<Map<String, Object>> rows, String name) {
        List<Object> values = new java.util.ArrayList<>();
        rows.forEach(r -> values.add(r.get(name) instanceof BigDecimal ? ((BigDecimal) r.get(name)).stripTrailingZeros().toPlainString() : r.get(name)));
        return values;
    }

    @Test
    void aJdStoresSettlementFileIsStoredOnce() throws Exception {
        // Collection type 3 routes the JD store to the platform's own zipped CSV bill rather than
        // the Alipay log.
        platformRule(9350821, "210008", "京东", 3);
        List<Map<String, Object>> flows = pullTwiceAndADayWithoutBill("210008", 9350821, "jd", "pullChannelPayFlowBill");
        assertThat(column(flows, "stream_no")).containsExactly("K3J-B-0001", "K3J-B-0002");
        assertThat(column(flows, "out_order_code")).containsOnly("K3J-O-0001");
        assertThat(column(flows, "business_type")).containsExactly("货款", "佣金");
        // The goods payment row carries income and the commission row carries its outflow as a
        // negative pay amount.
        assertThat(column(flows, "income_amount")).containsExactly("100", "0");
        assertThat(column(flows, "pay_amount")).containsExactly("0", "-5");
        // JD platform flows carry the rule's app id as the merchant account, not the merchant
        // number.
        assertThat(column(flows, "merchant_account_no")).containsOnly("K3-APP-9350821");
        // Both pulls of the billed day together leave exactly two file records for that date.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM actual_file_record WHERE store_id = 9350821 AND bill_date = '2025-03-05'", Integer.class)).isEqualTo(2);
    }

    @Test
    void aPddStoresEncryptedFundFileIsStoredOnce() throws Exception {
        platformRule(9350831, "210010", "拼多多B2C", 4);
        List<Map<String, Object>> flows = pullTwiceAndADayWithoutBill("210010", 9350831, "pdd", "pullChannelPayFlowBill");
        // the second row names its order only in the remark
        assertThat(column(flows, "out_order_code")).containsExactly("K3P-O-0001", "K3P-O-0001");
        assertThat(column(flows, "income_amount")).containsExactly("88", "0");
        assertThat(column(flows, "pay_amount")).containsExactly("0", "-0.88");
    }

    @Test
    void aPddRemarkNamingItsOrderWithoutTheClosingBracketDoesNotStopTheFundFile() throws Exception {
        // Runs only 2025-03-06, whose file contains the malformed remark.
        platformRule(9350831, "210010", "拼多多B2C", 4);
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=210010&storeId=9350831&instruction=pullChannelPayFlowBill&date=2025-03-06");
        List<Map<String, Object>> flows = jdbc.queryForList("SELECT out_order_code, pay_amount FROM channel_actual_pay_flow_pdd WHERE store_id = 9350831 ORDER BY id");
        // The row whose remark lacks the closing bracket keeps an empty order code, and the
        // following row is still read and stored.
        assertThat(column(flows, "out_order_code")).containsExactly("", "K3P-O-0003");
        assertThat(column(flows, "pay_amount")).containsExactly("-0.66", "0");
    }

    @Test
    void aTmallStoresAccountLogIsStoredOnce() throws Exception {
        // Type 5 selects the Tmall account log CSV; unlike JD, these flows take the merchant
        // number as the account.
        platformRule(9350841, "210001", "天猫", 5);
        List<Map<String, Object>> flows = pullTwiceAndADayWithoutBill("210001", 9350841, "tmall", "pullChannelPayFlowBill");
        assertThat(column(flows, "stream_no")).containsExactly("K3T-S-0001", "K3T-S-0002", "K3T-S-0003");
        // the order from the Tmall order number, from the commission remark, and from the base order of a refund
        assertThat(column(flows, "out_order_code")).containsExactly("3500001", "3500001", "3500002");
        // Values come out of column, so -3.30 compares as "-3.3".
        assertThat(column(flows, "pay_amount")).containsExactly("0", "-3.3", "-10");
        assertThat(column(flows, "merchant_account_no")).containsOnly("K3-MCH-9350841");
    }

    @Test
    void aDouyinStoresBillIsFetchedByItsDownloadIdAndSplitIntoFlows() throws Exception {
        platformRule(9350851, "0000990003", "抖音B2C", 6);
        // The two instructions run in this order within one job call: first the step that obtains
        // the bill's download id, then the pull that fetches the bill by it.
        List<Map<String, Object>> flows = pullTwiceAndADayWithoutBill("0000990003", 9350851, "douyin", "prePullActualFlow,pullChannelPayFlowBill");
        // Each day's pre-pull row is concatenated into "date=status/downloadId". The day without a
        // bill ends with pre_status 3 and an empty id; the billed day ends with 2 and its download
        // id.
        assertThat(jdbc.queryForList("SELECT CONCAT(DATE_FORMAT(bill_date, '%Y-%m-%d'), '=', pre_status, '/', IFNULL(download_id, ''))"
                + " FROM pre_pull_actual_flow_douyin WHERE store_id = 9350851 ORDER BY bill_date", String.class))
                .containsExactly("2025-03-04=3/", "2025-03-05=2/DL935085120250305");
        // the settled order: its commission and its sales income; the charge: one pay flow
        assertThat(column(flows, "stream_no")).containsExactly("K3D-T-0001", "K3D-T-0001", "K3D-T-0002");
        assertThat(column(flows, "income_amount")).containsExactly("0", "100", "0");
        assertThat(column(flows, "pay_amount")).containsExactly("-10", "0", "-5");
        assertThat(column(flows, "merchant_account_no")).containsOnly("K3-MCH-9350851");
    }

    @Test
    void aKuaishouStoresBillSheetIsSplitIntoFlowsOnce() throws Exception {
        platformRule(9350861, "1001690003", "快手B2C", 7);
        // Kuaishou also needs the pre-pull step before its xlsx bill is fetched.
        List<Map<String, Object>> flows = pullTwiceAndADayWithoutBill("1001690003", 9350861, "kuaishou", "prePullActualFlow,pullChannelPayFlowBill");
        assertThat(column(flows, "out_order_code")).containsOnly("K3K-O-0001");
        // One order yields three rows: two incomes and one outflow.
        assertThat(column(flows, "income_amount")).containsExactly("50", "5", "0");
        assertThat(column(flows, "pay_amount")).containsExactly("0", "0", "-2.5");
    }

    @Test
    void reCollatingAJdStoreReChecksItsDaysWithItsJdBills() throws Exception {
        // Seeds the current month's accumulated difference row, whose id equals the store so clean
        // can delete it by store.
        platformRule(9350821, "210008", "京东", 3);
        jdbc.update("INSERT INTO channel_accumulate_diff_statics (id, company_id, channel_code, channel_name, store_id, store_name, bill_month, generate_status)"
                + " VALUES (9350821, 2915, '210008', '京东', 9350821, 'K3店9350821', DATE_FORMAT(NOW(), '%Y-%m-01'), 2)");
        // The endpoint answers true at once and runs the re-check in the background, so the result
        // has to be polled from task_log.
        mvc.perform(post("/channel/accumulate/rollBackAndAgainCollate").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":9350821,\"channelCode\":\"210008\",\"storeId\":9350821}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data", is(true)));
        Integer state = null;
        // Polls at most 300 times at 200 ms, about 60 seconds. It stops once a task row exists
        // whose status is no longer 1; null means no row has been written yet.
        for (int i = 0; i < 300 && (state == null || state == 1); i++) {
            Thread.sleep(200);
            List<Integer> rows = jdbc.queryForList("SELECT status FROM task_log WHERE task_key = '1_210008_9350821' AND name = 'rollBackAndAgainCollate'", Integer.class);
            state = rows.isEmpty() ? null : rows.get(0);
        }
        // The background re-check must finish with status 2.
        assertThat(state).isEqualTo(2);
    }

    @Test
    void aStoresAlipayFlowsOfADayAreStoredOnce() throws Exception {
        // Uses the Alipay rule seeded by rule() and reaches the payment gateway stub for that
        // store's app id.
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=210008&storeId=9350801&date=2025-03-05&instruction=pullChannelPayFlowBill");
        List<Map<String, Object>> flows = jdbc.queryForList("SELECT trade_no, merchant_account_no, store_name, income_amount"
                + " FROM channel_actual_pay_flow_jd WHERE store_id = 9350801 ORDER BY trade_no");
        assertThat(flows).extracting(r -> r.get("trade_no")).containsExactly("K2C-T-0001", "K2C-T-0002");
        assertThat(flows).extracting(r -> r.get("merchant_account_no")).containsOnly("2021009350801");
        assertThat(flows).extracting(r -> r.get("store_name")).containsOnly("K2京东店");
        // The second row in trade_no order; isEqualByComparingTo ignores the stored scale.
        assertThat((BigDecimal) flows.get(1).get("income_amount")).isEqualByComparingTo("42");
        // a second pull of the day stores nothing twice
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=210008&storeId=9350801&date=2025-03-05&instruction=pullChannelPayFlowBill");
        // The repeated pull of the same day leaves the two rows as they were.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_actual_pay_flow_jd WHERE store_id = 9350801", Integer.class)).isEqualTo(2);
    }

    @Test
    void thePulledFlowsAreListedAndCountedFromTheChannelsTableOnAThreadThatCannotSeeTheProgram() throws Exception {
        // Fills the JD flow table first so the listing has rows to return.
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=210008&storeId=9350801&date=2025-03-05&instruction=pullChannelPayFlowBill");
        String query = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":9350801,"
                + "\"startTime\":\"2025-03-05\",\"endTime\":\"2025-03-06\"}}";
        // as on a common pool thread of the packaged program, whose context class loader sees none of the program's classes
        Thread thread = Thread.currentThread();
        // The current loader is saved so the finally block can put it back for later tests on this
        // thread.
        ClassLoader own = thread.getContextClassLoader();
        // The system loader's parent sees only the JDK's own classes, not the application
        // classpath, so any lookup through the context loader finds none of the program's classes.
        thread.setContextClassLoader(ClassLoader.getSystemClassLoader().getParent());
        try {
            mvc.perform(post("/channelActualPayFlow/queryList").contentType(MediaType.APPLICATION_JSON).content(query))
                    .andExpect(jsonPath("$.data[*].incomeAmount", containsInAnyOrder(35.0, 42.0)));
            mvc.perform(post("/channelActualPayFlow/queryAliPayBillDetailCount").contentType(MediaType.APPLICATION_JSON).content(query))
                    .andExpect(jsonPath("$.data", is(2)));
        } finally {
            thread.setContextClassLoader(own);
        }
    }

    @Test
    void aDayWithoutBillStoresNothing() throws Exception {
        // 2025-03-04 has no Alipay log for this store, so nothing is stored.
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=210008&storeId=9350801&date=2025-03-04&instruction=pullChannelPayFlowBill");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_actual_pay_flow_jd WHERE store_id = 9350801", Integer.class)).isZero();
    }

    @Test
    void aKuaishouStoresWalletRecordsOfADayAreReadPageByPageAndStored() throws Exception {
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status,"
                + " account_period) VALUES (9350811, 2915, '1001690003', '快手B2C', 9350811, 'K2-KS', 'K2快手店', '1', 1, 1)");
        // This rule has no app id; its merchant number 'K2-KSMCH' is what the stored records carry
        // as the merchant account.
        jdbc.update("INSERT INTO channel_check_rule_detail (id, company_id, rule_id, status, business_type, finance_type, collection_of_payment_type,"
                + " merchant_no) VALUES (9350811, 2915, 9350811, 1, '1', '1', 7, 'K2-KSMCH')");
        // The wallet pull writes into the Kuaishou import table rather than the pay flow table.
        new XxlJobTrigger(env).run("channelBaseTask", "channelCode=1001690003&storeId=9350811&date=2025-03-05&instruction=pullWalletFlow");
        List<Map<String, Object>> wallet = jdbc.queryForList("SELECT stream_no, out_order_code, merchant_account_no, income_amount, pay_amount,"
                + " business_type FROM channel_actual_flow_import_kuaishou WHERE store_id = 9350811 ORDER BY stream_no");
        // Three records in stream order show that every page was read.
        assertThat(wallet).extracting(r -> r.get("stream_no")).containsExactly("K2K-B-0001", "K2K-B-0002", "K2K-B-0003");
        assertThat(wallet).extracting(r -> r.get("merchant_account_no")).containsOnly("K2-KSMCH");
        assertThat((BigDecimal) wallet.get(0).get("income_amount")).isEqualByComparingTo("12.50");
        assertThat((BigDecimal) wallet.get(1).get("pay_amount")).isEqualByComparingTo("-3.00");
    }
}
