/*
 * Covers member withdrawals through MockMvc and checks the outcome in the database with
 * JdbcTemplate. Tests that need rules or a balance insert their own withdraw_config and
 * cap_user_account rows under fixed ids. clean, run before and after each test, deletes those ids,
 * every withdraw_manage row sent to the test receiver account, and user 1's account-log rows of
 * two business types. An applied amount of 50 is found stored as 5000 in withdraw_manage, and the
 * withdrawal lookup relies on that factor of 100. The one test that changes the shared
 * IdentitySettings platform id puts the old value back in a finally block.
 */
package com.calvatro.finance.web.withdraw;

import com.calvatro.finance.web.support.ProgramTest;
import com.calvatro.user.client.api.IdentitySettings;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;
import java.util.Map;

import static com.calvatro.finance.web.support.Xlsx.column;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Member withdrawals: the back office saves the withdraw rules of a withdraw type; a member applies to withdraw
 * from the balance account (the amount leaves the balance), the back office marks the withdrawal paid, and a
 * member cancels a withdrawal still open.
 */
@ProgramTest
class WithdrawJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // Removes every type 2 config, including the one saved by the first test and id 9220101,
        // plus the type 1 config 9220103 that the fee test inserts.
        jdbc.update("DELETE FROM withdraw_config WHERE withdraw_type = 2 OR id = 9220103");
        // Withdrawals inserted directly by the later tests also use this receiver account, so this
        // one delete covers them too.
        jdbc.update("DELETE FROM withdraw_manage WHERE receiver_account_no = 's2-withdraw@alipay'");
        jdbc.update("DELETE FROM cap_user_account_log WHERE user_id = 1 AND business_type IN (21103, 21104)");
        jdbc.update("DELETE FROM cap_user_account WHERE id = 9220102");
    }

    /**
     * Requires HTTP 200 and decodes the body as UTF-8, so the JSON text can be searched with
     * contains.
     */
    private String postJson(String url, String body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    void theRulesOfAWithdrawTypeAreSavedAsSent() throws Exception {
        assertThat(postJson("/withdrawConfig/saveWithdrawConfig", "{\"withdrawType\":2,\"minAmount\":10,\"maxCount\":5,"
                + "\"contingentIncomeTax\":0,\"withdrawRestrict\":0,\"withdrawFeeType\":2,\"payTypeList\":[1,2],"
                + "\"feeDetailList\":[{\"startAmount\":0,\"endAmount\":1000,\"feePercent\":1}]}")).contains("\"code\":\"0\"");
        Map<String, Object> row = jdbc.queryForMap("SELECT min_amount, withdraw_pay_type, withdraw_fee_detail FROM withdraw_config"
                + " WHERE withdraw_type = 2");
        // The value is read through Number because the driver's Java type for the column is not
        // fixed here.
        assertThat(((Number) row.get("min_amount")).longValue()).isEqualTo(10L);
        // The pay types are stored as the JSON array text that was sent.
        assertThat(row.get("withdraw_pay_type")).isEqualTo("[1,2]");
        assertThat((String) row.get("withdraw_fee_detail")).contains("\"feePercent\":1");
    }

    private String apply(String amount) throws Exception {
        // This endpoint takes form parameters, not JSON. The fixed receiver account ties each row
        // to clean and to withdrawal().
        return mvc.perform(post("/api/withdraw/user/userWithdrawApply").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("withdrawApplyAmount", amount).param("receiverAccountType", "1")
                .param("receiverAccountNo", "s2-withdraw@alipay").param("receiverRealName", "admin"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * queryForObject throws unless exactly one row matches, so the amounts applied within one test
     * must all differ, as 50, 20 and 30 do.
     */
    private Long withdrawal(int cents) {
        return jdbc.queryForObject("SELECT id FROM withdraw_manage WHERE receiver_account_no = 's2-withdraw@alipay'"
                + " AND withdraw_apply_amount = ?", Long.class, cents);
    }

    private int withdrawStatus(Long id) {
        return jdbc.queryForObject("SELECT withdraw_status FROM withdraw_manage WHERE id = ?", Integer.class, id);
    }

    private BigDecimal balance() {
        // Balance of the account the tests insert: id 9220102, user 1, starting at 500.
        return jdbc.queryForObject("SELECT balance_amount FROM cap_user_account WHERE id = 9220102", BigDecimal.class);
    }

    @Test
    void anAppliedWithdrawalIsPaidOrCancelledByItsId() throws Exception {
        jdbc.update("INSERT INTO withdraw_config (id, company_id, is_deleted, min_amount, max_count, contingent_income_tax, withdraw_restrict,"
                + " withdraw_pay_type, withdraw_fee_type, withdraw_type) VALUES (9220101, 2915, 0, 10, 5, 0, 0, '[1,2]', 0, 2)");
        jdbc.update("INSERT INTO cap_user_account (id, company_id, is_deleted, user_id, account_type, balance_amount, frozen_amount)"
                + " VALUES (9220102, 2915, 0, 1, 1, 500, 0)");
        assertThat(apply("50")).contains("\"code\":\"0\"");
        assertThat(apply("20")).contains("\"code\":\"0\"");
        // 500 - 50 - 20 = 430, so the full amount leaves the balance when the withdrawal is
        // applied.
        assertThat(balance()).isEqualByComparingTo("430");
        Long paid = withdrawal(5000);
        Long cancelled = withdrawal(2000);

        // A TRANSFER_TYPE audit with a pay serial marks the withdrawal paid, after which its
        // status is 2.
        assertThat(postJson("/userWithdrawManage/updateWithDrawDetail", "{\"withdrawManageId\":" + paid
                + ",\"auditType\":\"TRANSFER_TYPE\",\"paySerial\":\"S2-PAY-1\"}")).contains("\"code\":\"0\"");
        assertThat(withdrawStatus(paid)).isEqualTo(2);

        // Here the id is sent both as withdrawCode and in withdrawManageIdList.
        mvc.perform(post("/api/withdraw/user/cancelUserWithdrawApply").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("withdrawCode", String.valueOf(cancelled)).param("withdrawManageIdList", String.valueOf(cancelled)))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        assertThat(withdrawStatus(cancelled)).isEqualTo(9);
        // The cancelled 20 returns and the paid 50 does not: 430 + 20 = 450.
        assertThat(balance()).isEqualByComparingTo("450");

        // the code alone names the withdrawal to cancel
        assertThat(apply("30")).contains("\"code\":\"0\"");
        Long byCode = withdrawal(3000);
        mvc.perform(post("/api/withdraw/user/cancelUserWithdrawApply").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("withdrawCode", String.valueOf(byCode)))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        // Cancelling by withdrawCode alone gives the same status 9 as the call that also sent the
        // id list.
        assertThat(withdrawStatus(byCode)).isEqualTo(9);
    }

    @Test
    void theWholeAppliedAmountLeavesTheBalanceWhateverTheFee() throws Exception {
        // the fee rules are read from the member's withdraw type: 1% of the amount, not the distributor's 10%
        jdbc.update("INSERT INTO withdraw_config (id, company_id, is_deleted, min_amount, max_count, contingent_income_tax, withdraw_restrict,"
                + " withdraw_pay_type, withdraw_fee_type, withdraw_fee_detail, withdraw_type) VALUES (9220101, 2915, 0, 10, 5, 0, 0, '[1,2]', 2,"
                + " '[{\"startAmount\":0,\"endAmount\":1000,\"feePercent\":1}]', 2)");
        jdbc.update("INSERT INTO withdraw_config (id, company_id, is_deleted, min_amount, max_count, contingent_income_tax, withdraw_restrict,"
                + " withdraw_pay_type, withdraw_fee_type, withdraw_fee_detail, withdraw_type) VALUES (9220103, 2915, 0, 10, 5, 0, 0, '[1,2]', 2,"
                + " '[{\"startAmount\":0,\"endAmount\":1000,\"feePercent\":10}]', 1)");
        jdbc.update("INSERT INTO cap_user_account (id, company_id, is_deleted, user_id, account_type, balance_amount, frozen_amount)"
                + " VALUES (9220102, 2915, 0, 1, 1, 500, 0)");
        assertThat(apply("50")).contains("\"code\":\"0\"");
        // A fee of 50 is 1% of the stored 5000. The type 1 rule of 10% would have given 500.
        assertThat(jdbc.queryForObject("SELECT withdraw_fee FROM withdraw_manage WHERE id = ?", Long.class, withdrawal(5000))).isEqualTo(50L);
        // 500 - 50 = 450: only the applied amount is taken, and the fee is not added on top of it.
        assertThat(balance()).isEqualByComparingTo("450");
    }

    @Test
    void theDistributorExportHoldsItsTypeAndTheDistributorListLeavesOtherUsersOut() throws Exception {
        // Two withdrawals of applicant 9220110, one of type 1 and one of type 2.
        jdbc.update("INSERT INTO withdraw_manage (id, company_id, is_deleted, withdraw_type, withdraw_code, withdraw_manage_id, applicant_id,"
                + " user_id, receiver_account_no) VALUES (9220111, 2915, 0, 1, 'S2-WD-1', 9220111, 9220110, 9220110, 's2-withdraw@alipay'),"
                + " (9220112, 2915, 0, 2, 'S2-WD-2', 9220112, 9220110, 9220110, 's2-withdraw@alipay')");
        // The export filter is sent as JSON text in queryContent, and the result is read as xlsx
        // bytes.
        byte[] xlsx = mvc.perform(get("/withdrawManage/withdrawManageExport").param("queryContent", "{\"applicantId\":9220110}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // Only S2-WD-1 appears, so the export keeps the type 1 row and leaves out the type 2 one.
        assertThat(column(xlsx, "提现单号")).containsExactly("S2-WD-1");
        // S2-WD-1 belongs to applicant 9220110, not the signed-in user, and the distributor list
        // leaves it out.
        assertThat(postJson("/withdrawManage/queryWithdrawManageList", "{\"currentPage\":1,\"itemsPerPage\":10,"
                + "\"obj\":{\"systemTag\":\"distributor\"}}")).contains("\"code\":\"0\"").doesNotContain("S2-WD-1");
    }

    @Test
    void theCommissionListOutsideTheOperationPlatformHoldsOnlyTheSignedInUsersWithdrawals() throws Exception {
        jdbc.update("INSERT INTO withdraw_manage (id, company_id, is_deleted, withdraw_type, withdraw_code, withdraw_manage_id, applicant_id,"
                + " user_id, receiver_account_no) VALUES (9220113, 2915, 0, 2, 'S2-WD-3', 9220113, 1, 1, 's2-withdraw@alipay'),"
                + " (9220114, 2915, 0, 2, 'S2-WD-4', 9220114, 9220110, 9220110, 's2-withdraw@alipay')");
        // %d is filled with the applicantId sent as the filter.
        String page = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"applicantId\":%d}}";
        // The identity is shared state, so the old platform id is saved here and restored in
        // finally; otherwise later tests would run on platform 6.
        IdentitySettings identity = IdentitySettings.current();
        Integer platform = identity.getPlatformId();
        // signed in on another platform than the operation platform
        identity.setPlatformId(6);
        try {
            // Even when asking for applicant 9220110, S2-WD-4 is not returned, because off the
            // operation platform the list is held to the signed-in user.
            assertThat(postJson("/withdrawManage/distributorWithdrawQueryList", String.format(page, 9220110)))
                    .contains("\"code\":\"0\"").doesNotContain("S2-WD-4");
            // The signed-in user 1's own S2-WD-3 is listed.
            assertThat(postJson("/withdrawManage/distributorWithdrawQueryList", String.format(page, 1))).contains("S2-WD-3");
        } finally {
            identity.setPlatformId(platform);
        }
    }
}
