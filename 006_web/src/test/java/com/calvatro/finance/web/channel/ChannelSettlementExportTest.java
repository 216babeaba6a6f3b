/*
 * Drives the settlement-bill export endpoints and the bookkeeping-rule refresh through MockMvc,
 * against one bill seeded for store 9555501 together with a bookkeeping line and an order tax
 * detail. Each test calls seed first. clean runs before and after every test, so the fixed ids
 * never collide. Each export answers with a task id. export polls that task through
 * ChannelTestSupport, reads the xlsx it wrote and then removes the data_task row.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The JD store settlement bill's exports (the attached tables of the bill, the freight order lines)
 * write their rows, and refreshing the bookkeeping rule configuration rewrites the bill's bookkeeping lines.
 */
@ProgramTest
class ChannelSettlementExportTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Running both before and after each test means a test that stopped midway, or an earlier
     * aborted run, leaves no rows with the fixed ids seed inserts.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM channel_settlement_bill_jd WHERE store_id = 9555501");
        jdbc.update("DELETE FROM channel_bookkeeping_jd WHERE store_id = 9555501");
        jdbc.update("DELETE FROM channel_bookkeeping_order_tax_detail_jd WHERE store_id = 9555501");
    }

    /**
     * All three rows share store 9555501, channel 210008 and month 2024-07-01. The bookkeeping
     * line points at the bill through settlement_bill_code S55-SB-1, and the bill's order_flag
     * S55F reappears in the voucher abstract that the rule refresh writes.
     */
    private void seed() {
        jdbc.update("INSERT INTO channel_settlement_bill_jd (id, company_id, code, channel_code, channel_name, store_id, store_code, store_name, bill_month,"
                + " generate_status, check_status, income_amount, pay_amount, total_amount, order_flag) VALUES"
                + " (9555501, 2915, 'S55-SB-1', '210008', '京东', 9555501, 'S55-S', 'S55店', '2024-07-01', 2, 0, 100, -20, 80, 'S55F')");
        jdbc.update("INSERT INTO channel_bookkeeping_jd (id, company_id, settlement_bill_code, channel_code, channel_name, store_id, store_name, bill_month,"
                + " business_type, business_type_enum, business_type_group_enum, business_type_final_name, amount) VALUES"
                + " (9555501, 2915, 'S55-SB-1', '210008', '京东', 9555501, 'S55店', '2024-07-01', '货款', 1, 1, '货款', 100)");
        jdbc.update("INSERT INTO channel_bookkeeping_order_tax_detail_jd (id, company_id, bill_month, channel_code, store_id, store_name, channel_payment_type,"
                + " business_type_enum, out_order_code, goods_code, goods_name, include_tax_amount, tax_amount) VALUES"
                + " (9555501, 2915, '2024-07-01', '210008', 9555501, 'S55店', 2, 1, 'S55-OUT-1', 'S55G', 'S55商品', 10, 0.6)");
    }

    /**
     * The task id is taken from data.id of the JSON answer. readXlsx asserts that the task ended
     * with status 2 before it opens the file. The finally block deletes the task row even when the
     * wait or the read throws.
     */
    private List<List<String>> export(String path, String body) throws Exception {
        String answer = mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        long taskId = ((Number) JsonPath.read(answer, "$.data.id")).longValue();
        try {
            return ChannelTestSupport.readXlsx(ChannelTestSupport.awaitTask(jdbc, taskId));
        } finally {
            ChannelTestSupport.deleteTask(jdbc, taskId);
        }
    }

    @Test
    void theAttachedTablesAndTheFreightOrderLinesAreExported() throws Exception {
        seed();
        List<List<String>> attached = export("/channel/settlementBill/exportAll",
                "{\"filters\":{\"channelCode\":\"210008\",\"code\":\"S55-SB-1\",\"billMonth\":\"2024-07\",\"storeName\":\"S55店\"}}");
        // The title cell joins the filter's bill month and store name, and the column header row
        // sits at index 2.
        assertThat(attached.get(0).get(0)).isEqualTo("2024-07S55店--店铺结算账单附表");
        assertThat(attached.get(2)).startsWith("序号", "业务类型", "收入金额（元）", "支出金额（元）", "合计（元）");

        List<List<String>> freight = export("/channel/settlementBill/freightOrderDetailExport",
                "{\"filters\":{\"channelCode\":\"210008\",\"code\":\"S55-SB-1\",\"taskType\":\"freightOrderDetailExport\"}}");
        // One header row plus exactly one data row, which is the single seeded tax detail
        // S55-OUT-1, numbered 1 in the first column.
        assertThat(freight).hasSize(2);
        assertThat(freight.get(1)).startsWith("1", "S55-OUT-1");
        // The data row must be as wide as the header. This holds because readXlsx fills absent
        // cells with empty strings up to each row's last cell.
        assertThat(freight.get(1)).contains("S55G", "S55商品").hasSize(freight.get(0).size());
    }

    @Test
    void refreshingTheRuleConfigurationRewritesTheBookkeepingLines() throws Exception {
        seed();
        // The refresh names the bill by its code and by channel and store, which match the seeded
        // bill and line.
        mvc.perform(post("/channelBookkeepingRule/rule/store/updateRuleCfg").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"settlementBillCode\":\"S55-SB-1\",\"channelParamDTO\":{\"channelCode\":\"210008\",\"storeId\":9555501}}"))
                .andExpect(status().isOk());
        Map<String, Object> line = jdbc.queryForMap("SELECT voucher_abstract FROM channel_bookkeeping_jd WHERE id = 9555501");
        // Worked from the seed: month 2024-07-01 becomes 2024.07, then the channel name, the store
        // name, the bill's order_flag S55F in brackets, and the line's business type name at the
        // end.
        assertThat(line.get("voucher_abstract")).isEqualTo("2024.07月京东渠道S55店（S55F）结算-货款");
    }
}
