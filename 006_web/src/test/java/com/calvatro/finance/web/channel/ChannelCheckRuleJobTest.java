/*
 * Exercises the check-rule and ERP sale-out range endpoints through MockMvc and verifies each
 * effect in the tables with JdbcTemplate. clean runs before and after every test, removing the
 * store's rule, its details, its config log and the H35- range rows, so each test starts with
 * store 9350101 unconfigured. RULE is the single valid payload. Tests post it unchanged or rewrite
 * it with String.replace to make edits, and refusals go through ChannelTestSupport.refused with
 * the expected message.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Channel check rules (add, list, details, edit) and the ERP sale-out range config (add, list, edit,
 * delete), with their refusals.
 */
@ProgramTest
class ChannelCheckRuleJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Details are deleted first because their rule ids are found through the rule rows deleted
        // on the next line.
        jdbc.update("DELETE FROM channel_check_rule_detail WHERE rule_id IN (SELECT id FROM channel_check_rule WHERE store_id = 9350101)");
        jdbc.update("DELETE FROM channel_check_rule WHERE store_id = 9350101");
        // Config log rows are matched by the store id appearing inside after_content.
        jdbc.update("DELETE FROM sys_config_log WHERE after_content LIKE '%9350101%'");
        // Every range config row the tests create has a value starting with H35-, so this prefix
        // removes them all.
        jdbc.update("DELETE FROM erp_sale_out_range_config WHERE project_value LIKE 'H35-%'");
    }

    /**
     * One active rule with ERP flags 1,2 and a single active detail with payment collection type
     * 1. It carries no ruleId, so posting it adds a rule.
     */
    private static final String RULE = "{\"channelCode\":\"210008\",\"storeId\":9350101,\"status\":1,\"accountPeriod\":1,\"erpFlag\":\"1,2\","
            + "\"ruleDetails\":[{\"status\":1,\"businessType\":\"1,2\",\"financeType\":\"1\",\"collectionOfPaymentType\":1}]}";

    /**
     * Posts JSON, requires HTTP 200 and returns the body, for calls whose answer is not inspected
     * further.
     */
    private String postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
    }

    @Test
    void aRuleIsAddedListedReadAndEdited() throws Exception {
        postJson("/channel/check/rule/addOrUpdateChannelRuleDetails", RULE);
        // queryForObject fails if the store has no rule or more than one, so this line also proves
        // that exactly one rule was inserted.
        Long ruleId = jdbc.queryForObject("SELECT id FROM channel_check_rule WHERE store_id = 9350101", Long.class);
        assertThat(jdbc.queryForMap("SELECT business_type, collection_of_payment_type, status FROM channel_check_rule_detail WHERE rule_id = ?", ruleId))
                .containsEntry("business_type", "1,2").containsEntry("collection_of_payment_type", 1).containsEntry("status", 1);

        mvc.perform(post("/channel/check/rule/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":1,\"limit\":10,\"filters\":{\"channelCode\":\"210008\",\"storeId\":9350101}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].storeId", is(9350101)));
        // ruleId is read from the database, and the detail endpoint must echo it back.
        mvc.perform(get("/channel/check/rule/getChannelRuleDetails").param("ruleId", ruleId.toString()))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.ruleId", is(ruleId)))
                .andExpect(jsonPath("$.data.ruleDetails[0].financeType", is("1")));

        // edit: new ERP flags, the detail of the same payment type is rewritten, a log keeps the before state
        postJson("/channel/check/rule/addOrUpdateChannelRuleDetails", RULE.replace("\"channelCode\"", "\"ruleId\":" + ruleId + ",\"channelCode\"")
                .replace("\"erpFlag\":\"1,2\"", "\"erpFlag\":\"3\"").replace("\"financeType\":\"1\"", "\"financeType\":\"2\""));
        // The edit replaced flags 1,2 with 3 on the same rule id.
        assertThat(jdbc.queryForObject("SELECT erp_flag FROM channel_check_rule WHERE id = ?", String.class, ruleId)).isEqualTo("3");
        // Only one active detail remains, now with finance type 2. The detail of the same payment
        // type was rewritten rather than a second one added.
        assertThat(jdbc.queryForList("SELECT finance_type FROM channel_check_rule_detail WHERE rule_id = ? AND status = 1", String.class, ruleId))
                .containsExactly("2");
        // The log row for the rule keeps the state from before the edit.
        assertThat(jdbc.queryForObject("SELECT before_content FROM sys_config_log WHERE ref_id = ?", String.class, ruleId)).contains("\"erpFlag\":\"1,2\"");
    }

    @Test
    void aRuleWithoutFieldsASecondRuleOfTheStoreAndAnUnknownRuleAreRefused() throws Exception {
        // A body holding only a channel code is refused.
        ChannelTestSupport.refused(mvc, post("/channel/check/rule/addOrUpdateChannelRuleDetails").contentType(MediaType.APPLICATION_JSON).content("{\"channelCode\":\"210008\"}"),
                "配置为空");
        postJson("/channel/check/rule/addOrUpdateChannelRuleDetails", RULE);
        // Posting the same RULE again for the same store is the second-rule case.
        ChannelTestSupport.refused(mvc, post("/channel/check/rule/addOrUpdateChannelRuleDetails").contentType(MediaType.APPLICATION_JSON).content(RULE),
                "一个店铺最多只能配置一条规则");
        // No rule has id 9350199, so the detail lookup is refused.
        ChannelTestSupport.refused(mvc, get("/channel/check/rule/getChannelRuleDetails").param("ruleId", "9350199"), "获取配置详情错误");
        // Without the ruleId parameter, the request fails with 400.
        mvc.perform(get("/channel/check/rule/getChannelRuleDetails")).andExpect(status().isBadRequest());
        // Exactly one rule exists at the end, so none of the refused calls added a rule.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_check_rule WHERE store_id = 9350101", Integer.class)).isEqualTo(1);
    }

    @Test
    void erpSaleOutRangeConfigIsAddedListedEditedAndDeleted() throws Exception {
        // A pair of project values, H35-A and H35-B, under config type 4, sub type 2.
        String add = "{\"configType\":4,\"subConfigType\":2,\"projectType\":1,\"logicalRelationshipType\":1,"
                + "\"projectValue\":\"H35-A\",\"projectValue1\":\"H35-B\"}";
        postJson("/erpSaleoutRangeConfig/add", add);
        Long id = jdbc.queryForObject("SELECT id FROM erp_sale_out_range_config WHERE project_value = 'H35-A'", Long.class);

        // The list groups rows under a configType-subConfigType key, here '4-2'. The filter picks
        // the H35-A entry and checks its partner value.
        mvc.perform(get("/erpSaleoutRangeConfig/list").param("configType", "4").param("subConfigType", "2"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data['4-2'][?(@.projectValue == 'H35-A')].projectValue1", org.hamcrest.Matchers.contains("H35-B")));

        // the same pair again is a duplicate
        ChannelTestSupport.refused(mvc, post("/erpSaleoutRangeConfig/add").contentType(MediaType.APPLICATION_JSON).content(add), "不允许重复配置");
        // configType is required
        mvc.perform(post("/erpSaleoutRangeConfig/add").contentType(MediaType.APPLICATION_JSON).content("{\"subConfigType\":2}"))
                .andExpect(status().isBadRequest());

        // Inserting the id before configType turns the add body into an edit of the saved row,
        // with H35-B replaced by H35-C.
        postJson("/erpSaleoutRangeConfig/edit", add.replace("\"configType\"", "\"id\":" + id + ",\"configType\"").replace("H35-B", "H35-C"));
        assertThat(jdbc.queryForObject("SELECT project_value1 FROM erp_sale_out_range_config WHERE id = ?", String.class, id)).isEqualTo("H35-C");

        // The delete takes the id in the path and an empty body.
        postJson("/erpSaleoutRangeConfig/delete/" + id, "");
        // Only rows with is_deleted = 0 are counted, so the check holds whether the row is removed
        // or only flagged.
        Map<String, Object> left = jdbc.queryForMap("SELECT COUNT(*) AS n FROM erp_sale_out_range_config WHERE id = ? AND is_deleted = 0", id);
        assertThat(((Number) left.get("n")).intValue()).isZero();
    }
}
