/*
 * Seeds statistics and pool rows with JdbcTemplate, calls the export and refresh endpoints, and
 * checks the written xlsx, the check_node rows and the captured log. The export is read back
 * through ChannelTestSupport: the test waits for the task, reads its sheet, then deletes the task.
 * The refresh tests take the largest check_node id before the call and look only above it to find
 * the nodes they created. Afterwards they delete those newer nodes that have no platform code.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.web.channel.ChannelTestSupport;
import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The diff classify board is exported with its amounts, and its refresh (a chain without a platform)
 * runs its statistics node; a pass that finds no pool row writes nothing and logs no error.
 */
@ProgramTest
class B2cStatisticsExportTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Only the seeded board row is removed here; the third test clears the whole table itself.
        jdbc.update("DELETE FROM check_diff_classify_statistics WHERE id = 9556101");
    }

    @Test
    void theClassifyBoardIsExportedWithItsAmounts() throws Exception {
        jdbc.update("INSERT INTO check_diff_classify_statistics (id, company_id, bill_month, type, business_line, total_num, erp_total_amount,"
                + " actual_total_amount, diff_total_amount) VALUES (9556101, 2915, '2025-03-01', 1, 95561, 1, 50, 30, 20)");
        String answer = mvc.perform(post("/checkDiffClassifyStatistics/export").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"businessLine\":95561}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            List<List<String>> rows = ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
            // Two rows: the head row and the single data row.
            assertThat(rows).hasSize(2);
            // After the count 1, the inserted 50, 30 and 20 come out as text with six decimals.
            assertThat(rows.get(1)).containsSequence("1", "50.000000", "30.000000", "20.000000");
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void theRefreshRunsTheStatisticsNode() throws Exception {
        // COALESCE gives 0 on an empty table, so that every node id counts as new.
        Long before = jdbc.queryForObject("SELECT COALESCE(MAX(id), 0) FROM check_node", Long.class);
        mvc.perform(post("/checkDiffClassifyStatistics/refresh").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isOk());
        try {
            List<Map<String, Object>> nodes = jdbc.queryForList("SELECT status FROM check_node WHERE id > ? AND node_code = 'diffClassifyStatisticsNode'",
                    before);
            assertThat(nodes).hasSize(1);
            // The node is read straight after the answer without waiting, so the refresh has
            // already recorded status 2 on it by the time it answers.
            assertThat(nodes.get(0).get("status")).isEqualTo(2);
        } finally {
            // Nodes of this chain have no platform code, which limits the delete to them among the
            // new ids.
            jdbc.update("DELETE FROM check_node WHERE id > ? AND platform_code IS NULL", before);
        }
    }

    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void aRefreshWithoutPositiveDifferencesWritesTheWholeCountAndLogsNoError(CapturedOutput output) throws Exception {
        // the pool holds one receipt-only row (difference -20): the pass over positive differences finds nothing
        jdbc.update("INSERT INTO check_pool_jd (id, company_id, platform_code, channel_code, store_id, out_order_code, check_status, bill_month,"
                + " erp_settlement_amount, actual_total_amount, diff_erp_actual_amount) VALUES"
                + " (9550611, 2915, '210008', '210008', 9550602, 'H5-D', 4, '2025-03-01', 0, 20, -20)");
        Long before = jdbc.queryForObject("SELECT COALESCE(MAX(id), 0) FROM check_node", Long.class);
        try {
            mvc.perform(post("/checkDiffClassifyStatistics/refresh")).andExpect(status().isOk());
            // A type 1 board row is written even though the positive-difference pass found no row.
            assertThat(jdbc.queryForList("SELECT type FROM check_diff_classify_statistics", Integer.class)).contains(1);
            // The output captured across the whole test must not contain the insert error message.
            assertThat(output.getAll()).doesNotContain("DBAspect insert error");
        } finally {
            jdbc.update("DELETE FROM check_pool_jd WHERE id = 9550611");
            // Every board row is deleted, including those the refresh wrote, so later runs start
            // without them.
            jdbc.update("DELETE FROM check_diff_classify_statistics");
            jdbc.update("DELETE FROM check_node WHERE id > ? AND platform_code IS NULL", before);
        }
    }
}
