/*
 * Exercises the customer invoice endpoints against a reconciled customer order that the second
 * @Sql script provides. Invoices are saved within the quantity left on the order line, listed, and
 * audited; an audit with status 2 writes the invoiced quantity back to the order line and creates
 * a receivable bill linked through a join table. Other tests show the refusals (too much quantity,
 * a repeated invoice number, deleting an audited invoice) and drive the separate line endpoints
 * one by one.
 */
package com.calvatro.finance.web.ap;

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
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Supplier/customer invoices: a blue invoice against a reconciled customer order is saved within
 * the order's quantity, listed, audited (which writes the invoiced quantity back and raises a
 * receivable bill), and its lines are kept through the line endpoints.
 */
@ProgramTest
@Sql({"/data/ap/base-currency.sql", "/data/ap/customer-chk-order.sql"})
class ApSupplierInvoiceJobTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // The receivable bills are found through their link rows, so they must be deleted before
        // the link rows. The link rows in turn are found through the invoices, so the invoices are
        // deleted last.
        jdbc.update("DELETE FROM ar_merchant_bill WHERE bill_code IN (SELECT bill_code FROM ar_merchant_bill_invoice WHERE invoice_id IN "
                + "(SELECT id FROM ap_supplier_invoice WHERE invoice_no LIKE 'H32I-%'))");
        jdbc.update("DELETE FROM ar_merchant_bill_invoice WHERE invoice_id IN (SELECT id FROM ap_supplier_invoice WHERE invoice_no LIKE 'H32I-%')");
        // Lines are matched by invoice code or by product code, so lines added through the line
        // endpoints are caught as well.
        jdbc.update("DELETE FROM ap_supplier_invoice_detail WHERE invoice_code LIKE 'H32I-%' OR item_mp_code LIKE 'H32-%'");
        jdbc.update("DELETE FROM ap_supplier_invoice WHERE invoice_no LIKE 'H32I-%'");
    }

    @AfterEach
    void dropData() {
        jdbc.update("DELETE FROM currency_type WHERE id = 9320001");
        // These rows come from the customer-order script; they are removed after each test because
        // that script runs again before the next one.
        jdbc.update("DELETE FROM chk_customer_so_item WHERE id IN (9320102, 9320103)");
        jdbc.update("DELETE FROM chk_customer_so WHERE id = 9320101");
    }

    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    // Line amounts follow from num at a unit price of 10 and a tax rate of 0.13: for 4 units the
    // pre-tax amount is 40, the tax 5.2 and the total 45.2. The tax and total are doubles joined
    // into the text, so some counts give long fractions such as 3.9000000000000004 for 3.
    private static String invoice(String no, int num) {
        return "{\"invoiceCode\":\"" + no + "\",\"invoiceNo\":\"" + no + "\",\"invoiceStyle\":1,\"invoiceType\":1,"
                + "\"invoiceTime\":1714521600000,\"merchantId\":9320,\"merchantCode\":\"H32-M\",\"merchantName\":\"商家\","
                + "\"invoiceBillingType\":0,\"createSrcType\":1,\"customerId\":9320,\"customerType\":1,\"customerCode\":\"H32-CUS\","
                + "\"customerName\":\"客户\",\"supplierInvoiceDetail\":[{\"itemMpCode\":\"H32-MP1\",\"itemMpName\":\"商品一\","
                + "\"chkOrderCode\":\"H32-CHK-C1\",\"itemNum\":" + num + ",\"itemUnTaxedUnitAmt\":10,\"itemUnTaxedAmt\":" + (num * 10)
                + ",\"itemTaxRate\":0.13,\"itemTaxAmt\":" + (num * 1.3) + ",\"itemTaxedAmt\":" + (num * 11.3) + "}]}";
    }

    @Test
    void anInvoiceIsSavedListedAndAuditedIntoAReceivableBill() throws Exception {
        JsonNode saved = call("/apSupplierInvoice/saveInvoice", invoice("H32I-1", 4));
        assertThat(saved.get("code").asText()).isEqualTo("0");
        long id = saved.at("/data/id").asLong();
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ap_supplier_invoice WHERE id = ?", id);
        assertThat((BigDecimal) row.get("invoice_taxed_amt")).isEqualByComparingTo("45.2");
        // A newly saved invoice has status 1, and the audit below moves it to 2.
        assertThat(((Number) row.get("status")).intValue()).isEqualTo(1);

        // With 4 units already on the unaudited invoice, the quantity still open on the order line
        // reads 6. The saved quantity therefore counts against the order before any audit.
        JsonNode max = call("/apSupplierInvoice/loadMaxItemNum", invoice("H32I-X", 1));
        assertThat(max.at("/data/0/maxItemNum").decimalValue()).isEqualByComparingTo("6");

        JsonNode page = call("/apSupplierInvoice/listPage", "{\"page\":1,\"limit\":10,\"filters\":{\"invoiceNo\":\"H32I-1\"}}");
        assertThat(page.at("/data/total").asInt()).isEqualTo(1);
        JsonNode withItems = call("/apSupplierInvoice/queryInvoiceWithItem", "{\"id\":" + id + "}");
        assertThat(withItems.get("code").asText()).isEqualTo("0");

        // Auditing with status 2 writes the 4 invoiced units back to the order line and creates a
        // receivable bill.
        assertThat(call("/apSupplierInvoice/auditInvoice", "{\"id\":" + id + ",\"status\":2}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT status FROM ap_supplier_invoice WHERE id = ?", Integer.class, id)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT invoice_num FROM chk_customer_so_item WHERE id = 9320102", BigDecimal.class))
                .isEqualByComparingTo("4");
        Map<String, Object> bill = jdbc.queryForMap("SELECT b.* FROM ar_merchant_bill b JOIN ar_merchant_bill_invoice i "
                + "ON i.bill_code = b.bill_code WHERE i.invoice_id = ?", id);
        // The receivable bill is for the invoice's taxed total and is raised against the invoice's
        // customer code.
        assertThat((BigDecimal) bill.get("receivable_amt")).isEqualByComparingTo("45.2");
        assertThat(bill.get("party_code")).isEqualTo("H32-CUS");
    }

    @Test
    void moreThanTheOrderLeftAndAnAuditedInvoiceAreRefused() throws Exception {
        // Once 8 units are saved, 3 more exceed what is left on the order line and are refused
        // with "20002".
        long id = call("/apSupplierInvoice/saveInvoice", invoice("H32I-2", 8)).at("/data/id").asLong();
        JsonNode tooMany = call("/apSupplierInvoice/saveInvoice", invoice("H32I-3", 3));
        assertThat(tooMany.get("code").asText()).isEqualTo("20002");
        // Reusing an invoice number is refused. The count below confirms that only the first
        // invoice exists.
        JsonNode sameNo = call("/apSupplierInvoice/saveInvoice", invoice("H32I-2", 1));
        assertThat(sameNo.get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ap_supplier_invoice WHERE invoice_no IN ('H32I-2', 'H32I-3')", Integer.class))
                .isEqualTo(1);

        // After an audit with status 3, the invoice can no longer be deleted.
        call("/apSupplierInvoice/auditInvoice", "{\"id\":" + id + ",\"status\":3}");
        assertThat(call("/apSupplierInvoice/deleteInvoice", "{\"id\":" + id + "}").get("code").asText()).isEqualTo("20002");
        assertThat(call("/apSupplierInvoice/deleteInvoice", "{}").get("code").asText()).isEqualTo("20002");
        // Deleting or asking the open quantity without any fields also gets "20002".
        assertThat(call("/apSupplierInvoice/loadMaxItemNum", "{}").get("code").asText()).isEqualTo("20002");
    }

    @Test
    void anUnauditedInvoiceIsDeletedWithItsLines() throws Exception {
        long id = call("/apSupplierInvoice/saveInvoice", invoice("H32I-4", 2)).at("/data/id").asLong();
        // Deleting an unaudited invoice sets is_deleted on the head; MIN over the lines equal to 1
        // shows that every line was flagged too.
        assertThat(call("/apSupplierInvoice/deleteInvoice", "{\"id\":" + id + "}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT is_deleted FROM ap_supplier_invoice WHERE id = ?", Integer.class, id)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT MIN(is_deleted) FROM ap_supplier_invoice_detail WHERE invoice_id = ?", Integer.class, id))
                .isEqualTo(1);
    }

    @Test
    void invoiceLinesAreAddedReadUpdatedAndDeleted() throws Exception {
        JsonNode added = call("/apSupplierInvoiceDetail/add", "{\"invoiceCode\":\"H32I-L\",\"itemName\":\"行\",\"itemMpCode\":\"H32-L1\","
                + "\"itemNum\":2,\"itemTaxedAmt\":22.6}");
        // The add endpoint returns the new line's id itself as "data".
        long lineId = added.get("data").asLong();
        assertThat(lineId).isPositive();
        // The line is read with a GET request that takes the id as a query parameter, not a JSON
        // body.
        JsonNode got = JSON.readTree(mvc.perform(get("/apSupplierInvoiceDetail/get").param("id", String.valueOf(lineId)))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        assertThat(got.at("/data/itemName").asText()).isEqualTo("行");

        // The update sends only the id and the new quantity.
        call("/apSupplierInvoiceDetail/update", "{\"id\":" + lineId + ",\"itemNum\":3}");
        assertThat(jdbc.queryForObject("SELECT item_num FROM ap_supplier_invoice_detail WHERE id = ?", BigDecimal.class, lineId))
                .isEqualByComparingTo("3");
        JsonNode list = call("/apSupplierInvoiceDetail/list", "{\"filters\":{\"invoiceCode\":\"H32I-L\"}}");
        assertThat(list.get("data")).hasSize(1);

        // The delete endpoint takes a JSON array of ids and flags the lines instead of removing
        // them.
        call("/apSupplierInvoiceDetail/delete", "[" + lineId + "]");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ap_supplier_invoice_detail WHERE id = ? AND is_deleted = 0", Integer.class,
                lineId)).isZero();
    }
}
