/*
 * Calls the bookkeeping rule endpoints and the store payment direction endpoints through MockMvc
 * and checks rows with JdbcTemplate. A rule is added only after a channel check rule for the store
 * has been inserted directly. The rule id returned by the add call then keys a direction line that
 * is created, listed, edited and deleted. Refusals go through ChannelTestSupport.refused, which is
 * given the request and the expected message. clean() deletes direction lines before rules because
 * it finds the lines through the rules of the two test stores.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;

import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A store bookkeeping rule is added for a store that has a check rule, listed, and given a payment
 * direction line that is edited and deleted; a second rule for the store and a store without check rule
 * are refused.
 */
@ProgramTest
class ChannelBookkeepingRuleJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM channel_bookkeeping_rule_direction_store WHERE rule_id IN (SELECT id FROM channel_bookkeeping_rule WHERE store_id IN (9350601, 9350602))");
        jdbc.update("DELETE FROM channel_bookkeeping_rule WHERE store_id IN (9350601, 9350602)");
        jdbc.update("DELETE FROM channel_check_rule WHERE id = 9350601");
    }

    /**
     * Asserts nothing itself, so each call adds its own status and JSON checks.
     */
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void aStoreRuleIsAddedListedAndGetsADirectionLine() throws Exception {
        // Store 9350601 gets a check rule carrying its store code and name; store 9350602 gets
        // none, for the second test.
        jdbc.update("INSERT INTO channel_check_rule (id, company_id, channel_code, channel_name, store_id, store_code, store_name, erp_flag, status, account_period)"
                + " VALUES (9350601, 2915, '210008', '京东', 9350601, 'H35-BK', 'H35记账店', '1', 1, 1)");
        String added = postJson("/channelBookkeepingRule/rule/add", "{\"channelCode\":\"210008\",\"storeId\":9350601,\"ruleType\":2}")
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // The add answer's data is the new rule id.
        long ruleId = ((Number) JsonPath.read(added, "$.data")).longValue();
        // Store name, store code and channel name were not in the add body; they come from the
        // check rule inserted above.
        assertThat(jdbc.queryForMap("SELECT store_name, store_code, channel_name FROM channel_bookkeeping_rule WHERE id = ?", ruleId))
                .containsEntry("store_name", "H35记账店").containsEntry("store_code", "H35-BK").containsEntry("channel_name", "京东");

        // storeId is sent as a string in the list filter.
        postJson("/channelBookkeepingRule/rule/list", "{\"page\":1,\"limit\":10,\"filters\":{\"channelCode\":\"210008\",\"storeId\":\"9350601\"}}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].storeName", is("H35记账店")));

        // An edit without an id creates the line; checkProjectType is sent as the array [1,2] and
        // stored as the text 1,2.
        postJson("/storeAccountingRuleConfig/rule/store/payment/edit", "{\"ruleId\":" + ruleId + ",\"ruleType\":2,\"bookkeepingBusinessType\":1,"
                + "\"bookkeepingBusinessName\":\"货款\",\"bookkeepingSubjectCode\":\"1122\",\"subjectName\":\"应收账款\",\"bookkeepingDirection\":1,"
                + "\"checkProjectType\":[1,2],\"checkProjectName\":\"客户,店铺\"}").andExpect(status().isOk());
        Map<String, Object> line = jdbc.queryForMap("SELECT id, subject_name, check_project_type FROM channel_bookkeeping_rule_direction_store WHERE rule_id = ?", ruleId);
        assertThat(line).containsEntry("subject_name", "应收账款").containsEntry("check_project_type", "1,2");
        // The line's id is needed to edit and delete this same line.
        long lineId = ((Number) line.get("id")).longValue();

        postJson("/storeAccountingRuleConfig/rule/store/payment/list", "{\"filters\":{\"ruleId\":" + ruleId + "}}")
                .andExpect(jsonPath("$.data[0].bookkeepingSubjectCode", is("1122")));
        // With an id, the same edit endpoint updates the existing line.
        postJson("/storeAccountingRuleConfig/rule/store/payment/edit", "{\"id\":" + lineId + ",\"ruleId\":" + ruleId
                + ",\"bookkeepingSubjectCode\":\"2202\",\"subjectName\":\"应付账款\",\"bookkeepingDirection\":2}").andExpect(status().isOk());
        assertThat(jdbc.queryForObject("SELECT subject_name FROM channel_bookkeeping_rule_direction_store WHERE id = ?", String.class, lineId))
                .isEqualTo("应付账款");
        postJson("/storeAccountingRuleConfig/rule/store/payment/delete", "{\"id\":" + lineId + ",\"ruleId\":" + ruleId + "}").andExpect(status().isOk());
        // Counting only rows with is_deleted 0 passes whether the delete removes the row or just
        // marks it.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_bookkeeping_rule_direction_store WHERE id = ? AND is_deleted = 0",
                Integer.class, lineId)).isZero();

        // Adding the same channel and store again is refused, so a store has at most one rule.
        ChannelTestSupport.refused(mvc, post("/channelBookkeepingRule/rule/add").contentType(MediaType.APPLICATION_JSON).content("{\"channelCode\":\"210008\",\"storeId\":9350601,\"ruleType\":2}"),
                "该渠道记账规则已存在！");
    }

    @Test
    void aStoreWithoutCheckRuleGetsNoBookkeepingRule() throws Exception {
        ChannelTestSupport.refused(mvc, post("/channelBookkeepingRule/rule/add").contentType(MediaType.APPLICATION_JSON).content("{\"channelCode\":\"210008\",\"storeId\":9350602,\"ruleType\":2}"),
                "渠道店铺信息查询失败！");
        // The refused add wrote no rule for the store.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM channel_bookkeeping_rule WHERE store_id = 9350602", Integer.class)).isZero();
    }
}
