/*
 * Seeds report data with @Sql scripts before each report test and removes it afterwards, then
 * queries the distributor tax, distributor aging and customer receipt reports. Each report's page
 * is checked against its export for the same filter. The day helper turns a date into the epoch
 * milliseconds the queries take, and the sheet helper opens the first sheet of an exported
 * workbook, whose row 0 is the header. The last test sends incomplete requests and checks the
 * error code each page answers.
 */
package com.calvatro.finance.web.report;

import com.calvatro.finance.web.support.ProgramTest;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The withheld-tax report sums a distributor's withdrawals and their tax by month, the aging report ages what
 * a distributor is still owed from its commissions less its withdrawals, and the customer receipt reports show the
 * receivable bills, what received receipts collected on them and what is left, by bill and by customer; the pages
 * and their exports answer the same rows. Each page refuses a request without its period or paging.
 */
@ProgramTest
class DistributorReportJobTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Parses the date at midnight in the JVM's default time zone and returns epoch milliseconds,
     * the form beginDateTime and endDateTime take.
     */
    private long day(String date) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
    }

    private Sheet sheet(byte[] xlsx) throws Exception {
        // Only the first sheet is read; row 0 holds the headers, so data starts at row 1.
        return new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0);
    }

    @Test
    @Sql("/data/report/distributor-tax-aging.sql")
    @Sql(scripts = "/data/report/distributor-tax-aging-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theTaxReportSumsTheWithdrawalsTaxByDistributorAndMonth() throws Exception {
        // The period runs from 2011-03-01 to 2011-04-01, which takes in the March and April rows
        // of the seed.
        String query = "{\"currentPage\":1,\"itemsPerPage\":10,\"beginDateTime\":" + day("2011-03-01") + ",\"endDateTime\":" + day("2011-04-01") + "}";
        // The newest month comes first: April is listObj[0] and March listObj[1]. The March row
        // ends on the month's last day and pairs 150 income with 30 tax.
        mvc.perform(post("/distributorTaxReport/taxReportPage").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[1].yearMonth").value("2011-03"))
                .andExpect(jsonPath("$.data.listObj[1].distributorId").value(938001))
                .andExpect(jsonPath("$.data.listObj[1].certNo").value("K4-ID-1"))
                .andExpect(jsonPath("$.data.listObj[1].endDate").value("2011-03-31"))
                .andExpect(jsonPath("$.data.listObj[1].incomeAmount").value(150.0))
                .andExpect(jsonPath("$.data.listObj[1].taxAmount").value(30.0))
                .andExpect(jsonPath("$.data.listObj[0].yearMonth").value("2011-04"))
                .andExpect(jsonPath("$.data.listObj[0].taxAmount").value(4.0));

        // The JSON query is URL-encoded because it travels as a request parameter.
        String param = URLEncoder.encode(query, "UTF-8");
        // type=count answers only the total, so the exporter can size the export before asking for
        // the content.
        mvc.perform(get("/distributorTaxReport/exportCheckResult").param("type", "count").param("queryParam", param))
                .andExpect(jsonPath("$.data.total").value(2));
        // pageInfo asks for page 2 at one item per page, rows 2 to 2, so the sheet holds the
        // header plus only the second row, March. getLastRowNum is therefore 1.
        byte[] xlsx = mvc.perform(get("/distributorTaxReport/exportCheckResult").param("type", "content").param("queryParam", param)
                        .param("pageInfo", URLEncoder.encode("{\"currentPage\":2,\"itemsPerPage\":1,\"startRow\":2,\"endRow\":2}", "UTF-8")))
                .andReturn().getResponse().getContentAsByteArray();
        Sheet sheet = sheet(xlsx);
        assertThat(sheet.getLastRowNum()).isEqualTo(1);
        Row row = sheet.getRow(1);
        assertThat(row.getCell(0).toString()).isEqualTo("2011-03");
        // Column 16 of the export holds the tax amount, the same 30 the page answered for March.
        assertThat(row.getCell(16).getNumericCellValue()).isEqualTo(30.0);
    }

    @Test
    @Sql("/data/report/distributor-tax-aging.sql")
    @Sql(scripts = "/data/report/distributor-tax-aging-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theTaxExportTakesTheQueryPagingWithoutPageInfoAndRefusesWithoutItsQuery() throws Exception {
        String query = "{\"currentPage\":1,\"itemsPerPage\":10,\"beginDateTime\":" + day("2011-03-01") + ",\"endDateTime\":" + day("2011-04-01") + "}";
        byte[] xlsx = mvc.perform(get("/distributorTaxReport/exportCheckResult").param("type", "content")
                        .param("queryParam", URLEncoder.encode(query, "UTF-8")))
                .andReturn().getResponse().getContentAsByteArray();
        // Without pageInfo the export falls back to the query's own paging of 10, so both rows
        // follow the header and the last row index is 2.
        assertThat(sheet(xlsx).getLastRowNum()).isEqualTo(2);
        // A count request with no queryParam is refused with FINANCE_COMMON_EXCEPTION_001.
        mvc.perform(get("/distributorTaxReport/exportCheckResult").param("type", "count"))
                .andExpect(jsonPath("$.code").value("FINANCE_COMMON_EXCEPTION_001"));
    }

    @Test
    @Sql("/data/report/distributor-tax-aging.sql")
    @Sql(scripts = "/data/report/distributor-tax-aging-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theAgingReportAgesTheUnwithdrawnCommissionsNewestFirst() throws Exception {
        // The name filter matches two distributors. The first row's balance of 150 is the 80 and
        // 70 of its first two buckets, and its fourth bucket is 0, while the second row has 40
        // there.
        mvc.perform(post("/distributorAgingReport/queryDistributorAgingList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"distributorName\":\"Aging K4\"}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[0].distributorId").value(938011))
                .andExpect(jsonPath("$.data.listObj[0].balanceAmount").value(150.0))
                .andExpect(jsonPath("$.data.listObj[0].balanceAmount1").value(80.0))
                .andExpect(jsonPath("$.data.listObj[0].balanceAmount2").value(70.0))
                .andExpect(jsonPath("$.data.listObj[0].balanceAmount4").value(0.0))
                .andExpect(jsonPath("$.data.listObj[1].balanceAmount4").value(40.0));

        // The export is filtered by distributor id alone and needs no paging.
        byte[] xlsx = mvc.perform(get("/distributorAgingReport/exportDistributorAgingList")
                        .param("queryContent", URLEncoder.encode("{\"distributorId\":938012}", "UTF-8")))
                .andReturn().getResponse().getContentAsByteArray();
        Row row = sheet(xlsx).getRow(1);
        assertThat(row.getCell(1).toString()).isEqualTo("Aging K4B");
        // Column 6 carries the 40 of the fourth bucket, the same value the page gave its second
        // row.
        assertThat(row.getCell(6).getNumericCellValue()).isEqualTo(40.0);
    }

    @Test
    @Sql("/data/report/customer-receipt.sql")
    @Sql(scripts = "/data/report/customer-receipt-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
    void theCustomerReceiptReportsShowWhatReceivedReceiptsCollectedByBillAndCustomer() throws Exception {
        // Every receipt report below takes the same payer filter and paging.
        String query = "{\"currentPage\":1,\"itemsPerPage\":10,\"payerId\":9380101}";
        // The bill with nothing received comes first. The other bill shows 600 collected by
        // receipt K4-RC-1 and 400 still open.
        mvc.perform(post("/receiptReport/queryCustomerReceiptList").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[0].billCode").value("K4-AR-2"))
                .andExpect(jsonPath("$.data.listObj[0].receivedAmount").value(0.0))
                .andExpect(jsonPath("$.data.listObj[1].billCode").value("K4-AR-1"))
                .andExpect(jsonPath("$.data.listObj[1].receiptCode").value("K4-RC-1"))
                .andExpect(jsonPath("$.data.listObj[1].receivedAmount").value(600.0))
                .andExpect(jsonPath("$.data.listObj[1].unReceivedAmount").value(400.0))
                .andExpect(jsonPath("$.data.listObj[1].createUsername").value("k4-maker"));
        // The sum list keeps one row per bill and adds the adjustment and wholesale code.
        mvc.perform(post("/receiptReport/queryCustomerReceiptSumList").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[1].receivedAmount").value(600.0))
                .andExpect(jsonPath("$.data.listObj[1].adjustmentAmount").value(10.0))
                .andExpect(jsonPath("$.data.listObj[1].wholesaleCode").value("K4-WS-1"));
        // The customer report folds both bills into one customer row; its balance of 700 is the
        // 400 and 300 of the two unreceived amounts added together.
        mvc.perform(post("/receiptReport/queryArCustomerReport").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].customerCode").value("K4-C1"))
                .andExpect(jsonPath("$.data.listObj[0].receivedAmount").value(600.0))
                .andExpect(jsonPath("$.data.listObj[0].balance").value(700.0))
                .andExpect(jsonPath("$.data.listObj[0].shouldPayUnreceivedAmount").value(400.0))
                .andExpect(jsonPath("$.data.listObj[0].undueDateUnreceivedAmount").value(300.0))
                .andExpect(jsonPath("$.data.listObj[0].amount2").value(400.0));

        // The export takes the same filter as a URL-encoded queryContent; column 4 of the data row
        // must carry the 700 balance.
        byte[] xlsx = mvc.perform(get("/receiptReport/exportArCustomerReport")
                        .param("queryContent", URLEncoder.encode("{\"payerId\":9380101}", "UTF-8")))
                .andReturn().getResponse().getContentAsByteArray();
        Row row = sheet(xlsx).getRow(1);
        assertThat(row.getCell(0).toString()).isEqualTo("K4-C1");
        assertThat(row.getCell(4).getNumericCellValue()).isEqualTo(700.0);
    }

    @Test
    void theReportPagesRefuseARequestWithoutTheirPeriodOrPaging() throws Exception {
        // There is no beginDateTime here, so the page answers code -1 with its message rather than
        // a result.
        mvc.perform(post("/distributorTaxReport/taxReportPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"itemsPerPage\":10,\"endDateTime\":" + day("2011-04-01") + "}"))
                .andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("请输入报表起始月"));
        // itemsPerPage 0 with no period is refused with FINANCE_COMMON_EXCEPTION_001.
        mvc.perform(post("/distributorTaxReport/taxReportPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"itemsPerPage\":0}"))
                .andExpect(jsonPath("$.code").value("FINANCE_COMMON_EXCEPTION_001"));
        // The aging list without currentPage answers code 001.
        mvc.perform(post("/distributorAgingReport/queryDistributorAgingList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"itemsPerPage\":10}"))
                .andExpect(jsonPath("$.code").value("001"));
        // The receipt list without any paging answers code 20002 with a message.
        mvc.perform(post("/receiptReport/queryCustomerReceiptList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"payerId\":9380101}"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("系统异常"));
    }
}
