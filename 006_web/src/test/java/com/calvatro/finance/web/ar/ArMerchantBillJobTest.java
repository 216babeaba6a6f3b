/*
 * Drives merchant fee bills and receivable bills through MockMvc, checking statuses directly in
 * the database. A fee bill is saved with settlement status 1 and audited. A receivable bill over
 * that fee moves the fee to 2; confirming the bill sets the bill to 1, and auditing it with status
 * 3 moves both the bill and the fee to 3, while deleting the bill puts the fee back to 1. Further
 * tests show how the receivable amount is computed from linked orders and fees, and which bills,
 * audits and line removals are refused.
 */
package com.calvatro.finance.web.ar;

import com.calvatro.finance.web.support.ProgramTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import java.util.List;
import java.util.Map;

import static com.calvatro.finance.web.support.Xlsx.column;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Merchant fee bills and receivable bills: a fee bill is saved and audited, a receivable bill is
 * made over it (the fee becomes "in a bill"), confirmed and audited (the fee becomes settled); a bill
 * without fees or orders, a second bill over the same fee, and an audit out of turn are refused.
 */
@ProgramTest
@Sql("/data/ar/base-currency.sql")
class ArMerchantBillJobTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Link rows go before the bills and fee lines before the fees. The order rows inserted by
        // one test are also removed here by their "H32AW-" prefix.
        jdbc.update("DELETE FROM ar_merchant_bill_fee WHERE bill_code LIKE 'H32AB-%'");
        jdbc.update("DELETE FROM ar_merchant_bill_wholesale WHERE bill_code LIKE 'H32AB-%'");
        jdbc.update("DELETE FROM chk_customer_so WHERE chk_order_code LIKE 'H32AW-%'");
        jdbc.update("DELETE FROM ar_merchant_bill WHERE bill_code LIKE 'H32AB-%'");
        jdbc.update("DELETE FROM ar_merchant_fee_detail WHERE fee_code LIKE 'H32AF-%'");
        jdbc.update("DELETE FROM ar_merchant_fee WHERE fee_code LIKE 'H32AF-%'");
    }

    @AfterEach
    void dropData() {
        // The class-level @Sql script runs before every test, so the currency row with this fixed
        // id is removed after each one.
        jdbc.update("DELETE FROM currency_type WHERE id = 9320001");
    }

    /**
     * Replies must be HTTP 200; business refusals show only in the body's "code" field.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Saves a CNY fee bill at rate 1 with two lines, 12.5 and 7.5, and looks up its id in the
     * table because the id is needed for the audit.
     */
    private long saveFee(String code) throws Exception {
        String body = "{\"feeCode\":\"" + code + "\",\"billType\":1,\"feeType\":1,\"partyId\":9320,\"partyCode\":\"H32-CUS\","
                + "\"partyName\":\"客户\",\"partyType\":1,\"receiptMethod\":1,\"currencyCode\":\"CNY\",\"exchangeRate\":1,"
                + "\"merchantId\":9320,\"merchantCode\":\"H32-M\",\"merchantName\":\"商家\",\"arFeeBillDetailDTOs\":["
                + "{\"feeTypeCode\":\"F1\",\"feeTypeName\":\"服务费\",\"feeAmt\":12.5},{\"feeTypeCode\":\"F2\",\"feeAmt\":7.5}]}";
        assertThat(call("/arMerchantFee/saveFeeBill", body).get("code").asText()).isEqualTo("0");
        return jdbc.queryForObject("SELECT id FROM ar_merchant_fee WHERE fee_code = ?", Long.class, code);
    }

    /**
     * A null fee code leaves out the fee list entirely, giving a bill with no fees and no orders.
     */
    private JsonNode createBill(String billCode, String feeCode) throws Exception {
        String body = "{\"billCode\":\"" + billCode + "\",\"partyId\":9320,\"partyCode\":\"H32-CUS\",\"partyName\":\"客户\","
                + "\"partyType\":1,\"merchantId\":9320,\"merchantCode\":\"H32-M\",\"receivableAmt\":20,\"currencyCode\":\"CNY\""
                + (feeCode == null ? "" : ",\"arMerchantBillFeeList\":[{\"feeCode\":\"" + feeCode + "\"}]") + "}";
        return call("/arMerchantBill/createArMerchantBill", body);
    }

    @Test
    void aFeeBillGoesIntoAReceivableBillThatIsConfirmedAndAudited() throws Exception {
        long feeId = saveFee("H32AF-1");
        Map<String, Object> fee = jdbc.queryForMap("SELECT * FROM ar_merchant_fee WHERE id = ?", feeId);
        // The fee total is the sum of its lines: 12.5 + 7.5 = 20.
        assertThat((BigDecimal) fee.get("fee_amt")).isEqualByComparingTo("20");
        assertThat(((Number) fee.get("settlement_status")).intValue()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ar_merchant_fee_detail WHERE fee_code = 'H32AF-1'", Integer.class))
                .isEqualTo(2);
        JsonNode fees = call("/arMerchantFee/selectFeeBills", "{\"feeCode\":\"H32AF-1\",\"currentPage\":1,\"itemPerPage\":10}");
        assertThat(fees.at("/data/total").asInt()).isEqualTo(1);
        // The export filter travels as a JSON string in the "queryContent" parameter.
        byte[] xlsx = mvc.perform(get("/arMerchantFee/exportFeeBill").param("queryContent", "{\"feeCode\":\"H32AF-1\",\"merchantId\":9320}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        assertThat(column(xlsx, "客户编码")).containsExactly("H32-CUS");
        assertThat(column(xlsx, "客户名称")).containsExactly("客户");
        assertThat(column(xlsx, "费用金额")).containsExactly("20");
        assertThat(call("/arMerchantFee/auditFeeBill", "{\"id\":" + feeId + ",\"status\":2}").get("code").asText()).isEqualTo("0");
        // The audit records the signed-in user, which reads "admin" under this test setup.
        assertThat(jdbc.queryForObject("SELECT audit_username FROM ar_merchant_fee WHERE id = ?", String.class, feeId)).isEqualTo("admin");

        assertThat(createBill("H32AB-1", "H32AF-1").get("code").asText()).isEqualTo("0");
        Map<String, Object> bill = jdbc.queryForMap("SELECT * FROM ar_merchant_bill WHERE bill_code = 'H32AB-1'");
        long billId = ((Number) bill.get("id")).longValue();
        // A newly created receivable bill has status 0, and putting the fee into it moves the
        // fee's settlement status from 1 to 2.
        assertThat(((Number) bill.get("status")).intValue()).isEqualTo(0);
        assertThat(jdbc.queryForObject("SELECT settlement_status FROM ar_merchant_fee WHERE id = ?", Integer.class, feeId)).isEqualTo(2);

        JsonNode list = call("/arMerchantBill/queryArMerchantBillList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"billCode\":\"H32AB-1\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
        JsonNode related = call("/arMerchantBill/queryRelatedFeeList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"billCode\":\"H32AB-1\"}}");
        assertThat(related.get("code").asText()).isEqualTo("0");

        // Confirming moves the bill from 0 to 1; the audit below requires that step, as the
        // out-of-turn test shows.
        assertThat(call("/arMerchantBill/confirmArMerchantBill", "{\"id\":" + billId + "}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT status FROM ar_merchant_bill WHERE id = ?", Integer.class, billId)).isEqualTo(1);
        assertThat(call("/arMerchantBill/auditArMerchantBill", "{\"id\":" + billId + ",\"billCode\":\"H32AB-1\",\"status\":3}")
                .get("code").asText()).isEqualTo("0");
        Map<String, Object> audited = jdbc.queryForMap("SELECT status, audit_username FROM ar_merchant_bill WHERE id = ?", billId);
        assertThat(((Number) audited.get("status")).intValue()).isEqualTo(3);
        assertThat(audited.get("audit_username")).isEqualTo("admin");
        // Auditing the bill with status 3 also moves its fee to settlement status 3.
        assertThat(jdbc.queryForObject("SELECT settlement_status FROM ar_merchant_fee WHERE id = ?", Integer.class, feeId)).isEqualTo(3);
    }

    @Test
    void aFeeExportThatFailsIsAnsweredAsAnError() throws Exception {
        // An empty filter makes the export fail, and that failure reaches the client as HTTP 500
        // rather than a failure code.
        mvc.perform(get("/arMerchantFee/exportFeeBill").param("queryContent", "")).andExpect(status().isInternalServerError());
    }

    @Test
    void theReceivableCountsTheLinkedOrdersSettleAmountsAndTheFees() throws Exception {
        // These rows are inserted directly: fee H32AF-7 has bill type 1 and amount 120, fee
        // H32AF-8 has bill type 2 and amount 30, and two orders settle for 500 and 250.
        jdbc.update("INSERT INTO ar_merchant_fee (id, company_id, is_deleted, fee_code, bill_type, fee_amt, settlement_status) VALUES"
                + " (9320701, 2915, 0, 'H32AF-7', 1, 120, 1), (9320702, 2915, 0, 'H32AF-8', 2, 30, 1)");
        jdbc.update("INSERT INTO chk_customer_so (id, company_id, is_deleted, chk_order_code, ref_order_code, settle_status, settle_order_amount)"
                + " VALUES (9320703, 2915, 0, 'H32AW-1', 'H32AW-SO1', 1, 500), (9320704, 2915, 0, 'H32AW-2', 'H32AW-SO2', 1, 250)");
        // The request sends a receivable amount of 0, but the stored amount is computed from what
        // the bill links.
        String body = "{\"billCode\":\"H32AB-7\",\"partyId\":9320,\"partyType\":1,\"merchantId\":9320,\"receivableAmt\":0,\"currencyCode\":\"CNY\","
                + "\"arMerchantBillFeeList\":[{\"feeCode\":\"H32AF-7\"},{\"feeCode\":\"H32AF-8\"}],\"arMerchantBillWholesaleList\":["
                + "{\"chkOrderCode\":\"H32AW-1\",\"refOrderCode\":\"H32AW-SO1\"},{\"chkOrderCode\":\"H32AW-2\",\"refOrderCode\":\"H32AW-SO2\"}]}";
        assertThat(call("/arMerchantBill/createArMerchantBill", body).get("code").asText()).isEqualTo("0");
        JsonNode list = call("/arMerchantBill/queryArMerchantBillList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"billCode\":\"H32AB-7\"}}");
        // The orders add 500 + 250 = 750, the type-1 fee adds 120 and the type-2 fee subtracts 30:
        // 750 + 120 − 30 = 840.
        assertThat(list.at("/data/listObj/0/receivableAmt").decimalValue()).isEqualByComparingTo("840");
    }

    @Test
    void billsWithoutRelationsTwiceOverAFeeOrAuditedOutOfTurnAreRefused() throws Exception {
        saveFee("H32AF-2");
        // A bill with neither fees nor orders is refused.
        assertThat(createBill("H32AB-2", null).get("code").asText()).isEqualTo("20002");
        assertThat(createBill("H32AB-3", "H32AF-2").get("code").asText()).isEqualTo("0");
        // The fee is already in H32AB-3, so a second bill over it is refused, and neither refused
        // bill is stored.
        assertThat(createBill("H32AB-4", "H32AF-2").get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ar_merchant_bill WHERE bill_code IN ('H32AB-2', 'H32AB-4')", Integer.class))
                .isZero();

        long billId = jdbc.queryForObject("SELECT id FROM ar_merchant_bill WHERE bill_code = 'H32AB-3'", Long.class);
        // H32AB-3 is still at status 0, so auditing it before it is confirmed is refused.
        assertThat(call("/arMerchantBill/auditArMerchantBill", "{\"id\":" + billId + ",\"status\":3}").get("code").asText())
                .isEqualTo("20002");
        assertThat(call("/arMerchantBill/createArMerchantBill", "{\"partyType\":1}").get("code").asText()).isEqualTo("20002");
        assertThat(call("/arMerchantFee/updateFeeBill", "{}").get("code").asText()).isEqualTo("20002");
    }

    @Test
    void aLineOfAFeeBillOutsideAnyReceivableBillIsRemoved() throws Exception {
        // H32AF-5 is audited and put into a bill, while H32AF-6 stays outside any bill.
        long billed = saveFee("H32AF-5");
        call("/arMerchantFee/auditFeeBill", "{\"id\":" + billed + ",\"status\":2}");
        assertThat(createBill("H32AB-5", "H32AF-5").get("code").asText()).isEqualTo("0");
        saveFee("H32AF-6");
        Map<String, Object> line = jdbc.queryForMap("SELECT id, fee_detail_code FROM ar_merchant_fee_detail WHERE fee_code = 'H32AF-6'"
                + " AND fee_type_code = 'F2'");

        // The line comes from a fee bill in no receivable bill, so it is removed by setting
        // is_deleted.
        assertThat(call("/arMerchantFee/removeFeeBillDetail", "{\"id\":" + line.get("id") + ",\"feeDetailCode\":\""
                + line.get("fee_detail_code") + "\",\"feeCode\":\"H32AF-6\"}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM ar_merchant_fee_detail WHERE id = ?", Integer.class, line.get("id")))
                .isEqualTo(1);
        // a line of the fee bill that is in a receivable bill stays
        Map<String, Object> inBill = jdbc.queryForMap("SELECT id, fee_detail_code FROM ar_merchant_fee_detail WHERE fee_code = 'H32AF-5'"
                + " AND fee_type_code = 'F2'");
        // Removing a line from a fee bill that is in a receivable bill gets any code other than
        // "0".
        assertThat(call("/arMerchantFee/removeFeeBillDetail", "{\"id\":" + inBill.get("id") + ",\"feeDetailCode\":\""
                + inBill.get("fee_detail_code") + "\",\"feeCode\":\"H32AF-5\"}").get("code").asText()).isNotEqualTo("0");
    }

    @Test
    void aBillDeletedByItsIdReleasesItsFeeForANewBill() throws Exception {
        saveFee("H32AF-9");
        assertThat(createBill("H32AB-9", "H32AF-9").get("code").asText()).isEqualTo("0");
        long billId = jdbc.queryForObject("SELECT id FROM ar_merchant_bill WHERE bill_code = 'H32AB-9'", Long.class);
        // Deleting the bill by id alone puts its fee back to settlement status 1, so a new bill
        // can take the same fee.
        assertThat(call("/arMerchantBill/deleteArMerchantBill", "{\"id\":" + billId + "}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT settlement_status FROM ar_merchant_fee WHERE fee_code = 'H32AF-9'", Integer.class)).isEqualTo(1);
        assertThat(createBill("H32AB-10", "H32AF-9").get("code").asText()).isEqualTo("0");
    }
}
