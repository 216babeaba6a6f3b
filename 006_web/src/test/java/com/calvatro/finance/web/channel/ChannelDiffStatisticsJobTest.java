/*
 * Seeds March diff statistics and pool snapshot rows for store 9350901 and checks the diff
 * endpoints: paged list, number count, snapshot detail, and the statistics and detail exports. The
 * statistics rows differ by check status, diff code and remark. Status 2, 3 and 4 are paired with
 * the amount-diff, ERP-unilateral and actual-unilateral exports. Each export returns a task id;
 * the file is awaited, read as rows of cell text, and its task is deleted in finally. clean runs
 * before and after every test.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.closeTo;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The JD diff statistics of a bill month are listed, counted and summed, their snapshot rows are
 * shown in detail, and the amount-mismatch detail is exported to an xlsx.
 */
@ProgramTest
class ChannelDiffStatisticsJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Both tables are cleared by store id, which covers every row either test inserts.
        jdbc.update("DELETE FROM channel_check_diff_statistics_jd WHERE store_id = 9350901");
        jdbc.update("DELETE FROM channel_check_pool_snapshot_jd WHERE store_id = 9350901");
    }

    private void seed() {
        // Two statistics rows: H35D1 with status 2, one diff and amount 5.00; H35D2 with status 3,
        // two diffs and 50.00.
        jdbc.update("INSERT INTO channel_check_diff_statistics_jd (id, company_id, channel_code, channel_name, store_id, store_name, bill_month, check_status,"
                + " diff_code, diff_remark, diff_number, diff_erp_actual_amount) VALUES"
                + " (9350901, 2915, '210008', '京东', 9350901, 'H35差异店', '2025-03-01', 2, 'H35D1', 'H35金额不符', 1, 5.00),"
                + " (9350902, 2915, '210008', '京东', 9350901, 'H35差异店', '2025-03-01', 3, 'H35D2', 'H35ERP单边', 2, 50.00)");
        // Snapshot of the mismatched order: ERP 100 against actual 95 gives the diff of 5 recorded
        // on H35D1.
        jdbc.update("INSERT INTO channel_check_pool_snapshot_jd (id, company_id, channel_code, channel_name, store_id, store_name, bill_month, curr_bill_month,"
                + " check_type, check_status, diff_code, diff_remark, out_order_code, erp_settlement_amount, actual_total_amount, diff_erp_actual_amount, statistics_no)"
                + " VALUES (9350901, 2915, '210008', '京东', 9350901, 'H35差异店', '2025-03-01', '2025-03-01', 2, 2, 'H35D1', 'H35金额不符', 'H35-DIFF-1',"
                + " 100, 95, 5, 'H35-ST-1')");
    }

    private ResultActions postJson(String path, String body) throws Exception {
        // Applies the 200 check and returns the ResultActions, so callers can chain jsonPath
        // expectations or read the body.
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    @Test
    void diffStatisticsAreListedCountedDetailedAndExported() throws Exception {
        seed();
        // Filtering on diff code H35D1 leaves one row.
        postJson("/channel/check/diff/listPage", "{\"page\":1,\"limit\":10,\"filters\":{\"channelCode\":\"210008\",\"diffCode\":\"H35D1\"}}")
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].diffRemark", is("H35金额不符")));
        // Counting with H35D2 and status 3 returns that row's number, 2, and amount, 50.
        postJson("/channel/check/diff/numberCount", "{\"filters\":{\"channelCode\":\"210008\",\"diffCode\":\"H35D2\",\"checkStatus\":3}}")
                .andExpect(jsonPath("$.data.diffNumber", is(2)))
                .andExpect(jsonPath("$.data.diffErpActualAmount", closeTo(50.0, 0.001)));
        // The detail reads snapshot rows within the March bill month range. The one seeded
        // snapshot has id 9350901.
        postJson("/channel/check/diff/diffDetail", "{\"page\":1,\"limit\":10,\"filters\":{\"channelCode\":\"210008\",\"diffCode\":\"H35D1\","
                + "\"billMonthStart\":\"2025-03-01\",\"billMonthEnd\":\"2025-03-31\"}}")
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[*].id", contains(9350901)));

        // The amount-diff detail export is filtered by store, month and remark.
        String answer = postJson("/channel/check/diff/channelCheckDiffStatisticsAmountDiffDetailExport",
                "{\"filters\":{\"channelCode\":\"210008\",\"storeId\":9350901,\"storeName\":\"H35差异店\",\"billMonth\":\"2025-03-01\",\"diffRemark\":\"H35金额不符\"}}")
                .andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            List<List<String>> rows = ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
            // The header plus the single order H35-DIFF-1.
            assertThat(rows).hasSize(2);
            assertThat(rows.get(1)).contains("H35-DIFF-1");
            // The task's file name starts with store name, bill month, a label and the diff
            // remark, joined by hyphens in that order.
            assertThat(jdbc.queryForObject("SELECT file_name FROM data_task WHERE id = ?", String.class, taskId))
                    .startsWith("H35差异店-2025-03-01-金额不符-H35金额不符");
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    /**
     * The same export cycle as above, used for the five exports of the next test.
     */
    private List<List<String>> export(String path, String body) throws Exception {
        String answer = postJson(path, body).andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            return ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void eachDiffKindIsExportedAsStatisticsAndAsDetail() throws Exception {
        seed();
        // Adds an ERP-only snapshot (50 against 0, status 3) and an actual-only one (0 against 7,
        // status 4) beside the mismatch snapshot.
        jdbc.update("INSERT INTO channel_check_pool_snapshot_jd (id, company_id, channel_code, store_id, store_name, bill_month, curr_bill_month, check_type,"
                + " check_status, diff_code, diff_remark, out_order_code, erp_settlement_amount, actual_total_amount) VALUES"
                + " (9350902, 2915, '210008', 9350901, 'H35差异店', '2025-03-01', '2025-03-01', 2, 3, 'H35D2', 'H35ERP单边', 'H35-DIFF-2', 50, 0),"
                + " (9350903, 2915, '210008', 9350901, 'H35差异店', '2025-03-01', '2025-03-01', 2, 4, 'H35D4', 'H35回款单边', 'H35-DIFF-4', 0, 7)");
        // Open JSON prefix. Each call closes it with its own status or remark filter.
        String month = "{\"filters\":{\"channelCode\":\"210008\",\"storeId\":9350901,\"storeName\":\"H35差异店\",\"billMonth\":\"2025-03-01\"";
        // Statistics exports filter by check status; detail exports filter by remark.
        assertThat(export("/channel/check/diff/channelCheckDiffStatisticsAmountDiffExport", month + ",\"checkStatus\":2}}").toString()).contains("H35金额不符");
        assertThat(export("/channel/check/diff/channelCheckDiffStatisticsErpUnilateralExport", month + ",\"checkStatus\":3}}").toString()).contains("H35ERP单边");
        // No statistics row has status 4, so this export holds a single row.
        assertThat(export("/channel/check/diff/channelCheckDiffStatisticsActUnilateralExport", month + ",\"checkStatus\":4}}")).hasSize(1);
        // Detail exports read the snapshot rows, so each new order appears under its remark.
        assertThat(export("/channel/check/diff/channelCheckDiffStatisticsErpUnilateralDetailExport", month + ",\"diffRemark\":\"H35ERP单边\"}}").toString())
                .contains("H35-DIFF-2");
        assertThat(export("/channel/check/diff/channelCheckDiffStatisticsActUnilateralDetailExport", month + ",\"diffRemark\":\"H35回款单边\"}}").toString())
                .contains("H35-DIFF-4");
    }
}
