/*
 * Drives the batch inventory task directly and through the inventory batch endpoints, against
 * batches, purchase lines and other fixtures from a seed script that a clean script removes after
 * each test. Each test inserts warehouse inventory logs with the log helper and runs the task for
 * their day. It then checks the log's status and message, the closing quantity and amounts of the
 * batches, and the batch logs written. The page and export tests also read the batch logs back
 * over MockMvc, and the exports are parsed from the returned xlsx bytes.
 */
package com.calvatro.finance.web.inventory;

import com.calvatro.finance.process.task.inventory.BatchInventoryDealTask;
import com.calvatro.finance.web.support.ProgramTest;
import com.xxl.job.core.biz.model.ReturnT;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The batch (FIFO) inventory job turns warehouse inventory logs into batches and batch logs; a purchase
 * return takes the receipt's own batch first, then the oldest other batches; a log it cannot cost gets
 * status -1 and the reason; the batch log exports (movements, and one collect row per batch) carry their columns.
 */
@ProgramTest
@Sql("/data/inventory/batch-inventory.sql")
@Sql(scripts = "/data/inventory/batch-inventory-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class BatchInventoryJobTest {

    /**
     * The task bean is called directly, both through its scheduled execute and through its ranged
     * method, without any job scheduler.
     */
    @Autowired
    private BatchInventoryDealTask task;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MockMvc mvc;

    /**
     * createTime is spliced into the SQL as an expression, so callers pass a quoted literal or an
     * expression such as NOW() - INTERVAL 1 HOUR. process_type is 4 for POI bills and 5 for every
     * other bill type. num goes through BigDecimal so the stock quantity keeps its exact value and
     * sign.
     */
    private void log(long id, String billType, String billCode, long mpId, String num, String createTime) {
        jdbc.update("INSERT INTO fin_warehouse_inventory_log (id, company_id, create_time, merchant_id, merchant_product_id, warehouse_id,"
                + " warehouse_code, bill_code, bill_type, process_type, stock_num) VALUES (?, 2915, " + createTime + ", 933001, ?, 933201,"
                + " 'H33-WH', ?, ?, ?, ?)", id, mpId, billCode, billType, "POI".equals(billType) ? 4 : 5, new BigDecimal(num));
    }

    private Map<String, Object> logRow(long id) {
        // Reads the status the task writes on a warehouse log (the tests expect 1 after success
        // and -1 after failure) together with its error message.
        return jdbc.queryForMap("SELECT batch_inventory_ceate_status, batch_inventory_error_msg FROM fin_warehouse_inventory_log WHERE id = ?", id);
    }

    /**
     * Closing quantity of one batch row; the tests compare it with isEqualByComparingTo, so scale
     * differences such as 1 vs 1.00 do not matter.
     */
    private BigDecimal endNum(long batchId) {
        return jdbc.queryForObject("SELECT end_num FROM fin_batch_inventory WHERE id = ?", BigDecimal.class, batchId);
    }

    /**
     * Processes one calendar day from its first to its last second in the JVM's default time zone,
     * so logs stamped at fixed past dates can be processed.
     */
    private void runOn(String day) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        task.batchInventoryDeal(f.parse(day + " 00:00:00"), f.parse(day + " 23:59:59"));
    }

    @Test
    void theScheduledRunTurnsAPurchaseReceiptIntoABatch() throws Exception {
        log(9330101L, "POI", "H33-R1", 933101L, "10", "NOW() - INTERVAL 1 HOUR");

        // With an empty parameter execute picks its own time window, which must include a log
        // stamped an hour ago for this test to pass.
        ReturnT<String> answer = task.execute("");

        assertThat(answer.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(logRow(9330101L).get("batch_inventory_ceate_status")).isEqualTo(1);
        // The row with flag 2 is the one tied to the warehouse log; the flag 1 row sharing its
        // batch number must show the same closing quantity of 10.
        Map<String, Object> batch = jdbc.queryForMap("SELECT * FROM fin_batch_inventory WHERE warehouse_inventory_log_id = 9330101 AND inventory_sum_flag = 2");
        assertThat((BigDecimal) batch.get("end_num")).isEqualByComparingTo("10");
        // 10 units at 100 without tax and 13 tax: 10 per unit, with tax at 13 / 100 = 13% of the
        // net amount.
        assertThat((BigDecimal) batch.get("end_without_tax_bc_amt")).isEqualByComparingTo("100");
        assertThat((BigDecimal) batch.get("end_tax_bc_amt")).isEqualByComparingTo("13");
        assertThat(batch.get("supplier_code")).isEqualTo("H33-S1");
        assertThat(jdbc.queryForObject("SELECT end_num FROM fin_batch_inventory WHERE inventory_sum_flag = 1 AND batch_inventory_no = ?",
                BigDecimal.class, batch.get("batch_inventory_no"))).isEqualByComparingTo("10");
        Map<String, Object> batchLog = jdbc.queryForMap("SELECT * FROM fin_batch_inventory_log WHERE warehouse_inventory_log_id = 9330101");
        // The batch log stores the bill type as PO where the warehouse log had POI; turnover_type
        // 1 is the inbound direction here, 2 outbound in the later tests.
        assertThat(batchLog.get("turnover_type")).isEqualTo(1);
        assertThat((BigDecimal) batchLog.get("change_num")).isEqualByComparingTo("10");
        assertThat(batchLog.get("bill_type")).isEqualTo("PO");
    }

    @Test
    void aPurchaseReturnTakesTheReceiptBatchFirstThenTheOldestOtherBatch() throws Exception {
        log(9330102L, "PORO", "H33-RT1", 933102L, "-6", "'2020-01-10 10:00:00'");

        runOn("2020-01-10");

        assertThat(logRow(9330102L).get("batch_inventory_ceate_status")).isEqualTo(1);
        // Of the 6 returned, receipt batch 9330011 gives all 3 it held and the oldest other batch,
        // 9330012, gives 3 of its 4, leaving 1. Batch 9330013 keeps its 5.
        assertThat(endNum(9330011L)).isEqualByComparingTo("0");
        assertThat(endNum(9330012L)).isEqualByComparingTo("1");
        assertThat(endNum(9330013L)).isEqualByComparingTo("5");
        // the summary row of the batch follows its warehouse row
        assertThat(endNum(9330015L)).isEqualByComparingTo("1");
        // Batch OLD costs 20 per unit without tax: its 3 units out are -60, and the 1 left is
        // worth 20.
        assertThat(jdbc.queryForObject("SELECT end_without_tax_bc_amt FROM fin_batch_inventory WHERE id = 9330012",
                BigDecimal.class)).isEqualByComparingTo("20");
        List<Map<String, Object>> out = jdbc.queryForList("SELECT batch_inventory_no, change_num, change_without_tax_bc_amt FROM fin_batch_inventory_log"
                + " WHERE warehouse_inventory_log_id = 9330102 AND turnover_type = 2 ORDER BY batch_inventory_no");
        // Ordered by batch number, not by the order the task consumed the batches in.
        assertThat(out).extracting(r -> r.get("batch_inventory_no")).containsExactly("H33-B-OLD", "H33-B-R2");
        assertThat((BigDecimal) out.get(0).get("change_num")).isEqualByComparingTo("-3");
        assertThat((BigDecimal) out.get(0).get("change_without_tax_bc_amt")).isEqualByComparingTo("-60");
        assertThat((BigDecimal) out.get(1).get("change_num")).isEqualByComparingTo("-3");
    }

    @Test
    void aReturnLargerThanAllBatchesFailsWithStatusMinusOneAndTouchesNoBatch() throws Exception {
        // 20 is more than the batches can supply, so nothing is taken in part: both batches keep
        // their starting 3 and 4, and no batch log is written.
        log(9330103L, "PORO", "H33-RT1", 933102L, "-20", "'2020-01-11 10:00:00'");

        runOn("2020-01-11");

        Map<String, Object> row = logRow(9330103L);
        assertThat(row.get("batch_inventory_ceate_status")).isEqualTo(-1);
        assertThat(row.get("batch_inventory_error_msg")).isEqualTo("批次库存不足，无法采购退货");
        assertThat(endNum(9330011L)).isEqualByComparingTo("3");
        assertThat(endNum(9330012L)).isEqualByComparingTo("4");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_batch_inventory_log WHERE warehouse_inventory_log_id = 9330103", Integer.class)).isZero();
    }

    @Test
    void aReceiptWithoutItsPurchaseLineFailsAndAZeroQuantityIsRefused() throws Exception {
        // The first log's bill code has no purchase line to cost from; the second has a matching
        // receipt but quantity 0. Each must fail with its own message.
        log(9330104L, "POI", "H33-R-MISSING", 933101L, "5", "'2020-01-12 10:00:00'");
        log(9330105L, "POI", "H33-R1", 933101L, "0", "'2020-01-12 11:00:00'");

        runOn("2020-01-12");

        assertThat(logRow(9330104L).get("batch_inventory_ceate_status")).isEqualTo(-1);
        assertThat(logRow(9330104L).get("batch_inventory_error_msg")).isEqualTo("找不到原单数据");
        assertThat(logRow(9330105L).get("batch_inventory_error_msg")).isEqualTo("数据异常，无法处理");
        // Neither failed log may create a batch row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_batch_inventory WHERE warehouse_inventory_log_id IN (9330104, 9330105)",
                Integer.class)).isZero();
    }

    @Test
    void aPurchaseReturnChangeBackIntoTheReceiptBatchAddsItsTaxAsWithTaxLessWithoutTax() throws Exception {
        // Links change bill H33-CO1 to receipt H33-R2 for the product, so the task can find the
        // batch the changed unit goes back into.
        jdbc.update("INSERT INTO purchase_change_product (change_code, mp_id, receive_code) VALUES ('H33-CO1', 933102, 'H33-R2')");
        log(9330107L, "POROCI", "H33-CO1", 933102L, "1", "'2020-01-14 10:00:00'");

        runOn("2020-01-14");

        // 1 more at 11.30 with tax and 10 without: tax 1.30, the batch's tax 3.90 + 1.30
        assertThat(jdbc.queryForObject("SELECT change_tax_bc_amt FROM fin_batch_inventory_log WHERE warehouse_inventory_log_id = 9330107",
                BigDecimal.class)).isEqualByComparingTo("1.3");
        // Batch 9330011 is H33-R2's receipt batch, as the return test shows, so the change's tax
        // is added to its closing tax.
        assertThat(jdbc.queryForObject("SELECT end_tax_bc_amt FROM fin_batch_inventory WHERE id = 9330011", BigDecimal.class))
                .isEqualByComparingTo("5.2");
    }

    @Test
    void aPartReturnOfADeliveryPutsBackOnlyTheReturnedQuantityUnderTheReturnCode() throws Exception {
        // The return record ties return code H33-RI1 to sales order H33-SO1. The outbound log
        // below shows that order took 5 units from batch 9330012, at -100 / -5 = 20 each without
        // tax.
        jdbc.update("INSERT INTO fin_so_return (id, company_id, is_deleted, return_code, order_code) VALUES (9330031, 2915, 0, 'H33-RI1', 'H33-SO1')");
        jdbc.update("INSERT INTO fin_batch_inventory_log (id, company_id, trade_time, batch_inventory_id, batch_inventory_no, merchant_id, mp_id,"
                + " bill_code, business_code, turnover_type, create_src_type, change_num, change_with_tax_amt, change_without_tax_amt) VALUES"
                + " (9330032, 2915, '2020-01-05 00:00:00', 9330012, 'H33-B-OLD', 933001, 933102, 'H33-SO1', 'SDO', 2, 1, -5, -113, -100)");
        // Only 2 of the 5 come back, so batch 9330012 rises from 4 to 6, and the new batch log
        // carries the return code, not the order code.
        log(9330108L, "RI", "H33-RI1", 933102L, "2", "'2020-01-15 10:00:00'");

        runOn("2020-01-15");

        assertThat(logRow(9330108L).get("batch_inventory_ceate_status")).isEqualTo(1);
        assertThat(endNum(9330012L)).isEqualByComparingTo("6");
        assertThat(jdbc.queryForObject("SELECT bill_code FROM fin_batch_inventory_log WHERE warehouse_inventory_log_id = 9330108",
                String.class)).isEqualTo("H33-RI1");
    }

    @Test
    void theBatchLogPageListsTheMovementsOfTheTradeDays() throws Exception {
        log(9330106L, "PORO", "H33-RT1", 933102L, "-2", "'2020-01-13 10:00:00'");
        runOn("2020-01-13");

        // Trade bounds are sent as epoch milliseconds of the day's local midnight, the same value
        // for start and end.
        long day = new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-13").getTime();
        // Returning 2 fits in the receipt batch, so exactly one outbound movement matches and the
        // list shows it with change -2.
        mvc.perform(post("/inventoryBatch/queryInventoryBatchList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"businessCode\":\"PORO\","
                                + "\"tradeStartTime\":" + day + ",\"tradeEndTime\":" + day + "}}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].changeNum").value(-2));
        // the change pages read the same movements, one page at a time
        for (String page : new String[] {"/inventoryBatch/queryInventoryBatchChange", "/inventoryBatch/queryInventoryBatchCollectChange"}) {
            // Both change endpoints must also answer code 0 and total 1 for that single movement;
            // their HTTP status is not asserted.
            mvc.perform(post(page).contentType(MediaType.APPLICATION_JSON)
                            .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"businessCode\":\"PORO\","
                                    + "\"tradeStartTime\":" + day + ",\"tradeEndTime\":" + day + "}}"))
                    .andExpect(jsonPath("$.code").value("0"))
                    .andExpect(jsonPath("$.data.total").value(1));
        }

        // no query object: the manager's own error (060045)
        mvc.perform(post("/inventoryBatch/queryInventoryBatchList").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"currentPage\":1,\"itemsPerPage\":10}"))
                .andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("请求参数不能为空"));
    }

    @Test
    void anExportTheManagerRefusesIsAnsweredWithAnError() throws Exception {
        // no filter: the manager refuses the query (060045), so no sheet is sent as if it were the result
        mvc.perform(get("/inventoryBatch/exportInventoryBatchLog").param("queryContent", ""))
                .andExpect(status().isInternalServerError());
    }

    private List<List<String>> sheet(String url, String filter) throws Exception {
        // The filter JSON is URL-encoded before being passed as the queryContent parameter; the
        // response body is the raw xlsx workbook.
        byte[] xlsx = mvc.perform(get(url).param("queryContent", URLEncoder.encode(filter, "UTF-8")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        List<List<String>> rows = new ArrayList<>();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // Every cell is read with toString, so a numeric 5 comes back as "5.0" and callers
            // parse it with BigDecimal to compare by value. The row iterator skips cells that were
            // never created, so the column indexes below hold only while the export writes every
            // cell.
            book.getSheetAt(0).forEach(r -> {
                List<String> cells = new ArrayList<>();
                r.forEach(c -> cells.add(c.toString()));
                rows.add(cells);
            });
        }
        return rows;
    }

    @Test
    void theBatchLogExportsCarryTheMovementsOfTheMerchantAndTheCollectOneRowPerBatch() throws Exception {
        // Template with eleven bound values; product, batch and warehouse columns are fixed, and
        // the unit cost without tax is always 10.
        String insert = "INSERT INTO fin_batch_inventory_log (id, company_id, is_deleted, trade_time, merchant_id, merchant_name, mp_code, mp_barcode,"
                + " mp_name, mp_spec, mp_measure_unit, batch_inventory_no, warehouse_id, warehouse_name, bill_code, business_code, turnover_type,"
                + " begin_num, begin_without_tax_bc_amt, change_num, change_without_tax_bc_amt, cost_without_tax_unit_bc_amt, end_num,"
                + " end_without_tax_bc_amt) VALUES (?, 2915, 0, ?, ?, ?, 'M3-P1', '690M3', 'Product M3', '1kg', 'box', 'M3-B1', 933201, 'Warehouse M3',"
                + " ?, ?, ?, ?, ?, ?, ?, 10, ?, ?)";
        // Merchant 933001 gets an inbound of 5 worth 50, then an outbound of 2 worth 20, leaving 3
        // worth 30.
        jdbc.update(insert, 9330201L, "2020-02-01 09:00:00", 933001L, "Merchant M3", "M3-R1", "POI", 1, 0, 0, 5, 50, 5, 50);
        jdbc.update(insert, 9330202L, "2020-02-02 09:00:00", 933001L, "Merchant M3", "M3-S1", "SIO", 2, 5, 50, -2, -20, 3, 30);
        // A movement of another merchant in the same batch and range, which the merchant filter
        // must leave out of both exports.
        jdbc.update(insert, 9330203L, "2020-02-02 10:00:00", 933002L, "Merchant Other", "M3-S2", "SIO", 2, 3, 30, -1, -10, 2, 20);
        long day1 = new SimpleDateFormat("yyyy-MM-dd").parse("2020-02-01").getTime();
        long day2 = new SimpleDateFormat("yyyy-MM-dd").parse("2020-02-02").getTime();
        String filter = "{\"merchantId\":933001,\"tradeStartTime\":" + day1 + ",\"tradeEndTime\":" + day2 + "}";

        // merchant, product, batch, date, bill code, opening and closing columns, the other merchant's movement left out
        List<List<String>> detail = sheet("/inventoryBatch/exportInventoryBatchLog", filter);
        // A header row plus the merchant's two movements; row 1 is the later outbound, so the
        // later movement is listed first.
        assertThat(detail).hasSize(3);
        List<String> out = detail.get(1);
        assertThat(out.subList(0, 8)).containsExactly("Merchant M3", "M3-P1", "690M3", "Product M3", "1kg", "box", "M3-B1", "2020-02-02 09:00:00");
        assertThat(out.get(9)).isEqualTo("M3-S1");
        // Opening 5 worth 50, 2 out shown as a positive quantity, closing 3 worth 30.
        assertThat(new BigDecimal(out.get(11))).isEqualByComparingTo("5");
        assertThat(new BigDecimal(out.get(13))).isEqualByComparingTo("50");
        assertThat(new BigDecimal(out.get(17))).isEqualByComparingTo("2");
        assertThat(new BigDecimal(out.get(20))).isEqualByComparingTo("3");
        assertThat(new BigDecimal(out.get(22))).isEqualByComparingTo("30");
        assertThat(detail.get(2).get(9)).isEqualTo("M3-R1");
        // The inbound row shows its 5 units in column 14.
        assertThat(new BigDecimal(detail.get(2).get(14))).isEqualByComparingTo("5");

        // the collect: one row for the batch, opening of its first movement, ins and outs summed, closing of its last
        List<List<String>> collect = sheet("/inventoryBatch/exportInventoryBatchLogCollect", filter);
        // A header plus a single row, because both movements share batch M3-B1.
        assertThat(collect).hasSize(2);
        List<String> batch = collect.get(1);
        assertThat(batch.subList(0, 8)).containsExactly("Merchant M3", "M3-P1", "690M3", "Product M3", "1kg", "box", "M3-B1", "Warehouse M3");
        // Opening 0 from the first movement, 5 in, 2 out worth 20, and closing 3 worth 30 from the
        // last movement: 0 + 5 - 2 = 3 and 0 + 50 - 20 = 30.
        assertThat(new BigDecimal(batch.get(8))).isEqualByComparingTo("0");
        assertThat(new BigDecimal(batch.get(11))).isEqualByComparingTo("5");
        assertThat(new BigDecimal(batch.get(12))).isEqualByComparingTo("10");
        assertThat(new BigDecimal(batch.get(14))).isEqualByComparingTo("2");
        assertThat(new BigDecimal(batch.get(16))).isEqualByComparingTo("20");
        assertThat(new BigDecimal(batch.get(17))).isEqualByComparingTo("3");
        assertThat(new BigDecimal(batch.get(19))).isEqualByComparingTo("30");
    }
}
