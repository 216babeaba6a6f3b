/*
 * Runs the retail base-data job and the third-bill job through XxlJobTrigger with query-string
 * parameters. It reads the resulting batches, bill rows, OMS origin bills, business bills and
 * retail tasks back with JdbcTemplate. The @Sql script loads fixture rows before each test. After
 * each test, clean deletes the fixed fixture ids and everything the jobs wrote for the four store
 * ids. Several tests run the base-data job twice with the same parameters, and the single-row
 * reads that follow show the second run added nothing.
 */
package com.calvatro.finance.web.retail;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The retail base-data job (retailBaseDataTask) pulls each O2O store's third-party bills from the POP gateway
 * (stubs PopClientApi, soa/pop-client.json), stores each page once as a batch and splits it into bill rows:
 * Ele.me bills of the day (amounts in cents, refunds as after-sales), JD Daojia bills of the day before, JD Health
 * bills of the store's OMS orders not yet pulled. A day without bills stores nothing. The third-bill job
 * (finThirdOriginBillGetTask) pulls each day of a date range the same way inside today's parent retail task and
 * charges the pulled rows by their channel's expressions.
 */
@ProgramTest
@Sql("classpath:data/retail/RetailThirdBillPullJobTest.sql")
class RetailThirdBillPullJobTest {

    /**
     * Store ids shared by the cleanup and count queries as an SQL IN list; 9147104 exists only
     * after the paging test inserts its channel merchant.
     */
    private static final String STORES = "(9147101, 9147102, 9147103, 9147104)";

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    /**
     * Runs after each test only. Rows are removed by store, so rows the jobs write with generated
     * ids are caught as well as the fixed fixture ids.
     */
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM retail_third_business_bill WHERE store_id IN " + STORES);
        jdbc.update("DELETE FROM fin_third_origin_bill_item WHERE store_id IN " + STORES);
        jdbc.update("DELETE FROM fin_third_origin_bill_batch WHERE store_id IN " + STORES);
        jdbc.update("DELETE FROM retail_oms_origin_bill WHERE store_id IN " + STORES);
        jdbc.update("DELETE FROM fin_oms_so WHERE id IN (9147201, 9147202, 9147203)");
        jdbc.update("DELETE FROM channel_merchant WHERE id IN (9147001, 9147002, 9147003, 9147004)");
        jdbc.update("DELETE FROM retail_task WHERE id = 9147301 OR parent_id = 9147301");
        jdbc.update("DELETE FROM retail_third_expression WHERE id IN (9147081, 9147082)");
    }

    /**
     * Two identical runs. Tests using this then expect one batch and one row per bill, so the
     * second run must store nothing new.
     */
    private void pullTwice(String param) throws Exception {
        new XxlJobTrigger(env).run("retailBaseDataTask", param);
        new XxlJobTrigger(env).run("retailBaseDataTask", param);
    }

    /**
     * queryForMap throws unless the store has exactly one batch, so every read through here also
     * checks that the batch was stored once.
     */
    private Map<String, Object> batch(long storeId) {
        return jdbc.queryForMap("SELECT batch_seq, bill_date, dismantle_status FROM fin_third_origin_bill_batch WHERE store_id = ?", storeId);
    }

    /**
     * Ordering by third_unique_code gives containsExactly a stable order.
     */
    private List<Map<String, Object>> bills(long storeId) {
        return jdbc.queryForList("SELECT third_unique_code, order_type, out_order_code, out_return_code, merchant_no, third_store_code,"
                + " third_settlement_date, settlement_amount FROM fin_third_origin_bill_item WHERE store_id = ? ORDER BY third_unique_code", storeId);
    }

    @Test
    void anEleStoresBillsOfTheDayAreStoredOnceAsABatchAndBillRows() throws Exception {
        pullTwice("channelCode=210002&storeId=9147101&date=2025-03-05");
        Map<String, Object> batch = batch(9147101L);
        // The batch sequence joins the requested date 20250305, channel 210002 and third store
        // code M2-ELE-SHOP, followed by _1.
        assertThat(batch.get("batch_seq")).isEqualTo("20250305_210002_M2-ELE-SHOP_1");
        // dismantle_status 2 is the status the split batch carries once its rows exist.
        assertThat(batch.get("dismantle_status")).isEqualTo(2);
        List<Map<String, Object>> bills = bills(9147101L);
        // Ele.me unique codes are channel, order id and return code. An order without a return
        // gives the literal text null, as in 210002_M2E-0001_null.
        assertThat(bills).extracting(r -> r.get("third_unique_code")).containsExactly("210002_M2E-0001_null", "210002_M2E-0002_M2E-R-0002");
        // The sale is order type 1 and the refund, stored as an after-sales row, is type 2 with a
        // negative amount.
        assertThat(bills).extracting(r -> r.get("order_type")).containsExactly(1, 2);
        assertThat(bills).extracting(r -> r.get("out_return_code")).containsExactly(null, "M2E-R-0002");
        assertThat(bills).extracting(r -> r.get("merchant_no")).containsOnly("M2-MCH-1");
        // Ele.me sends cents, so the stored amounts are the gateway values divided by 100.
        assertThat((BigDecimal) bills.get(0).get("settlement_amount")).isEqualByComparingTo("23.50");
        assertThat((BigDecimal) bills.get(1).get("settlement_amount")).isEqualByComparingTo("-12.00");
    }

    @Test
    void aJdDaojiaStoreIsAskedForTheBillsOfTheDayBefore() throws Exception {
        pullTwice("channelCode=210004&storeId=9147102&date=2025-03-05");
        Map<String, Object> batch = batch(9147102L);
        // The batch sequence keeps the requested date 20250305, while bill_date is the day before,
        // 4 March.
        assertThat(batch.get("batch_seq")).isEqualTo("20250305_210004_M2-JD-SHOP_1");
        assertThat(batch.get("bill_date")).isEqualTo(Timestamp.valueOf("2025-03-04 00:00:00"));
        List<Map<String, Object>> bills = bills(9147102L);
        // JD Daojia unique codes end in the related order: 0 for the sale and the original order
        // M2J-0001 for the refund row.
        assertThat(bills).extracting(r -> r.get("third_unique_code")).containsExactly("210004_M2J-B-0001_0", "210004_M2J-B-0002_M2J-0001");
        // Both rows point to the same order M2J-0001; only the refund row carries a return code.
        assertThat(bills).extracting(r -> r.get("out_order_code")).containsOnly("M2J-0001");
        assertThat(bills).extracting(r -> r.get("out_return_code")).containsExactly(null, "M2J-R-0001");
        assertThat((BigDecimal) bills.get(0).get("settlement_amount")).isEqualByComparingTo("18.80");
        assertThat((BigDecimal) bills.get(1).get("settlement_amount")).isEqualByComparingTo("-5.00");
    }

    @Test
    void aJdDaojiaStoresSecondPageIsOfTheSameDayBefore() throws Exception {
        // the shop has 2001 bills of 4 March: a full first page of 2000 and a second page of one
        jdbc.update("INSERT INTO channel_merchant (id, company_id, channel_code, channel_name, merchant_no, merchant_id, merchant_name, store_id,"
                + " third_org_code, third_store_code, store_code) VALUES (9147004, 2915, '210004', '京东到家', 'M2-MCH-3', 9147903, 'M2分页药房',"
                + " 9147104, 'M2-ORG-3', 'M2-JD-PAGED', 'M2-S-JDP')");
        // A single run. With 2001 bills on 4 March, the job has to ask for a second page after the
        // full first page of 2000.
        new XxlJobTrigger(env).run("retailBaseDataTask", "channelCode=210004&storeId=9147104&date=2025-03-05");
        // Two batches, one per page, and both are dated 4 March, so the second page is not shifted
        // back another day.
        assertThat(jdbc.queryForList("SELECT bill_date FROM fin_third_origin_bill_batch WHERE store_id = 9147104 ORDER BY batch_seq", Timestamp.class))
                .containsExactly(Timestamp.valueOf("2025-03-04 00:00:00"), Timestamp.valueOf("2025-03-04 00:00:00"));
        // 2000 + 1 = 2001 rows, so no bill of either page was lost or duplicated.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_third_origin_bill_item WHERE store_id = 9147104", Integer.class)).isEqualTo(2001);
    }

    @Test
    void aJdHealthStoreGetsTheBillsOfItsOmsOrdersNotYetPulled() throws Exception {
        // JD Health is pulled order by order from the store's OMS orders rather than by day.
        pullTwice("channelCode=210013&storeId=9147103&date=2025-03-05");
        // the store's three completed OMS orders each became one origin bill, the second run added none
        assertThat(jdbc.queryForList("SELECT ref_id FROM retail_oms_origin_bill WHERE store_id = 9147103 ORDER BY ref_id", Long.class))
                .containsExactly(9147201L, 9147202L, 9147203L);
        // Both runs together produced a single batch.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_third_origin_bill_batch WHERE store_id = 9147103", Integer.class)).isEqualTo(1);
        // JD Health unique codes are only channel and order code, for example 210013_M2K-0001,
        // with no third part.
        List<Map<String, Object>> bills = bills(9147103L);
        // the gateway has no bill of order M2K-0003: it stays unpulled and stores nothing
        assertThat(bills).extracting(r -> r.get("third_unique_code")).containsExactly("210013_M2K-0001", "210013_M2K-0002");
        // Every row carries the store's third store code, M2-JK-SHOP.
        assertThat(bills).extracting(r -> r.get("third_store_code")).containsOnly("M2-JK-SHOP");
        // Settlement times come from the bills themselves: 18:30 and 19:30 on 5 March.
        assertThat(bills).extracting(r -> r.get("third_settlement_date"))
                .containsExactly(Timestamp.valueOf("2025-03-05 18:30:00"), Timestamp.valueOf("2025-03-05 19:30:00"));
        // The second order's amount is stored as 45.50.
        assertThat((BigDecimal) bills.get(1).get("settlement_amount")).isEqualByComparingTo("45.50");
    }

    @Test
    void theThirdBillJobPullsEachDayOfTheRangeInsideTodaysParentTask() throws Exception {
        // finThirdOriginBillGetTask over 4 to 5 March: the 4th has no bills, the 5th's page becomes a split batch
        new XxlJobTrigger(env).run("finThirdOriginBillGetTask",
                "channelCode=210002&storeId=9147101&thirdSettlementStart=2025-03-04&thirdSettlementEnd=2025-03-05");
        // Of the two days, only 5 March produced a batch, so batch() finds exactly one. Its
        // sequence equals the base-data job's, showing both jobs store a day the same way.
        Map<String, Object> batch = batch(9147101L);
        assertThat(batch.get("batch_seq")).isEqualTo("20250305_210002_M2-ELE-SHOP_1");
        assertThat(batch.get("dismantle_status")).isEqualTo(2);
        assertThat(bills(9147101L)).extracting(r -> r.get("third_unique_code")).containsExactly("210002_M2E-0001_null", "210002_M2E-0002_M2E-R-0002");
        // both pulled rows were charged by the channel's expressions into third-party business bills
        assertThat(jdbc.queryForList("SELECT sync_status FROM fin_third_origin_bill_item WHERE store_id = 9147101", Integer.class)).containsOnly(2);
        // The business bill amounts equal the pulled settlement amounts, ordered by out order
        // code. BigDecimal::compareTo ignores scale, so 23.5 and 23.50 count as equal.
        assertThat(jdbc.queryForList("SELECT product_amount FROM retail_third_business_bill WHERE store_id = 9147101 ORDER BY out_order_code",
                BigDecimal.class)).usingElementComparator(BigDecimal::compareTo).containsExactly(new BigDecimal("23.50"), new BigDecimal("-12.00"));
        // the sync step ran as a sub task of today's parent and ended in success
        assertThat(jdbc.queryForList("SELECT status FROM retail_task WHERE parent_id = 9147301 AND type = 2", Integer.class)).containsExactly(2);
    }

    @Test
    void theThirdBillJobPullsTheSettlementDateItIsGiven() throws Exception {
        // A single thirdSettlementDate pulls that one day instead of a range.
        new XxlJobTrigger(env).run("finThirdOriginBillGetTask", "channelCode=210002&storeId=9147101&thirdSettlementDate=2025-03-05");
        assertThat(batch(9147101L).get("batch_seq")).isEqualTo("20250305_210002_M2-ELE-SHOP_1");
    }

    @Test
    void aThirdBillRunForAStoreWithoutChannelMerchantEndsItsSubTask() throws Exception {
        // Store 9147999 has no channel merchant and no date is given.
        new XxlJobTrigger(env).run("finThirdOriginBillGetTask", "channelCode=210002&storeId=9147999");
        // The sub task under parent 9147301 still ends with status 2 rather than staying open.
        assertThat(jdbc.queryForList("SELECT status FROM retail_task WHERE parent_id = 9147301 AND type = 2", Integer.class)).containsExactly(2);
    }

    @Test
    void aBatchThatFailedToSplitThreeTimesIsNotSplitAgain() throws Exception {
        // A batch for store 9147101 already has dismantle_status 3, a failure reason and
        // dismantle_count 3.
        jdbc.update("INSERT INTO fin_third_origin_bill_batch (id, company_id, is_deleted, batch_no, batch_seq, channel_code, store_id, bill_date,"
                + " dismantle_status, dismantle_fail_reason, dismantle_count, origin_data) VALUES (9147401, 2915, 0, 'M2-BATCH-F', 'M2-F', '210002',"
                + " 9147101, '2025-03-05', 3, 'failed before', 3, '[{\"ele_order_id\":\"M2E-0900\"}]')");
        // The job is run by merchant id instead of by store, for 6 March.
        new XxlJobTrigger(env).run("retailBaseDataTask", "merchantId=9147901&date=2025-03-06");
        // The count still reads 3, which is how the test sees that the batch was not split again.
        assertThat(jdbc.queryForObject("SELECT dismantle_count FROM fin_third_origin_bill_batch WHERE id = 9147401", Integer.class)).isEqualTo(3);
    }

    @Test
    void aDayWithoutBillsStoresNothing() throws Exception {
        // On 6 March the stub gateway has no bills for merchant 9147901's stores.
        new XxlJobTrigger(env).run("retailBaseDataTask", "merchantId=9147901&date=2025-03-06");
        // No batch for any of the four stores means an empty day is not stored as an empty batch.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_third_origin_bill_batch WHERE store_id IN " + STORES, Integer.class)).isZero();
        // Nor does it leave any bill row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_third_origin_bill_item WHERE store_id IN " + STORES, Integer.class)).isZero();
    }
}
