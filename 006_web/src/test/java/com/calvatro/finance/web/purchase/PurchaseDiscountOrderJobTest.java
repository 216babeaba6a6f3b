/*
 * Exercises the purchase discount order endpoints through MockMvc, reads the replies as Jackson
 * trees and checks the stored rows with JdbcTemplate. An add helper posts one order with one
 * product line in USD at exchange rate 2 and returns the new id. The tests pass that id to commit,
 * audit and remove, either in the order the lifecycle allows or deliberately out of it. Codes
 * starting with H32D- and two fixed batch inventory ids are deleted before and after every test,
 * so rows left by an aborted run cannot break the next one. A further test seeds batch inventory
 * directly and checks which batches the picker pages back.
 */
package com.calvatro.finance.web.purchase;

import com.calvatro.finance.web.support.ProgramTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Purchase discount orders: an order with its products is added (base-currency amounts worked
 * out), listed, committed, refused at audit, and removed; steps out of order are refused.
 */
@ProgramTest
class PurchaseDiscountOrderJobTest {

    /**
     * One shared mapper, used only to parse response bodies into trees.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs both before and after each test, products first. The LIKE pattern covers every code the
     * tests use (H32D-1, H32D-2, H32D-3).
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM purchase_discount_product WHERE discount_code LIKE 'H32D-%'");
        jdbc.update("DELETE FROM purchase_discount_order WHERE discount_code LIKE 'H32D-%'");
        jdbc.update("DELETE FROM fin_batch_inventory WHERE id IN (9320301, 9320302)");
    }

    /**
     * Requires HTTP 200 and parses the body. Refusals come back inside that body, either as
     * top-level code and message or, for audit, under data.code.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * The single line discounts 1 unit at 0.1 off a 113 unit price: 10 net plus 1.3 tax gives
     * 11.3, matching the header total. The line converts from USD to CNY at rate 2, and the
     * reply's data field is the new order id.
     */
    private long add(String code) throws Exception {
        String body = "{\"discountCode\":\"" + code + "\",\"merchantId\":9320,\"merchantCode\":\"H32-M\",\"supplierId\":93201,"
                + "\"supplierCode\":\"H32-SUP\",\"supplierName\":\"供应商\",\"currencyCode\":\"USD\",\"discountWithTaxAmt\":11.3,"
                + "\"discountProducts\":[{\"mpId\":93201,\"mpCode\":\"H32-MP1\",\"mpName\":\"商品一\",\"batchInventoryNo\":\"H32-B1\","
                + "\"exchangeRate\":2,\"currencyCode\":\"USD\",\"bcCurrencyCode\":\"CNY\",\"discountRate\":0.1,\"discountNum\":1,"
                + "\"discountWithoutTaxAmt\":10,\"discountTaxAmt\":1.3,\"discountWithTaxAmt\":11.3,\"purchaseWithTaxUnitAmt\":113,"
                + "\"purchaseWithoutTaxAmt\":100,\"purchaseTaxAmt\":13,\"purchaseWithoutTaxUnitAmt\":100,"
                + "\"discountWithTaxUnitAmt\":11.3,\"discountWithoutTaxUnitAmt\":10}]}";
        return call("/purchaseDiscountOrderManage/addDiscountOrder", body).get("data").asLong();
    }

    @Test
    void anOrderIsAddedListedCommittedRefusedAndRemoved() throws Exception {
        // Init only proposes a code starting with ZR and status 1; the test then adds its order
        // under its own H32D code.
        JsonNode init = call("/purchaseDiscountOrderManage/initPurchaseDiscountOrder", "{}");
        assertThat(init.at("/data/discountCode").asText()).startsWith("ZR");
        assertThat(init.at("/data/status").asInt()).isEqualTo(1);

        long id = add("H32D-1");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM purchase_discount_order WHERE id = ?", id);
        assertThat(row.get("discount_code")).isEqualTo("H32D-1");
        assertThat(row.get("supplier_code")).isEqualTo("H32-SUP");
        // Base-currency amounts are derived with the exchange rate: header 11.3 × 2 = 22.6, and
        // line tax 1.3 × 2 = 2.6.
        assertThat((BigDecimal) row.get("discount_with_tax_bc_amt")).isEqualByComparingTo("22.6");
        assertThat(((Number) row.get("status")).intValue()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT discount_tax_bc_amt FROM purchase_discount_product WHERE discount_code = 'H32D-1'",
                BigDecimal.class)).isEqualByComparingTo("2.6");

        // The paged query wraps its filter in obj, and exactly one order matches the code.
        JsonNode list = call("/purchaseDiscountOrderManage/queryDiscountOrderListWithPage",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"discountCode\":\"H32D-1\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
        JsonNode products = call("/purchaseDiscountOrderManage/queryPurchaseProductList", "{\"discountCode\":\"H32D-1\"}");
        assertThat(products.get("data")).hasSize(1);

        // Commit moves status 1 to 2 and records admin as the committer.
        call("/purchaseDiscountOrderManage/commitDiscountOrder", "{\"id\":" + id + "}");
        Map<String, Object> committed = jdbc.queryForMap("SELECT status, commit_username FROM purchase_discount_order WHERE id = ?", id);
        assertThat(((Number) committed.get("status")).intValue()).isEqualTo(2);
        assertThat(committed.get("commit_username")).isEqualTo("admin");

        // Auditing with status 4 is the refusal path. Success is reported as data.code "0", and
        // the status 4 and the auditor are stored.
        JsonNode audit = call("/purchaseDiscountOrderManage/auditDiscountOrder", "{\"id\":" + id + ",\"status\":4}");
        assertThat(audit.at("/data/code").asText()).isEqualTo("0");
        Map<String, Object> refused = jdbc.queryForMap("SELECT status, audit_username FROM purchase_discount_order WHERE id = ?", id);
        assertThat(((Number) refused.get("status")).intValue()).isEqualTo(4);
        assertThat(refused.get("audit_username")).isEqualTo("admin");

        // Removal is logical: afterwards no order row and no product row with is_deleted = 0
        // remains for the code.
        call("/purchaseDiscountOrderManage/removeDiscountOrder", "{\"id\":" + id + "}");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM purchase_discount_order WHERE id = ? AND is_deleted = 0", Integer.class, id))
                .isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM purchase_discount_product WHERE discount_code = 'H32D-1' AND is_deleted = 0",
                Integer.class)).isZero();
    }

    @Test
    void stepsOutOfOrderAndMissingFieldsAreRefused() throws Exception {
        long id = add("H32D-2");
        // Auditing an order still at status 1, before it is committed, is refused with data.code
        // 20002.
        JsonNode early = call("/purchaseDiscountOrderManage/auditDiscountOrder", "{\"id\":" + id + ",\"status\":3}");
        assertThat(early.at("/data/code").asText()).isEqualTo("20002");
        call("/purchaseDiscountOrderManage/commitDiscountOrder", "{\"id\":" + id + "}");
        // A second commit fails with -1 and a message that the order is not awaiting submission.
        // Removing the committed order is refused with a message that only pending or
        // audit-refused orders may be deleted or updated.
        JsonNode again = call("/purchaseDiscountOrderManage/commitDiscountOrder", "{\"id\":" + id + "}");
        assertThat(again.at("/code").asText()).isEqualTo("-1");
        assertThat(again.at("/message").asText()).isEqualTo("折让单不是待提交状态");
        JsonNode remove = call("/purchaseDiscountOrderManage/removeDiscountOrder", "{\"id\":" + id + "}");
        assertThat(remove.at("/message").asText()).isEqualTo("只有待提交或审核不通过的折让单可以删除或更新");
        // An add with only a code and a merchant is refused, with a message naming the missing
        // supplierId.
        JsonNode incomplete = call("/purchaseDiscountOrderManage/addDiscountOrder", "{\"discountCode\":\"H32D-3\",\"merchantId\":1}");
        assertThat(incomplete.at("/code").asText()).isEqualTo("-1");
        assertThat(incomplete.at("/message").asText()).contains("supplierId");
        // None of the refused calls changed the committed order: it is still at status 2.
        assertThat(jdbc.queryForObject("SELECT status FROM purchase_discount_order WHERE id = ?", Integer.class, id)).isEqualTo(2);
    }

    @Test
    void theBatchPickerOffersOnlyBatchesWithStockLeft() throws Exception {
        // Seeds two batches for the same supplier and merchant, with end_num 5 and 0. Only the
        // batch with stock left is paged back, so the total is 1 and the row is H32D-B1.
        jdbc.update("INSERT INTO fin_batch_inventory (id, company_id, is_deleted, inventory_sum_flag, bill_type, supplier_code, merchant_id,"
                + " batch_inventory_no, mp_id, end_num) VALUES (9320301, 2915, 0, 1, 'PO', 'H32D-SUP', 9320, 'H32D-B1', 93201, 5),"
                + " (9320302, 2915, 0, 1, 'PO', 'H32D-SUP', 9320, 'H32D-B2', 93202, 0)");
        JsonNode page = call("/purchaseDiscountOrderManage/queryFinBatchInventoryWithPage",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"supplierCode\":\"H32D-SUP\"}");
        assertThat(page.at("/data/total").asInt()).isEqualTo(1);
        assertThat(page.at("/data/listObj/0/batchInventoryNo").asText()).isEqualTo("H32D-B1");
    }
}
