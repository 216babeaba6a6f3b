/*
 * Drives the cash-out endpoint end to end through MockMvc and checks the results in two places:
 * the cash_out table, read with JdbcTemplate, and user 1's commission balance, read from the user
 * system through SoaSdk. The class-level @Sql scripts load the fixture before each test method and
 * run the clean script after it, so every test starts from the same rows and balance. One test
 * sends a single accepted application and compares the balance before and after it. The other
 * sends four refused applications and checks that no row was written and the balance did not move.
 */
package com.calvatro.finance.web.withdraw;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.UserAccountQueryUserAccountRequest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Cash-out (API): the signed-in user applies to cash out commission to a receipt channel; the amount is
 * taken from the user's commission account in the user system and a cash-out waiting for audit is recorded.
 * Amounts that break the settle rules, exceed the commission or have no channel are refused.
 */
@ProgramTest
@Sql("/data/withdraw/cash-out.sql")
@Sql(scripts = "/data/withdraw/cash-out-clean.sql", executionPhase = AFTER_TEST_METHOD)
class CashOutJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Requires HTTP 200 even for refused applications. Acceptance or refusal is read from the JSON
     * code field that callers assert: "0" for accepted, "-1" for refused.
     */
    private ResultActions apply(String body) throws Exception {
        return mvc.perform(post("/api/cashOut/addCashOut").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk());
    }

    /**
     * Asks the user system for the balance of one account of entity 1, the same user 1 that the
     * cash_out queries filter on. The entity and type numbers are passed as they stand.
     */
    private static BigDecimal commission() {
        UserAccountQueryUserAccountRequest query = new UserAccountQueryUserAccountRequest();
        query.setEntityId(1L);
        query.setEntityType(1);
        query.setType(3);
        query.setSubType(0);
        return SoaSdk.invoke(query).getBalanceAmount();
    }

    /**
     * Counts user 1's cash-outs to the fixture card. Because the clean script runs after each
     * method, the count only reflects rows written by the current test.
     */
    private int cashOuts() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM cash_out WHERE user_id = 1 AND account_no = 'G3-6222000099990001'", Integer.class);
    }

    @Test
    void anApplicationTakesTheCommissionAndWaitsForAudit() throws Exception {
        BigDecimal before = commission();
        // 12.5 has two decimals and is above the minimum of 10 that appears in the refusal message
        // further down, so it passes the settle rules.
        apply("{\"amount\":12.5,\"type\":1}").andExpect(jsonPath("$.code").value("0"));

        Map<String, Object> row = jdbc.queryForMap("SELECT cash_amount, audit_status, type, receipt_type, bank_name, cash_out_code"
                + " FROM cash_out WHERE user_id = 1 AND account_no = 'G3-6222000099990001'");
        // isEqualByComparingTo ignores scale, so a stored 12.50 still matches 12.5.
        assertThat((BigDecimal) row.get("cash_amount")).isEqualByComparingTo("12.5");
        // A new cash-out starts with audit_status 0, the state asserted here for "waiting for
        // audit".
        assertThat(row.get("audit_status")).isEqualTo(0);
        assertThat(row.get("type")).isEqualTo(1);
        assertThat(row.get("receipt_type")).isEqualTo(1);
        assertThat(row.get("bank_name")).isEqualTo("ICBC");
        // The code is generated, so only its length of 20 is fixed.
        assertThat(String.valueOf(row.get("cash_out_code"))).hasSize(20);
        // The whole applied amount leaves the commission when the application is accepted, not
        // later at audit.
        assertThat(commission()).isEqualByComparingTo(before.subtract(new BigDecimal("12.5")));
    }

    @Test
    void refusesAmountsOutsideTheRulesOrTheCommissionAndMissingChannels() throws Exception {
        BigDecimal before = commission();
        // 10.555 has three decimals, so it is refused with the incorrect-amount message even
        // though it is above the minimum.
        apply("{\"amount\":10.555,\"type\":1}").andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("提现金额不正确"));
        // Only the message prefix is checked, because the text goes on after the minimum.
        apply("{\"amount\":5,\"type\":1}").andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value(org.hamcrest.Matchers.startsWith("最低提取10")));
        // 4000 is taken to exceed the fixture's commission, so it is refused for insufficient
        // balance.
        apply("{\"amount\":4000,\"type\":1}").andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("账户佣金余额不足"));
        // Type 3 names a channel by id, and 9133399 has no row, so the application is refused.
        apply("{\"amount\":20,\"type\":3,\"channelId\":9133399}").andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("收款渠道不存在"));
        // After all four refusals there is no row and the balance is unchanged, so each check must
        // run before any amount is taken or recorded.
        assertThat(cashOuts()).isZero();
        assertThat(commission()).isEqualByComparingTo(before);
    }
}
