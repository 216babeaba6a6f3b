/*
 * Runs the purchase reconciliation flow end to end against data loaded by the class-level SQL
 * script. Each test first runs the injected task for one day and reads the rows it wrote through
 * JdbcTemplate. The first test then takes the same order through the list, detail, sum, confirm
 * and export endpoints over MockMvc. The call helper turns each JSON reply into a tree, and the
 * checks read fields from it. After each test, cleanup removes every reconciliation order whose
 * reference starts with H32-RCV- and the fixed-id source rows, so no test sees another's orders.
 */
package com.calvatro.finance.web.chk;

import com.calvatro.finance.process.task.chk.purchase.ChkSupplierPurchaseTask;
import com.calvatro.finance.web.support.ProgramTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Purchase reconciliation: the legacy task turns a day's purchase receipt (with its own product
 * lines only) into a reconciliation order, which is listed, summed, confirmed and exported.
 */
@ProgramTest
@Sql("/data/chk/purchase-receive.sql")
class ChkSupplierPurchaseJobTest {

    /**
     * One mapper is shared by all tests; it only parses response bodies with readTree.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private ChkSupplierPurchaseTask task;

    @AfterEach
    void clean() {
        // Detail rows go first because they are found through their parent orders' codes. If the
        // parents were deleted first, the subquery would match nothing and the details would stay
        // behind.
        jdbc.update("DELETE FROM chk_supplier_purchase_detail WHERE chk_order_code IN "
                + "(SELECT chk_order_code FROM chk_supplier_purchase WHERE ref_order_code LIKE 'H32-RCV-%')");
        jdbc.update("DELETE FROM chk_supplier_purchase WHERE ref_order_code LIKE 'H32-RCV-%'");
        jdbc.update("DELETE FROM purchase_receive_order_job WHERE id = 9320301");
        jdbc.update("DELETE FROM purchase_receive_product_job WHERE id IN (9320302, 9320303)");
        // These are the two return rows inserted by the return test; the statement is harmless
        // when that test did not run.
        jdbc.update("DELETE FROM purchase_return_order_job WHERE id IN (9320311, 9320312)");
    }

    /**
     * Requires HTTP 200 and decodes the body as UTF-8 before parsing. Refusals also come back as
     * 200, with a code such as 20002, so callers check the code themselves.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    @Test
    void theTaskMakesAReconciliationOrderThatIsListedConfirmedAndExported() throws Exception {
        // The argument is the business day as yyyy-MM-dd; only that day's source orders are turned
        // into reconciliation orders.
        task.queryPurchaseInfo("2031-03-17");
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM chk_supplier_purchase WHERE ref_order_code = 'H32-RCV-1'");
        String chkOrderCode = (String) order.get("chk_order_code");
        // isEqualByComparingTo compares by value, so 113.00 from a DECIMAL column also passes.
        assertThat((BigDecimal) order.get("payable_amt")).isEqualByComparingTo("113");
        assertThat(order.get("ref_order_name")).isEqualTo("采购收货单");
        // A newly made order has status 1; confirming it below moves it to 3.
        assertThat(((Number) order.get("chk_status")).intValue()).isEqualTo(1);
        // containsExactly fails on any extra detail line, which is how the test checks that only
        // the receipt's own product lines are copied.
        assertThat(jdbc.queryForList("SELECT mp_code FROM chk_supplier_purchase_detail WHERE chk_order_code = ?", String.class,
                chkOrderCode)).containsExactly("H32-MP1");

        // The list endpoint takes paging fields at the top and the filter nested under obj.
        JsonNode list = call("/chkSupplierPurchase/queryChkSupplierPurchaseList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"refOrderCode\":\"H32-RCV-1\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
        JsonNode details = call("/chkSupplierPurchase/queryChkSupplierPurchaseDetailListWithoutPage",
                "{\"chkOrderCode\":\"" + chkOrderCode + "\"}");
        assertThat(details.get("data")).hasSize(1);
        JsonNode sum = call("/chkSupplierPurchase/sumChkSupplierPurchaseAmt", "{\"chkOrderCode\":\"" + chkOrderCode + "\"}");
        // The summed cost with tax must match the payable_amt read straight from the table above.
        assertThat(sum.at("/data/costWithTaxAmt").decimalValue()).isEqualByComparingTo("113");

        // auditType 2 with a list of order codes is the confirm action, and code "0" means it
        // succeeded.
        JsonNode confirm = call("/chkSupplierPurchase/confirmChkSupplierPurchase",
                "{\"auditType\":2,\"chkOrderCodeList\":[\"" + chkOrderCode + "\"]}");
        assertThat(confirm.get("code").asText()).isEqualTo("0");
        Map<String, Object> confirmed = jdbc.queryForMap("SELECT chk_status, chk_username FROM chk_supplier_purchase WHERE chk_order_code = ?",
                chkOrderCode);
        assertThat(((Number) confirmed.get("chk_status")).intValue()).isEqualTo(3);
        // The confirming user is recorded from the signed-in test user.
        assertThat(confirmed.get("chk_username")).isEqualTo("admin");

        // The export is a GET whose filter is passed as a JSON string in queryContent.
        byte[] xlsx = mvc.perform(get("/chkSupplierPurchase/exportChkSupplierPurchaseList")
                .param("queryContent", "{\"refOrderCode\":\"H32-RCV-1\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // getLastRowNum is zero-based, so 1 means a header row plus exactly one data row.
            assertThat(wb.getSheetAt(0).getLastRowNum()).isEqualTo(1);
        }
    }

    @Test
    void onlyAFinishedPurchaseReturnOfTheDayBecomesAReconciliationOrder() {
        // Both returns fall on the same day. R1 has order_status 6 and return_status 3, while R2
        // has 1 and 1, so only R1 should be picked up.
        jdbc.update("INSERT INTO purchase_return_order_job (id, company_id, is_deleted, return_code, cost_with_tax_amt, return_date,"
                + " supplier_code, supplier_name, order_status, return_status, currency_code, exchange_rate) VALUES"
                + " (9320311, 2915, 0, 'H32-RCV-R1', -20.00, '2031-03-17 11:00:00', 'H32-SUP', '供应商', 6, 3, 'CNY', 1),"
                + " (9320312, 2915, 0, 'H32-RCV-R2', -30.00, '2031-03-17 12:00:00', 'H32-SUP', '供应商', 1, 1, 'CNY', 1)");
        task.queryPurchaseInfo("2031-03-17");
        // The R in the pattern keeps the receipt order H32-RCV-1, which the task also makes, out
        // of this list.
        assertThat(jdbc.queryForList("SELECT ref_order_code FROM chk_supplier_purchase WHERE ref_order_code LIKE 'H32-RCV-R%'", String.class))
                .containsExactly("H32-RCV-R1");
    }

    @Test
    void aConfirmWithoutOrdersOrForUnknownOrdersIsRefused() throws Exception {
        // Three refusals: a confirm with no order list, a confirm naming a code that does not
        // exist, and a list query with no obj filter.
        assertThat(call("/chkSupplierPurchase/confirmChkSupplierPurchase", "{\"auditType\":1}").get("code").asText())
                .isEqualTo("20002");
        assertThat(call("/chkSupplierPurchase/confirmChkSupplierPurchase", "{\"auditType\":1,\"chkOrderCodeList\":[\"H32-NONE\"]}")
                .get("code").asText()).isEqualTo("20002");
        assertThat(call("/chkSupplierPurchase/queryChkSupplierPurchaseList", "{\"currentPage\":1,\"itemsPerPage\":10}")
                .get("code").asText()).isEqualTo("20002");
    }
}
