/*
 * Tests the ERP purchase bookkeeping configuration endpoints and the purchase settlement job
 * through MockMvc and XxlJobTrigger, then checks the resulting tables with JdbcTemplate. In the
 * configured run, range, tax-rate, org and supplier check-info configs for bookkeeping company
 * 9370621 are posted first, then the job is run for one month end; that order matters because the
 * job books lines only against configuration. The bill is then regenerated, then deliberately
 * broken and regenerated again. Another test inserts four bills with their bookkeeping rows and
 * reviews them together to check voucher numbers. The purchase-run SQL scripts load and clean
 * fixture data around the tests that need them.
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
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The ERP purchase bookkeeping configuration answers its dictionaries and refuses unknown config
 * types; configured through its endpoints (range, tax rate and org, supplier check info), the purchase
 * settlement job (erpPurchaseSettlementTask) books a month end's purchase-in lines into details, statistics,
 * bookkeeping rows with their subjects and the month's settlement bill, which the back office lists and
 * regenerates (a regeneration that fails leaves the bill failed, to be regenerated again); without configuration
 * a run writes no bill. Bills of one month reviewed together get vouchers of different numbers.
 */
@ProgramTest
class ErpPurchaseSettlementJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private Environment env;

    @Test
    void bookkeepingConfigDictionariesAnswerAndUnknownTypesAreRefused() throws Exception {
        // Config type 1 must return a non-empty business dictionary.
        mvc.perform(get("/purchase/bookkeeping/business").param("type", "1"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(greaterThan(0))));
        mvc.perform(get("/purchase/bookkeeping/supplier/type"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data", hasSize(greaterThan(0))));
        // Only config types 1 to 3 are accepted; 9 is refused with a message listing them, and the
        // range list is refused when type is missing.
        assertRefused(() -> mvc.perform(get("/purchase/bookkeeping/business").param("type", "9")), "配置类型不合法，仅支持：1-ERP采购入库记账,2-ERP采购退出记账,3-ERP采购退补价记账");
        assertRefused(() -> mvc.perform(post("/purchase/bookkeeping/range/config/list").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{}}")), "type 配置类型不能为空");
    }

    private ResultActions postJson(String path, String body) throws Exception {
        // Asserts HTTP 200 and returns the ResultActions, so callers can chain jsonPath checks on
        // the same response.
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * Cleanup script run both before the fixture load and after the test.
     */
    private static final String PURCHASE_CLEAN = "classpath:data/erp/purchase-run-clean.sql";

    /**
     * JSON fragment spliced into each config body, so all four configs attach to bookkeeping
     * company 9370621.
     */
    private static final String COMPANY = "\"bookkeepingCompanyId\":9370621,\"bookkeepingCompanyName\":\"H37记账公司\",\"easCompanyCode\":\"H37EAS\"";

    @Test
    @Sql(scripts = {PURCHASE_CLEAN, "classpath:data/erp/purchase-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = PURCHASE_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aConfiguredMonthEndRunBooksThePurchaseLinesIntoTheSettlementBill() throws Exception {
        // Range config for purchase-in (type 1), business 1 and supplier type 1, naming the
        // payment types for the net, tax and tax-inclusive amounts. Type 36 is the one the payable
        // query below selects on.
        postJson("/purchase/bookkeeping/range/config/add", "{\"type\":1," + COMPANY + ",\"bookkeepingBusiness\":1,\"supplierType\":1,"
                + "\"notIncludeTaxAmountPaymentType\":30,\"taxAmountPaymentType\":32,\"includeTaxAmountPaymentType\":36}");
        // Type 1 company config sets the tax rate 0.03 and type 2 sets the purchasing org, both
        // for the same company.
        postJson("/purchase/bookkeeping/company/config/add", "{\"type\":1," + COMPANY + ",\"taxRates\":\"0.03\"}");
        postJson("/purchase/bookkeeping/company/config/add", "{\"type\":2," + COMPANY + ",\"orgNames\":\"H37采购机构\"}");
        // Supplier check values for H37SUP; the check company code H37GS shows up later in the
        // payable row's check_project_text.
        postJson("/purchase/bookkeeping/supplier/check/info/config/add", "{" + COMPANY + ",\"supplierCode\":\"H37SUP\",\"supplierName\":\"H37供应商\","
                + "\"checkCustomerCode\":\"H37KS\",\"checkCustomerName\":\"H37客商\",\"checkCompanyCode\":\"H37GS\",\"checkCompanyName\":\"H37公司\"}");
        // Business 1 must be listed under its display name once the range config exists.
        postJson("/purchase/bookkeeping/range/config/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"type\":1}}")
                .andExpect(jsonPath("$.data[0].bookkeepingBusinessName", is("内采入库")));

        // The checks below read the tables straight after this call returns, with no polling.
        new XxlJobTrigger(env).run("erpPurchaseSettlementTask", "chain=erpPurchaseAll&date=2019-05-31&companyId=9370621");

        // the day's two lines (not the next day's): a 13% line split, a 3% line booked at the configured zero rate
        List<Map<String, Object>> details = jdbc.queryForList("SELECT erp_dt_id, erp_billing_type, not_include_tax_amount, tax_amount"
                + " FROM erp_purchase_bookkeeping_detail WHERE bookkeeping_company_id = 9370621 ORDER BY erp_dt_id");
        // Two detail rows in erp_dt_id order. The first is the 13% line with tax 13 on a
        // tax-inclusive 113 (net 100); the second, booked at zero rate, has net 103.
        assertThat(details).extracting(r -> ((Number) r.get("erp_dt_id")).longValue()).containsExactly(9370621L, 9370622L);
        assertThat(details.get(0).get("erp_billing_type")).isEqualTo("H37药品X");
        assertThat((BigDecimal) details.get(0).get("tax_amount")).isEqualByComparingTo("13");
        assertThat((BigDecimal) details.get(1).get("not_include_tax_amount")).isEqualByComparingTo("103");
        // One statistics row for each of the two detail lines.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM erp_purchase_bookkeeping_statistics WHERE bookkeeping_company_id = 9370621", Integer.class))
                .isEqualTo(2);
        // one bookkeeping row per non-zero amount, with the subject and the supplier's check values filled in
        Map<String, Object> payable = jdbc.queryForMap("SELECT bookkeeping_subject_code, credit_amount, check_project_text FROM erp_purchase_bookkeeping"
                + " WHERE bookkeeping_company_id = 9370621 AND base_payment_type = 36 AND tax_rate = 13");
        // The payable row (payment type 36, rate 13) is credited with the 13% line's tax-inclusive
        // 113 under subject 2202.
        assertThat(payable.get("bookkeeping_subject_code")).isEqualTo("2202");
        assertThat((BigDecimal) payable.get("credit_amount")).isEqualByComparingTo("113");
        assertThat((String) payable.get("check_project_text")).contains("H37GS").contains("H37D");
        // Five rows: the 13% line yields net 100, tax 13 and inclusive 113, and the zero-rate line
        // yields net 103 and inclusive 103, its zero tax getting no row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM erp_purchase_bookkeeping WHERE bookkeeping_company_id = 9370621", Integer.class))
                .isEqualTo(5);

        Map<String, Object> bill = jdbc.queryForMap("SELECT id, settlement_code, generate_status, include_tax_amount, not_include_tax_amount, tax_amount"
                + " FROM erp_purchase_settlement_bill WHERE bookkeeping_company_id = 9370621 AND bill_month = '2019-05-01'");
        assertThat(bill.get("generate_status")).isEqualTo(2);
        // Bill totals from both lines: inclusive 113 + 103 = 216, net 100 + 103 = 203, tax 13 + 0
        // = 13.
        assertThat((BigDecimal) bill.get("include_tax_amount")).isEqualByComparingTo("216");
        assertThat((BigDecimal) bill.get("not_include_tax_amount")).isEqualByComparingTo("203");
        assertThat((BigDecimal) bill.get("tax_amount")).isEqualByComparingTo("13");
        // Bill id used by the detail, regenerate and canAgainCreate calls below.
        Long id = ((Number) bill.get("id")).longValue();
        // Both the list and the detail endpoint must show the settlement code stored on the bill
        // row.
        postJson("/erp/purchase/settlementBill/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"bookkeepingCompanyId\":9370621}}")
                .andExpect(jsonPath("$.data[0].settlementCode", is(bill.get("settlement_code"))));
        mvc.perform(get("/erp/purchase/settlementBill/detail").param("id", id.toString()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.settlementCode", is(bill.get("settlement_code"))));

        // regenerate: the month is cleared and booked again under a new code
        postJson("/erp/purchase/settlementBill/againCreate", "{\"id\":" + id + "}").andExpect(jsonPath("$.data", is(true)));
        // Starts from the first map, which has no again_create_time key; get returns null, so the
        // loop queries at least once. It then polls every 100 ms, up to 200 times, until
        // again_create_time is set and generate_status equals 2.
        Map<String, Object> again = bill;
        for (int i = 0; i < 200 && (again.get("again_create_time") == null || !Integer.valueOf(2).equals(again.get("generate_status"))); i++) {
            Thread.sleep(100);
            again = jdbc.queryForMap("SELECT generate_status, again_create_time, include_tax_amount FROM erp_purchase_settlement_bill WHERE id = ?", id);
        }
        assertThat(again.get("again_create_time")).isNotNull();
        // Unchanged totals and still 2 detail rows and 5 bookkeeping rows show the month was
        // cleared before rebooking, not booked twice.
        assertThat((BigDecimal) again.get("include_tax_amount")).isEqualByComparingTo("216");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM erp_purchase_bookkeeping_detail WHERE bookkeeping_company_id = 9370621", Integer.class))
                .isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM erp_purchase_bookkeeping WHERE bookkeeping_company_id = 9370621", Integer.class))
                .isEqualTo(5);

        // a line of the month lost its tax rate: the regeneration fails, the bill is marked failed and may be regenerated again
        jdbc.update("UPDATE erp_purinmd SET kk_shlv = NULL WHERE id = 9370621");
        // The request still answers true, since the failure comes later. The loop then polls every
        // 200 ms, up to 100 times, while generate_status is 1, and the status must end at 3.
        postJson("/erp/purchase/settlementBill/againCreate", "{\"id\":" + id + "}").andExpect(jsonPath("$.data", is(true)));
        for (int i = 0; i < 100 && jdbc.queryForObject("SELECT generate_status FROM erp_purchase_settlement_bill WHERE id = ?", Integer.class, id) == 1; i++) {
            Thread.sleep(200);
        }
        assertThat(jdbc.queryForObject("SELECT generate_status FROM erp_purchase_settlement_bill WHERE id = ?", Integer.class, id)).isEqualTo(3);
        // A failed bill must report that it can be regenerated again.
        postJson("/erp/purchase/settlementBill/canAgainCreate", "{\"id\":" + id + "}").andExpect(jsonPath("$.data", is(true)));
    }

    @Test
    @Sql(scripts = {PURCHASE_CLEAN, "classpath:data/erp/purchase-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = PURCHASE_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void billsOfOneMonthReviewedTogetherGetDifferentVoucherNumbers() throws Exception {
        // Four bills for the same company and month, one per business 1 to 4 (ids 9370621 to
        // 9370624), ready for review (generate_status 2, check_status 0). Each gets one debit and
        // one credit bookkeeping row of 10 under its settlement code, with ids offset by 30 and 40
        // so none collide.
        RequestBuilder[] reviews = new RequestBuilder[4];
        for (int business = 1; business <= reviews.length; business++) {
            jdbc.update("INSERT INTO erp_purchase_settlement_bill (id, company_id, settlement_code, bookkeeping_company_id, bookkeeping_business, bill_month,"
                    + " generate_status, check_status) VALUES (?, 2915, ?, 9370621, ?, '2019-04-01', 2, 0)", 9370620 + business, "H37-PSB-" + business, business);
            jdbc.update("INSERT INTO erp_purchase_bookkeeping (id, company_id, settlement_code, bookkeeping_company_id, bill_month, bookkeeping_subject_code,"
                    + " bookkeeping_direction, debit_amount, credit_amount, check_project_json, voucher_abstract) VALUES"
                    + " (?, 2915, ?, 9370621, '2019-04-01', '1405', 1, 10, NULL, '[]', 'H37 库存商品'), (?, 2915, ?, 9370621, '2019-04-01', '2202', 2, NULL, 10, '[]', 'H37 应付')",
                    9370630 + business, "H37-PSB-" + business, 9370640 + business, "H37-PSB-" + business);
            reviews[business - 1] = post("/erp/purchase/settlementBill/reviewBill").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + (9370620 + business) + "}");
        }

        // The four review requests are sent together. The loop then polls every 200 ms, up to 100
        // times, until all four bills have check_status 2.
        Together.answers(mvc, reviews);
        String reviewed = "SELECT COUNT(*) FROM erp_purchase_settlement_bill WHERE settlement_code LIKE 'H37-PSB-%' AND check_status = 2";
        for (int i = 0; i < 100 && jdbc.queryForObject(reviewed, Integer.class) < reviews.length; i++) {
            Thread.sleep(200);
        }
        // Each reviewed bill must hold a voucher number, none null and no two alike.
        assertThat(jdbc.queryForList("SELECT voucher_no FROM erp_purchase_settlement_bill WHERE settlement_code LIKE 'H37-PSB-%'", String.class))
                .hasSize(reviews.length).doesNotContainNull().doesNotHaveDuplicates();
    }

    @Test
    void aPurchaseRunWithoutConfigurationWritesNoBill() throws Exception {
        // Runs the job for business code 9 with no configuration posted. The month must get no
        // bill, and a list for that month must report a total of 0.
        new XxlJobTrigger(env).run("erpPurchaseSettlementTask", "chain=erpPurchaseAll&date=2019-05-31&businessCode=9");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM erp_purchase_settlement_bill WHERE bill_month = '2019-05-01'", Integer.class))
                .isZero();
        mvc.perform(post("/erp/purchase/settlementBill/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"billMonthStart\":\"2019-05-01\",\"billMonthEnd\":\"2019-05-01\"}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(0));
    }
}
