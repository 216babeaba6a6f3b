package com.calvatro.finance.web.account;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J07 member accounts: the cashier pays an order from a member's balance through UserAccountService,
 * the payment is logged, a repeat is refused, a rollback gives the money back; the back office reads
 * the account.
 */
@ProgramTest
class UserAccountJobTest {

    private static final long USER = 9131001L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void account() {
        clean();
        jdbc.update("INSERT INTO cap_user_account (id, company_id, is_deleted, user_id, account_type, balance_amount, frozen_amount,"
                + " credit_lines_amount, currency_code, status, user_name) VALUES (?, 2915, 0, ?, 1, 100, 0, 0, 'CNY', 1, 'h31 member')",
                USER, USER);
    }

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM cap_user_account_log WHERE user_id = ?", USER);
        jdbc.update("DELETE FROM cap_user_account WHERE user_id = ?", USER);
    }

    private String soa(String method, String data) throws Exception {
        return mvc.perform(post("/soa/UserAccountService/" + method).contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":" + data + "}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    private BigDecimal balance() {
        return jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE user_id = ?", BigDecimal.class, USER);
    }

    @Test
    void anOrderIsPaidFromTheBalanceOnceAndRolledBack() throws Exception {
        String pay = "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-1\",\"payAmount\":30}";
        assertThat(soa("cashierAccountPayOrder", pay)).contains("\"code\":\"0\"");
        assertThat(balance()).isEqualByComparingTo("70");
        assertThat(jdbc.queryForObject("SELECT after_amount FROM cap_user_account_log WHERE user_id = ? AND business_type = 21601"
                + " AND order_code = 'H31-SO-1'", BigDecimal.class, USER)).isEqualByComparingTo("70");

        assertThat(soa("cashierAccountPayOrder", pay)).contains("FINANCE_PAY_1005_001");
        assertThat(balance()).isEqualByComparingTo("70");

        assertThat(soa("cashierAccountPayOrderRollback", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-1\"}"))
                .contains("\"code\":\"0\"");
        assertThat(balance()).isEqualByComparingTo("100");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_user_account_log WHERE user_id = ? AND business_type = 21602",
                Integer.class, USER)).isEqualTo(1);

        mvc.perform(post("/userAccountInfo/queryUserAccountInfo").contentType(MediaType.APPLICATION_JSON)
                .content("{\"userId\":" + USER + ",\"accountType\":1}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.balanceAmount").value(100.0));
    }

    @Test
    void refusesOverdraftsMissingFieldsAndUnpaidRollbacks() throws Exception {
        String overdraft = soa("cashierAccountPayOrder", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-2\",\"payAmount\":100.01}");
        assertThat(overdraft).doesNotContain("\"code\":\"0\"");
        assertThat(balance()).isEqualByComparingTo("100");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_user_account_log WHERE user_id = ?", Integer.class, USER)).isZero();

        assertThat(soa("cashierAccountPayOrder", "{\"userId\":" + USER + ",\"payAmount\":1}")).contains("FINANCE_001");
        assertThat(soa("cashierAccountPayOrder", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-3\",\"payAmount\":1,\"isBatchPay\":true}"))
                .contains("输入参数无支付批次号数据");
        assertThat(soa("cashierAccountPayOrderRollback", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-404\"}"))
                .contains("FINANCE_ACCOUNT_1003_001");

        mvc.perform(post("/userAccountInfo/queryUserAccountList").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(not("0")));
    }
}
