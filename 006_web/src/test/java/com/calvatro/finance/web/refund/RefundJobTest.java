/*
 * Drives refunds end to end: the order system's refund apply is posted to the service endpoint,
 * and the test then reads the header and detail rows from the database. The back-office list,
 * count, sum and export endpoints are queried for the same order, and the auto-refund task and the
 * result notice are run against the recorded rows. clean removes every row whose sub-order code
 * starts with H31-RF- before and after each test, so every count sees only the current test's
 * rows. A detail row inserted by hand, with no header, is removed by its own finally block
 * instead.
 */
package com.calvatro.finance.web.refund;

import com.calvatro.finance.process.task.cap.RefundTask;
import com.calvatro.finance.web.support.ProgramTest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static com.calvatro.finance.web.support.Xlsx.column;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Refunds: the order system applies for the refund of a paid order (RefundService.refundApply), the refund
 * and its sub-refund are recorded against the original payment, the back office lists it, and the auto-refund
 * job runs over the pending sub-refunds.
 */
@ProgramTest
class RefundJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private RefundTask refundTask;

    @BeforeEach
    @AfterEach
    void clean() {
        // Details go first, found through their headers' ids; deleting the headers first would
        // leave the details with no header to match, and they would stay behind.
        jdbc.update("DELETE FROM cap_refund_detail WHERE refund_manage_id IN (SELECT id FROM cap_refund WHERE sup_order_code LIKE 'H31-RF-%')");
        jdbc.update("DELETE FROM cap_refund WHERE sup_order_code LIKE 'H31-RF-%'");
    }

    /**
     * Posts one fixed paid order (order code, user 10001, merchant 1001, 18.9 CNY) with a single
     * detail line for the whole amount. Only the sub-order code and the pay number vary, so
     * callers can change the row's key and point it at a payment that does or does not exist.
     */
    private String apply(String supOrderCode, String payNo) throws Exception {
        return mvc.perform(post("/soa/RefundService/refundApply").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"orderCode\":\"SO240101000001\",\"supOrderCode\":\"" + supOrderCode + "\",\"userId\":10001,"
                        + "\"merchantId\":1001,\"refundSupAmount\":18.9,\"refundType\":1,\"currencyCode\":\"CNY\",\"refundDesc\":\"broken\","
                        + "\"refundManageDetailInDTOs\":[{\"refundAccountType\":3,\"refundPayNo\":\"" + payNo + "\",\"refundInitAmount\":18.9,\"refundSubAmount\":18.9}]}}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    void aRefundIsRecordedAgainstTheOriginalPaymentAndTheJobRuns() throws Exception {
        // The apply answers a JSON envelope whose code must be the string "0" for success.
        assertThat(apply("H31-RF-1", "ALI2024010100001")).contains("\"code\":\"0\"");

        // is_deleted = 0 keeps only live headers; a refused apply withdraws its header, as the
        // last test checks.
        Long refundId = jdbc.queryForObject("SELECT id FROM cap_refund WHERE sup_order_code = 'H31-RF-1' AND is_deleted = 0", Long.class);
        // Right after the apply the header's refund_sup_status must be 2.
        assertThat(jdbc.queryForObject("SELECT refund_sup_status FROM cap_refund WHERE id = ?", Integer.class, refundId)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_refund_detail WHERE refund_manage_id = ? AND refund_account_type = 3",
                Integer.class, refundId)).isEqualTo(1);

        // the back office finds it by the order code, which the apply keeps on the refund header
        String byOrder = "{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"orderCode\":\"SO240101000001\"}}";
        // The count is 1 only because clean removed earlier runs' rows for this order code.
        mvc.perform(post("/refundManage/queryRefundManageListCount").contentType(MediaType.APPLICATION_JSON).content(byOrder))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(1));
        // applied today: a search from tomorrow on finds nothing
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        mvc.perform(post("/refundManage/queryRefundManageListCount").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"orderCode\":\"SO240101000001\",\"applyTimeStart\":" + tomorrow + "}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value(0));
        mvc.perform(post("/refundManage/queryRefundManageList").contentType(MediaType.APPLICATION_JSON).content(byOrder))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data[0].refundManageId").value(refundId))
                .andExpect(jsonPath("$.data[0].orderCode").value("SO240101000001"))
                .andExpect(jsonPath("$.data[0].supOrderCode").value("H31-RF-1"));
        // The export takes its filter as a JSON string in the queryContent parameter of a GET and
        // answers an xlsx file.
        byte[] xlsx = mvc.perform(get("/refundManage/refundManageExport").param("queryContent", "{\"orderCode\":\"SO240101000001\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // The column helper reads the cells under the given header, and exactly one row for the
        // order must come out.
        assertThat(column(xlsx, "订单编号")).containsExactly("SO240101000001");

        // The task takes an empty parameter string and reports 200 when its run over the pending
        // sub-refunds completes.
        assertThat(refundTask.execute("").getCode()).isEqualTo(200);

        // the payment system reports the refund done: the detail row takes its sub-status
        String applyNo = jdbc.queryForObject("SELECT refund_apply_no FROM cap_refund_detail WHERE refund_manage_id = ?", String.class, refundId);
        // The notice finds the detail by its refund_apply_no and sets its sub-status to the
        // reported 2.
        String notice = mvc.perform(post("/soa/RefundService/notifyRefundResult").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"refundApplyNo\":\"" + applyNo + "\",\"refundSubStatus\":2,\"refundMsg\":\"done\"}}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        assertThat(notice).contains("\"code\":\"0\"");
        assertThat(jdbc.queryForObject("SELECT refund_sub_status FROM cap_refund_detail WHERE refund_manage_id = ?", Integer.class, refundId))
                .isEqualTo(2);
    }

    @Test
    void theSumAndTheAutoRefundReadTheOrderAndEnvKeptOnTheRefundHeader() throws Exception {
        // Two lines against the same payment, 20 and 10, make up the header amount of 30.
        String lines = "[{\"refundAccountType\":3,\"refundPayNo\":\"WX2024010200002\",\"refundInitAmount\":20,\"refundSubAmount\":20},"
                + "{\"refundAccountType\":3,\"refundPayNo\":\"WX2024010200002\",\"refundInitAmount\":10,\"refundSubAmount\":10}]";
        mvc.perform(post("/soa/RefundService/refundApply").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"orderCode\":\"SO240102000002\",\"supOrderCode\":\"H31-RF-3\",\"userId\":10002,\"merchantId\":1001,"
                        + "\"refundSupAmount\":30,\"refundType\":1,\"currencyCode\":\"CNY\",\"refundManageDetailInDTOs\":" + lines + "}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        Long refundId = jdbc.queryForObject("SELECT id FROM cap_refund WHERE sup_order_code = 'H31-RF-3' AND is_deleted = 0", Long.class);
        // With two details, the MAX subquery picks the 20 line, so only that line is reported
        // done.
        String applyNo = jdbc.queryForObject("SELECT refund_apply_no FROM cap_refund_detail WHERE refund_manage_id = ? AND refund_sub_amount ="
                + " (SELECT MAX(refund_sub_amount) FROM cap_refund_detail WHERE refund_manage_id = ?)", String.class, refundId, refundId);
        mvc.perform(post("/soa/RefundService/notifyRefundResult").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"refundApplyNo\":\"" + applyNo + "\",\"refundSubStatus\":2,\"refundMsg\":\"done\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));

        // The sum covers the whole order, 20 + 10 = 30, although only one line was reported done,
        // and is answered as the string "30.00".
        mvc.perform(post("/refundManage/queryRefundSumMoney").contentType(MediaType.APPLICATION_JSON)
                .content("{\"currentPage\":1,\"itemsPerPage\":10,\"obj\":{\"orderCode\":\"SO240102000002\"}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.data").value("30.00"));
        // the job notifies the order of the refunded line and marks it done
        assertThat(refundTask.execute("").getCode()).isEqualTo(200);
        // After the job, the line that was reported done has refund_auto_status 3.
        assertThat(jdbc.queryForObject("SELECT refund_auto_status FROM cap_refund_detail WHERE refund_apply_no = ?", Integer.class, applyNo))
                .isEqualTo(3);
    }

    @Test
    void theAutoRefundLeavesAnOrderOfAnUnconfiguredChannelWhoseCodeIsPartOfAConfiguredOne() throws Exception {
        // The row is inserted directly, with no header, an apply time an hour back, and auto and
        // sub status 1. A trigger of 0 minutes therefore makes it due at once by time alone.
        jdbc.update("INSERT INTO cap_refund_detail (id, company_id, is_deleted, refund_auto_status, refund_sub_status, order_code, refund_apply_time)"
                + " VALUES (9310901, 2915, 0, 1, 1, 'SO240103000003', NOW() - INTERVAL 1 HOUR)");
        // The row has no H31-RF- header, so clean cannot reach it; the finally block deletes it by
        // id even when an assertion fails.
        try {
            // The config lists only the channel POS2 with no delay, and the call must still
            // succeed.
            mvc.perform(post("/soa/RefundService/autoRefund").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"data\":{\"soAutoConfigVOS\":[{\"triggerAfterMinutes\":\"0\",\"appChannels\":\"POS2\"}]}}"))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
            // The row keeps auto status 1: the call left it alone.
            assertThat(jdbc.queryForObject("SELECT refund_auto_status FROM cap_refund_detail WHERE id = 9310901", Integer.class)).isEqualTo(1);
        } finally {
            jdbc.update("DELETE FROM cap_refund_detail WHERE id = 9310901");
        }
    }

    @Test
    void aUnionPayRefundConfirmedOnApplyIsSentToThePaymentSystem() throws Exception {
        mvc.perform(post("/soa/RefundService/refundApply").contentType(MediaType.APPLICATION_JSON)
                .content("{\"data\":{\"orderCode\":\"SO240101000001\",\"supOrderCode\":\"H31-RF-4\",\"userId\":10001,\"merchantId\":1001,"
                        + "\"refundSupAmount\":18.9,\"refundType\":1,\"currencyCode\":\"CNY\",\"refundManageDetailInDTOs\":[{\"refundAccountType\":7,"
                        + "\"refundPayNo\":\"ALI2024010100001\",\"refundInitAmount\":18.9,\"refundSubAmount\":18.9}]}}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        // The detail is found through its header's sub-order code, since the detail row carries no
        // sub-order code of its own.
        Long detailId = jdbc.queryForObject("SELECT d.id FROM cap_refund_detail d JOIN cap_refund r ON r.id = d.refund_manage_id"
                + " WHERE r.sup_order_code = 'H31-RF-4'", Long.class);
        // the order of the apply is confirmed at once: refunded online through the payment system, not just written back
        assertThat(jdbc.queryForObject("SELECT refund_method FROM cap_refund_detail WHERE id = ?", Integer.class, detailId)).isEqualTo(1);
        // The apply set refund_auto_status 2 on the detail, not the 1 a fresh row starts with.
        assertThat(jdbc.queryForObject("SELECT refund_auto_status FROM cap_refund_detail WHERE id = ?", Integer.class, detailId)).isEqualTo(2);
    }

    @Test
    void refusesApplicationsWithoutOrderOrPayment() throws Exception {
        // An empty sub-order code is refused at once, with the message in the answer.
        assertThat(apply("", "ALI2024010100001")).contains("输入参数无订单数据");
        // no payment under the pay number: the answer says so and the refund header is withdrawn
        assertThat(apply("H31-RF-2", "NO-SUCH-PAY")).contains("FINANCE_ACCOUNT_1003_002");
        // A refused apply must leave no live header behind.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM cap_refund WHERE sup_order_code = 'H31-RF-2' AND is_deleted = 0",
                Integer.class)).isZero();
    }
}
