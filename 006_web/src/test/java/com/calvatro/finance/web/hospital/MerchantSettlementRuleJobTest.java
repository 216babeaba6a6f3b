package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J43: a hospital merchant's settlement rule is saved per report type and channel, listed with its payment
 * ratio (100 - fee ratio), changed, and a second rule for the same type and channel is refused.
 */
@ProgramTest
class MerchantSettlementRuleJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM stm_merchant_rules WHERE merchant_id = 9340001");
    }

    private ResultActions call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void aRuleIsSavedListedWithItsPaymentRatioAndChanged() throws Exception {
        String rule = "{\"merchantId\":9340001,\"settlementType\":1,\"channelCode\":\"110103\",\"settlementMethod\":1,"
                + "\"settlementSource\":1,\"merchantPaymentFreeRatio\":6,\"platformServiceRatio\":2,\"platformServiceSource\":1}";
        call("/stmMerchantRules/update", rule).andExpect(jsonPath("$.code").value("0"));
        Long id = jdbc.queryForObject("SELECT id FROM stm_merchant_rules WHERE merchant_id = 9340001", Long.class);

        call("/stmMerchantRules/listPage", "{\"merchantId\":9340001}")
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].paymentRatio").value(94));

        call("/stmMerchantRules/update", rule.replace("{", "{\"id\":" + id + ",").replace("\"merchantPaymentFreeRatio\":6", "\"merchantPaymentFreeRatio\":8"))
                .andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT merchant_payment_free_ratio FROM stm_merchant_rules WHERE id = ?", Integer.class, id))
                .isEqualTo(8);

        call("/stmMerchantRules/update", rule).andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("该商家渠道的规则已存在"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_merchant_rules WHERE merchant_id = 9340001", Integer.class)).isEqualTo(1);
    }

    @Test
    void aRuleWithoutTypeChannelOrMerchantIsRefused() throws Exception {
        // settlementType is @NotNull on the DTO: the validation refuses the request before the controller
        mvc.perform(post("/stmMerchantRules/update").contentType(MediaType.APPLICATION_JSON)
                .content("{\"merchantId\":9340001,\"channelCode\":\"110103\"}")).andExpect(status().isBadRequest());
        call("/stmMerchantRules/update", "{\"merchantId\":9340001,\"settlementType\":1}")
                .andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("渠道不能为空"));
        call("/stmMerchantRules/listPage", "{}").andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("商家id不能为空"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_merchant_rules WHERE merchant_id = 9340001", Integer.class)).isZero();
    }
}
