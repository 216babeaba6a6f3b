/*
 * Exercises the JD receipt flow endpoints through MockMvc: listing, counting, export, refresh,
 * wallet file import and offline receipt import. Export, refresh and both imports return a task id
 * at $.data.id; ChannelTestSupport.awaitTask waits until that task row finishes, the test then
 * checks its status, total_count or failed_rows, and deleteTask removes it in a finally block.
 * clean runs both before and after each test. Import tests seed rules and ERP bills first because
 * the imports check each row against them. Spreadsheets are built in memory as xlsx bytes.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;

import com.jayway.jsonpath.JsonPath;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * JD receipt flows (actual pay flows) are listed, counted and exported; an offline receipt file is
 * imported against the ERP bills of the store's rule; a wallet flow file is imported for the merchant accounts
 * of the channel's store rules, rows of unknown accounts or bad amounts refused; the list guards refuse queries
 * without a time bound; a flow refresh of a channel without its own parser ends with its rows counted.
 */
@ProgramTest
class ChannelReceiptFlowJobTest {

    /**
     * Sends the HTTP requests, including multipart file uploads.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Seeds rules, flows and ERP bills, and reads back the imported rows.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Annotated both ways so rows left by an aborted run cannot break the fixed-id inserts. Batch
     * rows keyed by task id, along with rows under ids outside this list, are deleted in each
     * test's own finally block instead.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM channel_actual_pay_flow_jd WHERE store_id = 9350201");
        jdbc.update("DELETE FROM channel_actual_pay_flow WHERE store_id = 9350201");
        jdbc.update("DELETE FROM channel_check_rule WHERE id = 9350201");
        jdbc.update("DELETE FROM channel_erp_bill_jd WHERE store_id = 9350201");
        jdbc.update("DELETE FROM channel_import_actual_flow_jd WHERE store_id = 9350201");
        jdbc.update("DELETE FROM channel_import_batch_jd WHERE store_id = 9350201");
        jdbc.update("DELETE FROM channel_actual_flow_import_jd WHERE store_id = 9350203");
        jdbc.update("DELETE FROM setting_store_rule WHERE id = 9350203");
        jdbc.update("DELETE FROM setting_check_rule WHERE id = 9350203");
    }

    /**
     * Builds one sheet where row r holds cells[r] and every cell is a string. Amounts such as
     * "12.50" therefore arrive as text cells that the import must parse. The try-with-resources
     * closes the workbook and stream only after the bytes are taken.
     */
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

    /**
     * Two JD flows of store 9350201: an income of 88.50 on 03-05 and a pay of -20.00 on 03-06.
     * Both fall inside the 03-01 to 03-10 window the tests query.
     */
    private void seedFlows() {
        jdbc.update("INSERT INTO channel_actual_pay_flow_jd (id, company_id, channel_code, channel_name, store_id, order_code, out_order_code,"
                + " income_amount, pay_amount, entry_time, business_type_enum, billing_type_enum, stream_no, cost_type) VALUES"
                + " (9350201, 2915, '210008', '京东', 9350201, 'H35-SO-1', 'H35-F1', 88.50, 0, '2025-03-05 10:00:00', 1, 1, 'H35-S1', 1),"
                + " (9350202, 2915, '210008', '京东', 9350201, 'H35-SO-2', 'H35-F2', 0, -20.00, '2025-03-06 09:00:00', 2, 1, 'H35-S2', 1)");
    }

    /**
     * Asserts HTTP 200 and returns the body, so callers can read the task id with JsonPath.
     */
    private String postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    @Test
    void flowsAreListedCountedAndExported() throws Exception {
        seedFlows();
        String query = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":9350201,"
                + "\"startTime\":\"2025-03-01\",\"endTime\":\"2025-03-10\"}}";
        mvc.perform(post("/channelActualPayFlow/queryList").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code", is("0")))
                .andExpect(jsonPath("$.data[*].outOrderCode", containsInAnyOrder("H35-F1", "H35-F2")))
                .andExpect(jsonPath("$.data[?(@.outOrderCode == 'H35-F1')].incomeAmount", containsInAnyOrder(88.5)));
        mvc.perform(post("/channelActualPayFlow/queryAliPayBillDetailCount").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(jsonPath("$.data", is(2)));

        // The export filters carry no time bound and still create a task.
        String answer = postJson("/channelActualPayFlow/export", "{\"filters\":{\"channelCode\":\"210008\",\"storeId\":9350201}}");
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            List<List<String>> rows = ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
            // One header row plus the two seeded flows.
            assertThat(rows).hasSize(3);
            // Joins both data rows so the check does not depend on their order.
            assertThat(String.join(",", rows.get(1)) + String.join(",", rows.get(2))).contains("H35-F1").contains("H35-F2");
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void aRefreshOfAChannelWithoutItsOwnParserEndsWithItsRowsCounted() throws Exception {
        // Channel 210012 keeps its flows in the general channel_actual_pay_flow table, which is
        // the path the refresh takes for a channel without its own parser.
        jdbc.update("INSERT INTO channel_actual_pay_flow (id, company_id, channel_code, channel_name, store_id, stream_no, entry_time, business_type_enum,"
                + " business_type, billing_type, remark) VALUES (9350203, 2915, '210012', '蚂蚁保险B2C', 9350201, 'H35-A1', '2025-03-05 10:00:00', 1,"
                + " '交易付款', '交易付款', 'H35')");
        // The window covers the seeded row's entry_time of 2025-03-05.
        String answer = postJson("/channelActualPayFlow/refresh", "{\"channelCode\":\"210012\",\"flowType\":1,\"businessTypeEnum\":1,"
                + "\"startTime\":\"2025-03-01\",\"endTime\":\"2025-03-10\"}");
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            Map<String, Object> task = ChannelTestSupport.awaitTask(jdbc, taskId);
            assertThat(task.get("status")).isEqualTo(2);
            // total_count 1 is the single seeded row.
            assertThat(task.get("total_count")).isEqualTo(1);
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void flowsNamedOnlyByTheirOutOrderCodesAreCounted() throws Exception {
        seedFlows();
        // Only an order code list is given, with no store or time, and the count still returns 1
        // of the two seeded flows.
        mvc.perform(post("/channelActualPayFlow/queryAliPayBillDetailCount").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"outOrderCodeList\":[\"H35-F1\"]}}"))
                .andExpect(jsonPath("$.data", is(1)));
    }

    @Test
    void listsWithoutATimeBoundOrOverNinetyDaysAreRefused() throws Exception {
        // Without startTime and endTime the list is refused with code "-1"; the messages begin
        // with a space.
        mvc.perform(post("/channelActualPayFlow/queryList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\"}}"))
                .andExpect(jsonPath("$.code", is("-1")))
                .andExpect(jsonPath("$.message", is(" 时间必填项不能为空！")));
        // 2025-01-01 to 2025-06-01 spans 31+28+31+30+31 = 151 days, over the 90-day limit.
        mvc.perform(post("/channelActualPayFlow/queryList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"startTime\":\"2025-01-01\",\"endTime\":\"2025-06-01\"}}"))
                .andExpect(jsonPath("$.message", is(" 您选择的时间已超出90天范围！")));
        // The offline import list needs a channel even when a date is given.
        mvc.perform(post("/import/actual/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"startDate\":\"2025-01-01\"}}"))
                .andExpect(jsonPath("$.message", is(" 渠道必填！")));
        mvc.perform(post("/channelActualPayFlowImport/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\"}}"))
                .andExpect(jsonPath("$.message", is(" 时间必填项不能为空！")));
        // An empty refresh body is refused for the missing time before any task is created.
        mvc.perform(post("/channelActualPayFlow/refresh").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.message", is(" 时间必填项不能为空！")));
        // an import without the file part
        ChannelTestSupport.refused(mvc, multipart("/import/actual/import").param("channelCode", "210008"), "上传文件不能为空");
    }

    @Test
    void aWalletFlowFileIsImportedForTheConfiguredMerchantAccounts() throws Exception {
        // Maps merchant account 'H35-WACC' to store 9350203 with its store name; the import
        // matches each row's accountCode against these rules.
        jdbc.update("INSERT INTO setting_store_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, merchant_account_no, status, rule_type,"
                + " check_start_month, erp_flag) VALUES (9350203, 2915, '210008', '京东', 9350203, 'H35-W', 'H35钱包店', 'H35-WACC', 1, 1, '2025-01-01', 'H35W')");
        jdbc.update("INSERT INTO setting_check_rule (id, company_id, setting_code, setting_name, setting_type, business_type, wallet_business_type)"
                + " VALUES (9350203, 2915, '210008', '京东', 1, '1', '1')");
        // The rows are: one valid, one with an account no rule knows, and one with the non-numeric
        // income "x". The valid row's order code is taken from its remark after the leading text,
        // not from merchantOrderNo.
        byte[] file = xlsx(new String[][]{
                {"date", "streamNo", "accountCode", "incomeAmount", "payAmount", "accountBalanceAmount", "tradeType", "merchantOrderNo", "tradeRemark"},
                {"2025-03-05 10:00:00", "H35-W-1", "H35-WACC", "12.50", "0", "100", "转账", "H35-WM-1", "直赔退款代扣H35-WO-1"},
                {"2025-03-05 11:00:00", "H35-W-2", "H35-NOACC", "3", "0", "100", "转账", "H35-WM-2", ""},
                {"2025-03-05 12:00:00", "H35-W-3", "H35-WACC", "x", "0", "100", "转账", "H35-WM-3", ""}});

        String answer = mvc.perform(multipart("/channelActualPayFlowImport/import")
                        .file(new MockMultipartFile("file", "h35-wallet.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", file))
                        .param("channelCode", "210008"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            Map<String, Object> task = ChannelTestSupport.awaitTask(jdbc, taskId);
            // Both refused rows are reported in failed_rows, one for the unconfigured merchant
            // account and one for the bad income format.
            assertThat(String.valueOf(task.get("failed_rows"))).contains("商户号未配置").contains("收入金额格式异常");
            List<Map<String, Object>> imported = jdbc.queryForList("SELECT stream_no, out_order_code, income_amount, store_name, batch_id"
                    + " FROM channel_actual_flow_import_jd WHERE store_id = 9350203");
            // Only the valid row is stored.
            assertThat(imported).hasSize(1);
            assertThat(imported.get(0)).containsEntry("stream_no", "H35-W-1").containsEntry("out_order_code", "H35-WO-1")
                    .containsEntry("store_name", "H35钱包店");
            assertThat((BigDecimal) imported.get(0).get("income_amount")).isEqualByComparingTo("12.50");
            // Each stored row is tied to the import batch.
            assertThat(imported.get(0).get("batch_id")).isNotNull();
        } finally {
            // The batch rows are keyed by the task id, so clean cannot reach them.
            jdbc.update("DELETE FROM check_import_batch WHERE task_id = ?", taskId);
            jdbc.update("DELETE FROM check_import_batch_jd WHERE task_id = ?", taskId);
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void aWalletFileWithTwoAccountsOfOneStoreIsImported() throws Exception {
        // Two rules of the same store with different accounts; the second id is not covered by
        // clean and is deleted in the finally block.
        for (String[] rule : new String[][]{{"9350203", "H35-WACC"}, {"9350204", "H35-WACC2"}}) {
            jdbc.update("INSERT INTO setting_store_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, merchant_account_no, status, rule_type,"
                    + " check_start_month, erp_flag) VALUES (?, 2915, '210008', '京东', 9350203, 'H35-W', 'H35钱包店', ?, 1, 1, '2025-01-01', 'H35W')", rule[0], rule[1]);
        }
        jdbc.update("INSERT INTO setting_check_rule (id, company_id, setting_code, setting_name, setting_type, business_type, wallet_business_type)"
                + " VALUES (9350203, 2915, '210008', '京东', 1, '1', '1')");
        byte[] file = xlsx(new String[][]{
                {"date", "streamNo", "accountCode", "incomeAmount", "payAmount", "accountBalanceAmount", "tradeType", "merchantOrderNo", "tradeRemark"},
                {"2025-03-05 10:00:00", "H35-W-1", "H35-WACC", "12.50", "0", "100", "转账", "H35-WM-1", ""},
                {"2025-03-05 11:00:00", "H35-W-2", "H35-WACC2", "3", "0", "100", "转账", "H35-WM-2", ""}});
        String answer = mvc.perform(multipart("/channelActualPayFlowImport/import")
                        .file(new MockMultipartFile("file", "h35-wallet.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", file))
                        .param("channelCode", "210008"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            ChannelTestSupport.awaitTask(jdbc, taskId);
            // A row for each account is stored under the one store.
            assertThat(jdbc.queryForList("SELECT stream_no FROM channel_actual_flow_import_jd WHERE store_id = 9350203", String.class))
                    .containsExactlyInAnyOrder("H35-W-1", "H35-W-2");
        } finally {
            jdbc.update("DELETE FROM setting_store_rule WHERE id = 9350204");
            jdbc.update("DELETE FROM check_import_batch WHERE task_id = ?", taskId);
            jdbc.update("DELETE FROM check_import_batch_jd WHERE task_id = ?", taskId);
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void anOfflineReceiptOfAnOrderTheErpHoldsUnderAnotherFlagIsRefused() throws Exception {
        // The rule's store 9350201 has erp_flag H35F, but the ERP bill for order H35-IMP-2 belongs
        // to store 9350202 under flag H35G. The file row names the order with flag H35F, so no
        // matching ERP order exists for the store.
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status, account_period)"
                + " VALUES (9350201, 2915, '210008', '京东', 9350201, 'H35-S', 'H35店', 'H35F', 1, 1)");
        jdbc.update("INSERT INTO channel_erp_bill_jd (id, company_id, channel_code, store_id, order_code, platform_order_number, order_flag, bill_amount, bill_date, check_status)"
                + " VALUES (9350202, 2915, '210008', 9350202, 'H35-SO-8', 'H35-IMP-2', 'H35G', 5, CURDATE(), 0)");
        byte[] file = xlsx(new String[][]{{"outOrderCode", "erpFlag", "amount", "originDate", "remark"}, {"H35-IMP-2", "H35F", "5", "2025-03-05", ""}});
        String answer = mvc.perform(multipart("/import/actual/import")
                        .file(new MockMultipartFile("file", "offline.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", file))
                        .param("channelCode", "210008"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            Map<String, Object> task = ChannelTestSupport.awaitTask(jdbc, taskId);
            assertThat(String.valueOf(task.get("failed_rows"))).contains("单号在ERP对应店铺中不存在");
            // A refused row leaves nothing in the import table.
            assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_import_actual_flow_jd WHERE store_id = 9350201", Integer.class)).isZero();
        } finally {
            // clean deletes ERP bills by store 9350201, so this bill of store 9350202 has to be
            // removed here.
            jdbc.update("DELETE FROM channel_erp_bill_jd WHERE id = 9350202");
            jdbc.update("DELETE FROM channel_import_batch_jd WHERE task_id = ?", taskId);
            jdbc.update("DELETE FROM channel_import_batch WHERE task_id = ?", taskId);
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void anOfflineReceiptFileIsImportedForOrdersTheErpKnows() throws Exception {
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status, account_period)"
                + " VALUES (9350201, 2915, '210008', '京东', 9350201, 'H35-S', 'H35店', 'H35F', 1, 1)");
        // This ERP bill matches the first file row by platform order number, flag and store.
        jdbc.update("INSERT INTO channel_erp_bill_jd (id, company_id, channel_code, store_id, order_code, platform_order_number, order_flag, bill_amount, bill_date, check_status)"
                + " VALUES (9350201, 2915, '210008', 9350201, 'H35-SO-9', 'H35-IMP-1', 'H35F', 12.50, CURDATE(), 0)");

        byte[] xlsx;
        // Builds the workbook the same way the xlsx helper does.
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            XSSFSheet sheet = book.createSheet();
            // The rows are: a known order, an order missing from the ERP, and a non-numeric amount
            // "abc" with an empty date.
            String[][] cells = {{"outOrderCode", "erpFlag", "amount", "originDate", "remark"},
                    {"H35-IMP-1", "H35F", "12.50", "2025-03-05", "ok"},
                    {"H35-IMP-X", "H35F", "3", "2025-03-05", "not in erp"},
                    {"H35-IMP-Y", "H35F", "abc", "", ""}};
            for (int r = 0; r < cells.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells[r].length; c++) {
                    row.createCell(c).setCellValue(cells[r][c]);
                }
            }
            book.write(out);
            xlsx = out.toByteArray();
        }
        String answer = mvc.perform(multipart("/import/actual/import")
                        .file(new MockMultipartFile("file", "offline.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", xlsx))
                        .param("channelCode", "210008"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            Map<String, Object> task = ChannelTestSupport.awaitTask(jdbc, taskId);
            // The unknown order and the non-numeric amount each produce their own failure message.
            assertThat(String.valueOf(task.get("failed_rows"))).contains("单号在ERP对应店铺中不存在").contains("仅可填写数值");

            List<Map<String, Object>> imported = jdbc.queryForList(
                    "SELECT out_order_code, income_amount, erp_flag, store_name FROM channel_import_actual_flow_jd WHERE store_id = 9350201");
            // Only H35-IMP-1 passes, with the rule's store name filled in.
            assertThat(imported).hasSize(1);
            assertThat(imported.get(0)).containsEntry("out_order_code", "H35-IMP-1").containsEntry("store_name", "H35店");
            assertThat((BigDecimal) imported.get(0).get("income_amount")).isEqualByComparingTo("12.50");

            // With a channel given, the import list accepts a query by order code alone and
            // returns the imported row.
            mvc.perform(post("/import/actual/list").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"outOrderCode\":\"H35-IMP-1\"}}"))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.data[0].outOrderCode", is("H35-IMP-1")));
        } finally {
            // Removes the batch rows this import created under its task id.
            jdbc.update("DELETE FROM channel_import_batch_jd WHERE task_id = ?", taskId);
            jdbc.update("DELETE FROM channel_import_batch WHERE task_id = ?", taskId);
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }
}
