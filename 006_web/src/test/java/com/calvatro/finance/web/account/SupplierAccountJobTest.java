/*
 * Checks the supplier advance-payment account endpoints end to end. Requests go through MockMvc,
 * and the results are read back from the database with JdbcTemplate. clean() runs before and after
 * every test and removes only rows whose supplier code starts with H31-SUP-, so the tests share no
 * state. One test opens an account. The other two drive adjustment orders through create, confirm,
 * audit and pay (or audit-refuse and delete), then check the order list and the account log.
 */
package com.calvatro.finance.web.account;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Supplier fund accounts: the back office opens an advance-payment account for a supplier of a merchant,
 * finds it in the account list, and cannot open a second one or one without a merchant.
 */
@ProgramTest
class SupplierAccountJobTest {

    /**
     * Spring test client that sends each request through the web layer without a network socket.
     */
    @Autowired
    private MockMvc mvc;

    /**
     * Used to check stored state directly and to delete test rows; the HTTP responses alone do not
     * show these.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs on both sides of each test, so a failed run cannot leave an H31-SUP account that makes
     * the next createAccount report a duplicate.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        // The log and adjust rows are found through a subquery on cap_supplier_account. They must
        // be deleted before the accounts; otherwise the subquery matches nothing and the child
        // rows stay behind.
        jdbc.update("DELETE FROM cap_supplier_account_log WHERE account_id IN (SELECT id FROM cap_supplier_account WHERE supplier_code LIKE 'H31-SUP-%')");
        jdbc.update("DELETE FROM cap_supplier_account_adjust WHERE account_id IN (SELECT id FROM cap_supplier_account WHERE supplier_code LIKE 'H31-SUP-%')");
        jdbc.update("DELETE FROM cap_supplier_account WHERE supplier_code LIKE 'H31-SUP-%'");
    }

    /**
     * One call opens the account, a repeat is refused, and a request without merchant fields is
     * refused. In the end exactly one row exists.
     */
    @Test
    void opensAnAdvanceAccountOncePerSupplierAndMerchant() throws Exception {
        // The same body is posted twice, so the second call differs only in arriving after the
        // account exists.
        String body = "{\"supplierCode\":\"H31-SUP-1\",\"supplierName\":\"h31 supplier\",\"merchantId\":9131901,"
                + "\"merchantName\":\"h31 merchant\",\"currencyCode\":\"CNY\"}";
        mvc.perform(post("/supplierAccount/createAccount").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));

        // The new row must have account type 8, status 1 and a zero balance.
        Map<String, Object> row = jdbc.queryForMap("SELECT account_type, status, balance_amount FROM cap_supplier_account"
                + " WHERE supplier_code = 'H31-SUP-1'");
        assertThat(row.get("account_type")).isEqualTo(8);
        assertThat(row.get("status")).isEqualTo(1);
        // The value goes through toString into BigDecimal, so the check does not depend on the
        // numeric class the driver returns; isZero also accepts 0.00.
        assertThat(new java.math.BigDecimal(row.get("balance_amount").toString())).isZero();

        // The page request wraps the filter in obj. With one matching account, total is 1 and the
        // first entry carries the stored supplier name.
        mvc.perform(post("/supplierAccount/querySupplierAccountList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"supplierCode\":\"H31-SUP-1\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].supplierName").value("h31 supplier"));

        // The duplicate is rejected with business code 20002 inside an HTTP 200 response, so the
        // status check alone would not catch it.
        mvc.perform(post("/supplierAccount/createAccount").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value(containsString("新增预付款账户失败")));
        // No merchantId or merchantName here. This also fails with 20002.
        mvc.perform(post("/supplierAccount/createAccount").contentType(MediaType.APPLICATION_JSON)
                .content("{\"supplierCode\":\"H31-SUP-2\",\"currencyCode\":\"CNY\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        // The count of 1 shows that neither refused call wrote a row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_supplier_account WHERE supplier_code LIKE 'H31-SUP-%'", Integer.class))
                .isEqualTo(1);
    }

    /**
     * Posts JSON, requires HTTP 200 and returns the body read as UTF-8 rather than the response's
     * default encoding. It does not check the business code, so each test verifies effects
     * afterwards.
     */
    private String call(String path, String json) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Two orders on one account. The first is paid 100. The second is confirmed at 30, refused at
     * audit and deleted. Only the paid order should appear in the list and the log.
     */
    @Test
    void advanceOrdersAreListedWithTheirSupplierPaidIntoTheAccountLogAndHiddenOnceDeleted() throws Exception {
        call("/supplierAccount/createAccount", "{\"supplierCode\":\"H31-SUP-3\",\"supplierName\":\"h31 advance supplier\",\"merchantId\":9131901,"
                + "\"merchantName\":\"h31 merchant\",\"currencyCode\":\"CNY\"}");
        // The account id is read from the table because the log query filters by accountId, not by
        // supplier code.
        Long accountId = jdbc.queryForObject("SELECT id FROM cap_supplier_account WHERE supplier_code = 'H31-SUP-3'", Long.class);
        String order = "{\"supplierCode\":\"H31-SUP-3\",\"merchantId\":9131901}";
        // The order id comes from the data.id field of the create response.
        long paid = com.alibaba.fastjson.JSON.parseObject(call("/supplierAccountAdjust/createAdvanceAccountAdjustOrder", order))
                .getJSONObject("data").getLongValue("id");
        // Confirm sets the amount, then audit-pass, then pay. This is the order of the lifecycle
        // steps, and paying is what writes the log entry checked below.
        call("/supplierAccountAdjust/confirmAdvanceAccountAdjustOrder", "{\"id\":" + paid + ",\"operationAmount\":100,\"currencyCode\":\"CNY\"}");
        call("/supplierAccountAdjust/auditPassAdvanceAccountAdjutsOrder", "{\"id\":" + paid + "}");
        call("/supplierAccountAdjust/payAdvanceAccountAdjustOrder", "{\"id\":" + paid + ",\"payType\":1}");

        // Second order for the same supplier and merchant, created after the first is already
        // paid.
        long refused = com.alibaba.fastjson.JSON.parseObject(call("/supplierAccountAdjust/createAdvanceAccountAdjustOrder", order))
                .getJSONObject("data").getLongValue("id");
        call("/supplierAccountAdjust/confirmAdvanceAccountAdjustOrder", "{\"id\":" + refused + ",\"operationAmount\":30,\"currencyCode\":\"CNY\"}");
        // The refused order never reaches pay, so its 30 must not appear in the account log.
        call("/supplierAccountAdjust/auditNoPassAdvanceAccountAdjutsOrder", "{\"id\":" + refused + ",\"auditRemark\":\"no\"}");
        call("/supplierAccountAdjust/deleteAdvanceAccountAdjutsOrder", "{\"id\":" + refused + "}");

        // Total 1 with the paid id shows the deleted order is left out of the list. The supplier
        // name is the one given when the account was opened.
        mvc.perform(post("/supplierAccountAdjust/querySupplierAccountAdjustList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"supplierCode\":\"H31-SUP-3\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].id").value(paid))
                .andExpect(jsonPath("$.data.listObj[0].supplierName").value("h31 advance supplier"));

        // Exactly one log entry with transAmount 100: the paid order is logged and the refused 30
        // is not.
        mvc.perform(post("/supplierAccount/querySupplierAccountLog").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"accountId\":" + accountId + "}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].accountId").value(accountId))
                .andExpect(jsonPath("$.data.listObj[0].transAmount").value(100.0));
    }

    /**
     * After payment, a second confirm with a different amount must leave the stored amount and
     * statuses unchanged.
     */
    @Test
    void aPaidAdvanceOrderKeepsItsAmountAndAuditWhenConfirmedAgain() throws Exception {
        // Account opened without supplier or merchant names; only the code, merchantId and
        // currency are given.
        call("/supplierAccount/createAccount", "{\"supplierCode\":\"H31-SUP-4\",\"merchantId\":9131901,\"currencyCode\":\"CNY\"}");
        long paid = com.alibaba.fastjson.JSON.parseObject(call("/supplierAccountAdjust/createAdvanceAccountAdjustOrder",
                "{\"supplierCode\":\"H31-SUP-4\",\"merchantId\":9131901}")).getJSONObject("data").getLongValue("id");
        call("/supplierAccountAdjust/confirmAdvanceAccountAdjustOrder", "{\"id\":" + paid + ",\"operationAmount\":100,\"currencyCode\":\"CNY\"}");
        call("/supplierAccountAdjust/auditPassAdvanceAccountAdjutsOrder", "{\"id\":" + paid + "}");
        call("/supplierAccountAdjust/payAdvanceAccountAdjustOrder", "{\"id\":" + paid + ",\"payType\":1}");

        // call() ignores the business code, so the test judges this request only by the row
        // afterwards.
        call("/supplierAccountAdjust/confirmAdvanceAccountAdjustOrder", "{\"id\":" + paid + ",\"operationAmount\":900,\"currencyCode\":\"CNY\"}");
        // The row still has the 100 from the first confirm, not 900. It also keeps status 2 for
        // both audit and pay, as set by the pass and pay steps.
        Map<String, Object> row = jdbc.queryForMap("SELECT operation_amount, audit_status, pay_status FROM cap_supplier_account_adjust WHERE id = ?", paid);
        assertThat(new java.math.BigDecimal(row.get("operation_amount").toString())).isEqualByComparingTo("100");
        assertThat(row.get("audit_status")).isEqualTo(2);
        assertThat(row.get("pay_status")).isEqualTo(2);
    }
}
