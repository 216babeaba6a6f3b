/*
 * Drives the invoicing, batch, supplier and distributor report endpoints through MockMvc against a
 * seeded database. Each data test loads an SQL script and runs a job by name or through an
 * endpoint. It reads the rows written with JdbcTemplate, then posts paged queries and checks their
 * summed JSON, and a paired clean-up script runs after the method. The other tests check refusals:
 * missing paging, a bad month, an over-long rebuild range, a merchant outside the current
 * identity's list and a failing export. Two tests change shared state by hand, the identity's
 * merchant list and inserted report rows, and put it back in finally blocks.
 */
package com.calvatro.finance.web.report;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;
import com.calvatro.user.client.api.IdentitySettings;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The invoicing and distributor report pages refuse a request without its paging or with a bad
 * period in their own words, and the manual rebuild triggers check their dates first. The month-end costing job
 * builds a product's, a category's and a merchant's invoicing day rows from its cost records, and their pages sum
 * them over a period; the batch and supplier pages sum the batch inventory logs and the supplier sale lines; the
 * distributor month job builds a distributor's payable month from its commissions and withdrawals.
 */
@ProgramTest
class InvoicingReportJobTest {

    /**
     * Sends requests straight to the controllers, so each perform yields the JSON body that the
     * jsonPath matchers read.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Used both to check what a job wrote and to seed or remove rows in tests that have no SQL
     * script.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Handed to XxlJobTrigger whenever a job is run by name.
     */
    @Autowired
    private Environment env;

    /**
     * Turns a yyyy-MM-dd date into epoch milliseconds at local midnight, the form the product and
     * distributor pages take. For example, day("2020-03-03") is the start of that day in the JVM's
     * default time zone, so the number depends on the zone the tests run in.
     */
    private long day(String date) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    @Test
    @Sql("/data/report/mp-invoicing.sql")
    @Sql(scripts = "/data/report/mp-invoicing-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theMonthEndJobBuildsTheProductInvoicingDaysThePageSums() throws Exception {
        // Runs the month-end costing job with an empty parameter; every assertion below reads rows
        // this run writes, so it must come first.
        new XxlJobTrigger(env).run("inventoryMonthlyCostAccountingTask", "");

        // Ordered by date, so indexes 1 and 2 are the second and third day rows of merchant
        // 932501.
        List<Map<String, Object>> days = jdbc.queryForList("SELECT * FROM rep_mp_invoicing_day WHERE merchant_id = 932501 ORDER BY report_date");
        assertThat(days).hasSize(3);
        assertThat((BigDecimal) days.get(1).get("begin_amount_without_tax")).isEqualByComparingTo("100");
        assertThat((BigDecimal) days.get(1).get("end_count")).isEqualByComparingTo("40");
        // Stock that leaves as sales shows as a negative change of -300 and a positive sale cost
        // of 300 on the same day.
        assertThat((BigDecimal) days.get(2).get("change_amount_without_tax")).isEqualByComparingTo("-300");
        assertThat((BigDecimal) days.get(2).get("sale_cost_without_tax")).isEqualByComparingTo("300");
        // Cycle detail 9325002 must be flagged executed (1) once the job has run.
        assertThat(jdbc.queryForObject("SELECT is_execute FROM account_cycle_detail WHERE id = 9325002", Integer.class)).isEqualTo(1);

        // This page takes its dates as epoch milliseconds from day(), unlike the category, batch
        // and supplier pages, which take yyyy-MM-dd strings.
        String obj = "{\"merchantIds\":[932501],\"reportDateStart\":" + day("2020-03-03") + ",\"reportDateEnd\":" + day("2020-03-31") + "}";
        // The day rows in the period fold into one row for product G5-P1: begin count 10, change
        // 200, end 300 and sale cost 300 untaxed.
        mvc.perform(post("/mpInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":" + obj + "}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.listObj.length()").value(1))
                .andExpect(jsonPath("$.data.listObj[0].mpCode").value("G5-P1"))
                .andExpect(jsonPath("$.data.listObj[0].beginCount").value(10.0))
                .andExpect(jsonPath("$.data.listObj[0].changeAmountWithoutTax").value(200.0))
                .andExpect(jsonPath("$.data.listObj[0].endAmountWithoutTax").value(300.0))
                .andExpect(jsonPath("$.data.listObj[0].saleCostWithoutTax").value(300.0));
        // without the end amounts: the count keeps to the filter too (another merchant's product is left out)
        String withoutEnd = obj.substring(0, obj.length() - 1) + ",\"notShowEndAmount\":true}";
        // withoutEnd drops the closing brace of obj and appends the flag, so the same filter is
        // sent with notShowEndAmount true.
        mvc.perform(post("/mpInvoicingRep/countInvoicingTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":" + withoutEnd + "}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(1));
        // the detail count asked for on the second page counts all of the filter's days (the 5th and 10th of March)
        mvc.perform(post("/mpInvoicingRep/countInvoicingDetailList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":2,\"itemsPerPage\":1,\"obj\":" + obj + "}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    @Sql("/data/report/invoicing-category.sql")
    @Sql(scripts = "/data/report/invoicing-category-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theMonthEndJobBuildsTheCategoryAndMerchantDaysTheirPagesSum() throws Exception {
        // Same job as the product test; here it fills the category and merchant day tables from
        // this test's seed.
        new XxlJobTrigger(env).run("inventoryMonthlyCostAccountingTask", "");

        // Rows of one first-level category of merchant 932601, by date; three are expected.
        List<Map<String, Object>> days = jdbc.queryForList("SELECT * FROM rep_category_invoicing_day WHERE merchant_id = 932601"
                + " AND first_category_code = 'G6-C1' ORDER BY report_date");
        assertThat(days).hasSize(3);
        assertThat((BigDecimal) days.get(1).get("begin_amount_without_tax")).isEqualByComparingTo("100");
        assertThat((BigDecimal) days.get(1).get("end_count")).isEqualByComparingTo("15");
        // The third day records 4 sold and closes at 110 untaxed, the end the category page
        // reports for the period.
        assertThat((BigDecimal) days.get(2).get("sale_amount_count")).isEqualByComparingTo("4");
        assertThat((BigDecimal) days.get(2).get("end_amount_without_tax")).isEqualByComparingTo("110");
        // queryForMap demands exactly one row, so the merchant table must hold a single row per
        // merchant and date.
        Map<String, Object> merchantDay = jdbc.queryForMap("SELECT * FROM rep_merchant_invoicing_day WHERE merchant_id = 932601 AND report_date = '2020-03-05'");
        assertThat((BigDecimal) merchantDay.get("change_amount_without_tax")).isEqualByComparingTo("80");
        assertThat((BigDecimal) merchantDay.get("end_amount_without_tax")).isEqualByComparingTo("180");

        // Plain yyyy-MM-dd strings here; the same paged body is reused for all five calls below.
        String obj = "{\"merchantIds\":[932601],\"reportDateStart\":\"2020-03-03\",\"reportDateEnd\":\"2020-03-31\"}";
        String page = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":" + obj + "}";
        // The first of two categories runs from begin 100 to end 110 with sale cost 40.
        // reportDateStr joins start and end with a hyphen, giving 2020-03-03-2020-03-31.
        mvc.perform(post("/categoryInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[0].firstCategoryName").value("Category G6 1"))
                .andExpect(jsonPath("$.data.listObj[0].beginAmountWithoutTax").value(100.0))
                .andExpect(jsonPath("$.data.listObj[0].endAmountWithoutTax").value(110.0))
                .andExpect(jsonPath("$.data.listObj[0].saleCostWithoutTax").value(40.0))
                .andExpect(jsonPath("$.data.listObj[0].reportDateStr").value("2020-03-03-2020-03-31"));
        // The end of 140 is 110 from the first category plus the 30 the merchant-category page
        // shows for the second. A begin total of 100 means the second category opens the period at
        // zero.
        mvc.perform(post("/categoryInvoicingRep/sumInvoicing").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.beginAmountWithoutTax").value(100.0))
                .andExpect(jsonPath("$.data.endAmountWithoutTax").value(140.0))
                .andExpect(jsonPath("$.data.saleAmountCount").value(4.0));
        // One row for the merchant, whose end of 140 matches the category total above.
        mvc.perform(post("/merchantInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.listObj.length()").value(1))
                .andExpect(jsonPath("$.data.listObj[0].merchantName").value("Merchant G6"))
                .andExpect(jsonPath("$.data.listObj[0].changeAmountWithoutTax").value(40.0))
                .andExpect(jsonPath("$.data.listObj[0].endAmountWithoutTax").value(140.0));
        // Only totals are checked here; they agree with the merchant row and the category sale
        // cost of 40.
        mvc.perform(post("/merchantInvoicingRep/sumInvoicing").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.data.endAmountWithoutTax").value(140.0))
                .andExpect(jsonPath("$.data.saleCostWithoutTax").value(40.0));
        // One row per category of the merchant, two here; the second, Category G6 2, ends at 30.
        mvc.perform(post("/merchantCategoryInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.listObj.length()").value(2))
                .andExpect(jsonPath("$.data.listObj[1].categoryName").value("Category G6 2"))
                .andExpect(jsonPath("$.data.listObj[1].endAmountWithoutTax").value(30.0));
    }

    @Test
    @Sql("/data/report/invoicing-batch.sql")
    @Sql(scripts = "/data/report/invoicing-batch-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theBatchAndSupplierPagesSumTheBatchLogsAndSupplierSales() throws Exception {
        // notShowEndAmount is sent false explicitly; this body serves both the batch and the
        // supplier pages.
        String obj = "{\"merchantIds\":[932701],\"reportDateStart\":\"2020-03-01\",\"reportDateEnd\":\"2020-03-31\",\"notShowEndAmount\":false}";
        String page = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":" + obj + "}";
        // Three batch rows; batch G7-B1 starts March at zero count, ends at 70 untaxed and has
        // sale cost 30.
        mvc.perform(post("/batchInvoicingRep/queryBatchInvoicingTotalList").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.listObj.length()").value(3))
                .andExpect(jsonPath("$.data.listObj[0].batchInventoryNo").value("G7-B1"))
                .andExpect(jsonPath("$.data.listObj[0].beginCount").value(0.0))
                .andExpect(jsonPath("$.data.listObj[0].endAmountWithoutTax").value(70.0))
                .andExpect(jsonPath("$.data.listObj[0].saleCostWithoutTax").value(30.0));
        // The count endpoint agrees with the list length of 3.
        mvc.perform(post("/batchInvoicingRep/countTotalBatchInvoicing").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.data.total").value(3));
        // Detail rows carry a single day in reportDateStr, four in all; the fourth is 4 March with
        // begin 100 untaxed and 3 sold.
        mvc.perform(post("/batchInvoicingRep/queryBatchInvoicingDetailList").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.data.listObj.length()").value(4))
                .andExpect(jsonPath("$.data.listObj[3].reportDateStr").value("2020-03-04"))
                .andExpect(jsonPath("$.data.listObj[3].beginAmountWithoutTax").value(100.0))
                .andExpect(jsonPath("$.data.listObj[3].saleAmountCount").value(3.0));
        // The period's begin total is 0 even though a detail day begins at 100. The summary takes
        // the begin of the period, not of later days, while change count 14 and end 150 add over
        // the batches.
        mvc.perform(post("/batchInvoicingRep/sumBatchInvoicing").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.data.endAmountWithoutTax").value(150.0))
                .andExpect(jsonPath("$.data.changeCount").value(14.0))
                .andExpect(jsonPath("$.data.beginAmountWithoutTax").value(0.0));

        // The batch logs grouped by supplier give two rows; Supplier G7 1 ends at 130 with sale
        // cost 30.
        mvc.perform(post("/supplierInvoicingRep/querySupplierBatchInvTotalList").contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[0].supplierName").value("Supplier G7 1"))
                .andExpect(jsonPath("$.data.listObj[0].endAmountWithoutTax").value(130.0))
                .andExpect(jsonPath("$.data.listObj[0].saleCostWithoutTax").value(30.0));
        // Filters by one supplier code with no merchant list; reused for the supplier summary and
        // the sale detail pages.
        String supplier = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"supplierCode\":\"G7-S1\",\"reportDateStart\":\"2020-03-01\",\"reportDateEnd\":\"2020-03-31\"}}";
        // The summary for G7-S1 repeats its end of 130 and adds sale-line figures: pool sale 180
        // untaxed, one rent sale and gross 75.
        mvc.perform(post("/supplierInvoicingRep/sumInvoicing").contentType(MediaType.APPLICATION_JSON).content(supplier))
                .andExpect(jsonPath("$.data.endAmountWithoutTax").value(130.0))
                .andExpect(jsonPath("$.data.poolSaleAmountWithoutTax").value(180.0))
                .andExpect(jsonPath("$.data.rentSaleCount").value(1.0))
                .andExpect(jsonPath("$.data.grossAmount").value(75.0));

        // Three sale lines; grossRateStr is a percent string with two decimals, 33.33% on the
        // first line.
        mvc.perform(post("/supplierSaleDetailRep/querySupplierInvTotalList").contentType(MediaType.APPLICATION_JSON).content(supplier))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.listObj[0].consignCostAmountWithoutTax").value(600.0))
                .andExpect(jsonPath("$.data.listObj[0].grossRateStr").value("33.33%"))
                .andExpect(jsonPath("$.data.listObj[1].poolSaleAmountWithoutTax").value(180.0));
        // Totals over the supplier's sale lines: sales 900 untaxed and gross 375.
        mvc.perform(post("/supplierSaleDetailRep/sumInvoicing").contentType(MediaType.APPLICATION_JSON).content(supplier))
                .andExpect(jsonPath("$.data.saleAmountWithoutTax").value(900.0))
                .andExpect(jsonPath("$.data.grossAmount").value(375.0));
    }

    @Test
    @Sql("/data/report/distributor-pay.sql")
    @Sql(scripts = "/data/report/distributor-pay-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theDistributorMonthJobBuildsThePayableMonthFromCommissionsAndWithdrawals() throws Exception {
        // The month is a form parameter in yyyy-MM. The row read below is dated 2020-04-01, so
        // asking for 2020-05 builds the April month.
        mvc.perform(post("/distributorPayReport/excuteDistributorJob").param("month", "2020-05"))
                .andExpect(jsonPath("$.code").value("0"));

        // queryForMap requires exactly one April row for the distributor.
        Map<String, Object> april = jdbc.queryForMap("SELECT * FROM rep_distributor_account WHERE distributor_id = 934001 AND report_date = '2020-04-01'");
        assertThat((BigDecimal) april.get("start_period_amount")).isEqualByComparingTo("100");
        assertThat((BigDecimal) april.get("so_receive_amount")).isEqualByComparingTo("80");
        assertThat((BigDecimal) april.get("so_return_refund_amount")).isEqualByComparingTo("20");
        // Pay 26, tax 3 and the poundage of 1 checked on the page below add up to the 30
        // withdrawn.
        assertThat((BigDecimal) april.get("withdraw_tax_amount")).isEqualByComparingTo("3");
        assertThat((BigDecimal) april.get("pay_amount")).isEqualByComparingTo("26");
        // 100 + 80 - 20 - 30 withdrawn
        assertThat((BigDecimal) april.get("end_period_amount")).isEqualByComparingTo("130");

        // run again: the month is rebuilt, not doubled
        mvc.perform(post("/distributorPayReport/excuteDistributorJob").param("month", "2020-05"));
        // Still two rows for the distributor after the second run.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM rep_distributor_account WHERE distributor_id = 934001", Integer.class)).isEqualTo(2);

        // reportDate may be any instant in April, here the 15th in epoch milliseconds; it selects
        // the April row, shown as 2020-04.
        mvc.perform(post("/distributorPayReport/queryDistributorPayMonthDetailList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"distributorId\":934001,\"reportDate\":" + day("2020-04-15") + "}}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].reportDateStr").value("2020-04"))
                .andExpect(jsonPath("$.data.listObj[0].distributorName").value("Distributor G5"))
                .andExpect(jsonPath("$.data.listObj[0].soCancelRefundAmount").value(20.0))
                .andExpect(jsonPath("$.data.listObj[0].withdrawPoundageAmount").value(1.0))
                .andExpect(jsonPath("$.data.listObj[0].endPeriodAmount").value(130.0));
    }

    @Test
    void theSupplierSalePageAnswersOnlyAMerchantTheUserMaySee() throws Exception {
        // %d is filled with the merchant id for each request.
        String page = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantId\":%d,\"reportDateStart\":\"2020-03-01\",\"reportDateEnd\":\"2020-03-31\"}}";
        // no merchant list: every merchant may be seen
        mvc.perform(post("/supplierSaleDetailRep/querySupplierInvTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content(String.format(page, 932702))).andExpect(jsonPath("$.code").value("0"));
        // The identity the requests run under; the checks below show that its merchant list
        // decides which merchants the page answers.
        IdentitySettings identity = IdentitySettings.current();
        // Kept so the finally block can restore it; otherwise later tests in the same context
        // would see the narrowed list.
        List<AuthMerchantDTO> merchants = identity.getMerchants();
        AuthMerchantDTO merchant = new AuthMerchantDTO();
        merchant.setMerchantId(932701L);
        // Narrows the visible merchants to 932701 alone.
        identity.setMerchants(Collections.singletonList(merchant));
        try {
            mvc.perform(post("/supplierSaleDetailRep/querySupplierInvTotalList").contentType(MediaType.APPLICATION_JSON)
                            .content(String.format(page, 932701))).andExpect(jsonPath("$.code").value("0"));
            // A merchant outside the list is refused with code -1 in the body, not with an HTTP
            // error.
            mvc.perform(post("/supplierSaleDetailRep/querySupplierInvTotalList").contentType(MediaType.APPLICATION_JSON)
                            .content(String.format(page, 932702))).andExpect(jsonPath("$.code").value("-1"));
        } finally {
            // Restored even when an assertion fails, since the identity object outlives this test.
            identity.setMerchants(merchants);
        }
    }

    @Test
    void theMerchantCategoryPageAnswersOnlyTheMerchantAsked() throws Exception {
        // Two rows for different merchants with the same category and date; only the key columns
        // are set.
        jdbc.update("INSERT INTO rep_category_invoicing_day (id, company_id, merchant_id, warehouse_id, first_category_code, report_date) VALUES"
                + " (9326901, 2915, 932691, 1, 'G6-C9', '2020-03-05'), (9326902, 2915, 932692, 1, 'G6-C9', '2020-03-05')");
        try {
            // Asking for merchant 932691 must return its row alone, not the other merchant's row
            // in the same category.
            mvc.perform(post("/merchantCategoryInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantId\":932691,\"reportDateStart\":\"2020-03-01\",\"reportDateEnd\":\"2020-03-31\"}}"))
                    .andExpect(jsonPath("$.data.listObj.length()").value(1))
                    .andExpect(jsonPath("$.data.listObj[0].merchantId").value(932691));
        } finally {
            // Removed in finally because this test has no clean-up script.
            jdbc.update("DELETE FROM rep_category_invoicing_day WHERE id IN (9326901, 9326902)");
        }
    }

    @Test
    void aFailedInvoicingExportAnswersAnError() throws Exception {
        // An empty filter, URL-encoded into queryContent, makes the export fail; the failure
        // reaches the client as HTTP 500, not a file.
        mvc.perform(get("/merchantCategoryInvoicingRep/exportInvoicingTotalList").param("queryContent", URLEncoder.encode("{}", "UTF-8")))
                .andExpect(status().isInternalServerError());
    }

    @Test
    void theProductInvoicingPageNeedsItsPaging() throws Exception {
        // Without currentPage and itemsPerPage the answer is still HTTP 200; the refusal is code
        // 20002 with a message in the body.
        mvc.perform(post("/mpInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"obj\":{}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("查询参数缺失"));
    }

    @Test
    void theSupplierDailyRebuildRefusesMoreThanFortyDays() throws Exception {
        // 1 January to 1 March 2020 spans 31 + 29 = 60 days, above the forty-day limit.
        mvc.perform(get("/jobHelp/supplierRepJob").param("startExecuteDate", "2020-01-01").param("endExecuteDate", "2020-03-01"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("非法参数"));
        // Slash-separated dates get the same code, so the dates must be yyyy-MM-dd.
        mvc.perform(get("/jobHelp/supplierRepJob").param("startExecuteDate", "2020/01/01").param("endExecuteDate", "2020/01/02"))
                .andExpect(jsonPath("$.code").value("20002"));
    }

    @Test
    @Sql("/data/report/supplier-day.sql")
    @Sql(scripts = "/data/report/supplier-day-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theSupplierDailyRebuildWritesTheDaysRowFromItsSources() throws Exception {
        // Rebuilds the same single day twice, so a rerun must not add rows.
        for (int run = 0; run < 2; run++) {
            mvc.perform(get("/jobHelp/supplierRepJob").param("startExecuteDate", "2019-07-15").param("endExecuteDate", "2019-07-15"))
                    .andExpect(jsonPath("$.code").value("0"));
        }
        // today's row of the supplier (two accounts) is added once over both runs
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM rep_supplier_invoicing_d WHERE supplier_code = 'H3SR1' AND end_date_str = CURDATE()",
                Integer.class)).isEqualTo(1);
        // queryForMap needs exactly one row for the rebuilt day.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM rep_supplier_invoicing_d WHERE supplier_code = 'H3SR1' AND end_date_str = '2019-07-15'");
        assertThat(row.get("supplier_name")).isEqualTo("H3 Supplier");
        // Pairs of column name and expected value; the purchase return is stored with its sign,
        // -30.
        String[][] wanted = {{"balance", "300"}, {"purchase_receive_taxed_amount", "100"}, {"straight_receive_amount", "20"},
                {"purchase_return_taxed_amount", "-30"}, {"discount_amount", "8"}, {"bill_paid_amount", "5"},
                {"sale_cost_sell_taxed_amount", "113"}, {"sale_cost_sell_amount", "100"}, {"sale_cost_pool_taxed_amount", "56.5"},
                {"pool_paid_amount", "56.5"}, {"sell_should_pay_amount", "123"}, {"pool_should_pay_amount", "0"}};
        for (String[] w : wanted) {
            // as(w[0]) names the failing column in the assertion message.
            assertThat((BigDecimal) row.get(w[0])).as(w[0]).isEqualByComparingTo(w[1]);
        }
        // Exactly one row for 14 July after both runs.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM rep_supplier_invoicing_d WHERE supplier_code = 'H3SR1' AND end_date_str = '2019-07-14'",
                Integer.class)).isEqualTo(1);
    }

    @Test
    void theDistributorMonthReportChecksItsMonth() throws Exception {
        // Month 13 is refused with 20002 and a date-format message.
        mvc.perform(post("/distributorPayReport/excuteDistributorJob").param("month", "2020-13-01"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("日期输入格式不正确！！"));
        // reportDate 0, the epoch, is accepted and answers code 0.
        mvc.perform(post("/distributorPayReport/queryDistributorPayMonthTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"reportDate\":0}}"))
                .andExpect(jsonPath("$.code").value("0"));
        // Without paging this page also answers 20002, but with a different message from the
        // product page.
        mvc.perform(post("/distributorPayReport/queryDistributorPayMonthTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"obj\":{}}"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("系统异常"));
    }
}
