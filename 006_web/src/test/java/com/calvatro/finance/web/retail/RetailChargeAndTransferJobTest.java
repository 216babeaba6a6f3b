/*
 * Runs three scheduled jobs through XxlJobTrigger, which takes the Spring Environment, a handler
 * name and a param string, and then checks their effects in the tables with JdbcTemplate. The
 * class-level SQL script inserts the base rows before each test. Tests then add batches, today's
 * task rows and a charge rule, and the after-each cleanup removes all of it by fixed ids and X3
 * prefixes. Charge rules are saved through the web endpoints, so the rule JSON stored on origin
 * bills is what the web side writes. Today's task rows decide whether the JD Health and OMS charge
 * jobs run at all, so their parent and status values are part of each setup.
 */
package com.calvatro.finance.web.retail;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The transfer job (finThirdOriginBillTransferTask) splits a day's pulled third-party batches into bill
 * rows and charges each into a third-party business bill by its channel's expressions; the JD Health job
 * (retailJDjkTask) stores the store's completed OMS orders as origin bills with cost and charge rule (as saved on
 * the web side) under a new parent task; the OMS charge job (omsOrderChargeTask) stores orders and returns, matches
 * the third-party business bills to them into OMS business bills and puts them into the check pool, closing today's
 * parent task.
 */
@ProgramTest
@Sql("classpath:data/retail/RetailChargeAndTransferJobTest.sql")
class RetailChargeAndTransferJobTest {

    /**
     * Holds the three fin_oms_so ids and the return id 9148051 as one SQL IN list, so the
     * assertions and the cleanup look at the same origin bills.
     */
    private static final String OMS_REFS = "(9148031, 9148032, 9148033, 9148051)";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM retail_third_business_bill WHERE out_order_code LIKE 'X3%'");
        // In LIKE, the underscore matches any single character, so this pattern also matches codes
        // with another character at that position; the same holds for the item queries below.
        jdbc.update("DELETE FROM fin_third_origin_bill_item WHERE third_unique_code LIKE '210002_X3T%'");
        // Besides the script's batches, this range covers the generated batches, whose ids are
        // 9140000 plus seq 1 to 2000, that is 9140001 to 9142000.
        jdbc.update("DELETE FROM fin_third_origin_bill_batch WHERE id IN (9148071, 9148072, 9148073) OR id BETWEEN 9140001 AND 9142000");
        jdbc.update("DELETE FROM retail_third_expression WHERE id IN (9148081, 9148082)");
        jdbc.update("DELETE FROM retail_oms_origin_bill WHERE ref_id IN " + OMS_REFS);
        jdbc.update("DELETE FROM retail_oms_business_bill WHERE out_order_code LIKE 'X3%'");
        jdbc.update("DELETE FROM retail_order_check_pool WHERE out_order_code LIKE 'X3%'");
        jdbc.update("DELETE FROM fin_oms_so WHERE id IN (9148031, 9148032, 9148033)");
        jdbc.update("DELETE FROM fin_oms_so_item WHERE id IN (9148041, 9148042)");
        jdbc.update("DELETE FROM fin_oms_so_return WHERE id = 9148051");
        jdbc.update("DELETE FROM retail_merchant_charge_rule_merchants WHERE merchant_no = 'X3-MCH'");
        // Log rows are removed before their rule, and are found through the rule's name because
        // the rule id is generated.
        jdbc.update("DELETE FROM retail_merchant_charge_rule_operation_log WHERE charge_rule_id IN"
                + " (SELECT id FROM retail_merchant_charge_rule WHERE rule_name = 'X3 rule')");
        jdbc.update("DELETE FROM retail_merchant_charge_rule WHERE rule_name = 'X3 rule'");
        jdbc.update("DELETE FROM fin_ouser_org_info WHERE id = 9148901");
        jdbc.update("DELETE FROM channel_merchant WHERE id IN (9148001, 9148002)");
        // The JD Health job creates its type 7 child under a new parent whose id is unknown
        // beforehand, so each parent is found through its child and deleted together with all of
        // its children.
        List<Long> jdjkParents = jdbc.queryForList("SELECT parent_id FROM retail_task WHERE type = 7", Long.class);
        for (Long parent : jdjkParents) {
            jdbc.update("DELETE FROM retail_task WHERE id = ? OR parent_id = ?", parent, parent);
        }
        // These are the fixed ids that todaysTask inserts, with the children of 9148301 that the
        // OMS charge job adds.
        jdbc.update("DELETE FROM retail_task WHERE id IN (9148301, 9148302) OR parent_id = 9148301");
    }

    /** The merchant X3-MCH's charge rule at the rate, saved as the web side saves it. */
    private void chargeRule(String rate) throws Exception {
        // The rule is saved first, and its generated id is then read back by name, because
        // addMerchant needs that id to attach X3-MCH.
        mvc.perform(post("/merchantChargeRule/save").contentType(MediaType.APPLICATION_JSON)
                .content("{\"ruleName\":\"X3 rule\",\"billRate\":" + rate + ",\"feeUnit\":\"1\"}")).andExpect(jsonPath("$.code").value("0"));
        Long rule = jdbc.queryForObject("SELECT id FROM retail_merchant_charge_rule WHERE rule_name = 'X3 rule'", Long.class);
        mvc.perform(post("/merchantChargeRule/addMerchant").contentType(MediaType.APPLICATION_JSON)
                .content("[{\"merchantCode\":\"X3-MCH\",\"merchantName\":\"X3药房\",\"chargeRuleId\":" + rule + "}]"))
                .andExpect(jsonPath("$.code").value("0"));
    }

    /**
     * Inserts a task for company 2915 that starts at NOW(), so the jobs see it as today's; the
     * tests pass parent 0 for a top-level task.
     */
    private void todaysTask(long id, long parentId, int type, int status) {
        jdbc.update("INSERT INTO retail_task (id, company_id, is_deleted, parent_id, code, type, status, start_time, remark)"
                + " VALUES (?, 2915, 0, ?, 'X3-RT', ?, ?, NOW(), '')", id, parentId, type, status);
    }

    @Test
    void theTransferJobSplitsTheDaysBatchAndChargesEachBillIntoABusinessBill() throws Exception {
        // a full page of 2000 JD Health batches of the day, which this job does not split, comes before the Ele.me batch
        jdbc.update("INSERT INTO fin_third_origin_bill_batch (id, company_id, is_deleted, batch_no, batch_seq, channel_code, store_id, bill_date,"
                + " dismantle_status, dismantle_fail_reason, dismantle_count, origin_data) SELECT 9140000 + seq, 2915, 0, CONCAT('X3-JK-', seq),"
                + " CONCAT('X3-JK-', seq), '210013', 9148203, '2025-04-07', 0, '', 0, '[]' FROM seq_1_to_2000");
        // This param pins the settlement date in JSON, unlike the key=value params the other two
        // jobs take.
        new XxlJobTrigger(env).run("finThirdOriginBillTransferTask", "{\"thirdSettlementDate\":\"2025-04-07\"}");
        // The script's batch 9148071 is reached past the 2000 generated rows and ends at dismantle
        // status 2.
        assertThat(jdbc.queryForObject("SELECT dismantle_status FROM fin_third_origin_bill_batch WHERE id = 9148071", Integer.class)).isEqualTo(2);
        List<Map<String, Object>> items = jdbc.queryForList("SELECT third_unique_code, order_type, sync_status FROM fin_third_origin_bill_item"
                + " WHERE third_unique_code LIKE '210002_X3T%' ORDER BY third_unique_code");
        // Each code joins channel 210002, the order code and the return code, and "null" stands in
        // when a bill has no return, as the two expected values show.
        assertThat(items).extracting(r -> r.get("third_unique_code")).containsExactly("210002_X3T-0001_null", "210002_X3T-0002_X3T-R-0002");
        assertThat(items).extracting(r -> r.get("sync_status")).containsOnly(1);
        List<Map<String, Object>> bills = jdbc.queryForList("SELECT out_order_code, out_return_code, order_type, product_amount, settlement_amount,"
                + " match_status, check_status FROM retail_third_business_bill WHERE out_order_code LIKE 'X3T%' ORDER BY out_order_code");
        // Bills are sorted by order code, so the order bill comes first with no return code, and
        // the return bill follows with a negative settlement of -12.00.
        assertThat(bills).extracting(r -> r.get("out_return_code")).containsExactly(null, "X3T-R-0002");
        assertThat((BigDecimal) bills.get(0).get("product_amount")).isEqualByComparingTo("23.50");
        assertThat((BigDecimal) bills.get(1).get("settlement_amount")).isEqualByComparingTo("-12.00");
        // No OMS matching has run in this test, so every third-party bill stays at match status 0.
        assertThat(bills).extracting(r -> r.get("match_status")).containsOnly(0);
        // a batch that already failed three times is not split again
        assertThat(jdbc.queryForMap("SELECT dismantle_status, dismantle_count FROM fin_third_origin_bill_batch WHERE id = 9148072"))
                .containsEntry("dismantle_status", 2).containsEntry("dismantle_count", 3);
        // Counts zero item rows under the X3T-0009 prefix, alongside the check above on batch
        // 9148072.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_third_origin_bill_item WHERE third_unique_code LIKE '210002_X3T-0009%'", Integer.class)).isZero();
    }

    @Test
    void aScheduledRunWithoutParamRecordsYesterdaysBatchThatCannotBeSplitAsFailed() throws Exception {
        // The bill date is yesterday, from CURDATE() - INTERVAL 1 DAY, and origin_data holds one
        // row that carries only an order id.
        jdbc.update("INSERT INTO fin_third_origin_bill_batch (id, company_id, is_deleted, batch_no, batch_seq, channel_code, store_id, bill_date,"
                + " dismantle_status, dismantle_fail_reason, dismantle_count, origin_data) VALUES (9148073, 2915, 0, 'X3-BATCH-3', 'X3-3', '210002',"
                + " 9148201, CURDATE() - INTERVAL 1 DAY, 0, '', 0, '[{\"ele_order_id\":\"X3T-0100\"}]')");
        // With an empty param, the job picks the date itself, and the test expects yesterday's
        // batch to be among those it reads.
        new XxlJobTrigger(env).run("finThirdOriginBillTransferTask", "");
        // Dismantle count 1 records a single attempt, which ended at status 2.
        assertThat(jdbc.queryForMap("SELECT dismantle_status, dismantle_count FROM fin_third_origin_bill_batch WHERE id = 9148073"))
                .containsEntry("dismantle_status", 2).containsEntry("dismantle_count", 1);
    }

    @Test
    void theJdHealthJobStoresTheStoresOmsOrdersAsOriginBillsUnderANewParentTask() throws Exception {
        // The rule has to exist before the job runs, because each stored origin bill carries a
        // copy of the merchant's rule.
        chargeRule("0.05");
        // The param is key=value pairs joined by &, naming the store and a whole-day time span.
        String param = "storeId=9148203&beginTime=2025-04-07 00:00:00&endTime=2025-04-07 23:59:59";
        new XxlJobTrigger(env).run("retailJDjkTask", param);
        List<Map<String, Object>> bills = jdbc.queryForList("SELECT ref_id, channel_code, merchant_no, third_org_code, cost, charge_status, charge_rule"
                + " FROM retail_oms_origin_bill WHERE ref_id IN " + OMS_REFS + " ORDER BY ref_id");
        // Only 9148031 and 9148032 become origin bills; order 9148033 and the return 9148051
        // produce none in this run.
        assertThat(bills).extracting(r -> r.get("ref_id")).containsExactly(9148031L, 9148032L);
        assertThat(bills).extracting(r -> r.get("merchant_no")).containsOnly("X3-MCH");
        assertThat((BigDecimal) bills.get(0).get("cost")).isEqualByComparingTo("10.00");
        // The first bill carries a cost of 10.00 and the second 0, and neither has been charged
        // yet.
        assertThat((BigDecimal) bills.get(1).get("cost")).isEqualByComparingTo("0");
        assertThat(bills).extracting(r -> r.get("charge_status")).containsOnly(0);
        // The rule is stored as JSON text, so the check looks for the rate as a raw substring.
        assertThat((String) bills.get(0).get("charge_rule")).contains("\"billRate\":0.05");
        // the sync child ended in success; its parent stays running
        Map<String, Object> child = jdbc.queryForMap("SELECT parent_id, status FROM retail_task WHERE type = 7");
        assertThat(child.get("status")).isEqualTo(2);
        // Parent status 1 means the job left the parent running for the later jobs of the day.
        assertThat(jdbc.queryForObject("SELECT status FROM retail_task WHERE id = ?", Integer.class, child.get("parent_id"))).isEqualTo(1);
    }

    @Test
    void theJdHealthJobDoesNotStartWhileATaskOfTodayIsRunning() throws Exception {
        // A running (status 1) top-level task of today is present before the job starts.
        todaysTask(9148301L, 0L, 0, 1);
        new XxlJobTrigger(env).run("retailJDjkTask", "storeId=9148203&beginTime=2025-04-07 00:00:00&endTime=2025-04-07 23:59:59");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_oms_origin_bill WHERE ref_id IN " + OMS_REFS, Integer.class)).isZero();
        // No type 7 child exists, so the job stopped before creating its sync task.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_task WHERE type = 7", Integer.class)).isZero();
    }

    @Test
    void theOmsChargeJobMatchesTheThirdBillsToTheStoredOrdersAndClosesTodaysTask() throws Exception {
        // Today's running parent, plus a type 2 child already at status 2; that child is counted
        // in the final type list.
        todaysTask(9148301L, 0L, 0, 1);
        todaysTask(9148302L, 9148301L, 2, 2);
        chargeRule("0.06");
        // Store 9148201 on channel 210002 is the store of the third-party bills 9148061 to
        // 9148063.
        new XxlJobTrigger(env).run("omsOrderChargeTask", "channelCode=210002&storeId=9148201&beginTime=2025-04-07 00:00:00&endTime=2025-04-07 23:59:59");
        // the store's order and its return became origin bills under the merchant's rule, both charged by the match
        assertThat(jdbc.queryForList("SELECT order_type FROM retail_oms_origin_bill WHERE ref_id IN " + OMS_REFS + " AND charge_status = 2 ORDER BY order_type",
                Integer.class)).containsExactly(1, 2);
        assertThat(jdbc.queryForList("SELECT charge_rule FROM retail_oms_origin_bill WHERE ref_id IN " + OMS_REFS, String.class))
                .allSatisfy(rule -> assertThat(rule).contains("\"billRate\":0.06"));
        List<Map<String, Object>> third = jdbc.queryForList("SELECT id, match_status, order_code, return_code, oms_business_bill_id"
                + " FROM retail_third_business_bill WHERE id IN (9148061, 9148062, 9148063) ORDER BY id");
        // The first two third-party bills end at match status 2 with order X3E-SO-1, and the third
        // ends at 3 with no order code.
        assertThat(third).extracting(r -> r.get("match_status")).containsExactly(2, 2, 3);
        assertThat(third).extracting(r -> r.get("order_code")).containsExactly("X3E-SO-1", "X3E-SO-1", null);
        assertThat(third.get(1).get("return_code")).isEqualTo("X3E-RT-1");
        // The OMS business bills of X3E-0001, in id order, are exactly the two bills that the
        // matched third-party bills point to, one each.
        assertThat(jdbc.queryForList("SELECT id FROM retail_oms_business_bill WHERE out_order_code = 'X3E-0001' ORDER BY id", Long.class))
                .containsExactly((Long) third.get(0).get("oms_business_bill_id"), (Long) third.get(1).get("oms_business_bill_id"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_order_check_pool WHERE out_order_code = 'X3E-0001'", Integer.class)).isPositive();
        // sync, charge and match-check children and the parent all ended in success
        assertThat(jdbc.queryForList("SELECT type FROM retail_task WHERE parent_id = 9148301 AND status = 2 ORDER BY type", Integer.class))
                .containsExactly(1, 2, 3, 4);
        // The parent, inserted as running, is closed at status 2 by the job.
        assertThat(jdbc.queryForObject("SELECT status FROM retail_task WHERE id = 9148301", Integer.class)).isEqualTo(2);
    }

    @Test
    void theOmsChargeJobDoesNothingWithoutARunningParentTaskOfToday() throws Exception {
        // Without today's running parent, nothing is stored and bill 9148061 stays at match status
        // 0.
        new XxlJobTrigger(env).run("omsOrderChargeTask", "channelCode=210002&storeId=9148201&beginTime=2025-04-07 00:00:00&endTime=2025-04-07 23:59:59");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_oms_origin_bill WHERE ref_id IN " + OMS_REFS, Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT match_status FROM retail_third_business_bill WHERE id = 9148061", Integer.class)).isZero();
    }
}
