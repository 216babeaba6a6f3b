/*
 * Checks member accounts through two kinds of route. The /soa/UserAccountService methods take
 * their payload inside a {"data":...} envelope; the /userAccountInfo and related routes are called
 * directly. Balances and logs are read back with JdbcTemplate. Before each test, account() builds
 * a fresh cash account for USER with balance 100; clean() removes USER's log rows and every
 * account row of USER and NEW_USER before and after. Tests that touch recharge offers, type 11
 * accounts or person accounts seed their own rows and delete them in a finally block, because
 * clean() does not reach those rows.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Member accounts: the cashier pays an order from a member's balance through UserAccountService,
 * the payment is logged, a repeat is refused, a rollback gives the money back; the back office reads
 * the account, changes it, and the account service opens and reads cash and credit accounts; a person's
 * commission accounts at several merchants each show their own income.
 */
@ProgramTest
class UserAccountJobTest {

    /**
     * Serves both as the member's user_id and as the fixture row's primary key. This lets tests
     * address the account by id = USER, and queryCashierAccount's accountId can be compared with
     * USER.
     */
    private static final long USER = 9131001L;
    /**
     * Has no account at the start of any test. One test creates an account for it. The credit test
     * reuses the value as the row id of a credit account owned by USER.
     */
    private static final long NEW_USER = 9131002L;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Calls clean() first because the insert uses a fixed id. A row left by an aborted run would
     * otherwise make the insert fail on the duplicate key.
     */
    @BeforeEach
    void account() {
        clean();
        // Type 1 cash account, balance 100, nothing frozen, no credit line, status 1, CNY. Every
        // balance expectation below starts from this 100.
        jdbc.update("INSERT INTO cap_user_account (id, company_id, is_deleted, user_id, account_type, balance_amount, frozen_amount,"
                + " credit_lines_amount, currency_code, status, user_name) VALUES (?, 2915, 0, ?, 1, 100, 0, 0, 'CNY', 1, 'h31 member')",
                USER, USER);
    }

    @AfterEach
    void clean() {
        // Deleting accounts by user_id also removes the credit row the credit test inserts with id
        // NEW_USER, since that row's user_id is USER.
        jdbc.update("DELETE FROM cap_user_account_log WHERE user_id = ?", USER);
        jdbc.update("DELETE FROM cap_user_account WHERE user_id IN (?, ?)", USER, NEW_USER);
    }

    /**
     * Wraps the payload as {"data": ...}, requires HTTP 200 and returns the raw UTF-8 body.
     * Business failures come back as codes inside the body, so callers check with contains.
     */
    private String soa(String method, String data) throws Exception {
        return mvc.perform(post("/soa/UserAccountService/" + method).contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":" + data + "}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * queryForObject needs exactly one row. This works only while USER owns a single account, so
     * the credit test, which gives USER a second account, reads balances by id instead.
     */
    private BigDecimal balance() {
        return jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE user_id = ?", BigDecimal.class, USER);
    }

    /**
     * Pays 30 of the 100. A repeat of the same order is refused, the rollback returns the money,
     * and the back office then reads 100 again.
     */
    @Test
    void anOrderIsPaidFromTheBalanceOnceAndRolledBack() throws Exception {
        String pay = "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-1\",\"payAmount\":30}";
        assertThat(soa("cashierAccountPayOrder", pay)).contains("\"code\":\"0\"");
        assertThat(balance()).isEqualByComparingTo("70");
        // The payment log (business type 21601) records the balance after the debit: 100 - 30 =
        // 70.
        assertThat(jdbc.queryForObject("SELECT after_amount FROM cap_user_account_log WHERE user_id = ? AND business_type = 21601"
                + " AND order_code = 'H31-SO-1'", BigDecimal.class, USER)).isEqualByComparingTo("70");

        // The same orderCode a second time yields FINANCE_PAY_1005_001, and the balance stays at
        // 70, so nothing is charged twice.
        assertThat(soa("cashierAccountPayOrder", pay)).contains("FINANCE_PAY_1005_001");
        assertThat(balance()).isEqualByComparingTo("70");

        // The rollback names only the user and orderCode; the amount comes from the earlier
        // payment. The balance returns to 70 + 30 = 100, and one log row of type 21602 is written.
        assertThat(soa("cashierAccountPayOrderRollback", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-1\"}"))
                .contains("\"code\":\"0\"");
        assertThat(balance()).isEqualByComparingTo("100");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_user_account_log WHERE user_id = ? AND business_type = 21602",
                Integer.class, USER)).isEqualTo(1);

        // The back-office read of the type 1 account shows the restored 100.
        mvc.perform(post("/userAccountInfo/queryUserAccountInfo").contentType(MediaType.APPLICATION_JSON)
                .content("{\"userId\":" + USER + ",\"accountType\":1}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                .andExpect(jsonPath("$.data.balanceAmount").value(100.0));
    }

    @Test
    void refusesOverdraftsMissingFieldsAndUnpaidRollbacks() throws Exception {
        // 100.01 is one cent above the balance, so the payment fails. The balance stays at 100 and
        // no log row is written, not even a partial one.
        String overdraft = soa("cashierAccountPayOrder", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-2\",\"payAmount\":100.01}");
        assertThat(overdraft).doesNotContain("\"code\":\"0\"");
        assertThat(balance()).isEqualByComparingTo("100");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_user_account_log WHERE user_id = ?", Integer.class, USER)).isZero();

        // Without orderCode the request fails with FINANCE_001 before any balance check.
        assertThat(soa("cashierAccountPayOrder", "{\"userId\":" + USER + ",\"payAmount\":1}")).contains("FINANCE_001");
        // isBatchPay true with no batch number is refused with the batch-number error message.
        assertThat(soa("cashierAccountPayOrder", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-3\",\"payAmount\":1,\"isBatchPay\":true}"))
                .contains("输入参数无支付批次号数据");
        // Rolling back an order that was never paid returns FINANCE_ACCOUNT_1003_001.
        assertThat(soa("cashierAccountPayOrderRollback", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-404\"}"))
                .contains("FINANCE_ACCOUNT_1003_001");

        // An empty filter is rejected with a non-zero code rather than listing every account.
        mvc.perform(post("/userAccountInfo/queryUserAccountList").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(not("0")));
    }

    @Test
    void theAccountServiceOpensAnAccountOnceAndReadsCashAndCreditAccounts() throws Exception {
        // Type 6 account for a merchant, with a credit line of 500 and no currency given.
        String created = soa("createAccount", "{\"userId\":" + NEW_USER + ",\"accountType\":6,\"merchantId\":9131801,"
                + "\"userName\":\"h31 new\",\"creditLinesAmount\":500}");
        assertThat(created).contains("\"code\":\"0\"").contains("\"accountType\":6");
        Map<String, Object> row = jdbc.queryForMap("SELECT id, status, balance_amount, credit_lines_amount, merchant_id, currency_code"
                + " FROM cap_user_account WHERE user_id = ?", NEW_USER);
        // The accountId in the response equals the generated primary key of the stored row.
        assertThat(created).contains("\"accountId\":" + row.get("id"));
        assertThat(row.get("status")).isEqualTo(1);
        // The new account starts with a zero balance, while the 500 goes into credit_lines_amount;
        // CNY is filled in because the request named no currency.
        assertThat((BigDecimal) row.get("balance_amount")).isZero();
        assertThat((BigDecimal) row.get("credit_lines_amount")).isEqualByComparingTo("500");
        assertThat(row.get("currency_code")).isEqualTo("CNY");

        // The same user, type and merchant again returns FINANCE_ACCOUNT_1004_001. A request with
        // only userId returns FINANCE_CREATE_ACCOUNT_1001. Either way the count stays 1.
        assertThat(soa("createAccount", "{\"userId\":" + NEW_USER + ",\"accountType\":6,\"merchantId\":9131801}"))
                .contains("FINANCE_ACCOUNT_1004_001");
        assertThat(soa("createAccount", "{\"userId\":" + NEW_USER + "}")).contains("FINANCE_CREATE_ACCOUNT_1001");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_user_account WHERE user_id = ?", Integer.class, NEW_USER)).isEqualTo(1);

        // a credit limit is granted as available credit: the balance of a type 6 account
        jdbc.update("UPDATE cap_user_account SET balance_amount = 500 WHERE user_id = ?", NEW_USER);
        // The merchant is required for this lookup. With the balance set to 500 above, both
        // availableCreditAmount and creditLinesAmount read 500. Without merchantId the call fails
        // with FINANCE_QUERY_ACCOUNT_1001.
        JSONObject credit = JSON.parseObject(soa("queryCreditAccount", "{\"userId\":" + NEW_USER + ",\"merchantId\":9131801}"));
        assertThat(credit.getString("code")).isEqualTo("0");
        assertThat(credit.getJSONObject("data").getBigDecimal("availableCreditAmount")).isEqualByComparingTo("500");
        assertThat(credit.getJSONObject("data").getBigDecimal("creditLinesAmount")).isEqualByComparingTo("500");
        assertThat(soa("queryCreditAccount", "{\"userId\":" + NEW_USER + "}")).contains("FINANCE_QUERY_ACCOUNT_1001");

        // The cashier lookup finds USER's type 1 account; its accountId equals USER because the
        // fixture used USER as the row id.
        JSONObject cash = JSON.parseObject(soa("queryCashierAccount", "{\"userId\":" + USER + "}"));
        assertThat(cash.getJSONObject("data").getBigDecimal("balanceAmount")).isEqualByComparingTo("100");
        assertThat(cash.getJSONObject("data").getLong("accountId")).isEqualTo(USER);
        // NEW_USER owns only a type 6 account, so the cashier lookup returns
        // FINANCE_ACCOUNT_1002_002.
        assertThat(soa("queryCashierAccount", "{\"userId\":" + NEW_USER + "}")).contains("FINANCE_ACCOUNT_1002_002");

        // The lookup by accountId returns the owner and type. Passing userId instead is refused
        // with FINANCE_QUERY_ACCOUNT_1001.
        JSONObject info = JSON.parseObject(soa("queryAccountInfo", "{\"accountId\":" + row.get("id") + "}"));
        assertThat(info.getJSONObject("data").getLong("userId")).isEqualTo(NEW_USER);
        assertThat(info.getJSONObject("data").getInteger("accountType")).isEqualTo(6);
        assertThat(soa("queryAccountInfo", "{\"userId\":" + NEW_USER + "}")).contains("FINANCE_QUERY_ACCOUNT_1001");
    }

    @Test
    void theBackOfficeChangesAnAccountById() throws Exception {
        // The request addresses the row by id (here USER) and sets balance 120.5 and status 2
        // directly. user_id stays the same and update_time gets a value.
        mvc.perform(post("/userAccountInfo/balanceChange").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + USER + ",\"balanceAmount\":120.5,\"status\":2}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        Map<String, Object> row = jdbc.queryForMap("SELECT balance_amount, status, user_id, update_time FROM cap_user_account WHERE id = ?", USER);
        assertThat((BigDecimal) row.get("balance_amount")).isEqualByComparingTo("120.5");
        assertThat(row.get("status")).isEqualTo(2);
        assertThat(row.get("user_id")).isEqualTo(USER);
        assertThat(row.get("update_time")).isNotNull();

        // With userId but no id the call fails with 20002, because the row is looked up only by
        // id.
        mvc.perform(post("/userAccountInfo/balanceChange").contentType(MediaType.APPLICATION_JSON)
                .content("{\"userId\":" + USER + ",\"balanceAmount\":1}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"))
                .andExpect(jsonPath("$.message").value("记录ID为空或记录不存在"));
        // An id with no row also gives 20002. The balance check after it shows neither failed call
        // changed the 120.5.
        mvc.perform(post("/userAccountInfo/balanceChange").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":9131999,\"balanceAmount\":1}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("20002"));
        assertThat(balance()).isEqualByComparingTo("120.5");
    }

    @Test
    void aCreditAccountChecksAnOrderPaysItAndTakesItBack() throws Exception {
        // Credit account with row id NEW_USER, owned by USER at merchant 9131801, with balance and
        // credit line both 500. USER now has two accounts, so balance() cannot be used in this
        // test.
        jdbc.update("INSERT INTO cap_user_account (id, company_id, is_deleted, user_id, merchant_id, account_type, balance_amount,"
                + " frozen_amount, credit_lines_amount, currency_code, status, user_name) VALUES (?, 2915, 0, ?, 9131801, 6, 500, 0, 500,"
                + " 'CNY', 1, 'h31 credit')", NEW_USER, USER);
        // Left unclosed on purpose: each call appends its own fields and the closing brace.
        String order = "{\"userId\":" + USER + ",\"merchantId\":9131801,";
        // 300 fits within the 500 available, so the check returns result code 0.
        assertThat(JSON.parseObject(soa("creditCheckForPayOrder", order + "\"orderAmount\":300}")).getJSONObject("data")
                .getString("creditCheckResultCode")).isEqualTo("0");
        // over the available credit, with no rule for the merchant: the order may still be placed
        assertThat(JSON.parseObject(soa("creditCheckForPayOrder", order + "\"orderAmount\":800}")).getJSONObject("data")
                .getString("creditCheckResultCode")).isEqualTo("3");
        // Without merchantId the check fails instead of returning a result code.
        assertThat(soa("creditCheckForPayOrder", "{\"userId\":" + USER + ",\"orderAmount\":1}")).doesNotContain("\"code\":\"0\"");

        // Paying 300 on credit leaves 500 - 300 = 200 on the credit row. The rollback by orderCode
        // restores 500.
        assertThat(soa("creditAccountPayOrder", order + "\"orderCode\":\"H31-CR-1\",\"payAmount\":300}")).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE id = ?", BigDecimal.class, NEW_USER))
                .isEqualByComparingTo("200");
        assertThat(soa("creditAccountPayOrderRollback", order + "\"orderCode\":\"H31-CR-1\"}")).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE id = ?", BigDecimal.class, NEW_USER))
                .isEqualByComparingTo("500");
        // USER's cash account still holds 100, so the credit payment and rollback touched only the
        // type 6 row.
        assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE id = ?", BigDecimal.class, USER))
                .isEqualByComparingTo("100");
    }

    @Test
    void theLogListOfAnAccountTypeShowsOnlyThatTypesEntries() throws Exception {
        // A 5 payment from the cash account creates one type 21601 log entry for USER.
        assertThat(soa("cashierAccountPayOrder", "{\"userId\":" + USER + ",\"orderCode\":\"H31-SO-9\",\"payAmount\":5}")).contains("\"code\":\"0\"");
        String page = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"userId\":" + USER + ",\"accountType\":";
        // Filtered to account type 1, the list has exactly that entry. Filtered to type 6, the
        // call still returns code 0, but listObj is absent rather than an empty array.
        mvc.perform(post("/userAccountInfoLogAction/queryUserAccountLogList").contentType(MediaType.APPLICATION_JSON).content(page + "1}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.listObj[0].businessType").value(21601));
        mvc.perform(post("/userAccountInfoLogAction/queryUserAccountLogList").contentType(MediaType.APPLICATION_JSON).content(page + "6}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data.listObj").doesNotExist());
    }

    @Test
    void aRechargeOfferIsSavedWithItsNameAndAmountsListedAndChanged() throws Exception {
        // Offers are not covered by clean(), so this test deletes them by name in finally, whether
        // it passes or fails.
        try {
            String saved = mvc.perform(post("/userAccountInfo/saveRechargeOffer").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"offerSort\":7,\"payAmt\":10,\"rechargeVirtualAmt\":100,\"offerName\":\"H31 offer\"}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"))
                    .andReturn().getResponse().getContentAsString();
            // The save response's data is the new offer id. The next query confirms that the sort
            // and pay amount were stored.
            long id = JSON.parseObject(saved).getLongValue("data");
            Map<String, Object> row = jdbc.queryForMap("SELECT * FROM cap_account_recharge_offer WHERE id = ?", id);
            assertThat(row.get("offer_sort")).isEqualTo(7);
            assertThat((BigDecimal) row.get("pay_amt")).isEqualByComparingTo("10");

            mvc.perform(post("/userAccountInfo/queryRechargeOffers").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"offerName\":\"H31 offer\"}}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.data.total").value(1))
                    .andExpect(jsonPath("$.data.listObj[0].offerName").value("H31 offer"))
                    .andExpect(jsonPath("$.data.listObj[0].payAmt").value(10.0));

            // Saving with an existing id updates that offer: pay_amt changes from 10 to 12.
            mvc.perform(post("/userAccountInfo/saveRechargeOffer").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"id\":" + id + ",\"offerSort\":8,\"payAmt\":12,\"rechargeVirtualAmt\":120,\"offerName\":\"H31 offer\"}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
            assertThat(jdbc.queryForObject("SELECT pay_amt FROM cap_account_recharge_offer WHERE id = ?", BigDecimal.class, id))
                    .isEqualByComparingTo("12");
        } finally {
            jdbc.update("DELETE FROM cap_account_recharge_offer WHERE offer_name = 'H31 offer'");
        }
    }

    @Test
    void anAuditedRechargeOfferCanNeitherBeEditedNorDeleted() throws Exception {
        try {
            // No expectations here, so a failed save would show up only later, when data is read
            // as an id.
            String saved = mvc.perform(post("/userAccountInfo/saveRechargeOffer").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"offerSort\":9,\"payAmt\":20,\"rechargeVirtualAmt\":200,\"offerName\":\"H8 audited offer\"}"))
                    .andReturn().getResponse().getContentAsString();
            long id = JSON.parseObject(saved).getLongValue("data");
            // auditStatus 1 marks the offer as audited; from then on the delete and save calls
            // below are refused.
            mvc.perform(post("/userAccountInfo/auditRechargeOffer").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"id\":" + id + ",\"auditStatus\":1}")).andExpect(jsonPath("$.code").value("0"));

            // Both the delete and the save are refused with the same message. The row still shows
            // audit_status 1 and pay_amt 20, not 25.
            mvc.perform(post("/userAccountInfo/deleteRechargeOffer").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + "}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.message").value("充值优惠已审核，不能操作"));
            mvc.perform(post("/userAccountInfo/saveRechargeOffer").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"id\":" + id + ",\"offerSort\":9,\"payAmt\":25,\"rechargeVirtualAmt\":250,\"offerName\":\"H8 audited offer\"}"))
                    .andExpect(jsonPath("$.message").value("充值优惠已审核，不能操作"));
            Map<String, Object> row = jdbc.queryForMap("SELECT audit_status, pay_amt FROM cap_account_recharge_offer WHERE id = ?", id);
            assertThat(row.get("audit_status")).isEqualTo(1);
            assertThat((BigDecimal) row.get("pay_amt")).isEqualByComparingTo("20");
        } finally {
            jdbc.update("DELETE FROM cap_account_recharge_offer WHERE offer_name = 'H8 audited offer'");
        }
    }

    @Test
    void aRedPacketMovesCoinsBetweenMembersOrNothingAtAll() throws Exception {
        // User 1 and user 9131003 are outside clean(). Their type 11 rows are removed first so the
        // account created for the receiver is the only one checked, and the payer's starting
        // balance is exactly 100.
        jdbc.update("DELETE FROM cap_user_account_log WHERE user_id IN (1, 9131003) AND account_type = 11");
        jdbc.update("DELETE FROM cap_user_account WHERE user_id IN (1, 9131003) AND account_type = 11");
        // Payer row 9131004 for user 1, type 11, balance 100. The request names no payer, yet the
        // checks expect this row to be debited.
        jdbc.update("INSERT INTO cap_user_account (id, company_id, is_deleted, user_id, account_type, balance_amount, frozen_amount,"
                + " currency_code, status, user_name) VALUES (9131004, 2915, 0, 1, 11, 100, 0, 'CNY', 1, 'admin')");
        try {
            // no receiver: the payer's debit is undone with the failed transfer
            mvc.perform(post("/api/userVirtualAcount/redPacketReward").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"transferAmount\":30}")).andExpect(jsonPath("$.code").value(not("0")));
            // The balance is back at 100 after the failed call, so the debit did not persist.
            assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE id = 9131004", BigDecimal.class))
                    .isEqualByComparingTo("100");

            // With a receiver, 30 moves: the payer goes from 100 to 70 and the receiver has 30.
            // The receiver's type 11 row did not exist before, so the transfer creates it.
            mvc.perform(post("/api/userVirtualAcount/redPacketReward").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"transferAmount\":30,\"receiptUserId\":9131003}")).andExpect(status().isOk());
            assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE id = 9131004", BigDecimal.class))
                    .isEqualByComparingTo("70");
            assertThat(jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE user_id = 9131003 AND account_type = 11",
                    BigDecimal.class)).isEqualByComparingTo("30");
        } finally {
            jdbc.update("DELETE FROM cap_user_account_log WHERE user_id IN (1, 9131003) AND account_type = 11");
            jdbc.update("DELETE FROM cap_user_account WHERE user_id IN (1, 9131003) AND account_type = 11");
        }
    }

    @Test
    void eachPersonAccountShowsItsOwnIncome() throws Exception {
        // Rows for person 1 under type 913 are removed first, so the list holds exactly the two
        // seeded accounts.
        jdbc.update("DELETE FROM cap_person_account_log WHERE person_id = 1 AND person_type = 913");
        jdbc.update("DELETE FROM cap_person_account WHERE person_id = 1 AND account_type = 913");
        // Two accounts of the same person at merchants 913101 and 913102, balance 200 with 30
        // frozen and balance 50 with 20 frozen.
        jdbc.update("INSERT INTO cap_person_account (id, company_id, is_deleted, account_type, person_id, merchant_id, account_no, balance_amount,"
                + " frozen_amount, currency_code, status) VALUES (9131011, 2915, 0, 913, 1, 913101, 'H31-PA-1', 200, 30, 'CNY', 1),"
                + " (9131012, 2915, 0, 913, 1, 913102, 'H31-PA-2', 50, 20, 'CNY', 1)");
        // income of 100 and of 40 three days ago; today the second account freezes 20 and completes 7
        jdbc.update("INSERT INTO cap_person_account_log (id, company_id, is_deleted, create_time, account_no, merchant_id, person_id, person_type,"
                + " operation_type, trans_amount) VALUES (9131013, 2915, 0, NOW() - INTERVAL 3 DAY, 'H31-PA-1', 913101, 1, 913, 2, 100),"
                + " (9131014, 2915, 0, NOW() - INTERVAL 3 DAY, 'H31-PA-2', 913102, 1, 913, 2, 40),"
                + " (9131015, 2915, 0, NOW(), 'H31-PA-2', 913102, 1, 913, 3, 20), (9131016, 2915, 0, NOW(), 'H31-PA-2', 913102, 1, 913, 1, 7)");
        try {
            // Each account keeps its own figures. Total income is 100 for PA-1 and 40 for PA-2,
            // matching their operation_type 2 logs, not the combined 140. The second figure is 30
            // for PA-1 and 7 for PA-2. The amounts come back as strings with two decimals.
            mvc.perform(post("/api/personAccount/infoList").contentType(MediaType.APPLICATION_JSON).content("{\"accountType\":913}"))
                    .andExpect(jsonPath("$.data.length()").value(2))
                    .andExpect(jsonPath("$.data[?(@.accountNo == 'H31-PA-1')].totalIncomeAmt").value("100.00"))
                    .andExpect(jsonPath("$.data[?(@.accountNo == 'H31-PA-1')].yesTodayTotalIncomeAmt").value("30.00"))
                    .andExpect(jsonPath("$.data[?(@.accountNo == 'H31-PA-2')].totalIncomeAmt").value("40.00"))
                    .andExpect(jsonPath("$.data[?(@.accountNo == 'H31-PA-2')].yesTodayTotalIncomeAmt").value("7.00"));
            // Asking for one merchant returns only that merchant's account, with the same 100.00
            // and 30.00 as in the list.
            mvc.perform(post("/api/personAccount/info").contentType(MediaType.APPLICATION_JSON).content("{\"accountType\":913,\"merchantId\":913101}"))
                    .andExpect(jsonPath("$.data.accountNo").value("H31-PA-1"))
                    .andExpect(jsonPath("$.data.totalIncomeAmt").value("100.00"))
                    .andExpect(jsonPath("$.data.yesTodayTotalIncomeAmt").value("30.00"));
        } finally {
            jdbc.update("DELETE FROM cap_person_account_log WHERE person_id = 1 AND person_type = 913");
            jdbc.update("DELETE FROM cap_person_account WHERE person_id = 1 AND account_type = 913");
        }
    }
}
