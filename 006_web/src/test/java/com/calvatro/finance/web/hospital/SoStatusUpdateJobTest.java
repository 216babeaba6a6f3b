/*
 * Runs one instruction of the operations report task through the job trigger and checks which
 * statement and reconciliation rows took their order's status and completion date. The rows come
 * from a data script, and a clean script removes them before and after the test. The run log must
 * contain the instruction's end line. The newest instruction-log entry for it must hold status 2.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

import java.sql.Timestamp;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;

/**
 * The status step of the operations report job (settlementTaskJob, OperateBaseDataTask,
 * OrderUpdateSoFinVueStatusInstruction) brings shipped or signed-for order statement rows up to their order's
 * status and completion date, in the statements and the reconciliation rows, and then ends.
 */
@ProgramTest
@Sql(scripts = {SoStatusUpdateJobTest.CLEAN, "classpath:data/hospital/so-status-update.sql"}, executionPhase = BEFORE_TEST_METHOD)
@Sql(scripts = SoStatusUpdateJobTest.CLEAN, executionPhase = AFTER_TEST_METHOD)
class SoStatusUpdateJobTest {

    // The clean script also runs in the before-phase ahead of the data script, so leftovers of an
    // interrupted run cannot collide with the seeded ids.
    static final String CLEAN = "classpath:data/hospital/so-status-update-clean.sql";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    // The table name is concatenated into the SQL, so callers pass only the two fixed table names;
    // only the id is bound.
    private Map<String, Object> row(String table, long id) {
        return jdbc.queryForMap("SELECT order_status, order_complete_date FROM " + table + " WHERE id = ?", id);
    }

    @Test
    void aShippedOrderTakesItsOrdersStatusAndTheRunEnds() throws Exception {
        // The instructions parameter names a single instruction, so no other step of the task runs
        // against the seeded rows.
        String log = new XxlJobTrigger(env).run("settlementTaskJob",
                "taskCode=OperateBaseDataTask&instructions=OrderUpdateSoFinVueStatusInstruction");
        assertThat(log).contains("结束执行 ----> instructionCode: OrderUpdateSoFinVueStatusInstruction");

        Timestamp completed = Timestamp.valueOf("2025-04-02 09:00:00");
        // The same id, 9650001, is used in both tables; each must take status 1999 and the same
        // completion instant.
        assertThat(row("so_financial_statements", 9650001L)).containsEntry("order_status", 1999).containsEntry("order_complete_date", completed);
        assertThat(row("reconciliation_vue", 9650001L)).containsEntry("order_status", 1999).containsEntry("order_complete_date", completed);
        // not shipped or signed for, not an operations statement, or already up to date: left as they were
        assertThat(row("so_financial_statements", 9650002L).get("order_status")).isEqualTo(1020);
        // Row 9650002 keeps 1020 in both tables, and statement 9650003 keeps 1060.
        assertThat(row("reconciliation_vue", 9650002L).get("order_status")).isEqualTo(1020);
        assertThat(row("so_financial_statements", 9650003L).get("order_status")).isEqualTo(1060);
        // A null update_time shows the up-to-date row 9650004 was not written at all, not merely
        // rewritten with equal values.
        assertThat(jdbc.queryForObject("SELECT update_time FROM so_financial_statements WHERE id = 9650004", Timestamp.class)).isNull();
        // Takes the newest entry by update_time, so an older run's log entry cannot satisfy the
        // check.
        assertThat(jdbc.queryForObject("SELECT status FROM report_task_instruction_log WHERE instruction_code = "
                + "'OrderUpdateSoFinVueStatusInstruction' ORDER BY update_time DESC LIMIT 1", Integer.class)).isEqualTo(2);
    }
}
