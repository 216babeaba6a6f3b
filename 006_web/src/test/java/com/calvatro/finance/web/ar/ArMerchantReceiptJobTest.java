/*
 * Drives the receivable receipt endpoints through MockMvc against rows seeded by the class-level
 * SQL script, and checks each outcome both in the JSON answer and directly in the tables through
 * JdbcTemplate. Every request goes through call, which demands HTTP 200, so a business refusal
 * shows up only as a code field other than "0". The main test depends on the order create, audit,
 * receive, because receiving before the audit is expected to be refused. After each test, clean
 * deletes every row the tests wrote or the script seeded, so the next test starts from the same
 * data.
 */
package com.calvatro.finance.web.ar;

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

import java.util.List;
import java.util.Map;

import static com.calvatro.finance.web.support.Xlsx.column;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Receipt orders: a receipt over a receivable bill awaiting payment is created, audited and
 * received (the bill becomes paid); receipts over bills not awaiting payment, with a used code or
 * received before the audit are refused.
 */
@ProgramTest
@Sql("/data/ar/receivable-bill.sql")
class ArMerchantReceiptJobTest {

    /**
     * One shared mapper is enough because it only parses answers into trees.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Detail rows are deleted before their receipts, and the LIKE pattern covers every receipt
     * code the tests use, including ones a refused call might have written; the bills and the
     * currency are removed by their fixed ids.
     */
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM ar_merchant_receipt_detail WHERE receipt_code LIKE 'H32RC-%'");
        jdbc.update("DELETE FROM ar_merchant_receipt WHERE receipt_code LIKE 'H32RC-%'");
        jdbc.update("DELETE FROM ar_merchant_bill WHERE id IN (9320501, 9320502)");
        jdbc.update("DELETE FROM currency_type WHERE id = 9320001");
    }

    /**
     * Sends the body as JSON and fails the test on any status other than 200. It reads the answer
     * as UTF-8 so Chinese text survives, then parses it; callers must still check the code field
     * themselves.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Builds a create request with one detail line against billCode. For example,
     * create("H32RC-1", "H32RB-1", 50) asks for receipt H32RC-1 collecting 50 from bill H32RB-1.
     * Payer and merchant fields are fixed, which is why the stored payee_code is expected to equal
     * merchantCode H32-M.
     */
    private JsonNode create(String code, String billCode, int amount) throws Exception {
        String body = "{\"receiptCode\":\"" + code + "\",\"status\":1,\"payerId\":9320,\"payerCode\":\"H32-CUS\",\"payerName\":\"客户\","
                + "\"payerType\":1,\"partyType\":\"1\",\"merchantId\":9320,\"merchantCode\":\"H32-M\",\"merchantName\":\"商家\","
                + "\"currencyCode\":\"CNY\",\"arReceiptDetailList\":[{\"refOrderCode\":\"" + billCode + "\",\"refOrderType\":1,"
                + "\"receivableAmount\":" + amount + "}]}";
        return call("/receipt/createReceiptOrder", body);
    }

    @Test
    void aReceiptIsCreatedAuditedAndReceivedAndTheBillIsPaid() throws Exception {
        JsonNode created = create("H32RC-1", "H32RB-1", 50);
        assertThat(created.get("code").asText()).isEqualTo("0");
        // The id is read from the stored row because the create answer is not used for it; the
        // cast goes through Number since JDBC may return the column as Integer or Long.
        Map<String, Object> receipt = jdbc.queryForMap("SELECT * FROM ar_merchant_receipt WHERE receipt_code = 'H32RC-1'");
        long id = ((Number) receipt.get("id")).longValue();
        assertThat(((Number) receipt.get("status")).intValue()).isEqualTo(1);
        assertThat(receipt.get("payee_code")).isEqualTo("H32-M");
        // isEqualByComparingTo ignores scale, so a stored DECIMAL such as 50.00 still matches
        // "50".
        assertThat(jdbc.queryForObject("SELECT receivable_amount FROM ar_merchant_receipt_detail WHERE receipt_code = 'H32RC-1'",
                BigDecimal.class)).isEqualByComparingTo("50");

        // The list endpoint takes paging fields at the top level and the filter under obj; a total
        // of 1 shows the new receipt is found by its code.
        JsonNode list = call("/receipt/queryReceiptOrderList", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"receiptCode\":\"H32RC-1\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);

        // The receipt still has status 1 here, and receiving it now is refused with 20002.
        JsonNode early = call("/receipt/receipt", "{\"id\":" + id + ",\"receiptCode\":\"H32RC-1\"}");
        assertThat(early.get("code").asText()).isEqualTo("20002");

        // The audit request carries status 2, and the stored status is expected to follow it.
        assertThat(call("/receipt/audit", "{\"id\":" + id + ",\"receiptCode\":\"H32RC-1\",\"status\":2}").get("code").asText())
                .isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT status FROM ar_merchant_receipt WHERE id = ?", Integer.class, id)).isEqualTo(2);

        // Receiving the audited receipt moves it to status 4. Bill 9320501 is expected to become 5
        // while bill 9320502 stays 0, so receiving changes only one bill.
        assertThat(call("/receipt/receipt", "{\"id\":" + id + ",\"receiptCode\":\"H32RC-1\",\"totalReceivableAmount\":50,"
                + "\"receiptMethod\":1,\"receiptSerial\":\"H32-SN\"}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT status FROM ar_merchant_receipt WHERE id = ?", Integer.class, id)).isEqualTo(4);
        assertThat(jdbc.queryForObject("SELECT status FROM ar_merchant_bill WHERE id = 9320501", Integer.class)).isEqualTo(5);
        assertThat(jdbc.queryForObject("SELECT status FROM ar_merchant_bill WHERE id = 9320502", Integer.class)).isEqualTo(0);

        // the export carries the receipt's currency and what its receipt recorded
        byte[] xlsx = mvc.perform(get("/receipt/exportReceiptList").param("queryContent", "{\"receiptCode\":\"H32RC-1\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // Each column must hold exactly one value, because the filter matches this single receipt.
        assertThat(column(xlsx, "应收币别")).containsExactly("CNY");
        assertThat(column(xlsx, "线下收款金额")).containsExactly("50");
        assertThat(column(xlsx, "收款凭证号")).containsExactly("H32-SN");
    }

    @Test
    void aReceiptExportThatFailsIsAnsweredAsAnError() throws Exception {
        // An empty queryContent makes the export fail, and that failure has to reach the client as
        // HTTP 500, not as a 200 with an error code.
        mvc.perform(get("/receipt/exportReceiptList").param("queryContent", "")).andExpect(status().isInternalServerError());
    }

    @Test
    void receiptsOverBillsNotAwaitingPaymentOrWithAUsedCodeAreRefused() throws Exception {
        // A receipt over H32RB-2 is refused. The first receipt over H32RB-1 is accepted, and
        // repeating its code is refused. A new code over the same bill is refused as well, so one
        // bill cannot be collected by two receipts. The count of 1 shows that none of the refused
        // calls wrote a row.
        assertThat(create("H32RC-2", "H32RB-2", 10).get("code").asText()).isEqualTo("20002");
        assertThat(create("H32RC-3", "H32RB-1", 50).get("code").asText()).isEqualTo("0");
        assertThat(create("H32RC-3", "H32RB-1", 50).get("code").asText()).isEqualTo("20002");
        assertThat(create("H32RC-4", "H32RB-1", 50).get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ar_merchant_receipt WHERE receipt_code LIKE 'H32RC-%'", Integer.class))
                .isEqualTo(1);
        // A create request with only a code, and an empty audit request, are both refused rather
        // than failing with a server error.
        assertThat(call("/receipt/createReceiptOrder", "{\"receiptCode\":\"H32RC-5\"}").get("code").asText()).isEqualTo("20002");
        assertThat(call("/receipt/audit", "{}").get("code").asText()).isEqualTo("20002");
    }

    @Test
    void aNewReceiptListsTheBillsItCollects() throws Exception {
        assertThat(create("H32RC-6", "H32RB-1", 50).get("code").asText()).isEqualTo("0");
        // The detail list is filtered by receipt code, and each listObj entry exposes the code of
        // the bill it collects.
        JsonNode bills = call("/receipt/queryReceiptDetailList", "{\"receiptCode\":\"H32RC-6\"}");
        assertThat(bills.at("/data/total").asInt()).isEqualTo(1);
        assertThat(bills.at("/data/listObj/0/billCode").asText()).isEqualTo("H32RB-1");
    }

    @Test
    void aReceiptOverABillAwaitingPaymentAndOneThatIsNotIsRefused() throws Exception {
        // One acceptable bill and one refused bill in the same request make the whole request
        // fail, and no receipt row is left behind, so a partial receipt is never stored.
        String body = "{\"receiptCode\":\"H32RC-7\",\"status\":1,\"payerId\":9320,\"payerType\":1,\"partyType\":\"1\",\"merchantId\":9320,"
                + "\"currencyCode\":\"CNY\",\"arReceiptDetailList\":[{\"refOrderCode\":\"H32RB-1\",\"refOrderType\":1,\"receivableAmount\":50},"
                + "{\"refOrderCode\":\"H32RB-2\",\"refOrderType\":1,\"receivableAmount\":10}]}";
        assertThat(call("/receipt/createReceiptOrder", body).get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ar_merchant_receipt WHERE receipt_code = 'H32RC-7'", Integer.class)).isZero();
    }
}
