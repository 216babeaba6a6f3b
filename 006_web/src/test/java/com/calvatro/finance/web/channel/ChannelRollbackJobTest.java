/*
 * Drives the rollback, processed-order import, re-collation and listing/export endpoints through
 * MockMvc for one JD store, channel 210008 and store 9390001. Before each test the clean script
 * and then rollback.sql run, and the clean script runs again afterwards, so each test starts from
 * the same seeded rows. Requests go through postJson, which requires HTTP 200. Background jobs are
 * observed in two ways: awaitTaskLog polls the store's task_log row, and export waits on the task
 * id the endpoint returns, reads the written xlsx and deletes that task row.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;

import com.jayway.jsonpath.JsonPath;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A JD (210008) store whose latest snapshot month is March 2025 and whose live pool already
 * holds April rows. Rolling back to March drops April and puts March's open differences back into the
 * pool; a processed-orders import moves a pool difference to the processed table; the accumulated
 * diff statistics are re-collated; the live pool and the snapshots are listed and exported.
 */
@ProgramTest
@Sql(scripts = {ChannelRollbackJobTest.CLEAN, "classpath:data/channel/rollback.sql"}, executionPhase = BEFORE_TEST_METHOD)
@Sql(scripts = ChannelRollbackJobTest.CLEAN, executionPhase = AFTER_TEST_METHOD)
class ChannelRollbackJobTest {

    // Package-private compile-time constant so that both class-level @Sql annotations can name the
    // same clean script.
    static final String CLEAN = "classpath:data/channel/rollback-clean.sql";

    // JSON members without braces, spliced into request bodies; storeId is a JSON number here,
    // which the last snapshot-totals test depends on.
    private static final String STORE = "\"channelCode\":\"210008\",\"storeId\":9390001";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    // Every call through here must answer 200, so calls that are expected to be refused go to
    // ChannelTestSupport.refused with a raw request builder instead.
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /** Waits (at most ~20 s) until the store's task log row of this name leaves DOING; returns its status. */
    private int awaitTaskLog(String name) throws InterruptedException {
        // Stays null while no matching row exists, so the final return can tell "never appeared"
        // (-1) apart from a real status.
        Integer state = null;
        // At most 100 polls 200 ms apart, about 20 s. If the row still holds status 1 after the
        // last poll, 1 is returned and the caller's assertion fails.
        for (int i = 0; i < 100; i++) {
            // The task key is fixed to this store, so only the seeded store's jobs are seen; with
            // several rows of the same name the first one returned is used.
            List<Integer> rows = jdbc.queryForList("SELECT status FROM task_log WHERE task_key = '1_210008_9390001' AND name = ?", Integer.class, name);
            state = rows.isEmpty() ? null : rows.get(0);
            // Status 1 counts as still running. Any other value ends the wait, for example 1, 1, 2
            // across three polls returns 2.
            if (state != null && state != 1) {
                break;
            }
            Thread.sleep(200);
        }
        return state == null ? -1 : state;
    }

    /** Runs an export endpoint and returns the rows of the xlsx it wrote. */
    private List<List<String>> export(String path, String body) throws Exception {
        String answer = postJson(path, body).andReturn().getResponse().getContentAsString();
        // Read as Number because JsonPath can yield an Integer or a Long depending on the size of
        // the id.
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            return ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    private List<String> column(String sql) {
        return jdbc.queryForList(sql, String.class);
    }

    @Test
    void rollingBackToTheLatestMonthDropsTheNextMonthAndRestoresItsDiffsToThePool() throws Exception {
        // The store can roll back, and of the two months only 2025-03 counts as its latest
        // snapshot month.
        postJson("/channel/poolSnapshot/boolCanRollback", "{\"channelCode\":\"210008\",\"storeIds\":[9390001]}")
                .andExpect(jsonPath("$.data.9390001", is(true)));
        postJson("/channel/poolSnapshot/isLastBillMonth", "{" + STORE + ",\"billMonthStr\":\"2025-03\"}")
                .andExpect(jsonPath("$.data.result", is(true)));
        postJson("/channel/poolSnapshot/isLastBillMonth", "{" + STORE + ",\"billMonthStr\":\"2025-02\"}")
                .andExpect(jsonPath("$.data.result", is(false)));

        // The reply only acknowledges the request; the rollback itself runs in the background, and
        // status 2 in task_log marks it finished.
        postJson("/channel/poolSnapshot/rollback", "{" + STORE + ",\"targetBillMonth\":\"2025-03-01\"}")
                .andExpect(jsonPath("$.code", is("0")));
        assertThat(awaitTaskLog("rollback")).isEqualTo(2);

        // April is gone from the pool, the agreement table, the diff statistics and the ERP bills
        assertThat(column("SELECT out_order_code FROM channel_check_pool_jd WHERE store_id = 9390001 AND check_type <> 3")).containsOnly("K5-B", "K5-C");
        // Only the March agreement row remains, K5-A, with no April rows left.
        assertThat(column("SELECT out_order_code FROM channel_check_agreement_jd WHERE store_id = 9390001")).containsExactly("K5-A");
        assertThat(column("SELECT diff_code FROM channel_check_diff_statistics_jd WHERE store_id = 9390001")).containsExactly("K5D4");
        assertThat(column("SELECT platform_order_number FROM channel_erp_bill_jd WHERE store_id = 9390001 ORDER BY id")).containsExactly("K5-A", "K5-B");
        // March's snapshots stay, and its open differences are back in the pool as source rows
        assertThat(column("SELECT statistics_no FROM channel_check_pool_snapshot_statistics_jd WHERE store_id = 9390001 ORDER BY id"))
                .containsExactly("K5-ST-02", "K5-ST-03");
        // K5-B and K5-C come back as check_type 3 rows, which is March's open differences restored
        // from the snapshot.
        assertThat(column("SELECT out_order_code FROM channel_check_pool_jd WHERE store_id = 9390001 AND check_type = 3 ORDER BY out_order_code"))
                .containsExactly("K5-B", "K5-C");
    }

    @Test
    void aRunningCheckOfTheStoreBlocksRollbackAndReCollation() throws Exception {
        // A task_log row named channelCheck with status 1 under the store's task key stands in for
        // a check that is still running.
        jdbc.update("INSERT INTO task_log (id, company_id, code, type, task_key, name, status, start_time) VALUES"
                + " (9390001, 2915, 'K5-TL-1', 1, '1_210008_9390001', 'channelCheck', 1, NOW())");
        // The same running row turns boolCanRollback to false.
        postJson("/channel/poolSnapshot/boolCanRollback", "{\"channelCode\":\"210008\",\"storeIds\":[9390001]}")
                .andExpect(jsonPath("$.data.9390001", is(false)));
        ChannelTestSupport.refused(mvc, post("/channel/poolSnapshot/rollback").contentType(MediaType.APPLICATION_JSON)
                .content("{" + STORE + ",\"targetBillMonth\":\"2025-03-01\"}"), "存在执行中的任务");
        // April's K5-E is still in the pool, showing that the refused rollback changed nothing.
        assertThat(column("SELECT out_order_code FROM channel_check_pool_jd WHERE store_id = 9390001 AND bill_month = '2025-04-01'")).containsExactly("K5-E");

        // bill_month is the first day of the current month, computed by the database, so the row
        // is current whatever day the test runs; generate_status is 2.
        jdbc.update("INSERT INTO channel_accumulate_diff_statics (id, company_id, channel_code, channel_name, store_id, store_name, bill_month, generate_status)"
                + " VALUES (9390001, 2915, '210008', '京东', 9390001, 'K5京东店', DATE_FORMAT(NOW(), '%Y-%m-01'), 2)");
        ChannelTestSupport.refused(mvc, post("/channel/accumulate/againCollate").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":9390001," + STORE + "}"), "存在执行中的任务");
        // The running check is still logged, yet an unknown id gets the not-found message, so this
        // case expects the existence check to answer first.
        ChannelTestSupport.refused(mvc, post("/channel/accumulate/againCollate").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":9399999," + STORE + "}"), "当前累计差异统计信息不存在");
        // generate_status moves to 1 before rollBackAndAgainCollate, which is expected to refuse
        // with the message that the store is being checked.
        jdbc.update("UPDATE channel_accumulate_diff_statics SET generate_status = 1 WHERE id = 9390001");
        ChannelTestSupport.refused(mvc, post("/channel/accumulate/rollBackAndAgainCollate").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":9390001," + STORE + "}"), "当前店铺正在核对中,稍后再试");
    }

    // Builds one sheet with every cell written as a string and row 0 as given. The workbook is
    // written into the byte stream before the bytes are taken, and try-with-resources closes both.
    private static byte[] xlsx(String[][] cells) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            XSSFSheet sheet = book.createSheet();
            for (int r = 0; r < cells.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells[r].length; c++) {
                    row.createCell(c).setCellValue(cells[r][c]);
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void importedProcessedOrdersLeaveThePoolForTheProcessedTable() throws Exception {
        // The first row carries the column names. K5-C is matched by outOrderCode with status 2,
        // K5-SO-B by orderCode, and K5-PAY-C by streamNo with status 1.
        byte[] file = xlsx(new String[][]{
                {"manualProcessingStatus", "orderCode", "outOrderCode", "streamNo", "remark"},
                {"2", "", "K5-C", "", "K5已核实"},
                {"2", "K5-SO-B", "", "", ""},
                {"1", "", "", "K5-PAY-C", ""}});
        // checkStatus 4 and statisticsNo K5-ST-03 point the import at March's snapshot
        // differences.
        String answer = mvc.perform(multipart("/channel/poolSnapshot/importOrder")
                        .file(new MockMultipartFile("file", "processed.xlsx", "application/octet-stream", file))
                        .param("channelCode", "210008").param("checkStatus", "4").param("statisticsNo", "K5-ST-03"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            Map<String, Object> task = ChannelTestSupport.awaitTask(jdbc, taskId);
            // failed_rows must carry both rejection messages, and the single processed row
            // asserted below shows that only K5-C went through.
            assertThat(String.valueOf(task.get("failed_rows"))).contains("未找到对应的差异记录").contains("处理状态未填写");
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
        // the March difference K5-C is processed: recorded, marked in the snapshot, out of the pool
        List<Map<String, Object>> processed = jdbc.queryForList("SELECT out_order_code, curr_bill_month, manual_processing_status, manual_processing_remark"
                + " FROM channel_check_pool_processed_jd WHERE store_id = 9390001");
        assertThat(processed).hasSize(1);
        assertThat(processed.get(0)).containsEntry("out_order_code", "K5-C").containsEntry("manual_processing_remark", "K5已核实");
        // Snapshot row 9390003 records the manual processing status 2 from the sheet.
        assertThat(jdbc.queryForObject("SELECT manual_processing_status FROM channel_check_pool_snapshot_jd WHERE id = 9390003", Integer.class)).isEqualTo(2);
        assertThat(column("SELECT out_order_code FROM channel_check_pool_jd WHERE store_id = 9390001")).doesNotContain("K5-C");
        // its amount leaves the month's period-end difference (50 / 30 before)
        Map<String, Object> month = jdbc.queryForMap("SELECT period_end_diff_erp_amt, period_end_diff_actual_amt FROM channel_check_pool_snapshot_statistics_jd WHERE id = 9390002");
        assertThat((BigDecimal) month.get("period_end_diff_erp_amt")).isEqualByComparingTo("50");
        // Only the actual side changes, 30 − 30 = 0, while the ERP side stays at 50.
        assertThat((BigDecimal) month.get("period_end_diff_actual_amt")).isEqualByComparingTo("0");
        // One import batch row is written for the store.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_diff_process_import_batch_jd WHERE store_id = 9390001", Integer.class)).isEqualTo(1);

        // storeId goes as a string here, with an empty order list, and the total of 1 is the
        // processed K5-C.
        postJson("/channel/processed/listPoolByParams", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":\"9390001\",\"orderCodeList\":[],\"isOrderCode\":true,\"checkStatus\":4}}")
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].outOrderCode", is("K5-C")));
        postJson("/channel/poolSnapshot/queryCheckDetail", "{\"poolCode\":\"K5-P-C\",\"channelCode\":\"210008\",\"type\":4}")
                .andExpect(jsonPath("$.data.channelActualPayBillPOS[0].outOrderCode", is("K5-C")));
        String filters = "{\"filters\":{" + STORE + ",\"checkStatus\":4}}";
        // The first exported data row, after the header at index 0, starts with an empty first
        // cell, then the order, out-order and stream codes and the month of K5-C.
        assertThat(export("/channel/processed/processedDifferencesDffCkUnilateralActualExport", filters).get(1)).startsWith("", "K5-SO-C", "K5-C", "K5-PAY-C", "2025-03");
        // The amount-difference and ERP-unilateral exports are each expected to hold exactly one
        // row.
        assertThat(export("/channel/processed/processedDifferencesAmountDiffExport", "{\"filters\":{" + STORE + ",\"checkStatus\":2}}")).hasSize(1);
        assertThat(export("/channel/processed/processedDifferencesErpUnilateralExport", "{\"filters\":{" + STORE + ",\"checkStatus\":3}}")).hasSize(1);
    }

    @Test
    void theProcessedListAnswersAQueryWithoutOrderFilters() throws Exception {
        // Only the store members are sent, with no order list or isOrderCode, and the list still
        // answers with total 0.
        postJson("/channel/processed/listPoolByParams", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{" + STORE + "}}")
                .andExpect(jsonPath("$.total", is(0)));
    }

    @Test
    void reCollationRebuildsTheAccumulatedDiffsOfTheStore() throws Exception {
        // The stale row carries accumulate_diff_erp_amt 999 and id 9390001, so the test can see
        // whether it was replaced.
        jdbc.update("INSERT INTO channel_accumulate_diff_statics (id, company_id, channel_code, channel_name, store_id, store_name, bill_month, generate_status,"
                + " accumulate_diff_erp_amt) VALUES (9390001, 2915, '210008', '京东', 9390001, 'K5京东店', DATE_FORMAT(NOW(), '%Y-%m-01'), 2, 999)");
        // data true only acknowledges the request; the work is observed through task_log under the
        // name againCollate.
        postJson("/channel/accumulate/againCollate", "{\"id\":9390001," + STORE + "}").andExpect(jsonPath("$.data", is(true)));
        assertThat(awaitTaskLog("againCollate")).isEqualTo(2);

        // the old row is replaced by one computed from the live pool (April: ERP 10, paid 8 in the current check)
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT id, curr_period_in_diff_erp_amt, curr_period_in_diff_actual_amt"
                + " FROM channel_accumulate_diff_statics WHERE store_id = 9390001");
        assertThat(rows).hasSize(1);
        // A new id means the old row was replaced rather than updated in place.
        assertThat(((Number) rows.get(0).get("id")).longValue()).isNotEqualTo(9390001L);
        assertThat((BigDecimal) rows.get(0).get("curr_period_in_diff_erp_amt")).isEqualByComparingTo("10");
        // Exactly one sys_config_log row refers to the old id 9390001.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_config_log WHERE ref_id = 9390001", Integer.class)).isEqualTo(1);
        // per bill month of the store: Feb holds the open ERP side (50) of K5-B, March the paid side (30) of K5-C
        assertThat(column("SELECT CONCAT(DATE_FORMAT(bill_month, '%Y-%m'), '=', residue_diff_erp_amt, '/', residue_diff_actual_amt)"
                + " FROM channel_month_accumulate_diff_statics WHERE store_id = 9390001 ORDER BY bill_month")).containsExactly("2025-02=50.000000/0.000000", "2025-03=0.000000/30.000000");

        // the back office lists, counts, sums and exports both statistics (they take no store filter)
        postJson("/channel/accumulate/list", "{}").andExpect(jsonPath("$.data[*].storeName", hasItem("K5京东店")));
        // At least 1 rather than exactly 1, because the back-office count has no store filter and
        // can include other rows.
        postJson("/channel/accumulate/count", "{}").andExpect(jsonPath("$.data", greaterThanOrEqualTo(1)));
        postJson("/channel/accumulate/queryListSum", "{}").andExpect(jsonPath("$.data.currPeriodInDiffErpAmt").exists());
        // 2025-01-01 to 2025-06-01 spans five months, so the list refuses; the expected message
        // begins with a space.
        ChannelTestSupport.refused(mvc, post("/channel/accumulate/list").contentType(MediaType.APPLICATION_JSON)
                .content("{\"updateTimeStart\":\"2025-01-01 00:00:00\",\"updateTimeEnd\":\"2025-06-01 00:00:00\"}"), " 您选择的时间已超出3个月范围！");
        // The xlsx rows are turned into one string and checked only for the store name.
        assertThat(export("/channel/accumulate/list/export", "{}").toString()).contains("K5京东店");
        // itemsPerPage 500 with an empty filter, so the seeded store is expected among the page's
        // store names.
        postJson("/store/accumulate/statics/list", "{\"currentPage\":1,\"itemsPerPage\":500,\"obj\":{}}")
                .andExpect(jsonPath("$.data[*].storeName", hasItem("K5京东店")));
        postJson("/store/accumulate/statics/count", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{}}").andExpect(jsonPath("$.code", is("0")));
        assertThat(export("/store/accumulate/statics/export", "{}").toString()).contains("K5京东店");
    }

    @Test
    void theLivePoolAndTheSnapshotsAreListedAndExported() throws Exception {
        // two rolling rows of the live pool: one amount mismatch, one now consistent
        jdbc.update("INSERT INTO channel_check_pool_jd (id, company_id, bill_month, channel_code, store_id, store_name, pool_code, out_order_code, check_type,"
                + " check_status, manual_processing_status, erp_settlement_amount, actual_total_amount) VALUES"
                + " (9390004, 2915, '2025-03-01', '210008', 9390001, 'K5京东店', 'K5-P-G', 'K5-G', 2, 2, 0, 40, 35),"
                + " (9390005, 2915, '2025-03-01', '210008', 9390001, 'K5京东店', 'K5-P-H', 'K5-H', 2, 1, 0, 15, 15)");
        // Reused by the consistency list below and later by queryDifferenceOrderList.
        String store = "{\"page\":1,\"limit\":10,\"filters\":{" + STORE + "}}";
        // The consistency list is expected to include April's K5-E.
        postJson("/ChannelCheckPool/checkConsistencyList", store)
                .andExpect(jsonPath("$.data[*].outOrderCode", hasItem("K5-E")));
        assertThat(export("/ChannelCheckPool/export", "{\"filters\":{" + STORE + "}}").toString()).contains("K5-A");
        // Each pool export filters on checkStatus: 2 brings out K5-G, 4 brings K5-C and 1 brings
        // K5-H.
        assertThat(export("/ChannelCheckPool/channelCheckPoolAmountFalseExport", "{\"filters\":{" + STORE + ",\"checkStatus\":2}}").toString()).contains("K5-G");
        assertThat(export("/ChannelCheckPool/actualPayBillRefundUnilateralExport", "{\"filters\":{" + STORE + ",\"checkStatus\":4}}").toString()).contains("K5-C");
        assertThat(export("/ChannelCheckPool/checkDifferenceListCheckAgreementListExport", "{\"filters\":{" + STORE + ",\"checkStatus\":1}}").toString()).contains("K5-H");

        // the March snapshot: its rows, detail of a row, the statistics and their sums
        postJson("/channelCheckPoolSnapshot/list", "{\"page\":1,\"limit\":10,\"filters\":{" + STORE + ",\"statisticsNo\":\"K5-ST-03\"}}")
                .andExpect(jsonPath("$.total", is(3)));
        // The February snapshot K5-ST-02 lists exactly K5-B.
        postJson("/channel/poolSnapshot/listPoolSnapshot", "{\"page\":1,\"limit\":10,\"filters\":{" + STORE + ",\"statisticsNo\":\"K5-ST-02\"}}")
                .andExpect(jsonPath("$.data[*].outOrderCode", contains("K5-B")));
        // For pool K5-P-A, type 1 answers with its ERP bill and type 2 with its paid bill; type 3
        // for K5-P-B answers with an ERP bill.
        postJson("/channel/poolSnapshot/queryCheckDetail", "{\"poolCode\":\"K5-P-A\",\"channelCode\":\"210008\",\"type\":1}")
                .andExpect(jsonPath("$.data.channelErpBillPOS[0].platformOrderNumber", is("K5-A")));
        postJson("/channel/poolSnapshot/queryCheckDetail", "{\"poolCode\":\"K5-P-A\",\"channelCode\":\"210008\",\"type\":2}")
                .andExpect(jsonPath("$.data.channelActualPayBillPOS[0].outOrderCode", is("K5-A")));
        postJson("/channel/poolSnapshot/queryCheckDetail", "{\"poolCode\":\"K5-P-B\",\"channelCode\":\"210008\",\"type\":3}")
                .andExpect(jsonPath("$.data.channelErpBillPOS[0].platformOrderNumber", is("K5-B")));
        // queryDifferenceOrderList is expected to report a total of 2 for the store.
        postJson("/channelCheckPoolSnapshotStatistics/queryDifferenceOrderList", store)
                .andExpect(jsonPath("$.total", is(2)));
        // storeId goes as the string "9390001" here; the last snapshot-totals test sends the same
        // request with a number and expects the same 50.
        postJson("/channelCheckPoolSnapshotStatistics/queryDifferenceOrderListCount",
                "{\"filters\":{\"channelCode\":\"210008\",\"storeId\":\"9390001\",\"billMonthStart\":\"2025-03-01\",\"billMonthEnd\":\"2025-03-31\"}}")
                .andExpect(jsonPath("$.data.periodEndDiffErpAmt", is(50.0)));
        postJson("/channel/poolSnapshot/listPoolSnapshotStatistics", "{\"currentPage\":1,\"itemsPerPage\":500,\"obj\":{" + STORE + "}}")
                .andExpect(status().isOk());

        // Left open on purpose: each use appends a checkStatus member and the two closing braces.
        String march = "{\"filters\":{" + STORE + ",\"storeName\":\"K5京东店\",\"billMonth\":\"2025-03-01\",\"statisticsNo\":\"K5-ST-03\"";
        assertThat(export("/channelCheckPoolSnapshotStatistics/export", "{\"filters\":{" + STORE + "}}").toString()).contains("2025-03");
        assertThat(export("/channelCheckPoolSnapshotStatistics/exportCurrent", "{\"filters\":{" + STORE + "}}").toString()).contains("2025-03");
        // March exports by checkStatus: 4 is expected to contain K5-C, and 2 and 1 are each
        // expected to hold one row.
        assertThat(export("/channelCheckPoolSnapshot/diffCkUnilateralActual", march + ",\"checkStatus\":4}}").toString()).contains("K5-C");
        // The ERP-unilateral cases use February's K5-ST-02, where K5-B is open.
        assertThat(export("/channelCheckPoolSnapshot/diffCkUnilateralErp", "{\"filters\":{" + STORE + ",\"storeName\":\"K5京东店\",\"billMonth\":\"2025-02-01\","
                + "\"statisticsNo\":\"K5-ST-02\",\"checkStatus\":3}}").toString()).contains("K5-B");
        assertThat(export("/channelCheckPoolSnapshot/diffCkAmountDiff", march + ",\"checkStatus\":2}}")).hasSize(1);
        assertThat(export("/channelCheckPoolSnapshot/diffCkAgreement", march + ",\"checkStatus\":1}}")).hasSize(1);
        assertThat(export("/channelCheckPoolSnapshot/exportCurrentAgreement", march + ",\"checkStatus\":1}}").toString()).contains("K5-A");
        assertThat(export("/channelCheckPoolSnapshot/ChannelSnapshotAmountDiffExport", march + ",\"checkStatus\":2}}")).hasSize(1);
        assertThat(export("/channelCheckPoolSnapshot/channelCheckPoolSnapshotActUnilateralExport", march + ",\"checkStatus\":4}}").toString()).contains("K5-PAY-C");
        assertThat(export("/channelCheckPoolSnapshot/channelCheckPoolSnapshotErpUnilateralExport", "{\"filters\":{" + STORE + ",\"storeName\":\"K5京东店\","
                + "\"billMonth\":\"2025-02-01\",\"statisticsNo\":\"K5-ST-02\",\"checkStatus\":3}}").toString()).contains("K5-B");
    }

    @Test
    void theSnapshotTotalsTakeTheStoreIdAsAJsonNumber() throws Exception {
        // Same request as the earlier totals query, but STORE sends storeId as a JSON number.
        postJson("/channelCheckPoolSnapshotStatistics/queryDifferenceOrderListCount",
                "{\"filters\":{" + STORE + ",\"billMonthStart\":\"2025-03-01\",\"billMonthEnd\":\"2025-03-31\"}}")
                .andExpect(jsonPath("$.data.periodEndDiffErpAmt", is(50.0)));
    }

    @Test
    void aRangeFromTheNoonHourIsMeasuredOnTheTwentyFourHourClock() throws Exception {
        // The range is accepted only when 12:30 is read as half past noon. On a twelve-hour
        // reading it would be 00:30, and three months from that is 2025-04-01 00:30, which is
        // before the 08:00 end.
        postJson("/channel/accumulate/list", "{\"updateTimeStart\":\"2025-01-01 12:30:00\",\"updateTimeEnd\":\"2025-04-01 08:00:00\"}")
                .andExpect(jsonPath("$.code", is("0")));
    }
}
