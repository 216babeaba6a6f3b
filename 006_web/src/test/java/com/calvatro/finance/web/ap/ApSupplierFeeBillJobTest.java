/*
 * Drives the supplier fee bill endpoints end to end through MockMvc and checks each result both in
 * the JSON reply and directly in the database tables. Each test saves its own bill under an
 * "H32F-" code and then works through one path: save, list, sum, audit and export; update, reject
 * and delete; an edit that adds a line; refused input; or a PDF print. The shared `call` helper
 * posts JSON and parses the reply, while `clean` runs before and after every test so the exact row
 * counts asserted here start from nothing.
 */
package com.calvatro.finance.web.ap;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.user.client.api.IdentitySettings;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.calvatro.finance.web.support.Xlsx.column;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Supplier fee bills: a bill with its lines is saved, listed, summed, audited, exported and printed; wrong
 * input gets the controller's own failure answer.
 */
@ProgramTest
@Sql("/data/ap/base-currency.sql")
class ApSupplierFeeBillJobTest {

    /**
     * One mapper serves every test; it only parses replies into trees, and reads on a configured
     * ObjectMapper are thread-safe.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Running on both sides of each test means rows left by a failed run cannot inflate later
     * totals such as the expected list total of 1. Lines go before their bill heads, and both
     * deletes match on the "H32F-" prefix.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM ap_supplier_fee_bill_item WHERE fee_bill_code LIKE 'H32F-%'");
        jdbc.update("DELETE FROM ap_supplier_fee_bill WHERE bill_code LIKE 'H32F-%'");
    }

    @AfterEach
    void dropData() {
        // A class-level @Sql script runs before every test method, so this removes the currency
        // row with that fixed id after each test.
        jdbc.update("DELETE FROM currency_type WHERE id = 9320001");
    }

    /**
     * Every call must return HTTP 200, so a refused request shows up only in the body's "code"
     * field, which the tests read. The body is decoded as UTF-8 so the Chinese text in replies
     * survives.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Builds a USD bill at exchange rate 7.1 with two lines, F1 at 10.00 and F2 at 20.50, so the
     * bill totals 30.50 and its base-currency amount is 30.50 × 7.1 = 216.55.
     */
    private static String bill(String code) {
        return "{\"billCode\":\"" + code + "\",\"billName\":\"测试费用\",\"supplierCode\":\"H32-SUP\",\"supplierName\":\"供应商\","
                + "\"storeCode\":\"H32-ST\",\"storeName\":\"店铺\",\"merchantId\":9320,\"merchantCode\":\"H32-M\","
                + "\"billType\":1,\"billStatus\":1,\"paymentMethod\":1,\"currencyCode\":\"USD\",\"exchangeRate\":7.1,"
                + "\"feeBillItemDTOs\":[{\"feeTypeCode\":\"F1\",\"feeItemAmt\":10.00},{\"feeTypeCode\":\"F2\",\"feeItemAmt\":20.50}]}";
    }

    @Test
    void aSavedBillIsListedSummedAuditedAndExported() throws Exception {
        JsonNode init = call("/apFeeBill/initSupplierFeeBill", "{\"billStatus\":1}");
        assertThat(init.get("code").asText()).isEqualTo("0");
        assertThat(init.at("/data/billCode").asText()).isNotEmpty();

        assertThat(call("/apFeeBill/saveFeeBill", bill("H32F-1")).get("code").asText()).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ap_supplier_fee_bill WHERE bill_code = 'H32F-1'");
        // The head total is the sum of the lines (10.00 + 20.50), and its base-currency amount is
        // that total times the rate (30.50 × 7.1 = 216.55).
        assertThat((BigDecimal) row.get("fee_amt")).isEqualByComparingTo("30.50");
        assertThat((BigDecimal) row.get("fee_bc_amt")).isEqualByComparingTo("216.55");
        assertThat(row.get("bc_currency_code")).isNotNull();
        // The creating user's name is recorded, and under this test setup it reads "admin".
        assertThat(row.get("create_username")).isEqualTo("admin");
        // Each line carries its own base-currency amount (71.00 + 145.55), and together they must
        // equal the head's 216.55.
        assertThat(jdbc.queryForObject("SELECT SUM(fee_item_bc_amt) FROM ap_supplier_fee_bill_item WHERE fee_bill_code = 'H32F-1'",
                BigDecimal.class)).isEqualByComparingTo("216.55");

        JsonNode list = call("/apFeeBill/queryApSupplierFeeBillList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"billCode\":\"H32F-1\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
        // The list reply carries the database id, which the audit call below needs.
        long id = list.at("/data/listObj/0/id").asLong();
        assertThat(id).isEqualTo(((Number) row.get("id")).longValue());

        JsonNode items = call("/apFeeBill/queryApSupplierFeeBillItemList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"feeBillCode\":\"H32F-1\"}}");
        assertThat(items.at("/data/total").asInt()).isEqualTo(2);
        // The sum endpoint adds the line amounts in the bill's own currency (30.50), not the
        // base-currency amounts.
        JsonNode sum = call("/apFeeBill/sumFeeBillDetails", "{\"feeBillCode\":\"H32F-1\"}");
        assertThat(sum.at("/data/feeItemAmt").decimalValue()).isEqualByComparingTo("30.50");

        // Auditing moves a saved bill from status 1 to 2 and records the auditor.
        assertThat(call("/apFeeBill/auditApSupplierFeeBill", "{\"id\":" + id + "}").get("code").asText()).isEqualTo("0");
        Map<String, Object> audited = jdbc.queryForMap("SELECT bill_status, audit_username FROM ap_supplier_fee_bill WHERE id = ?", id);
        assertThat(((Number) audited.get("bill_status")).intValue()).isEqualTo(2);
        assertThat(audited.get("audit_username")).isEqualTo("admin");

        // The export takes its filter as a JSON string in the "queryContent" query parameter
        // rather than as a request body.
        byte[] xlsx = mvc.perform(get("/apFeeBill/exportApSupplierFeeBillList").param("queryContent", "{\"billCode\":\"H32F-1\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            // Rows are counted from zero, so a last row of 1 means one header row and exactly one
            // bill.
            assertThat(sheet.getLastRowNum()).isEqualTo(1);
            // The code column is found by its header text rather than its position, so reordering
            // columns does not break the check; -1 stays if no header matches.
            int codeColumn = -1;
            for (int i = 0; i < sheet.getRow(0).getLastCellNum(); i++) {
                if ("费用单号".equals(sheet.getRow(0).getCell(i).getStringCellValue())) {
                    codeColumn = i;
                }
            }
            assertThat(codeColumn).isNotNegative();
            assertThat(sheet.getRow(1).getCell(codeColumn).getStringCellValue()).isEqualTo("H32F-1");
        }

        // the lines export carries the bill's supplier and rate and each line's code and fee type
        byte[] lines = mvc.perform(get("/apFeeBill/exportApSupplierFeeBillItemList").param("queryContent", "{\"feeBillCode\":\"H32F-1\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // The bill has two lines, so each bill-level value appears once per line.
        assertThat(column(lines, "供应商名称")).containsExactly("供应商", "供应商");
        assertThat(column(lines, "汇率")).containsExactly("7.1", "7.1");
        assertThat(column(lines, "费用类型编码")).containsExactlyInAnyOrder("F1", "F2");
        // Every line has a non-blank line code in the export.
        assertThat(column(lines, "费用项编码")).doesNotContain("");
    }

    @Test
    void anUpdateRewritesTheLinesAndADeleteRemovesTheBill() throws Exception {
        call("/apFeeBill/saveFeeBill", bill("H32F-2"));
        long id = jdbc.queryForObject("SELECT id FROM ap_supplier_fee_bill WHERE bill_code = 'H32F-2'", Long.class);
        JsonNode items = call("/apFeeBill/queryApSupplierFeeBillItemList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"feeBillCode\":\"H32F-2\"}}");
        // The id of one existing line is kept so that the update below rewrites that line instead
        // of inserting a new one.
        long keep = items.at("/data/listObj/0/id").asLong();

        // Only the kept line is sent, now at amount 5 in CNY at rate 1. The F2 line is left out of
        // the list, and the check below shows it is dropped.
        String update = "{\"id\":" + id + ",\"billCode\":\"H32F-2\",\"exchangeRate\":1,\"currencyCode\":\"CNY\","
                + "\"feeBillItemDTOs\":[{\"id\":" + keep + ",\"feeTypeCode\":\"F1\",\"feeItemAmt\":5}]}";
        assertThat(call("/apFeeBill/updateApSupplierFeeBill", update).get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ap_supplier_fee_bill_item WHERE fee_bill_code = 'H32F-2'", Integer.class))
                .isEqualTo(1);
        // After the update the head total is recomputed from the remaining line alone.
        assertThat(jdbc.queryForObject("SELECT fee_amt FROM ap_supplier_fee_bill WHERE id = ?", BigDecimal.class, id))
                .isEqualByComparingTo("5");

        // Rejecting sets status 3, whereas an audit sets 2.
        assertThat(call("/apFeeBill/auditRejectApSupplierFeeBill", "{\"id\":" + id + "}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT bill_status FROM ap_supplier_fee_bill WHERE id = ?", Integer.class, id)).isEqualTo(3);

        assertThat(call("/apFeeBill/deleteApSupplierFeeBill", "{\"id\":" + id + ",\"billCode\":\"H32F-2\"}").get("code").asText())
                .isEqualTo("0");
        // Deletion sets is_deleted rather than removing the row, so the check counts only live
        // rows.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ap_supplier_fee_bill WHERE bill_code = 'H32F-2' AND is_deleted = 0",
                Integer.class)).isZero();
    }

    @Test
    void aLineAddedOrChangedInAnEditGetsItsBaseCurrencyAmountAndCurrencies() throws Exception {
        call("/apFeeBill/saveFeeBill", bill("H32F-5"));
        long id = jdbc.queryForObject("SELECT id FROM ap_supplier_fee_bill WHERE bill_code = 'H32F-5'", Long.class);
        // The F1 line is kept by id; the F3 line in the update has no id and is therefore
        // inserted.
        long keep = jdbc.queryForObject("SELECT id FROM ap_supplier_fee_bill_item WHERE fee_bill_code = 'H32F-5' AND fee_type_code = 'F1'",
                Long.class);
        String update = "{\"id\":" + id + ",\"billCode\":\"H32F-5\",\"exchangeRate\":7.1,\"currencyCode\":\"USD\",\"bcCurrencyCode\":\"CNY\","
                + "\"feeBillItemDTOs\":[{\"id\":" + keep + ",\"feeTypeCode\":\"F1\",\"feeItemAmt\":20},{\"feeTypeCode\":\"F3\",\"feeItemAmt\":10}]}";
        assertThat(call("/apFeeBill/updateApSupplierFeeBill", update).get("code").asText()).isEqualTo("0");
        Map<String, Object> added = jdbc.queryForMap("SELECT * FROM ap_supplier_fee_bill_item WHERE fee_bill_code = 'H32F-5' AND fee_type_code = 'F3'");
        // The new line gets its base-currency amount from the head's rate (10 × 7.1 = 71.00), plus
        // both currency codes from the update.
        assertThat((BigDecimal) added.get("fee_item_bc_amt")).isEqualByComparingTo("71.00");
        assertThat(added.get("currency_code")).isEqualTo("USD");
        assertThat(added.get("bc_currency_code")).isEqualTo("CNY");
        // the lines' base-currency amounts add up to the bill's: 142.00 + 71.00
        assertThat(jdbc.queryForObject("SELECT SUM(fee_item_bc_amt) FROM ap_supplier_fee_bill_item WHERE fee_bill_code = 'H32F-5'",
                BigDecimal.class)).isEqualByComparingTo(jdbc.queryForObject("SELECT fee_bc_amt FROM ap_supplier_fee_bill WHERE id = ?",
                BigDecimal.class, id)).isEqualByComparingTo("213.00");
    }

    @Test
    void missingFieldsAndIdsGetTheFailureAnswer() throws Exception {
        // Dropping storeCode from the body is enough to get the failure code "20002".
        JsonNode noStore = call("/apFeeBill/saveFeeBill", bill("H32F-3").replace("\"storeCode\":\"H32-ST\",", ""));
        assertThat(noStore.get("code").asText()).isEqualTo("20002");
        // Replacing the "7.1" text turns the exchange rate into -1, which is refused in the same
        // way.
        JsonNode badRate = call("/apFeeBill/saveFeeBill", bill("H32F-3").replace("7.1", "-1"));
        assertThat(badRate.get("code").asText()).isEqualTo("20002");
        // Neither refused save leaves a row behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ap_supplier_fee_bill WHERE bill_code = 'H32F-3'", Integer.class)).isZero();
        // An update without an id, and a delete with an empty body, also get "20002".
        assertThat(call("/apFeeBill/updateApSupplierFeeBill", "{\"exchangeRate\":1}").get("code").asText()).isEqualTo("20002");
        assertThat(call("/apFeeBill/deleteApSupplierFeeBill", "{}").get("code").asText()).isEqualTo("20002");
    }

    @Test
    void aBillOfTheUsersMerchantIsPrintedAsPdf() throws Exception {
        call("/apFeeBill/saveFeeBill", bill("H32F-4"));
        // the print answers only for a merchant the signed-in user may see: here merchant 9320
        IdentitySettings identity = IdentitySettings.current();
        // The current merchant list is saved so it can be put back after the test narrows it to
        // merchant 9320.
        List<AuthMerchantDTO> merchants = identity.getMerchants();
        AuthMerchantDTO merchant = new AuthMerchantDTO();
        merchant.setMerchantId(9320L);
        identity.setMerchants(Collections.singletonList(merchant));
        try {
            byte[] pdf = mvc.perform(get("/apFeeBill/printFeeBillOrder").param("billCode", "H32F-4"))
                    .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
            // A PDF file starts with the bytes "%PDF-"; ISO-8859-1 maps each byte to one
            // character, so the first five bytes compare directly.
            assertThat(new String(pdf, 0, 5, StandardCharsets.ISO_8859_1)).isEqualTo("%PDF-");
        } finally {
            // The merchant list is restored in finally, so the narrowed list does not carry over
            // to later tests even when the print check fails.
            identity.setMerchants(merchants);
        }
    }
}
