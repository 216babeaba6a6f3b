/*
 * Checks stock amount adjustment orders through their HTTP endpoints. Fixture rows are loaded by
 * SQL before each test and removed after it. An order is created by batchAdd with its header in
 * sArgs and its lines in data. It is then submitted and passed or refused through aduitByCode;
 * approval_status goes from 0 to 1, then to 3 on pass or 4 on refusal. Only a pass writes the SAA
 * cost row and rewrites the current weighted-average row 9340004. The tests check these effects
 * directly in the tables.
 */
package com.calvatro.finance.web.adjust;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.jdbc.Sql.ExecutionPhase;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A stock amount adjustment order is entered with its lines, submitted and approved; approval writes an
 * SAA cost record of the difference and moves the current weighted average row to the adjusted amount. A new order
 * takes its number and merchant from the merchant replacement.
 */
@ProgramTest
@Sql("/data/adjust/stock-amount-adjust.sql")
@Sql(scripts = "/data/adjust/stock-amount-adjust-clean.sql", executionPhase = ExecutionPhase.AFTER_TEST_METHOD)
class StockAmountAdjustJobTest {

    /**
     * allowAdd answers true for this merchant with the loaded fixture; every order in these tests
     * is created for it.
     */
    private static final long MERCHANT = 9340000001L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns the unchecked ResultActions, so each caller states its own expectations; some calls
     * are made for their effect only.
     */
    private ResultActions call(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * One line against current row 9340004, changing the amount from 100 to 120. The header fields
     * (warehouse, remark) travel in sArgs and are stored on the order.
     */
    private void addOrder(String code) throws Exception {
        call("/stockAmountAdjustProduct/batchAdd", "{\"sArgs\":{\"merchantId\":\"" + MERCHANT + "\",\"merchantCode\":\"H33-M\","
                + "\"merchantName\":\"Merchant H33\",\"warehouseId\":\"934201\",\"warehouseCode\":\"H33-WH\",\"warehouseName\":\"WH\","
                + "\"remark\":\"H33\"},\"data\":[{\"stockAmountAdjustCode\":\"" + code + "\",\"finInventoryMwaCurrentId\":9340004,"
                + "\"mpId\":934101,\"mpCode\":\"H33-P1\",\"amountBeforeAdjust\":100,\"amountAfterAdjust\":120}]}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value("0"));
    }

    /**
     * queryForObject needs exactly one order row for the code; a missing code throws rather than
     * returning null.
     */
    private Integer approvalStatus(String code) {
        return jdbc.queryForObject("SELECT approval_status FROM fin_stock_amount_adjust_order WHERE stock_amount_adjust_code = ?", Integer.class, code);
    }

    @Test
    void anApprovedOrderAdjustsTheCurrentAmountAndRecordsTheDifference() throws Exception {
        call("/stockAmountAdjustOrder/allowAdd", "{\"filters\":{\"merchantId\":" + MERCHANT + "}}").andExpect(jsonPath("$.data").value(true));
        addOrder("H33-TZ1");
        // A newly added order starts at approval status 0. Its line stores the deviation 120 - 100
        // = 20.
        assertThat(approvalStatus("H33-TZ1")).isZero();
        assertThat(jdbc.queryForObject("SELECT amount_deviation FROM fin_stock_amount_adjust_product WHERE stock_amount_adjust_code = 'H33-TZ1'",
                BigDecimal.class)).isEqualByComparingTo("20");
        // The list shows the warehouse code given in the batchAdd header.
        call("/stockAmountAdjustOrder/listPage", "{\"page\":1,\"limit\":10,\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ1\"}}")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.data[0].warehouseCode").value("H33-WH"));

        call("/stockAmountAdjustOrder/submitByCode", "{\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ1\"}}").andExpect(jsonPath("$.code").value("0"));
        assertThat(approvalStatus("H33-TZ1")).isEqualTo(1);
        call("/stockAmountAdjustOrder/aduitByCode", "{\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ1\",\"pass\":true}}")
                .andExpect(jsonPath("$.code").value("0"));

        // After submit (1) and a pass, the status is 3.
        assertThat(approvalStatus("H33-TZ1")).isEqualTo(3);
        Map<String, Object> cost = jdbc.queryForMap("SELECT * FROM fin_inventory_mwa_cost WHERE bill_code = 'H33-TZ1'");
        assertThat(cost.get("business_code")).isEqualTo("SAA");
        assertThat(cost.get("accounting_period")).isEqualTo("2026-07");
        // The cost row takes the line's deviation of 20 as the incoming amount.
        assertThat((BigDecimal) cost.get("in_without_tax_bc_amt")).isEqualByComparingTo("20");
        Map<String, Object> current = jdbc.queryForMap("SELECT * FROM fin_inventory_mwa_current WHERE id = 9340004");
        // The current row now holds the adjusted 120 at an unchanged quantity of 10, so the unit
        // cost is 120 / 10 = 12.
        assertThat((BigDecimal) current.get("current_without_tax_bc_amt")).isEqualByComparingTo("120");
        assertThat((BigDecimal) current.get("current_cost_without_tax_unit_bc_amt")).isEqualByComparingTo("12");
        assertThat((BigDecimal) current.get("current_num")).isEqualByComparingTo("10");
    }

    @Test
    void aMerchantWithASmallIdMayAddWithAWeightedAverageConfigAndGetsANewNumber() throws Exception {
        // Merchant 1001 may not add until a cost accounting config row with method 2 is inserted;
        // after that allowAdd returns true.
        call("/stockAmountAdjustOrder/allowAdd", "{\"filters\":{\"merchantId\":1001}}").andExpect(jsonPath("$.data").value(false));
        jdbc.update("INSERT INTO fin_merchant_cost_accounting_config (id, company_id, merchant_id, cost_accounting_method) VALUES (9340005, 2915, 1001, 2)");
        call("/stockAmountAdjustOrder/allowAdd", "{\"filters\":{\"merchantId\":1001}}").andExpect(jsonPath("$.data").value(true));
        // The new code starts with TZ, and the merchant code and name are filled in for merchant
        // 1001.
        call("/stockAmountAdjustOrder/newAdjustCode", "{\"filters\":{\"merchantId\":1001}}")
                .andExpect(jsonPath("$.data.stockAmountAdjustCode", startsWith("TZ")))
                .andExpect(jsonPath("$.data.merchantCode").value("M1001"))
                .andExpect(jsonPath("$.data.merchantName").value("Northgate Retail Co."));
    }

    @Test
    void onlyTheRightStatusMayMoveAnOrderAndOnlyWeightedAverageMerchantsMayAdd() throws Exception {
        // Merchant 9340000002 is refused, while the order below is still added for MERCHANT, which
        // is allowed.
        call("/stockAmountAdjustOrder/allowAdd", "{\"filters\":{\"merchantId\":9340000002}}").andExpect(jsonPath("$.data").value(false));
        addOrder("H33-TZ2");

        // an order not yet submitted cannot be audited
        call("/stockAmountAdjustOrder/aduitByCode", "{\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ2\",\"pass\":true}}")
                .andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("审批状态不正确，不能操作"));
        // The premature audit left the status at 0. After submit, a refusal sets status 4 and no
        // cost row is written.
        assertThat(approvalStatus("H33-TZ2")).isZero();
        call("/stockAmountAdjustOrder/submitByCode", "{\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ2\"}}");
        call("/stockAmountAdjustOrder/aduitByCode", "{\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ2\",\"pass\":false}}");
        assertThat(approvalStatus("H33-TZ2")).isEqualTo(4);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_inventory_mwa_cost WHERE bill_code = 'H33-TZ2'", Integer.class)).isZero();
        // a rejected order can be deleted, an approved one could not
        call("/stockAmountAdjustOrder/deleteByCode", "{\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ2\"}}").andExpect(jsonPath("$.code").value("0"));
        // The delete is soft: the row can remain, but none with is_deleted = 0 is left.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM fin_stock_amount_adjust_order WHERE stock_amount_adjust_code = 'H33-TZ2' AND is_deleted = 0",
                Integer.class)).isZero();

        // An unknown code returns -1 with the not-found message rather than an empty result.
        call("/stockAmountAdjustOrder/getByCode", "{\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ-NONE\"}}")
                .andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("未找到相关库存金额调整单"));
        // Without the pass flag the audit is rejected as a missing parameter.
        call("/stockAmountAdjustOrder/aduitByCode", "{\"filters\":{\"stockAmountAdjustCode\":\"H33-TZ2\"}}")
                .andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("参数不能为空"));
    }

    @Test
    void editedLinesKeepTheirRemarkAndTheOrderTakesTheNewOne() throws Exception {
        // The line id is needed because batchUpdate addresses existing lines by id.
        addOrder("H33-TZ3");
        Long id = jdbc.queryForObject("SELECT id FROM fin_stock_amount_adjust_product WHERE stock_amount_adjust_code = 'H33-TZ3'", Long.class);
        // The new after-amount is 150 at a current stock of 10. The line's own remark differs from
        // the header remark in sArgs.
        call("/stockAmountAdjustProduct/batchUpdate", "{\"sArgs\":{\"remark\":\"H33 again\"},\"data\":[{\"id\":" + id
                + ",\"stockAmountAdjustCode\":\"H33-TZ3\",\"amountBeforeAdjust\":100,\"amountAfterAdjust\":150,\"currentStockNum\":10,"
                + "\"remark\":\"line H33\"}]}")
                .andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> line = jdbc.queryForMap("SELECT * FROM fin_stock_amount_adjust_product WHERE id = ?", id);
        // The line keeps its own remark. The deviation is 150 - 100 = 50 and the unit price after
        // adjustment is 150 / 10 = 15; the order header takes the sArgs remark.
        assertThat(line.get("remark")).isEqualTo("line H33");
        assertThat((BigDecimal) line.get("amount_deviation")).isEqualByComparingTo("50");
        assertThat((BigDecimal) line.get("unit_price_after_adjust")).isEqualByComparingTo("15");
        assertThat(jdbc.queryForObject("SELECT remark FROM fin_stock_amount_adjust_order WHERE stock_amount_adjust_code = 'H33-TZ3'", String.class))
                .isEqualTo("H33 again");
    }
}
