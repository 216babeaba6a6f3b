/*
 * Works against one fixture insurer monthly bill (id 9360401) loaded by the SQL scripts. It
 * regenerates the bill and polls until the bill row and the dhReSettlement check_node chain have
 * finished, then checks the rebuilt month. It also checks the review and cancel-review rules and
 * their refusal messages, the refusals while a bill is still generating, and that the monthly job
 * started for a far-future date creates no top check node. Refusals are checked through
 * assertRefused with the expected message text.
 */
package com.calvatro.finance.web.dhag;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;
import com.jayway.jsonpath.JsonPath;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Insurer monthly settlement bills (the monthly job itself: JobExecutorTest): the bill list and its
 * insured-order details, review and cancel with their rules, and regeneration through the dhReSettlement
 * chain, which replaces the month's rows.
 */
@ProgramTest
@Sql({"/data/dhag/dhag-clean.sql", "/data/dhag/dhag-bill.sql"})
@Sql(scripts = "/data/dhag/dhag-clean.sql", executionPhase = AFTER_TEST_METHOD)
class DhagSettlementJobTest {

    // Request body naming the fixture bill, shared by the review, cancel and regenerate calls.
    private static final String BILL = "{\"id\":9360401}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    private String call(String path, String json) throws Exception {
        // Expects HTTP 200 and decodes the body as UTF-8, so Chinese text in the response compares
        // correctly.
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private Map<String, Object> bill() {
        // Re-reads the fixture bill each call, so polling loops see fresh values.
        return jdbc.queryForMap("SELECT * FROM baoxian_dhag_claim_settlement_monthly WHERE id = 9360401");
    }

    @Test
    void regenerationRunsTheResettlementChainAndReplacesTheMonth() throws Exception {
        // againCreate answers before regeneration is done, so the bill is polled below.
        call("/dhag/settlementBill/againCreate", BILL);

        Map<String, Object> bill = bill();
        // Polls every 100 ms, up to 200 times (about 20 s). Both generate_status 2 and a set
        // again_create_time are required, because the fixture bill can already read 2 before
        // regeneration begins.
        for (int i = 0; i < 200 && ((Integer) bill.get("generate_status") != 2 || bill.get("again_create_time") == null); i++) {
            Thread.sleep(100);
            bill = bill();
        }
        assertThat(bill.get("generate_status")).isEqualTo(2);
        // After regeneration the May bill amounts to 40, and the month's insured orders are
        // replaced by the single DH936-5.
        assertThat((BigDecimal) bill.get("settlement_amount")).isEqualByComparingTo("40");
        assertThat((String) bill.get("detail_file_url")).endsWith(".xlsx");
        assertThat(jdbc.queryForList("SELECT order_code FROM baoxian_dhag_insured_order_monthly WHERE bill_month = '2001-05-01'",
                String.class)).containsExactly("DH936-5");

        // The chain's top node is the type 4 node with top_id 0 and code dhReSettlement; later
        // re-reads go by its id. The loop waits while its status is 1.
        Map<String, Object> top = jdbc.queryForMap("SELECT id, status FROM check_node WHERE type = 4 AND top_id = 0 AND node_code = 'dhReSettlement'");
        for (int i = 0; i < 100 && (Integer) top.get("status") == 1; i++) {
            Thread.sleep(100);
            top = jdbc.queryForMap("SELECT id, status FROM check_node WHERE id = ?", top.get("id"));
        }
        assertThat(top.get("status")).isEqualTo(2);
        // The children under that top node, in id order, must be exactly these five steps in this
        // order.
        assertThat(jdbc.queryForList("SELECT node_code FROM check_node WHERE top_id = ? ORDER BY id", String.class, top.get("id")))
                .containsExactly("dhMonthOrderDelNode", "dhMonthStatisticsDelNode", "dhGenerateReconciliationDataNode",
                        "dhGenerateReconciliationFileNode", "dhagSettlementFinishNode");

        String details = call("/dhag/settlementBill/listSettlementDetail",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"billMonth\":\"2001-05-01\"}}");
        // The detail page for the month lists one row. Its id is compared as text because JsonPath
        // may return an Integer or a Long.
        assertThat((Integer) JsonPath.read(details, "$.total")).isEqualTo(1);
        assertThat(JsonPath.read(details, "$.data[0].id").toString()).isEqualTo(String.valueOf(jdbc.queryForObject(
                "SELECT id FROM baoxian_dhag_insured_order_monthly WHERE order_code = 'DH936-5'", Long.class)));
    }

    @Test
    void aBillIsReviewedOnceAndCancelledOnceAndAReviewedBillIsNotRegenerated() throws Exception {
        // Unreviewed bills (checkStatus 0) must include the fixture bill before it is reviewed.
        String page = call("/dhag/settlementBill/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"checkStatus\":0}}");
        List<Object> ids = JsonPath.read(page, "$.data[*].id");
        assertThat(ids).extracting(Object::toString).contains("9360401");

        // A successful review sets check_status to 2, records the acting user and writes one
        // sys_config_log row for the bill.
        call("/dhag/settlementBill/reviewBill", BILL);
        assertThat(bill().get("check_status")).isEqualTo(2);
        assertThat(bill().get("check_user")).isEqualTo("admin");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_config_log WHERE ref_id = 9360401", Integer.class)).isEqualTo(1);
        // Once reviewed, both a second review and a regeneration are refused with the same
        // message.
        assertRefused(() -> call("/dhag/settlementBill/reviewBill", BILL), "该账单复核中或已复核");
        assertRefused(() -> call("/dhag/settlementBill/againCreate", BILL), "该账单复核中或已复核");

        // Cancelling resets check_status to 0; a second cancel is refused, and so is a review of a
        // bill id absent from the fixture.
        call("/dhag/settlementBill/cancelReviewBill", BILL);
        assertThat(bill().get("check_status")).isEqualTo(0);
        assertRefused(() -> call("/dhag/settlementBill/cancelReviewBill", BILL), "该账单已取消复核");
        assertRefused(() -> call("/dhag/settlementBill/reviewBill", "{\"id\":9360499}"), "账单不存在");
    }

    @Test
    void aBillStillGeneratingIsNeitherReviewedNorRegenerated() throws Exception {
        // Forcing generate_status to 1 marks the bill as still generating. Review and regeneration
        // are then refused with different messages, and check_status stays 0.
        jdbc.update("UPDATE baoxian_dhag_claim_settlement_monthly SET generate_status = 1 WHERE id = 9360401");
        assertRefused(() -> call("/dhag/settlementBill/reviewBill", BILL), "账单尚未生成成功，请稍后再试");
        assertRefused(() -> call("/dhag/settlementBill/againCreate", BILL), "账单还未生成,稍后再试");
        assertThat(bill().get("check_status")).isEqualTo(0);
    }

    @Test
    void theMonthlyJobRefusesADateWhoseBillDayIsStillToCome() throws Exception {
        // Runs the monthly job with a far-future date. The returned job log must show the refusal
        // and an error end, and no type 4 top check node may be created.
        String log = new XxlJobTrigger(env).run("dhagReconciliationTask", "2099-01-20");
        assertThat(log).contains("DhagReconciliationTask error").contains("结束对账时间不能大于当前时间").contains("job execute end(error)");
        List<Long> tops = jdbc.queryForList("SELECT id FROM check_node WHERE type = 4", Long.class);
        assertThat(tops).isEmpty();
    }
}
