/*
 * Exercises the customer sales-order reconciliation endpoints against orders that customer-so.sql
 * loads before each test; clean deletes those rows afterwards. call posts JSON and returns the
 * parsed answer. chkStatus reads an order's status straight from chk_customer_so, so each test
 * sees what the endpoints changed in the table. One test lists, sums, confirms and exports. The
 * other shows that a batch is refused as a whole and that requests without order codes fail with
 * code 20002.
 */
package com.calvatro.finance.web.chk;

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
import java.nio.charset.StandardCharsets;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Customer sales-order reconciliation: orders and their lines are listed and summed, an open
 * order is confirmed, and a batch holding an already-confirmed order is refused as a whole.
 */
@ProgramTest
@Sql("/data/chk/customer-so.sql")
class ChkCustomerSoJobTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Lines are deleted before their orders. The class-level script re-inserts all five ids before
     * the next test.
     */
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM chk_customer_so_item WHERE id IN (9320402, 9320403, 9320405)");
        jdbc.update("DELETE FROM chk_customer_so WHERE id IN (9320401, 9320404)");
    }

    /**
     * The body is decoded as UTF-8 explicitly, so the Chinese message text survives whatever
     * encoding the response declares.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Reads by chk_order_code. queryForObject throws if the code matches no row or more than one
     * row.
     */
    private int chkStatus(String code) {
        return jdbc.queryForObject("SELECT chk_status FROM chk_customer_so WHERE chk_order_code = ?", Integer.class, code);
    }

    @Test
    void ordersAreListedSummedConfirmedAndExported() throws Exception {
        JsonNode list = call("/chkCustomerSo/queryChkCustomerSoList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"customerId\":9320}}");
        // Customer 9320 has two orders, and order 9320401 has two lines whose tax-inclusive sale
        // amounts add up to 30.
        assertThat(list.at("/data/total").asInt()).isEqualTo(2);
        JsonNode items = call("/chkCustomerSo/queryChkCustomerSoItemList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"chkCustomerSoId\":9320401}}");
        assertThat(items.at("/data/total").asInt()).isEqualTo(2);
        JsonNode sum = call("/chkCustomerSo/sumChkCustomerItemsAmt", "{\"chkCustomerSoId\":9320401}");
        assertThat(sum.at("/data/saleWithTaxAmount").decimalValue()).isEqualByComparingTo("30");

        // Code "0" is success, and confirming as passed moves H32-CSO-1 to status 2.
        assertThat(call("/chkCustomerSo/confirmChkCustomerSoPass", "{\"chkOrderCodeList\":[\"H32-CSO-1\"]}").get("code").asText())
                .isEqualTo("0");
        assertThat(chkStatus("H32-CSO-1")).isEqualTo(2);

        byte[] xlsx = mvc.perform(get("/chkCustomerSo/exportChkCustomerSoList").param("queryContent", "{\"customerId\":9320}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // getLastRowNum is zero-based, so 2 means a header row plus the two orders of customer
            // 9320.
            assertThat(wb.getSheetAt(0).getLastRowNum()).isEqualTo(2);
        }
    }

    @Test
    void aBatchWithAConfirmedOrderOrWithoutOrdersIsRefused() throws Exception {
        // The refused batch leaves H32-CSO-1 at status 1, so no order of a batch is confirmed on
        // its own when the batch fails. Sent alone, the same order is confirmed as not passed,
        // which is status 3.
        JsonNode mixed = call("/chkCustomerSo/confirmChkCustomerSoNoPass", "{\"chkOrderCodeList\":[\"H32-CSO-1\",\"H32-CSO-2\"]}");
        assertThat(mixed.get("code").asText()).isEqualTo("20002");
        assertThat(chkStatus("H32-CSO-1")).isEqualTo(1);
        assertThat(call("/chkCustomerSo/confirmChkCustomerSoNoPass", "{\"chkOrderCodeList\":[\"H32-CSO-1\"]}").get("code").asText())
                .isEqualTo("0");
        assertThat(chkStatus("H32-CSO-1")).isEqualTo(3);
        // An empty body, with no chkOrderCodeList, is refused with code 20002 for both
        // confirmation and the unpaged line query.
        assertThat(call("/chkCustomerSo/confirmChkCustomerSoPass", "{}").get("code").asText()).isEqualTo("20002");
        assertThat(call("/chkCustomerSo/queryChkCustomerSoItemListWithoutPage", "{}").get("code").asText()).isEqualTo("20002");
    }
}
