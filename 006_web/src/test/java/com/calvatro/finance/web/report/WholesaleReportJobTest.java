/*
 * Tests the wholesale report endpoints through MockMvc. Each test runs against rows loaded by an
 * SQL script beforehand and removed by a cleaning script afterwards. The first test posts one
 * filter to the query and sum endpoints, then fetches the export as bytes and opens it with POI to
 * check its rows. The other two tests leave the filter out and check how each path fails. The
 * list, sum and export share one filter builder, so they all cover the same supplier, type and
 * date span.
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
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Wholesale reports: the report rows of whole days are listed, summed and exported (the export reads
 * the list's own page); a request without its filter is refused.
 */
@ProgramTest
@Sql("/data/report/wholesale-report.sql")
@Sql(scripts = "/data/report/wholesale-report-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class WholesaleReportJobTest {

    /**
     * Drives the controllers in-process, so the tests need no server port.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Dates go into the JSON as epoch milliseconds, parsed in the JVM's default time zone, so the
     * span runs from 2020-06-01 12:00 to 2020-06-02 08:00 local time.
     */
    private String filter() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // the end is moved to the end of its day, so the row of 2020-06-02 is in
        return "{\"supplierCode\":\"M3-WS1\",\"type\":1,\"startDate\":" + f.parse("2020-06-01 12:00").getTime()
                + ",\"endDate\":" + f.parse("2020-06-02 08:00").getTime() + "}";
    }

    @Test
    void theRowsOfTheDaysAreListedSummedAndExported() throws Exception {
        // The filter sits under obj, with page 1 of 10 rows, and this exact body is reused for the
        // sum so both calls see the same rows.
        String body = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":" + filter() + "}";
        // The JSONPath filter picks the row by targetId, so the check does not depend on the order
        // of the listed rows.
        mvc.perform(post("/statement/queryWholesaleReport").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.listObj[?(@.targetId == 933702)].saleAmountWithTax").value(22.6));
        // The 33.9 total minus the 22.6 of row 933702 leaves 11.3 for the other row, which is the
        // figure the export check below looks for.
        mvc.perform(post("/statement/sumWholesaleReport").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.saleAmountWithTax").value(33.9))
                .andExpect(jsonPath("$.data.costWithoutTaxAmount").value(15.0));

        // The export is a GET whose filter travels URL-encoded in queryContent, wrapped under obj
        // without paging fields, and the response body is the raw xlsx file.
        byte[] xlsx = mvc.perform(get("/statement/exportSupplierCostWholesaleReport")
                        .param("queryContent", URLEncoder.encode("{\"obj\":" + filter() + "}", "UTF-8")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means a header row plus the two data rows.
            assertThat(sheet.getLastRowNum()).isEqualTo(2);
            Row row = sheet.getRow(1);
            assertThat(row.getCell(0).toString()).isEqualTo("M3-WS1");
            // The third cells of both data rows are joined because the test does not fix which row
            // carries 11.3.
            assertThat(sheet.getRow(1).getCell(2).toString() + sheet.getRow(2).getCell(2).toString()).contains("11.3");
        }
    }

    @Test
    void anExportWithoutItsFilterAnswersAnError() throws Exception {
        // This is a different export path from the one above; given an empty filter object, it
        // answers HTTP 500 rather than a coded body.
        mvc.perform(get("/statement/exportSupplierWholesaleReport").param("queryContent", URLEncoder.encode("{}", "UTF-8")))
                .andExpect(status().isInternalServerError());
    }

    @Test
    void aRequestWithoutItsFilterIsRefused() throws Exception {
        // Without obj, the query still answers with a body carrying code 20002 and a fixed message
        // instead of throwing; the HTTP status is not checked here.
        mvc.perform(post("/statement/queryWholesaleReport").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10}"))
                .andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("系统异常"));
    }
}
