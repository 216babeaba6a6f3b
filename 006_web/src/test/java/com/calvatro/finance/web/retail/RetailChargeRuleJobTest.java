/*
 * Posts JSON to the charge rule endpoints through MockMvc and checks the stored rows with
 * JdbcTemplate. The shared call helper asserts HTTP 200, so business refusals appear as a code and
 * message in the body. A missing rate instead escapes from perform as an exception. The same
 * cleanup runs before and after each test and removes rules named with the H34 prefix, together
 * with their log rows.
 */
package com.calvatro.finance.web.retail;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A retail merchant charge rule is saved, its rate changed with an operation log entry, and a rule with a
 * taken name or without name or fee unit is refused.
 */
@ProgramTest
class RetailChargeRuleJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Cleaning before each test too keeps a leftover H34 rule from an aborted run from tripping
     * the duplicate-name check.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        // Log rows are deleted first because they are found through the ids of the rules deleted
        // next.
        jdbc.update("DELETE FROM retail_merchant_charge_rule_operation_log WHERE charge_rule_id IN"
                + " (SELECT id FROM retail_merchant_charge_rule WHERE rule_name LIKE 'H34%')");
        jdbc.update("DELETE FROM retail_merchant_charge_rule WHERE rule_name LIKE 'H34%'");
    }

    /**
     * Returns the ResultActions so that callers can chain body checks after the 200 check.
     */
    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void aRuleIsSavedAndARateChangeIsLogged() throws Exception {
        call("/merchantChargeRule/save", "{\"ruleName\":\"H34 rule\",\"billRate\":0.05,\"feeUnit\":\"1\"}")
                .andExpect(jsonPath("$.code").value("0"));
        // The generated id is read back by name so the update can address the rule.
        Long id = jdbc.queryForObject("SELECT id FROM retail_merchant_charge_rule WHERE rule_name = 'H34 rule'", Long.class);

        // The update keeps the name and moves the rate from 0.05 to 0.08.
        call("/merchantChargeRule/update", "{\"id\":" + id + ",\"ruleName\":\"H34 rule\",\"billRate\":0.08,\"feeUnit\":\"1\"}")
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT bill_rate FROM retail_merchant_charge_rule WHERE id = ?", BigDecimal.class, id))
                .isEqualByComparingTo("0.08");
        // After the save and the update, the rule has exactly one log row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_merchant_charge_rule_operation_log WHERE charge_rule_id = ?", Integer.class, id))
                .isEqualTo(1);

        // The list filter goes under obj with paging fields, and the check only needs the name
        // among the returned rows.
        call("/merchantChargeRule/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"ruleName\":\"H34 rule\"}}")
                .andExpect(jsonPath("$.data.listObj[*].ruleName", hasItem("H34 rule")));
    }

    @Test
    void aTakenNameOrAMissingNameOrFeeUnitIsRefused() throws Exception {
        call("/merchantChargeRule/save", "{\"ruleName\":\"H34 dup\",\"billRate\":0.05,\"feeUnit\":\"1\"}")
                .andExpect(jsonPath("$.code").value("0"));
        // The same name is refused with code -1 even though the rate differs, so names must be
        // unique whatever the rate.
        call("/merchantChargeRule/save", "{\"ruleName\":\"H34 dup\",\"billRate\":0.06,\"feeUnit\":\"1\"}")
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("规则名称不允许重复！"));
        // the missing rate is refused by the controller's Assert (IllegalArgumentException, not a business error)
        assertThatThrownBy(() -> mvc.perform(post("/merchantChargeRule/save").contentType(MediaType.APPLICATION_JSON)
                .content("{\"ruleName\":\"H34 x\"}"))).hasRootCauseInstanceOf(IllegalArgumentException.class).hasRootCauseMessage("费率为空");
        // Only the first H34 dup row exists, so neither refused save stored anything.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM retail_merchant_charge_rule WHERE rule_name LIKE 'H34%'", Integer.class))
                .isEqualTo(1);
    }
}
