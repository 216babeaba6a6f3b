/*
 * Exercises report and pay-flow endpoints over MockMvc against rows inserted directly with
 * JdbcTemplate. The checks cover each endpoint's time range and page parameters, and the order
 * sync job, started over HTTP, which must write one row per after-sale order and keep each order's
 * status. Every seeded row uses a reserved id range or an S6- order code. The shared cleanup
 * deletes those rows before and after each test, so a failed run leaves nothing behind for the
 * next one.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Report pages and the merchant pay flow list read their time range and page: merchant pay flows, the finance
 * detail and order bill lists, the order sync report; the sync job stores an after-sale order once.
 */
@ProgramTest
class ReconciliationReportQueryTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Each delete is keyed to the ids or code prefix this class inserts, so other rows in
        // these shared tables stay untouched.
        jdbc.update("DELETE FROM actual_pay_flow WHERE id BETWEEN 9660201 AND 9660299");
        jdbc.update("DELETE FROM so_financial_statements WHERE id BETWEEN 9660001 AND 9660099");
        jdbc.update("DELETE FROM reconciliation_result WHERE order_code LIKE 'S6-%'");
        jdbc.update("DELETE FROM rep_so_delivers WHERE order_code LIKE 'S6-%'");
        jdbc.update("DELETE FROM fin_so_return WHERE id = 9660301");
    }

    private ResultActions call(String path, String json) throws Exception {
        // Posts the body as JSON and fails the test on any status but 200, so callers assert only
        // on the response body.
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void merchantPayFlowsOfARangeArePaged() throws Exception {
        // Rows 1 to 3 fall on the queried day; row 4, chosen by i == 4, is stamped months earlier
        // and lies outside the range.
        for (int i = 1; i <= 4; i++) {
            jdbc.update("INSERT INTO actual_pay_flow (id, company_id, stream_no, entry_time, income_amount) VALUES (?, 2915, ?, ?, 10)",
                    9660200 + i, "S6-ST" + i, i == 4 ? "2025-01-05 11:00:00" : "2025-03-05 0" + (8 + i) + ":00:00");
        }
        String range = "\"startTime\":\"2025-03-05T00:00:00.000+08:00\",\"endTime\":\"2025-03-05T23:59:59.000+08:00\"";
        // Three flows match, so page 2 of size 2 holds just one, which must be S6-ST1. The count
        // endpoint ignores paging and answers 3.
        call("/actualPayFlow/queryList", "{\"currentPage\":2,\"itemsPerPage\":2,\"obj\":{" + range + "}}")
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].streamNo").value("S6-ST1"));
        call("/actualPayFlow/queryAliPayBillDetailCount", "{\"obj\":{" + range + "}}").andExpect(jsonPath("$.data").value(3));
    }

    @Test
    void financeDetailAndOrderBillsArePagedWithTheirResultAmounts() throws Exception {
        // Three statements fall on the queried day. Only S6-SO1 gets a reconciliation_result row,
        // and the order bill list takes its receivable amount from that row.
        for (int i = 1; i <= 3; i++) {
            jdbc.update("INSERT INTO so_financial_statements (id, company_id, is_deleted, order_code, type, amount, order_create_time)"
                    + " VALUES (?, 2915, 0, ?, 0, 10, ?)", 9660000 + i, "S6-SO" + i, "2025-03-05 1" + i + ":00:00");
        }
        jdbc.update("INSERT INTO reconciliation_result (id, company_id, is_deleted, order_code, receivables_amount, netreceipts_amount, task_id)"
                + " VALUES (9660001, 2915, 0, 'S6-SO1', 100, 95, 0)");
        // The finance detail takes its range at the top level as date-time strings; total counts
        // all 3 matches, while page 2 of size 2 holds 1 row.
        call("/financeDetail/queryFinanceDetail", "{\"currentPage\":2,\"itemsPerPage\":2,\"startOrderCreateTime\":\"2025-03-05 00:00:00\","
                + "\"endOrderCreateTime\":\"2025-03-06 00:00:00\"}").andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.data", hasSize(1)));
        // The order bill list nests its range in obj and takes whole dates; its single page-2 row
        // is S6-SO1 with the receivable of 100 from the result row.
        call("/paymentMethod/queryZyyOrderBill", "{\"currentPage\":2,\"itemsPerPage\":2,\"obj\":{\"orderCreateTimeStart\":\"2025-03-05\","
                + "\"orderCreateTimeEnd\":\"2025-03-06\"}}").andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].orderCode").value("S6-SO1")).andExpect(jsonPath("$.data[0].receivablesAmount").value(100));
    }

    @Test
    void theOrderSyncReportReadsItsCreateTimeRangeAndPage() throws Exception {
        // D1 and D2 lie in the range with status_diff_flag 1 and 2, and D4 lies outside it. All
        // three are so_type 0, matching the orderType filter "0".
        jdbc.update("INSERT INTO rep_so_delivers (id, company_id, is_deleted, channel_code, channel_name, so_type, order_code, order_create_time,"
                + " status_diff_flag) VALUES (9660101, 2915, 0, 'S6CH', 'chA', 0, 'S6-D1', '2025-03-05 10:00:00', 1),"
                + " (9660102, 2915, 0, 'S6CH', 'chA', 0, 'S6-D2', '2025-03-05 11:00:00', 2),"
                + " (9660104, 2915, 0, 'S6CH', 'chA', 0, 'S6-D4', '2025-01-05 12:00:00', 1)");
        String filters = "\"filters\":{\"orderCreateTime\":[\"2025-03-05 00:00:00\",\"2025-03-05 23:59:59\"],\"orderType\":\"0\"}";
        // With limit 1, page 2 is the second matching row, expected to be S6-D1.
        call("/repSoDelivers/orderSynchronizationByPage", "{\"page\":2,\"limit\":1," + filters + "}")
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].orderCode").value("S6-D1"));
        // totalSize counts both in-range rows, whatever their paging; D4 is excluded by its create
        // time.
        call("/repSoDelivers/orderSynchronizationCountAll", "{\"page\":1,\"limit\":10," + filters + "}")
                .andExpect(jsonPath("$.data.totalSize").value(2));
        // Only one of the two in-range rows counts as different, so the endpoint tells the flag
        // values 1 and 2 apart.
        call("/repSoDelivers/orderSynchronizationCountDifferent", "{\"page\":1,\"limit\":10," + filters + "}")
                .andExpect(jsonPath("$.data.differentSize").value(1));
    }

    @Test
    void theSyncJobStoresAnAfterSaleOrderOnce() throws Exception {
        // Two plain orders plus one return with a current update_time feed the job. The check is
        // that the return yields exactly one so_type 1 row with its order code as orig_order_code.
        jdbc.update("INSERT INTO rep_so_delivers (id, company_id, is_deleted, channel_code, channel_name, so_type, order_code)"
                + " VALUES (9660101, 2915, 0, 'S6CH', 'chA', 0, 'S6-D1'), (9660102, 2915, 0, 'S6CH', 'chA', 0, 'S6-D2')");
        jdbc.update("INSERT INTO fin_so_return (id, company_id, is_deleted, order_code, sys_source, update_time)"
                + " VALUES (9660301, 2915, 0, 'S6-RET1', '110103', NOW())");
        call("/paymentCheckResult/executeJob", "{\"taskCode\":\"SoDeliversDataTask\"}");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM rep_so_delivers WHERE orig_order_code = 'S6-RET1' AND so_type = 1",
                Integer.class)).isEqualTo(1);
    }

    @Test
    void theSyncJobKeepsEachOrderAndEachAfterSaleOrderOfOneOrderAtItsOwnStatus() throws Exception {
        // Two after-sale rows of one original order, at statuses 3 and 5, and two plain orders at
        // the same two statuses. The run must not copy one status onto the other within either
        // pair.
        jdbc.update("INSERT INTO rep_so_delivers (id, company_id, is_deleted, channel_code, channel_name, so_type, order_code, orig_order_code,"
                + " order_status) VALUES (9660111, 2915, 0, 'S6CH', 'chA', 1, 'S6-R1', 'S6-O1', 3), (9660112, 2915, 0, 'S6CH', 'chA', 1, 'S6-R2', 'S6-O1', 5),"
                + " (9660101, 2915, 0, 'S6CH', 'chA', 0, 'S6-D1', NULL, 3), (9660102, 2915, 0, 'S6CH', 'chA', 0, 'S6-D2', NULL, 5)");
        call("/paymentCheckResult/executeJob", "{\"taskCode\":\"SoDeliversDataTask\"}");
        assertThat(jdbc.queryForList("SELECT order_status FROM rep_so_delivers WHERE order_code IN ('S6-D1', 'S6-D2') ORDER BY order_code", Integer.class))
                .containsExactly(3, 5);
        assertThat(jdbc.queryForList("SELECT order_status FROM rep_so_delivers WHERE orig_order_code = 'S6-O1' ORDER BY order_code", Integer.class))
                .containsExactly(3, 5);
        // Both after-sale rows of S6-O1 must have check_date filled after the run.
        assertThat(jdbc.queryForList("SELECT check_date FROM rep_so_delivers WHERE orig_order_code = 'S6-O1'", String.class)).doesNotContainNull();
    }

    @Test
    void theOrderSyncReportIsExportedForANumericOrderType() throws Exception {
        // orderType is sent as a JSON number here, where the other report calls send a string; the
        // export answers with a numeric id in data.
        call("/repSoDelivers/exportOrderSynchronization", "{\"filters\":{\"orderType\":0}}").andExpect(jsonPath("$.data.id").isNumber());
    }
}
