/*
 * Drives the recharge endpoints through MockMvc and checks the order, account and log tables with
 * JdbcTemplate. Online recharges reach the application as a SOA notification, which the notify
 * helper wraps. The first tests work on one member order, inserted fresh before each test and
 * removed with its account rows afterwards. The remaining tests load account data from an SQL
 * script and remove it with a second script after each method. They cover offline order entry and
 * audit, crediting distributor and merchant accounts, a notification that cannot be credited, and
 * the Excel export with its platform filter.
 */
package com.calvatro.finance.web.recharge;

import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Recharge orders: the payment system reports a paid online recharge (RechargeService.rechargeNotify), the
 * order becomes credited and the member's prepaid account receives the amount once; the app lists the pay
 * gateways a recharge may use. A distributor's offline recharge is entered, converted into the settlement
 * currency and, once audited, credited to the distributor's balance account; paid online recharges of a
 * distributor or a merchant are credited to the account the order names.
 */
@ProgramTest
class RechargeJobTest {

    /**
     * One number serves as the seeded order's id, its recharge account id and the applicant's user
     * id, and it keys the account cleanup.
     */
    private static final long USER = 9131010L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Cleans first, so rows left by an interrupted run do not clash with the fixed id 9131010. It
     * then inserts a 50 CNY member order at recharge_status 1 with applicant_type 4.
     */
    @BeforeEach
    void order() {
        clean();
        jdbc.update("INSERT INTO cap_online_recharge_order (id, company_id, is_deleted, recharge_code, recharge_amount, recharge_status,"
                + " recharge_account_id, recharge_currency_code, applicant_id, applicant_name, applicant_type)"
                + " VALUES (9131010, 2915, 0, 'H31-RC-1', 50, 1, 9131010, 'CNY', ?, 'h31 member', 4)", USER);
    }

    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM cap_online_recharge_order WHERE recharge_code LIKE 'H31-RC-%'");
        jdbc.update("DELETE FROM cap_user_account_log WHERE user_id = ?", USER);
        jdbc.update("DELETE FROM cap_user_account WHERE user_id = ?", USER);
    }

    /**
     * Wraps the given object as the data field of the SOA request and returns the raw reply, which
     * callers search for the result code.
     */
    private String notify(String data) throws Exception {
        return mvc.perform(post("/soa/RechargeService/rechargeNotify").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":" + data + "}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    void aPaidRechargeIsCreditedOnce() throws Exception {
        String paid = "{\"rechargeCode\":\"H31-RC-1\",\"rechargeStatus\":2,\"rechargeSourcePlatform\":\"APP\",\"payType\":1}";
        // The first paid notification moves the order to recharge_status 3 and credits 50 to the
        // member's account of type 11. It also writes a log row of business type 21701 whose
        // unique_flag is the recharge code.
        assertThat(notify(paid)).contains("\"code\":\"0\"");

        assertThat(jdbc.queryForObject("SELECT recharge_status FROM cap_online_recharge_order WHERE recharge_code = 'H31-RC-1'",
                Integer.class)).isEqualTo(3);
        assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE user_id = ? AND account_type = 11",
                BigDecimal.class, USER)).isEqualByComparingTo("50");
        assertThat(jdbc.queryForObject("SELECT unique_flag FROM cap_user_account_log WHERE user_id = ? AND business_type = 21701",
                String.class, USER)).isEqualTo("H31-RC-1");

        // Repeating the same paid notification still answers code 0, but the balance stays at 50,
        // so the amount is credited only once.
        assertThat(notify(paid)).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE user_id = ? AND account_type = 11",
                BigDecimal.class, USER)).isEqualByComparingTo("50");
    }

    @Test
    void refusesIncompleteOrUnknownNotifications() throws Exception {
        // A notification without a recharge code gets RECHARGE_ERROR_002 back, and one naming an
        // unknown code gets RECHARGE_REEOR_001.
        assertThat(notify("{\"rechargeStatus\":2}")).contains("RECHARGE_ERROR_002");
        assertThat(notify("{\"rechargeCode\":\"H31-RC-404\",\"rechargeStatus\":2}")).contains("RECHARGE_REEOR_001");
        // a notification that is neither paid nor waiting marks the order as failed, nothing is credited
        assertThat(notify("{\"rechargeCode\":\"H31-RC-1\",\"rechargeStatus\":9}")).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT recharge_status FROM cap_online_recharge_order WHERE recharge_code = 'H31-RC-1'",
                Integer.class)).isEqualTo(5);
        // No account row exists for the member after the order fails.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_user_account WHERE user_id = ?", Integer.class, USER)).isZero();
    }

    @Test
    void listsOnlyAlipayAndWechatGateways() throws Exception {
        // For APP in CNY, two gateways come back with alipay first. USD yields an empty list, and
        // leaving out the currency is refused with code 20002.
        mvc.perform(post("/onlineRechargeOrderController/getPayGateway").contentType(MediaType.APPLICATION_JSON)
                .content("{\"rechargeSourcePlatform\":\"APP\",\"rechargeCurrencyCode\":\"CNY\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].channelCode").value("alipay"));
        mvc.perform(post("/onlineRechargeOrderController/getPayGateway").contentType(MediaType.APPLICATION_JSON)
                .content("{\"rechargeSourcePlatform\":\"APP\",\"rechargeCurrencyCode\":\"USD\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.length()").value(0));
        mvc.perform(post("/onlineRechargeOrderController/getPayGateway").contentType(MediaType.APPLICATION_JSON)
                .content("{\"rechargeSourcePlatform\":\"APP\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
    }

    private static final String ACCOUNTS = "/data/recharge/accounts.sql";
    private static final String ACCOUNTS_CLEAN = "/data/recharge/accounts-clean.sql";

    /**
     * Like notify, but for any URL and with the body sent as given.
     */
    private String postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    @Sql(ACCOUNTS)
    @Sql(scripts = ACCOUNTS_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void anOfflineRechargeIsConvertedAuditedOnceAndCredited() throws Exception {
        // A distributor pays 10 in currency G3A and asks for settlement in CNY. The order is
        // stored with a settle amount of 71, so the conversion applied 7.1 per unit for that pair.
        assertThat(postJson("/offlineRechargeOrderController/insertOfflineRechargeOrder",
                "{\"applicantId\":9133001,\"applicantName\":\"g3 distributor\",\"payTime\":1704160800000,\"payCurrencyCode\":\"G3A\","
                        + "\"payRechargeAmount\":10,\"settleCurrencyCode\":\"CNY\",\"payerName\":\"g3 payer\",\"receiveAccount\":\"6222\"}"))
                .contains("\"code\":\"0\"");
        java.util.Map<String, Object> order = jdbc.queryForMap("SELECT id, recharge_code, audit_status, applicant_type, pay_recharge_amount,"
                + " settle_recharge_amount, company_id FROM cap_offline_recharge_order WHERE applicant_id = 9133001");
        // The recharge code is the order's own id as text. The audit status starts at 1, the
        // applicant type is 1, and company_id is 2915 although the request carried none.
        assertThat(order.get("recharge_code")).isEqualTo(String.valueOf(order.get("id")));
        assertThat(order.get("audit_status")).isEqualTo(1);
        assertThat(order.get("applicant_type")).isEqualTo(1);
        assertThat(order.get("company_id")).isEqualTo(2915L);
        assertThat((BigDecimal) order.get("pay_recharge_amount")).isEqualByComparingTo("10");
        assertThat((BigDecimal) order.get("settle_recharge_amount")).isEqualByComparingTo("71");

        // Auditing with status 2 approves the order: it moves to 2, the distributor's balance
        // account reads 7100, and a log row with outer_trans_type 1101 references the recharge
        // code.
        String audit = "{\"id\":" + order.get("id") + ",\"auditStatus\":2,\"auditRemark\":\"received\"}";
        assertThat(postJson("/offlineRechargeOrderController/auditOfflineRechargeOrder", audit)).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT audit_status FROM cap_offline_recharge_order WHERE id = ?", Integer.class, order.get("id")))
                .isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT balance FROM account_info WHERE entity_id = 9133001 AND entity_type = 2 AND account_type = 1",
                Long.class)).isEqualTo(7100L);
        assertThat(jdbc.queryForObject("SELECT outer_trans_type FROM account_opr_log WHERE order_no = ?", Integer.class,
                order.get("recharge_code"))).isEqualTo(1101);

        // an audited order is not audited (or credited) again
        assertThat(postJson("/offlineRechargeOrderController/auditOfflineRechargeOrder", audit)).contains("\"code\":\"20002\"");
        assertThat(jdbc.queryForObject("SELECT balance FROM account_info WHERE entity_id = 9133001 AND entity_type = 2 AND account_type = 1",
                Long.class)).isEqualTo(7100L);
    }

    @Test
    @Sql(ACCOUNTS)
    @Sql(scripts = ACCOUNTS_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void refusesOfflineRechargesWithoutAmountOrRateAndAuditsOfUnknownOrders() throws Exception {
        // This body differs from the accepted insert above mainly in the pay currency, G3X instead
        // of G3A, and it is refused with 20002. The same body without payRechargeAmount is refused
        // too, and neither attempt stores an order.
        String body = "{\"applicantId\":9133002,\"applicantName\":\"g3 distributor\",\"payTime\":1704160800000,"
                + "\"payCurrencyCode\":\"G3X\",\"payRechargeAmount\":10,\"settleCurrencyCode\":\"CNY\"}";
        assertThat(postJson("/offlineRechargeOrderController/insertOfflineRechargeOrder", body)).contains("\"code\":\"20002\"");
        assertThat(postJson("/offlineRechargeOrderController/insertOfflineRechargeOrder", body.replace("\"payRechargeAmount\":10,", "")))
                .contains("\"code\":\"20002\"");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_offline_recharge_order WHERE applicant_id = 9133002", Integer.class)).isZero();
        // Auditing an id for which no order exists is refused with 20002.
        assertThat(postJson("/offlineRechargeOrderController/auditOfflineRechargeOrder", "{\"id\":9133099,\"auditStatus\":2}"))
                .contains("\"code\":\"20002\"");
    }

    @Test
    @Sql(ACCOUNTS)
    @Sql(scripts = ACCOUNTS_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void paidDistributorAndMerchantRechargesAreCreditedToTheirAccounts() throws Exception {
        // Both notifications refer to orders from the accounts script. Each credits the account
        // its order names, leaving balances of 4000 and 2550 and one 1101 log row per order.
        assertThat(notify("{\"rechargeCode\":\"G3-RC-1\",\"rechargeStatus\":2}")).contains("\"code\":\"0\"");
        assertThat(notify("{\"rechargeCode\":\"G3-RC-2\",\"rechargeStatus\":2}")).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT balance FROM account_info WHERE id = 9133010", Long.class)).isEqualTo(4000L);
        assertThat(jdbc.queryForObject("SELECT balance FROM account_info WHERE id = 9133011", Long.class)).isEqualTo(2550L);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM account_opr_log WHERE order_no IN ('G3-RC-1', 'G3-RC-2') AND outer_trans_type = 1101",
                Integer.class)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT recharge_status FROM cap_online_recharge_order WHERE recharge_code = 'G3-RC-1'",
                Integer.class)).isEqualTo(3);
    }

    @Test
    @Sql(ACCOUNTS)
    @Sql(scripts = ACCOUNTS_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void aPaidRechargeThatCannotBeCreditedStaysUnpaidForTheNextNotification() throws Exception {
        // Inserts a merchant order at recharge_status 1 that names account 9133012.
        jdbc.update("INSERT INTO cap_online_recharge_order (id, company_id, is_deleted, recharge_code, recharge_amount, recharge_status,"
                + " recharge_account_id, recharge_currency_code, applicant_id, applicant_name, applicant_type)"
                + " VALUES (9133022, 2915, 0, 'G3-RC-3', 10, 1, 9133012, 'CNY', 9133012, 'g3 merchant', 2)");
        // the order names an account that does not exist (yet): the payment system is told the recharge failed
        assertThat(notify("{\"rechargeCode\":\"G3-RC-3\",\"rechargeStatus\":2}")).contains("RECHARGE_REEOR_001");
        // The order is left at 1 rather than moved to 3, the status a credited order reaches.
        assertThat(jdbc.queryForObject("SELECT recharge_status FROM cap_online_recharge_order WHERE recharge_code = 'G3-RC-3'",
                Integer.class)).isEqualTo(1);
    }

    @Test
    @Sql(ACCOUNTS)
    @Sql(scripts = ACCOUNTS_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void theOperationsExportListsOfflineRechargesWithTheirCodes() throws Exception {
        assertThat(postJson("/offlineRechargeOrderController/insertOfflineRechargeOrder",
                "{\"applicantId\":9133003,\"applicantName\":\"g3 export\",\"payTime\":1704160800000,\"payCurrencyCode\":\"G3A\","
                        + "\"payRechargeAmount\":10,\"settleCurrencyCode\":\"CNY\"}")).contains("\"code\":\"0\"");
        // The query is sent URL-encoded as a request parameter, with loginPlatform 1 and an
        // applicantId filter.
        String query = java.net.URLEncoder.encode("{\"loginPlatform\":1,\"applicantId\":9133003}", "UTF-8");
        byte[] xlsx = mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders
                .get("/offlineRechargeOrderController/exportOfflineRechargeOrder").param("queryContent", query))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // The workbook holds a header row and exactly one data row (last row index 1): its first
        // cell is the applicant id and its third the applicant name.
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(new java.io.ByteArrayInputStream(xlsx))) {
            org.apache.poi.ss.usermodel.Sheet sheet = book.getSheetAt(0);
            assertThat(sheet.getLastRowNum()).isEqualTo(1);
            assertThat(sheet.getRow(1).getCell(0).getStringCellValue()).isEqualTo("9133003");
            assertThat(sheet.getRow(1).getCell(2).getStringCellValue()).isEqualTo("g3 export");
        }
    }

    @Test
    @Sql(ACCOUNTS)
    @Sql(scripts = ACCOUNTS_CLEAN, executionPhase = AFTER_TEST_METHOD)
    void anExportOutsideTheOperationPlatformHoldsOnlyTheSignedInAccountsOrders() throws Exception {
        // The two offline orders differ in applicant and login_name: one belongs to admin and one
        // to another user.
        jdbc.update("INSERT INTO cap_offline_recharge_order (id, company_id, is_deleted, applicant_id, applicant_code, login_name)"
                + " VALUES (9133031, 2915, 0, 9133031, '9133031', 'admin'), (9133032, 2915, 0, 9133032, '9133032', 'g3 other')");
        String query = java.net.URLEncoder.encode("{\"loginPlatform\":1}", "UTF-8");
        // The current identity is shared state, so its platform is saved here and restored in
        // finally; otherwise later tests would run on platform 6.
        com.calvatro.user.client.api.IdentitySettings identity = com.calvatro.user.client.api.IdentitySettings.current();
        Integer platform = identity.getPlatformId();
        // signed in on another platform than the operation platform
        identity.setPlatformId(6);
        try {
            byte[] xlsx = mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders
                    .get("/offlineRechargeOrderController/exportOfflineRechargeOrder").param("queryContent", query))
                    .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
            // Only the order whose login_name is admin appears under the distributor code column.
            assertThat(com.calvatro.finance.web.support.Xlsx.column(xlsx, "分销商编号")).contains("9133031").doesNotContain("9133032");
        } finally {
            identity.setPlatformId(platform);
        }
    }

    @Test
    void anExportThatNamesNoLoginPlatformIsStillAWorkbook() throws Exception {
        // The query content is sent unencoded and without loginPlatform. The reply is still a
        // workbook that parses, with no values under the distributor code column.
        byte[] xlsx = mvc.perform(org.springframework.test.web.servlet.request.MockMvcRequestBuilders
                .get("/offlineRechargeOrderController/exportOfflineRechargeOrder").param("queryContent", "{\"applicantId\":9133004}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        assertThat(com.calvatro.finance.web.support.Xlsx.column(xlsx, "分销商编号")).isEmpty();
    }
}
