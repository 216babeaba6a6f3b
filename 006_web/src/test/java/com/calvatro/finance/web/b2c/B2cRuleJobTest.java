/*
 * Drives the rule endpoints through MockMvc and checks the results both in the JSON answers and
 * directly in the tables through JdbcTemplate. Each test touches only its own marker values:
 * setting code H37-CH, store 9370201, and classify ids 9370201 and 9370202. clean() deletes
 * exactly those rows before and after every test, so reruns start from the same state. Refusals
 * are checked with assertRefused, which is given the request as a lambda together with the
 * expected message.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The B2C reconciliation rules of the back office: channel check rules, store check rules and the
 * difference classification codes are saved, listed and read back; duplicates and unknown ids are refused.
 */
@ProgramTest
class B2cRuleJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    /**
     * Running both before and after means a test that fails midway leaves no row behind that would
     * turn the next run's first save into a duplicate refusal.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM setting_check_rule WHERE setting_code = 'H37-CH'");
        jdbc.update("DELETE FROM setting_store_rule WHERE store_id = 9370201");
        jdbc.update("DELETE FROM check_diff_classify_code WHERE id IN (9370201, 9370202)");
    }

    /**
     * Every request is sent as a JSON POST, including the detail and list reads, and must answer
     * HTTP 200. The returned ResultActions lets callers chain their JSON assertions.
     */
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    @Test
    void channelCheckRuleIsSavedListedEditedAndNotDuplicated() throws Exception {
        String rule = "{\"settingCode\":\"H37-CH\",\"settingType\":1,\"businessType\":\"1,2\",\"walletBusinessType\":\"3\"}";
        postJson("/settingCheckRule/save", rule).andExpect(jsonPath("$.data", is(true)));
        // The id is read from the table because the save answer's data field is only the boolean
        // true.
        Long id = jdbc.queryForObject("SELECT id FROM setting_check_rule WHERE setting_code = 'H37-CH'", Long.class);

        postJson("/settingCheckRule/list", "{\"page\":1,\"limit\":10,\"filters\":{\"settingCode\":\"H37-CH\"}}")
                .andExpect(jsonPath("$.total", is(1)))
                .andExpect(jsonPath("$.data[0].businessType", is("1,2")));
        // A save carrying an id edits that row. This body omits settingCode, yet the detail read
        // below still shows H37-CH, so fields left out are kept.
        postJson("/settingCheckRule/save", "{\"id\":" + id + ",\"businessType\":\"4\",\"walletBusinessType\":\"3\"}");
        postJson("/settingCheckRule/detail/" + id, "{}")
                .andExpect(jsonPath("$.data.businessType", is("4")))
                .andExpect(jsonPath("$.data.settingCode", is("H37-CH")));

        // The original body has no id, so it is a new insert for a setting code that already
        // exists and must be refused; the next line shows an id that names no row is refused too.
        assertRefused(() -> postJson("/settingCheckRule/save", rule), "不可与已经新增的渠道及平台对账规则重复");
        assertRefused(() -> postJson("/settingCheckRule/save", "{\"id\":9370299,\"businessType\":\"4\"}"), "规则配置不存在");
        // Exactly one row afterwards proves that neither refused save wrote anything.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM setting_check_rule WHERE setting_code = 'H37-CH'", Integer.class)).isEqualTo(1);
    }

    @Test
    void storeRuleKeepsItsOpeningBalanceAndIsUniquePerStore() throws Exception {
        // 12.345 is sent as the opening balance. The stored init_json holds it at two places,
        // 12.35, and the detail read returns that same value.
        postJson("/settingStoreRule/save", "{\"storeId\":9370201,\"initBalance\":12.345}");
        Long id = jdbc.queryForObject("SELECT id FROM setting_store_rule WHERE store_id = 9370201", Long.class);
        assertThat(jdbc.queryForObject("SELECT init_json FROM setting_store_rule WHERE id = ?", String.class, id))
                .isEqualTo("{\"initBalance\":12.35}");

        postJson("/settingStoreRule/detail/" + id, "{}").andExpect(jsonPath("$.data.initBalance", is(12.35)));
        postJson("/settingStoreRule/list", "{\"page\":1,\"limit\":10,\"filters\":{\"storeId\":9370201}}")
                .andExpect(jsonPath("$.data[*].id", hasItem(id)));

        // A second save for the same store without an id is refused even though it carries no
        // balance at all.
        assertRefused(() -> postJson("/settingStoreRule/save", "{\"storeId\":9370201}"), "不允许重复创建店铺对账规则！");
        assertRefused(() -> postJson("/settingStoreRule/detail/9370299", "{}"), "无效的id参数");
    }

    @Test
    void diffClassifyCodeIsRenamedButNamesStayUniqueAndAnIdIsRequired() throws Exception {
        // The codes are inserted directly because save requires an id (see the last refusal) and
        // so can only rename.
        jdbc.update("INSERT INTO check_diff_classify_code (id, company_id, classify_code, classify_name, responsible_department)"
                + " VALUES (9370201, 2915, 'H37C1', 'H37差异一', 1), (9370202, 2915, 'H37C2', 'H37差异二', 1)");

        // Name and department change while classify_code stays H37C1, as the row check below
        // shows.
        postJson("/checkDiffClassifyCode/save", "{\"id\":9370201,\"classifyName\":\"H37差异新\",\"responsibleDepartment\":2}")
                .andExpect(jsonPath("$.data", is(true)));
        assertThat(jdbc.queryForMap("SELECT classify_code, classify_name, responsible_department FROM check_diff_classify_code WHERE id = 9370201"))
                .containsEntry("classify_code", "H37C1").containsEntry("classify_name", "H37差异新").containsEntry("responsible_department", 2);
        // The filter H37差异 matches both rows, so the name filter is not an exact-name match.
        postJson("/checkDiffClassifyCode/list", "{\"page\":1,\"limit\":10,\"filters\":{\"classifyName\":\"H37差异\"}}")
                .andExpect(jsonPath("$.total", is(2)))
                .andExpect(jsonPath("$.data[0].classifyCode", is("H37C1")));
        postJson("/checkDiffClassifyCode/queryAllCheckDiffClassifyCode", "{}")
                .andExpect(jsonPath("$.data[*].classifyCode", hasItem("H37C2")));

        // Giving row 9370202 the name that row 9370201 now holds is refused, so names are unique
        // across rows.
        assertRefused(() -> postJson("/checkDiffClassifyCode/save", "{\"id\":9370202,\"classifyName\":\"H37差异新\",\"responsibleDepartment\":2}"), "该差异分类名称已存在！");
        assertRefused(() -> postJson("/checkDiffClassifyCode/save", "{\"classifyName\":\"H37X\",\"responsibleDepartment\":2}"), "Id为空");
    }
}
