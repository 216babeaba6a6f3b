/*
 * Drives the manual check task endpoints through MockMvc against rows that the SQL scripts load
 * before each test and remove after it. The first test reads the statistics and the name lookup
 * for task 9440001. The second moves detail 9440001 into task 9440002 and checks both sides of the
 * move directly in the tables. It then asks for the new task's abnormal summation. Every request
 * goes through call, so an answer other than HTTP 200 fails before any JSON is checked.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A checked task's statistics count and sum its normal orders, abnormal orders and abnormal bills, the task
 * map names the tasks, and an abnormal order rolled out into another task is summed there as rolled in.
 */
@ProgramTest
@Sql({"/data/hospital/manual-check-statistics-clean.sql", "/data/hospital/manual-check-statistics.sql"})
@Sql(scripts = "/data/hospital/manual-check-statistics-clean.sql", executionPhase = AFTER_TEST_METHOD)
class ManualCheckTaskStatisticsTest {

    // MockMvc sends each request to the web layer in-process, so no server or port is needed.
    @Autowired
    private MockMvc mvc;

    // Reads the tables directly, so the roll-out test can check what the request wrote and not
    // only what it answered.
    @Autowired
    private JdbcTemplate jdbc;

    // Posts a JSON body and asserts HTTP 200 at once. Business failures come back as a code in the
    // body, so callers chain jsonPath checks on the returned ResultActions.
    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void theStatisticsCountAndSumTheTaskDetails() throws Exception {
        // The fixture gives task 9440001 one normal order, one abnormal order and one abnormal
        // bill. Each summation array is read at index 0, so it must hold at least one entry, and
        // the misspelled "Summaction" keys must match the response exactly.
        call("/manualCheckTask/queryTaskStatistics", "{\"taskId\":9440001}")
                .andExpect(jsonPath("$.data.normalOrderCount").value(1))
                .andExpect(jsonPath("$.data.abnormalOrderCount").value(1))
                .andExpect(jsonPath("$.data.abnormalBillCount").value(1))
                .andExpect(jsonPath("$.data.billSummation[0].abnormalBillPaidAmount").value(7.0))
                .andExpect(jsonPath("$.data.abnormalOrderSummaction[0].accountReceivable").value(100.0))
                .andExpect(jsonPath("$.data.normalOrderSummaction[0].accountReceivable").value(50.0));
        // A lookup by the fixture's task name must return the same id that the statistics call
        // used.
        call("/manualCheckTask/queryTaskMap", "{\"taskName\":\"S4T task\"}")
                .andExpect(jsonPath("$.data[0].id").value(9440001))
                .andExpect(jsonPath("$.data[0].taskName").value("S4T task"));
    }

    @Test
    void aRolledOutOrderIsSummedInItsNewTask() throws Exception {
        // Moves detail 9440001 out into task 9440002. Code "0" in the body is the success the test
        // expects.
        call("/manualCheckTask/rollOutTaskDetail", "{\"rollInTaskId\":9440002,\"operatorDesc\":\"move\",\"waitForRollOutIds\":[9440001]}")
                .andExpect(jsonPath("$.code").value("0"));
        // The source detail stays in place and records its target task in roll_out_task_id.
        assertThat(jdbc.queryForObject("SELECT roll_out_task_id FROM manual_check_task_detail WHERE id = 9440001", Long.class))
                .isEqualTo(9440002L);
        // queryForMap demands exactly one row, so the move must create a single detail in task
        // 9440002. That detail carries roll_in_task_id 9440001 and keeps order code S4T1.
        Map<String, Object> moved = jdbc.queryForMap("SELECT roll_in_task_id, order_code FROM manual_check_task_detail WHERE task_id = 9440002");
        assertThat(moved.get("roll_in_task_id")).isEqualTo(9440001L);
        assertThat(moved.get("order_code")).isEqualTo("S4T1");
        // The rolled-in summation of the new task must show the receivable of 100 that the moved
        // abnormal order had in the first test.
        call("/manualCheckTask/queryTaskStatisticsAbNormalSummaction", "{\"taskId\":9440002}")
                .andExpect(jsonPath("$.data.abnormalRollInOrderSummaction[0].accountReceivable").value(100.0));
    }
}
