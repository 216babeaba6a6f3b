package com.calvatro.finance.web.report;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J32, J34: the invoicing and distributor report pages refuse a request without its paging or with a bad
 * period in their own words, and the manual rebuild triggers check their dates first. The month-end costing job
 * builds a product's invoicing day rows from its cost records, and the product page sums them over a period; the
 * distributor month job builds a distributor's payable month from its commissions and withdrawals.
 */
@ProgramTest
class InvoicingReportJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    private long day(String date) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    @Test
    @Sql("/data/report/mp-invoicing.sql")
    @Sql(scripts = "/data/report/mp-invoicing-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theMonthEndJobBuildsTheProductInvoicingDaysThePageSums() throws Exception {
        new XxlJobTrigger(env).run("inventoryMonthlyCostAccountingTask", "");

        List<Map<String, Object>> days = jdbc.queryForList("SELECT * FROM rep_mp_invoicing_day WHERE merchant_id = 932501 ORDER BY report_date");
        assertThat(days).hasSize(3);
        assertThat((BigDecimal) days.get(1).get("begin_amount_without_tax")).isEqualByComparingTo("100");
        assertThat((BigDecimal) days.get(1).get("end_count")).isEqualByComparingTo("40");
        assertThat((BigDecimal) days.get(2).get("change_amount_without_tax")).isEqualByComparingTo("-300");
        assertThat((BigDecimal) days.get(2).get("sale_cost_without_tax")).isEqualByComparingTo("300");
        assertThat(jdbc.queryForObject("SELECT is_execute FROM account_cycle_detail WHERE id = 9325002", Integer.class)).isEqualTo(1);

        String obj = "{\"merchantIds\":[932501],\"reportDateStart\":" + day("2020-03-03") + ",\"reportDateEnd\":" + day("2020-03-31") + "}";
        mvc.perform(post("/mpInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":" + obj + "}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.listObj.length()").value(1))
                .andExpect(jsonPath("$.data.listObj[0].mpCode").value("G5-P1"))
                .andExpect(jsonPath("$.data.listObj[0].beginCount").value(10.0))
                .andExpect(jsonPath("$.data.listObj[0].changeAmountWithoutTax").value(200.0))
                .andExpect(jsonPath("$.data.listObj[0].endAmountWithoutTax").value(300.0))
                .andExpect(jsonPath("$.data.listObj[0].saleCostWithoutTax").value(300.0));
    }

    @Test
    @Sql("/data/report/distributor-pay.sql")
    @Sql(scripts = "/data/report/distributor-pay-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theDistributorMonthJobBuildsThePayableMonthFromCommissionsAndWithdrawals() throws Exception {
        mvc.perform(post("/distributorPayReport/excuteDistributorJob").param("month", "2020-05"))
                .andExpect(jsonPath("$.code").value("0"));

        Map<String, Object> april = jdbc.queryForMap("SELECT * FROM rep_distributor_account WHERE distributor_id = 934001 AND report_date = '2020-04-01'");
        assertThat((BigDecimal) april.get("start_period_amount")).isEqualByComparingTo("100");
        assertThat((BigDecimal) april.get("so_receive_amount")).isEqualByComparingTo("80");
        assertThat((BigDecimal) april.get("so_return_refund_amount")).isEqualByComparingTo("20");
        assertThat((BigDecimal) april.get("withdraw_tax_amount")).isEqualByComparingTo("3");
        assertThat((BigDecimal) april.get("pay_amount")).isEqualByComparingTo("26");
        // 100 + 80 - 20 - 30 withdrawn
        assertThat((BigDecimal) april.get("end_period_amount")).isEqualByComparingTo("130");

        // run again: the month is rebuilt, not doubled
        mvc.perform(post("/distributorPayReport/excuteDistributorJob").param("month", "2020-05"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM rep_distributor_account WHERE distributor_id = 934001", Integer.class)).isEqualTo(2);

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
    void theProductInvoicingPageNeedsItsPaging() throws Exception {
        mvc.perform(post("/mpInvoicingRep/queryInvoicingTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"obj\":{}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("查询参数缺失"));
    }

    @Test
    void theSupplierDailyRebuildRefusesMoreThanFortyDays() throws Exception {
        mvc.perform(get("/jobHelp/supplierRepJob").param("startExecuteDate", "2020-01-01").param("endExecuteDate", "2020-03-01"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("非法参数"));
        mvc.perform(get("/jobHelp/supplierRepJob").param("startExecuteDate", "2020/01/01").param("endExecuteDate", "2020/01/02"))
                .andExpect(jsonPath("$.code").value("20002"));
    }

    @Test
    void theDistributorMonthReportChecksItsMonth() throws Exception {
        mvc.perform(post("/distributorPayReport/excuteDistributorJob").param("month", "2020-13-01"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("日期输入格式不正确！！"));
        mvc.perform(post("/distributorPayReport/queryDistributorPayMonthTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"reportDate\":0}}"))
                .andExpect(jsonPath("$.code").value("0"));
        mvc.perform(post("/distributorPayReport/queryDistributorPayMonthTotalList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"obj\":{}}"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("系统异常"));
    }
}
