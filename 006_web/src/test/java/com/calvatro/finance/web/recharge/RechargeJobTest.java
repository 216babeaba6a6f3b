package com.calvatro.finance.web.recharge;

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
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J10 recharge orders: the payment system reports a paid online recharge (RechargeService.rechargeNotify), the
 * order becomes credited and the member's prepaid account receives the amount once; the app lists the pay
 * gateways a recharge may use.
 */
@ProgramTest
class RechargeJobTest {

    private static final long USER = 9131010L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void order() {
        clean();
        jdbc.update("INSERT INTO cap_online_recharge_order (id, company_id, is_deleted, recharge_code, recharge_amount, recharge_status,"
                + " recharge_account_id, recharge_currency_code, applicant_id, applicant_name, applicant_type)"
                + " VALUES (9131010, 2915, 0, 'H31-RC-1', 50, 1, 9131010, 'CNY', ?, 'h31 member', 4)", USER);
    }

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM cap_online_recharge_order WHERE recharge_code LIKE 'H31-RC-%'");
        jdbc.update("DELETE FROM cap_user_account_log WHERE user_id = ?", USER);
        jdbc.update("DELETE FROM cap_user_account WHERE user_id = ?", USER);
    }

    private String notify(String data) throws Exception {
        return mvc.perform(post("/soa/RechargeService/rechargeNotify").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":" + data + "}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    void aPaidRechargeIsCreditedOnce() throws Exception {
        String paid = "{\"rechargeCode\":\"H31-RC-1\",\"rechargeStatus\":2,\"rechargeSourcePlatform\":\"APP\",\"payType\":1}";
        assertThat(notify(paid)).contains("\"code\":\"0\"");

        assertThat(jdbc.queryForObject("SELECT recharge_status FROM cap_online_recharge_order WHERE recharge_code = 'H31-RC-1'",
                Integer.class)).isEqualTo(3);
        assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE user_id = ? AND account_type = 11",
                BigDecimal.class, USER)).isEqualByComparingTo("50");
        assertThat(jdbc.queryForObject("SELECT unique_flag FROM cap_user_account_log WHERE user_id = ? AND business_type = 21701",
                String.class, USER)).isEqualTo("H31-RC-1");

        assertThat(notify(paid)).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE user_id = ? AND account_type = 11",
                BigDecimal.class, USER)).isEqualByComparingTo("50");
    }

    @Test
    void refusesIncompleteOrUnknownNotifications() throws Exception {
        assertThat(notify("{\"rechargeStatus\":2}")).contains("RECHARGE_ERROR_002");
        assertThat(notify("{\"rechargeCode\":\"H31-RC-404\",\"rechargeStatus\":2}")).contains("RECHARGE_REEOR_001");
        // a notification that is neither paid nor waiting marks the order as failed, nothing is credited
        assertThat(notify("{\"rechargeCode\":\"H31-RC-1\",\"rechargeStatus\":9}")).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT recharge_status FROM cap_online_recharge_order WHERE recharge_code = 'H31-RC-1'",
                Integer.class)).isEqualTo(5);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_user_account WHERE user_id = ?", Integer.class, USER)).isZero();
    }

    @Test
    void listsOnlyAlipayAndWechatGateways() throws Exception {
        mvc.perform(post("/onlineRechargeOrderController/getPayGateway").contentType(MediaType.APPLICATION_JSON)
                .content("{\"rechargeSourcePlatform\":\"APP\",\"rechargeCurrencyCode\":\"CNY\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].channelCode").value("alipay"));
        mvc.perform(post("/onlineRechargeOrderController/getPayGateway").contentType(MediaType.APPLICATION_JSON)
                .content("{\"rechargeSourcePlatform\":\"APP\",\"rechargeCurrencyCode\":\"USD\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.length()").value(0));
        mvc.perform(post("/onlineRechargeOrderController/getPayGateway").contentType(MediaType.APPLICATION_JSON)
                .content("{\"rechargeSourcePlatform\":\"APP\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
    }
}
