/*
 * Drives the offline payment voucher endpoints against one seeded order, SO240102000002 (row
 * 9382001), which owes 100, and checks the vouchers and the order's pay status and paid amount.
 * Entered vouchers hold status 2; an audit moves them to 3 and a revoke to 1. A new amount is
 * checked against what the order has left after vouchers still awaiting audit. The export runs as
 * a data_task row that the test polls before opening the written file. call demands HTTP 200 and
 * leaves refusals to the code field.
 */
package com.calvatro.finance.web.ar;

import com.calvatro.finance.web.support.ProgramTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Offline-order payment vouchers: a voucher is entered against an offline order, audited (the order
 * becomes partly paid), a second one is revoked, the order's payment detail is answered to the app and
 * the vouchers are exported to an xlsx file; amounts over what is left, a used transfer number and an
 * audit of a revoked voucher are refused.
 */
@ProgramTest
@Sql("/data/ar/offline-so.sql")
class OfflinePaymentVoucherJobTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        // Vouchers are deleted by order code before the order row itself.
        jdbc.update("DELETE FROM ar_payment_voucher WHERE business_order_code = 'SO240102000002'");
        jdbc.update("DELETE FROM ar_offline_so WHERE id = 9382001");
    }

    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Enters a voucher for the fixed order with the given amount and transfer number; the receiver
     * account type and remark are constant.
     */
    private JsonNode insert(String code, int amount, String transNo) throws Exception {
        return call("/arOffinePaymentVoucher/insertArPaymentVoucher", "{\"paymentVoucherCode\":\"" + code + "\","
                + "\"businessOrderCode\":\"SO240102000002\",\"paymentAmount\":" + amount + ",\"payerTransOrderNo\":\"" + transNo + "\","
                + "\"receiverAccountType\":2,\"remark\":\"H38\"}");
    }

    /**
     * queryForObject throws when no row matches, so this is only called after an insert has been
     * accepted.
     */
    private long idOf(String code) {
        return jdbc.queryForObject("SELECT id FROM ar_payment_voucher WHERE payment_voucher_code = ?", Long.class, code);
    }

    @Test
    void aVoucherIsEnteredAuditedAndExportedAndAnotherRevoked() throws Exception {
        assertThat(insert("H38PV-1", 60, "H38T-1").get("code").asText()).isEqualTo("0");
        Map<String, Object> voucher = jdbc.queryForMap("SELECT * FROM ar_payment_voucher WHERE payment_voucher_code = 'H38PV-1'");
        assertThat(((Number) voucher.get("status")).intValue()).isEqualTo(2);
        assertThat((BigDecimal) voucher.get("payment_amount")).isEqualByComparingTo("60");
        long id = idOf("H38PV-1");

        // The audit sends the voucher's fields again. After it, the order is expected at
        // pay_status 2 with 60 of its 100 paid.
        JsonNode audited = call("/arOffinePaymentVoucher/auditArPaymentVoucher", "{\"id\":" + id + ",\"paymentVoucherCode\":\"H38PV-1\","
                + "\"businessOrderCode\":\"SO240102000002\",\"paymentAmount\":60,\"receiverAccountType\":2,\"payerTransOrderNo\":\"H38T-1\"}");
        assertThat(audited.get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT status FROM ar_payment_voucher WHERE id = ?", Integer.class, id)).isEqualTo(3);
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM ar_offline_so WHERE id = 9382001");
        assertThat(((Number) order.get("pay_status")).intValue()).isEqualTo(2);
        assertThat((BigDecimal) order.get("paid_amount")).isEqualByComparingTo("60");

        // 40 is exactly the 100 - 60 left, so this second voucher is accepted before it is revoked
        // back to status 1.
        assertThat(insert("H38PV-2", 40, "H38T-2").get("code").asText()).isEqualTo("0");
        long second = idOf("H38PV-2");
        assertThat(call("/arOffinePaymentVoucher/revokeArPaymentVoucher", "{\"id\":" + second + ",\"paymentVoucherCode\":\"H38PV-2\"}")
                .get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT status FROM ar_payment_voucher WHERE id = ?", Integer.class, second)).isEqualTo(1);

        JsonNode list = call("/arOffinePaymentVoucher/queryArPaymentVoucherList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"businessOrderCode\":\"SO240102000002\"}}");
        assertThat(list.get("code").asText()).isEqualTo("0");
        // The list still returns both vouchers, the revoked one included.
        assertThat(list.at("/data/listObj").size()).isEqualTo(2);

        JsonNode detail = call("/api/arOffineOrder/queryVoucherDetail", "{\"orderCode\":\"SO240102000002\"}");
        assertThat(detail.toString()).contains("H38PV-1");

        // exportData answers at once with the id of a background task instead of the file.
        String answer = mvc.perform(post("/arOffinePaymentVoucher/exportData").contentType(MediaType.APPLICATION_JSON)
                .content("{\"businessOrderCode\":\"SO240102000002\"}")).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        long taskId = JSON.readTree(answer).at("/data/id").asLong();
        Map<String, Object> task = null;
        // Polls up to 100 times, 200 ms apart (about 20 seconds), and stops as soon as the status
        // is anything other than Integer 1. The task must then show status 2.
        for (int i = 0; i < 100; i++) {
            task = jdbc.queryForMap("SELECT status, file_path FROM data_task WHERE id = ?", taskId);
            if (!Integer.valueOf(1).equals(task.get("status"))) {
                break;
            }
            Thread.sleep(200);
        }
        assertThat(task.get("status")).isEqualTo(2);
        try (Workbook book = WorkbookFactory.create(new File((String) task.get("file_path")))) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means three rows, which fits a heading row above
            // the two vouchers.
            assertThat(sheet.getLastRowNum()).isEqualTo(2);
            StringBuilder text = new StringBuilder();
            sheet.forEach(r -> r.forEach(c -> text.append(c.toString()).append('|')));
            assertThat(text.toString()).contains("H38PV-1").contains("H38PV-2").contains("H38T-1");
        }
        // data_task rows are not covered by clean, so this task row is removed here.
        jdbc.update("DELETE FROM data_task WHERE id = ?", taskId);
    }

    @Test
    void overAmountsUsedTransferNumbersAndAuditsOfRevokedVouchersAreRefused() throws Exception {
        // 101 is more than the 100 owed, so the voucher is refused.
        JsonNode tooMuch = insert("H38PV-3", 101, "H38T-3");
        assertThat(tooMuch.get("code").asText()).isEqualTo("20002");
        assertThat(insert("H38PV-4", 30, "H38T-4").get("code").asText()).isEqualTo("0");
        // 30 of 100 awaits audit, so 80 is more than is left
        assertThat(insert("H38PV-5", 80, "H38T-5").get("code").asText()).isEqualTo("20002");
        // Reusing transfer number H38T-4 is refused, as is a voucher without an order code; the
        // count shows that only H38PV-4 was stored.
        assertThat(insert("H38PV-6", 10, "H38T-4").get("code").asText()).isEqualTo("20002");
        assertThat(call("/arOffinePaymentVoucher/insertArPaymentVoucher", "{\"paymentVoucherCode\":\"H38PV-7\",\"paymentAmount\":1}")
                .get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ar_payment_voucher WHERE business_order_code = 'SO240102000002'", Integer.class))
                .isEqualTo(1);

        long id = idOf("H38PV-4");
        // Once H38PV-4 is revoked, auditing it is refused and its status stays 1.
        assertThat(call("/arOffinePaymentVoucher/revokeArPaymentVoucher", "{\"id\":" + id + "}").get("code").asText()).isEqualTo("0");
        JsonNode audit = call("/arOffinePaymentVoucher/auditArPaymentVoucher", "{\"id\":" + id + ",\"businessOrderCode\":\"SO240102000002\","
                + "\"paymentAmount\":30}");
        assertThat(audit.get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT status FROM ar_payment_voucher WHERE id = ?", Integer.class, id)).isEqualTo(1);

        // An unknown order on the app-facing detail endpoint is answered with code -1, not 20002.
        JsonNode unknownOrder = call("/api/arOffineOrder/queryVoucherDetail", "{\"orderCode\":\"H38SO-404\"}");
        assertThat(unknownOrder.get("code").asText()).isEqualTo("-1");
    }

    @Test
    void aVoucherAwaitingAuditIsRaisedUpToWhatTheOrderHasLeft() throws Exception {
        assertThat(insert("H38PV-8", 30, "H38T-8").get("code").asText()).isEqualTo("0");
        long id = idOf("H38PV-8");
        // 100 is owed and only this voucher awaits audit, so it may be raised to 80
        assertThat(call("/arOffinePaymentVoucher/updateArPaymentVoucher", "{\"id\":" + id + ",\"paymentVoucherCode\":\"H38PV-8\","
                + "\"businessOrderCode\":\"SO240102000002\",\"paymentAmount\":80,\"payerTransOrderNo\":\"H38T-8\",\"receiverAccountType\":2}")
                .get("code").asText()).isEqualTo("0");
        // The stored amount becomes 80, replacing the earlier 30 rather than adding to it.
        assertThat(jdbc.queryForObject("SELECT payment_amount FROM ar_payment_voucher WHERE id = ?", BigDecimal.class, id))
                .isEqualByComparingTo("80");
    }
}
