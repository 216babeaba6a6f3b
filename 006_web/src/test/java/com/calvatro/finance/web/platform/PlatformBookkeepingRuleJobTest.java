package com.calvatro.finance.web.platform;

import com.calvatro.finance.web.channel.ChannelTestSupport;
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
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J58: platform account bookkeeping rules (add, list, edit, copy) and the channel-store check rules of a
 * company rule (add, list, edit, delete), with their duplicate and unknown-row refusals.
 */
@ProgramTest
class PlatformBookkeepingRuleJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM platform_account_bookkeeping_rule WHERE merchant_account_no LIKE 'H35-MCH-%'");
        jdbc.update("DELETE FROM platform_channel_store_check_rule WHERE company_rule_id = 9350801");
        jdbc.update("DELETE FROM company_bookkeeping_base_rule WHERE id = 9350801");
    }

    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    private static final String RULE = "{\"paymentPlatformType\":1,\"paymentPlatformName\":\"支付宝\",\"merchantAccountNo\":\"H35-MCH-1\","
            + "\"appId\":\"H35APP\",\"refCompanyRuleId\":9350801,\"accountMainName\":\"H35主体\",\"status\":1,\"erpFlag\":\"1\",\"accountPeriod\":1,\"initBalance\":10.5}";

    @Test
    void platformRulesAreAddedListedEditedAndCopied() throws Exception {
        postJson("/platformAccountBookkeepingRule/rule/edit", RULE);
        Long id = jdbc.queryForObject("SELECT id FROM platform_account_bookkeeping_rule WHERE merchant_account_no = 'H35-MCH-1'", Long.class);

        postJson("/platformAccountBookkeepingRule/rule/list", "{\"page\":1,\"limit\":10,\"filters\":{\"merchantAccountNo\":\"H35-MCH-1\"}}")
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].accountMainName", is("H35主体")));

        postJson("/platformAccountBookkeepingRule/rule/edit", RULE.replace("{", "{\"id\":" + id + ",").replace("H35主体", "H35主体二"));
        assertThat(jdbc.queryForObject("SELECT account_main_name FROM platform_account_bookkeeping_rule WHERE id = ?", String.class, id))
                .isEqualTo("H35主体二");

        postJson("/platformAccountBookkeepingRule/rule/copy", RULE.replace("{", "{\"id\":" + id + ",").replace("H35-MCH-1", "H35-MCH-2"));
        assertThat(jdbc.queryForObject("SELECT app_id FROM platform_account_bookkeeping_rule WHERE merchant_account_no = 'H35-MCH-2'", String.class))
                .isEqualTo("H35APP");

        ChannelTestSupport.refused(mvc, post("/platformAccountBookkeepingRule/rule/edit").contentType(MediaType.APPLICATION_JSON).content(RULE),
                "该账户已经配置，请勿重复配置！");
        ChannelTestSupport.refused(mvc, post("/platformAccountBookkeepingRule/rule/edit").contentType(MediaType.APPLICATION_JSON).content(RULE.replace("{", "{\"id\":9350899,").replace("H35-MCH-1", "H35-MCH-9")),
                "该数据不存在");
    }

    @Test
    void channelStoreCheckRulesAreUniquePerChannelAndStore() throws Exception {
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, company_name) VALUES (9350801, 2915, 'H35EAS', 'H35公司')");
        String rule = "{\"companyRuleId\":9350801,\"channelCode\":\"210008\",\"channelName\":\"京东\",\"storeId\":9350801,\"storeCode\":\"H35-S\","
                + "\"storeName\":\"H35店\",\"checkCustomerCode\":\"C001\",\"checkCustomerName\":\"客户一\"}";
        postJson("/platformAccountBookkeepingRule/rule/channelStoreConfig/edit", rule);
        Long id = jdbc.queryForObject("SELECT id FROM platform_channel_store_check_rule WHERE company_rule_id = 9350801", Long.class);
        assertThat(jdbc.queryForObject("SELECT update_time IS NOT NULL FROM company_bookkeeping_base_rule WHERE id = 9350801", Boolean.class)).isTrue();

        postJson("/platformAccountBookkeepingRule/rule/channelStoreConfig/list", "{\"filters\":{\"companyRuleId\":9350801}}")
                .andExpect(jsonPath("$.data[0].checkCustomerCode", is("C001")));
        ChannelTestSupport.refused(mvc, post("/platformAccountBookkeepingRule/rule/channelStoreConfig/edit").contentType(MediaType.APPLICATION_JSON).content(rule),
                "渠道+店铺 必须唯一");

        postJson("/platformAccountBookkeepingRule/rule/channelStoreConfig/edit", rule.replace("{", "{\"id\":" + id + ",").replace("客户一", "客户二"));
        assertThat(jdbc.queryForObject("SELECT check_customer_name FROM platform_channel_store_check_rule WHERE id = ?", String.class, id))
                .isEqualTo("客户二");

        postJson("/platformAccountBookkeepingRule/rule/channelStoreConfig/delete", "{\"id\":" + id + ",\"companyRuleId\":9350801}");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM platform_channel_store_check_rule WHERE id = ? AND is_deleted = 0", Integer.class, id)).isZero();
    }
}
