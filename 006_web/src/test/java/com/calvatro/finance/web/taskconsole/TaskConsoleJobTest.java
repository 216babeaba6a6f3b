/*
 * Integration tests that drive task-console endpoints through MockMvc and check the results with
 * direct SQL. A registered job handler and an HTTP push both write sync-log rows, which the list
 * endpoint returns. Chain-task logs are fetched by top node and then closed. A delete-data task is
 * recorded against a store seeded by the script. The class-level SQL script runs before each test,
 * and clean() removes fixture and written rows by the marker group name and the reserved id range,
 * so no test depends on another's leftovers.
 */
package com.calvatro.finance.web.taskconsole;

import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Task console: the DataX monitor (job handler and push endpoint) stores sync logs that the console lists,
 * chain-task logs are listed by top node and ended by hand, and delete-data tasks are recorded for a store
 * that has a store rule.
 */
@ProgramTest
@Sql("/data/taskconsole/taskconsole.sql")
class TaskConsoleJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        // Both sync-log writes in the first test use this group, so this one delete removes the
        // handler's row and the pushed row.
        jdbc.update("DELETE FROM sync_log WHERE group_name = 'H30G'");
        jdbc.update("DELETE FROM check_node WHERE id BETWEEN 9300001 AND 9300099");
        jdbc.update("DELETE FROM setting_store_rule WHERE id BETWEEN 9300001 AND 9300099");
        jdbc.update("DELETE FROM sys_config_log WHERE model = 'delete_data' AND ref_id = 9300001");
    }

    /**
     * Every endpoint here is posted with a JSON body and must answer 200. The body is decoded as
     * UTF-8 so that non-ASCII text in responses compares correctly.
     */
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void theDataxMonitorJobAndPushStoreSyncLogsThatTheConsoleLists() throws Exception {
        // The handler is taken from the executor's static registry and executed in this thread, so
        // no scheduler or RPC is involved. The parameter is a query-style string naming the group
        // and the job.
        ReturnT<String> result = XxlJobExecutor.loadJobHandler("dataxWebMonitorTask").execute("groupName=H30G&jobName=H30J1");
        assertThat(result.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sync_log WHERE group_name = 'H30G' AND job_name = 'H30J1'", Integer.class))
                .isEqualTo(1);

        call("/common/datax/monitor", "{\"groupName\":\"H30G\",\"jobName\":\"H30J2\"}");
        String page = call("/common/sync/log/list", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"groupName\":\"H30G\"}}");
        List<String> jobs = JsonPath.read(page, "$.data[*].jobName");
        // containsExactly also fixes the order: H30J2, which is written second, must be listed
        // before H30J1.
        assertThat(jobs).containsExactly("H30J2", "H30J1");
    }

    @Test
    void chainTaskLogsAreListedByTopNodeAndEndedByHand() throws Exception {
        String tops = call("/common/task/logs", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"platformCode\":\"H30P\"}}");
        List<Number> topIds = JsonPath.read(tops, "$.data[*].id");
        assertThat(topIds).extracting(Number::longValue).containsExactly(9300001L);

        // The detail and finish calls take the top node id in the path and send an empty body.
        String children = call("/common/task/logs/detail/9300001", "");
        List<String> nodes = JsonPath.read(children, "$.data[*].nodeCode");
        assertThat(nodes).containsExactlyInAnyOrder("pullFlow", "check");

        call("/common/task/logs/finish/9300001", "");
        // Ids 9300001–9300003 are the top node and the two children listed above. After finish,
        // every one of them must carry status 3 and the fixed remark.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT status, remark FROM check_node WHERE id BETWEEN 9300001 AND 9300003");
        assertThat(rows).allSatisfy(r -> {
            assertThat(r.get("status")).isEqualTo(3);
            assertThat(r.get("remark")).isEqualTo("手动结束");
        });
    }

    @Test
    void aDeleteDataTaskIsRecordedForAStoreWithARuleAndListed() throws Exception {
        String added = call("/common/delete/task/add", "{\"channelCode\":\"210008\",\"storeId\":9300001}");
        assertThat((Boolean) JsonPath.read(added, "$.data")).isTrue();
        // The row is read back by model and ref_id, the same key clean() deletes by. queryForMap
        // fails if there is no row or more than one.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sys_config_log WHERE model = 'delete_data' AND ref_id = 9300001");
        assertThat(row.get("sub_model")).isEqualTo("210008");
        assertThat(row.get("update_username")).isEqualTo("admin");

        String page = call("/common/delete/task", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"210008\",\"storeId\":9300001}}");
        assertThat((String) JsonPath.read(page, "$.data[0].storeName")).isEqualTo("H30 store");
        // A newly added task lists with status 0 and takes its store name from the fixture store.
        assertThat(((Number) JsonPath.read(page, "$.data[0].status")).intValue()).isZero();
    }
}
