/*
 * Drives a supplier payment bill through its back-office steps with MockMvc and checks the stored
 * state in the ap_supplier_payment tables with JdbcTemplate. newBill chains the first two steps.
 * init returns a draft bill as JSON, the test adds the amount and the fee lines to that same
 * object and posts it to save, and newBill returns the draft's payment code. Each test starts from
 * newBill and then audits, rejects or prints the stored bill. clean runs before and after each
 * test and deletes by supplier code, fee-line code prefix and fixed fee bill ids.
 */
package com.calvatro.finance.web.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.web.support.ProgramTest;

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
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Supplier payments: the back office starts a payment bill for a supplier, saves it with the fee bills it
 * pays, finds it in the list, and passes or rejects it in audit.
 */
@ProgramTest
class SupplierPaymentJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Detail rows are deleted first by their fee bill codes, then the payment rows of the test
        // supplier, then the fee bills the print test inserts.
        jdbc.update("DELETE FROM ap_supplier_payment_detail WHERE ref_order_code LIKE 'H31-FEE-%'");
        jdbc.update("DELETE FROM ap_supplier_payment WHERE payee_supplier_code = 'H31-SUP-P'");
        jdbc.update("DELETE FROM ap_supplier_fee_bill WHERE id IN (9131511, 9131512)");
    }

    private String newBill() throws Exception {
        // init must answer status 1; the saved bill is later read back with status 2.
        String init = mvc.perform(post("/apSupplierPayment/initSupplierPayment").contentType(MediaType.APPLICATION_JSON)
                .content("{\"payeeSupplierCode\":\"H31-SUP-P\",\"payeeSupplierName\":\"h31 supplier\",\"payerMerchantId\":9131501,"
                        + "\"currencyCode\":\"CNY\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.status").value(1))
                .andReturn().getResponse().getContentAsString();
        // The draft from init is reused as the save body, so fields init filled in, such as
        // paymentCode, are sent back unchanged.
        JSONObject bill = JSON.parseObject(init).getJSONObject("data");
        // 120.456 is the sum of the two fee lines, 100 + 20.456, and has three decimals. It is
        // stored rounded to 120.46.
        bill.put("payableAmt", new BigDecimal("120.456"));
        bill.put("feeBillDetailDTOs", JSON.parseArray("[{\"billCode\":\"H31-FEE-1\",\"payableAmt\":100,\"payAmt\":100},"
                + "{\"billCode\":\"H31-FEE-2\",\"payableAmt\":20.456,\"payAmt\":20.456}]"));
        mvc.perform(post("/apSupplierPayment/saveApSupplierPayment").contentType(MediaType.APPLICATION_JSON).content(bill.toJSONString()))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        // The code is taken from the draft, not from the save answer, so this relies on save
        // keeping the code init gave.
        return bill.getString("paymentCode");
    }

    @Test
    void aSavedPaymentBillIsListedAndPassesAudit() throws Exception {
        String code = newBill();
        Map<String, Object> row = jdbc.queryForMap("SELECT id, status, order_type, payable_amt FROM ap_supplier_payment WHERE payment_code = ?",
                code);
        // After the save the bill reads status 2, up from the draft's 1, with order_type 1.
        assertThat(row.get("status")).isEqualTo(2);
        assertThat(row.get("order_type")).isEqualTo(1);
        assertThat((BigDecimal) row.get("payable_amt")).isEqualByComparingTo("120.46");
        // Each of the two fee lines becomes one detail row with ref_order_type 2.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ap_supplier_payment_detail WHERE payment_code = ? AND ref_order_type = 2",
                Integer.class, code)).isEqualTo(2);

        // Filtered by payment code under "obj", the list must find exactly this one bill, with the
        // supplier name sent to init.
        mvc.perform(post("/apSupplierPayment/queryApSupplierPaymentList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"paymentCode\":\"" + code + "\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].payeeSupplierName").value("h31 supplier"));

        // Audit is sent only the id and moves the status from 2 to 3.
        mvc.perform(post("/apSupplierPayment/auditApSupplierPayment").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + row.get("id") + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT status FROM ap_supplier_payment WHERE payment_code = ?", Integer.class, code)).isEqualTo(3);
    }

    @Test
    void aRejectedBillIsMarkedAndAListWithoutFilterIsRefused() throws Exception {
        String code = newBill();
        Long id = jdbc.queryForObject("SELECT id FROM ap_supplier_payment WHERE payment_code = ?", Long.class, code);
        // Rejecting moves the status from 2 to 8 instead.
        mvc.perform(post("/apSupplierPayment/auditNoPassApSupplierPayment").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        assertThat(jdbc.queryForObject("SELECT status FROM ap_supplier_payment WHERE id = ?", Integer.class, id)).isEqualTo(8);

        // Without an "obj" filter, the list is refused with 20002.
        mvc.perform(post("/apSupplierPayment/queryApSupplierPaymentList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
    }

    @Test
    void aPaymentBillIsPrintedAsPdf() throws Exception {
        // Inserts two fee bills, ids 9131511 and 9131512 with codes H31-FEE-1 and H31-FEE-2, for
        // the same merchant and supplier that newBill uses. These codes match its two fee lines.
        for (int i = 1; i <= 2; i++) {
            jdbc.update("INSERT INTO ap_supplier_fee_bill (id, company_id, is_deleted, bill_code, bill_type, bill_status, merchant_id,"
                    + " supplier_code, fee_amt, currency_code, settlement_status, payment_status) VALUES (?, 2915, 0, ?, 1, 2, 9131501,"
                    + " 'H31-SUP-P', 100, 'CNY', 1, 1)", 9131510 + i, "H31-FEE-" + i);
        }
        String code = newBill();
        byte[] pdf = mvc.perform(get("/apSupplierPayment/printSupplierPaymentOrder").param("paymentCode", code))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // The body must begin with the five bytes of the PDF header "%PDF-". Decoding as
        // ISO-8859-1 maps each byte to exactly one character.
        assertThat(new String(pdf, 0, 5, StandardCharsets.ISO_8859_1)).isEqualTo("%PDF-");
    }
}
