/*
 * Tests store and product settlement configuration through its HTTP endpoints with MockMvc and
 * reads the stored rows back with JdbcTemplate. call posts JSON, requires HTTP 200 and returns the
 * body. Refused requests are checked with assertRefused, which gets the call as a lambda and the
 * expected message. Rows of the test stores are deleted before and after each test, so the
 * once-per-store and once-per-product rules always start from an empty table.
 */
package com.calvatro.finance.web.novo;

import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static com.calvatro.finance.web.support.Refusals.assertRefused;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Novo settlement configuration: the ERP order flag and technical service fee of a store (base
 * configs, which the settlement job reads) and the bulk-purchase goods rule (bill configs), each kept
 * once per store or product, listed by type, edited and deleted.
 */
@ProgramTest
class NovoConfigJobTest {

    /**
     * Shared fee request for store 936004, a store that clean removes. Its fee of 12.5 is read
     * back through the list endpoint, and adding it twice must be refused.
     */
    private static final String FEE = "{\"channelCode\":\"CH936C\",\"channelName\":\"Novo channel C\",\"storeId\":936004,"
            + "\"storeName\":\"Novo store C\",\"storeCode\":\"S936C\",\"technicalServiceFee\":12.5}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * One method carries both annotations, so it runs before and after each test. It deletes by
     * store id only, which leaves other stores' rows alone.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM novo_base_config WHERE store_id IN (936004, 936005)");
        jdbc.update("DELETE FROM novo_bill_config WHERE store_id = 936004");
    }

    /**
     * The body is decoded as UTF-8 so that non-ASCII text in the responses compares correctly.
     */
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void aStoreGetsOneOrderFlagAndOneServiceFeeWhichAreListedEditedAndDeleted() throws Exception {
        // One order flag value may hold several flags separated by semicolons.
        call("/novo/config/erp/order/flag/add", "{\"storeId\":936004,\"orderFlag\":\"F936C;F936D\"}");
        call("/novo/config/technical/service/fee/add", FEE);
        // Type 0 rows are order flags; company_id is stamped with 2915 on save.
        Map<String, Object> flag = jdbc.queryForMap("SELECT id, order_flag, company_id FROM novo_base_config WHERE store_id = 936004 AND type = 0");
        assertThat(flag.get("order_flag")).isEqualTo("F936C;F936D");
        assertThat(flag.get("company_id")).isEqualTo(2915L);

        // Listing type 5 returns fee rows. The JsonPath filter picks out this store, because other
        // stores' rows may also be listed.
        String fees = call("/novo/config/base/list", "{\"type\":5}");
        List<Object> stores = JsonPath.read(fees, "$.data[?(@.storeId == 936004)].technicalServiceFee");
        // toString lets 12.5 match whether JsonPath parsed it as a double or a BigDecimal.
        assertThat(stores).extracting(Object::toString).containsExactly("12.5");

        // Edit finds the row by id and replaces its flag, as the check of the same id shows.
        call("/novo/config/erp/order/flag/edit", "{\"id\":" + flag.get("id") + ",\"storeId\":936004,\"orderFlag\":\"F936E\"}");
        assertThat(jdbc.queryForObject("SELECT order_flag FROM novo_base_config WHERE id = ?", String.class, flag.get("id"))).isEqualTo("F936E");

        // Delete needs both the type and the id. The count filters on is_deleted = 0, so a row
        // kept with its deleted flag set still passes.
        call("/novo/config/delete", "{\"type\":0,\"id\":" + flag.get("id") + "}");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM novo_base_config WHERE store_id = 936004 AND type = 0 AND is_deleted = 0",
                Integer.class)).isZero();
    }

    @Test
    void aSecondFlagForTheStoreOrTheSameFlagElsewhereOrAStrayEdgeSemicolonIsRefused() throws Exception {
        call("/novo/config/erp/order/flag/add", "{\"storeId\":936004,\"orderFlag\":\"F936C\"}");
        // Refused cases in turn: a second flag for a store that already has one, a flag that
        // another store already uses, and a flag that starts with a semicolon.
        assertRefused(() -> call("/novo/config/erp/order/flag/add", "{\"storeId\":936004,\"orderFlag\":\"F936X\"}"), "店铺重复，不允许保存！");
        assertRefused(() -> call("/novo/config/erp/order/flag/add", "{\"storeId\":936005,\"orderFlag\":\"F936C\"}"), "ERP标识已存在");
        assertRefused(() -> call("/novo/config/erp/order/flag/add", "{\"storeId\":936005,\"orderFlag\":\";F936Y\"}"), "orderFlag 订单标识首尾不可有分号");
        call("/novo/config/technical/service/fee/add", FEE);
        assertRefused(() -> call("/novo/config/technical/service/fee/add", FEE), "店铺重复，不允许保存！");
        // A fee request missing most fields is rejected as HTTP 400, not with a 200 refusal body.
        mvc.perform(post("/novo/config/technical/service/fee/add").contentType(MediaType.APPLICATION_JSON)
                .content("{\"channelCode\":\"CH936C\",\"storeId\":936005}")).andExpect(status().isBadRequest());
        // None of the refused requests for store 936005 left a row behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM novo_base_config WHERE store_id = 936005", Integer.class)).isZero();
        // The base list lists type 5 but refuses type 2.
        assertRefused(() -> call("/novo/config/base/list", "{\"type\":2}"), "查询的配置类型不合法，仅支持：0-订单标识 5-技术服务费规则");
        // Deleting an id that has no row is refused rather than ignored.
        assertRefused(() -> call("/novo/config/delete", "{\"type\":5,\"id\":9360999}"), "配置id不存在");
    }

    @Test
    void aBulkPurchaseProductIsKeptOncePerProductAndListedAsARule() throws Exception {
        // thirdMerchantProductCode is sent as an empty string.
        String goods = "{\"channelCode\":\"CH936C\",\"channelName\":\"Novo channel C\",\"storeId\":936004,\"storeName\":\"Novo store C\","
                + "\"storeMpId\":936701,\"storeMpName\":\"Product C\",\"thirdMerchantProductCode\":\"\",\"isBulkPurchase\":1,\"isSyncStock\":2}";
        call("/novo/config/bulk/purchase/goods/add", goods);
        Map<String, Object> row = jdbc.queryForMap("SELECT type, is_bulk_purchase, third_merchant_product_code FROM novo_bill_config WHERE store_id = 936004");
        // Bulk-purchase goods are stored as type 1 rows, and the empty code is stored as null.
        assertThat(row.get("type")).isEqualTo(1);
        assertThat(row.get("third_merchant_product_code")).isNull();
        // The same product of the same store cannot be added twice.
        assertRefused(() -> call("/novo/config/bulk/purchase/goods/add", goods), "店铺商品不允许重复添加！");

        // The rule list is paged, with the filter under obj; type 1 lists the product added above.
        String rules = call("/novo/config/rule/list", "{\"currentPage\":1,\"itemsPerPage\":50,\"obj\":{\"type\":1}}");
        List<Object> names = JsonPath.read(rules, "$.data[?(@.storeMpId == 936701)].storeMpName");
        assertThat(names).containsExactly("Product C");
        // Type 0, which the base list accepts, is refused here, so the two lists accept different
        // type sets.
        assertRefused(() -> call("/novo/config/rule/list", "{\"currentPage\":1,\"itemsPerPage\":50,\"obj\":{\"type\":0}}"), "查询的配置类型不合法，仅支持：1-批采商品/0元商品维护,2-物流费用规则,3-仓储费用规则,4-打包费用规则");
    }
}
