/*
 * Adds merchants to charge rules 9440021 and 9440022 through the endpoints, then lists them, reads
 * the rule's operation log and deletes in batch, checking each JSON answer. The two rules must
 * already exist, because the cleanup removes only the merchant links and log rows of those ids.
 * The cleanup runs before and after each test.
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

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Merchants added to a charge rule are listed under that rule only until deleted, a merchant that already
 * has a rule is refused, and the rule's operation log shows what was done.
 */
@ProgramTest
class RetailChargeRuleMerchantTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // The rules themselves stay; only their merchant links and log entries are reset.
        jdbc.update("DELETE FROM retail_merchant_charge_rule_merchants WHERE charge_rule_id IN (9440021, 9440022)");
        jdbc.update("DELETE FROM retail_merchant_charge_rule_operation_log WHERE charge_rule_id IN (9440021, 9440022)");
    }

    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void merchantsAreListedPerRuleAndADuplicateIsRefused() throws Exception {
        // addMerchant takes a JSON array, here holding one merchant for rule 9440021.
        call("/merchantChargeRule/addMerchant", "[{\"merchantCode\":\"S4TM1\",\"merchantName\":\"S4T one\",\"chargeRuleId\":9440021}]")
                .andExpect(jsonPath("$.code").value("0"));
        call("/merchantChargeRule/addMerchant", "[{\"merchantCode\":\"S4TM2\",\"merchantName\":\"S4T two\",\"chargeRuleId\":9440022}]")
                .andExpect(jsonPath("$.code").value("0"));
        // S4TM1 already belongs to 9440021, so adding it to 9440022 is refused; a merchant can
        // hold one rule across all rules.
        call("/merchantChargeRule/addMerchant", "[{\"merchantCode\":\"S4TM1\",\"merchantName\":\"S4T one\",\"chargeRuleId\":9440022}]")
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("商家已有结算规则，请勿重复创建！"));

        String list = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"chargeRuleId\":9440021}}";
        // Listing rule 9440021 shows only S4TM1, not S4TM2 from the other rule.
        call("/merchantChargeRule/listMerchant", list).andExpect(jsonPath("$.data.listObj", hasSize(1)))
                .andExpect(jsonPath("$.data.listObj[0].merchantCode").value("S4TM1"));
        // listOperate takes the rule id itself as obj, and its first entry names the merchant just
        // added.
        call("/merchantChargeRule/listOperate", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":9440021}")
                .andExpect(jsonPath("$.data.listObj[0].operateContent").value("添加适用商家【S4T one】"));

        // The link row's id is read by merchant_no, because deleteMerchantBatch takes objects
        // holding only an id.
        Long id = jdbc.queryForObject("SELECT id FROM retail_merchant_charge_rule_merchants WHERE merchant_no = 'S4TM1'", Long.class);
        call("/merchantChargeRule/deleteMerchantBatch", "[{\"id\":" + id + "}]").andExpect(jsonPath("$.code").value("0"));
        // Once its link is deleted, the rule lists no merchants.
        call("/merchantChargeRule/listMerchant", list).andExpect(jsonPath("$.data.listObj", hasSize(0)));
    }
}
