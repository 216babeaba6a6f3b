/*
 * Exercises customer invoicing end to end through MockMvc, the XXL-JOB handlers and direct SQL.
 * setUp registers merchant 9383 on channel CHANNEL with seven parameters, and its requestUrl
 * points back at this running application's own platform endpoint. Invoices enter through the SOA
 * service, the app API or the back-office save/audit endpoints. Then applyThirdInvoiceTask,
 * queryThirdInvoiceTask, reApplyThirdInvoiceForFailTask and updateOrderInvoiceTask are triggered
 * in turn, and their effect is read from the invoice and invoice_return tables. clean runs before
 * and after each test and deletes every row the tests create, selected by their order codes and
 * ids.
 */
package com.calvatro.finance.web.invoice;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Customer invoices: an invoice applied through the exposed InvoiceService (or saved and audited in
 * the back office) is pushed to the e-invoicing platform by applyThirdInvoiceTask, fetched back as
 * issued by queryThirdInvoiceTask (the platform is the program's replacement at /einvoice/hangXin, which
 * issues what the request describes) and sent to the order system; the service then answers it by order.
 * Unbalanced amounts, merchants without a channel, incomplete applications, audits of audited invoices and
 * empty service calls are refused; a failed push is retried and a failed order notice is sent again. The
 * invoice config and qualification pages answer.
 */
@ProgramTest
class InvoiceJobTest {

    /**
     * One shared mapper, used both to parse responses and to write edited request bodies back out.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Used as the invoice_merchant_channel id and as the foreign key of its parameter rows, and
     * matched on again by clean and the config tests.
     */
    private static final long CHANNEL = 9383001L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    /**
     * The jobs reach the platform over real HTTP rather than through MockMvc, so the URL needs the
     * port the test server actually bound, read from local.server.port.
     */
    private String platformUrl() {
        return "http://127.0.0.1:" + env.getProperty("local.server.port") + "/einvoice/hangXin";
    }

    /**
     * Cleans before inserting, so rows left by an aborted earlier run cannot clash with the fixed
     * ids.
     */
    @BeforeEach
    void setUp() throws Exception {
        clean();
        // The channel row gives merchant 9383 its seller identity. Its merchant_taxpayer_name
        // later appears as the invoice's seller_name.
        jdbc.update("INSERT INTO invoice_merchant_channel (id, company_id, is_deleted, merchant_id, merchant_code, channel_code, status, mp_type,"
                + " merchant_taxpayer_identification_code, merchant_taxpayer_name, merchant_address, merchant_taxpayer_tel,"
                + " merchant_bank_address, merchant_bank_account, merchant_drawer) VALUES (?, 2915, 0, 9383, 'H38M', 'hangXin', 1, 1,"
                + " 'H38TAX', 'H38销售方', '地址', '010-1', '银行', '6222', '开票人')", CHANNEL);
        // Seven key/value parameters inserted as rows 9383011 to 9383017. The config-page test
        // expects exactly seven back, and the pdf path expected in the first test starts with the
        // DSPTBM value.
        String[][] config = {{"requestUrl", platformUrl()}, {"DSPTBM", "H38P"},
                {"BBH", "2.0"}, {"terminalCode", "0"}, {"appid", "H38APP"}, {"version", "2.0"}, {"authCode", "H38AUTH"}};
        long id = 9383011L;
        for (String[] kv : config) {
            jdbc.update("INSERT INTO invoice_merchant_channel_config (id, company_id, is_deleted, invoice_merchant_channel_id, channel_code,"
                    + " param_type, param_key, param_value) VALUES (?, 2915, 0, ?, 'hangXin', 1, ?, ?)", id++, CHANNEL, kv[0], kv[1]);
        }
    }

    /**
     * Deletes children before parents: return and item rows are found through subselects on
     * invoice, so they must go before the invoice rows they join to.
     */
    @AfterEach
    void clean() {
        // Covers both the H38INV-% codes and the one SOA order code the apply and retry tests use.
        jdbc.update("DELETE FROM invoice_return WHERE order_code_inner IN (SELECT order_code_inner FROM invoice WHERE (order_code LIKE 'H38INV-%' OR order_code = 'SO240103000003'))");
        jdbc.update("DELETE FROM invoice_item WHERE invoice_id IN (SELECT id FROM invoice WHERE (order_code LIKE 'H38INV-%' OR order_code = 'SO240103000003'))");
        jdbc.update("DELETE FROM invoice WHERE (order_code LIKE 'H38INV-%' OR order_code = 'SO240103000003')");
        jdbc.update("DELETE FROM invoice_merchant_channel_config WHERE invoice_merchant_channel_id = ?", CHANNEL);
        jdbc.update("DELETE FROM invoice_merchant_channel WHERE id = ?", CHANNEL);
        jdbc.update("DELETE FROM invoice_qualification WHERE invoice_drawer_id = 9383500");
        jdbc.update("DELETE FROM invoice_channel_config WHERE id IN (9383021, 9383022)");
        // Removes the channel that the save test creates for merchant 9384, with its parameters
        // deleted first, because the subselect needs the channel row to still exist.
        jdbc.update("DELETE FROM invoice_merchant_channel_config WHERE invoice_merchant_channel_id IN"
                + " (SELECT id FROM invoice_merchant_channel WHERE merchant_id = 9384)");
        jdbc.update("DELETE FROM invoice_merchant_channel WHERE merchant_id = 9384");
    }

    /**
     * Refusals still come back as HTTP 200 with a business code in the body, so callers check
     * "code" rather than the status. The body is decoded as UTF-8 because messages and names
     * contain Chinese text.
     */
    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * Saves a balanced invoice for merchant 9383 and audits it with status 1, so the invoice is
     * ready for applyThirdInvoiceTask. Returns the new id taken from the data field.
     */
    private long savedAndAudited(String orderCode) throws Exception {
        long id = call("/invoiceManage/saveInvoice", invoice(orderCode, 9383, "100")).get("data").asLong();
        assertThat(call("/invoiceManage/auditInvoice", "{\"id\":" + id + ",\"auditStatus\":1}").get("code").asText()).isEqualTo("0");
        return id;
    }

    /**
     * Back-office invoice body: with tax 113, tax 13 and a without-tax amount from the caller.
     * "100" balances (100 + 13 = 113); "90" does not (90 + 13 = 103), which is the refused case.
     */
    private String invoice(String orderCode, long merchantId, String withoutTax) {
        return "{\"invoiceBillingType\":0,\"invoiceTaxType\":0,\"invoiceWithtaxAmount\":113,\"invoiceWithoutTaxAmount\":" + withoutTax
                + ",\"invoiceTaxAmount\":13,\"merchantId\":" + merchantId + ",\"buyerType\":1,\"buyerName\":\"张三\","
                + "\"buyerMobile\":\"13800000000\",\"orderCode\":\"" + orderCode + "\",\"invoiceType\":1,"
                + "\"invoiceItemDTOs\":[{\"itemName\":\"商品\",\"itemMpCode\":\"MP1\",\"itemThirdMpCode\":\"1090\",\"itemType\":0,"
                + "\"itemCount\":1,\"itemAmount\":113,\"itemWithTaxUnitAmount\":113,\"itemWithTaxAmount\":113,\"itemWithoutTaxAmount\":100,"
                + "\"itemTaxAmount\":13,\"itemTaxRate\":0.13}]}";
    }

    /**
     * SOA apply body, wrapped in the data envelope and giving only with-tax figures: 2 × 113 =
     * 226. The test expects 200 without tax to be derived (226 / 1.13). Leaving out
     * orderCreateTime must make the apply fail.
     */
    private String apply(String orderCode, long merchantId, boolean withOrderTime) {
        return "{\"data\":{\"orderCode\":\"" + orderCode + "\",\"companyId\":2915,\"merchantId\":" + merchantId + ",\"userId\":9383,"
                + "\"invoiceBillingType\":0," + (withOrderTime ? "\"orderCreateTime\":" + System.currentTimeMillis() + "," : "")
                + "\"invoiceType\":1,\"invoiceFileType\":1,\"buyerType\":1,\"buyerName\":\"张三\",\"buyerMobile\":\"13800000000\","
                + "\"invoiceWithtaxAmount\":226,\"invoiceItemDTOs\":[{\"itemName\":\"商品\",\"itemType\":0,\"itemCount\":2,"
                + "\"itemWithTaxUnitAmount\":113,\"itemTaxRate\":0.13,\"itemMpCode\":\"MP1\",\"itemThirdMpCode\":\"1090\"}]}}";
    }

    /**
     * Posts to the exposed InvoiceService method through its /soa route and returns the parsed
     * body.
     */
    private JsonNode soa(String method, String body) throws Exception {
        String out = mvc.perform(post("/soa/InvoiceService/" + method).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    @Test
    void anAppliedInvoiceIsIssuedByThePlatformSentToTheOrderAndAnsweredByOrder() throws Exception {
        // An SOA apply is stored already audited (1) and not yet pushed (0), and the answer
        // carries the generated inner order code.
        JsonNode applied = soa("invoiceApply", apply("SO240103000003", 9383, true));
        assertThat(applied.get("code").asText()).isEqualTo("0");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM invoice WHERE order_code = 'SO240103000003'");
        assertThat(applied.at("/data/orderCodeInner").asText()).isEqualTo(row.get("order_code_inner"));
        assertThat(((Number) row.get("audit_status")).intValue()).isEqualTo(1);
        assertThat(((Number) row.get("invoice_status")).intValue()).isZero();
        assertThat((BigDecimal) row.get("invoice_without_tax_amount")).isEqualByComparingTo("200");
        assertThat(row.get("seller_name")).isEqualTo("H38销售方");
        long id = ((Number) row.get("id")).longValue();

        // After the push the invoice must be at status 1.
        new XxlJobTrigger(env).run("applyThirdInvoiceTask", "");
        assertThat(jdbc.queryForObject("SELECT invoice_status FROM invoice WHERE id = ?", Integer.class, id)).isEqualTo(1);

        // The query job fetches the platform's result: status 2, an invoice number and the pdf
        // path; amounts must stay 226 and 200.
        new XxlJobTrigger(env).run("queryThirdInvoiceTask", "");
        row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(2);
        assertThat((String) row.get("invoice_no")).isNotEmpty();
        assertThat(row.get("pdf_url")).isEqualTo("/einvoice/hangXin/pdf/H38P" + row.get("order_code_inner") + ".pdf");
        assertThat((BigDecimal) row.get("invoice_withtax_amount")).isEqualByComparingTo("226");
        assertThat((BigDecimal) row.get("invoice_without_tax_amount")).isEqualByComparingTo("200");
        // the order system knows this order: the issued invoice is sent to it
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice_return WHERE order_code_inner = ? AND notify_status = 1",
                Integer.class, row.get("order_code_inner"))).isEqualTo(1);

        // The service answers by order code with the same invoice number that was stored.
        JsonNode byOrder = soa("getInvoiceByOrderCode", "{\"companyId\":2915,\"data\":{\"orderCode\":\"SO240103000003\",\"userId\":9383,\"companyId\":2915}}");
        assertThat(byOrder.get("code").asText()).isEqualTo("0");
        assertThat(byOrder.at("/data/invoiceNo").asText()).isEqualTo(row.get("invoice_no"));
    }

    /**
     * Same flow from the back office, for an order code the order system does not recognise.
     */
    @Test
    void aSavedAndAuditedInvoiceIsIssuedAndWaitsForAnOrderTheOrderSystemDoesNotKnow() throws Exception {
        JsonNode saved = call("/invoiceManage/saveInvoice", invoice("H38INV-1", 9383, "100"));
        assertThat(saved.get("code").asText()).isEqualTo("0");
        long id = saved.get("data").asLong();
        // A saved invoice starts unaudited (0) and keeps its one line in invoice_item.
        assertThat(jdbc.queryForObject("SELECT audit_status FROM invoice WHERE id = ?", Integer.class, id)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice_item WHERE invoice_id = ?", Integer.class, id)).isEqualTo(1);
        assertThat(call("/invoiceManage/auditInvoice", "{\"id\":" + id + ",\"auditStatus\":1}").get("code").asText()).isEqualTo("0");

        // The push counts one attempt and also creates a notify_type 0 return row that has not
        // been sent yet (0).
        new XxlJobTrigger(env).run("applyThirdInvoiceTask", "");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("push_count")).intValue()).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT notify_status FROM invoice_return WHERE order_code_inner = ? AND notify_type = 0",
                Integer.class, row.get("order_code_inner"))).isZero();

        // Expected status 4 on the return row after issuing, which the retry test later shows
        // updateOrderInvoiceTask sends again.
        new XxlJobTrigger(env).run("queryThirdInvoiceTask", "");
        assertThat(jdbc.queryForObject("SELECT invoice_status FROM invoice WHERE id = ?", Integer.class, id)).isEqualTo(2);
        // the order system does not know this order, so the issued invoice waits to be sent to it again
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice_return WHERE order_code_inner = ? AND notify_status = 4",
                Integer.class, row.get("order_code_inner"))).isEqualTo(1);

        // The paged list finds the invoice by order code.
        JsonNode list = call("/invoiceManage/queryInvoiceListWithPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"orderCode\":\"H38INV-1\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
    }

    /**
     * Every refusal here comes back with HTTP 200 and a non-zero code; back-office refusals use
     * "20002".
     */
    @Test
    void unbalancedInvoicesMerchantsWithoutChannelRepeatedAuditsAndEmptyCallsAreRefused() throws Exception {
        // The "90" body fails the 90 + 13 = 113 balance check.
        JsonNode unbalanced = call("/invoiceManage/saveInvoice", invoice("H38INV-2", 9383, "90"));
        assertThat(unbalanced.get("code").asText()).isEqualTo("20002");
        // Merchant 9384 has no channel in this test, so saving is refused.
        JsonNode noChannel = call("/invoiceManage/saveInvoice", invoice("H38INV-3", 9384, "100"));
        assertThat(noChannel.get("code").asText()).isEqualTo("20002");
        // The SOA refusal carries the text "未找到商家开票渠道配置" in errorMessage.
        JsonNode applyNoChannel = soa("invoiceApply", apply("H38INV-5", 9384, true));
        assertThat(applyNoChannel.get("code").asText()).isNotEqualTo("0");
        assertThat(applyNoChannel.get("errorMessage").asText()).isEqualTo("未找到商家开票渠道配置");
        JsonNode applyNoOrderTime = soa("invoiceApply", apply("H38INV-6", 9383, false));
        assertThat(applyNoOrderTime.get("code").asText()).isNotEqualTo("0");
        // None of the refused calls above may leave an invoice row behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice WHERE (order_code LIKE 'H38INV-%' OR order_code = 'SO240103000003')", Integer.class)).isZero();

        // A second save under an order code that already has an invoice is refused.
        long id = call("/invoiceManage/saveInvoice", invoice("H38INV-4", 9383, "100")).get("data").asLong();
        JsonNode again = call("/invoiceManage/saveInvoice", invoice("H38INV-4", 9383, "100"));
        assertThat(again.get("code").asText()).isEqualTo("20002");
        assertThat(call("/invoiceManage/auditInvoice", "{\"id\":" + id + ",\"auditStatus\":1}").get("code").asText()).isEqualTo("0");
        // Once audited, the invoice refuses another audit and removal, and its audit_status stays
        // 1.
        assertThat(call("/invoiceManage/auditInvoice", "{\"id\":" + id + ",\"auditStatus\":2}").get("code").asText()).isEqualTo("20002");
        assertThat(call("/invoiceManage/removeInvoice", "{\"id\":" + id + "}").get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT audit_status FROM invoice WHERE id = ?", Integer.class, id)).isEqualTo(1);

        // Empty data and an empty envelope are both refused rather than answered with empty
        // results.
        assertThat(soa("getInvoiceByOrderCode", "{\"data\":{}}").get("code").asText()).isNotEqualTo("0");
        assertThat(soa("invoiceApply", "{}").get("code").asText()).isNotEqualTo("0");
    }

    /**
     * Covers the push retry and the order-notify retry.
     */
    @Test
    void aFailedPushIsRetriedAndAFailedOrderNotifyIsSentAgain() throws Exception {
        long id = savedAndAudited("SO240103000003");
        // the platform cannot be reached
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so the push gets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        jdbc.update("UPDATE invoice_merchant_channel_config SET param_value = ? WHERE invoice_merchant_channel_id = ? AND param_key = 'requestUrl'",
                "http://127.0.0.1:" + closedPort + "/", CHANNEL);
        // A failed push sets status 3 but still counts the attempt.
        new XxlJobTrigger(env).run("applyThirdInvoiceTask", "");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(3);
        assertThat(((Number) row.get("push_count")).intValue()).isEqualTo(1);

        jdbc.update("UPDATE invoice_merchant_channel_config SET param_value = ? WHERE invoice_merchant_channel_id = ? AND param_key = 'requestUrl'",
                platformUrl(), CHANNEL);
        // With the URL restored, the retry job pushes again: status back to 1 and a second attempt
        // counted.
        new XxlJobTrigger(env).run("reApplyThirdInvoiceForFailTask", "");
        row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(1);
        assertThat(((Number) row.get("push_count")).intValue()).isEqualTo(2);

        // a return whose order notify failed (status 4) is sent to the order system again
        jdbc.update("INSERT INTO invoice_return (id, company_id, is_deleted, notify_status, order_code_inner, notify_type, create_time)"
                + " VALUES (9383101, 2915, 0, 4, ?, 0, NOW())", row.get("order_code_inner"));
        // The order system knows this order, so the resend moves the row from 4 to 1.
        new XxlJobTrigger(env).run("updateOrderInvoiceTask", "");
        assertThat(jdbc.queryForObject("SELECT notify_status FROM invoice_return WHERE id = 9383101", Integer.class)).isEqualTo(1);
    }

    /**
     * Checks that applyThirdInvoiceTask walks past its first page of waiting invoices.
     */
    @Test
    void invoicesBeyondTheFirstPageArePushedToo() throws Exception {
        // 201 audited invoices of a merchant without a channel: each push fails, and the invoice leaves those waiting
        jdbc.update("INSERT INTO invoice (id, company_id, is_deleted, order_code, merchant_id, audit_status, invoice_status, invoice_billing_type,"
                + " invoice_file_type, create_time) SELECT 9383300 + seq, 2915, 0, CONCAT('H38INV-P', seq), 9384, 1, 0, 0, 1, NOW() FROM seq_1_to_201");
        // Status 3 on all 201 rows means the job kept fetching until no waiting invoice was left.
        new XxlJobTrigger(env).run("applyThirdInvoiceTask", "");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice WHERE order_code LIKE 'H38INV-P%' AND invoice_status = 3", Integer.class))
                .isEqualTo(201);
    }

    /**
     * Covers per-user answers, per-merchant sums with and without a date range, and the push job's
     * age limit.
     */
    @Test
    void invoicesAreAnsweredByTheirUserSummedByTheirMerchantAndPushedOnlyWithinTheDayWindow() throws Exception {
        // Rows give code suffix, user, merchant and with-tax amount. User 9391 owns U1, U2 and U4,
        // so three come back. Merchant 9385 owns U1, U2 and U3: 100.5 + 200 + 117.6 = 418.1.
        Object[][] rows = {{"U1", 9391, 9385, "100.5"}, {"U2", 9391, 9385, "200"}, {"U3", 9392, 9385, "117.6"},
                {"U4", 9391, 9386, "195.5"}, {"U5", 9392, 9386, "200"}};
        long id = 9383200L;
        for (Object[] r : rows) {
            jdbc.update("INSERT INTO invoice (id, company_id, is_deleted, order_code, user_id, merchant_id, invoice_withtax_amount, audit_status,"
                    + " invoice_status, invoice_billing_type, create_time, invoice_date) VALUES (?, 2915, 0, ?, ?, ?, ?, 0, 0, 0, NOW(), NOW())",
                    id++, "H38INV-" + r[0], r[1], r[2], new BigDecimal((String) r[3]));
        }
        // The SOA request sends companyId both in the envelope and inside data.
        JsonNode byUser = soa("getInvoiceByUserId", "{\"companyId\":2915,\"data\":{\"userId\":9391,\"companyId\":2915}}");
        assertThat(byUser.get("data")).hasSize(3);
        // The sum without a date range covers all of the merchant's invoices.
        assertThat(call("/invoiceManage/sumInvoiceAmt", "{\"merchantId\":9385}").at("/data/invoiceWithtaxAmount").decimalValue())
                .isEqualByComparingTo("418.1");
        // an invoice dated ten days ago is out of an invoice-date range of the last two days
        jdbc.update("UPDATE invoice SET invoice_date = NOW() - INTERVAL 10 DAY WHERE order_code = 'H38INV-U2'");
        // Dates are sent as epoch milliseconds. Dropping U2 gives 100.5 + 117.6 = 218.1.
        long from = System.currentTimeMillis() - 2 * 86400000L;
        assertThat(call("/invoiceManage/sumInvoiceAmt", "{\"merchantId\":9385,\"invoiceStartDate\":" + from + ",\"invoiceEndDate\":"
                + System.currentTimeMillis() + "}").at("/data/invoiceWithtaxAmount").decimalValue()).isEqualByComparingTo("218.1");

        // an audited invoice made ten days ago is out of applyThirdInvoiceTask's five-day window
        long old = savedAndAudited("H38INV-OLD");
        // Backdates create_time, not invoice_date, because the push job's window is based on
        // creation time.
        jdbc.update("UPDATE invoice SET create_time = NOW() - INTERVAL 10 DAY WHERE id = ?", old);
        new XxlJobTrigger(env).run("applyThirdInvoiceTask", "");
        // Left at 0 because the push job skipped it.
        assertThat(jdbc.queryForObject("SELECT invoice_status FROM invoice WHERE id = ?", Integer.class, old)).isZero();
    }

    /**
     * Covers the read, remove and qualification endpoints of the back office.
     */
    @Test
    void theInvoiceConfigAndQualificationPagesAnswer() throws Exception {
        // Merchant 9383 has one channel, the one inserted by setUp.
        JsonNode configs = call("/invoiceConfigManage/queryMerchantConfigWithPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"merchantId\":9383}}");
        assertThat(configs.at("/data/total").asInt()).isEqualTo(1);
        JsonNode config = call("/invoiceConfigManage/queryMerchantChannelConfig", "{\"id\":" + CHANNEL + "}");
        assertThat(config.at("/data/channelCode").asText()).isEqualTo("hangXin");
        // The seven parameters from setUp come back with the channel.
        assertThat(config.at("/data/invoiceMerchantChannelConfigs")).hasSize(7);
        assertThat(call("/invoiceConfigManage/queryInvoiceChannelListWithPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{}}")
                .get("code").asText()).isEqualTo("0");
        // Removing the channel also deletes its parameter rows.
        JsonNode removed = call("/invoiceConfigManage/removeMerchantChannelConfig", "{\"id\":" + CHANNEL + ",\"merchantCode\":\"H38M\",\"channelCode\":\"hangXin\"}");
        assertThat(removed.get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice_merchant_channel_config WHERE invoice_merchant_channel_id = ?",
                Integer.class, CHANNEL)).isZero();

        // A qualification saved for drawer 9383500 is found by list and by single lookup.
        JsonNode saved = call("/invoiceQualificationManage/saveQualification",
                "{\"drawerType\":1,\"invoiceDrawerId\":9383500,\"invoiceTitle\":\"H38抬头\",\"invoiceType\":1}");
        assertThat(saved.get("code").asText()).isEqualTo("0");
        JsonNode list = call("/invoiceQualificationManage/queryQualificationList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"drawerType\":1,\"invoiceDrawerId\":9383500}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
        JsonNode one = call("/invoiceQualificationManage/getInvoiceQualification", "{\"invoiceDrawerId\":9383500}");
        assertThat(one.at("/data/invoiceTitle").asText()).isEqualTo("H38抬头");
        // Without invoiceDrawerId the save is refused.
        JsonNode noDrawer = call("/invoiceQualificationManage/saveQualification", "{\"drawerType\":1,\"invoiceTitle\":\"H38抬头\"}");
        assertThat(noDrawer.get("code").asText()).isNotEqualTo("0");
    }

    /**
     * A red invoice requires an issued original, so the test sets the blue invoice's status to 2
     * in SQL.
     */
    @Test
    void anIssuedInvoiceIsReversedByOneRedInvoiceWhoseLinesAreNegated() throws Exception {
        long blue = savedAndAudited("H38INV-9");
        jdbc.update("UPDATE invoice SET invoice_status = 2 WHERE id = ?", blue);
        // The request gives only billing type 1 and the order code; the lines are copied from the
        // blue invoice.
        String red = "{\"invoiceBillingType\":1,\"orderCode\":\"H38INV-9\"}";
        assertThat(call("/invoiceManage/saveInvoice", red).get("code").asText()).isEqualTo("0");
        // The red line negates the blue one: 100 → −100 and 13 → −13.
        assertThat(jdbc.queryForMap("SELECT i.item_without_tax_amount, i.item_tax_amount FROM invoice_item i JOIN invoice v ON v.id = i.invoice_id"
                + " WHERE v.order_code = 'H38INV-9' AND v.invoice_billing_type = 1"))
                .satisfies(m -> assertThat((BigDecimal) m.get("item_without_tax_amount")).isEqualByComparingTo("-100"))
                .satisfies(m -> assertThat((BigDecimal) m.get("item_tax_amount")).isEqualByComparingTo("-13"));
        // a second red invoice while the first still waits is refused
        assertThat(call("/invoiceManage/saveInvoice", red).get("code").asText()).isEqualTo("20002");
    }

    /**
     * Covers the edit round trip and the app API.
     */
    @Test
    void anInvoiceKeepsItsLineAmountsForEditingAndIsAnsweredByOrderThroughTheAppApi() throws Exception {
        long id = call("/invoiceManage/saveInvoice", invoice("H38INV-7", 9383, "100")).get("data").asLong();
        JsonNode lines = call("/invoiceManage/queryInvoiceDetailsWithPage",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"invoiceId\":" + id + "}}").at("/data/listObj");
        // Stored lines keep the amounts and codes that were sent, 113 and MP1.
        assertThat(lines.at("/0/itemAmount").decimalValue()).isEqualByComparingTo("113");
        assertThat(lines.at("/0/itemMpCode").asText()).isEqualTo("MP1");
        // the edit page sends the invoice back with the lines it loaded
        ObjectNode edited = (ObjectNode) call("/invoiceManage/queryInvoice", "{\"id\":" + id + "}").get("data");
        edited.put("buyerName", "李四");
        // The loaded lines replace the items so that the update carries the same lines the page
        // showed.
        edited.set("invoiceItemDTOs", lines);
        // A successful update answers with a null data field.
        assertThat(call("/invoiceManage/updateInvoiceAndItem", JSON.writeValueAsString(edited)).get("data").isNull()).isTrue();
        assertThat(jdbc.queryForObject("SELECT buyer_name FROM invoice WHERE id = ?", String.class, id)).isEqualTo("李四");

        String applied = apply("H38INV-8", 9383, true);
        // The app API takes the inner object without the data envelope: the code cuts off the
        // envelope's opening key and its final closing brace.
        String data = applied.substring("{\"data\":".length(), applied.length() - 1);
        assertThat(call("/api/invoice/invoiceApply", data).get("code").asText()).isEqualTo("0");
        // Answered by order code, with no envelope.
        JsonNode byOrder = call("/api/invoice/getInvoiceByOrderCode", "{\"orderCode\":\"H38INV-8\",\"userId\":9383,\"companyId\":2915}");
        assertThat(byOrder.get("code").asText()).isEqualTo("0");
        assertThat(byOrder.at("/data/orderCode").asText()).isEqualTo("H38INV-8");
    }

    /**
     * Covers saving and updating a merchant channel together with its parameters.
     */
    @Test
    void aMerchantChannelIsSavedWithItsParametersAndUpdated() throws Exception {
        // Two channel parameter rows; only the hangXin one should be listed.
        jdbc.update("INSERT INTO invoice_channel_config (id, company_id, is_deleted, channel_code, status, param_type) VALUES"
                + " (9383021, 2915, 0, 'hangXin', 1, 1), (9383022, 2915, 0, 'H38OTHER', 1, 1)");
        JsonNode channelParams = call("/invoiceConfigManage/queryInvoiceChannelConfigList", "{\"channelCode\":\"hangXin\"}");
        assertThat(channelParams.get("data")).hasSize(1);

        String merchant = "{\"merchantId\":9384,\"merchantCode\":\"H38M2\",\"merchantName\":\"H38商家二\",\"channelCode\":\"hangXin\","
                + "\"status\":1,\"mpType\":1,\"invoiceFileType\":1,\"merchantTaxpayerIdentificationCode\":\"H38TAX2\","
                + "\"merchantTaxpayerName\":\"H38销售方二\",\"merchantAddress\":\"地址\",\"merchantTaxpayerTel\":\"010-2\","
                + "\"merchantBankAddress\":\"银行\",\"merchantBankAccount\":\"6223\",\"merchantDrawer\":\"开票人\","
                + "\"merchantChecker\":\"复核人\",\"merchantPayee\":\"收款人\",\"invoiceMerchantChannelConfigs\":["
                + "{\"channelCode\":\"hangXin\",\"paramType\":1,\"isMust\":1,\"paramKey\":\"appid\",\"paramValue\":\"H38APP2\"}]}";
        // Saving a channel for merchant 9384 writes the channel row and its one appid parameter.
        long id = call("/invoiceConfigManage/saveMerchantChannelConfig", merchant).get("data").asLong();
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM invoice_merchant_channel WHERE id = ?", id);
        // merchant_id comes back as Long, so the expected value is written as a long literal.
        assertThat(row.get("merchant_id")).isEqualTo(9384L);
        assertThat(row.get("channel_code")).isEqualTo("hangXin");
        assertThat(jdbc.queryForObject("SELECT param_value FROM invoice_merchant_channel_config WHERE invoice_merchant_channel_id = ?"
                + " AND param_key = 'appid'", String.class, id)).isEqualTo("H38APP2");

        // The loaded channel is edited in place, including its first parameter, and sent back
        // whole.
        ObjectNode loaded = (ObjectNode) call("/invoiceConfigManage/queryMerchantChannelConfig", "{\"id\":" + id + "}").get("data");
        loaded.put("merchantTaxpayerName", "H38销售方三");
        ((ObjectNode) loaded.at("/invoiceMerchantChannelConfigs/0")).put("paramValue", "H38APP3");
        // The update must change both the channel row and its parameter row.
        assertThat(call("/invoiceConfigManage/updateMerchantChannelConfig", JSON.writeValueAsString(loaded)).get("code").asText())
                .isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT merchant_taxpayer_name FROM invoice_merchant_channel WHERE id = ?", String.class, id))
                .isEqualTo("H38销售方三");
        assertThat(jdbc.queryForObject("SELECT param_value FROM invoice_merchant_channel_config WHERE invoice_merchant_channel_id = ?"
                + " AND param_key = 'appid'", String.class, id)).isEqualTo("H38APP3");
    }
}
