/*
 * Exercises the supplier settlement endpoints end to end against one fee bill, 9320201, which
 * fee-bill.sql seeds before each test and dropData deletes after it. Statements are added through
 * add with codes starting H32S-, and clean removes these before and after every test, together
 * with their store and relation rows. Each request goes through call, which requires HTTP 200 and
 * parses the body, so refusals are told apart only by the code field. The tests then read the
 * statement and bill status columns directly to see the state each step left behind.
 */
package com.calvatro.finance.web.stm;

import com.calvatro.finance.web.support.ProgramTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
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
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Supplier settlement statements: a statement over a fee bill is added (the bill becomes "in
 * settlement"), edited, confirmed, audited (the bill becomes settled), listed and exported; a statement in the
 * wrong state (an edit of an approved one too) or without its keys is refused; a delete frees the bill again.
 */
@ProgramTest
@Sql("/data/stm/fee-bill.sql")
class StmSupplierSettlementJobTest {

    /**
     * Only parses answer bodies into trees, so one instance with default settings serves every
     * call.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs both before and after each test, so statements left by a run that stopped early cannot
     * clash with the codes added again. Relation and store rows go first, then the statements they
     * point to by settlement code.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM stm_supplier_settlement_relation WHERE settlement_code LIKE 'H32S-%'");
        jdbc.update("DELETE FROM stm_supplier_settlement_store WHERE settlement_code LIKE 'H32S-%'");
        jdbc.update("DELETE FROM stm_supplier_settlement WHERE settlement_code LIKE 'H32S-%'");
    }

    @AfterEach
    void dropData() {
        // The seeded fee bill is removed after each test, so the class script can insert it again
        // before the next one.
        jdbc.update("DELETE FROM ap_supplier_fee_bill WHERE id = 9320201");
    }

    /**
     * Posts JSON, requires HTTP 200 and decodes the body as UTF-8 before parsing, since the
     * answers carry non-ASCII messages.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Adds a statement under code for merchant 9320 with one relation to bill 9320201, and returns
     * the answer code as text ("0" on success).
     */
    private String add(String code) throws Exception {
        String body = "{\"settlementCode\":\"" + code + "\",\"settlementType\":1,\"merchantId\":9320,\"merchantCode\":\"H32-M\","
                + "\"merchantName\":\"商家\",\"supplierCode\":\"H32-SUP\",\"supplierName\":\"供应商\",\"currencyCode\":\"CNY\","
                + "\"relationList\":[{\"relationType\":5,\"relationId\":9320201}]}";
        return call("/stmSupplierSettlement/addStmSupplierSettlement", body).get("code").asText();
    }

    @Test
    void aStatementOverAFeeBillIsAddedConfirmedAuditedAndExported() throws Exception {
        // init proposes a settlement code and status 1 for a new statement; the add below uses its
        // own code instead.
        JsonNode init = call("/stmSupplierSettlement/initStmSupplierSettlement", "{\"settlementType\":1,\"merchantCode\":\"H32-M\"}");
        assertThat(init.at("/data/settlementCode").asText()).isNotEmpty();
        assertThat(init.at("/data/status").asInt()).isEqualTo(1);

        // The add stores status 1 under the logged-in name and moves the bill's settlement status
        // from its seeded value to 2.
        assertThat(add("H32S-1")).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM stm_supplier_settlement WHERE settlement_code = 'H32S-1'");
        assertThat(((Number) row.get("status")).intValue()).isEqualTo(1);
        assertThat(row.get("create_username")).isEqualTo("admin");
        assertThat(jdbc.queryForObject("SELECT settlement_status FROM ap_supplier_fee_bill WHERE id = 9320201", Integer.class))
                .isEqualTo(2);

        // The detail reads the statement back with its single relation to the bill.
        JsonNode detail = call("/stmSupplierSettlement/queryStmSupplierSettlementDetail", "{\"settlementCode\":\"H32S-1\"}");
        assertThat(detail.at("/data/relationList")).hasSize(1);
        assertThat(detail.at("/data/relationList/0/relationId").asLong()).isEqualTo(9320201L);

        String edit = "{\"settlementCode\":\"H32S-1\",\"settlementType\":1,\"relationList\":[{\"relationType\":5,\"relationId\":9320201}]}";
        // An edit with the same relation list is accepted while the statement is still at status
        // 1.
        assertThat(call("/stmSupplierSettlement/updateStmSupplierSettlement", edit).get("code").asText()).isEqualTo("0");
        // Order matters: confirm comes before audit, since the second test shows that an audit of
        // an unconfirmed statement is refused.
        assertThat(call("/stmSupplierSettlement/confirmStmSupplierSettlement",
                "{\"settlementCode\":\"H32S-1\",\"settlementType\":1}").get("code").asText()).isEqualTo("0");
        assertThat(call("/stmSupplierSettlement/auditStmSupplierSettlement",
                "{\"settlementCode\":\"H32S-1\",\"settlementType\":1,\"auditType\":1}").get("code").asText()).isEqualTo("0");
        // an approved statement is no longer edited, nor set back to wait for confirmation
        assertThat(call("/stmSupplierSettlement/updateStmSupplierSettlement", edit).get("code").asText()).isNotEqualTo("0");
        // The refused edit leaves status 3 from the audit in place, and the bill reads 3 as well.
        assertThat(jdbc.queryForObject("SELECT status FROM stm_supplier_settlement WHERE settlement_code = 'H32S-1'", Integer.class))
                .isEqualTo(3);
        assertThat(jdbc.queryForObject("SELECT settlement_status FROM ap_supplier_fee_bill WHERE id = 9320201", Integer.class))
                .isEqualTo(3);

        // The list filters on settlementCode inside obj and finds the one match.
        JsonNode list = call("/stmSupplierSettlement/queryStmSupplierSettlementList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"settlementCode\":\"H32S-1\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);

        // Export filtered to this code: row 0 is the header, so column 2 holds the settlement code
        // title and row 1 is the single data row.
        byte[] xlsx = mvc.perform(get("/stmSupplierSettlement/exportStmSupplierSettlementList")
                .param("queryContent", "{\"settlementType\":1,\"settlementCode\":\"H32S-1\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertThat(wb.getSheetAt(0).getRow(0).getCell(2).getStringCellValue()).isEqualTo("结算单号");
            assertThat(wb.getSheetAt(0).getRow(1).getCell(2).getStringCellValue()).isEqualTo("H32S-1");
        }
    }

    @Test
    void wrongStatesAndMissingKeysAreRefusedAndADeleteFreesTheBill() throws Exception {
        // The add's answer is not checked here; the status check below shows that the statement
        // exists at 1.
        add("H32S-2");
        // Auditing straight after the add, with no confirmation, is refused and the status stays
        // at 1.
        JsonNode early = call("/stmSupplierSettlement/auditStmSupplierSettlement",
                "{\"settlementCode\":\"H32S-2\",\"settlementType\":1,\"auditType\":1}");
        assertThat(early.get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT status FROM stm_supplier_settlement WHERE settlement_code = 'H32S-2'", Integer.class))
                .isEqualTo(1);
        // Without settlementType the audit is refused with the same code.
        assertThat(call("/stmSupplierSettlement/auditStmSupplierSettlement", "{\"settlementCode\":\"H32S-2\"}").get("code").asText())
                .isEqualTo("20002");
        // An add that carries no code or merchant fields fails with some non-zero code.
        assertThat(call("/stmSupplierSettlement/addStmSupplierSettlement", "{\"settlementType\":1}").get("code").asText())
                .isNotEqualTo("0");
        // Confirming a code that has no statement is refused with 20002.
        assertThat(call("/stmSupplierSettlement/confirmStmSupplierSettlement",
                "{\"settlementCode\":\"H32S-NONE\",\"settlementType\":1}").get("code").asText()).isEqualTo("20002");

        // Deleting the unconfirmed statement sets the bill back to 1 and leaves no relation row
        // with is_deleted = 0; rows that stay marked as deleted are not counted.
        assertThat(call("/stmSupplierSettlement/deleteStmSupplierSettlement", "{\"settlementCode\":\"H32S-2\"}").get("code").asText())
                .isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT settlement_status FROM ap_supplier_fee_bill WHERE id = 9320201", Integer.class))
                .isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM stm_supplier_settlement_relation WHERE settlement_code = 'H32S-2' "
                + "AND is_deleted = 0", Integer.class)).isZero();
    }
}
