/*
 * Runs settlement chains over seeded ERP sale-out data for store 936021 and inspects the rows each
 * chain writes. The class-level @Sql seeds before each test and cleans after it. A method-level
 * @Sql replaces the class-level declarations, so such methods list the clean and base scripts
 * again before their own script. nodesOf and assertBillOfMay hold the checks shared by the tests.
 * The regeneration test starts its work through an HTTP endpoint and then polls, because that work
 * finishes on another thread.
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Novo settlement chains that start from the ERP's sale-out lines: the whole chain (novoAll) run by
 * the settlement job, the ERP bill chain's offline (XXD) replenishment rules, and the regeneration of a
 * bill (novoReSettlement) from its endpoint.
 */
@ProgramTest
@Sql({"/data/novo/novo-chain-clean.sql", "/data/novo/novo-chain.sql"})
@Sql(scripts = "/data/novo/novo-chain-clean.sql", executionPhase = AFTER_TEST_METHOD)
class NovoSettlementChainJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    // queryForMap requires exactly one top row for the chain, and its status must be 2. The
    // chain's node codes come back ordered by start time and then id, ready for order-sensitive
    // checks.
    private List<String> nodesOf(String chain) {
        Map<String, Object> top = jdbc.queryForMap("SELECT id, status FROM check_node WHERE type = 5 AND top_id = 0 AND node_code = ?", chain);
        assertThat(top.get("status")).as("status of %s", chain).isEqualTo(2);
        return jdbc.queryForList("SELECT node_code FROM check_node WHERE top_id = ? ORDER BY start_time, id", String.class, top.get("id"));
    }

    // The product fee is fixed at 88 and only the total varies per caller. The last check requires
    // exactly one detail row for the store, and that row must carry the bill's settlement code.
    private void assertBillOfMay(BigDecimal total) {
        Map<String, Object> bill = jdbc.queryForMap("SELECT generate_status, product_settlement_fee, total_fee, settlement_code "
                + "FROM novo_settlement_bill WHERE store_id = 936021 AND bill_month = '2001-05-01'");
        assertThat(bill.get("generate_status")).isEqualTo(2);
        assertThat((BigDecimal) bill.get("product_settlement_fee")).isEqualByComparingTo("88");
        assertThat((BigDecimal) bill.get("total_fee")).isEqualByComparingTo(total);
        assertThat(jdbc.queryForObject("SELECT settlement_code FROM novo_settlement_bill_detail WHERE store_id = 936021", String.class))
                .isEqualTo(bill.get("settlement_code"));
    }

    @Test
    void theWholeChainTurnsTheErpSaleOutAndTheOrderOfTheMonthEndIntoTheStoresBill() throws Exception {
        // novoAll on the month's last day runs the whole chain, including the month-end bill.
        new XxlJobTrigger(env).run("novoSettlementTask", "chain=novoAll&date=2001-05-31&storeId=936021");

        // The OMS and ERP bills are generated before the merge, which in turn precedes the detail
        // and the bill.
        assertThat(nodesOf("novoAll")).containsSubsequence("novoGenerateOmsBillNode", "novoGenerateErpBillNode", "novoMergeBillNode",
                "novoGenerateSettlementDetailNode", "novoHandleBillDetailAmountNode", "novoGenerateSettlementNode", "novoSettlementFinishNode");
        Map<String, Object> erp = jdbc.queryForMap("SELECT * FROM novo_erp_bill WHERE store_id = 936021");
        assertThat(erp.get("goods_code")).isEqualTo("TK");
        assertThat(erp.get("merge_key")).isEqualTo("NV936-K#TK");
        assertThat(erp.get("bill_type")).isEqualTo(1);
        assertThat(erp.get("channel_code")).isEqualTo("CH936K");
        assertThat(erp.get("waybill")).isEqualTo("WB936K");
        assertThat(erp.get("logistics_company")).isEqualTo("SF");
        // The two province columns are checked separately because they are expected to hold
        // different text.
        assertThat(erp.get("origin_province")).isEqualTo("广东");
        assertThat(erp.get("province")).isEqualTo("广东省");
        // Compared as a text prefix to the minute, so the seconds and the column's Java type do
        // not matter.
        assertThat(erp.get("sale_out_time").toString()).startsWith("2001-05-31 15:30");
        // The OMS row is found by the same merge_key as the ERP row; the merge below relates them.
        Long omsId = jdbc.queryForObject("SELECT id FROM novo_oms_bill WHERE store_id = 936021 AND merge_key = 'NV936-K#TK'", Long.class);
        Map<String, Object> merge = jdbc.queryForMap("SELECT * FROM novo_merge_bill WHERE store_id = 936021");
        // The merge row stores the ERP and OMS row ids as text. With one row each, the stored text
        // is just that single id.
        assertThat(merge.get("erp_bill_ids")).isEqualTo(erp.get("id").toString());
        assertThat(merge.get("oms_bill_ids")).isEqualTo(omsId.toString());
        assertThat(merge.get("unique_code")).isEqualTo("NV936-K#936521#1");
        assertThat(merge.get("out_order_code")).isEqualTo("OUT936-K");
        // Same total of 98 as the month-end bill in the job test.
        assertBillOfMay(new BigDecimal("98"));
    }

    @Test
    @Sql({"/data/novo/novo-chain-clean.sql", "/data/novo/novo-chain.sql", "/data/novo/novo-chain-offline.sql"})
    void anOfflineShipmentOfGoodsTheOrderAlreadyGotIsAReplenishmentAndItsReturnAReplenishmentReturn() throws Exception {
        // The offline script adds an offline shipment and its return for goods the order already
        // received.
        new XxlJobTrigger(env).run("novoSettlementTask", "chain=novoGenerateErpBill&date=2001-05-31&storeId=936021");

        // Exactly one node, so this chain generates ERP bills only.
        assertThat(nodesOf("novoGenerateErpBill")).containsExactly("novoGenerateErpBillNode");
        // Ordered by erp_dt_id, which follows the seeded detail lines.
        List<Map<String, Object>> bills = jdbc.queryForList("SELECT erp_order_code, bill_type, merge_key FROM novo_erp_bill "
                + "WHERE store_id = 936021 ORDER BY erp_dt_id");
        assertThat(bills).extracting(r -> r.get("erp_order_code")).containsExactly("E936-K", "XXD936-R", "XXD936-R");
        // The original shipment is type 1, the offline shipment type 3 and its return type 4.
        assertThat(bills).extracting(r -> r.get("bill_type")).containsExactly(1, 3, 4);
        // All three rows share the original order's merge_key, so the offline lines are attached
        // to that order's goods.
        assertThat(bills).extracting(r -> r.get("merge_key")).containsOnly("NV936-K#TK");

        // Running the same chain again for the same day must not add rows; the count stays at 3.
        new XxlJobTrigger(env).run("novoSettlementTask", "chain=novoGenerateErpBill&date=2001-05-31&storeId=936021");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM novo_erp_bill WHERE store_id = 936021", Integer.class)).isEqualTo(3);
    }

    @Test
    void aSecondOfflineShipmentOfTheSameGoodsInOneRunIsAReplenishment() throws Exception {
        // Template for one offline shipment header. Its arguments are the row id, the billno and
        // the ERP order code, and both rows use order code NV936-S.
        String shipment = " (%d, %d, 'F936K', '2001-05-31 00:00:00', '4szcn61oa8b0tz79', '2001-05-31 16:00:00', 'OS936-S', 'NV936-S', '%s', 1,"
                + " '2001-05-31 00:00:00', '2001-05-31 16:30:00', '2001-05-31 00:00:00')";
        jdbc.update("INSERT INTO erp_saleoutmt_novo (id, billno, order_flag, dates, ruleid, ontime, out_of_stock_order_no, order_code, erp_order_code,"
                + " billsort, fh_dates, fh_ontime, cal_dates) VALUES" + String.format(shipment, 9362104, 93621004, "XXD936-S1") + ","
                + String.format(shipment, 9362105, 93621005, "XXD936-S2"));
        // Detail lines link to their headers by billno; both carry the same goods id with a
        // quantity of 1.
        jdbc.update("INSERT INTO erp_saleoutdt_novo (id, billno, goodsid, num, taxamount) VALUES (9362114, 93621004, 'GID936K', 1, 0),"
                + " (9362115, 93621005, 'GID936K', 1, 0)");

        new XxlJobTrigger(env).run("novoSettlementTask", "chain=novoGenerateErpBill&date=2001-05-31&storeId=936021");

        // Within one run, the first offline shipment of the goods is type 1 and the second one is
        // type 3.
        assertThat(jdbc.queryForList("SELECT bill_type FROM novo_erp_bill WHERE erp_order_code LIKE 'XXD936-S%' ORDER BY erp_dt_id",
                Integer.class)).containsExactly(1, 3);
    }

    @Test
    @Sql({"/data/novo/novo-chain-clean.sql", "/data/novo/novo-chain.sql", "/data/novo/novo-chain-bill.sql"})
    void regeneratingABillDropsTheMonthsRowsAndBuildsThemAnewFromTheErpAndTheOrders() throws Exception {
        // The endpoint answers 200 before regeneration finishes, so the checks below must wait for
        // it.
        mvc.perform(post("/novo/settlementBill/againCreate").contentType(MediaType.APPLICATION_JSON).content("{\"id\":9362161}"))
                .andExpect(status().isOk());
        // the service regenerates on its own thread: the bill's month, then the current month (novoAll)
        for (int i = 0; i < 300 && jdbc.queryForObject("SELECT COUNT(*) FROM check_node WHERE type = 5 AND top_id = 0 "
                + "AND node_code IN ('novoReSettlement', 'novoAll') AND status IN (2, 3)", Integer.class) < 2; i++) {
            // The loop waits up to 300 × 100 ms, about 30 s, for both top rows to reach status 2
            // or 3. On timeout it just ends, and nodesOf then fails on the status check.
            Thread.sleep(100);
        }

        // The four delete nodes run before any generate node, so the month's old rows are gone
        // before new ones are built.
        assertThat(nodesOf("novoReSettlement")).containsSubsequence("novoDelSettlementBillDetailNode", "novoDelMergeBillNode",
                "novoDelOmsBillNode", "novoDelErpBillNode", "novoGenerateOmsBillNode", "novoGenerateErpBillNode", "novoMergeBillNode",
                "novoGenerateSettlementNode", "novoSettlementFinishNode");
        // Only order NV936-K remains in the ERP bill and in the detail, so the rows added by the
        // bill script were dropped.
        assertThat(jdbc.queryForList("SELECT order_code FROM novo_erp_bill WHERE store_id = 936021", String.class)).containsExactly("NV936-K");
        assertThat(jdbc.queryForList("SELECT order_code FROM novo_settlement_bill_detail WHERE store_id = 936021", String.class))
                .containsExactly("NV936-K");
        assertBillOfMay(new BigDecimal("98"));
        // The regenerated bill gets a settlement code different from the seeded NSB936-K.
        assertThat(jdbc.queryForObject("SELECT settlement_code FROM novo_settlement_bill WHERE id = 9362161", String.class)).isNotEqualTo("NSB936-K");
        // Regeneration stamps again_create_time on the original bill row.
        assertThat(jdbc.queryForObject("SELECT again_create_time FROM novo_settlement_bill WHERE id = 9362161", Object.class)).isNotNull();
        // Exactly one log row is written for the regenerated bill.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM sys_config_log WHERE ref_id = 9362161", Integer.class)).isEqualTo(1);
    }
}
