/*
 * Integration tests of the voucher endpoints for root merchant 9380, driven through MockMvc and
 * checked on the JSON trees and on exports parsed with POI. Listing, per-subject sums and the xlsx
 * export all share one query builder over one month. The print test inserts inventory turnover
 * rows, and the type-7 export tests insert their own voucher rows. clean() removes script and
 * inserted rows by their reserved ids. The last two tests compare layouts by root merchant code,
 * showing that the export format follows that code.
 */
package com.calvatro.finance.web.voucher;

import com.calvatro.finance.web.support.ProgramTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Accounting vouchers: the voucher lines of a type and period are listed, summed per subject and
 * exported as a real xlsx; a store's voucher print totals its inventory turnover by the layout's types; requests
 * without type or period are refused.
 */
@ProgramTest
@Sql("/data/voucher/voucher-record.sql")
class VoucherJobTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    private static final long MARCH_1 = Timestamp.valueOf("2026-03-01 00:00:00").getTime();

    /**
     * Together with MARCH_1, this is the period sent as startDate and endDate. Both values are
     * midnight in the JVM's default zone.
     */
    private static final long MARCH_31 = Timestamp.valueOf("2026-03-31 00:00:00").getTime();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM voucher_record WHERE id BETWEEN 9380001 AND 9380099");
        // These ids match the rows inserted by the print test, which the script does not create.
        jdbc.update("DELETE FROM fin_batch_inventory_log WHERE id IN (9380101, 9380102)");
    }

    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Builds a query for voucher type 13 of merchant 9380 over the month, with 10 items per page.
     * The page number is the only part that varies.
     */
    private String query(int page) {
        return "{\"currentPage\":" + page + ",\"itemsPerPage\":10,\"voucherType\":13,\"rootMerchantId\":9380,\"rootMerchantCode\":\"H38\","
                + "\"startDate\":" + MARCH_1 + ",\"endDate\":" + MARCH_31 + "}";
    }

    @Test
    void vouchersOfAPeriodAreListedSummedBySubjectAndExported() throws Exception {
        JsonNode list = call("/voucher/getVoucherPageList", query(1));
        assertThat(list.get("code").asText()).isEqualTo("0");
        assertThat(list.at("/data/total").asInt()).isEqualTo(3);
        // The first listed line is expected to belong to voucher H38V-1.
        assertThat(list.at("/data/listObj/0/voucherCode").asText()).isEqualTo("H38V-1");

        JsonNode sums = call("/voucher/sumVoucherPageListBySubject", query(1));
        assertThat(sums.get("code").asText()).isEqualTo("0");
        JsonNode rows = sums.at("/data/listObj");
        // The three lines are summed into two subject rows. The second row is 6001, with a credit
        // total of 100.
        assertThat(rows.size()).isEqualTo(2);
        assertThat(rows.get(1).get("subjectCode").asText()).isEqualTo("6001");
        assertThat(rows.get(1).get("creditAmount").decimalValue()).isEqualByComparingTo("100");

        // Replacing the page field with exportType 2 gives the xlsx export the same filter without
        // paging, and the result is then URL-encoded for the GET parameter.
        String content = URLEncoder.encode(query(1).replace("\"currentPage\":1,", "\"exportType\":2,"), "UTF-8");
        byte[] xlsx = mvc.perform(get("/voucher/exportVoucher").param("queryContent", content))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            // getLastRowNum is zero-based, so a value of at least 3 means at least four rows.
            assertThat(sheet.getLastRowNum()).isGreaterThanOrEqualTo(3);
            StringBuilder text = new StringBuilder();
            sheet.forEach(r -> r.forEach(c -> text.append(c.toString()).append('|')));
            assertThat(text.toString()).contains("1122").contains("6001");
        }
    }

    @Test
    void aSelfRunStoresAcceptancePrintShowsItsThroughDeliveryAmountsAndItsCode() throws Exception {
        // Two turnover rows of merchant 9380 inside the period: turnover type 1 with 113 including
        // tax, and type 30 with 56.5 including tax.
        jdbc.update("INSERT INTO fin_batch_inventory_log (id, company_id, merchant_id, trade_time, turnover_type, change_with_tax_bc_amt, change_without_tax_bc_amt)"
                + " VALUES (9380101, 2915, 9380, '2026-03-10 10:00:00', 1, 113, 100), (9380102, 2915, 9380, '2026-03-10 11:00:00', 30, 56.5, 50)");
        JsonNode print = call("/voucher/printVoucher", "{\"voucherCode\":\"1801\",\"merchantId\":9380,\"startDate\":" + MARCH_1 + ",\"endDate\":" + MARCH_31 + "}");
        assertThat(print.at("/data/voucherCode").asText()).isEqualTo("1801");
        // Print 1801 totals with-tax amounts per type group of its layout. Type 1 goes to total 1
        // (113) and type 30 to total 2 (56.5).
        assertThat(print.at("/data/totalAmount1WithTax").decimalValue()).isEqualByComparingTo("113");
        assertThat(print.at("/data/totalAmount2WithTax").decimalValue()).isEqualByComparingTo("56.5");
    }

    @Test
    void requestsWithoutTypeOrPeriodAreRefused() throws Exception {
        JsonNode noType = call("/voucher/getVoucherPageList", "{\"currentPage\":1,\"itemsPerPage\":10,\"startDate\":" + MARCH_1 + "}");
        assertThat(noType.get("code").asText()).isEqualTo("20002");
        JsonNode noPeriod = call("/voucher/sumVoucherPageListBySubject", "{\"currentPage\":1,\"itemsPerPage\":10,\"voucherType\":1}");
        assertThat(noPeriod.get("code").asText()).isEqualTo("20002");
        // A print with a voucher code but no merchant or period is refused with the same code as
        // the list requests.
        JsonNode print = call("/voucher/printVoucher", "{\"voucherCode\":\"H38V-1\"}");
        assertThat(print.get("code").asText()).isEqualTo("20002");
    }

    /**
     * Export body for voucher type 7 over the month, without paging. exportType picks the output
     * form (2 gives the xlsx read by the next test, 1 the text read by the last one), and the
     * merchant code picks the layout.
     */
    private String export(int exportType, String rootMerchantCode) {
        return "{\"exportType\":" + exportType + ",\"voucherType\":7,\"rootMerchantId\":9380,\"rootMerchantCode\":\"" + rootMerchantCode
                + "\",\"startDate\":" + MARCH_1 + ",\"endDate\":" + MARCH_31 + "}";
    }

    @Test
    void theJrdCashFlowLineOfAType7VoucherCarriesTheNumberOfItsLine() throws Exception {
        // One voucher with two balancing lines: 30 credited to 6001 and 30 debited to 101299. The
        // second line is the one that gets a cash-flow line.
        jdbc.update("INSERT INTO voucher_record (id, voucher_type, root_merchant_id, root_merchant_code, company_id, voucher_date, voucher_code, subject_code, debit_amount, credit_amount) VALUES"
                + " (9380011, 7, 9380, '06', 2915, '2026-03-05 10:00:00', 'H38V-7', '6001', 0, 30), (9380012, 7, 9380, '06', 2915, '2026-03-05 10:00:00', 'H38V-7', '101299', 30, 0)");
        byte[] xlsx = mvc.perform(get("/voucher/exportVoucher").param("queryContent", URLEncoder.encode(export(2, "06"), "UTF-8")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // notice, titles, the lines 0 and 1, a blank row, the cash-flow titles, the cash-flow line of 101299
            Sheet sheet = wb.getSheetAt(0);
            // Row 3 holds line index 1, whose subject in column 8 is 101299. Row 6 is its
            // cash-flow line, and its first cell carries that index, 1.
            assertThat(sheet.getRow(3).getCell(8).toString()).isEqualTo("101299");
            assertThat(sheet.getRow(6).getCell(0).toString()).isEqualTo("1");
        }
    }

    @Test
    void aJlTextExportTakesAnAuxiliaryValueWithoutItsTypeCode() throws Exception {
        // voucher_group2 holds an auxiliary value followed by a colon and no type code. The text
        // export must write the value alone between commas.
        jdbc.update("INSERT INTO voucher_record (id, voucher_type, root_merchant_id, root_merchant_code, company_id, voucher_date, voucher_code, subject_code, debit_amount, credit_amount, voucher_group2) VALUES"
                + " (9380013, 7, 9380, '08', 2915, '2026-03-05 10:00:00', 'H38V-8', '6001', 0, 30, 'H38K1:')");
        String text = mvc.perform(get("/voucher/exportVoucher").param("queryContent", URLEncoder.encode(export(1, "08"), "UTF-8")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        assertThat(text).contains(",H38K1,");
    }
}
