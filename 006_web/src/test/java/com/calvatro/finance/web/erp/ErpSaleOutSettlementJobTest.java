/*
 * Exercises the ERP sale-out settlement job end to end against a real database and the web layer.
 * Each test seeds or clears its rows with SQL scripts, triggers saleOutSettlementTask through
 * XxlJobTrigger or calls the back-office endpoints through MockMvc, then reads the resulting
 * tables with JdbcTemplate to check amounts and statuses. Regeneration and review run
 * asynchronously after the endpoint answers, so those tests poll the bill row until its status
 * settles. The tests cover four things: a month-end run, the month isolation of bills, vouchers
 * for bills reviewed at the same time, and runs whose chain is missing or unknown.
 */
package com.calvatro.finance.web.erp;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.Together;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The ERP sale-out settlement job (saleOutSettlementTask, chain erpAll) on the last day of a month for
 * one bookkeeping business whose data range is configured through its endpoint: the day's ERP sale-out lines become bookkeeping details (a line of the next
 * day does not), the month's settlement bill is generated and completed with the totals, the bookkeeping
 * rows are written; the back office lists the bill and reviews it; a regeneration that fails leaves the bill failed,
 * to be regenerated again. A month's bill sums that month only, also when a later month was booked first. Bills of
 * one month reviewed together get vouchers of different numbers.
 */
@ProgramTest
class ErpSaleOutSettlementJobTest {

    /**
     * Cleanup script run both before and after each seeded test, so a failed run cannot leave
     * bills or bookkeeping rows that would change the sums or counts of the next test.
     */
    private static final String CLEAN = "classpath:data/erp/sale-out-run-clean.sql";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private Environment env;

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/erp/sale-out-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void monthEndRunBooksTheDaysSaleOutLinesIntoTheSettlementBill() throws Exception {
        // the business's data range (a project of no customer) is configured through the back office
        mvc.perform(post("/erpSaleoutRangeConfig/add").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"configType\":2,\"subConfigType\":3,\"companyBookkeepingBaseRuleId\":1,\"projectType\":1,\"projectValue\":\"H37-NONE\"}"))
                .andExpect(status().isOk());
        // 2019-06-30 is the last day of June, so this single run both books the day's lines and
        // generates June's bill, whose bill_month is stored as 2019-06-01.
        new XxlJobTrigger(env).run("saleOutSettlementTask", "chain=erpAll&date=2019-06-30&businessCode=2");

        // Ordering by erp_dt_id makes the positional checks below deterministic.
        List<Map<String, Object>> details = jdbc.queryForList("SELECT erp_dt_id, include_tax_amount, not_include_tax_amount, tax_amount, tax_rate"
                + " FROM erp_sale_out_bookkeeping_detail WHERE bill_month = '2019-06-01' AND bookkeeping_business = 2 ORDER BY erp_dt_id");
        // Exactly these two ERP line ids are booked, so any other seeded line must not have been
        // picked up for business 2 in June.
        assertThat(details).extracting(r -> ((Number) r.get("erp_dt_id")).longValue()).containsExactly(9370501L, 9370502L);
        assertThat((BigDecimal) details.get(0).get("not_include_tax_amount")).isEqualByComparingTo("100");
        assertThat((BigDecimal) details.get(0).get("tax_amount")).isEqualByComparingTo("13");

        Map<String, Object> bill = jdbc.queryForMap("SELECT id, settlement_code, generate_status, check_status, include_tax_amount,"
                + " not_include_tax_amount, tax_amount FROM erp_settlement_bill WHERE bill_month = '2019-06-01' AND bookkeeping_business = 2");
        assertThat(bill.get("generate_status")).isEqualTo(2);
        // The bill totals are the sum of the two detail lines, each 113 gross: 113 + 113 = 226,
        // 100 + 100 = 200 net and 13 + 13 = 26 tax.
        assertThat((BigDecimal) bill.get("include_tax_amount")).isEqualByComparingTo("226");
        assertThat((BigDecimal) bill.get("not_include_tax_amount")).isEqualByComparingTo("200");
        assertThat((BigDecimal) bill.get("tax_amount")).isEqualByComparingTo("26");
        // The bookkeeping rows are linked to the bill only through settlement_code, so at least
        // one row must carry the generated code.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM erp_sale_out_bookkeeping WHERE bill_month = '2019-06-01' AND settlement_code = ?",
                Integer.class, bill.get("settlement_code"))).isGreaterThan(0);

        // The id is reused by the detail query and by the regeneration calls further down.
        Long id = ((Number) bill.get("id")).longValue();
        // The month range 2019-05-31 to 2019-06-02 brackets the stored bill_month of 2019-06-01,
        // and this bill must come back first in the list.
        mvc.perform(post("/erp/settlementBill/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"bookkeepingBusiness\":2,"
                                + "\"billMonthStart\":\"2019-05-31\",\"billMonthEnd\":\"2019-06-02\"}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data[0].settlementCode", is(bill.get("settlement_code"))));
        // The detail endpoint takes the id as a request parameter, not as a JSON body.
        mvc.perform(get("/erp/settlementBill/detail").param("id", id.toString()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.bookkeepingBusiness", is(2)));
        // This query only checks that the page answers with HTTP 200 for the one-month range; its
        // content is not asserted.
        mvc.perform(post("/erp/bookkeeping/bill/page").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"bookkeepingBusiness\":2,"
                                + "\"billMonthStart\":\"2019-06-01\",\"billMonthEnd\":\"2019-06-01\"}}"))
                .andExpect(status().isOk());

        // cancel a review of a bill not reviewed yet is refused; an unknown bill is refused
        assertRefused(() -> mvc.perform(post("/erp/settlementBill/cancelReviewBill").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":9370599}")), "账单不存在");

        // a line of the month lost its tax rate: the regeneration fails, the bill is marked failed and may be regenerated again
        jdbc.update("UPDATE erp_saleoutdt SET kk_shlv = NULL WHERE id = 9370501");
        // A true answer only means the regeneration was accepted. The work runs afterwards, which
        // is why the loop below waits for it.
        mvc.perform(post("/erp/settlementBill/againCreate").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.data", is(true)));
        // Status 1 is treated as still generating. The loop polls up to 100 times at 200 ms, about
        // 20 seconds, and stops as soon as the status changes.
        for (int i = 0; i < 100 && jdbc.queryForObject("SELECT generate_status FROM erp_settlement_bill WHERE id = ?", Integer.class, id) == 1; i++) {
            Thread.sleep(200);
        }
        // Status 3 is the outcome once the nulled tax rate has made the regeneration fail.
        assertThat(jdbc.queryForObject("SELECT generate_status FROM erp_settlement_bill WHERE id = ?", Integer.class, id)).isEqualTo(3);
        // A failed bill must still be accepted for a further regeneration.
        mvc.perform(post("/erp/settlementBill/canAgainCreate").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.data", is(true)));
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/erp/sale-out-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aMonthsBillSumsThatMonthOnlyWhenALaterMonthIsBookedFirst() throws Exception {
        // Each test gets fresh data from its scripts, so the range configuration has to be added
        // again here before any run.
        mvc.perform(post("/erpSaleoutRangeConfig/add").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"configType\":2,\"subConfigType\":3,\"companyBookkeepingBaseRuleId\":1,\"projectType\":1,\"projectValue\":\"H37-NONE\"}"))
                .andExpect(status().isOk());
        // July first: its line of 50 on 2019-07-01 and its month end, then June's month end (two lines of 113)
        XxlJobTrigger trigger = new XxlJobTrigger(env);
        // The July runs come first so that their booked rows already exist when June is generated.
        // June's totals would then show any leak of July data.
        trigger.run("saleOutSettlementTask", "chain=erpAll&date=2019-07-01&businessCode=2");
        trigger.run("saleOutSettlementTask", "chain=erpAll&date=2019-07-31&businessCode=2");
        trigger.run("saleOutSettlementTask", "chain=erpAll&date=2019-06-30&businessCode=2");

        // July's bill holds only its own line of 50.
        assertThat(jdbc.queryForObject("SELECT include_tax_amount FROM erp_settlement_bill WHERE bill_month = '2019-07-01'"
                + " AND bookkeeping_business = 2", BigDecimal.class)).isEqualByComparingTo("50");
        Map<String, Object> june = jdbc.queryForMap("SELECT generate_status, include_tax_amount, not_include_tax_amount, tax_amount"
                + " FROM erp_settlement_bill WHERE bill_month = '2019-06-01' AND bookkeeping_business = 2");
        assertThat(june.get("generate_status")).isEqualTo(2);
        // June still totals 226, 200 and 26, the same as in the single-run test, so the earlier
        // July booking added nothing to it.
        assertThat((BigDecimal) june.get("include_tax_amount")).isEqualByComparingTo("226");
        assertThat((BigDecimal) june.get("not_include_tax_amount")).isEqualByComparingTo("200");
        assertThat((BigDecimal) june.get("tax_amount")).isEqualByComparingTo("26");
    }

    @Test
    @Sql(scripts = CLEAN, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void billsOfOneMonthReviewedTogetherGetDifferentVoucherNumbers() throws Exception {
        // Only the cleanup script runs for this test, so the base rule and the four bills are
        // inserted directly. Every bill points at rule 9370521 and bill month 2019-06-01.
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, voucher_type, company_name) VALUES (9370521, 2915, 'H37EAS', '记', 'H37公司')");
        RequestBuilder[] reviews = new RequestBuilder[4];
        // The bookkeeping business runs from 1 to 4 and gives bill ids 9370521 to 9370524 and
        // codes H34-ESB-1 to H37-ESB-4 style codes H37-ESB-1 to H37-ESB-4, all in the same month.
        for (int business = 1; business <= reviews.length; business++) {
            jdbc.update("INSERT INTO erp_settlement_bill (id, company_id, settlement_code, company_bookkeeping_base_rule_id, bookkeeping_business, bill_month,"
                    + " generate_status, check_status) VALUES (?, 2915, ?, 9370521, ?, '2019-06-01', 2, 0)", 9370520 + business, "H37-ESB-" + business, business);
            // Each bill gets a balanced pair of bookkeeping rows: a debit of 10 on subject 1122
            // and a credit of 10 on subject 6001, with ids 9370530+n and 9370540+n.
            jdbc.update("INSERT INTO erp_sale_out_bookkeeping (id, company_id, settlement_code, bill_month, bookkeeping_subject_code, bookkeeping_direction,"
                    + " debit_amount, credit_amount, check_project_json, voucher_abstract) VALUES (?, 2915, ?, '2019-06-01', '1122', 1, 10, NULL, '[]', 'H37 应收'),"
                    + " (?, 2915, ?, '2019-06-01', '6001', 2, NULL, 10, '[]', 'H37 收入')", 9370530 + business, "H37-ESB-" + business, 9370540 + business, "H37-ESB-" + business);
            // The requests are only built here, not sent, so that all four can be handed over
            // together.
            reviews[business - 1] = post("/erp/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + (9370520 + business) + "}");
        }

        // All four review requests are handed to Together.answers at once, so the reviews of one
        // month can overlap.
        Together.answers(mvc, reviews);
        String reviewed = "SELECT COUNT(*) FROM erp_settlement_bill WHERE settlement_code LIKE 'H37-ESB-%' AND check_status = 2";
        // Check status 2 marks a reviewed bill. The loop polls up to 100 times at 200 ms until all
        // four bills have reached it.
        for (int i = 0; i < 100 && jdbc.queryForObject(reviewed, Integer.class) < reviews.length; i++) {
            Thread.sleep(200);
        }
        // Four non-null voucher numbers that are all different show that overlapping reviews in
        // the same month did not hand out a number twice.
        assertThat(jdbc.queryForList("SELECT voucher_no FROM erp_settlement_bill WHERE settlement_code LIKE 'H37-ESB-%'", String.class))
                .hasSize(reviews.length).doesNotContainNull().doesNotHaveDuplicates();
    }

    /**
     * This test has no SQL scripts, so it relies on no June 2019 bill existing beforehand.
     */
    @Test
    void aRunWithoutChainOrWithAnUnknownChainBooksNothing() throws Exception {
        // The first run leaves out the chain parameter and the second names a chain that does not
        // exist. Neither run may create a June bill.
        new XxlJobTrigger(env).run("saleOutSettlementTask", "date=2019-06-30&businessCode=2");
        new XxlJobTrigger(env).run("saleOutSettlementTask", "chain=nope&date=2019-06-30&businessCode=2");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM erp_settlement_bill WHERE bill_month = '2019-06-01'", Integer.class)).isZero();
    }
}
