/*
 * Runs the product settlement job twice through the job trigger, with two days of the same later
 * month, and checks the settlement table for the cycle both runs settle. It expects one live row
 * for the configured product and merchant and one soft-deleted row from the first run. Cleanup
 * runs before and after each test, so rows left by an earlier run cannot change either count.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The product settlement job (FinProductSettlementTask) settles the configured product and merchant
 * for the month before the given day; a second run of the same month voids the open settlement and makes a new one.
 */
@ProgramTest
class ProductSettlementJobTest {

    /**
     * Shared WHERE clause that every cleanup and query appends, so the test only reads and deletes
     * cycle_type 2 rows starting at that one instant and leaves other cycles in the tables alone.
     */
    private static final String CYCLE = " WHERE cycle_type = 2 AND cycle_start_time = '2019-02-01 00:00:00'";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    @BeforeEach
    @AfterEach
    void clean() {
        // Items are deleted first because their subquery finds them through the settlement codes
        // of the header rows that the next statement removes.
        jdbc.update("DELETE FROM fin_merchant_product_settlement_item WHERE settlement_code IN (SELECT settlement_code FROM fin_merchant_product_settlement"
                + CYCLE + ")");
        jdbc.update("DELETE FROM fin_merchant_product_settlement" + CYCLE);
    }

    @Test
    void aMonthIsSettledOnceForTheConfiguredProductAndMerchant() throws Exception {
        // Both parameters name days of the month after the settled cycle, so the second run meets
        // the settlement the first run left open.
        new XxlJobTrigger(env).run("FinProductSettlementTask", "{\"cycleType\":2,\"cycleStartTime\":\"2019-03-15\"}");
        new XxlJobTrigger(env).run("FinProductSettlementTask", "{\"cycleType\":2,\"cycleStartTime\":\"2019-03-20\"}");

        // queryForMap throws unless exactly one row matches, so this also asserts that only one
        // undeleted settlement exists for the cycle.
        Map<String, Object> row = jdbc.queryForMap("SELECT product_code, merchant_code, product_type, status, so_num, cycle_end_time,"
                + " settlement_code FROM fin_merchant_product_settlement" + CYCLE + " AND is_deleted = 0");
        assertThat(row.get("product_code")).isEqualTo("ATROPINE");
        assertThat(row.get("merchant_code")).isEqualTo("HDNEKQ");
        assertThat(row.get("status")).isEqualTo(0);
        assertThat(((Number) row.get("so_num")).longValue()).isZero();
        // A prefix match on the text form means a fractional-second suffix such as ".0" does not
        // matter; the end is the last second of the settled month.
        assertThat(String.valueOf(row.get("cycle_end_time"))).startsWith("2019-02-28 23:59:59");
        assertThat((String) row.get("settlement_code")).isNotBlank();
        // the settlement of the first run was voided (soft-deleted) by the second
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_merchant_product_settlement" + CYCLE + " AND is_deleted = 1", Integer.class))
                .isEqualTo(1);
    }
}
