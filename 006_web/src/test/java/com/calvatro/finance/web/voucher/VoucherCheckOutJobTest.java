/*
 * Integration tests of month checkout for root merchant 9381, driven through MockMvc and checked
 * by SQL and by reading the exported workbook with POI. The class-level script seeds checkout
 * 9381101 and the month's voucher lines before each test. The checkout status column is expected
 * at 1 before a checkout, 3 after it and 1 again after a reset. clean() deletes every
 * voucher_record of the merchant, including the copies a checkout stores, and checkout rows in the
 * reserved id range.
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
 * Voucher checkout: checking out a month stores that month's voucher lines of the root merchant
 * under the checkout and marks it checked out; the checkouts and the stored lines are listed, the
 * checkouts exported as a real xlsx, and a reset removes the stored lines and reopens the month.
 * A checkout without merchant, a reset without id and a page without paging are refused.
 */
@ProgramTest
@Sql("/data/voucher/checkout.sql")
class VoucherCheckOutJobTest {

    /**
     * One shared mapper that turns response text into trees, so fields can be read by name or by
     * JSON pointer.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Epoch milliseconds of midnight in the JVM's default time zone, sent as checkOutDate. The
     * listed voucher code is the year and month of this value.
     */
    private static final long MARCH_31 = Timestamp.valueOf("2026-03-31 00:00:00").getTime();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM voucher_record WHERE root_merchant_id = 9381");
        jdbc.update("DELETE FROM check_out_voucher WHERE id BETWEEN 9381101 AND 9381199");
    }

    /**
     * Refusals also come back with HTTP 200 and are told apart by the code field of the body, so
     * tests read that field rather than the status.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Counts the voucher lines stored under the fixture checkout, which is where checkOut copies
     * them and where reset removes them from.
     */
    private int stored() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM voucher_record WHERE check_out_id = 9381101", Integer.class);
    }

    private int checkOutStatus() {
        return jdbc.queryForObject("SELECT check_out_status FROM check_out_voucher WHERE id = 9381101", Integer.class);
    }

    @Test
    void aMonthIsCheckedOutListedExportedAndReset() throws Exception {
        JsonNode checkOut = call("/checkOutVoucher/checkOut", "{\"id\":9381101,\"rootMerchantId\":9381,\"checkOutDate\":" + MARCH_31 + "}");
        assertThat(checkOut.get("code").asText()).isEqualTo("0");
        // data is the number of lines copied, and it must match the count stored under the
        // checkout id.
        assertThat(checkOut.get("data").asInt()).isEqualTo(3);
        assertThat(stored()).isEqualTo(3);
        assertThat(checkOutStatus()).isEqualTo(3);
        // Sorting in SQL makes the order fixed, so containsExactly can check all three subject
        // codes.
        assertThat(jdbc.queryForList("SELECT subject_code FROM voucher_record WHERE check_out_id = 9381101 ORDER BY subject_code",
                String.class)).containsExactly("1122", "1405", "6001");

        JsonNode page = call("/checkOutVoucher/getCheckOutVoucherPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"rootMerchantId\":9381}");
        assertThat(page.get("total").asInt()).isEqualTo(1);
        assertThat(page.at("/listObj/0/voucherCode").asText()).isEqualTo("202603");
        assertThat(page.at("/listObj/0/checkOutStatus").asInt()).isEqualTo(3);

        JsonNode lines = call("/checkOutVoucher/getVoucherPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"checkOutId\":9381101}");
        assertThat(lines.get("code").asText()).isEqualTo("0");
        assertThat(lines.at("/data/total").asInt()).isEqualTo(3);

        // The export is a GET whose filter is URL-encoded JSON in the queryContent parameter.
        String query = URLEncoder.encode("{\"rootMerchantId\":9381}", "UTF-8");
        byte[] xlsx = mvc.perform(get("/checkOutVoucher/exportCheckOutVoucher").param("queryContent", query))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            StringBuilder text = new StringBuilder();
            // All cells of the first sheet are joined with a separator, so both the month code and
            // the header title can be found anywhere in the sheet.
            sheet.forEach(r -> r.forEach(c -> text.append(c.toString()).append('|')));
            assertThat(text.toString()).contains("202603").contains("凭证编号");
        }

        JsonNode reset = call("/checkOutVoucher/reset", "{\"id\":9381101}");
        assertThat(reset.get("code").asText()).isEqualTo("0");
        assertThat(stored()).isZero();
        // Reset empties the stored copies and puts the status back from 3 to 1.
        assertThat(checkOutStatus()).isEqualTo(1);
    }

    @Test
    void theMonthsVouchersLeaveOutTheCheckOutCopies() throws Exception {
        String checkOut = "{\"id\":9381101,\"rootMerchantId\":9381,\"checkOutDate\":" + MARCH_31 + "}";
        assertThat(call("/checkOutVoucher/checkOut", checkOut).get("data").asInt()).isEqualTo(3);
        long march1 = Timestamp.valueOf("2026-03-01 00:00:00").getTime();
        JsonNode list = call("/voucher/getVoucherPageList", "{\"currentPage\":1,\"itemsPerPage\":10,\"voucherType\":1,"
                + "\"rootMerchantId\":9381,\"rootMerchantCode\":\"H38C\",\"startDate\":" + march1 + ",\"endDate\":" + MARCH_31 + "}");
        // The type-1 list for the month totals 2 even though checkout has just stored 3 copies
        // under the same merchant, so those copies must not be counted.
        assertThat(list.at("/data/total").asInt()).isEqualTo(2);
        // a second check-out copies the month's vouchers again, not the first one's copies
        assertThat(call("/checkOutVoucher/checkOut", checkOut).get("data").asInt()).isEqualTo(3);
    }

    @Test
    void checkOutWithoutMerchantResetWithoutIdAndPagesWithoutPagingAreRefused() throws Exception {
        // Without rootMerchantId the checkout answers code 20002. The checks below show nothing
        // was stored and the status stayed 1.
        JsonNode noMerchant = call("/checkOutVoucher/checkOut", "{\"id\":9381101,\"checkOutDate\":" + MARCH_31 + "}");
        assertThat(noMerchant.get("code").asText()).isEqualTo("20002");
        assertThat(noMerchant.get("message").asText()).isEqualTo("参数不能为空");
        assertThat(stored()).isZero();
        assertThat(checkOutStatus()).isEqualTo(1);

        JsonNode noId = call("/checkOutVoucher/reset", "{}");
        assertThat(noId.get("code").asText()).isEqualTo("20002");

        // Only a nonzero code is required when paging is missing, together with the same
        // empty-parameter message as above.
        JsonNode noPaging = call("/checkOutVoucher/getVoucherPage", "{\"checkOutId\":9381101}");
        assertThat(noPaging.get("code").asText()).isNotEqualTo("0");
        assertThat(noPaging.get("message").asText()).isEqualTo("参数不能为空");
    }
}
