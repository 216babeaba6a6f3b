/*
 * Drives the platform bookkeeping rule and channel-store check rule endpoints through MockMvc and
 * reads their effects straight from the tables with JdbcTemplate, then runs the settlement job
 * through XxlJobTrigger over seeded flows. Every row the tests create carries an H35-MCH- merchant
 * prefix or the company rule id 9350801. clean deletes rows with those markers before and after
 * each test, so reruns start empty. Tests that need the company rule insert it first, since the
 * posted rules point at it. Request bodies are fixed JSON templates adjusted by string
 * replacement.
 */
package com.calvatro.finance.web.platform;

import com.calvatro.finance.web.channel.ChannelTestSupport;
import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Platform account bookkeeping rules (add, list, edit, copy) and the channel-store check rules of a
 * company rule (add, list, edit, delete), with their duplicate and unknown-row refusals; with a payment type
 * configured for a rule's business types, the month-end settlement job books that rule's flows of the month under it.
 */
@ProgramTest
class PlatformBookkeepingRuleJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @BeforeEach
    @AfterEach
    void clean() {
        // The link rows go first because they are found through a subquery on
        // platform_account_bookkeeping_rule. Once the rules themselves are deleted further down,
        // that subquery would match nothing and the links would stay behind.
        jdbc.update("DELETE FROM channel_bookkeeping_rule_business_channel WHERE rule_id IN (SELECT id FROM platform_account_bookkeeping_rule"
                + " WHERE merchant_account_no LIKE 'H35-MCH-%')");
        jdbc.update("DELETE FROM platform_bookkeeping WHERE merchant_account_no = 'H35-MCH-B'");
        jdbc.update("DELETE FROM platform_settlement_bill WHERE merchant_account_no = 'H35-MCH-B'");
        jdbc.update("DELETE FROM platform_actual_pay_flow WHERE merchant_account_no = 'H35-MCH-B'");
        // Job runs record their parameters in the task_log content, so matching on the merchant
        // number removes the settlement run's logs.
        jdbc.update("DELETE FROM task_log WHERE content LIKE '%H35-MCH-B%'");
        jdbc.update("DELETE FROM platform_account_bookkeeping_rule WHERE merchant_account_no LIKE 'H35-MCH-%'");
        jdbc.update("DELETE FROM platform_channel_store_check_rule WHERE company_rule_id = 9350801");
        jdbc.update("DELETE FROM company_bookkeeping_base_rule WHERE id = 9350801");
    }

    /**
     * Every call through this helper already asserts HTTP 200, so callers add only body checks.
     * Expected refusals go through ChannelTestSupport.refused instead, which is given the expected
     * message.
     */
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /**
     * The template has no id, so the edit endpoint adds a row. It contains a single opening brace,
     * which the tests replace with an id field plus a comma to turn the same body into an update
     * or a copy of that row.
     */
    private static final String RULE = "{\"paymentPlatformType\":1,\"paymentPlatformName\":\"支付宝\",\"merchantAccountNo\":\"H35-MCH-1\","
            + "\"appId\":\"H35APP\",\"refCompanyRuleId\":9350801,\"accountMainName\":\"H35主体\",\"status\":1,\"erpFlag\":\"1\",\"accountPeriod\":1,\"initBalance\":10.5}";

    @Test
    void platformRulesAreAddedListedEditedAndCopied() throws Exception {
        postJson("/platformAccountBookkeepingRule/rule/edit", RULE);
        // The new id is not taken from the response but looked up by merchant number; the
        // duplicate refusal below shows there is one rule per account.
        Long id = jdbc.queryForObject("SELECT id FROM platform_account_bookkeeping_rule WHERE merchant_account_no = 'H35-MCH-1'", Long.class);

        // Filtering on the merchant number leaves only this test's row, so the total is exactly 1.
        postJson("/platformAccountBookkeepingRule/rule/list", "{\"page\":1,\"limit\":10,\"filters\":{\"merchantAccountNo\":\"H35-MCH-1\"}}")
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].accountMainName", is("H35主体")));

        // Prepending the id turns the same body into an update; the changed account main name is
        // read back from the table.
        postJson("/platformAccountBookkeepingRule/rule/edit", RULE.replace("{", "{\"id\":" + id + ",").replace("H35主体", "H35主体二"));
        assertThat(jdbc.queryForObject("SELECT account_main_name FROM platform_account_bookkeeping_rule WHERE id = ?", String.class, id))
                .isEqualTo("H35主体二");

        // The copy is given the source row's id and a new merchant number. The new H35-MCH-2 row
        // carrying app id H35APP shows that the template's fields were kept under the new account.
        postJson("/platformAccountBookkeepingRule/rule/copy", RULE.replace("{", "{\"id\":" + id + ",").replace("H35-MCH-1", "H35-MCH-2"));
        assertThat(jdbc.queryForObject("SELECT app_id FROM platform_account_bookkeeping_rule WHERE merchant_account_no = 'H35-MCH-2'", String.class))
                .isEqualTo("H35APP");

        // Posting the original template again without an id, for an account that already has a
        // rule, is refused with the duplicate-account message.
        ChannelTestSupport.refused(mvc, post("/platformAccountBookkeepingRule/rule/edit").contentType(MediaType.APPLICATION_JSON).content(RULE),
                "该账户已经配置，请勿重复配置！");
        // Both the id and the merchant number match no row, so the duplicate check cannot be what
        // refuses this. The expected refusal is the unknown-row message.
        ChannelTestSupport.refused(mvc, post("/platformAccountBookkeepingRule/rule/edit").contentType(MediaType.APPLICATION_JSON).content(RULE.replace("{", "{\"id\":9350899,").replace("H35-MCH-1", "H35-MCH-9")),
                "该数据不存在");
    }

    @Test
    void theSettlementJobBooksTheFlowsOfTheConfiguredPaymentType() throws Exception {
        // The company rule must exist before the account rule, which references it through
        // refCompanyRuleId.
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, company_name) VALUES (9350801, 2915, 'H35EAS', 'H35公司')");
        // The merchant number is swapped for H35-MCH-B, the account whose flows, bills,
        // bookkeeping and logs clean removes.
        postJson("/platformAccountBookkeepingRule/rule/edit", RULE.replace("H35-MCH-1", "H35-MCH-B"));
        Long ruleId = jdbc.queryForObject("SELECT id FROM platform_account_bookkeeping_rule WHERE merchant_account_no = 'H35-MCH-B'", Long.class);
        // payment type 2 (货款回款) takes the flows of business type 1
        postJson("/channelAccountingRuleConfig/rule/channel/payment/edit", "{\"ruleId\":" + ruleId + ",\"ruleType\":2,\"channelPaymentType\":2,"
                + "\"channelPaymentTypeName\":\"货款回款\",\"businessTypeList\":[{\"businessTypeEnum\":1,\"businessType\":\"在线支付\"}]}");
        // Three flows of one month: business type 1 with income 80; business type 1 with income 20
        // and pay -5; business type 9 with income 7, which no payment type is configured for.
        jdbc.update("INSERT INTO platform_actual_pay_flow (id, company_id, merchant_account_no, platform_type, order_code, income_amount, pay_amount,"
                + " entry_time, business_type_enum, billing_type_enum, stream_no) VALUES"
                + " (9350811, 2915, 'H35-MCH-B', 1, 'H35-BO-1', 80, 0, '2025-05-06 08:00:00', 1, 1, 'H35-BS-1'),"
                + " (9350812, 2915, 'H35-MCH-B', 1, 'H35-BO-2', 20, -5, '2025-05-06 09:00:00', 1, 1, 'H35-BS-2'),"
                + " (9350813, 2915, 'H35-MCH-B', 1, 'H35-BO-3', 7, 0, '2025-05-06 10:00:00', 9, 1, 'H35-BS-3')");

        // The date is the month's last day and the instruction is platformSettlement, the
        // month-end run that books the month's flows.
        new XxlJobTrigger(env).run("platformBaseTask",
                "paymentPlatformType=1&merchantAccountNo=H35-MCH-B&date=2025-05-31&instruction=platformSettlement");

        // the configured type books its business type's flows; the flow total line books all of them
        List<Map<String, Object>> booked = jdbc.queryForList("SELECT platform_payment_type, business_type_enum, amount FROM platform_bookkeeping"
                + " WHERE merchant_account_no = 'H35-MCH-B' ORDER BY amount");
        // Worked totals: the payment type 2 line sums business type 1, giving 80 + 20 - 5 = 95.
        // The total line also takes the business type 9 flow, giving 95 + 7 = 102. Ordering by
        // amount puts 95 first.
        assertThat(booked).hasSize(2);
        assertThat(booked.get(0)).containsEntry("platform_payment_type", 2).containsEntry("business_type_enum", 1);
        assertThat((BigDecimal) booked.get(0).get("amount")).isEqualByComparingTo("95");
        // The flow total line carries no payment type; that is what tells it apart from the
        // configured type's line.
        assertThat(booked.get(1).get("platform_payment_type")).isNull();
        assertThat((BigDecimal) booked.get(1).get("amount")).isEqualByComparingTo("102");
    }

    @Test
    void channelStoreCheckRulesAreUniquePerChannelAndStore() throws Exception {
        // The check rule names this company rule as companyRuleId, so it is inserted before the
        // add.
        jdbc.update("INSERT INTO company_bookkeeping_base_rule (id, company_id, eas_company_code, company_name) VALUES (9350801, 2915, 'H35EAS', 'H35公司')");
        String rule = "{\"companyRuleId\":9350801,\"channelCode\":\"210008\",\"channelName\":\"京东\",\"storeId\":9350801,\"storeCode\":\"H35-S\","
                + "\"storeName\":\"H35店\",\"checkCustomerCode\":\"C001\",\"checkCustomerName\":\"客户一\"}";
        // No id in the body, so this adds a check rule.
        postJson("/platformAccountBookkeepingRule/rule/channelStoreConfig/edit", rule);
        Long id = jdbc.queryForObject("SELECT id FROM platform_channel_store_check_rule WHERE company_rule_id = 9350801", Long.class);
        // Adding a check rule also stamps update_time on its parent company rule.
        assertThat(jdbc.queryForObject("SELECT update_time IS NOT NULL FROM company_bookkeeping_base_rule WHERE id = 9350801", Boolean.class)).isTrue();

        postJson("/platformAccountBookkeepingRule/rule/channelStoreConfig/list", "{\"filters\":{\"companyRuleId\":9350801}}")
                .andExpect(jsonPath("$.data[0].checkCustomerCode", is("C001")));
        // The same channel code and store again without an id is refused with the
        // channel-plus-store uniqueness message.
        ChannelTestSupport.refused(mvc, post("/platformAccountBookkeepingRule/rule/channelStoreConfig/edit").contentType(MediaType.APPLICATION_JSON).content(rule),
                "渠道+店铺 必须唯一");

        // With the id prepended, the same channel and store update that row instead of counting as
        // a duplicate; only the customer name changes.
        postJson("/platformAccountBookkeepingRule/rule/channelStoreConfig/edit", rule.replace("{", "{\"id\":" + id + ",").replace("客户一", "客户二"));
        assertThat(jdbc.queryForObject("SELECT check_customer_name FROM platform_channel_store_check_rule WHERE id = ?", String.class, id))
                .isEqualTo("客户二");

        postJson("/platformAccountBookkeepingRule/rule/channelStoreConfig/delete", "{\"id\":" + id + ",\"companyRuleId\":9350801}");
        // Only rows with is_deleted = 0 are counted, so this passes whether the delete removes the
        // row or marks it deleted.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM platform_channel_store_check_rule WHERE id = ? AND is_deleted = 0", Integer.class, id)).isZero();
    }
}
