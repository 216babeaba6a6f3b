/*
 * Tests the JD settlement-bill endpoints for store 9350501: list, count, detail with bookkeeping
 * and tax-split lines, review, refusals and a delete-data task. clean runs before and after each
 * test and removes rows by the fixed store and ids. Each test then calls seed, which inserts a
 * generated March bill with one bookkeeping line and an April bill whose generate_status is 1.
 * postJson asserts nothing itself, so each call adds its own status or JSON expectations, and
 * refusals go to ChannelTestSupport.refused.
 */
package com.calvatro.finance.web.channel;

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
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * JD store settlement bills are listed, counted and shown with their bookkeeping lines; the review
 * moves a generated bill out of "not reviewed"; unknown or not generated bills are refused; a delete-data
 * task rolls back the store's bills from its month on.
 */
@ProgramTest
class ChannelSettlementBillJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // The delete statements filter on fixed store ids and row ids, so they remove only rows
        // that belong to these tests.
        jdbc.update("DELETE FROM channel_settlement_bill_jd WHERE store_id = 9350501");
        jdbc.update("DELETE FROM channel_bookkeeping_jd WHERE store_id = 9350501");
        // Covers both bill ids, because the delete-data task records its log row against the store
        // id 9350501.
        jdbc.update("DELETE FROM sys_config_log WHERE ref_id IN (9350501, 9350502)");
        jdbc.update("DELETE FROM setting_store_rule WHERE id = 9350503");
        jdbc.update("DELETE FROM setting_check_rule WHERE id = 9350503");
    }

    private void seed() {
        // Bill 1 is generated (2) with income 100, pay -20 and total 100 + (−20) = 80; bill 2 is
        // still at generate_status 1 with zero amounts.
        jdbc.update("INSERT INTO channel_settlement_bill_jd (id, company_id, code, channel_code, channel_name, store_id, store_code, store_name, bill_month,"
                + " generate_status, check_status, income_amount, pay_amount, total_amount, order_flag) VALUES"
                + " (9350501, 2915, 'H35-SB-1', '210008', '京东', 9350501, 'H35-S', 'H35店', '2025-03-01', 2, 0, 100, -20, 80, '1'),"
                + " (9350502, 2915, 'H35-SB-2', '210008', '京东', 9350501, 'H35-S', 'H35店', '2025-04-01', 1, 0, 0, 0, 0, '1')");
        // The single bookkeeping line of bill H35-SB-1, for amount 100.
        jdbc.update("INSERT INTO channel_bookkeeping_jd (id, company_id, settlement_bill_code, channel_code, channel_name, store_id, store_name, bill_month,"
                + " business_type, business_type_enum, amount, channel_payment_type) VALUES"
                + " (9350501, 2915, 'H35-SB-1', '210008', '京东', 9350501, 'H35店', '2025-03-01', '货款', 1, 100, 1)");
    }

    /**
     * Unlike the rollback test's helper, no status is expected here, so refusal cases could use it
     * too.
     */
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void billsAreListedDetailedAndReviewed() throws Exception {
        seed();
        // Both bills are listed, with the March bill H35-SB-1 first.
        postJson("/channel/settlementBill/list", "{\"page\":1,\"limit\":10,\"filters\":{\"channelCode\":\"210008\",\"storeId\":9350501}}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].code", is("H35-SB-1")));
        postJson("/channel/settlementBill/count", "{\"filters\":{\"channelCode\":\"210008\",\"storeId\":9350501}}")
                .andExpect(jsonPath("$.data", is(2)));
        postJson("/channel/settlementBill/queryDetail", "{\"code\":\"H35-SB-1\",\"channelCode\":\"210008\"}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.storeCode", is("H35-S")))
                .andExpect(jsonPath("$.data.bookkeepingRecords[*].amount", org.hamcrest.Matchers.hasItem(100.0)));

        // Reviewing the generated bill must move check_status off 0 and record admin as the
        // checking user.
        postJson("/channel/settlementBill/reviewBill", "{\"id\":9350501,\"channelCode\":\"210008\"}").andExpect(status().isOk());
        assertThat(jdbc.queryForObject("SELECT check_status FROM channel_settlement_bill_jd WHERE id = 9350501", Integer.class)).isNotZero();
        assertThat(jdbc.queryForObject("SELECT check_user FROM channel_settlement_bill_jd WHERE id = 9350501", String.class)).isEqualTo("admin");
    }

    @Test
    void theFreightTaxSplitSumsTheRowsOfOneTypeAndRate() throws Exception {
        seed();
        // The existing 100 line joins group 1 alongside the freight rows.
        jdbc.update("UPDATE channel_bookkeeping_jd SET business_type_group_enum = 1 WHERE id = 9350501");
        // Two freight rows with the same type, rate 0.09 and amount_type '1', for 30 and 20.
        jdbc.update("INSERT INTO channel_bookkeeping_jd (id, company_id, settlement_bill_code, channel_code, channel_name, store_id, store_name, bill_month,"
                + " business_type, business_type_enum, business_type_group_enum, erp_new_billing_type, tax_rate, amount_type, amount, channel_payment_type) VALUES"
                + " (9350502, 2915, 'H35-SB-1', '210008', '京东', 9350501, 'H35店', '2025-03-01', '运费', 2, 1, '运费', 0.09, '1', 30, 2),"
                + " (9350503, 2915, 'H35-SB-1', '210008', '京东', 9350501, 'H35店', '2025-03-01', '运费', 2, 1, '运费', 0.09, '1', 20, 2)");
        // The first split record sums the two freight rows, 30 + 20 = 50; the second is also
        // expected at 50.0.
        postJson("/channel/settlementBill/queryDetail", "{\"code\":\"H35-SB-1\",\"channelCode\":\"210008\"}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.twoTaxSplitRecords[0].notIncludeTaxAmount", is(50.0)))
                .andExpect(jsonPath("$.data.twoTaxSplitRecords[1].notIncludeTaxAmount", is(50.0)));
    }

    @Test
    void aDeleteDataTaskRollsBackTheStoresBillsFromItsMonthOn() throws Exception {
        seed();
        // A store rule starting in 2025-01 and a check rule for channel 210008 are inserted before
        // the delete task is added.
        jdbc.update("INSERT INTO setting_store_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, rule_type, status,"
                + " check_start_month, erp_flag) VALUES (9350503, 2915, '210008', '京东', 9350501, 'H35-S', 'H35店', 1, 1, '2025-01-01', 'H35S')");
        jdbc.update("INSERT INTO setting_check_rule (id, company_id, setting_code, setting_name, setting_type, business_type, wallet_business_type)"
                + " VALUES (9350503, 2915, '210008', '京东', 1, '1', '1')");
        postJson("/common/delete/task/add", "{\"channelCode\":\"210008\",\"storeId\":9350501,\"billMonth\":\"2025-03-01\"}")
                .andExpect(status().isOk()).andExpect(jsonPath("$.data", is(true)));
        // queryForObject needs exactly one log row for the store, which is the one the add call
        // just created.
        Long taskId = jdbc.queryForObject("SELECT id FROM sys_config_log WHERE ref_id = 9350501", Long.class);

        // The log row must already show status 2 right after this call, so the task is expected to
        // finish before the response.
        postJson("/common/delete/task/do/" + taskId, "{}").andExpect(status().isOk()).andExpect(jsonPath("$.data", is(true)));

        // both bills of the store (March and April) are gone, with their bookkeeping lines
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_settlement_bill_jd WHERE store_id = 9350501 AND is_deleted = 0",
                Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_bookkeeping_jd WHERE store_id = 9350501 AND is_deleted = 0",
                Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT status FROM sys_config_log WHERE id = ?", Integer.class, taskId)).isEqualTo(2);
    }

    @Test
    void unknownAndNotGeneratedBillsAreRefused() throws Exception {
        seed();
        // Unknown code H35-SB-X gets the not-found detail message, and the April bill H35-SB-2
        // gets the not-generated message.
        ChannelTestSupport.refused(mvc, post("/channel/settlementBill/queryDetail").contentType(MediaType.APPLICATION_JSON).content("{\"code\":\"H35-SB-X\",\"channelCode\":\"210008\"}"),
                "未查到详情");
        ChannelTestSupport.refused(mvc, post("/channel/settlementBill/queryDetail").contentType(MediaType.APPLICATION_JSON).content("{\"code\":\"H35-SB-2\",\"channelCode\":\"210008\"}"),
                "详情未生成");
        // Id 9350599 is never seeded, while 9350502 exists but has generate_status 1.
        ChannelTestSupport.refused(mvc, post("/channel/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":9350599,\"channelCode\":\"210008\"}"),
                "账单不存在");
        ChannelTestSupport.refused(mvc, post("/channel/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":9350502,\"channelCode\":\"210008\"}"),
                "账单尚未生成成功，请稍后再试");
        // The refused review leaves the April bill's check_status at 0.
        assertThat(jdbc.queryForObject("SELECT check_status FROM channel_settlement_bill_jd WHERE id = 9350502", Integer.class)).isZero();
    }
}
