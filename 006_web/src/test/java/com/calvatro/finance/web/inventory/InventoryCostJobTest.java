/*
 * Checks, against the database and the HTTP endpoints, the month-end weighted-average costing job
 * and the endpoints that store each merchant's costing method. Each test first saves a method
 * through the config endpoint, then runs InventoryMonthlyCostAccountingTask (or
 * BatchInventoryDealTask for returns) directly and reads the cost, month, current, cycle and log
 * tables with JdbcTemplate. Seed rows come from the first @Sql script and are removed after every
 * test by the second, so rows a test inserts itself use ids and codes that the clean script can
 * find. The job is passed an empty parameter string each time.
 */
package com.calvatro.finance.web.inventory;

import com.calvatro.finance.process.task.inventory.BatchInventoryDealTask;
import com.calvatro.finance.process.task.inventory.InventoryMonthlyCostAccountingTask;
import com.calvatro.finance.web.support.ProgramTest;
import com.xxl.job.core.biz.model.ReturnT;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A merchant set to month-end weighted average costing (through the config endpoints) gets its open
 * cycle closed by the month-end job: one weighted unit cost for the month, outbound records valued with it,
 * a month row, a current row and a run log.
 */
@ProgramTest
@Sql("/data/inventory/monthly-cost.sql")
@Sql(scripts = "/data/inventory/monthly-cost-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class InventoryCostJobTest {

    /**
     * The month-end job, called in-process so its ReturnT answer can be checked.
     */
    @Autowired
    private InventoryMonthlyCostAccountingTask task;

    /**
     * The per-window stock-movement job, which turns warehouse log rows in a time range into cost
     * rows.
     */
    @Autowired
    private BatchInventoryDealTask dealTask;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    /**
     * Saves a costing method for a merchant through the add endpoint and requires code "0". The
     * body is built by string concatenation, so the remark must not contain quotes or backslashes.
     */
    private void saveConfig(long merchantId, int method, String remark) throws Exception {
        mvc.perform(post("/finMerchantCostAccountingConfig/add").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"merchantId\":" + merchantId + ",\"merchantCode\":\"H33-M\",\"merchantName\":\"Merchant H33\","
                                + "\"costAccountingMethod\":" + method + ",\"remark\":\"" + remark + "\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("0"));
    }

    @Test
    void monthEndClosesTheCycleWithTheMonthsWeightedCost() throws Exception {
        // Saving twice for the same merchant must leave one config row holding the second call's
        // values, so add behaves as an insert-or-replace per merchant.
        saveConfig(932001L, 2, "first");
        saveConfig(932001L, 3, "second");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_merchant_cost_accounting_config WHERE merchant_id = 932001", Integer.class))
                .isEqualTo(1);
        mvc.perform(post("/finMerchantCostAccountingConfig/getInfo").contentType(MediaType.APPLICATION_JSON).content("{\"merchantId\":932001}"))
                .andExpect(jsonPath("$.data.costAccountingMethod").value(3))
                .andExpect(jsonPath("$.data.remark").value("second"));

        // The job runs with method 3 in force, the month-end weighted average according to the
        // later test's wording.
        ReturnT<String> answer = task.execute("");

        // Worked trace of the seed data: the month brings 10 units worth 100 and 30 worth 500, so
        // the unit cost is 600 / 40 = 15. Selling 20 gives 20 × 15 = 300 and leaves 40 − 20 = 20
        // units worth 20 × 15 = 300.
        assertThat(answer.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // (100 + 500) / (10 + 30) = 15 a unit: the 20 sold cost 300
        Map<String, Object> out = jdbc.queryForMap("SELECT * FROM fin_inventory_mwa_cost WHERE id = 9320013");
        // Row 9320013 is the outbound record, which is revalued with the month's unit cost.
        assertThat((BigDecimal) out.get("out_cost_without_tax_unit_bc_amt")).isEqualByComparingTo("15");
        assertThat((BigDecimal) out.get("out_without_tax_bc_amt")).isEqualByComparingTo("300");
        assertThat((BigDecimal) out.get("end_num")).isEqualByComparingTo("20");
        assertThat((BigDecimal) out.get("end_without_tax_bc_amt")).isEqualByComparingTo("300");
        // The month row keeps the month's totals: 40 in, 300 out, 20 left at 15 a unit.
        Map<String, Object> month = jdbc.queryForMap("SELECT * FROM fin_inventory_monthly_wa_cost WHERE merchant_id = 932001 AND month = '2020-03'");
        assertThat((BigDecimal) month.get("in_num")).isEqualByComparingTo("40");
        assertThat((BigDecimal) month.get("out_without_tax_bc_amt")).isEqualByComparingTo("300");
        assertThat((BigDecimal) month.get("end_num")).isEqualByComparingTo("20");
        assertThat((BigDecimal) month.get("end_cost_without_tax_unit_bc_amt")).isEqualByComparingTo("15");
        // The current row carries the closing stock forward, stamped with the closed period.
        Map<String, Object> current = jdbc.queryForMap("SELECT * FROM fin_inventory_mwa_current WHERE merchant_id = 932001");
        assertThat((BigDecimal) current.get("current_num")).isEqualByComparingTo("20");
        assertThat((BigDecimal) current.get("current_without_tax_bc_amt")).isEqualByComparingTo("300");
        assertThat(current.get("accounting_period")).isEqualTo("2020-03");
        // The job also marks the accounting cycle row as closed (1).
        assertThat(jdbc.queryForObject("SELECT is_closed FROM account_cycle_detail WHERE id = 9320001", Integer.class)).isEqualTo(1);

        // The run leaves exactly one log entry for the merchant and month, with status 2 after a
        // successful run.
        mvc.perform(post("/finInventoryMonthlyLog/listPage").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"page\":1,\"limit\":10,\"filters\":{\"merchantId\":932001}}"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].month").value("2020-03"))
                .andExpect(jsonPath("$.data[0].status").value(2));
    }

    @Test
    void aProductCarriedFromLastMonthOpensWithItsClosingAndAnAmountAdjustmentFirstKeepsTheQuantity() throws Exception {
        // A product with no inbound quantity in March must open from February's closing month row
        // rather than from zero.
        saveConfig(932001L, 3, "monthly");
        // product 932102 closed February with 10 units worth 100; in March its value grows by 20, then 4 go out
        jdbc.update("INSERT INTO fin_inventory_monthly_wa_cost (id, company_id, merchant_id, warehouse_id, mp_id, month, end_num,"
                + " end_without_tax_bc_amt, end_cost_without_tax_unit_bc_amt) VALUES (9320031, 2915, 932001, 932201, 932102, '2020-02', 10, 100, 10)");
        // The SAA row changes only the value (in_num 0, amount 20). The SDO row ships 4 units
        // three days later, and create_time fixes that order.
        jdbc.update("INSERT INTO fin_inventory_mwa_cost (id, company_id, create_time, merchant_id, warehouse_id, mp_id, accounting_period,"
                + " business_code, in_num, in_without_tax_bc_amt, out_num) VALUES"
                + " (9320032, 2915, '2020-03-03 10:00:00', 932001, 932201, 932102, '2020-03', 'SAA', 0, 20, 0),"
                + " (9320033, 2915, '2020-03-10 10:00:00', 932001, 932201, 932102, '2020-03', 'SDO', 0, 0, 4)");

        // Expected end quantities after the run: 10 after the SAA row and 6 after the SDO row,
        // because the adjustment leaves the quantity unchanged.
        task.execute("");

        // (100 + 20) / 10 = 12 a unit: the 4 sold cost 48, leaving 6 worth 72
        assertThat(jdbc.queryForList("SELECT end_num FROM fin_inventory_mwa_cost WHERE mp_id = 932102 ORDER BY id", BigDecimal.class))
                .usingElementComparator(BigDecimal::compareTo).containsExactly(new BigDecimal("10"), new BigDecimal("6"));
        // Closing for March: 10 − 4 = 6 units and 120 − 48 = 72 in value, still 12 a unit.
        Map<String, Object> month = jdbc.queryForMap("SELECT * FROM fin_inventory_monthly_wa_cost WHERE mp_id = 932102 AND month = '2020-03'");
        assertThat((BigDecimal) month.get("end_num")).isEqualByComparingTo("6");
        assertThat((BigDecimal) month.get("end_without_tax_bc_amt")).isEqualByComparingTo("72");
    }

    @Test
    void aReturnOfAnOrderShippedLastMonthIsBookedAtThatShipmentsOutCost() throws Exception {
        // A return is valued from the original shipment's cost row, found through the
        // fin_so_return row that links return code H33-RI-M to order H33-SO-0.
        saveConfig(932001L, 3, "monthly");
        jdbc.update("INSERT INTO fin_so_return (id, company_id, is_deleted, return_code, order_code) VALUES (9320051, 2915, 0, 'H33-RI-M', 'H33-SO-0')");
        // February's shipment of order H33-SO-0: 4 units out at 12, worth 48.
        jdbc.update("INSERT INTO fin_inventory_mwa_cost (id, company_id, merchant_id, warehouse_id, mp_id, accounting_period, bill_code, business_code,"
                + " create_src_type, out_num, out_cost_without_tax_unit_bc_amt, out_without_tax_bc_amt) VALUES"
                + " (9320052, 2915, 932001, 932201, 932101, '2020-02', 'H33-SO-0', 'SDO', 1, 4, 12, 48)");
        // The inbound warehouse log row for the return, with bill type RI, 2 units, dated March 12
        // and carrying the return code as bill_code.
        jdbc.update("INSERT INTO fin_warehouse_inventory_log (id, company_id, create_time, merchant_id, merchant_product_id, warehouse_id, bill_code,"
                + " bill_type, process_type, stock_num) VALUES (9320053, 2915, '2020-03-12 10:00:00', 932001, 932101, 932201, 'H33-RI-M', 'RI', 4, 2)");

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The window covers all of March 12, so it picks up log row 9320053 and none outside that
        // day.
        dealTask.batchInventoryDeal(f.parse("2020-03-12 00:00:00"), f.parse("2020-03-12 23:59:59"));

        // 2 back at February's 12 a unit: a negative out of -2 worth -24
        Map<String, Object> back = jdbc.queryForMap("SELECT * FROM fin_inventory_mwa_cost WHERE warehouse_inventory_log_id = 9320053");
        // The return is booked as a negative outbound (−2 × 12 = −24) rather than as an inbound,
        // so the month's outbound totals net it off.
        assertThat((BigDecimal) back.get("out_num")).isEqualByComparingTo("-2");
        assertThat((BigDecimal) back.get("out_without_tax_bc_amt")).isEqualByComparingTo("-24");
    }

    @Test
    void aWarehouseWithAFullPageOfProductsToCarryOverCarriesEachOnce() throws Exception {
        // Stresses the carry-over paging: 5000 February month rows for one warehouse.
        saveConfig(932001L, 3, "monthly");
        // warehouse 932201 (which moved in March) closed February with 5000 other products, one full carry-over page
        jdbc.update("INSERT INTO fin_inventory_monthly_wa_cost (id, company_id, merchant_id, warehouse_id, mp_id, month, end_num,"
                + " end_without_tax_bc_amt) SELECT 93200000 + seq, 2915, 932001, 932201, 93200000 + seq, '2020-02', 1, 1 FROM seq_1_to_5000");

        // The 20-second preemptive timeout fails the test if paging keeps fetching the same page
        // and never ends, instead of letting it hang.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> task.execute(""));

        // Exactly 5000 March rows for these products means every carried product was written once,
        // with none dropped and none duplicated.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_inventory_monthly_wa_cost WHERE merchant_id = 932001 AND month = '2020-03'"
                + " AND mp_id > 93200000", Integer.class)).isEqualTo(5000);
    }

    @Test
    void aFailedPreviousMonthOrAnotherMethodKeepsTheCycleOpen() throws Exception {
        // Merchant 932002 comes from the seed script with a cycle row 9320002 and monthly log
        // 9320003, which hold the month back.
        saveConfig(932002L, 3, "blocked");

        task.execute("");

        // When the month is blocked, the cycle stays open and neither month rows nor a March log
        // row are written.
        assertThat(jdbc.queryForObject("SELECT is_closed FROM account_cycle_detail WHERE id = 9320002", Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_inventory_monthly_wa_cost WHERE merchant_id = 932002", Integer.class)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_inventory_monthly_log WHERE merchant_id = 932002 AND month = '2020-03'", Integer.class))
                .isZero();

        // the same merchant on moving weighted average is not closed month by month either
        jdbc.update("DELETE FROM fin_inventory_monthly_log WHERE id = 9320003");
        // The blocking log row is deleted first, so on this second run only the costing method (2)
        // can keep the cycle open.
        saveConfig(932002L, 2, "moving");
        task.execute("");
        assertThat(jdbc.queryForObject("SELECT is_closed FROM account_cycle_detail WHERE id = 9320002", Integer.class)).isZero();
    }

    @Test
    void theConfigEndpointsNameTheMissingFieldAndFindTheMerchantsInventoryLog() throws Exception {
        // getInfo requires merchantId; a missing field gives code "-1" and a message that names
        // it, not an HTTP error.
        mvc.perform(post("/finMerchantCostAccountingConfig/getInfo").contentType(MediaType.APPLICATION_JSON).content("{\"merchantCode\":\"H33-M\"}"))
                .andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("merchantId不能为空"));
        // update requires the config's id, and merchantId alone is not enough. The count check
        // below proves the refused call wrote nothing.
        mvc.perform(post("/finMerchantCostAccountingConfig/update").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"merchantId\":932001,\"costAccountingMethod\":3}"))
                .andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("id不能为空"));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_merchant_cost_accounting_config WHERE merchant_id = 932001", Integer.class)).isZero();

        // With no inventory log for the merchant, the call succeeds with no data at all.
        mvc.perform(post("/finMerchantCostAccountingConfig/getInventoryLogId").contentType(MediaType.APPLICATION_JSON).content("{\"merchantId\":932001}"))
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data").doesNotExist());
        jdbc.update("INSERT INTO fin_warehouse_inventory_log (id, company_id, merchant_id, bill_code, bill_type) VALUES (9320021, 2915, 932001, 'H33-X', 'POI')");
        // Once a log row exists for the merchant, its id comes back as data.
        mvc.perform(post("/finMerchantCostAccountingConfig/getInventoryLogId").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"id\":1,\"merchantId\":932001}"))
                .andExpect(jsonPath("$.data").value(9320021));
    }

    /**
     * Reads the cost listing, the per-product summary page and the overall summary for 3–31 March
     * over the seed rows.
     */
    @Test
    void theCostPagesKeepToTheTradeDaysAndTheSummaryOpensWithWhatCameBefore() throws Exception {
        // the job stamps each cost row with the time of its stock movement
        jdbc.update("UPDATE fin_inventory_mwa_cost SET trade_time = create_time WHERE merchant_id = 932001");
        // Dates are plain yyyy-MM-dd strings; the end date must still include rows on 31 March.
        String query = "{\"page\":1,\"limit\":10,\"filters\":{\"merchantId\":932001,"
                + "\"tradeTimeStart\":\"2020-03-03\",\"tradeTimeEnd\":\"2020-03-31\"}}";
        // Only the two rows inside the range are listed, H33-PO-2 first.
        mvc.perform(post("/finInventoryMwaCostController/listFinInventoryMwaCostPage").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.data[0].billCode").value("H33-PO-2"));
        // Summary arithmetic: 10 units worth 100 moved before 3 March and become the opening, then
        // 30 in and 20 out give 10 + 30 − 20 = 20 at the end.
        mvc.perform(post("/finInventoryMwaCostController/listSummaryFinInventoryMwaCostPage").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].mpCode").value("H33-P1"))
                .andExpect(jsonPath("$.data[0].openNum").value(10.0))
                .andExpect(jsonPath("$.data[0].openWithoutTaxBcAmt").value(100.0))
                .andExpect(jsonPath("$.data[0].inNum").value(30.0))
                .andExpect(jsonPath("$.data[0].outNum").value(20.0))
                .andExpect(jsonPath("$.data[0].endNum").value(20.0));
        // The overall summary gives the same opening and end quantities and sums the inbound value
        // in range, 500.
        mvc.perform(post("/finInventoryMwaCostController/querySummary").contentType(MediaType.APPLICATION_JSON).content(query))
                .andExpect(jsonPath("$.data.openNum").value(10.0))
                .andExpect(jsonPath("$.data.inWithoutTaxBcAmt").value(500.0))
                .andExpect(jsonPath("$.data.endNum").value(20.0));
    }
}
