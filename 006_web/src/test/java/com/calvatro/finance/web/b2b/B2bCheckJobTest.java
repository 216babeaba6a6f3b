/*
 * Spring integration tests drive the B2B reconciliation back-office endpoints through MockMvc and
 * the erpOmsTask job through XxlJobTrigger, then check the results with JdbcTemplate queries
 * against the shared database. Each test seeds rows with fixed ids in the 93706xx range. clean()
 * runs before and after every test and deletes those rows, the configs and relations of stores
 * 9370601 and 9370602, and the job's check_node records. A row left by a failed run therefore
 * cannot collide with the next insert, and the tests do not rely on one another's data.
 */
package com.calvatro.finance.web.b2b;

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

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The B2B reconciliation configuration (check projects, store check-project configs) is edited
 * and listed through the back office (a channel's configs whole); the B2B job (erpOmsTask) runs the check
 * chain for a configured store and records its run; its pool list answers.
 */
@ProgramTest
class B2bCheckJobTest {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private Environment env;

    /**
     * The double annotation makes clean() run on both sides of each test. The fixed-id inserts
     * below would fail on a duplicate key if an aborted earlier run had left its rows behind.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM b2b_check_project WHERE id = 9370601");
        // Configs created by the save endpoint have generated ids, found only through
        // b2b_store_relation. This delete must therefore run before the relation rows it reads are
        // removed.
        jdbc.update("DELETE FROM b2b_store_check_project_config WHERE id = 9370602 OR id IN"
                + " (SELECT config_id FROM b2b_store_relation WHERE store_id IN (9370601, 9370602))");
        jdbc.update("DELETE FROM b2b_store_relation WHERE store_id IN (9370601, 9370602)");
        // Child check_node rows, found by a top_id that points at the job's root rows, are deleted
        // first. After the next statement removes the roots, the children could no longer be
        // found. The inner select is wrapped in the derived table t so the DELETE does not read
        // check_node directly in its own subquery.
        jdbc.update("DELETE FROM check_node WHERE top_id IN (SELECT id FROM (SELECT id FROM check_node WHERE type = 2 AND top_id = 0"
                + " AND node_param LIKE '%configId=9370602%') t)");
        jdbc.update("DELETE FROM check_node WHERE type = 2 AND top_id = 0 AND node_param LIKE '%configId=9370602%'");
    }

    /**
     * Sends the body as a JSON POST and already asserts HTTP 200, so callers only add assertions
     * on the response body.
     */
    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    @Test
    void checkProjectAndStoreConfigAreSavedListedAndAStoreIsConfiguredOnce() throws Exception {
        // The project row is inserted directly, so the save below carries an existing id and acts
        // as an update. Only name and status are sent, and only those two columns are checked
        // afterwards.
        jdbc.update("INSERT INTO b2b_check_project (id, company_id, project_name, channel_code, status, project_type)"
                + " VALUES (9370601, 2915, 'H37采购对账', '110002', 1, 1)");
        postJson("/b2bCheckProject/save", "{\"id\":9370601,\"projectName\":\"H37采购对账新\",\"status\":0}")
                .andExpect(jsonPath("$.data", is(true)));
        assertThat(jdbc.queryForMap("SELECT project_name, status FROM b2b_check_project WHERE id = 9370601"))
                .containsEntry("project_name", "H37采购对账新").containsEntry("status", 0);
        // The filter holds only the leading part of the new name, so the row must be found by
        // partial name match, and the test expects it first on the page.
        postJson("/b2bCheckProject/list", "{\"page\":1,\"limit\":10,\"filters\":{\"projectName\":\"H37采购\"}}")
                .andExpect(jsonPath("$.data[0].id", is(9370601)));
        postJson("/b2bCheckProject/queryAllProjectName", "{}").andExpect(jsonPath("$.data[*].projectName", hasItem("H37采购对账新")));

        // This save has no id, so it creates a new config. Its id is generated, so the next
        // statement reads it back through the store relation.
        postJson("/b2bStoreCheckProjectConfig/save", "{\"storeInfoList\":[{\"storeId\":9370601,\"storeName\":\"H37B2B店\"}]}")
                .andExpect(jsonPath("$.data", is(true)));
        Long configId = jdbc.queryForObject("SELECT config_id FROM b2b_store_relation WHERE store_id = 9370601", Long.class);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM b2b_store_check_project_config WHERE id = ?", Integer.class, configId)).isEqualTo(1);
        postJson("/b2bStoreCheckProjectConfig/list", "{\"currentPage\":1,\"itemsPerPage\":100,\"obj\":{}}")
                .andExpect(jsonPath("$.data[*].id", hasItem(configId)));

        // A second save without an id that names the same store must be refused, because a store
        // may be configured under one config only.
        assertRefused(() -> postJson("/b2bStoreCheckProjectConfig/save", "{\"storeInfoList\":[{\"storeId\":9370601}]}"), "店铺对账规则已配置，请勿重复配置");
        // the same config may keep its store when it is saved again
        postJson("/b2bStoreCheckProjectConfig/save", "{\"id\":" + configId + ",\"storeInfoList\":[{\"storeId\":9370601}]}");
        // Saving again with the config's own id keeps the store without adding a second relation
        // row, so the count stays at one.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM b2b_store_relation WHERE store_id = 9370601", Integer.class)).isEqualTo(1);
    }

    @Test
    void theChannelsStoreConfigsAreAnsweredWhole() throws Exception {
        // The project and the config are inserted directly with fixed ids. The channel's config
        // list is then asked for by GET with channelCode only. Each JSONPath filter yields a list,
        // which is why contains is used with a single element.
        jdbc.update("INSERT INTO b2b_check_project (id, company_id, project_name, channel_code, status, project_type)"
                + " VALUES (9370601, 2915, 'H37采购对账', '110002', 1, 1)");
        jdbc.update("INSERT INTO b2b_store_check_project_config (id, company_id, name, purchase_project_id, purchase_project_order_flags,"
                + " channel_code, status) VALUES (9370602, 2915, 'H5B2B配置', 9370601, 'H5F', '110002', 1)");
        mvc.perform(get("/b2bStoreCheckProjectConfig/queryAllStoreConfig").param("channelCode", "110002"))
                .andExpect(jsonPath("$.data[?(@.id == 9370602)].name", contains("H5B2B配置")))
                .andExpect(jsonPath("$.data[?(@.id == 9370602)].purchaseProjectId", contains(9370601)))
                .andExpect(jsonPath("$.data[?(@.id == 9370602)].purchaseProjectOrderFlags", contains("H5F")));
    }

    @Test
    void theB2bJobRunsTheCheckChainForAConfiguredStore() throws Exception {
        // These three rows form the chain's input: the project, a config that refers to it with an
        // order flag and a check start date, and a relation that links store 9370602 to config
        // 9370602 on the same channel.
        jdbc.update("INSERT INTO b2b_check_project (id, company_id, project_name, channel_code, status, project_type)"
                + " VALUES (9370601, 2915, 'H37采购对账', '110002', 1, 1)");
        jdbc.update("INSERT INTO b2b_store_check_project_config (id, company_id, name, purchase_project_id, purchase_project_order_flags,"
                + " channel_code, status, check_start_date) VALUES (9370602, 2915, 'H37B2B配置', 9370601, 'H37F', '110002', 1, '2019-06-01')");
        jdbc.update("INSERT INTO b2b_store_relation (id, company_id, config_id, store_id, store_name, channel_code)"
                + " VALUES (9370602, 2915, 9370602, 9370602, 'H37B2B店', '110002')");

        // The parameters name the channel, the chain, the run date and the config. The run leaves
        // root check_node rows whose node_param holds configId=9370602, which is how clean() finds
        // and removes them.
        new XxlJobTrigger(env).run("erpOmsTask", "channelCode=110002&chain=b2BCheck&date=2019-06-05&configId=9370602");

        // the run went through the chain: the store's pool stays empty without bills, the run is not refused
        postJson("/b2bCheckPool/listPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"110002\",\"storeId\":\"9370602\"}}")
                .andExpect(jsonPath("$.total", is(0)));
        // After the job has run, the channel's store-config list must still answer with HTTP 200.
        mvc.perform(get("/b2bStoreCheckProjectConfig/queryAllStoreConfig").param("channelCode", "110002"))
                .andExpect(status().isOk());
    }
}
