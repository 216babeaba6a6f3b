/*
 * Posts petty cash hand-ins and list queries to the cashier endpoints and checks the stored row
 * with JdbcTemplate. These endpoints answer HTTP 200 even when they refuse, so success and refusal
 * are told apart by the body's code field: 0 or 20002. Rows are marked by terminal numbers
 * starting with H31-POS-, which clean() removes before and after each test.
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
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Petty cash: a cashier signs in at a POS terminal and hands in the petty cash; the record is stored for
 * the signed-in cashier, found by terminal, and a second hand-in for the same sign-in is refused.
 */
@ProgramTest
class CashierJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM cap_cashier_petty_cash_record WHERE pos_terminal_no LIKE 'H31-POS-%'");
    }

    /**
     * Only the amount varies between calls. Terminal, store, merchant and sign-in time stay fixed,
     * so two calls describe the same sign-in.
     */
    private static String upload(String amount) {
        return "{\"pettyCashAmt\":" + amount + ",\"posTerminalNo\":\"H31-POS-1\",\"storeId\":9131401,\"merchantId\":9131402,"
                + "\"loginTime\":1614817860000}";
    }

    @Test
    void aCashierHandsInPettyCashOncePerSignIn() throws Exception {
        mvc.perform(post("/capCashierPettyCashRecord/uploadCapCashierPettyCash").contentType(MediaType.APPLICATION_JSON)
                .content(upload("200")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));

        Map<String, Object> row = jdbc.queryForMap("SELECT cashier_user_id, cashier_name, petty_cash_amt, payment_status,"
                + " cashier_batch_no FROM cap_cashier_petty_cash_record WHERE pos_terminal_no = 'H31-POS-1'");
        // The cashier id and name are not in the body; the stored 1 and admin come from the
        // signed-in cashier.
        assertThat(row.get("cashier_user_id")).isEqualTo(1L);
        assertThat(row.get("cashier_name")).isEqualTo("admin");
        assertThat((BigDecimal) row.get("petty_cash_amt")).isEqualByComparingTo("200");
        assertThat(row.get("payment_status")).isEqualTo(1);
        // The batch number is not sent either; the server fills it in.
        assertThat(row.get("cashier_batch_no")).isNotNull();

        // The filter goes inside obj, with paging given as currentPage and itemsPerPage.
        mvc.perform(post("/capCashierPettyCashRecord/queryCapCashierPettyCashList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"posTerminalNo\":\"H31-POS-1\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].pettyCashAmt").value(200.0));

        // The same sign-in with a different amount is still refused, so the amount plays no part
        // in the duplicate check.
        mvc.perform(post("/capCashierPettyCashRecord/uploadCapCashierPettyCash").contentType(MediaType.APPLICATION_JSON)
                .content(upload("300")))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value(containsString("收银员上传备用金失败")));
        // Still one row, so the refused hand-in stored nothing.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_cashier_petty_cash_record WHERE pos_terminal_no = 'H31-POS-1'",
                Integer.class)).isEqualTo(1);
    }

    @Test
    void refusesIncompleteHandInsAndQueriesWithoutFilter() throws Exception {
        // This body lacks pettyCashAmt; it is refused with 20002 and, as checked next, nothing is
        // stored.
        mvc.perform(post("/capCashierPettyCashRecord/uploadCapCashierPettyCash").contentType(MediaType.APPLICATION_JSON)
                .content("{\"posTerminalNo\":\"H31-POS-2\",\"storeId\":1,\"merchantId\":1,\"loginTime\":1614817860000}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_cashier_petty_cash_record WHERE pos_terminal_no = 'H31-POS-2'",
                Integer.class)).isZero();

        // A list query without obj is refused rather than listing every record.
        mvc.perform(post("/capCashierPettyCashRecord/queryCapCashierPettyCashList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
    }
}
