/*
 * Drives the job executor end to end. Each test seeds its tables with @Sql, fires a handler
 * through XxlJobTrigger with a parameter string, then reads back with JdbcTemplate what the
 * handler wrote. The first test checks a plain handler's log and its monthly order, statistics and
 * settlement rows. The other two pass a chain name, so the handler runs a LiteFlow chain; they
 * then read check_node, where the chain's top row has top_id 0 and each node row points at it.
 * Because of MERGE mode, the class-level clean scripts run after each method in addition to the
 * method's own seed scripts.
 */
package com.calvatro.finance.web.job;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.SqlMergeMode;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;

/**
 * Job handlers run the way the scheduler runs them (xxl-job's own client calling the executor's /run on
 * the program's executor port), for the configured company, and the LiteFlow chain a handler starts runs
 * its nodes in the rule file's order, each node recorded in check_node under the chain's top row.
 */
@ProgramTest
@SqlMergeMode(SqlMergeMode.MergeMode.MERGE)
@Sql(scripts = {"/data/job/dhag-clean.sql", "/data/job/novo-clean.sql"}, executionPhase = AFTER_TEST_METHOD)
class JobExecutorTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    // Created in setUp rather than injected, so each test gets a new trigger built from the
    // running context's Environment.
    private XxlJobTrigger trigger;

    @BeforeEach
    void setUp() throws Exception {
        trigger = new XxlJobTrigger(env);
    }

    /** The insurer's monthly reconciliation job: February 2001 is settled from its payment records. */
    @Test
    @Sql({"/data/job/dhag-clean.sql", "/data/job/dhag-payments.sql"})
    void aHandlerRunsThroughTheExecutorForTheConfiguredCompany() throws Exception {
        // The second argument is the handler's parameter, here a run date; the bill month checked
        // below is the first day of the month before that date.
        String log = trigger.run("dhagReconciliationTask", "2001-03-20");

        // run returns the executor's log text. The start marker, the end marker and a ReturnT with
        // code 200 together show that the handler ran to completion and reported success, not only
        // that the call was accepted.
        assertThat(log).contains("DhagReconciliationTask start").contains("DhagReconciliationTask end")
                .contains("ReturnT:ReturnT [code=200");
        // Ordered by order_code, so containsExactly below compares the three orders in a fixed
        // sequence.
        List<Map<String, Object>> orders = jdbc.queryForList("SELECT order_code, pay_amount, claim_month_no, company_id "
                + "FROM baoxian_dhag_insured_order_monthly WHERE bill_month = '2001-02-01' ORDER BY order_code");
        assertThat(orders).extracting(r -> r.get("order_code")).containsExactly("DH936-1", "DH936-2", "DH936-3");
        // DH936-1: 100 frozen, 30 released before the next bill date; DH936-3 fully released (no claim number)
        assertThat(orders).extracting(r -> ((BigDecimal) r.get("pay_amount")).stripTrailingZeros().toPlainString())
                .containsExactly("70", "50", "0");
        // The fully released order has a claim_month_no of 0; the two orders still holding money
        // have 1.
        assertThat(orders).extracting(r -> r.get("claim_month_no")).containsExactly(1, 1, 0);
        // Every order row carries 2915, the configured company, which is how the test sees that
        // the handler ran for that company.
        assertThat(orders).extracting(r -> r.get("company_id")).containsOnly(2915L);
        // Only two statistics rows are expected for the company's month, against three order rows.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM baoxian_dhag_claim_statistics_monthly "
                + "WHERE bill_month = '2001-02-01' AND company_id = 2915", Integer.class)).isEqualTo(2);
        // queryForMap fails unless exactly one settlement row exists for the month, so a duplicate
        // bill also fails the test.
        Map<String, Object> bill = jdbc.queryForMap("SELECT generate_status, check_status, settlement_amount, url, detail_file_url "
                + "FROM baoxian_dhag_claim_settlement_monthly WHERE bill_month = '2001-02-01'");
        assertThat(bill.get("generate_status")).isEqualTo(2);
        // 120 is the sum of the order amounts, 70 + 50 + 0; isEqualByComparingTo ignores scale, so
        // 120.00 also passes.
        assertThat((BigDecimal) bill.get("settlement_amount")).isEqualByComparingTo("120");
        // Two files are produced: the summary ends in .xls and the detail ends in .xlsx.
        assertThat((String) bill.get("url")).endsWith(".xls");
        assertThat((String) bill.get("detail_file_url")).endsWith(".xlsx");
    }

    /** novoSettlementTask with chain=novoSettlement: merge, per store and day the detail, amounts, and at month end the bill. */
    @Test
    @Sql({"/data/job/novo-clean.sql", "/data/job/novo-settlement.sql"})
    void aChainStartedByAHandlerRunsItsNodesInOrder() throws Exception {
        // The parameter is key=value pairs: chain picks the LiteFlow chain, date the run day,
        // storeId the store. The date is a month's last day, which is when the bill step is
        // expected to run.
        trigger.run("novoSettlementTask", "chain=novoSettlement&date=2001-01-31&storeId=936001");

        // type 5 with top_id 0 selects the chain's top row; queryForMap requires exactly one such
        // row.
        Map<String, Object> top = jdbc.queryForMap("SELECT id, node_code, status FROM check_node WHERE type = 5 AND top_id = 0");
        assertThat(top.get("node_code")).isEqualTo("novoSettlement");
        assertThat(top.get("status")).isEqualTo(2);
        // Ordered by start_time and then id, so nodes started in the same instant keep a stable
        // order.
        List<Map<String, Object>> nodes = jdbc.queryForList("SELECT node_code, status, store_id FROM check_node "
                + "WHERE top_id = ? ORDER BY start_time, id", top.get("id"));
        // containsSubsequence lets other nodes appear in between, but these five must appear in
        // this relative order.
        assertThat(nodes).extracting(r -> r.get("node_code")).containsSubsequence(
                "novoMergeBillNode", "novoGenerateSettlementDetailNode", "novoHandleBillDetailAmountNode",
                "novoGenerateSettlementNode", "novoSettlementFinishNode");
        // Every node row must have status 2, the same value the top row has above.
        assertThat(nodes).extracting(r -> r.get("status")).containsOnly(2);

        assertThat(jdbc.queryForObject("SELECT out_order_code FROM novo_merge_bill WHERE store_id = 936001", String.class))
                .isEqualTo("OUT936-1");
        assertThat(jdbc.queryForObject("SELECT product_settlement_fee FROM novo_settlement_bill_detail WHERE store_id = 936001",
                BigDecimal.class)).isEqualByComparingTo("88");
        Map<String, Object> bill = jdbc.queryForMap("SELECT generate_status, technical_service_fee, total_fee, bill_month "
                + "FROM novo_settlement_bill WHERE store_id = 936001");
        assertThat(bill.get("generate_status")).isEqualTo(2);
        // The total of 98 is 10 above the detail's product fee of 88.
        assertThat((BigDecimal) bill.get("total_fee")).isEqualByComparingTo("98");
        // toString with startsWith accepts the column whether it maps to a date or a timestamp;
        // the month is stored as its first day.
        assertThat(bill.get("bill_month").toString()).startsWith("2001-01-01");
    }

    /** novoSettlementTask with chain=novoGenerateOmsBill: every paid item of the store's day becomes an OMS bill row. */
    @Test
    @Sql({"/data/job/novo-clean.sql", "/data/job/novo-oms.sql"})
    void theOmsBillChainTurnsEachItemOfTheStoresDayIntoABillRow() throws Exception {
        // A mid-month date with only the OMS chain, so no month-end bill is expected here.
        trigger.run("novoSettlementTask", "chain=novoGenerateOmsBill&date=2001-01-20&storeId=936007");

        Map<String, Object> top = jdbc.queryForMap("SELECT id, status FROM check_node WHERE type = 5 AND top_id = 0 AND node_code = 'novoGenerateOmsBill'");
        assertThat(top.get("status")).isEqualTo(2);
        // containsExactly shows this chain runs exactly one node.
        assertThat(jdbc.queryForList("SELECT node_code FROM check_node WHERE top_id = ?", String.class, top.get("id")))
                .containsExactly("novoGenerateOmsBillNode");
        List<Map<String, Object>> bills = jdbc.queryForList("SELECT so_item_id, merge_key, price, channel_code, out_order_code, bill_month "
                + "FROM novo_oms_bill WHERE store_id = 936007 ORDER BY so_item_id");
        // One row per paid item, ordered by so_item_id; each merge_key is the order code followed
        // by '#' and an item-specific suffix.
        assertThat(bills).extracting(r -> r.get("merge_key")).containsExactly("NV936-7#TA", "NV936-7#TB");
        assertThat(bills).extracting(r -> ((BigDecimal) r.get("price")).stripTrailingZeros().toPlainString()).containsExactly("10", "20");
        assertThat(bills).extracting(r -> r.get("channel_code")).containsOnly("CH936G");
        assertThat(bills).extracting(r -> r.get("out_order_code")).containsOnly("OUT936-7");
        // Even for a mid-month run, bill_month is the first day of that month.
        assertThat(bills.get(0).get("bill_month").toString()).startsWith("2001-01-01");
    }
}
