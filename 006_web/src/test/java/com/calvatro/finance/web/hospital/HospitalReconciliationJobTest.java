/*
 * Tests the online-hospital reconciliation flow. The report job is triggered, manual adjustment
 * bills are added and audited, commission rates are configured, and refusals are checked, with
 * outcomes read back through MockMvc and JdbcTemplate. Class-level SQL scripts reload the seeded
 * order H34-RV1 before every test and clear it afterwards, so the tests do not depend on one
 * another. Based on the asserted numbers, the seeded order has 100 receivable and 95 paid.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The online-hospital reconciliation: the report job (settlementTaskJob) turns reconciliation rows into
 * results, manual bills are added and audited onto the order's reconciliation row, commission rules are kept
 * (one per channel and item, rate changeable), and the order bill queries refuse requests without a time or order.
 */
@ProgramTest
@Sql(scripts = {HospitalReconciliationJobTest.CLEAN, "classpath:data/hospital/reconciliation.sql"}, executionPhase = BEFORE_TEST_METHOD)
@Sql(scripts = HospitalReconciliationJobTest.CLEAN, executionPhase = AFTER_TEST_METHOD)
class HospitalReconciliationJobTest {

    // This is a static constant so that the class-level @Sql annotations can refer to it.
    static final String CLEAN = "classpath:data/hospital/reconciliation-clean.sql";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    private ResultActions call(String path, String json) throws Exception {
        // This helper only checks HTTP 200. Each test reads the business result from $.code on its
        // own.
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void theReportJobBuildsReconciliationResults() throws Exception {
        // The job is selected by its task code, ReconciliationResultTask, inside
        // settlementTaskJob.
        new XxlJobTrigger(env).run("settlementTaskJob", "taskCode=ReconciliationResultTask");

        Map<String, Object> result = jdbc.queryForMap(
                "SELECT receivables_amount, netreceipts_amount, check_results FROM reconciliation_result WHERE order_code = 'H34-RV1'");
        // The result takes 100 receivable and 95 net received from the seeded rows. check_results
        // 0 goes with the gap of 5 between them.
        assertThat((BigDecimal) result.get("receivables_amount")).isEqualByComparingTo("100");
        assertThat((BigDecimal) result.get("netreceipts_amount")).isEqualByComparingTo("95");
        assertThat(result.get("check_results")).isEqualTo(0);

        call("/reconciliationResult/listPage", "{\"page\":1,\"limit\":10,\"filters\":{\"orderCode\":\"H34-RV1\"}}")
                .andExpect(jsonPath("$.data[0].orderCode").value("H34-RV1"));
    }

    @Test
    void anApprovedManualBillCorrectsTheOrdersActualPayment() throws Exception {
        // The bill is type 1 and direction 1 for 5.00, which is exactly the gap between 100
        // receivable and 95 paid.
        call("/paymentMethod/addManualBill", "{\"orderCode\":\"H34-RV1\",\"accountAdjustmentType\":1,\"amountDirection\":1,"
                + "\"accountAdjustmentAmount\":5.00,\"accountAdjustmentReson\":\"short paid\"}")
                .andExpect(jsonPath("$.code").value("0"));
        // A newly added bill is stored with audit_type 0, and the query finds it by that status.
        Long id = jdbc.queryForObject("SELECT id FROM reconciliation_account_adjustment WHERE order_code = 'H34-RV1' AND audit_type = 0",
                Long.class);

        call("/paymentMethod/queryManualBill", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"orderCode\":\"H34-RV1\"}}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.listObj[0].id").value(id));
        // The audit endpoint takes a JSON array, so several bills can be audited in one call.
        call("/paymentMethod/auditManualBill", "[{\"id\":" + id + ",\"auditType\":1}]").andExpect(jsonPath("$.code").value("0"));

        Map<String, Object> vue = jdbc.queryForMap("SELECT actual_payment, diff_flag FROM reconciliation_vue WHERE order_code = 'H34-RV1'");
        // Approval adds the 5 to the 95 that was paid, which gives actual_payment 100, and
        // diff_flag becomes 1.
        assertThat((BigDecimal) vue.get("actual_payment")).isEqualByComparingTo("100");
        assertThat(vue.get("diff_flag")).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT audit_type FROM reconciliation_account_adjustment WHERE id = ?", Integer.class, id))
                .isEqualTo(1);

        String details = call("/paymentMethod/queryOrderBillDetails", "{\"id\":9340001,\"orderCode\":\"H34-RV1\"}")
                .andReturn().getResponse().getContentAsString();
        assertThat(JsonPath.<Integer>read(details, "$.data.adjustmentList.length()")).isZero(); // task 9340001, bill on task 0
    }

    @Test
    void aManualBillAlreadyApprovedIsNotAppliedAgain() throws Exception {
        // This adjustment is inserted with audit_type 1 already set, so it counts as approved
        // without ever having gone through the endpoint.
        jdbc.update("INSERT INTO reconciliation_account_adjustment (id, company_id, is_deleted, order_code, account_adjustment_type,"
                + " amount_direction, account_adjustment_amount, audit_type) VALUES (9340901, 2915, 0, 'H34-RV1', 1, 1, 5, 1)");
        // Auditing an already approved bill again is refused, and actual_payment stays at the
        // seeded 95 instead of rising to 100.
        call("/paymentMethod/auditManualBill", "[{\"id\":9340901,\"auditType\":1}]")
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not("0")));
        assertThat(jdbc.queryForObject("SELECT actual_payment FROM reconciliation_vue WHERE order_code = 'H34-RV1'", BigDecimal.class))
                .isEqualByComparingTo("95");
    }

    @Test
    void manualBillsForUnknownOrConsistentOrdersAreRefused() throws Exception {
        // An order code that has no seeded rows is refused.
        call("/paymentMethod/addManualBill", "{\"orderCode\":\"H34-NONE\",\"accountAdjustmentType\":1}")
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not("0")));
        // Setting check_flag to 1 on the order's financial statement makes a manual bill for it
        // refused as well.
        jdbc.update("UPDATE so_financial_statements SET check_flag = 1 WHERE order_code = 'H34-RV1'");
        call("/paymentMethod/addManualBill", "{\"orderCode\":\"H34-RV1\",\"accountAdjustmentType\":1}")
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not("0")));
        // Neither refusal may leave an adjustment row behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM reconciliation_account_adjustment WHERE order_code LIKE 'H34-%'",
                Integer.class)).isZero();
        // An empty obj, with no time and no order, is refused.
        call("/paymentMethod/queryOrderBill", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{}}")
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not("0")));
    }

    @Test
    void aCommissionRuleIsAddedOnceAndItsRateChanged() throws Exception {
        // This rule is channel H34CH with item type "1" and a rate of 0.00634. No id means it is
        // an insert.
        String rule = "{\"channelCode\":\"H34CH\",\"deductionItemType\":\"1\",\"formulaMode\":1,\"isInvoke\":1,\"rateValue\":0.00634}";
        call("/paymentMethod/insertOrUpdateCommissionConfiguration", rule).andExpect(jsonPath("$.code").value("0"));
        // Sending the same channel and item again gives code "1" instead of "0", and no second row
        // is added.
        call("/paymentMethod/insertOrUpdateCommissionConfiguration", rule).andExpect(jsonPath("$.code").value("1"));
        Long id = jdbc.queryForObject("SELECT id FROM reconciliation_commission_rate WHERE channel_code = 'H34CH'", Long.class);

        // Adding the id at the front of the JSON turns the request into an update of the stored
        // rule.
        call("/paymentMethod/insertOrUpdateCommissionConfiguration", rule.replace("{", "{\"id\":" + id + ",").replace("0.00634", "0.00534"))
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT rate_value FROM reconciliation_commission_rate WHERE id = ?", BigDecimal.class, id))
                .isEqualByComparingTo("0.00534");
        // the old and new rate go to ReconciliationCommissionRateLogManage, whose implementation stores nothing

        call("/paymentMethod/queryCommissionConfiguration", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"H34CH\"}}")
                .andExpect(jsonPath("$.data.listObj[0].channelCode").value("H34CH"));
        // A request that has only a channel code is refused with code "1".
        call("/paymentMethod/insertOrUpdateCommissionConfiguration", "{\"channelCode\":\"H34CH\"}").andExpect(jsonPath("$.code").value("1"));
    }
}
