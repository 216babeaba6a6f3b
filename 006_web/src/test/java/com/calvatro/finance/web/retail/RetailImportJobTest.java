/*
 * Calls the exposed RetailService paths through MockMvc with bodies wrapped under data, which
 * answer with a flag, and checks the import and check tables with JdbcTemplate. importBatch sends
 * a fixed batch, H34B1, of three rows for a given platform. check starts a background check for
 * one batch number and polls the type 5 task whose content is that number in brackets. Tests
 * insert their own fee, pool and batch rows by fixed ids, and the cleanup before and after each
 * test removes these along with the batches and check tasks.
 */
package com.calvatro.finance.web.retail;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The retail platform hands its returned (paid-back) orders to the exposed RetailService as an import
 * batch; valid rows are kept for the order check, rows without agent flag or repeated orders are recorded as
 * failures, and a repeated batch number or a foreign platform is refused. The platform then has its batches
 * checked (/soa/RetailService/check, run in the background), which first checks the imported fees.
 */
@ProgramTest
class RetailImportJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM retail_import_batch WHERE batch_no IN ('H34B1', 'H7B1')");
        jdbc.update("DELETE FROM retail_import_fail_records WHERE batch_no = 'H34B1'");
        jdbc.update("DELETE FROM retail_import_returned_order_detail WHERE out_order_code LIKE 'H34O%'");
        // Ids 9701001 to 9702000 are the generated fees, 9701000 plus seq 1 to 1000.
        jdbc.update("DELETE FROM retail_import_third_amount_statistic WHERE id BETWEEN 9701001 AND 9702000 OR id = 9706002");
        jdbc.update("DELETE FROM retail_order_check_pool WHERE id = 9706001");
        // Check tasks are found by their content, the bracketed batch number.
        jdbc.update("DELETE FROM retail_task WHERE type = 5 AND content IN ('[H7B2]', '[H7B1]', '[H7B3]')");
    }

    private ResultActions importBatch(String platform) throws Exception {
        // Rows 1 and 2 repeat order H34O1 and row 3 has no isAgent, so one row can pass and two
        // fail.
        String rows = "[{\"outOrderCode\":\"H34O1\",\"orderCode\":\"SO-H34-1\",\"isAgent\":1,\"rowNum\":1},"
                + "{\"outOrderCode\":\"H34O1\",\"orderCode\":\"SO-H34-1\",\"isAgent\":1,\"rowNum\":2},"
                + "{\"outOrderCode\":\"H34O2\",\"orderCode\":\"SO-H34-2\",\"rowNum\":3}]";
        // Sends type 4 on channel 210003, under the batch number H34B1 that every call of this
        // helper reuses.
        return mvc.perform(post("/soa/RetailService/importThirdData").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"platformCode\":\"" + platform + "\",\"type\":4,\"batchNo\":\"H34B1\",\"channelCode\":\"210003\","
                        + "\"list\":" + rows + "}}")).andExpect(status().isOk());
    }

    /** Has the batch checked through /soa/RetailService/check, which runs in the background, and answers its task's status after at most 15 s. */
    private Integer check(String batchNo) throws Exception {
        // A true flag only says the check was accepted; the result is read from the task
        // afterwards.
        mvc.perform(post("/soa/RetailService/check").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"platformCode\":\"MDT\",\"batchNos\":[\"" + batchNo + "\"],\"thirdOperator\":\"h7\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.flag").value(true));
        Integer taskStatus = null;
        // Polls every 200 ms, at most 75 times (15 s), and stops once a status other than 1
        // appears. The method returns null if no task ever showed up, and 1 if the task was still
        // running at the end.
        for (int i = 0; i < 75 && (taskStatus == null || taskStatus == 1); i++) {
            Thread.sleep(200);
            // The extractor returns null when no row exists yet, so the loop keeps waiting for the
            // task to be created.
            taskStatus = jdbc.query("SELECT status FROM retail_task WHERE type = 5 AND content = ?", r -> r.next() ? r.getInt(1) : null, "[" + batchNo + "]");
        }
        return taskStatus;
    }

    @Test
    void aReturnedOrderBatchIsImportedWithItsFailures() throws Exception {
        importBatch("MDT").andExpect(jsonPath("$.flag").value(true));

        Map<String, Object> batch = jdbc.queryForMap("SELECT input_type, total_count, success_count, failed_count FROM retail_import_batch"
                + " WHERE batch_no = 'H34B1'");
        assertThat(batch.get("input_type")).isEqualTo(4);
        assertThat(batch.get("total_count")).isEqualTo(3);
        assertThat(batch.get("success_count")).isEqualTo(1);
        // Of 3 rows, 1 is kept and 2 fail: the repeat of H34O1 and the row without the agent flag.
        assertThat(batch.get("failed_count")).isEqualTo(2);
        assertThat(jdbc.queryForList("SELECT out_order_code FROM retail_import_fail_records WHERE batch_no = 'H34B1' ORDER BY row_num",
                String.class)).containsExactly("H34O1", "H34O2");
        assertThat(jdbc.queryForList("SELECT out_order_code FROM retail_import_returned_order_detail WHERE out_order_code LIKE 'H34O%'",
                String.class)).containsExactly("H34O1");

        // Importing the same batch number a second time is refused.
        importBatch("MDT").andExpect(jsonPath("$.flag").value(false));

        // the platform pages through its returned-order batches
        mvc.perform(post("/soa/RetailService/queryBatchReturned").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"platformCode\":\"MDT\",\"pageNum\":1,\"pageSize\":100}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.list[?(@.batchNo == 'H34B1')].failedCount").value(2));
    }

    @Test
    void aBatchOfAnotherPlatformOrWithoutRowsIsRefused() throws Exception {
        // The same rows under platform OTHER are refused.
        importBatch("OTHER").andExpect(jsonPath("$.flag").value(false));
        // An empty list for MDT is refused too.
        mvc.perform(post("/soa/RetailService/importThirdData").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"data\":{\"platformCode\":\"MDT\",\"type\":4,\"batchNo\":\"H34B1\",\"list\":[]}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.flag").value(false));
        // Neither refused call created a batch row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_import_batch WHERE batch_no = 'H34B1'", Integer.class)).isZero();
    }

    @Test
    void aCheckEndsWhenAThousandImportedFeesMatchNoOrderOfThePool() throws Exception {
        // Inserts 1000 unchecked fees with freight 1, on orders H7SO-1 to H7SO-1000, which are not
        // in the check pool.
        jdbc.update("INSERT INTO retail_import_third_amount_statistic (id, company_id, is_deleted, check_status, order_code, freight)"
                + " SELECT 9701000 + seq, 2915, 0, 0, CONCAT('H7SO-', seq), 1 FROM seq_1_to_1000");
        assertThat(check("H7B2")).isEqualTo(2);
        // The check still ends, and all 1000 fees stay at check status 0 because none matched an
        // order.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_import_third_amount_statistic"
                + " WHERE id BETWEEN 9701001 AND 9702000 AND check_status = 0", Integer.class)).isEqualTo(1000);
    }

    @Test
    void aReturnedOrderBatchWithoutRowsIsCheckedAndEnds() throws Exception {
        // The batch has no rows and starts unchecked, with input type 4.
        jdbc.update("INSERT INTO retail_import_batch (id, company_id, is_deleted, check_status, input_type, batch_no) VALUES (9705001, 2915, 0, 0, 4, 'H7B1')");
        assertThat(check("H7B1")).isEqualTo(2);
        Map<String, Object> batch = jdbc.queryForMap("SELECT check_status, check_end_time FROM retail_import_batch WHERE id = 9705001");
        assertThat(batch.get("check_status")).isEqualTo(2);
        // The check marks the batch at status 2 and stamps its end time.
        assertThat(batch.get("check_end_time")).isNotNull();
    }

    @Test
    void anImportedFeeOfAnOrderInThePoolIsAddedToItsSettlement() throws Exception {
        // The pool order has a product amount of 100 and every other amount 0.
        jdbc.update("INSERT INTO retail_order_check_pool (id, company_id, is_deleted, order_code, order_type, check_status, settlement_status, product_amount,"
                + " merchant_activity_amount, service_amount, agent_amount) VALUES (9706001, 2915, 0, 'H7SO-M', 1, 1, 0, 100, 0, 0, 0)");
        jdbc.update("INSERT INTO retail_import_third_amount_statistic (id, company_id, is_deleted, check_status, order_code, freight) VALUES (9706002, 2915, 0, 0, 'H7SO-M', 5)");
        assertThat(check("H7B3")).isEqualTo(2);
        Map<String, Object> pool = jdbc.queryForMap("SELECT third_amount_id, settlement_amount FROM retail_order_check_pool WHERE id = 9706001");
        assertThat(pool.get("third_amount_id")).isEqualTo(9706002L);
        // The settlement comes to 100 product plus the fee's freight of 5, giving 105, and the
        // pool row now points at fee 9706002.
        assertThat((BigDecimal) pool.get("settlement_amount")).isEqualByComparingTo("105");
        // The matched fee moves to check status 1.
        assertThat(jdbc.queryForObject("SELECT check_status FROM retail_import_third_amount_statistic WHERE id = 9706002", Integer.class)).isEqualTo(1);
    }
}
