/*
 * Drives the retail month settlement end to end through MockMvc and checks its effects in the
 * database with JdbcTemplate. Each test seeds check pool rows, posts the settlement request, then
 * polls the retail task row whose content is the settlement month until it leaves status 1, and
 * requires status 2. The clean method runs before and after every test, so the fixed ids and the
 * months 209901 and 209907 never carry rows from one test or run into the next. The first test
 * then follows the batch number from the pool into the statistics rows and both listing endpoints.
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
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The retail month settlement (/soa/RetailService/settlement, run in the background) settles a merchant's
 * reconciled check pool rows under one settlement batch number, sums the month's settlement items into channel
 * statistics (with the channels' total) and one settlement per merchant, which the back office and the
 * platform's settlement query list.
 */
@ProgramTest
class RetailSettlementJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    /**
     * Rows are deleted by fixed id and by test month. The pool range 9703001 to 9704000 covers all
     * 1000 generated ids of the second test (9703000 + 1 up to 9703000 + 1000).
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM retail_order_check_pool WHERE id IN (9550701, 9550702, 9550703)");
        jdbc.update("DELETE FROM retail_merchant_settlement_item WHERE settlement_month = 209901");
        jdbc.update("DELETE FROM retail_merchant_settlement_statistics WHERE settlement_month = 209901");
        jdbc.update("DELETE FROM retail_merchant_settlement WHERE settlement_month = 209901");
        jdbc.update("DELETE FROM retail_task WHERE content = '209901'");
        jdbc.update("DELETE FROM retail_order_check_pool WHERE id BETWEEN 9703001 AND 9704000");
        jdbc.update("DELETE FROM retail_merchant_settlement_item WHERE settlement_month = 209907");
        jdbc.update("DELETE FROM retail_merchant_settlement_statistics WHERE settlement_month = 209907");
        jdbc.update("DELETE FROM retail_merchant_settlement WHERE settlement_month = 209907");
        jdbc.update("DELETE FROM retail_task WHERE content = '209907'");
    }

    /**
     * Every call through this helper must answer HTTP 200; callers add their jsonPath checks on
     * the returned ResultActions.
     */
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    @Test
    void aMerchantsReconciledRowsBecomeOneSettlementOfTheMonth() throws Exception {
        // Three rows share merchant 9550701. Two have check_status 1: H5CHA with 88 and H5CHB with
        // 47.50. The third has check_status 0 on H5CHA with 20 and must stay out of the
        // settlement.
        jdbc.update("INSERT INTO retail_order_check_pool (id, company_id, is_deleted, code, order_code, channel_code, channel_name, merchant_id,"
                + " merchant_no, merchant_name, is_agent, check_status, settlement_status, settlement_amount) VALUES"
                + " (9550701, 2915, 0, 'H5-P1', 'H5-O1', 'H5CHA', 'H5渠道A', 9550701, 'H5M', 'H5商家', 0, 1, 0, 88),"
                + " (9550702, 2915, 0, 'H5-P2', 'H5-O2', 'H5CHB', 'H5渠道B', 9550701, 'H5M', 'H5商家', 0, 1, 0, 47.50),"
                + " (9550703, 2915, 0, 'H5-P3', 'H5-O3', 'H5CHA', 'H5渠道A', 9550701, 'H5M', 'H5商家', 0, 0, 0, 20)");
        // The key settlementMoth is sent exactly as spelled. The month 209901 is the value the
        // retail task's content is matched against below.
        postJson("/soa/RetailService/settlement", "{\"data\":{\"platformCode\":\"MDT\",\"settlementMoth\":209901,\"thirdOperator\":\"h5\"}}");
        Integer taskStatus = null;
        // Polls at most 100 times with 200 ms sleeps, about 20 seconds. A null status means the
        // task row does not exist yet and status 1 means it is still running, so the loop only
        // stops early on another status.
        for (int i = 0; i < 100 && (taskStatus == null || taskStatus == 1); i++) {
            Thread.sleep(200);
            taskStatus = jdbc.query("SELECT status FROM retail_task WHERE content = '209901'", r -> r.next() ? r.getInt(1) : null);
        }
        // Fails if the loop ran out while the task was still missing or at status 1.
        assertThat(taskStatus).isEqualTo(2);

        // the two reconciled rows are settled under the merchant's batch number, the unchecked one is not
        List<Map<String, Object>> pool = jdbc.queryForList("SELECT settlement_status, settlement_batch_no FROM retail_order_check_pool"
                + " WHERE id IN (9550701, 9550702, 9550703) ORDER BY id");
        // Only the two rows with check_status 1 become settled; the unchecked row keeps
        // settlement_status 0.
        assertThat(pool).extracting(r -> r.get("settlement_status")).containsExactly(1, 1, 0);
        String code = (String) pool.get(0).get("settlement_batch_no");
        // isNotNull matters because two null batch numbers would also pass the equality check.
        assertThat(pool.get(1).get("settlement_batch_no")).isEqualTo(code).isNotNull();

        // one statistics row per channel and the channels' total (no channel)
        List<Map<String, Object>> statistics = jdbc.queryForList("SELECT channel_code, settlement_amount FROM retail_merchant_settlement_statistics"
                + " WHERE code = ? ORDER BY settlement_amount", code);
        // Ordering by amount puts H5CHB (47.50) before H5CHA (88), and the channels' total row,
        // whose channel_code is null, last.
        assertThat(statistics).extracting(r -> r.get("channel_code")).containsExactly("H5CHB", "H5CHA", null);
        // 88 + 47.50 = 135.50. Including the unchecked 20 would give 155.50. isEqualByComparingTo
        // ignores scale.
        assertThat((BigDecimal) statistics.get(2).get("settlement_amount")).isEqualByComparingTo("135.50");

        // The back-office list filtered by merchant H5M must hold exactly this one settlement,
        // with its amount as the JSON number 135.5.
        postJson("/retailSettlement/settlementListPage", "{\"page\":1,\"limit\":10,\"filters\":{\"merchantNo\":\"H5M\"}}")
                .andExpect(jsonPath("$.data[*].code", contains(code)))
                .andExpect(jsonPath("$.data[0].settlementAmount").value(135.5));
        // hasItem rather than contains, because other settlements of platform MDT can share the
        // page.
        postJson("/soa/RetailService/querySettlement", "{\"data\":{\"platformCode\":\"MDT\",\"pageNum\":1,\"pageSize\":10}}")
                .andExpect(jsonPath("$.data.list[*].code", hasItem(code)));
    }

    @Test
    void aSettlementEndsWhenAThousandReconciledRowsHaveNoMerchant() throws Exception {
        // Generates 1000 reconciled, unsettled rows of amount 1 from the seq_1_to_1000 table,
        // leaving every merchant column unset.
        jdbc.update("INSERT INTO retail_order_check_pool (id, company_id, is_deleted, code, order_code, channel_code, is_agent,"
                + " check_status, settlement_status, settlement_amount) SELECT 9703000 + seq, 2915, 0, CONCAT('H7-P', seq),"
                + " CONCAT('H7-O', seq), 'H7CHA', 0, 1, 0, 1 FROM seq_1_to_1000");
        postJson("/soa/RetailService/settlement", "{\"data\":{\"platformCode\":\"MDT\",\"settlementMoth\":209907,\"thirdOperator\":\"h7\"}}");
        Integer taskStatus = null;
        // 75 polls of 200 ms give the job about 15 seconds to finish.
        for (int i = 0; i < 75 && (taskStatus == null || taskStatus == 1); i++) {
            Thread.sleep(200);
            taskStatus = jdbc.query("SELECT status FROM retail_task WHERE content = '209907'", r -> r.next() ? r.getInt(1) : null);
        }
        assertThat(taskStatus).isEqualTo(2);
        // All 1000 rows are still unsettled because none has a merchant to settle under, yet the
        // task above still ended with status 2.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_order_check_pool WHERE id BETWEEN 9703001 AND 9704000"
                + " AND settlement_status = 0", Integer.class)).isEqualTo(1000);
    }
}
