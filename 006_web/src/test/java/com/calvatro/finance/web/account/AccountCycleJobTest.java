/*
 * Program tests that drive the running controllers through MockMvc and check results with a
 * JdbcTemplate on the same database. They cover generating, saving, listing and refusing merchant
 * account cycles, and the warehouse account log, list, paging and report endpoints. Each warehouse
 * test seeds rows with fixed ids inside try and deletes them in finally, and the cycle tables are
 * cleared by merchant around every test, so runs do not see one another's rows.
 */
package com.calvatro.finance.web.account;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Merchant account cycles: the back office generates a year of periods for a merchant, saves them as the
 * merchant's cycle configuration and reads them back; a second configuration for the merchant is refused.
 */
@ProgramTest
class AccountCycleJobTest {

    /**
     * Stored as merchant_id in both cycle tables and used by clean() to delete them, so no other
     * data in the test database may use this merchant id.
     */
    private static final long MERCHANT = 9131801L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs both before and after each test, so rows left by a failed run are gone before the next
     * one starts. Detail rows are deleted before the configurations they point to through
     * cycle_config_id.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM account_cycle_detail WHERE merchant_id = ?", MERCHANT);
        jdbc.update("DELETE FROM account_cycle_config WHERE merchant_id = ?", MERCHANT);
    }

    /**
     * Posts a generate request, requires HTTP 200 and a code of the string "0", and returns the
     * data array. That array is both checked and fed back into add.
     */
    private JSONArray generate(String body) throws Exception {
        String json = mvc.perform(post("/accountCycleConfig/generate").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andReturn().getResponse().getContentAsString();
        return JSON.parseObject(json).getJSONArray("data");
    }

    @Test
    void generatesSavesAndListsTheCyclesOfAMerchant() throws Exception {
        // cycleType 1 for 2024 yields 12 periods numbered from 1 in order, so index 1 holds period
        // 2.
        JSONArray periods = generate("{\"cycleType\":1,\"year\":2024,\"merchantId\":" + MERCHANT + "}");
        assertThat(periods).hasSize(12);
        assertThat(periods.getJSONObject(1).getInteger("period")).isEqualTo(2);

        // a 25th-day cut: the first period ends on the 25th, 13 periods when the cut lies after the start day
        JSONArray cut = generate("{\"cycleType\":2,\"year\":2024,\"endDay\":25,\"startDate\":\"2024-01-01\",\"merchantId\":" + MERCHANT + "}");
        // The same year with a cut on day 25 starting 2024-01-01 yields 13 periods instead of 12.
        assertThat(cut).hasSize(13);

        // The add body reuses the generated cycleType 1 periods as its list, so the save stores
        // exactly what generate returned.
        JSONObject add = new JSONObject();
        add.put("merchantId", MERCHANT);
        add.put("merchantName", "h31 merchant");
        add.put("cycleType", 1);
        add.put("list", periods);
        mvc.perform(post("/accountCycleConfig/add").contentType(MediaType.APPLICATION_JSON).content(add.toJSONString()))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));

        // The configuration id is read from the table, because the add response is only checked
        // for its code.
        Long configId = jdbc.queryForObject("SELECT id FROM account_cycle_config WHERE merchant_id = ?", Long.class, MERCHANT);
        // All 12 saved periods must be detail rows of that configuration and still open, with
        // is_closed at 0.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM account_cycle_detail WHERE cycle_config_id = ? AND is_closed = 0",
                Integer.class, configId)).isEqualTo(12);

        // Listing by cycleConfigId returns the 12 saved periods in order. Period 1 ends on day
        // "31", a string, which matches January.
        mvc.perform(post("/accountCycleConfig/list").contentType(MediaType.APPLICATION_JSON)
                .content("{\"filters\":{\"cycleConfigId\":" + configId + "}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.length()").value(12))
                .andExpect(jsonPath("$.data[0].period").value(1))
                .andExpect(jsonPath("$.data[0].endDay").value("31"));

        // get by id and listPage filtered by merchant must both find the configuration just saved.
        mvc.perform(get("/accountCycleConfig/get").param("id", String.valueOf(configId)))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.merchantId").value(MERCHANT));
        mvc.perform(post("/accountCycleConfig/listPage").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"limit\":10,\"filters\":{\"merchantId\":" + MERCHANT + "}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data[0].id").value(configId));

        // one configuration per merchant
        mvc.perform(post("/accountCycleConfig/add").contentType(MediaType.APPLICATION_JSON).content(add.toJSONString()))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("每个商家只允许存在一个账期配置"));
        // After the refused second add, one row remains, so the refusal happens before anything is
        // inserted.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM account_cycle_config WHERE merchant_id = ?", Integer.class, MERCHANT))
                .isEqualTo(1);
    }

    @Test
    void aCutDayPastTheEndOfTheStartMonthEndsTheFirstPeriodInTheNextMonth() throws Exception {
        // Worked example: February 2023 has 28 days, so a day-30 cut starting 2023-02-28 cannot
        // fall in February. The first period ends on 2023-03-30, and 12 periods result. startsWith
        // allows a time part after the date.
        JSONArray periods = generate("{\"cycleType\":2,\"year\":2023,\"endDay\":30,\"startDate\":\"2023-02-28\",\"merchantId\":" + MERCHANT + "}");
        assertThat(periods).hasSize(12);
        assertThat(periods.getJSONObject(0).getString("endDate")).startsWith("2023-03-30");
    }

    @Test
    void theWarehouseAccountLogListShowsTheEntriesOfAWarehouse() throws Exception {
        // Seeds one log row of company 2915 for warehouse 9131801 with an amount of 100. The
        // finally block deletes it even when an assertion fails.
        jdbc.update("INSERT INTO cap_warehouse_account_log (id, company_id, is_deleted, warehouse_id, warehouse_code, warehouse_name, account_id,"
                + " currency_code, business_type, operation_amount, source_order_code, trans_time, create_time) VALUES (9131801, 2915, 0,"
                + " 9131801, 'H31-W1', 'h31 warehouse', 9131801, 'CNY', 1, 100, 'H31-WO-1', NOW(), NOW())");
        try {
            // The request pages with currentPage and itemsPerPage. The amount stored as 100 comes
            // back in JSON as 100.0.
            mvc.perform(post("/warehouseAccountController/queryAccountLogList").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"currentPage\":1,\"itemsPerPage\":10,\"warehouseId\":9131801}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                    .andExpect(jsonPath("$.data.listObj[0].warehouseCode").value("H31-W1"))
                    .andExpect(jsonPath("$.data.listObj[0].operationAmount").value(100.0))
                    .andExpect(jsonPath("$.data.listObj[0].sourceOrderCode").value("H31-WO-1"));
        } finally {
            jdbc.update("DELETE FROM cap_warehouse_account_log WHERE id = 9131801");
        }
    }

    /**
     * Two accounts of company 2915 share the warehouse name "H6 warehouse". H6-W1 holds 120.5 with
     * 20 frozen, and H6-W2 holds 80 with nothing frozen.
     */
    private void twoWarehouseAccounts() {
        jdbc.update("INSERT INTO cap_warehouse_account (id, company_id, warehouse_id, account_type, currency_code, amount, frozen_amount, status,"
                + " warehouse_code, warehouse_name) VALUES (9131811, 2915, 9131811, 1, 'CNY', 120.5, 20, 1, 'H6-W1', 'H6 warehouse'),"
                + " (9131812, 2915, 9131812, 1, 'CNY', 80, 0, 1, 'H6-W2', 'H6 warehouse')");
    }

    @Test
    void theWarehouseAccountListPagesAsAsked() throws Exception {
        twoWarehouseAccounts();
        try {
            // With itemsPerPage 1, pages 1 and 2 each hold one row while total stays 2. Page n
            // must hold H6-Wn, so the test relies on the list returning H6-W1 before H6-W2.
            for (int page = 1; page <= 2; page++) {
                mvc.perform(post("/warehouseAccountController/queryAccountList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":" + page + ",\"itemsPerPage\":1,\"warehouseName\":\"H6 warehouse\"}"))
                        .andExpect(jsonPath("$.data.total").value(2))
                        .andExpect(jsonPath("$.data.listObj.length()").value(1))
                        .andExpect(jsonPath("$.data.listObj[0].warehouseCode").value("H6-W" + page));
            }
        } finally {
            jdbc.update("DELETE FROM cap_warehouse_account WHERE id IN (9131811, 9131812)");
        }
    }

    @Test
    void theWarehouseReportListsOnlyTheSignedInCompanysAccounts() throws Exception {
        // Seeds an account of company 2916, which differs from the 2915 used by the other tests.
        jdbc.update("INSERT INTO cap_warehouse_account (id, company_id, warehouse_id, account_type, currency_code, amount, frozen_amount, status,"
                + " warehouse_code, warehouse_name) VALUES (9131813, 2916, 9131813, 1, 'CNY', 10, 0, 1, 'H7-W3', 'H7 other company')");
        try {
            // The request names no company, so the report must filter by the signed-in company.
            // The JSONPath filter over warehouseCode has to match nothing.
            mvc.perform(post("/warehouseAccountController/queryAccountReportList").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"currentPage\":1,\"itemsPerPage\":100}"))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.listObj[?(@.warehouseCode == 'H7-W3')]").isEmpty());
        } finally {
            jdbc.update("DELETE FROM cap_warehouse_account WHERE id = 9131813");
        }
    }

    @Test
    void theWarehouseAccountsAndTheirReportAnswerTheirColumns() throws Exception {
        twoWarehouseAccounts();
        try {
            // Filtering by warehouseCode returns H6-W1. Its availableBalance is amount minus
            // frozen amount: 120.5 − 20 = 100.5.
            mvc.perform(post("/warehouseAccountController/queryAccountList").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"currentPage\":1,\"itemsPerPage\":10,\"warehouseCode\":\"H6-W1\"}"))
                    .andExpect(jsonPath("$.data.listObj[0].id").value(9131811))
                    .andExpect(jsonPath("$.data.listObj[0].amount").value(120.5))
                    .andExpect(jsonPath("$.data.listObj[0].frozenAmount").value(20.0))
                    .andExpect(jsonPath("$.data.listObj[0].availableBalance").value(100.5))
                    .andExpect(jsonPath("$.data.listObj[0].status").value(1));
            // With 100 rows per page, the report of the signed-in company must contain no null
            // rows and must include both H6 accounts. Together with the previous test, this shows
            // that company 2915 is the signed-in one.
            String report = mvc.perform(post("/warehouseAccountController/queryAccountReportList").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"currentPage\":1,\"itemsPerPage\":100}")).andReturn().getResponse().getContentAsString();
            JSONArray rows = JSON.parseObject(report).getJSONObject("data").getJSONArray("listObj");
            assertThat(rows).doesNotContainNull();
            assertThat(rows.stream().map(r -> ((JSONObject) r).getString("warehouseCode"))).contains("H6-W1", "H6-W2");
            // Reading the report by id 9131812 must return the H6-W2 account.
            mvc.perform(post("/warehouseAccountController/queryAccountReportById").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"id\":9131812}")).andExpect(jsonPath("$.data.warehouseCode").value("H6-W2"));
        } finally {
            jdbc.update("DELETE FROM cap_warehouse_account WHERE id IN (9131811, 9131812)");
        }
    }
}
