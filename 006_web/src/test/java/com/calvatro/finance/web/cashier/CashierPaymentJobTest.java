/*
 * Posts a batch hand-in as a JSON array of headers with nested detail lines. It reads the stored
 * header, counts its lines with JdbcTemplate, lists the header by batch, then posts the same body
 * again. The upload helper returns the body as UTF-8 text, so the tests match its code field as a
 * string. clean() finds detail rows through the header's payment_code, so it must delete details
 * before headers; the other order would leave the details unreachable.
 */
package com.calvatro.finance.web.cashier;

import com.calvatro.finance.web.support.ProgramTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Cashier payments: a cashier hands in the takings of a batch (one header with its payment lines); the header
 * keeps its merchant, store, batch and the sum of its lines, is found by its batch, and a batch is handed in once.
 */
@ProgramTest
class CashierPaymentJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM cap_cashier_payment_detail WHERE payment_code IN (SELECT payment_code FROM cap_cashier_payment"
                + " WHERE cashier_batch_no = 'S2-CP-1')");
        jdbc.update("DELETE FROM cap_cashier_payment WHERE cashier_batch_no = 'S2-CP-1'");
    }

    /**
     * Asserts HTTP 200 for every upload; acceptance and refusal differ only in the body's code.
     */
    private String upload(String body) throws Exception {
        return mvc.perform(post("/capCashierPayment/uploadCapCashierPayment").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    void aHandedInBatchKeepsItsHeaderAndIsHandedInOnce() throws Exception {
        // The header's paymentAmt of 50.5 equals its lines, 30 plus 20.5.
        String batch = "[{\"cashierBatchNo\":\"S2-CP-1\",\"posTerminalNo\":\"S2-POS-1\",\"paymentAmt\":50.5,\"pettyCashAmt\":100,"
                + "\"merchantId\":1001,\"storeId\":2001,\"receiptTime\":1704160800000,\"capCashierPaymentDetailDTOs\":["
                + "{\"paymentAmt\":30,\"paymentMethodCode\":\"cash\"},{\"paymentAmt\":20.5,\"paymentMethodCode\":\"card\"}]}]";
        assertThat(upload(batch)).contains("\"code\":\"0\"");

        // payment_code is not sent; the server creates it, and the detail rows are linked through
        // it.
        Map<String, Object> row = jdbc.queryForMap("SELECT payment_code, merchant_name, store_name, payment_amt, cashier_name,"
                + " pos_terminal_no FROM cap_cashier_payment WHERE cashier_batch_no = 'S2-CP-1'");
        // Only ids 1001 and 2001 are sent; the merchant and store names are filled in by the
        // server from those ids.
        assertThat(row.get("merchant_name")).isEqualTo("Northgate Retail Co.");
        assertThat(row.get("store_name")).isEqualTo("Northgate Tmall Store");
        assertThat((BigDecimal) row.get("payment_amt")).isEqualByComparingTo("50.5");
        assertThat(row.get("cashier_name")).isEqualTo("admin");
        // Both nested lines are stored under the header's generated code.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_cashier_payment_detail WHERE payment_code = ?", Integer.class,
                row.get("payment_code"))).isEqualTo(2);

        mvc.perform(post("/capCashierPayment/queryCapCashierPaymentList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"cashierBatchNo\":\"S2-CP-1\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].posTerminalNo").value("S2-POS-1"));

        // the same batch again: refused, nothing more stored
        assertThat(upload(batch)).contains("\"code\":\"20002\"");
        // A single header after the second upload shows that the refused batch wrote no new
        // header.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_cashier_payment WHERE cashier_batch_no = 'S2-CP-1'", Integer.class))
                .isEqualTo(1);
    }
}
