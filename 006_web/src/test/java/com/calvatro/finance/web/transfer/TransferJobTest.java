/*
 * Integration tests of the transfer flow, driven through MockMvc plus the payout task bean called
 * directly. Each test first stores an audit minimum for a business type, then creates transfers
 * through the service endpoint. It then checks the status column after automatic or manual review,
 * the payout run, a retry or an offline settlement. The statuses asserted are 0 waiting for
 * review, 2 approved, 4 paid, 5 payout failed and 6 settled offline. Rows are found by the
 * business-number prefix H31-TR-. clean() runs both before and after each test, so a failed run
 * cannot leave rows that break the next one.
 */
package com.calvatro.finance.web.transfer;

import com.calvatro.finance.process.task.transfer.TransferPaymentTask;
import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Transfers: another system asks for a payout (TransferService), the audit setting decides between
 * automatic and manual review, a reviewer approves, and the scheduled job pays out through the payment system.
 */
@ProgramTest
class TransferJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private TransferPaymentTask transferPaymentTask;

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("DELETE FROM transfer WHERE business_no LIKE 'H31-TR-%'");
        jdbc.update("DELETE FROM transfer_log WHERE business_no LIKE 'H31-TR-%'");
        // Types 1 and 2 are the only ones the tests configure. Without this delete, the
        // missing-setting test would find a setting left by another test.
        jdbc.update("DELETE FROM transfer_config WHERE business_type IN (1, 2)");
    }

    /**
     * Stores the audit minimum for business type 1 and requires data 1 in the answer. minAmount is
     * pasted into the JSON as a raw number.
     */
    private void setting(String minAmount) throws Exception {
        mvc.perform(post("/transfer/info/toExamineSetting").contentType(MediaType.APPLICATION_JSON)
                .content("{\"businessType\":1,\"auditMinAmount\":" + minAmount + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(1));
    }

    /**
     * gatewayId goes into paymentConfigId. In these tests payouts through 7001 succeed and payouts
     * through 9999 fail. A true data value with code "0" means the transfer was stored.
     */
    private void create(String businessNo, String amount, long gatewayId) throws Exception {
        mvc.perform(post("/soa/TransferService/createTransfer").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"businessNo\":\"" + businessNo + "\",\"businessType\":\"1\",\"amount\":" + amount
                        + ",\"collectionAccount\":\"6222000011112222\",\"collectionPayee\":\"Zhang San\",\"paymentConfigId\":"
                        + gatewayId + ",\"businessDescription\":\"work order refund\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0")).andExpect(jsonPath("$.data").value(true));
    }

    /**
     * queryForObject throws when no row matches, so these helpers also prove that the transfer
     * exists.
     */
    private Integer statusOf(String businessNo) {
        return jdbc.queryForObject("SELECT status FROM transfer WHERE business_no = ?", Integer.class, businessNo);
    }

    private Long idOf(String businessNo) {
        return jdbc.queryForObject("SELECT id FROM transfer WHERE business_no = ?", Long.class, businessNo);
    }

    @Test
    void createdTransfersAreReviewedAndPaidOutByTheScheduledJob() throws Exception {
        setting("100");
        assertThat(jdbc.queryForObject("SELECT audit_min_amount FROM transfer_config WHERE business_type = 1", BigDecimal.class))
                .isEqualByComparingTo("100");

        // With the minimum at 100: 99.99 is below it and is approved automatically, while 150
        // waits for review. TR-3 is also below the minimum but points at a gateway the payout
        // cannot use.
        create("H31-TR-1", "99.99", 7001L);
        create("H31-TR-2", "150", 7001L);
        create("H31-TR-3", "20", 9999L);
        // below the minimum: approved by the system; from the minimum on: waits for a reviewer
        assertThat(statusOf("H31-TR-1")).isEqualTo(2);
        // An automatic approval records the fixed system auditor name instead of a user.
        assertThat(jdbc.queryForObject("SELECT audit_username FROM transfer WHERE business_no = 'H31-TR-1'", String.class))
                .isEqualTo("系统审核");
        assertThat(statusOf("H31-TR-2")).isZero();

        // status 0 is the state the reviewer saw, and result 1 approves; the transfer then moves
        // from 0 to 2.
        mvc.perform(post("/transfer/info/toExamine").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + idOf("H31-TR-2") + ",\"status\":0,\"result\":1,\"auditRemarks\":\"ok\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(1));
        assertThat(statusOf("H31-TR-2")).isEqualTo(2);

        // Runs the payout synchronously with an empty parameter. After it returns, all three
        // approved transfers have been tried.
        transferPaymentTask.execute("");

        assertThat(statusOf("H31-TR-1")).isEqualTo(4);
        assertThat(statusOf("H31-TR-2")).isEqualTo(4);
        // A successful payout stores a transfer number beginning with TT.
        assertThat(jdbc.queryForObject("SELECT transfer_no FROM transfer WHERE business_no = 'H31-TR-2'", String.class))
                .startsWith("TT");
        // an unknown payment gateway: the payout fails and says why
        assertThat(statusOf("H31-TR-3")).isEqualTo(5);
        // The failure message names the unknown gateway id 9999.
        assertThat(jdbc.queryForObject("SELECT transfer_message FROM transfer WHERE business_no = 'H31-TR-3'", String.class))
                .contains("9999");

        mvc.perform(post("/transfer/info/listByParams").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"businessNo\":\"H31-TR-2\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.total").value(1));
        // the business system asks for the results of its transfers
        mvc.perform(post("/soa/TransferService/queryTransfer").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"businessNoList\":[\"H31-TR-2\",\"H31-TR-3\"]}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[?(@.businessNo == 'H31-TR-2')].status").value(4))
                .andExpect(jsonPath("$.data[?(@.businessNo == 'H31-TR-3')].status").value(5));
    }

    @Test
    void aFailedPayoutIsRetriedOrSettledOffline() throws Exception {
        setting("100");
        // Both transfers fail at the payout because of gateway 9999. TR-4 is then retried and TR-5
        // settled offline.
        create("H31-TR-4", "10", 9999L);
        create("H31-TR-5", "10", 9999L);
        transferPaymentTask.execute("");
        assertThat(statusOf("H31-TR-4")).isEqualTo(5);

        // A retry of a failed transfer (status 5) puts it back to approved (2) so that a later
        // payout run picks it up again. It also writes exactly one transfer_log row of type 0.
        mvc.perform(post("/transfer/info/transferRetry").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + idOf("H31-TR-4") + ",\"status\":5}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(1));
        assertThat(statusOf("H31-TR-4")).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM transfer_log WHERE business_no = 'H31-TR-4' AND type = 0", Integer.class))
                .isEqualTo(1);

        // An offline settlement takes the bank's transfer number and time from the request. It
        // sets status 6 and copies the number into transfer_no.
        mvc.perform(post("/transfer/info/offlineTransfer").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + idOf("H31-TR-5") + ",\"status\":5,\"transferNo\":\"BANK-1\",\"transferTime\":\"2024-03-01 10:00:00\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(1));
        assertThat(statusOf("H31-TR-5")).isEqualTo(6);
        assertThat(jdbc.queryForObject("SELECT transfer_no FROM transfer WHERE business_no = 'H31-TR-5'", String.class))
                .isEqualTo("BANK-1");
    }

    @Test
    void eachBusinessTypeIsReviewedByItsOwnSetting() throws Exception {
        setting("100");
        // Type 1 keeps a minimum of 100 while type 2 gets 10. An amount of 50 would be approved
        // automatically under type 1's minimum.
        mvc.perform(post("/transfer/info/toExamineSetting").contentType(MediaType.APPLICATION_JSON)
                .content("{\"businessType\":2,\"auditMinAmount\":10}")).andExpect(jsonPath("$.data").value(1));
        mvc.perform(post("/soa/TransferService/createTransfer").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"businessNo\":\"H31-TR-7\",\"businessType\":\"2\",\"amount\":50,\"paymentConfigId\":7001}}"))
                .andExpect(jsonPath("$.data").value(true));
        // 50 reaches type 2's minimum of 10, so it waits for a reviewer
        assertThat(statusOf("H31-TR-7")).isZero();
    }

    @Test
    void rejectsMissingSettingsAndDuplicates() throws Exception {
        // no audit setting yet: the service answers with its own error and stores nothing
        mvc.perform(post("/soa/TransferService/createTransfer").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"businessNo\":\"H31-TR-6\",\"amount\":1}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.errorMessage").value("审核条件未配置"));
        // A body without a data object is refused with a different message than the missing
        // setting.
        mvc.perform(post("/soa/TransferService/createTransfer").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.errorMessage").value("请求参数为空"));

        setting("100");
        create("H31-TR-6", "1", 7001L);
        // A second create with a business number that already exists answers data false rather
        // than an error. The count below shows that no second row is stored.
        mvc.perform(post("/soa/TransferService/createTransfer").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"businessNo\":\"H31-TR-6\",\"amount\":1}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(false));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM transfer WHERE business_no = 'H31-TR-6'", Integer.class)).isEqualTo(1);
    }

    @Test
    void aTransferTheDatabaseRefusesIsAnsweredAsAnError() throws Exception {
        // The setting is stored first so that the failure can only come from the insert, not from
        // the missing-setting check.
        setting("100");
        // a store name longer than its column: the insert fails
        mvc.perform(post("/soa/TransferService/createTransfer").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"businessNo\":\"H31-TR-8\",\"businessType\":\"1\",\"amount\":50,\"paymentConfigId\":7001,\"storeName\":\""
                        + new String(new char[300]).replace('\0', 'S') + "\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("-1"));
        // A count of zero shows the refused insert left no row behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM transfer WHERE business_no = 'H31-TR-8'", Integer.class)).isZero();
    }
}
