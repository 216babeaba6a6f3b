package com.calvatro.finance.web.invoice;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.finance.web.support.XxlJobTrigger;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * J27 customer invoices: a blue invoice is saved for a merchant with an e-invoicing channel, audited,
 * pushed to the third-party platform by applyThirdInvoiceTask and fetched back as issued by
 * queryThirdInvoiceTask (the platform here is a local HTTP server answering in the channel's format);
 * unbalanced amounts, merchants without a channel, audits of audited invoices and empty service calls
 * are refused.
 */
@ProgramTest
class InvoiceJobTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    private static final long CHANNEL = 9383001L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    private HttpServer platform;

    private final List<String> requests = new CopyOnWriteArrayList<>();

    private final AtomicBoolean broken = new AtomicBoolean();

    @BeforeEach
    void setUp() throws Exception {
        platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            requests.add(body);
            String answer;
            if (broken.get()) {
                answer = "busy";
            } else if (body.contains("ECXML.FPMXXZ.CX.E_INV")) {
                String detail = "<REQUEST><FP_HM>H38NO-1</FP_HM><FP_DM>H38DM</FP_DM><PDF_URL>http://h38/1.pdf</PDF_URL>"
                        + "<KPRQ>2026-03-05 10:00:00</KPRQ><JYM>H38JYM</JYM><HJBHSJE>100.00</HJBHSJE><KPHJJE>113.00</KPHJJE></REQUEST>";
                answer = "<interface><returnStateInfo><returnCode>0000</returnCode><returnMessage></returnMessage></returnStateInfo>"
                        + "<Data><dataDescription><zipCode>0</zipCode></dataDescription><content>"
                        + Base64.getEncoder().encodeToString(detail.getBytes(StandardCharsets.UTF_8)) + "</content></Data></interface>";
            } else {
                answer = "<interface><returnStateInfo><returnCode>0000</returnCode><returnMessage></returnMessage></returnStateInfo></interface>";
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        platform.start();
        clean();
        jdbc.update("INSERT INTO invoice_merchant_channel (id, company_id, is_deleted, merchant_id, channel_code, status, mp_type,"
                + " merchant_taxpayer_identification_code, merchant_taxpayer_name, merchant_address, merchant_taxpayer_tel,"
                + " merchant_bank_address, merchant_bank_account, merchant_drawer) VALUES (?, 2915, 0, 9383, 'hangXin', 1, 1,"
                + " 'H38TAX', 'H38销售方', '地址', '010-1', '银行', '6222', '开票人')", CHANNEL);
        String[][] config = {{"requestUrl", "http://127.0.0.1:" + platform.getAddress().getPort() + "/"}, {"DSPTBM", "H38P"},
                {"BBH", "2.0"}, {"terminalCode", "0"}, {"appid", "H38APP"}, {"version", "2.0"}, {"authCode", "H38AUTH"}};
        long id = 9383011L;
        for (String[] kv : config) {
            jdbc.update("INSERT INTO invoice_merchant_channel_config (id, company_id, is_deleted, invoice_merchant_channel_id, channel_code,"
                    + " param_type, param_key, param_value) VALUES (?, 2915, 0, ?, 'hangXin', 1, ?, ?)", id++, CHANNEL, kv[0], kv[1]);
        }
    }

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM invoice_return WHERE order_code_inner IN (SELECT order_code_inner FROM invoice WHERE (order_code LIKE 'H38INV-%' OR order_code = 'SO240103000003'))");
        jdbc.update("DELETE FROM invoice_item WHERE invoice_id IN (SELECT id FROM invoice WHERE (order_code LIKE 'H38INV-%' OR order_code = 'SO240103000003'))");
        jdbc.update("DELETE FROM invoice WHERE (order_code LIKE 'H38INV-%' OR order_code = 'SO240103000003')");
        jdbc.update("DELETE FROM invoice_merchant_channel_config WHERE invoice_merchant_channel_id = ?", CHANNEL);
        jdbc.update("DELETE FROM invoice_merchant_channel WHERE id = ?", CHANNEL);
    }

    @AfterEach
    void stopPlatform() {
        platform.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    private long savedAndAudited(String orderCode) throws Exception {
        long id = call("/invoiceManage/saveInvoice", invoice(orderCode, 9383, "100")).get("data").asLong();
        assertThat(call("/invoiceManage/auditInvoice", "{\"id\":" + id + ",\"auditStatus\":1}").get("code").asText()).isEqualTo("0");
        return id;
    }

    private String invoice(String orderCode, long merchantId, String withoutTax) {
        return "{\"invoiceBillingType\":0,\"invoiceTaxType\":0,\"invoiceWithtaxAmount\":113,\"invoiceWithoutTaxAmount\":" + withoutTax
                + ",\"invoiceTaxAmount\":13,\"merchantId\":" + merchantId + ",\"buyerType\":1,\"buyerName\":\"张三\","
                + "\"buyerMobile\":\"13800000000\",\"orderCode\":\"" + orderCode + "\",\"invoiceType\":1,"
                + "\"invoiceItemDTOs\":[{\"itemName\":\"商品\",\"itemMpCode\":\"MP1\",\"itemThirdMpCode\":\"1090\",\"itemType\":0,"
                + "\"itemCount\":1,\"itemAmount\":113,\"itemWithTaxUnitAmount\":113,\"itemWithTaxAmount\":113,\"itemWithoutTaxAmount\":100,"
                + "\"itemTaxAmount\":13,\"itemTaxRate\":0.13}]}";
    }

    @Test
    void aSavedAndAuditedInvoiceIsIssuedByTheThirdPartyPlatform() throws Exception {
        JsonNode saved = call("/invoiceManage/saveInvoice", invoice("H38INV-1", 9383, "100"));
        assertThat(saved.get("code").asText()).isEqualTo("0");
        long id = saved.get("data").asLong();
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("audit_status")).intValue()).isZero();
        assertThat(((Number) row.get("invoice_status")).intValue()).isZero();
        assertThat(row.get("seller_name")).isEqualTo("H38销售方");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice_item WHERE invoice_id = ?", Integer.class, id)).isEqualTo(1);

        assertThat(call("/invoiceManage/auditInvoice", "{\"id\":" + id + ",\"auditStatus\":1}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT audit_status FROM invoice WHERE id = ?", Integer.class, id)).isEqualTo(1);

        new XxlJobTrigger(env).run("applyThirdInvoiceTask", "");
        row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(1);
        assertThat(((Number) row.get("push_count")).intValue()).isEqualTo(1);
        assertThat(requests).anyMatch(r -> r.contains("ECXML.FPKJ.BC.E_INV"));
        assertThat(jdbc.queryForObject("SELECT notify_status FROM invoice_return WHERE order_code_inner = ? AND notify_type = 0",
                Integer.class, row.get("order_code_inner"))).isZero();

        new XxlJobTrigger(env).run("queryThirdInvoiceTask", "");
        row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(2);
        assertThat(row.get("invoice_no")).isEqualTo("H38NO-1");
        assertThat(row.get("pdf_url")).isEqualTo("http://h38/1.pdf");
        assertThat((BigDecimal) row.get("invoice_withtax_amount")).isEqualByComparingTo("113");
        // the order system does not know this order, so the issued invoice waits to be sent to it again
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice_return WHERE order_code_inner = ? AND notify_status = 4",
                Integer.class, row.get("order_code_inner"))).isEqualTo(1);

        JsonNode list = call("/invoiceManage/queryInvoiceListWithPage", "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"orderCode\":\"H38INV-1\"}}");
        assertThat(list.at("/data/total").asInt()).isEqualTo(1);
    }

    @Test
    void unbalancedInvoicesMerchantsWithoutChannelRepeatedAuditsAndEmptyCallsAreRefused() throws Exception {
        JsonNode unbalanced = call("/invoiceManage/saveInvoice", invoice("H38INV-2", 9383, "90"));
        assertThat(unbalanced.at("/data/code").asText()).isEqualTo("20002");
        JsonNode noChannel = call("/invoiceManage/saveInvoice", invoice("H38INV-3", 9384, "100"));
        assertThat(noChannel.at("/data/code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM invoice WHERE (order_code LIKE 'H38INV-%' OR order_code = 'SO240103000003')", Integer.class)).isZero();

        long id = call("/invoiceManage/saveInvoice", invoice("H38INV-4", 9383, "100")).get("data").asLong();
        JsonNode again = call("/invoiceManage/saveInvoice", invoice("H38INV-4", 9383, "100"));
        assertThat(again.at("/data/code").asText()).isEqualTo("20002");
        assertThat(call("/invoiceManage/auditInvoice", "{\"id\":" + id + ",\"auditStatus\":1}").get("code").asText()).isEqualTo("0");
        assertThat(call("/invoiceManage/auditInvoice", "{\"id\":" + id + ",\"auditStatus\":2}").get("code").asText()).isEqualTo("20002");
        assertThat(call("/invoiceManage/removeInvoice", "{\"id\":" + id + "}").get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT audit_status FROM invoice WHERE id = ?", Integer.class, id)).isEqualTo(1);

        String empty = mvc.perform(post("/soa/InvoiceService/getInvoiceByOrderCode").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{}}")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(JSON.readTree(empty).get("code").asText()).isNotEqualTo("0");
        String apply = mvc.perform(post("/soa/InvoiceService/invoiceApply").contentType(MediaType.APPLICATION_JSON)
                .content("{}")).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        assertThat(JSON.readTree(apply).get("code").asText()).isNotEqualTo("0");
    }

    @Test
    void aFailedPushIsRetriedAndAFailedOrderNotifyIsSentAgain() throws Exception {
        long id = savedAndAudited("SO240103000003");
        broken.set(true);
        new XxlJobTrigger(env).run("applyThirdInvoiceTask", "");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(3);
        assertThat(((Number) row.get("push_count")).intValue()).isEqualTo(1);

        broken.set(false);
        new XxlJobTrigger(env).run("reApplyThirdInvoiceForFailTask", "");
        row = jdbc.queryForMap("SELECT * FROM invoice WHERE id = ?", id);
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(1);
        assertThat(((Number) row.get("push_count")).intValue()).isEqualTo(2);

        // a return whose order notify failed (status 4) is sent to the order system again
        jdbc.update("INSERT INTO invoice_return (id, company_id, is_deleted, notify_status, order_code_inner, notify_type, create_time)"
                + " VALUES (9383101, 2915, 0, 4, ?, 0, NOW())", row.get("order_code_inner"));
        new XxlJobTrigger(env).run("updateOrderInvoiceTask", "");
        assertThat(jdbc.queryForObject("SELECT notify_status FROM invoice_return WHERE id = 9383101", Integer.class)).isEqualTo(1);
    }
}
