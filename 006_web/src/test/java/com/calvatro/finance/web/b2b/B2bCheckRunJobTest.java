/*
 * Integration tests configure a B2B purchase check through the back-office save endpoints. They
 * then run the erpOmsTask job with the b2bAll chain for that config on the last day of a month and
 * inspect the bill, pool, snapshot and statistics tables with JdbcTemplate. Each test runs the
 * clean script, then loads b2b-run.sql, and runs the clean script again afterwards, so both tests
 * start from the same seeded orders and sale-out bills. The config id is generated by the save
 * endpoint and is read back through b2b_store_relation before it is passed to the job as configId.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.BEFORE_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A B2B purchase check configured through the back office (check project, store check-project
 * config with order flag and start date) and run by the B2B job (erpOmsTask, chain b2bAll) on a month end:
 * the completed OMS purchase orders of the store and the ERP sale-out bills of the flag become bills, the
 * bills are checked by purchase code into agreement (equal), processed (within the tolerance) and the pool
 * (amount mismatch, ERP only), and the month's snapshots and statistics are written.
 */
@ProgramTest
class B2bCheckRunJobTest {

    /**
     * Listed first in the before phase as well, so leftovers of an aborted run are removed before
     * the seed's fixed ids are inserted again.
     */
    private static final String CLEAN = "classpath:data/b2b/b2b-run-clean.sql";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private Environment env;

    private ResultActions postJson(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/b2b/b2b-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aConfiguredStoreIsCheckedIntoAgreementProcessedPoolAndSnapshots() throws Exception {
        // The config saved next refers to this project by purchaseProjectId, so the project is
        // saved first.
        postJson("/b2bCheckProject/save", "{\"id\":9370611,\"projectName\":\"H37B2B采购\",\"status\":1}");
        // The order flag H37B is the flag whose ERP sale-out bills the run turns into bills, as
        // the second test's extra header shows. The store list links store 9370611 to the new
        // config.
        postJson("/b2bStoreCheckProjectConfig/save", "{\"name\":\"H37B2B配置\",\"purchaseProjectId\":9370611,"
                + "\"purchaseProjectOrderFlags\":\"H37B\",\"channelCode\":\"110002\",\"status\":1,\"checkStartDate\":\"2019-06-01\","
                + "\"storeInfoList\":[{\"storeId\":9370611,\"storeName\":\"H37B2B店\"}]}")
                .andExpect(jsonPath("$.data", is(true)));
        // The query narrows on the channel as well as the store, since the relation row carries
        // both.
        Long configId = jdbc.queryForObject("SELECT config_id FROM b2b_store_relation WHERE store_id = 9370611 AND channel_code = '110002'", Long.class);
        assertThat(jdbc.queryForMap("SELECT purchase_project_id, status FROM b2b_store_check_project_config WHERE id = ?", configId))
                .containsEntry("purchase_project_id", 9370611L).containsEntry("status", 1);

        // The run date is a month end, so besides the bills and pools this run also writes the
        // month's snapshots and statistics checked further down.
        new XxlJobTrigger(env).run("erpOmsTask", "channelCode=110002&chain=b2bAll&date=2019-06-30&configId=" + configId);

        // bills: the three completed orders of the store (not the open one), the four ERP bills of the flag
        assertThat(jdbc.queryForList("SELECT out_order_code FROM b2b_oms_bill WHERE store_check_project_id = ? ORDER BY out_order_code",
                String.class, configId)).containsExactly("H37-PO-A", "H37-PO-B", "H37-PO-C");
        assertThat(jdbc.queryForList("SELECT platform_purchase_code FROM b2b_erp_bill WHERE store_check_project_id = ? ORDER BY bill_no",
                String.class, configId)).containsExactly("H37-PO-A", "H37-PO-B", "H37-PO-C", "H37-PO-D");
        // Every ERP bill of the config ends up with a pool code, whether it was agreed, processed
        // or left in the pool.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM b2b_erp_bill WHERE store_check_project_id = ? AND pool_code IS NULL",
                Integer.class, configId)).isZero();

        // The routing is by purchase code: A matches exactly and goes to agreement. C differs by
        // -0.01, within the tolerance, so it goes to processed with manual_processing_status 1. B,
        // with a diff of 10, and D stay in the pool.
        assertThat(jdbc.queryForList("SELECT platform_purchase_code FROM b2b_check_pool_agreement WHERE store_check_project_id = ?",
                String.class, configId)).containsExactly("H37-PO-A");
        Map<String, Object> processed = jdbc.queryForMap("SELECT platform_purchase_code, diff_check_amount, manual_processing_status"
                + " FROM b2b_check_pool_processed WHERE store_check_project_id = ?", configId);
        assertThat(processed).containsEntry("platform_purchase_code", "H37-PO-C").containsEntry("manual_processing_status", 1);
        assertThat((BigDecimal) processed.get("diff_check_amount")).isEqualByComparingTo("-0.01");
        List<Map<String, Object>> pool = jdbc.queryForList("SELECT platform_purchase_code, check_status, diff_check_amount FROM b2b_check_pool"
                + " WHERE store_check_project_id = ? ORDER BY platform_purchase_code", configId);
        assertThat(pool).extracting(r -> r.get("platform_purchase_code")).containsExactly("H37-PO-B", "H37-PO-D");
        // Ordered by purchase code, check_status 2 belongs to B, the amount mismatch, and 3
        // belongs to D, which has an ERP bill only.
        assertThat(pool).extracting(r -> r.get("check_status")).containsExactly(2, 3);
        assertThat((BigDecimal) pool.get(0).get("diff_check_amount")).isEqualByComparingTo("10");

        // month end: the snapshots and the month's statistics
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM b2b_check_snapshot WHERE store_check_project_id = ?", Integer.class, configId))
                .isGreaterThanOrEqualTo(2);
        // The figures fit together as follows. The ERP total 280, less A's agreed 100 and D's
        // ERP-only 30, leaves 150 for B and C. The OMS total 240.01, less A's 100 and B's 90,
        // leaves 50.01 for C. C's -0.01 diff then gives C an ERP amount of 50 and B one of 100,
        // which matches B's diff of 10. The dif_amount of 130 equals B's 100 plus D's 30.
        // check_bill_month is the first day of the run's month.
        Map<String, Object> stats = jdbc.queryForMap("SELECT current_erp_amount, current_oms_amount, agreement_erp_amount, not_match_erp_amount,"
                + " not_match_oms_amount, alone_erp_amount, dif_amount FROM b2b_check_snapshot_statistics WHERE store_check_project_id = ?"
                + " AND check_bill_month = '2019-06-01'", configId);
        assertThat((BigDecimal) stats.get("current_erp_amount")).isEqualByComparingTo("280");
        assertThat((BigDecimal) stats.get("current_oms_amount")).isEqualByComparingTo("240.01");
        assertThat((BigDecimal) stats.get("agreement_erp_amount")).isEqualByComparingTo("100");
        assertThat((BigDecimal) stats.get("not_match_oms_amount")).isEqualByComparingTo("90");
        assertThat((BigDecimal) stats.get("alone_erp_amount")).isEqualByComparingTo("30");
        assertThat((BigDecimal) stats.get("dif_amount")).isEqualByComparingTo("130");

        // A total of 2 counts exactly the two pool rows, B and D.
        postJson("/b2bCheckPool/listPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"110002\",\"storeCheckProjectId\":" + configId + "}}")
                .andExpect(jsonPath("$.total", is(2)));
        postJson("/b2bCheckPoolAgreement/listPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"channelCode\":\"110002\",\"storeCheckProjectId\":" + configId + "}}")
                .andExpect(jsonPath("$.data.pageData.data[0].platformPurchaseCode", is("H37-PO-A")));
    }

    @Test
    @Sql(scripts = {CLEAN, "classpath:data/b2b/b2b-run.sql"}, executionPhase = BEFORE_TEST_METHOD)
    @Sql(scripts = CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aSaleOutWithoutDetailLinesDoesNotStopTheOtherBillsOfItsBatch() throws Exception {
        // A sale-out header for purchase code H37-PO-F, carrying the config's order flag H37B, is
        // added without any detail lines before the config is saved and the job runs.
        jdbc.update("INSERT INTO b2b_erp_saleoutmt (id, company_id, billcode, billno, ruleid, dates, order_flag, kk_jdbillcode, taxamount,"
                + " businessname, update_time_db) VALUES (9370616, 2915, 'H37-ERP-F', 9370616, '1', '2019-06-30 08:00:00', 'H37B',"
                + " 'H37-PO-F', 20.00, 'H37客户', '2019-06-30 09:00:00')");
        postJson("/b2bCheckProject/save", "{\"id\":9370611,\"projectName\":\"H37B2B采购\",\"status\":1}");
        postJson("/b2bStoreCheckProjectConfig/save", "{\"name\":\"H37B2B配置\",\"purchaseProjectId\":9370611,"
                + "\"purchaseProjectOrderFlags\":\"H37B\",\"channelCode\":\"110002\",\"status\":1,\"checkStartDate\":\"2019-06-01\","
                + "\"storeInfoList\":[{\"storeId\":9370611,\"storeName\":\"H37B2B店\"}]}");
        Long configId = jdbc.queryForObject("SELECT config_id FROM b2b_store_relation WHERE store_id = 9370611 AND channel_code = '110002'", Long.class);

        new XxlJobTrigger(env).run("erpOmsTask", "channelCode=110002&chain=b2bAll&date=2019-06-30&configId=" + configId);

        // F appears alongside A to D, so the header without lines neither dropped out nor stopped
        // the other bills of its batch.
        assertThat(jdbc.queryForList("SELECT platform_purchase_code FROM b2b_erp_bill WHERE store_check_project_id = ? ORDER BY bill_no",
                String.class, configId)).containsExactly("H37-PO-A", "H37-PO-B", "H37-PO-C", "H37-PO-D", "H37-PO-F");
    }
}
