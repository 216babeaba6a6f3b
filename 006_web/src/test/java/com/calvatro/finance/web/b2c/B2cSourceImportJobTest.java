/*
 * Uploads xlsx files built with B2cTestSupport to the import endpoint as multipart requests. Each
 * answer carries a data task id, and ChannelTestSupport.awaitTask waits for that background task
 * before the tables are checked. The first test seeds a channel check rule, saves a store rule
 * through its endpoint and inserts one ERP bill. Of three uploaded rows, only the one matching
 * that bill is stored, and the list and an export read it back. The second test sends four imports
 * at once through Together.answers and counts which were accepted. clean() removes the seeded
 * rows, the batches and tasks of files named h37-, and the nodes these imports leave.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.web.channel.ChannelTestSupport;
import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.Together;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The ERP offline rows of a JD store are imported from an uploaded xlsx: rows of orders the ERP knows
 * are stored in erp_offline_import_jd (batch recorded, ERP bill generated), the others come back as failed
 * rows; the list and the export show the stored rows. Of imports of one channel sent together, one runs and
 * the others are refused while it does.
 */
@ProgramTest
class B2cSourceImportJobTest {

    /**
     * Content type given to every uploaded file part.
     */
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM setting_check_rule WHERE id = 9370301");
        jdbc.update("DELETE FROM setting_store_rule WHERE store_id = 9370301");
        jdbc.update("DELETE FROM check_erp_bill_jd WHERE store_id = 9370301");
        jdbc.update("DELETE FROM erp_offline_import_jd WHERE store_id = 9370301");
        // AND binds tighter than OR, so this removes the store's batches plus any batch of channel
        // 210008 whose task came from an h37- file. It must run before the data_task delete below,
        // because its subquery finds those tasks by file name.
        jdbc.update("DELETE FROM check_import_batch_jd WHERE store_id = 9370301 OR channel_code = '210008' AND task_id IN"
                + " (SELECT id FROM data_task WHERE file_name LIKE 'h37-%')");
        jdbc.update("DELETE FROM data_task WHERE file_name LIKE 'h37-%'");
        // Also removes importErpOffline nodes whose parameters match the LIKE pattern, whatever
        // their store id.
        jdbc.update("DELETE FROM check_node WHERE store_id = 9370301 OR node_code = 'importErpOffline' AND node_param LIKE '%JD%'");
    }

    @Test
    void erpOfflineRowsOfKnownOrdersAreImportedAndTheOthersRefused() throws Exception {
        // The channel rule for code 210008 is inserted directly; the store rule saved next names
        // the same channel code.
        jdbc.update("INSERT INTO setting_check_rule (id, company_id, setting_code, setting_name, setting_type, business_type)"
                + " VALUES (9370301, 2915, '210008', '京东', 1, '1')");
        // the store rule as the rule screen saves it: its settings are kept and the import reads them
        mvc.perform(post("/settingStoreRule/save").contentType(MediaType.APPLICATION_JSON).content("{\"channelCode\":\"210008\",\"channelName\":\"京东\","
                + "\"storeId\":9370301,\"storeCode\":\"S9370301\",\"storeName\":\"H37导入店\",\"ruleType\":1,\"erpFlag\":\"H37F\",\"status\":1,"
                + "\"checkStartMonth\":\"2025-03-01\",\"actualCheckCode\":\"outOrderCode\"}")).andExpect(status().isOk());
        // The saved row is checked before the import, so a failure here points at the store rule
        // save rather than at the import.
        assertThat(jdbc.queryForMap("SELECT channel_name, store_name, rule_type, status, erp_flag, actual_check_code,"
                + " DATE_FORMAT(check_start_month, '%Y-%m-%d') start FROM setting_store_rule WHERE"
                + " store_id = 9370301")).containsEntry("channel_name", "京东").containsEntry("store_name", "H37导入店").containsEntry("rule_type", 1)
                .containsEntry("status", 1).containsEntry("erp_flag", "H37F").containsEntry("actual_check_code", "outOrderCode")
                .containsEntry("start", "2025-03-01");
        // The only ERP bill is order H37-IMP-1 with flag H37F in store 9370301, which is what
        // makes the first file row importable.
        jdbc.update("INSERT INTO check_erp_bill_jd (id, company_id, platform_order_number, order_flag, bill_type, bill_amount, platform_code, channel_code, store_id,"
                + " bill_date, check_status) VALUES (9370301, 2915, 'H37-IMP-1', 'H37F', 1, 12.50, '210008', '210008', 9370301, CURDATE(), 0)");

        // One row matches the bill, one has an unknown order, and one has the non-numeric amount
        // abc.
        byte[] file = B2cTestSupport.xlsx(new String[]{"platformOrderCode", "orderFlag", "amount", "remark"},
                new String[]{"H37-IMP-1", "H37F", "12.50", "线下补录"},
                new String[]{"H37-IMP-X", "H37F", "3", "不在ERP"},
                new String[]{"H37-IMP-Y", "H37F", "abc", "金额错"});
        String answer = mvc.perform(multipart("/erpOfflineImport/import")
                        .file(new MockMultipartFile("file", "h37-offline.xlsx", XLSX, file))
                        .param("channelCode", "210008").param("channelName", "京东"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // The import answers with its data task; the rows are written by that task, hence the wait
        // before any table is read.
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        Map<String, Object> task = ChannelTestSupport.awaitTask(jdbc, taskId);
        // The whole task row is used as the assertion description, so a failure prints it.
        assertThat(String.valueOf(task.get("failed_rows"))).as(String.valueOf(task)).contains("单号在ERP对应店铺中不存在").contains("仅可填写数值");

        List<Map<String, Object>> rows = jdbc.queryForList(
                "SELECT platform_order_code, sale_amount, store_name, batch_id FROM erp_offline_import_jd WHERE store_id = 9370301");
        // A single stored row shows the two bad rows were dropped rather than stored.
        assertThat(rows).hasSize(1);
        // The file has no store name column, so store_name is taken from the store rule saved
        // above.
        assertThat(rows.get(0)).containsEntry("platform_order_code", "H37-IMP-1").containsEntry("store_name", "H37导入店");
        // Compared by value, so a column scale other than two places still passes.
        assertThat((BigDecimal) rows.get(0).get("sale_amount")).isEqualByComparingTo("12.50");
        assertThat(rows.get(0).get("batch_id")).isNotNull();
        // the total batch and the store's batch are both of the ERP import type
        assertThat(jdbc.queryForList("SELECT input_type FROM check_import_batch_jd WHERE task_id = ?", Integer.class, taskId)).containsExactly(2, 2);

        mvc.perform(post("/erpOfflineImport/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":1,\"limit\":10,\"filters\":{\"platformCode\":\"210008\",\"channelCode\":\"210008\",\"storeId\":9370301}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[0].platformOrderCode", is("H37-IMP-1")));

        // Export is asynchronous too: its answer is another data task, and the sheet is read once
        // that task finishes.
        String exported = mvc.perform(post("/erpOfflineImport/export").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"filters\":{\"platformCode\":\"210008\",\"channelCode\":\"210008\",\"storeId\":9370301}}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long exportId = ((Number) JsonPath.read(exported, "$.data.id")).longValue();
        try {
            List<List<String>> sheet = ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, exportId));
            assertThat(sheet.toString()).contains("H37-IMP-1");
        } finally {
            // clean() removes only tasks of files named h37-, so the export task is deleted here
            // by its id.
            jdbc.update("DELETE FROM data_task WHERE id = ?", exportId);
        }
    }

    @Test
    void ofImportsOfOneChannelSentTogetherOneRunsAndTheOthersAreRefused() throws Exception {
        // a file of many rows, so the import that runs is still running when the others ask
        String[][] rows = new String[3000][];
        // Every row has an unknown order code, so whichever request runs stores nothing.
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new String[]{"H37-IMP-X" + i, "H37F", "3", "不在ERP"};
        }
        byte[] file = B2cTestSupport.xlsx(new String[]{"platformOrderCode", "orderFlag", "amount", "remark"}, rows);
        // Four requests share the same content and channel but use distinct file names, all
        // starting with h37- so that clean() removes their tasks.
        RequestBuilder[] imports = new RequestBuilder[4];
        for (int i = 0; i < imports.length; i++) {
            imports[i] = multipart("/erpOfflineImport/import").file(new MockMultipartFile("file", "h37-together-" + i + ".xlsx", XLSX, file))
                    .param("channelCode", "210008").param("channelName", "京东");
        }
        // Returns one answer body per request.
        List<String> answers = Together.answers(mvc, imports);

        // An answer counts as started when its code is the string 0; the as() description prints
        // all four answers on failure.
        List<String> started = answers.stream().filter(a -> a.contains("\"code\":\"0\"")).collect(Collectors.toList());
        assertThat(started).as(answers.toString()).hasSize(1);
        // Each other answer must carry the running-task refusal rather than some other error.
        assertThat(answers).filteredOn(a -> !started.contains(a)).allSatisfy(a -> assertThat(a).contains("存在执行中的B2C对账任务"));
        // Waiting for the started task keeps it from still running while clean() deletes from the
        // same tables.
        ChannelTestSupport.awaitTask(jdbc, ((Number) JsonPath.read(started.get(0), "$.data.id")).longValue());
    }

    @Test
    void anImportWithoutTheFileIsRefused() {
        // Both the ERP offline import and the actual flow import refuse a request that has a
        // channel code but no file part.
        assertRefused(() -> mvc.perform(multipart("/erpOfflineImport/import").param("channelCode", "210008")), "上传文件不能为空");
        assertRefused(() -> mvc.perform(multipart("/checkImportActualFlow/import").param("channelCode", "210008")), "上传文件不能为空");
    }
}
