/*
 * Covers supplier sales bills from start to end: init hands out a bill code, create links the
 * matching seeded lines and stores totals, and further calls list, sum, export and check the bill.
 * supplier-so-item.sql seeds the lines before each test, and clean removes both the bills and
 * those lines afterwards. bill builds every create request from an init answer, a supplier code
 * and a period given in epoch milliseconds. The refusal test shows that a bill without a supplier,
 * or one whose period holds no lines, leaves no bill row.
 */
package com.calvatro.finance.web.chk;

import com.calvatro.finance.web.support.ProgramTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;

import java.util.List;
import java.util.Map;

import static com.calvatro.finance.web.support.Xlsx.column;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Supplier sales bills: a bill made for a supplier, its stores and a sale period takes the
 * supplier's sale and return lines of those stores in that period (and no others), carries their
 * totals, is listed and checked; the lines are listed and summed by bill. Bills without supplier,
 * for a period without lines, and checks of unknown bills are refused.
 */
@ProgramTest
@Sql("/data/chk/supplier-so-item.sql")
class ChkSupplierBillJobTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Timestamp.valueOf reads the text in the JVM's default time zone. The two values are epoch
     * milliseconds that bill puts into the JSON as numbers.
     */
    private static final long MARCH_1 = Timestamp.valueOf("2026-03-01 00:00:00").getTime();

    private static final long MARCH_31 = Timestamp.valueOf("2026-03-31 00:00:00").getTime();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Bills are matched by the H44SUP supplier prefix, which also covers H44SUP2, and seeded lines
     * by the id range 9440001 to 9440099.
     */
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM chk_supplier_so_bill WHERE supplier_code LIKE 'H44SUP%'");
        jdbc.update("DELETE FROM fin_supplier_so_item WHERE id BETWEEN 9440001 AND 9440099");
    }

    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * billType is always 1 and the store list is only H44ST1; start and end go to
     * saleStartTimeStart and saleEndTimeEnd. An empty supplierCode is sent as an empty string, not
     * left out.
     */
    private String bill(JsonNode init, String supplierCode, long start, long end) {
        return "{\"id\":" + init.at("/data/id").asLong() + ",\"billCode\":\"" + init.at("/data/billCode").asText()
                + "\",\"billType\":1,\"supplierCode\":\"" + supplierCode + "\",\"storeCodeList\":[\"H44ST1\"],"
                + "\"saleStartTimeStart\":" + start + ",\"saleEndTimeEnd\":" + end + "}";
    }

    @Test
    void aBillTakesTheSupplierLinesOfItsStoresAndPeriodAndIsChecked() throws Exception {
        // Init only hands out an id and a code starting with ZD. The bill row is looked up by that
        // code after create.
        JsonNode init = call("/chkSupplierBillAction/initChkSupplierBill", "{\"billType\":1}");
        String billCode = init.at("/data/billCode").asText();
        assertThat(billCode).startsWith("ZD");

        JsonNode created = call("/chkSupplierBillAction/createChkSupplierBill", bill(init, "H44SUP", MARCH_1, MARCH_31));
        assertThat(created.get("code").asText()).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM chk_supplier_so_bill WHERE bill_code = ?", billCode);
        assertThat(row.get("supplier_code")).isEqualTo("H44SUP");
        assertThat(((Number) row.get("chk_status")).intValue()).isEqualTo(1);
        assertThat(((Number) row.get("sale_num")).intValue()).isEqualTo(1);
        // Worked from the exported lines: sale 113 plus return -22.6 gives 90.40. Untaxed cost 50
        // plus -10 gives 40, and the tax-inclusive cost total stored is 45.20.
        assertThat((BigDecimal) row.get("sale_with_tax_amount")).isEqualByComparingTo("90.40");
        assertThat((BigDecimal) row.get("cost_with_tax_amount")).isEqualByComparingTo("45.20");
        assertThat(jdbc.queryForList("SELECT id FROM fin_supplier_so_item WHERE chk_bill_code = ? AND chk_status = 1 ORDER BY id",
                Long.class, billCode)).containsExactly(9440001L, 9440002L);

        JsonNode lines = call("/finSupplierSoItemAction/queryFinSupplierSoItemList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"chkBillCode\":\"" + billCode + "\"}}");
        assertThat(lines.at("/data/total").asInt()).isEqualTo(2);
        // Both the list and the export put the -22.6 line ahead of the 113 line, and the list's
        // first entry is order H44SO-2.
        assertThat(lines.at("/data/listObj/0/orderCode").asText()).isEqualTo("H44SO-2");
        JsonNode sum = call("/finSupplierSoItemAction/querySumSoItemAmount", "{\"chkBillCode\":\"" + billCode + "\"}");
        assertThat(sum.at("/data/costWithTaxAmt").decimalValue()).isEqualByComparingTo("45.20");
        byte[] xlsx = mvc.perform(get("/finSupplierSoItemAction/exportFinSupplierSoItemList")
                .param("queryContent", "{\"chkBillCode\":\"" + billCode + "\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // column reads a column's cells by its header title, and values show without trailing
        // zeros, so 113.00 reads as 113.
        assertThat(column(xlsx, "商品销售含税金额")).containsExactly("-22.6", "113");
        assertThat(column(xlsx, "成本未税金额")).containsExactly("-10", "50");

        JsonNode list = call("/chkSupplierBillAction/queryChkSupplierBillList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"billCode\":\"" + billCode + "\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
        assertThat(list.at("/data/listObj/0/supplierCode").asText()).isEqualTo("H44SUP");

        // Setting chkStatus 2 also stores the acting user's name, which is admin in this test.
        JsonNode checked = call("/chkSupplierBillAction/updateChkSupplierBillChkStatus",
                "{\"billCodeList\":[\"" + billCode + "\"],\"chkStatus\":2}");
        assertThat(checked.get("code").asText()).isEqualTo("0");
        row = jdbc.queryForMap("SELECT * FROM chk_supplier_so_bill WHERE bill_code = ?", billCode);
        assertThat(((Number) row.get("chk_status")).intValue()).isEqualTo(2);
        assertThat(row.get("chk_username")).isEqualTo("admin");
    }

    @Test
    void theListKeepsToTheAskedSupplierAndBillType() throws Exception {
        // Three bills differ in exactly one way: the first matches both filters, the second has
        // another supplier and the third another bill type. The list must return only the first.
        jdbc.update("INSERT INTO chk_supplier_so_bill (id, company_id, is_deleted, bill_code, bill_type, supplier_code) VALUES"
                + " (9440101, 2915, 0, 'H44ZD-1', 1, 'H44SUP'), (9440102, 2915, 0, 'H44ZD-2', 1, 'H44SUP2'), (9440103, 2915, 0, 'H44ZD-3', 2, 'H44SUP')");
        JsonNode list = call("/chkSupplierBillAction/queryChkSupplierBillList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"supplierCode\":\"H44SUP\",\"billType\":1}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
        assertThat(list.at("/data/listObj/0/billCode").asText()).isEqualTo("H44ZD-1");
    }

    @Test
    void billsWithoutSupplierOrLinesAndChecksOfUnknownBillsAreRefused() throws Exception {
        JsonNode init = call("/chkSupplierBillAction/initChkSupplierBill", "{\"billType\":1}");
        // An empty supplier code is refused with 20002 before any line is looked at.
        JsonNode noSupplier = call("/chkSupplierBillAction/createChkSupplierBill", bill(init, "", MARCH_1, MARCH_31));
        assertThat(noSupplier.get("code").asText()).isEqualTo("20002");
        assertThat(noSupplier.get("message").asText()).contains("供应商编码不能为空");

        // A period from June 1 to June 1 holds no seeded lines. The zero count below shows that
        // neither refused create left a bill row for H44SUP.
        long june1 = Timestamp.valueOf("2026-06-01 00:00:00").getTime();
        JsonNode noLines = call("/chkSupplierBillAction/createChkSupplierBill", bill(init, "H44SUP", june1, june1));
        assertThat(noLines.get("message").asText()).contains("没有可关联的明细");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM chk_supplier_so_bill WHERE supplier_code = 'H44SUP'", Integer.class)).isZero();

        // A check of a bill code that no bill carries is refused with a bill-not-found message.
        JsonNode unknown = call("/chkSupplierBillAction/updateChkSupplierBillChkStatus",
                "{\"billCodeList\":[\"ZD-H44-NONE\"],\"chkStatus\":2}");
        assertThat(unknown.get("message").asText()).contains("对账单不存在");
    }
}
