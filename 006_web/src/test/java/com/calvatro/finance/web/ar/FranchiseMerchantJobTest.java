/*
 * Exercises the franchise merchant endpoints in two areas. The first is account-period rules,
 * stored as rule and rule_detail rows keyed by ACCOUNT_PERIOD_RULE_ plus the merchant code. The
 * second is receive orders in stm_requisition_info, which a confirmation ties to a new
 * cap_payment_order with a detail row per order. JSON calls must answer HTTP 200 and report
 * refusals in their code field. Exports are fetched by GET and flattened by sheetText into one
 * string for substring checks. clean removes child rows before parents and clears the requisition
 * id range the tests use.
 */
package com.calvatro.finance.web.ar;

import com.calvatro.finance.web.support.ProgramTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Franchise merchants: a merchant's account-period rule is added, read, changed and exported; receive
 * orders are listed, confirmed offline (a payment order is written and the order is paid) or cancelled,
 * and exported; wrong amounts, paid or cancelled orders and unknown ids are refused.
 */
@ProgramTest
@Sql("/data/ar/franchise-merchant.sql")
class FranchiseMerchantJobTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void clean() {
        // Payment details are found by the requisition ids written as text, and are deleted before
        // their payment orders, which are found by payer code instead.
        jdbc.update("DELETE FROM cap_payment_order_detail WHERE refer_order_code IN ('9381101', '9381102', '9381103')");
        jdbc.update("DELETE FROM cap_payment_order WHERE payer_code = 'H38-M1'");
        jdbc.update("DELETE FROM stm_requisition_info WHERE id BETWEEN 9381101 AND 9381199");
        // Both merchants' rules are cleared, details before rules, so the rule added in one test
        // does not leak into the next.
        jdbc.update("DELETE FROM rule_detail WHERE rule_code = 'ACCOUNT_PERIOD_RULE_H38-M1'");
        jdbc.update("DELETE FROM rule WHERE rule_code = 'ACCOUNT_PERIOD_RULE_H38-M1'");
        jdbc.update("DELETE FROM rule_detail WHERE rule_code = 'ACCOUNT_PERIOD_RULE_H38-M2'");
        jdbc.update("DELETE FROM rule WHERE rule_code = 'ACCOUNT_PERIOD_RULE_H38-M2'");
    }

    private JsonNode call(String url, String body) throws Exception {
        String out = mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(out);
    }

    /**
     * The filter is URL-encoded before it is passed as queryContent. Every cell of the first sheet
     * is appended with a '|' after it, so assertions can match substrings whatever the column
     * order. A number rendered as "45.0" still contains "45".
     */
    private String sheetText(String url, String filter) throws Exception {
        byte[] xlsx = mvc.perform(get(url).param("queryContent", URLEncoder.encode(filter, "UTF-8")))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        StringBuilder text = new StringBuilder();
        // The try block closes the workbook once its text has been collected.
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            sheet.forEach(r -> r.forEach(c -> text.append(c.toString()).append('|')));
        }
        return text.toString();
    }

    @Test
    void anAccountPeriodRuleIsReadChangedAndExported() throws Exception {
        // The rule read before any change is expected to have payStandard "1" and a period of 30.
        JsonNode rule = call("/franchiseMerchant/queryAccountPeriodRule", "{\"merchantCode\":\"H38-M1\"}");
        assertThat(rule.get("code").asText()).isEqualTo("0");
        assertThat(rule.at("/data/listObj/0/payStandard").asText()).isEqualTo("1");
        assertThat(rule.at("/data/listObj/0/accountPeriod").asInt()).isEqualTo(30);

        assertThat(call("/franchiseMerchant/updateAccountPeriodRule", "{\"merchantCode\":\"H38-M1\",\"merchantName\":\"H38加盟店\","
                + "\"rootMerchantId\":9381,\"payStandard\":\"2\",\"accountPeriod\":45}").get("code").asText()).isEqualTo("0");
        // ORDER BY id DESC LIMIT 1 reads the newest accountPeriod detail, so the check holds
        // whether the update rewrites the row or appends a new one. The value is stored as a small
        // JSON object, not as a bare number.
        assertThat(jdbc.queryForObject("SELECT e_value FROM rule_detail WHERE rule_code = 'ACCOUNT_PERIOD_RULE_H38-M1' "
                + "AND e_key = 'accountPeriod' ORDER BY id DESC LIMIT 1", String.class)).isEqualTo("{\"accountPeriod\":45}");

        // Querying by root merchant with paging finds one rule, and it already shows the changed
        // period of 45.
        JsonNode byRoot = call("/franchiseMerchant/queryAccountPeriodRule", "{\"rootMerchantId\":9381,\"currentPage\":1,\"itemsPerPage\":10}");
        assertThat(byRoot.at("/data/total").asInt()).isEqualTo(1);
        assertThat(byRoot.at("/data/listObj/0/accountPeriod").asInt()).isEqualTo(45);

        // The export is checked only for the merchant code and the new period, anywhere in the
        // sheet.
        assertThat(sheetText("/franchiseMerchant/exportMerchantAccountPeriods", "{\"merchantCode\":\"H38-M1\"}"))
                .contains("H38-M1").contains("45");

    }

    @Test
    void anAddedAccountPeriodRuleIsStoredAndReadBack() throws Exception {
        // Inserting a rule writes a rule row with the type code ACCOUNT_PERIOD_RULE and a detail
        // row holding the period as JSON.
        assertThat(call("/franchiseMerchant/insertAccountPeriodRule", "{\"merchantCode\":\"H38-M2\",\"merchantName\":\"H38加盟店二\","
                + "\"rootMerchantId\":9381,\"payStandard\":\"1\",\"accountPeriod\":15}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT rule_type_code FROM rule WHERE rule_code = 'ACCOUNT_PERIOD_RULE_H38-M2'", String.class))
                .isEqualTo("ACCOUNT_PERIOD_RULE");
        assertThat(jdbc.queryForObject("SELECT e_value FROM rule_detail WHERE rule_code = 'ACCOUNT_PERIOD_RULE_H38-M2' AND e_key = 'accountPeriod'",
                String.class)).isEqualTo("{\"accountPeriod\":15}");

        JsonNode rule = call("/franchiseMerchant/queryAccountPeriodRule", "{\"merchantCode\":\"H38-M2\"}");
        assertThat(rule.at("/data/listObj/0/merchantName").asText()).isEqualTo("H38加盟店二");
        assertThat(rule.at("/data/listObj/0/accountPeriod").asInt()).isEqualTo(15);
    }

    @Test
    void aReceiveOrderIsConfirmedOfflineAndAnotherCancelled() throws Exception {
        // The merchant filter goes under obj and must return all three seeded orders, including
        // the one already paid.
        JsonNode list = call("/franchiseMerchant/queryMerchantReceiveOrderList",
                "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"inMerchantCode\":\"H38-M1\"}}");
        assertThat(list.get("code").asText()).isEqualTo("0");
        assertThat(list.at("/data/total").asInt()).isEqualTo(3);

        // A confirmation carries payAmount 5000 for one order. Afterwards the payment order
        // records 5000 while the order's paid_amount is 50, a factor of 100 between the two stored
        // values.
        JsonNode confirmed = call("/franchiseMerchant/comfirmReceiveOrder", "{\"idList\":[9381101],\"payAmount\":5000,\"payReason\":2,"
                + "\"payerCode\":\"H38-M1\",\"payerName\":\"H38加盟店\",\"payChannel\":1,\"remark\":\"H38\"}");
        assertThat(confirmed.get("code").asText()).isEqualTo("0");
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM stm_requisition_info WHERE id = 9381101");
        assertThat(((Number) order.get("pay_status")).intValue()).isEqualTo(3);
        assertThat((BigDecimal) order.get("paid_amount")).isEqualByComparingTo("50");
        // payment_order_code on the order links it to the new payment order, whose single detail
        // refers back to the order id as text.
        String paymentCode = (String) order.get("payment_order_code");
        assertThat(jdbc.queryForObject("SELECT pay_amount FROM cap_payment_order WHERE order_code = ?", Long.class, paymentCode))
                .isEqualTo(5000L);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_payment_order_detail WHERE payment_order_code = ? "
                + "AND refer_order_code = '9381101'", Integer.class, paymentCode)).isEqualTo(1);

        // Cancelling an unpaid order sets its pay_status to 4.
        assertThat(call("/franchiseMerchant/cancelReceiveOrder", "{\"id\":9381102}").get("code").asText()).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT pay_status FROM stm_requisition_info WHERE id = 9381102", Integer.class)).isEqualTo(4);

        // The export still lists all three orders after one is paid and another cancelled.
        assertThat(sheetText("/franchiseMerchant/exportReceiveOrder", "{\"inMerchantCode\":\"H38-M1\"}"))
                .contains("H38RO-1").contains("H38RO-2").contains("H38RO-3");
    }

    @Test
    void aReceiptWithAnotherPayReasonIsRefused() throws Exception {
        // Only payReason 2 is accepted; with payReason 3 the order keeps pay_status 1.
        JsonNode other = call("/franchiseMerchant/comfirmReceiveOrder", "{\"idList\":[9381101],\"payAmount\":5000,\"payReason\":3}");
        assertThat(other.get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT pay_status FROM stm_requisition_info WHERE id = 9381101", Integer.class)).isEqualTo(1);
    }

    @Test
    void wrongAmountsPaidOrCancelledOrdersAndUnknownIdsAreRefused() throws Exception {
        // In turn, these are refused: 4000 against an order settled by 5000, two orders paid with
        // one 5000, order 9381103 whose status is already 3, and an id that does not exist. After
        // all of them, order 9381101 is still at status 1.
        JsonNode partial = call("/franchiseMerchant/comfirmReceiveOrder", "{\"idList\":[9381101],\"payAmount\":4000,\"payReason\":2}");
        assertThat(partial.get("code").asText()).isEqualTo("20002");
        JsonNode twoOrders = call("/franchiseMerchant/comfirmReceiveOrder", "{\"idList\":[9381101,9381102],\"payAmount\":5000,\"payReason\":2}");
        assertThat(twoOrders.get("code").asText()).isEqualTo("20002");
        JsonNode paid = call("/franchiseMerchant/comfirmReceiveOrder", "{\"idList\":[9381103],\"payAmount\":0,\"payReason\":2}");
        assertThat(paid.get("code").asText()).isEqualTo("20002");
        JsonNode unknown = call("/franchiseMerchant/comfirmReceiveOrder", "{\"idList\":[9381199],\"payAmount\":100,\"payReason\":2}");
        assertThat(unknown.get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT pay_status FROM stm_requisition_info WHERE id = 9381101", Integer.class)).isEqualTo(1);

        // Cancelling an order with status 3, or an unknown id, is refused, and 9381103 keeps
        // status 3.
        assertThat(call("/franchiseMerchant/cancelReceiveOrder", "{\"id\":9381103}").get("code").asText()).isEqualTo("20002");
        assertThat(call("/franchiseMerchant/cancelReceiveOrder", "{\"id\":9381199}").get("code").asText()).isEqualTo("20002");
        assertThat(jdbc.queryForObject("SELECT pay_status FROM stm_requisition_info WHERE id = 9381103", Integer.class)).isEqualTo(3);
    }
}
